package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each rank may be null but has no default, so all three must be passed.
 */
data class RankRegion(
    @field:b_2("minRank")
    val minRank: Int?,

    @field:b_2("avgRank")
    val avgRank: Int?,

    @field:b_2("myRank")
    val myRank: Int?
)
