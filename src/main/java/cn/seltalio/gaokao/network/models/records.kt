/*
 * Holds one record decoded by Gson, which fills each field from the JSON key named in its
 * SerializedName annotation; every key matches its property name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Six fields (content, status, sort, createBy, updateBy, remark) are nullable, num is the only
 * integer, and createTime and updateTime stay plain strings.
 */
data class records(
    @field:SerializedName(value = "id")
    val id: String,
    @field:SerializedName(value = "title")
    val title: String,
    @field:SerializedName(value = "img")
    val img: String,
    @field:SerializedName(value = "type")
    val type: String,
    @field:SerializedName(value = "content")
    val content: String?,
    @field:SerializedName(value = "status")
    val status: String?,
    @field:SerializedName(value = "num")
    val num: Int,
    @field:SerializedName(value = "comeFrom")
    val comeFrom: String,
    @field:SerializedName(value = "sort")
    val sort: String?,
    @field:SerializedName(value = "createBy")
    val createBy: String?,
    @field:SerializedName(value = "createTime")
    val createTime: String,
    @field:SerializedName(value = "updateBy")
    val updateBy: String?,
    @field:SerializedName(value = "updateTime")
    val updateTime: String,
    @field:SerializedName(value = "remark")
    val remark: String?
)
