/*
 * Holds one entry of ProvinceItem.allProvinceRateList: a rate as text, a decimal num and the
 * province's name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class ProvinceRateData(
    @field:SerializedName("rate")
    val rate: String,

    @field:SerializedName("num")
    val num: Double,

    @field:SerializedName("provinceName")
    val provinceName: String
)
