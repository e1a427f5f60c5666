package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, so any key may be absent or null; scores and ranks come as strings and
 * need parsing.
 */
data class enrollmentHisList(
    @b_2("year") val year: Int?,
    @b_2("subject") val subject: String?,
    @b_2("enrollmentNum") val enrollmentNum: String?,
    @b_2("lowerScore") val lowerScore: String?,
    @b_2("rankNum") val rankNum: String?,
    @b_2("rankStr") val rankStr: String?,
    @b_2("scoreStr") val scoreStr: String?
)
