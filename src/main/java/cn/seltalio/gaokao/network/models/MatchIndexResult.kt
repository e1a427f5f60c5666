package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults let a partial payload decode; a missing batchList yields an empty list, so callers can
 * iterate without a null check.
 */
data class MatchIndexResult constructor(
    @b_2("province") val province: String = "",
    @b_2("score") val score: Int = 0,
    @b_2("lowerRank") val lowerRank: Long = 0L,
    @b_2("vipType") val vipType: Int = 0,
    @b_2("selectSubject") val selectSubject: String = "",
    @b_2("batchName") val batchName: String = "",
    @b_2("minStart") val minStart: Int = 0,
    @b_2("minEnd") val minEnd: Int = 0,
    @b_2("maxStart") val maxStart: Int = 0,
    @b_2("maxEnd") val maxEnd: Int = 0,
    @b_2("batchList") val batchList: List<MatchIndexBatchItem> = emptyList(),
)
