package cn.seltalio.gaokao.network.models

import G4.b_2

/**
 * Both fields are non-null Ints with no defaults.
 */
data class RankScoreHistoryItem(
    @field:b_2("score")
    val score: Int,

    @field:b_2("year")
    val year: Int
)
