package cn.seltalio.gaokao.AI

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun questionOnAiTabStreamsReplyIntoChatAndHistory() {
        signedInToken()
        app.launch(MainActivity::class.java)
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("AI智能填报助手")
        compose.onNode(hasSetTextAction()).performTextInput("计算机科学与技术专业怎么样")
        compose.onNodeWithContentDescription("发送").performClick()
        // the reply is the major's description from the server, streamed in pieces
        app.waitForText("研究计算机系统的软硬件原理与设计")
        // the session is saved with the reply once the stream ends
        val history = AIChatHistoryRepository(ApplicationProvider.getApplicationContext())
        val deadline = System.currentTimeMillis() + 10_000
        while (history.getChatSessions().firstOrNull()?.messages?.any { !it.isUser && it.content.orEmpty().contains("研究计算机系统") } != true &&
            System.currentTimeMillis() < deadline
        ) app.advance(100)
        val sessions = history.getChatSessions()
        assertEquals("计算机科学与技术专业怎么样", sessions.first().title)
        assertTrue(sessions.first().messages.any { !it.isUser && it.content.orEmpty().contains("研究计算机系统") })
    }

    @Test
    fun customPlanReportFollowsTheSavedPreferences() {
        val server = TestBackend.server
        val user = server.users.create(TestBackend.newPhone()).apply {
            province = "河南"; first = "1"; second = "3,4"; score = 600
            rank = server.data.rankOf(prov(server.data)!!, type(server.data)!!, 600)
            pref = JsonParser.parseString("""{"id":"P$id","cityReq":"不限地域","aspirationReq":"专业优先","sensitivity":"学费较低的",
                "majorReq":[{"id":"080901","name":"计算机科学与技术"},{"id":"080717T","name":"人工智能"}]}""").asJsonObject
        }
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(server.users.issue(user))
        app.launch(MainActivity::class.java)
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("生成定制方案")
        app.advance(1000) // member info (score) loads
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        // the preference page shows the saved choices; leaving it asks for the report
        app.waitForText("无需调整")
        app.advance(1000)
        compose.onAllNodesWithText("无需调整").onFirst().performClick()
        app.waitForText("查看报告", timeoutMs = 60_000)
        // the card's button may lie under the quick actions below the list: click it by its action
        compose.onAllNodesWithText("查看报告").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // 偏好分析 and 专业策略 read the chosen majors
        app.waitForText("意向专业计算机科学与技术、人工智能，推荐的")
        app.waitForText("优先填报意向专业计算机科学与技术、人工智能：")
        assertTrue(app.screenTexts().any { it.startsWith("专业优先：") })
    }

    @Test
    fun chatStreamWithoutLoginEndsInTheServersError() = runBlocking {
        TestBackend.server
        val events = AIManager.sendMessageStream("", "你好").toList()
        assertEquals(listOf(AIStreamEvent.Error("请先登录")), events)
    }

    @Test
    fun customPlanAfterTheFreeReportShowsTheVipBanner() {
        val users = TestBackend.server.users
        val user = users.create(TestBackend.newPhone()).apply { province = "北京"; first = "1"; second = "3,4"; score = 600; rank = 3000 }
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(user))
        app.launch(MainActivity::class.java)
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("生成定制方案")
        app.advance(1000) // member info (score) loads
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        // the preference page; its button confirms, and the free report opens in the chat
        app.waitForText("无需调整")
        app.advance(1000)
        compose.onAllNodesWithText("无需调整").onFirst().performClick()
        app.waitForText("AI志愿助手")
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        app.waitForText("试用次数已用完")
    }
}
