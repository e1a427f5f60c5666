/*
 * Pairs an integer score with the integer year it belongs to.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RankScoreHistoryItem(
    @field:SerializedName("score")
    val score: Int,

    @field:SerializedName("year")
    val year: Int
)
