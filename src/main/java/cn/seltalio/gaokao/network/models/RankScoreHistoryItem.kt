package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Ints with no defaults.
 */
data class RankScoreHistoryItem(
    @field:b_2("score")
    val score: Int,

    @field:b_2("year")
    val year: Int
)
