package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation, so renaming a property
 * is safe but changing the key string breaks parsing. Only otherName, levelLabel and specialCount
 * are nullable; every other field must be present in the payload.
 */
data class SchoolScaleTop5Item(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("otherName")
    val otherName: String?,
    @field:SerializedName("badgeUrl")
    val badgeUrl: String,
    @field:SerializedName("province")
    val province: String,
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("levelLabel")
    val levelLabel: String?,
    @field:SerializedName("batchName")
    val batchName: String,
    @field:SerializedName("belong")
    val belong: String,
    @field:SerializedName("nature")
    val nature: String,
    @field:SerializedName("sort")
    val sort: Int,
    @field:SerializedName("num")
    val num: Int,
    @field:SerializedName("count")
    val count: Int,
    @field:SerializedName("count1")
    val count1: Int,
    @field:SerializedName("enrollType")
    val enrollType: Int,
    @field:SerializedName("specialCount")
    val specialCount: Int?
)
