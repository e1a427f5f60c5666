package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The type and batch maps are keyed by string and hold lists of option strings.
 */
data class SchoolScoreSelectionResponse(
    @field:JsonFieldName("province")
    val province: List<String>,
    @field:JsonFieldName("type")
    val type: Map<String, List<String>>,
    @field:JsonFieldName("batch")
    val batch: Map<String, List<String>>
)
