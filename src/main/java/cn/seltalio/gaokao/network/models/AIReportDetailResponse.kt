package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * AI 志愿分析报告详情响应数据。
 */
data class AIReportDetailResponse(
    @b_2("id") val id: String?,
    @b_2("memberId") val memberId: String?,
    @b_2("title") val title: String?,
    @b_2("count") val count: Int?,
    @b_2("province") val province: String?,
    @b_2("subject") val subject: String?,
    @b_2("score") val score: Int?,
    @b_2("rank") val rank: Int?,
    @b_2("status") val status: Int?,
    @b_2("createTime") val createTime: String?,
    @b_2("updateTime") val updateTime: String?,
    @b_2("tagsMap") val tagsMap: TagsMap?,
    @b_2("threeTopics") val threeTopics: List<String>?,
    @b_2("interpretations") val interpretations: List<Interpretation>?,
    @b_2("strategyPositioning") val strategyPositioning: String?,
    @b_2("prioritySuggestions") val prioritySuggestions: List<PrioritySuggestion>?,
    @b_2("regionStrategy") val regionStrategy: String?,
    @b_2("institutionStrategy") val institutionStrategy: String?,
    @b_2("majorStrategy") val majorStrategy: String?,
    @b_2("economicStrategy") val economicStrategy: String?,
    @b_2("actionSuggestions") val actionSuggestions: ActionSuggestions?,
    @b_2("volunteerReport") val volunteerReport: VolunteerReport?,
)
