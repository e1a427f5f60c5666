package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 测评报告详情响应模型
 */
data class EvaluationReportDetailResponse(
    // 基本信息
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("member_id")
    val memberId: String?,

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("province")
    val province: String?,

    @JsonFieldName("subject")
    val subject: String?,

    @JsonFieldName("score")
    val score: Int?,

    @JsonFieldName("rank")
    val rank: Int?,

    @JsonFieldName("batch_name")
    val batchName: String?,

    // 状态和基本统计
    @JsonFieldName("status")
    val status: Int?,

    @JsonFieldName("count")
    val count: Int?,

    @JsonFieldName("aspiration_name")
    val aspirationName: String?,

    @JsonFieldName("aspiration_id")
    val aspirationId: String?,

    // 五档统计
    @JsonFieldName("act_count")
    val actCount: Int?,

    @JsonFieldName("all_count")
    val allCount: Int?,

    @JsonFieldName("chong_count")
    val chongCount: Int?,

    @JsonFieldName("wen_count")
    val wenCount: Int?,

    @JsonFieldName("bao_count")
    val baoCount: Int?,

    @JsonFieldName("chongCount1")
    val chongCount1: Int? = 0,

    @JsonFieldName("wenCount1")
    val wenCount1: Int? = 0,

    @JsonFieldName("baoCount1")
    val baoCount1: Int? = 0,

    // 风险评估
    @JsonFieldName("risk_level")
    val riskLevel: String?,

    @JsonFieldName("structure_risk")
    val structureRisk: String?,

    @JsonFieldName("quality_risk")
    val qualityRisk: String?,

    @JsonFieldName("concentration_risk")
    val concentrationRisk: String?,

    // AI分析
    @JsonFieldName("ai_analysis")
    val aiAnalysis: AIAnalysis?,

    // 时间字段
    @JsonFieldName("create_time")
    val createTime: String?,

    @JsonFieldName("update_time")
    val updateTime: String?
)
