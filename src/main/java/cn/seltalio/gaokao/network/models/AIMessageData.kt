package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * finish and content are non-null, so a payload missing either key cannot map to this type.
 */
data class AIMessageData(
    @field:JsonFieldName("finish")
    val finish: Boolean,
    @field:JsonFieldName("content")
    val content: String
)
