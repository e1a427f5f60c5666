package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key named in its JsonFieldName annotation, so renaming a property
 * is safe but changing the key string breaks parsing. Only otherName, levelLabel and specialCount
 * are nullable; every other field must be present in the payload.
 */
data class SchoolScaleTop5Item(
    @field:JsonFieldName("id")
    val id: String,
    @field:JsonFieldName("name")
    val name: String,
    @field:JsonFieldName("otherName")
    val otherName: String?,
    @field:JsonFieldName("badgeUrl")
    val badgeUrl: String,
    @field:JsonFieldName("province")
    val province: String,
    @field:JsonFieldName("city")
    val city: String,
    @field:JsonFieldName("type")
    val type: String,
    @field:JsonFieldName("code")
    val code: String,
    @field:JsonFieldName("levelLabel")
    val levelLabel: String?,
    @field:JsonFieldName("batchName")
    val batchName: String,
    @field:JsonFieldName("belong")
    val belong: String,
    @field:JsonFieldName("nature")
    val nature: String,
    @field:JsonFieldName("sort")
    val sort: Int,
    @field:JsonFieldName("num")
    val num: Int,
    @field:JsonFieldName("count")
    val count: Int,
    @field:JsonFieldName("count1")
    val count1: Int,
    @field:JsonFieldName("enrollType")
    val enrollType: Int,
    @field:JsonFieldName("specialCount")
    val specialCount: Int?
)
