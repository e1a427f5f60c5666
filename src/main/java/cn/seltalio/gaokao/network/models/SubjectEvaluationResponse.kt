package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * selectRankList holds RankScoreItem entries, not SubjectItem; list is untyped, so callers must
 * cast its elements themselves.
 */
data class SubjectEvaluationResponse(
    @b_2("count") val count: Int,
    @b_2("selectTypeList") val selectTypeList: List<String>,
    @b_2("selectRankList") val selectRankList: List<RankScoreItem>, // 使用 RankScoreItem
    @b_2("list") val list: List<Any>,
    @b_2("dateTime") val dateTime: String
)
