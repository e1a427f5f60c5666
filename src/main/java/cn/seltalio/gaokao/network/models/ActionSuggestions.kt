package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 操作建议数据
 */
data class ActionSuggestions(
    @SerializedName("rushLayer")
    val rushLayer: String?,
    @SerializedName("steadyLayer")
    val steadyLayer: String?,
    @SerializedName("secureLayer")
    val secureLayer: String?
)
