package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

// 同分详情
data class sameDetailLeiXing(
    @b_2("rate")
    val rate: Double,
    @b_2("name")
    val name: String,
    @b_2("id")
    val id: Int
)
