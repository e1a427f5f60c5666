package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 志愿报告状态返回
 */
data class AIReportStatusResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("memberId")
        val memberId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("province")
        val province: String?,
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("score")
        val score: Int?,
        @SerializedName("rank")
        val rank: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("updateTime")
        val updateTime: String?,

        //志愿者画像
        @SerializedName("volunteerPortrait")
        val volunteerPortrait: String?,
        //地理位置分析(城市倾向)
        @SerializedName("locationAnalysis")
        val locationAnalysis: String?,
        //填报策略
        @SerializedName("fillingStrategy")
        val fillingStrategy: String?,
        //推荐学校
        @SerializedName("schoolRecommend")
        val schoolRecommend: String?,
        //需求专业
        @SerializedName("majorReq")
        val majorReq: String?,
        //职业需求
        @SerializedName("careeReq")
        val careeReq: String?,
        //相同分数匹配需求
        @SerializedName("sameScoreReq")
        val sameScoreReq: String?,

        //失败信息
        @SerializedName("errorMsg")
        val errorMsg: String?
)
