package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Data class representing school filter options,
 * keyed by type, year, batch, level and province combinations.
 */
data class SchoolFilter(
    @SerializedName("typeYearBatches")
    val typeYearBatches: Map<String, List<Int>?>?,
    @SerializedName("typeYearBatchLevelProvinces")
    val typeYearBatchLevelProvinces: Map<String, List<String>?>?,
    @SerializedName("rankTypeYears")
    val rankTypeYears: Map<String, List<Int>?>?,
    @SerializedName("typeYearBatchLevels")
    val typeYearBatchLevels: Map<String, List<String>?>?,
)
