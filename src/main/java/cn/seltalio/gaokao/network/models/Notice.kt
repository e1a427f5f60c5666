package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Notice fields are non-null, so every key must be present in responses.
 */
data class Notice(
    @b_2("id")
    val id: String,
    @b_2("content")
    val content: String,
    @b_2("createTime")
    val createTime: String,
    @b_2("updateTime")
    val updateTime: String
)
