/*
 * Groups four ranking lists under their JSON keys; each list is nullable, so a key missing from
 * the JSON leaves that property null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolRankHistory(
    @SerializedName("校友会") val xiaoyouhui: List<RankItem>?,
    @SerializedName("软科") val ruanke: List<RankItem>?,
    @SerializedName("QS") val qs: List<RankItem>?,
    @SerializedName("USNews") val usNews: List<RankItem>?
)
