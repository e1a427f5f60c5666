package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * count is an Int while rankScore is kept as a String.
 */
data class RankScoreItem(
    @field:b_2("count")
    val count: Int,

    @field:b_2("rankScore")
    val rankScore: String
)
