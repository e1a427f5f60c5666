/*
 * Carries one JSON row read by Gson into fixed, non-null properties.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only year is numeric; counts, scores and ranks arrive as Strings, with rankStr and scoreStr kept
 * as separate text fields.
 */
data class hisList(
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("enrollmentNum") val enrollmentNum: String,
    @field:SerializedName("lowerScore") val lowerScore: String,
    @field:SerializedName("rankNum") val rankNum: String,
    @field:SerializedName("rankStr") val rankStr: String,
    @field:SerializedName("scoreStr") val scoreStr: String
)
