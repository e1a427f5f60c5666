package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * lqYear and year are separate non-null Ints. Every field, including the nested list, must be
 * supplied.
 */
data class schoolRate1(
    @b_2("memberScore")
    val memberScore: String,
    @b_2("memberProvince")
    val memberProvince: String,
    @b_2("memberSubject")
    val memberSubject: String,
    @b_2("lqYear")
    val lqYear: Int,
    @b_2("year")
    val year: Int,
    @b_2("schoolRateList")
    val schoolRateList: List<schoolRateList>
)
