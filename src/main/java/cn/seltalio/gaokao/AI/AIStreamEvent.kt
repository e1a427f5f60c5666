/*
 * Models the streamed parts of an AI chat reply as a sealed hierarchy, so a consumer can handle
 * every case exhaustively with when. AIThinkingItem holds one thinking step ready for display.
 */
package cn.seltalio.gaokao.AI

/**
 * AI 对话流中的一个事件（AIManager.sendMessageStream 按 SSE 的 event 名解析得到）
 */
sealed class AIStreamEvent {
    /** 出错：message 给用户看 */
    data class Error(val message: String) : AIStreamEvent()

    /** 回复正文的一段 */
    data class Content(val delta: String) : AIStreamEvent()

    /** 思考过程中的一步 */
    data class Thinking(val status: String, val message: String) : AIStreamEvent()

    /** THINK 标签：给用户看的思考小结 */
    data class ThinkingTag(val status: String, val message: String) : AIStreamEvent()

    /** REPORT 标签：本次回复要生成的报告类型 */
    data class ReportTag(val reportType: String) : AIStreamEvent()

    /** 流结束 */
    object Done : AIStreamEvent()
}

/**
 * 思考过程中的一步：status 为 running（进行中）或 done（已完成）
 */
data class AIThinkingItem(
    val status: String,
    val message: String
) {
    /**
     * Only the exact status "done" gets the check mark. "running" or any other value falls back to
     * the dot prefix.
     */
    fun toDisplayText(): String = if (status == "done") "✓ $message" else "· $message"
}
