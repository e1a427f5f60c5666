package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Data class representing school filter options,
 * keyed by type, year, batch, level and province combinations.
 */
data class SchoolFilter(
    @JsonFieldName("typeYearBatches")
    val typeYearBatches: Map<String, List<Int>?>?,
    @JsonFieldName("typeYearBatchLevelProvinces")
    val typeYearBatchLevelProvinces: Map<String, List<String>?>?,
    @JsonFieldName("rankTypeYears")
    val rankTypeYears: Map<String, List<Int>?>?,
    @JsonFieldName("typeYearBatchLevels")
    val typeYearBatchLevels: Map<String, List<String>?>?,
)
