/*
 * Maps one information record from JSON through Gson, with its title, image, content, sort order,
 * count and audit fields.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only remark is declared nullable, but Gson fills fields by reflection without calling this
 * constructor, so a missing key can still leave null in a non-null String.
 */
data class TopInformation(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("img")
    val img: String,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("content")
    val content: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("num")
    val num: Int,
    @field:SerializedName("comeFrom")
    val comeFrom: String,
    @field:SerializedName("sort")
    val sort: Int,
    @field:SerializedName("createBy")
    val createBy: String,
    @field:SerializedName("createTime")
    val createTime: String,
    @field:SerializedName("updateBy")
    val updateBy: String,
    @field:SerializedName("updateTime")
    val updateTime: String,
    @field:SerializedName("remark")
    val remark: String?
)
