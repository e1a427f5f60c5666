/*
 * Stateless helpers over the chat message list for thinking content and report buttons. The
 * current round is the thinking messages after the last user message, or all of them when there is
 * no user message. Their lines become thinking items: done when a line starts with "✓ ", running
 * otherwise. Report names run from after 生成 to the last 报告 in an unbroken run; they are
 * de-duplicated and turned into button texts that begin with REPORT_MARK.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.AIChatMessage

/**
 * 解析 AI 消息：思考内容（每行一个思考项）的拼接与提取，以及本轮思考中提到要生成的报告
 */
object AIMessageParser {
    /**
     * Prefix of report-button messages. The detail page cuts displayed text at it and builds
     * report cards from messages that start with it.
     */
    const val REPORT_MARK = "【生成报告】"
    private const val PREDICTION_REPORT = "预测报告"

    /**
     * Joins the items one per line, which is the same split that extractAllThinkingItems uses when
     * reading them back.
     */
    fun generateCombinedThinkingContent(items: List<AIThinkingItem>): String =
        items.joinToString("\n") { it.toDisplayText() }

    /**
     * Appending to null or empty content returns the item text alone, so no leading line break
     * appears.
     */
    fun appendToCombinedThinkingContent(oldContent: String?, item: AIThinkingItem): String =
        if (oldContent.isNullOrEmpty()) item.toDisplayText() else "$oldContent\n${item.toDisplayText()}"

    /** 本轮（最后一条用户消息之后）的思考消息 */
    private fun currentThinking(messages: List<AIChatMessage>): List<AIChatMessage> =
        messages.drop(messages.indexOfLast { it.isUser } + 1).filter { it.isThinking }

    /** 本轮思考中提到报告的内容（没有时为 null） */
    fun extractAllThinkingContent(messages: List<AIChatMessage>): String? =
        currentThinking(messages).mapNotNull { it.content }.joinToString("\n")
            .takeIf { it.contains("报告") }

    /** 本轮思考消息逐行拆出的思考项 */
    fun extractAllThinkingItems(messages: List<AIChatMessage>): List<AIThinkingItem> =
        currentThinking(messages).flatMap { (it.content ?: "").lines() }.filter { it.isNotBlank() }.map { line ->
            if (line.startsWith("✓ ")) AIThinkingItem("done", line.removePrefix("✓ "))
            else AIThinkingItem("running", line.removePrefix("· "))
        }

    /**
     * 本轮思考中提到要生成的报告：first 为是否预测报告（它由 createReport 生成），second 为报告按钮消息的内容；
     * 没有时为 null
     */
    fun extractAllReportTypes(messages: List<AIChatMessage>): List<Pair<Boolean, String>>? =
        extractAllThinkingItems(messages)
            .mapNotNull { Regex("生成(\\S*报告)").find(it.message)?.groupValues?.get(1) }
            .distinct()
            .map { type -> Pair(type.contains(PREDICTION_REPORT), "$REPORT_MARK$type") }
            .takeIf { it.isNotEmpty() }

    /** 思考内容里是否要生成预测报告 */
    fun checkPredictionReportTypeInContent(content: String?): Boolean =
        content?.contains(PREDICTION_REPORT) == true
}
