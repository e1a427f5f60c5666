/*
 * Carries one score with its min and max rank, a rank number and the score as text, under
 * snake_case JSON keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class scoreRankRequest(
    @field:SerializedName("score")
    val score: Int,
    @field:SerializedName("max_rank")
    val max_rank: Int,
    @field:SerializedName("min_rank")
    val min_rank: Int,
    @field:SerializedName("rank_num")
    val rank_num: Int,
    @field:SerializedName("score_str")
    val score_str: String,
)
