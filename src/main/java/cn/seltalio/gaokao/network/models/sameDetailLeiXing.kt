package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

// 同分详情
data class sameDetailLeiXing(
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int
)
