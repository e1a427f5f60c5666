package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null; type is a plain Int with no range checks here.
 */
data class RemarkItem(
    @field:b_2("type") val type: Int,
    @field:b_2("content") val content: String
)
