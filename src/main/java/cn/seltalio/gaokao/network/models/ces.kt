package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, and num is a Double rather than an integer.
 */
data class ces(
    @field:b_2("name")
    val name: String,  // 名称
    @field:b_2("num")
    val num: Double  // 数值
)
