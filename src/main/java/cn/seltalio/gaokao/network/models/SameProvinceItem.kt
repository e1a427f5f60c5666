package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rate is a Double here, while SameProvince keeps the same key as a String.
 */
data class SameProvinceItem(
    @field:b_2("rate") val rate: Double,
    @field:b_2("name") val name: String
)
