package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key in its SerializedName annotation, so renaming a property
 * is safe but changing the annotation string breaks mapping. Every field is non-null with no
 * default, so a payload lacking a key or sending null cannot fill it.
 */
data class schoolScaleList(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("otherName")
    val otherName: String,
    @SerializedName("badgeUrl")
    val badgeUrl: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("levelLabel")
    val levelLabel: String,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("belong")
    val belong: String,
    @SerializedName("nature")
    val nature: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("createBy")
    val createBy: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateBy")
    val updateBy: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("num")
    val num: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("count1")
    val count1: Int,
    @SerializedName("enrollType")
    val enrollType: String,
    @SerializedName("specialCount")
    val specialCount: Int
)
