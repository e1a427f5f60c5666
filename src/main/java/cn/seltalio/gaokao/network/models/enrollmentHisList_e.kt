/*
 * Shares its first six keys with enrollmentHisList but ends with historyScore instead of scoreStr.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * year and historyScore are nullable Int; the other fields are nullable Strings.
 */
data class enrollmentHisList_e(
    @SerializedName("year") val year: Int?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("enrollmentNum") val enrollmentNum: String?,
    @SerializedName("lowerScore") val lowerScore: String?,
    @SerializedName("rankNum") val rankNum: String?,
    @SerializedName("rankStr") val rankStr: String?,
    @SerializedName("historyScore") val historyScore: Int?
)
