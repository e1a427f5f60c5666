package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Matches enrollmentHisList except scoreStr is replaced by historyScore, a nullable Int rather
 * than text.
 */
data class enrollmentHisList_e(
    @b_2("year") val year: Int?,
    @b_2("subject") val subject: String?,
    @b_2("enrollmentNum") val enrollmentNum: String?,
    @b_2("lowerScore") val lowerScore: String?,
    @b_2("rankNum") val rankNum: String?,
    @b_2("rankStr") val rankStr: String?,
    @b_2("historyScore") val historyScore: Int?
)
