package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are non-null; rankNum is Long rather than Int.
 */
data class myScore(
    @field:JsonFieldName("rankNum")
    val rankNum: Long,
    @field:JsonFieldName("score")
    val score: Int,
    @field:JsonFieldName("year")
    val year: Int
)
