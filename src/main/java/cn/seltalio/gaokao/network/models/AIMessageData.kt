/*
 * Pairs message content with a finish flag, read from the JSON keys named by SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class AIMessageData(
    @field:SerializedName("finish")
    val finish: Boolean,
    @field:SerializedName("content")
    val content: String
)
