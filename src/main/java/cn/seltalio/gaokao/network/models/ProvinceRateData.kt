package cn.seltalio.gaokao.network.models

import G4.b_2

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
