/*
 * Drives the whole app against the test backend through the AI tab. Each test creates a member on
 * the server and stores its token so the app starts signed in, then steps through the chat, the
 * preference page and the report flow by visible texts. The helpers build on each other: openAiTab
 * launches and switches tabs, openThePreferencePage adds a wait on the view model's score, and
 * askForTheCustomPlan confirms that page. Several buttons act differently until the member's data
 * has loaded, so the tests wait on screen texts or view model state before clicking.
 */
package cn.seltalio.gaokao.AI

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeWithVelocity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import com.google.gson.JsonParser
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

    /**
     * Creates a member in the backend's user store, issues it a token and saves that token through
     * AuthRepository before any launch, so the app starts signed in. With withScore the member
     * also gets subjects, a score of 600 and a rank of 3000, and the later waits on the score line
     * /600分 depend on those values.
     */
    private fun signedInToken(withScore: Boolean = false): String {
        val users = TestBackend.server.users
        // a member with a region (one without is handed to the first-login form)
        val token = users.issue(users.create(TestBackend.newPhone()).apply {
            province = "北京"
            if (withScore) { first = "1"; second = "3,4"; score = 600; rank = 3000 }
        })
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(token)
        return token
    }

    /** From the start, the AI tab and its chat input. */
    private fun openAiTab() {
        app.launch(MainActivity::class.java)
        // Exact match, because texts such as AI智能填报助手 also contain AI and would satisfy a
        // substring wait.
        app.waitForText("AI", substring = false)
        // Several nodes show the text AI, so the first match is the one clicked.
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("AI智能填报助手")
    }

    private fun ask(question: String) {
        // onNode needs a single match, so the chat box must be the only text field on the tab.
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("发送").performClick()
    }

    /** From the start, the AI tab's 生成定制方案: the preference page. */
    private fun openThePreferencePage() {
        openAiTab()
        // the AI tab asks for a score first until the member's score has loaded, which it does not show
        var ai: AIViewModel? = null
        // Taken from the activity's ViewModelProvider, so this is the same instance the screen
        // reads. onActivity runs before the wait below, so ai is already set when the wait starts.
        app.scenarios.last().onActivity { ai = ViewModelProvider(it as ComponentActivity)[AIViewModel::class.java] }
        app.waitUntil("the member's score") { ai!!.userScore.value != null }
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        // 无需调整 goes on only once the page has the member's info, which its score line shows
        app.waitForText("/600分")
    }

    /** From the start, the AI tab's 生成定制方案, confirmed unchanged on the preference page. */
    private fun askForTheCustomPlan() {
        openThePreferencePage()
        // Confirming the page unchanged is the step that asks for the report.
        compose.onAllNodesWithText("无需调整").onFirst().performClick()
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
            // Polls the stored sessions until the newest one holds a non-user message with part of
            // the reply. orEmpty lets a message with null content count as no match.
            history.getChatSessions().firstOrNull()?.messages?.any { !it.isUser && it.content.orEmpty().contains("研究计算机系统") } == true
        }
        // The saved session is titled with the question exactly as it was typed.
        assertEquals("计算机科学与技术专业怎么样", history.getChatSessions().first().title)
    }

    @Test
    fun customPlanReportFollowsTheSavedPreferences() {
        val server = TestBackend.server
        val user = server.users.create(TestBackend.newPhone()).apply {
            province = "河南"; first = "1"; second = "3,4"; score = 600
            // The rank comes from the backend's own table for 600, so it matches what the server
            // computes for that score.
            rank = server.data.rankOf(prov(server.data)!!, type(server.data)!!, 600)
            // The preference id is built from the member's id. majorReq lists the two majors, in
            // the order the report texts checked below must name them.
            pref = JsonParser.parseString("""{"id":"P$id","cityReq":"不限地域","aspirationReq":"专业优先","sensitivity":"学费较低的",
                "majorReq":[{"id":"080901","name":"计算机科学与技术"},{"id":"080717T","name":"人工智能"}]}""").asJsonObject
        }
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(server.users.issue(user))
        // the preference page shows the saved choices; leaving it asks for the report
        askForTheCustomPlan()
        // Report generation is given 60 s, far longer than the other waits.
        app.waitForText("查看报告", timeoutMs = 60_000)
        // the card's button may lie under the quick actions below the list: click it by its action
        compose.onAllNodesWithText("查看报告").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // 偏好分析 and 专业策略 read the chosen majors
        app.waitForText("意向专业计算机科学与技术、人工智能，推荐的")
        app.waitForText("优先填报意向专业计算机科学与技术、人工智能：")
        // The saved aspirationReq shows as a line beginning with 专业优先：.
        assertTrue(app.screenTexts().any { it.startsWith("专业优先：") })
    }

    /**
     * A reply that offers a report: its 【生成报告】 marker stays out of the text, and the report's button message shows the report's card, once.
     * Back from the report, the chat goes on as it was: its card stays and nothing is sent again.
     * Asked for a 方案 with the free report used, the button's generation is refused: the VIP banner shows and the button offers 开通会员 instead.
     */
    @Test
    fun askingForAReportShowsItsCardInsteadOfTheMarker() {
        signedInToken(withScore = true)
        openAiTab()
        ask("帮我生成一份志愿填报报告")
        app.waitForText("点击下方按钮即可生成你的志愿填报报告。")
        // Exact match, so a text that still holds the 【生成报告】 marker would not satisfy the wait.
        app.waitForText("生成报告", substring = false)
        compose.onNodeWithText("生成报告").performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("查看报告", timeoutMs = 60_000)
        assertTrue(app.screenTexts().none { "【生成报告】" in it })
        // Exactly one card: the button's message must not add a second copy.
        assertEquals(1, app.screenTexts().count { it == "查看报告" })
        compose.onAllNodesWithText("查看报告").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("偏好分析")
        // Back through the activity's dispatcher, as a system back press would go.
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.waitForText("AI志愿助手")
        // Still one card after returning, so the chat was not rebuilt with a duplicate.
        assertEquals(1, app.screenTexts().count { it == "查看报告" })
        compose.onNode(hasSetTextAction()).performTextInput("帮我生成一份志愿填报方案")
        // On the chat screen the send control is matched by its text, not by a content description
        // as on the tab.
        compose.onNodeWithText("发送").performClick()
        app.waitForText("生成报告", substring = false)
        compose.onNodeWithText("生成报告").performSemanticsAction(SemanticsActions.OnClick)
        // The first report used the free trial, so this generation is refused and the trial-used
        // banner appears.
        app.waitForText("试用次数已用完")
        assertTrue(app.screenTexts().none { it == "生成报告" })
        app.waitForText("开通会员后即可生成报告")
        // back from the report nothing was sent again: the history holds the one chat
        assertEquals(1, AIChatHistoryRepository(ApplicationProvider.getApplicationContext()).getChatSessions().size)
    }

    /** The preference page's career picker: a fling of its career list runs on past the next category instead of stopping there. */
    @Test
    fun careerListFlingIsNotCutShortAtTheNextCategory() {
        signedInToken(withScore = true)
        openThePreferencePage()
        compose.onNodeWithText("+ 添加职业方向").performSemanticsAction(SemanticsActions.OnClick)
        // the picker's career list, not the page behind it with its 不限职业 chip
        val pickerList = hasScrollAction() and !hasAnyDescendant(hasText("不限职业"))
        val careerList = pickerList and hasAnyDescendant(hasText("软件开发工程师"))
        // Matched in the unmerged tree, where each item's text is its own descendant node.
        app.waitUntil("the picker's career list") { compose.onAllNodes(careerList, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(careerList, useUnmergedTree = true)
            .performTouchInput { swipeWithVelocity(bottomCenter, topCenter, endVelocity = 4000f) }
        // Lets 3000 ms pass on the driver's clock so the fling can run out before its end point is
        // checked.
        app.advance(3000)
        // flung from the top, the list runs on to its last category
        compose.onNode(hasText("物流专员") and hasAnyAncestor(pickerList), useUnmergedTree = true).assertIsDisplayed()
    }

    /** A stream the server ends with its error event (here: a session it no longer knows) shows that message in the chat. */
    @Test
    fun chatShowsTheErrorTheStreamEndsWith() {
        // The backend does not know this token, and no member is created in this test.
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken("expired-token")
        openAiTab()
        ask("你好")
        app.waitForText("登录已过期，请重新登录")
    }

    /** Backed out of the volunteer table's preference page, 生成定制方案 still asks for the report, not a volunteer table. */
    @Test
    fun customPlanAfterLeavingTheVolunteerTablePreferencesAsksForTheReport() {
        val server = TestBackend.server
        // grantVip is keyed by phone, so the member is looked up by the token that was just saved.
        server.grantVip(server.users.byToken(signedInToken(withScore = true))!!.phone)
        openAiTab()
        var ai: AIViewModel? = null
        app.scenarios.last().onActivity { ai = ViewModelProvider(it as ComponentActivity)[AIViewModel::class.java] }
        // Until both have loaded, 生成专属志愿表 would ask for a score or open the VIP page instead of
        // the preference page.
        app.waitUntil("the member's score and VIP level") { ai!!.userScore.value != null && ai!!.userVipType.value == 2 }
        compose.onAllNodesWithText("生成专属志愿表").onFirst().performClick()
        app.waitForText("/600分")
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        // Waits for the score line to disappear, so the next wait for /600分 cannot be met by the
        // page that is closing.
        app.waitUntil("the preference page closed") { app.screenTexts().none { it.endsWith("/600分") } }
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        // the page reloads the member's info when it opens; until its first frames have run, the
        // score line of the last opening still shows
        app.advance(300)
        app.waitForText("/600分")
        compose.onAllNodesWithText("无需调整").onFirst().performClick()
        // 查看报告 appearing, rather than a volunteer table, shows that the request was for the
        // report.
        app.waitForText("查看报告", timeoutMs = 60_000)
    }

    @Test
    fun customPlanAfterTheFreeReportShowsTheVipBanner() {
        signedInToken(withScore = true)
        // the free report opens in the chat
        askForTheCustomPlan()
        // Confirming the plan returns to the chat, where the free report is used up.
        app.waitForText("AI志愿助手")
        compose.onAllNodesWithText("生成定制方案").onFirst().performClick()
        // A second 生成定制方案 after the trial is refused with the trial-used banner.
        app.waitForText("试用次数已用完")
    }
}
