/*
 * Persists AI chat sessions per user as one JSON array in private SharedPreferences, with Gson
 * converting between the list and the string. Every read and write first resolves its key from the
 * stored current user, so setCurrentUser decides whose sessions later calls see. Saves rewrite the
 * whole list, and reads sort it newest first. The VIP-banner flag lives in the same preferences
 * but is not per user.
 */
package cn.seltalio.gaokao.AI

import android.content.Context
import cn.seltalio.gaokao.network.models.AIChatMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 一次 AI 对话：消息与其中的报告状态。sessionType 为 "1" 表示定制方案会话，其余为 "0"
 */
data class AIChatSession(
    val id: String,
    val title: String,
    val messages: List<AIChatMessage>,
    val reportStatuses: List<AIReportStatus> = emptyList(),
    val evaluationReportStatuses: List<AIEvaluationReportStatus> = emptyList(),
    val timestamp: Long = System.currentTimeMillis(),
    val sessionType: String = "0"
)

/**
 * AI 对话历史：按用户（昵称）分别保存在 SharedPreferences 中，当前用户也保存在那里，
 * 所以各处新建的仓库看到的是同一个用户的记录
 */
class AIChatHistoryRepository(context: Context) {
    companion object {
        private const val PREF_NAME = "ai_chat_history"
        private const val KEY_CURRENT_USER = "current_user"
        private const val KEY_CAN_SHOW_VIP_BANNER = "can_show_vip_banner"
    }

    private val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The key is resolved on every call, so switching the user redirects later reads and writes
     * without recreating the repository.
     */
    private fun sessionsKey() = "sessions_" + (prefs.getString(KEY_CURRENT_USER, null) ?: "")

    /**
     * A null nickname removes the stored user.
     */
    fun setCurrentUser(nickname: String?) {
        prefs.edit().putString(KEY_CURRENT_USER, nickname).apply()
    }

    fun generateSessionId(): String = "session_${System.currentTimeMillis()}"

    /** 当前用户的会话，新的在前 */
    fun getChatSessions(): List<AIChatSession> {
        val json = prefs.getString(sessionsKey(), null) ?: return emptyList()
        return try {
            gson.fromJson<List<AIChatSession>>(json, object : TypeToken<List<AIChatSession>>() {}.type)
                .sortedByDescending { it.timestamp }
        } catch (e: Exception) {
            // Unparseable stored JSON yields an empty list instead of an exception, and the next
            // save then overwrites it.
            emptyList()
        }
    }

    fun getChatSessionById(id: String): AIChatSession? = getChatSessions().find { it.id == id }

    /** 同一 id 的会话被替换 */
    fun saveChatSession(session: AIChatSession) {
        // Removing by id and then appending keeps one entry per id. The stored order does not
        // matter, because reads sort by timestamp.
        val sessions = getChatSessions().filter { it.id != session.id } + session
        prefs.edit().putString(sessionsKey(), gson.toJson(sessions)).apply()
    }

    fun clearAllSessions() {
        prefs.edit().remove(sessionsKey()).apply()
    }

    fun findSessionByEvaluationReportId(evaluationReportId: String): AIChatSession? =
        getChatSessions().find { session -> session.evaluationReportStatuses.any { it.reportId == evaluationReportId } }

    fun setCanShowVipBanner(canShow: Boolean) {
        prefs.edit().putBoolean(KEY_CAN_SHOW_VIP_BANNER, canShow).apply()
    }

    /**
     * Returns true until setCanShowVipBanner has written a value.
     */
    fun getCanShowVipBanner(): Boolean = prefs.getBoolean(KEY_CAN_SHOW_VIP_BANNER, true)
}
