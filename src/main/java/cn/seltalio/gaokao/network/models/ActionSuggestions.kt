package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 操作建议数据
 */
data class ActionSuggestions(
    @b_2("rushLayer")
    val rushLayer: String?,
    @b_2("steadyLayer")
    val steadyLayer: String?,
    @b_2("secureLayer")
    val secureLayer: String?
)
