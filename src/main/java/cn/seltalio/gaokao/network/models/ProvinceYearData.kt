/*
 * Holds one element of ProvinceItem's year lists: an integer year, a decimal num and an integer
 * status.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class ProvinceYearData(
    @field:SerializedName("year")
    val year: Int,

    @field:SerializedName("num")
    val num: Double,

    @field:SerializedName("status")
    val status: Int
)
