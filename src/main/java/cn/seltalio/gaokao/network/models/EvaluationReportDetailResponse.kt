package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 测评报告详情响应模型
 */
data class EvaluationReportDetailResponse(
    // 基本信息
    @SerializedName("id")
    val id: String?,

    @SerializedName("member_id")
    val memberId: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("province")
    val province: String?,

    @SerializedName("subject")
    val subject: String?,

    @SerializedName("score")
    val score: Int?,

    @SerializedName("rank")
    val rank: Int?,

    @SerializedName("batch_name")
    val batchName: String?,

    // 状态和基本统计
    @SerializedName("status")
    val status: Int?,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("aspiration_name")
    val aspirationName: String?,

    @SerializedName("aspiration_id")
    val aspirationId: String?,

    // 五档统计
    @SerializedName("act_count")
    val actCount: Int?,

    @SerializedName("all_count")
    val allCount: Int?,

    @SerializedName("chong_count")
    val chongCount: Int?,

    @SerializedName("wen_count")
    val wenCount: Int?,

    @SerializedName("bao_count")
    val baoCount: Int?,

    @SerializedName("chongCount1")
    val chongCount1: Int? = 0,

    @SerializedName("wenCount1")
    val wenCount1: Int? = 0,

    @SerializedName("baoCount1")
    val baoCount1: Int? = 0,

    // 风险评估
    @SerializedName("risk_level")
    val riskLevel: String?,

    @SerializedName("structure_risk")
    val structureRisk: String?,

    @SerializedName("quality_risk")
    val qualityRisk: String?,

    @SerializedName("concentration_risk")
    val concentrationRisk: String?,

    // AI分析
    @SerializedName("ai_analysis")
    val aiAnalysis: AIAnalysis?,

    // 时间字段
    @SerializedName("create_time")
    val createTime: String?,

    @SerializedName("update_time")
    val updateTime: String?
)
