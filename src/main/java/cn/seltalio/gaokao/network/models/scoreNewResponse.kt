/*
 * Holds one score record that Gson parses from JSON. Each property is bound to the JSON key of the
 * same name through an annotation on its backing field.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, not through this constructor, so the memberCode default of
 * null applies only when Kotlin code builds the object.
 */
data class scoreNewResponse(
    @field:SerializedName("memberCode")
    val memberCode: String?=null,
    @field:SerializedName("dateTime")
    val dateTime: String,
    @field:SerializedName("scoreNew")
    val scoreNew: String,
    @field:SerializedName("secondSubject")
    val secondSubject: String,
    @field:SerializedName("isScore")
    val isScore: Int,
    @field:SerializedName("count")
    val count: Int,
    @field:SerializedName("scoreType")
    val scoreType: String,
    @field:SerializedName("updateTime")
    val updateTime: String,
    @field:SerializedName("bkNum")
    val bkNum: Int,
    @field:SerializedName("firstSubject")
    val firstSubject: Int,
    @field:SerializedName("score")
    val score: Int,
    @field:SerializedName("province")
    val province: String,
    @field:SerializedName("rankNum")
    val rankNum: Long,
    @field:SerializedName("subjectNew")
    val subjectNew: String,
    @field:SerializedName("zkNum")
    val zkNum: Int,
)
