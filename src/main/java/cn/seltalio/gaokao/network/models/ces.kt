/*
 * Gson model pairing a name with a numeric value read as Double.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class ces(
    @field:SerializedName("name")
    val name: String,  // 名称
    @field:SerializedName("num")
    val num: Double  // 数值
)
