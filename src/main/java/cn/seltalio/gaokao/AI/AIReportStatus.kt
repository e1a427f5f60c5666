/*
 * Records one AI report's id, its optional status response, and two timestamps that default to
 * construction time in milliseconds.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.AIReportStatusResponse

data class AIReportStatus(
    val reportId: String,
    val result: AIReportStatusResponse? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val thinkingStartTime: Long = System.currentTimeMillis()
)
