/*
 * Gson model for an evaluation reply holding a count, selectable type names, RankScoreItem
 * entries, an untyped list and a dateTime string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson builds the untyped list's elements as generic values, such as maps for JSON objects.
 */
data class SubjectEvaluationResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("selectTypeList") val selectTypeList: List<String>,
    @SerializedName("selectRankList") val selectRankList: List<RankScoreItem>, // 使用 RankScoreItem
    @SerializedName("list") val list: List<Any>,
    @SerializedName("dateTime") val dateTime: String
)
