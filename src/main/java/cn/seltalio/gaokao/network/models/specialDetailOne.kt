package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Note the key is spelled "scondName"; the annotation must match the payload exactly. Score is a
 * String while rank is a Long.
 */
data class specialDetailOne (
    @field:JsonFieldName("threeName")
    val threeName: String,

    @field:JsonFieldName("scondName")
    val scondName: String,

    @field:JsonFieldName("firstName")
    val firstName: String,

    @field:JsonFieldName("type")
    val type: String,

    @field:JsonFieldName("score")
    val score: String,

    @field:JsonFieldName("rank")
    val rank: Long
)
