package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * AI 志愿分析报告详情响应数据。
 */
data class AIReportDetailResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("province") val province: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("tagsMap") val tagsMap: TagsMap?,
    @SerializedName("threeTopics") val threeTopics: List<String>?,
    @SerializedName("interpretations") val interpretations: List<Interpretation>?,
    @SerializedName("strategyPositioning") val strategyPositioning: String?,
    @SerializedName("prioritySuggestions") val prioritySuggestions: List<PrioritySuggestion>?,
    @SerializedName("regionStrategy") val regionStrategy: String?,
    @SerializedName("institutionStrategy") val institutionStrategy: String?,
    @SerializedName("majorStrategy") val majorStrategy: String?,
    @SerializedName("economicStrategy") val economicStrategy: String?,
    @SerializedName("actionSuggestions") val actionSuggestions: ActionSuggestions?,
    @SerializedName("volunteerReport") val volunteerReport: VolunteerReport?,
)
