package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null with no default, so each history entry must carry all seven keys. Only
 * year is numeric; scores and ranks stay strings.
 */
data class hisList(
    @field:JsonFieldName("year") val year: Int,
    @field:JsonFieldName("subject") val subject: String,
    @field:JsonFieldName("enrollmentNum") val enrollmentNum: String,
    @field:JsonFieldName("lowerScore") val lowerScore: String,
    @field:JsonFieldName("rankNum") val rankNum: String,
    @field:JsonFieldName("rankStr") val rankStr: String,
    @field:JsonFieldName("scoreStr") val scoreStr: String
)
