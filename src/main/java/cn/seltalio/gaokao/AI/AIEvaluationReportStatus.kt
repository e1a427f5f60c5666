package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse

/**
 * AI 评测报告状态
 */
data class AIEvaluationReportStatus(
    val reportId: String,
    val result: EvaluationReportStatusResponse? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val thinkingStartTime: Long = System.currentTimeMillis()
)
