package cn.seltalio.gaokao.network.models

import json.JsonFieldName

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
