/*
 * Gson model for a notice, mapping four JSON string keys onto same-named non-null properties.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * If a key is missing, Gson can still leave its non-null property null.
 */
data class Notice(
    @SerializedName("id")
    val id: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateTime")
    val updateTime: String
)
