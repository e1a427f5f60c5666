package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rate is a String here, unlike the Double in SameProvinceItem; never parse it blindly.
 */
data class SameProvince(
    @field:b_2("rate") val rate: String,
    @field:b_2("name") val name: String
)
