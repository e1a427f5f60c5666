/*
 * Pairs a province name with an Int num, read by Gson from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class provinceList(
    @SerializedName("province")
    val province: String,
    @SerializedName("num")
    val num: Int
)
