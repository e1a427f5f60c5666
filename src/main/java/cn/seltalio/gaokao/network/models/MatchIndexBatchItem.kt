package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a field absent from the payload becomes an empty string or zero
 * rather than failing construction.
 */
data class MatchIndexBatchItem(
    @b_2("batchName") val batchName: String = "",
    @b_2("year") val year: Int = 0,
    @b_2("score") val score: Int = 0,
    @b_2("matchingCount") val matchingCount: Int = 0,
    @b_2("maxCount") val maxCount: Int = 0,
    @b_2("unitCount") val unitCount: Int = 0,
    @b_2("aspirationType") val aspirationType: Int = 0,
    @b_2("status") val status: Int = 0,
)
