/*
 * Holds three rank figures, each nullable, so callers must handle a missing minRank, avgRank or
 * myRank.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RankRegion(
    @field:SerializedName("minRank")
    val minRank: Int?,

    @field:SerializedName("avgRank")
    val avgRank: Int?,

    @field:SerializedName("myRank")
    val myRank: Int?
)
