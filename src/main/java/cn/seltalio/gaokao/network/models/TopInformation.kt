package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field except remark is non-null, so a payload missing any of them cannot fill this class.
 * num and sort are Int while all other values, including the times, stay as raw strings.
 */
data class TopInformation(
    @field:JsonFieldName("id")
    val id: String,
    @field:JsonFieldName("title")
    val title: String,
    @field:JsonFieldName("img")
    val img: String,
    @field:JsonFieldName("type")
    val type: String,
    @field:JsonFieldName("content")
    val content: String,
    @field:JsonFieldName("status")
    val status: String,
    @field:JsonFieldName("num")
    val num: Int,
    @field:JsonFieldName("comeFrom")
    val comeFrom: String,
    @field:JsonFieldName("sort")
    val sort: Int,
    @field:JsonFieldName("createBy")
    val createBy: String,
    @field:JsonFieldName("createTime")
    val createTime: String,
    @field:JsonFieldName("updateBy")
    val updateBy: String,
    @field:JsonFieldName("updateTime")
    val updateTime: String,
    @field:JsonFieldName("remark")
    val remark: String?
)
