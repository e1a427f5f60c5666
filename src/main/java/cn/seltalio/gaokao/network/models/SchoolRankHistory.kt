package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keys are the ranking names as the server sends them, including Chinese text; each list is null
 * when that ranking is absent.
 */
data class SchoolRankHistory(
    @JsonFieldName("校友会") val xiaoyouhui: List<RankItem>?,
    @JsonFieldName("软科") val ruanke: List<RankItem>?,
    @JsonFieldName("QS") val qs: List<RankItem>?,
    @JsonFieldName("USNews") val usNews: List<RankItem>?
)
