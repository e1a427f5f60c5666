package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts read from the response; any field it omits stays 0.
 */
data class MatchingCount2026Response(
    @b_2("wen") val wen: Int = 0,
    @b_2("bao") val bao: Int = 0,
    @b_2("total") val total: Int = 0,
    @b_2("chong") val chong: Int = 0,
)
