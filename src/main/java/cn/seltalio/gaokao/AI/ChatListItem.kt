/*
 * Sealed row types for a chat list, so a when over ChatListItem can be exhaustive. MessageItem may
 * carry a report status and an evaluation report status, and both default to null.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.AIChatMessage

/**
 * 聊天列表项：AI消息、报告面板或VIP banner
 */
sealed class ChatListItem {
    data class MessageItem(
        val message: AIChatMessage,
        val associatedReportStatus: AIReportStatus? = null,
        val associatedEvaluationReportStatus: AIEvaluationReportStatus? = null
    ) : ChatListItem()
    data class ReportItem(val reportStatus: AIReportStatus) : ChatListItem()
    data class EvaluationReportItem(val reportStatus: AIEvaluationReportStatus) : ChatListItem()
    data class VipBannerItem(val message: AIChatMessage) : ChatListItem()
}
