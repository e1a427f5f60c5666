package cn.seltalio.gaokao.AI

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** AI tab and chat: a question asked on the AI tab opens the chat, and the reply streams in and is saved. */
@RunWith(AndroidJUnit4::class)
class AIChatTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose

    private fun signedInToken(): String {
        val users = TestBackend.server.users
        // a member with a region (one without is handed to the first-login form)
        val token = users.issue(users.create(TestBackend.newPhone()).apply { province = "北京" })
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(token)
        return token
    }

    /** From the start, the AI tab and its chat input. */
    private fun openAiTab() {
        app.launch(MainActivity::class.java)
        app.waitForText("AI", substring = false)
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("AI智能填报助手")
    }

    private fun ask(question: String) {
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("发送").performClick()
    }

    @Test
    fun questionOnAiTabStreamsReplyIntoChatAndHistory() {
        signedInToken()
        openAiTab()
        ask("计算机科学与技术专业怎么样")
        // the reply is the major's description from the server, streamed in pieces
        app.waitForText("研究计算机系统的软硬件原理与设计")
        // the session is saved with the reply once the stream ends
        val history = AIChatHistoryRepository(ApplicationProvider.getApplicationContext())
        app.waitUntil("the session saved with the reply") {
            history.getChatSessions().firstOrNull()?.messages?.any { !it.isUser && it.content.orEmpty().contains("研究计算机系统") } == true
        }
        assertEquals("计算机科学与技术专业怎么样", history.getChatSessions().first().title)
    }

    /** A stream the server ends with its error event (here: a session it no longer knows) shows that message in the chat. */
    @Test
    fun chatShowsTheErrorTheStreamEndsWith() {
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken("expired-token")
        openAiTab()
        ask("你好")
        app.waitForText("登录已过期，请重新登录")
    }
}
