package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are non-null; rate is a String while num is a Double.
 */
data class ProvinceRateData(
    @field:b_2("rate")
    val rate: String,

    @field:b_2("num")
    val num: Double,

    @field:b_2("provinceName")
    val provinceName: String
)
