/*
 * Holds one chat entry; timestamp defaults to creation time in epoch milliseconds, and the three
 * display flags default to false.
 */
package cn.seltalio.gaokao.network.models

data class AIChatMessage(
    val id: String,
    val isUser: Boolean,
    val content: String?,
    val timestamp: Long = System.currentTimeMillis(),
    val isThinking: Boolean = false,
    val isVipBanner: Boolean = false,
    val isFullyDisplayed: Boolean = false
)
