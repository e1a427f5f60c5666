/*
 * Gson maps one JSON object onto these seven fields by key name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null; only year is numeric, and scores and
 * ranks stay text.
 */
data class enrollmentHisList(
    @SerializedName("year") val year: Int?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("enrollmentNum") val enrollmentNum: String?,
    @SerializedName("lowerScore") val lowerScore: String?,
    @SerializedName("rankNum") val rankNum: String?,
    @SerializedName("rankStr") val rankStr: String?,
    @SerializedName("scoreStr") val scoreStr: String?
)
