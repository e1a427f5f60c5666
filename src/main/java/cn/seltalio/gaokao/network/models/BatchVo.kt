package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each field is non-nullable except createTime, so a payload missing any other key cannot map to
 * this class; the four scoreN/rankNNum pairs are kept side by side, with ranks held as Long.
 */
data class BatchVo(
    @field:JsonFieldName("id")
    val id: String,
    @field:JsonFieldName("province")
    val province: String,
    @field:JsonFieldName("subject")
    val subject: String,
    @field:JsonFieldName("year")
    val year: Int,
    @field:JsonFieldName("score1")
    val score1: Int,
    @field:JsonFieldName("rank1Num")
    val rank1Num: Long,
    @field:JsonFieldName("score2")
    val score2: Int,
    @field:JsonFieldName("rank2Num")
    val rank2Num: Long,
    @field:JsonFieldName("score3")
    val score3: Int,
    @field:JsonFieldName("rank3Num")
    val rank3Num: Long,
    @field:JsonFieldName("score4")
    val score4: Int,
    @field:JsonFieldName("rank4Num")
    val rank4Num: Long,
    @field:JsonFieldName("createTime")
    val createTime: String?
)
