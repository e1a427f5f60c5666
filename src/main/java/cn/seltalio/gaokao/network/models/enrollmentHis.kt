package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * num and count are Int, but specialNum stays a String, so it is not summed or compared
 * numerically here.
 */
data class enrollmentHis(
    @b_2("num") val num: Int,
    @b_2("count") val count: Int,
    @b_2("specialNum") val specialNum: String,
    @b_2("xkInfo") val xkInfo: String
)
