/*
 * Binds one JSON object to typed fields through Gson SerializedName keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * score is an Int and rankNum a Long, while rate and num stay Strings, so arithmetic on those two
 * needs parsing first.
 */
data class index(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("score") val score: Int,
    @field:SerializedName("rankNum") val rankNum: Long,
    @field:SerializedName("province") val province: String,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("batchName") val batchName: String,
    @field:SerializedName("rate") val rate: String,
    @field:SerializedName("num") val num: String
)
