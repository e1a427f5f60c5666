package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ProvinceItem, all three fields are non-null with no defaults.
 */
data class ProvinceYearData(
    @field:b_2("year")
    val year: Int,

    @field:b_2("num")
    val num: Double,

    @field:b_2("status")
    val status: Int
)
