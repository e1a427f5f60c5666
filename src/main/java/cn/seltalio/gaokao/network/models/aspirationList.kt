package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Score and status are typed Int while num and secondSubject stay String, so payload types must
 * match field by field.
 */
data class aspirationList(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("memberId")
    val memberId: String,
    @JsonFieldName("aspirationId")
    val aspirationId: String,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("status")
    val status: Int,
    @JsonFieldName("num")
    val num: String,
    @JsonFieldName("createTime")
    val createTime: String,
    @JsonFieldName("aspirationName")
    val aspirationName: String,
    @JsonFieldName("score")
    val score: Int,
    @JsonFieldName("firstSubject")
    val firstSubject: Int,
    @JsonFieldName("secondSubject")
    val secondSubject: String,
    @JsonFieldName("batchName")
    val batchName: String,
    @JsonFieldName("subject")
    val subject: String
)
