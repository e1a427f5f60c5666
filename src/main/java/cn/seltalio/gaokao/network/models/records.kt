package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only content, status, sort, createBy, updateBy and remark may be null; every other field is
 * non-null, so each record must carry them. Times stay unparsed strings, and num is an Int here.
 */
data class records(
    @field:b_2(value = "id")
    val id: String,
    @field:b_2(value = "title")
    val title: String,
    @field:b_2(value = "img")
    val img: String,
    @field:b_2(value = "type")
    val type: String,
    @field:b_2(value = "content")
    val content: String?,
    @field:b_2(value = "status")
    val status: String?,
    @field:b_2(value = "num")
    val num: Int,
    @field:b_2(value = "comeFrom")
    val comeFrom: String,
    @field:b_2(value = "sort")
    val sort: String?,
    @field:b_2(value = "createBy")
    val createBy: String?,
    @field:b_2(value = "createTime")
    val createTime: String,
    @field:b_2(value = "updateBy")
    val updateBy: String?,
    @field:b_2(value = "updateTime")
    val updateTime: String,
    @field:b_2(value = "remark")
    val remark: String?
)
