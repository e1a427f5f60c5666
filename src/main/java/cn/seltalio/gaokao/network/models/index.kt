package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * rankNum is a Long while score is an Int; rate and num are kept as strings, so any arithmetic on
 * them needs parsing first.
 */
data class index(
    @field:JsonFieldName("id") val id: String,
    @field:JsonFieldName("score") val score: Int,
    @field:JsonFieldName("rankNum") val rankNum: Long,
    @field:JsonFieldName("province") val province: String,
    @field:JsonFieldName("subject") val subject: String,
    @field:JsonFieldName("batchName") val batchName: String,
    @field:JsonFieldName("rate") val rate: String,
    @field:JsonFieldName("num") val num: String
)
