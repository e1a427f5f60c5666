package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key in its JsonFieldName annotation, so renaming a property
 * is safe but changing the annotation string breaks mapping. Every field is non-null with no
 * default, so a payload lacking a key or sending null cannot fill it.
 */
data class schoolScaleList(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("otherName")
    val otherName: String,
    @JsonFieldName("badgeUrl")
    val badgeUrl: String,
    @JsonFieldName("province")
    val province: String,
    @JsonFieldName("city")
    val city: String,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("code")
    val code: String,
    @JsonFieldName("levelLabel")
    val levelLabel: String,
    @JsonFieldName("batchName")
    val batchName: String,
    @JsonFieldName("belong")
    val belong: String,
    @JsonFieldName("nature")
    val nature: String,
    @JsonFieldName("sort")
    val sort: Int,
    @JsonFieldName("createBy")
    val createBy: String,
    @JsonFieldName("createTime")
    val createTime: String,
    @JsonFieldName("updateBy")
    val updateBy: String,
    @JsonFieldName("updateTime")
    val updateTime: String,
    @JsonFieldName("num")
    val num: Int,
    @JsonFieldName("count")
    val count: Int,
    @JsonFieldName("count1")
    val count1: Int,
    @JsonFieldName("enrollType")
    val enrollType: String,
    @JsonFieldName("specialCount")
    val specialCount: Int
)
