package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 志愿报告状态返回
 */
data class AIReportStatusResponse(
        @b_2("id")
        val id: String?,
        @b_2("memberId")
        val memberId: String?,
        @b_2("title")
        val title: String?,
        @b_2("count")
        val count: Int?,
        @b_2("province")
        val province: String?,
        @b_2("subject")
        val subject: String?,
        @b_2("score")
        val score: Int?,
        @b_2("rank")
        val rank: Int?,
        @b_2("status")
        val status: Int?,
        @b_2("createTime")
        val createTime: String?,
        @b_2("updateTime")
        val updateTime: String?,

        //志愿者画像
        @b_2("volunteerPortrait")
        val volunteerPortrait: String?,
        //地理位置分析(城市倾向)
        @b_2("locationAnalysis")
        val locationAnalysis: String?,
        //填报策略
        @b_2("fillingStrategy")
        val fillingStrategy: String?,
        //推荐学校
        @b_2("schoolRecommend")
        val schoolRecommend: String?,
        //需求专业
        @b_2("majorReq")
        val majorReq: String?,
        //职业需求
        @b_2("careeReq")
        val careeReq: String?,
        //相同分数匹配需求
        @b_2("sameScoreReq")
        val sameScoreReq: String?,

        //失败信息
        @b_2("errorMsg")
        val errorMsg: String?
)
