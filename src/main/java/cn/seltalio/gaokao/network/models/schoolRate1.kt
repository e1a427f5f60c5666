/*
 * Holds a member's score, province and subject as strings, two integer year fields, and a nested
 * list whose element type shares the name schoolRateList.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class schoolRate1(
    @SerializedName("memberScore")
    val memberScore: String,
    @SerializedName("memberProvince")
    val memberProvince: String,
    @SerializedName("memberSubject")
    val memberSubject: String,
    @SerializedName("lqYear")
    val lqYear: Int,
    @SerializedName("year")
    val year: Int,
    @SerializedName("schoolRateList")
    val schoolRateList: List<schoolRateList>
)
