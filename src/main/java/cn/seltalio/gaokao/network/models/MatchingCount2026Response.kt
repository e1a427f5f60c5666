/*
 * Holds four integer counts that Gson maps from their wire names, each defaulting to 0.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MatchingCount2026Response(
    @SerializedName("wen") val wen: Int = 0,
    @SerializedName("bao") val bao: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("chong") val chong: Int = 0,
)
