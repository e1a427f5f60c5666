package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The up and down lists are required; year and dateTime arrive as strings, not parsed values.
 */
data class SchoolScaleTop5(
    @field:JsonFieldName("up") val up: List<SchoolScaleTop5Item>,
    @field:JsonFieldName("down") val down: List<SchoolScaleTop5Item>,
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("subjectType") val subjectType: String,
    @field:JsonFieldName("year") val year: String,
    @field:JsonFieldName("dateTime") val dateTime: String,
)
