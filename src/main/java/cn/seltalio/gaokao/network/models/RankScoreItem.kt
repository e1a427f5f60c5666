/*
 * Pairs a count with a rankScore that arrives as text, not a number.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RankScoreItem(
    @field:SerializedName("count")
    val count: Int,

    @field:SerializedName("rankScore")
    val rankScore: String
)
