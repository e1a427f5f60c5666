/*
 * Holds one record decoded from JSON by Gson. It pairs a province, subject and year with four
 * score values and four matching rank counts.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Gson fills the fields by reflection instead of calling this
 * constructor. A missing number reads as 0, and a missing id, province or subject can be null
 * despite its type; only createTime is declared nullable.
 */
data class BatchVo(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("province")
    val province: String,
    @field:SerializedName("subject")
    val subject: String,
    @field:SerializedName("year")
    val year: Int,
    @field:SerializedName("score1")
    val score1: Int,
    @field:SerializedName("rank1Num")
    val rank1Num: Long,
    @field:SerializedName("score2")
    val score2: Int,
    @field:SerializedName("rank2Num")
    val rank2Num: Long,
    @field:SerializedName("score3")
    val score3: Int,
    @field:SerializedName("rank3Num")
    val rank3Num: Long,
    @field:SerializedName("score4")
    val score4: Int,
    @field:SerializedName("rank4Num")
    val rank4Num: Long,
    @field:SerializedName("createTime")
    val createTime: String?
)
