package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so a response omitting any key still maps; callers must treat null
 * as distinct from an empty list, since the code never substitutes one for the other.
 */
data class BusinessHelpResult(
    @field:JsonFieldName("region")
    val region: List<String>? = null,
    @field:JsonFieldName("schoolFeature")
    val schoolFeature: List<String>? = null,
    @field:JsonFieldName("nature")
    val nature: List<String>? = null,
    @field:JsonFieldName("level")
    val level: List<String>? = null,
    @field:JsonFieldName("type")
    val type: List<String>? = null,
    @field:JsonFieldName("planType")
    val planType: List<String>? = null,
    @field:JsonFieldName("planExclude")
    val planExclude: List<String>? = null,
    @field:JsonFieldName("requirement")
    val requirement: List<String>? = null,
)
