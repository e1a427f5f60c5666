/*
 * End-to-end tests of the mock-filling page against the local backend. Each UI test signs a new
 * user in straight through the backend and AuthRepository, launches MainActivity and works the
 * page by taps, scrolls and text input. It then checks what the screen shows, the latest toast, or
 * what the backend stored for the user. The helpers tap, tapInList, back and openMockFilling
 * advance app time after acting, and waitForText comes first wherever a screen may still be
 * loading. The last test drives SelectedRepository directly, with no UI.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Mock filling (模拟填报), from the app's start against the local backend, and the rules it rests on. */
@RunWith(AndroidJUnit4::class)
class MockFillingTest {
    /**
     * AppDriver holds the compose rule and closes every activity a test started once the test
     * ends.
     */
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose
    /**
     * Read anew at each use, so it is always the Application of the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** A signed-in 北京 物理类 student with 600 points; [vip] makes the server report vipType 2. */
    private fun signIn(vip: Boolean): backend.User {
        val server = TestBackend.server
        // A new phone gives each test its own user, with its details set on the backend's record.
        val user = server.users.create(TestBackend.newPhone()).apply {
            province = "北京"; first = "1"; second = "3,4"; score = 600
            // The rank comes from the server's own data for 600 points, so score and rank agree
            // for this user.
            rank = server.data.rankOf(prov(server.data)!!, type(server.data)!!, 600)
        }
        // Membership is granted before the token is issued and before any screen loads.
        if (vip) server.grantVip(user.phone)
        // Both are stored before any activity launches, so the app starts with the agreement
        // accepted and the token saved.
        AuthRepository(context).apply { acceptPrivacyAgreement(); saveToken(server.users.issue(user)) }
        return user
    }

    private fun tap(text: String) {
        // Waits first, since the text may still be loading, then clicks the first node containing
        // it.
        app.waitForText(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onFirst().performClick()
        // Half a second lets the click's effects, a sheet or a new screen, settle before the next
        // step.
        app.advance(500)
    }

    private fun back() {
        // Back goes to the last scenario started, whatever its state.
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.advance(500)
    }

    /** Scrolls the page's list to the first item showing [text] and clicks it (the bottom bar may lie over it). */
    private fun tapInList(text: String) {
        // Scrolls the first scrollable node until a node containing the text is composed.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring = true))
        app.advance(300)
        // The node's click action is invoked directly rather than by touch.
        compose.onAllNodesWithText(text, substring = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.advance(500)
    }

    /**
     * The home tab's 智能填报志愿 image opens the mock-filling page (with the batch sheet while the member's
     * batches have not loaded: the admission row shows "-" for the batch until they have).
     * It carries the same description 修改成绩 as the score row's button above it, which opens the score overlay.
     */
    private fun openMockFilling() {
        app.launch(MainActivity::class.java)
        // Waits for home to load before looking for the image on it.
        app.waitForText("本科批")
        openFromHome()
        // The page has opened once this text shows.
        app.waitForText("可填专业")
        // the batch's notice shows once over the page
        app.waitForText("志愿填报说明")
        tap("我知道了")
    }

    /** The image has no height of its own until it has loaded: its click action, not a touch. */
    private fun openFromHome() {
        // Two nodes carry this description; the image is the last one in the tree.
        compose.onAllNodesWithContentDescription("修改成绩").onLast().performSemanticsAction(SemanticsActions.OnClick)
        app.advance(500)
    }

    /** Items the page's list holds (header, tips, cards, footers), from the list's collection info. */
    private fun listSize(): Int = compose.onAllNodes(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
        .onFirst().fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount

    @Test
    fun modesTabsAndSavingATableOpenItsDetailPage() {
        // A member, whose table the backend saves below.
        val user = signIn(vip = true)
        openMockFilling()
        // Each mode and tab must show before any is used.
        listOf("全部", "冲", "稳", "保", "专业优先", "职业优先").forEach { app.waitForText(it) }

        tap("专业优先")
        // the major-first cards (the school-first ones show no major code)
        app.waitForText("专业代码")
        tapInList("加入志愿表")
        // After one add, the preview button reads (1).
        tap("预览志愿表 (1)")
        // a table needs three volunteers: the sheet refuses and stays open
        tap("去生成志愿表")
        // The refusal shows only as a toast.
        assertEquals("需要填报三个志愿", ShadowToast.getTextOfLatestToast())
        // Back closes the sheet and returns to the list.
        back()

        // At most ten more adds, stopping once the preview button reads (3).
        repeat(10) { if ("预览志愿表 (3)" !in app.screenTexts()) tapInList("加入志愿表") }
        tap("预览志愿表 (3)")
        tap("去生成志愿表")
        // The table's detail page has opened once this text shows.
        app.waitForText("编辑志愿表")

        // The backend stored exactly one table for this user…
        assertEquals(1, user.tables.size)
        // …holding at least the three volunteers added.
        assertTrue(user.tables[0].specials.size >= 3)
        // the page is left for the table's detail page and popped from the back stack
        assertFalse("院校优先" in app.screenTexts())
    }

    /**
     * Home's 本科批 cell opens the page with its batch sheet, whose 专科批 (within the member's score, with recommendations) lists the 专科 majors;
     * three of them are three volunteers (one major each), saved as a 专科 table.
     */
    @Test
    fun theBatchSheetSwitchesToZhuanke() {
        // A non-member is enough for this path.
        signIn(vip = false)
        app.launch(MainActivity::class.java)
        // The home cell opens the page with its batch sheet.
        tap("本科批")
        app.waitForText("志愿填报说明")
        tap("我知道了")
        // Switching the sheet to this batch reloads the page's list.
        tap("专科批")
        // A school from the new batch must appear in the list.
        app.waitForText("北京电子科技职业学院")
        tap("专业优先")
        // Three adds make the three volunteers the table needs.
        repeat(3) { tapInList("加入志愿表") }
        tap("预览志愿表 (3)")
        tap("去生成志愿表")
        app.waitForText("编辑志愿表")
    }

    private fun scrollToTheEnd() {
        // Scrolling to the last index reaches the list's end, where paging would begin.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(listSize() - 1)
    }

    /** A group chip of the 可填专业 sheet loads that group's majors, not the title alone. */
    @Test
    fun theSheetsGroupChipsLoadTheirGroup() {
        signIn(vip = false)
        openMockFilling()
        // Opens the 可填专业 sheet, which shows the first group's majors.
        tapInList("可填专业")
        // A major of the first group, which must disappear once another group loads.
        app.waitForText("经济学")
        tap("02组")
        // Both must hold: the first group's major has gone and an add button has appeared.
        app.waitUntil("02组's majors") { "经济学" !in app.screenTexts() && "加入志愿表" in app.screenTexts() }
    }

    /** 查看专业 in the 录取分析 of a 专业优先 card (which hands its group's docId on as the enrollId) lists the group's majors. */
    @Test
    fun aMajorCardsAnalysisListsItsGroupsMajors() {
        signIn(vip = false)
        openMockFilling()
        tap("专业优先")
        app.waitForText("专业代码")
        // Opens the analysis of the first card showing 录取分析.
        tapInList("录取分析")
        tap("查看专业")
        // This text shows only on a major list, so seeing it means the group's majors loaded.
        app.waitForText("选科要求")
    }

    @Test
    fun cardsShowTheRateOnceWithTheRiskItReads() {
        signIn(vip = false)
        openMockFilling()
        val texts = app.screenTexts()
        // the badge adds its own "%" to the number and grades the risk from it
        assertTrue(texts.any { it.matches(Regex("\\d+%")) })
        // …and none ends in a doubled "%".
        assertTrue(texts.none { it.endsWith("%%") })
        // At least one card shows one of the six risk labels.
        assertTrue(texts.any { it in listOf("较高风险", "中高风险", "中等风险", "中低风险", "较低风险", "极低风险") })
    }

    /** A non-member's list stops at its first page; once a VIP, the member's list (the page opened anew) pages on. */
    @Test
    fun onlyVipMembersPageTheList() {
        val user = signIn(vip = false)
        openMockFilling()
        // The item count of the first page, to compare after reaching the end.
        val firstPage = listSize()
        scrollToTheEnd()
        // at its end a member's list would load its next page under 正在加载更多...: wait for the list standing at its end, nothing loading
        app.waitUntil("the list at its end, at rest") {
            // The first scrollable node with collection info is the page's list.
            val range = compose.onAllNodes(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
                .onFirst().fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange]
            // value equals maxValue once the list stands at its end.
            range.value() == range.maxValue() && "正在加载更多..." !in app.screenTexts()
        }
        // No item was added: a non-member's list stopped at the first page.
        assertEquals(firstPage, listSize())

        // Membership changes only on the backend, so the page must be opened anew to show it.
        TestBackend.server.grantVip(user.phone)
        back()
        // Back lands on home, which must have loaded before the image is clicked.
        app.waitForText("适合我的大学")
        openFromHome()
        app.waitForText("可填专业")
        val vipFirstPage = listSize()
        scrollToTheEnd()
        // More items than the first page means a second page loaded.
        app.waitUntil("a second page") { listSize() > vipFirstPage }
    }

    @Test
    fun aiChooseAppliesTheRecognisedFiltersOnce() {
        // A member, for the AI filter.
        signIn(vip = true)
        openMockFilling()
        tap("AI帮选")
        app.waitForText("请输入你的需求")
        // The first text field on screen takes the request.
        compose.onNode(hasSetTextAction()).performTextInput("想去北京的985")
        tap("确定")
        app.waitForText("已根据你的需求")
        tap("我知道了")
        // Scrolling to the top composes the header that shows the filter count.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(0)
        // Two filters were taken from the request.
        app.waitForText("已选筛选 2")
        // The joined texts also catch the hint inside a longer text.
        assertFalse("已根据你的需求" in app.screenTexts().joinToString())
        // The repository recorded that the hint was shown.
        assertFalse(AuthRepository(context).isAIFilterHintFirstTime())
    }

    @Test
    fun theBasketKeepsGroupLimitsAndDropsAnotherYearsPicks() {
        // Its own store name keeps this basket apart from the page's.
        val repo = SelectedRepository.getInstance(context, "limit-test")
        // Cleared first, so the test starts from an empty basket whatever the store holds.
        repo.clear()
        // The first two majors of group 01 fit within maxSpecials = 2.
        assertTrue(repo.add("s1", "1001", "甲大学", "01", "80", "稳", "p1", "计算机", "80", maxSpecials = 2, year = 2026))
        assertTrue(repo.add("s1", "1001", "甲大学", "01", "80", "稳", "p2", "软件工程", "78", maxSpecials = 2, year = 2026))
        // the group holds its unit count: a third major is refused and nothing is stored
        assertFalse(repo.add("s1", "1001", "甲大学", "01", "80", "稳", "p3", "数学", "75", maxSpecials = 2, year = 2026))
        // Only the two accepted majors are stored.
        assertEquals(setOf("p1", "p2"), repo.getAllSelectedIds())
        // a basket kept from another year's batch is cleared
        repo.checkAndClearByYear(2027)
        // Nothing is left in the basket after the year changes.
        assertFalse(repo.hasAnySelected())
    }
}
