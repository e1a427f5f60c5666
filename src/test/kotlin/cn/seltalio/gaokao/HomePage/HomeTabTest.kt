package cn.seltalio.gaokao.HomePage

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The home tab and the screens it opens, from the app's start against the local backend. */
@RunWith(AndroidJUnit4::class)
class HomeTabTest {
    @get:Rule val app = AppDriver()
    private val compose get() = app.compose

    /** A signed-in student of [region], 物理 化学 生物, with 600 points, rank 3000. */
    private fun signIn(region: String, vip: Boolean) {
        val users = TestBackend.server.users
        val user = users.create(TestBackend.newPhone()).apply {
            province = region; first = "1"; second = "1,3,4"; score = 600; rank = 3000
        }
        if (vip) TestBackend.server.grantVip(user.phone)
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(user))
    }

    private fun openHome(region: String = "北京", vip: Boolean = false) {
        signIn(region, vip)
        app.launch(MainActivity::class.java)
        app.waitForText("适合我的大学")
    }

    /** Clicks the clickable element showing [text], scrolling the page's list to it first if needed. */
    private fun click(text: String) {
        val target = hasText(text) and hasClickAction()
        if (compose.onAllNodes(target).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
        }
        compose.onAllNodes(target).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.advance(300)
    }

    /** Waits until the page's list, scrolled to it, holds an element showing [text] ([what] names it in a failure). */
    private fun waitForInList(what: String, text: String, substring: Boolean = false) = app.waitUntil(what) {
        runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring)) }.isSuccess
    }

    @Test
    fun homeShowsScoreChartAdmissionRowAndOpensTheBatchSheet() {
        openHome()
        // the member's own values, where placeholders stand until they load
        assertTrue(listOf("北京", "物理,化学,生物", "600分") in app.screenTexts().windowed(3))
        app.waitUntil("the member's rank in the admission row") { listOf("3000", "位") in app.screenTexts().windowed(2) }
        // the batch ("-" until the member's batches load)
        app.waitForText("本科批")
        click("本科批")
        app.waitForText("选择批次")
    }

    @Test
    fun newsTabsLoadTheirLists() {
        openHome()
        click("考试院")
        // the news of the member's province's exam board, below the tab's calendar
        waitForInList("北京's exam board's news", "北京教育考试院")
        click("关注")
        app.waitForText("当前暂时没有已收藏院校")
        // a school collected meanwhile shows on the tab's next opening, and its 招生简章 opens the school's 章程
        val school = TestBackend.server.data.school("清华大学")!!
        TestBackend.server.users.byToken(AuthRepository(ApplicationProvider.getApplicationContext()).getToken())!!.collect[school.id] = TestBackend.server.data.updated
        click("考试院")
        click("关注")
        waitForInList("the school's 招生简章", "招生简章")
        click("招生简章")
        app.waitForText("学校代码：${school.code}")
    }

    /** An exam board's news row shows its publish date beside the board's name (the divider between takes no more than its line). */
    @Test
    fun examBoardNewsShowsItsPublishDate() {
        val newest = TestBackend.server.data.examNews.filter { it.province == "北京" }.maxBy { it.date }
        openHome()
        click("考试院")
        waitForInList("北京's newest exam board news", newest.title)
        assertTrue("the date ${newest.date} has no width",
            compose.onAllNodesWithText(newest.date, useUnmergedTree = true).fetchSemanticsNodes().any { it.size.width > 0 })
    }

    @Test
    fun rankingsFromTheTopNav() {
        openHome()
        click("排行榜")
        app.waitForText("软科")
        app.waitForText("清华大学")
    }

    @Test
    fun expansionListOpensFromItsHomeSection() {
        openHome()
        click("查看更多")
        app.waitForText("较上年招生数")
    }

    /** 缩招 by 变化人数 from high to low: the next pages go on in the first page's order, down to the smallest drop. */
    @Test
    fun shrinkingListByChangePagesOnInTheFirstPagesOrder() {
        openHome("河南")
        // 历史类, whose 缩招 schools in 河南 fill more than one page
        TestBackend.server.users.byToken(AuthRepository(ApplicationProvider.getApplicationContext()).getToken())!!.first = "2"
        click("查看更多")
        app.waitForText("较上年招生数")
        click("筛选排序")
        click("缩招")
        click("按变化人数从高到低")
        click("确定")
        waitForInList("the list's end", "没有更多了")
        val drops = app.screenTexts().filter { it.matches(Regex("-\\d+")) }.map { -it.toInt() }
        assertTrue("$drops", drops.isNotEmpty() && drops == drops.sortedDescending())
    }

    /** The admission list's first school, shown as "name(n组)". */
    private fun firstAdmissionSchool() = app.screenTexts().firstOrNull { it.endsWith("组)") }

    /** Back from a school's detail, a new filter still reloads the admission list. */
    @Test
    fun admissionFilterReloadsTheListAfterASchoolsDetail() {
        openHome()
        click("测录取率")
        app.waitUntil("the admission list") { firstAdmissionSchool() != null }
        val first = firstAdmissionSchool()!!
        click(first)
        app.waitForText("招生专业")
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.waitForText(first)
        click("院校层次")
        click("专科")
        click("确定")
        app.waitUntil("the 专科 schools") { firstAdmissionSchool().let { it != null && it != first } }
    }

    /** Pulled down while its next page loads, the admission list starts again from its first page. */
    @Test
    fun admissionListPulledWhileItsNextPageLoadsStartsAgainAtTheFirst() {
        openHome(vip = true)
        click("测录取率")
        app.waitUntil("the admission list") { firstAdmissionSchool() != null }
        val first = firstAdmissionSchool()!!
        val list = compose.onNode(hasScrollToIndexAction())
        app.advance(1000)
        // the server holds the next page's answer while the list is pulled down at its top
        synchronized(TestBackend.server) {
            repeat(5) { list.performTouchInput { swipeUp() }; app.advance(300) }
            list.performScrollToIndex(0)
            list.performTouchInput { swipeDown() }
            app.advance(1000)
        }
        app.waitUntil("the first page again") { firstAdmissionSchool() == first }
    }

    @Test
    fun enrollmentPlansFromTheGrid() {
        openHome()
        click("招生计划")
        app.waitForText("年计划招生")
    }

    /** With a search term typed, a province chosen in 筛选院校 narrows the searched plans to that province's schools. */
    @Test
    fun enrollmentPlanFilterAppliesToTheSearch() {
        val d = TestBackend.server.data
        val schools = d.plans.filter { it.province.name == "北京" }.map { it.school }.distinct().filter { "大学" in it.name }
        val (shanghai, others) = schools.partition { it.province == "上海" }
        fun shown(l: List<backend.School>) = app.screenTexts().let { texts -> l.any { it.name in texts } }
        openHome()
        click("招生计划")
        app.waitForText("年计划招生")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("大学")
        app.waitUntil("the searched plans") { shown(others) }
        click("筛选院校")
        click("上海")
        click("确定")
        app.waitUntil("only 上海's searched plans") { shown(shanghai) && !shown(others) }
    }

    /** 批次线, then 同分去向, whose 修改成绩 saves 650: back home, the header, the 院校 tab's recommendations and 位次查询 read 650 and its rank. */
    @Test
    fun batchLinesAndSameScoreDestinationsWhoseNewScoreReachesHome() {
        openHome("山东")
        click("批次线")
        // the member's province's lines of the newest year (not the first province offered)
        val d = TestBackend.server.data
        val bachelor = d.line(d.province("37")!!, d.latestYear, "综合", "本科批").toString()
        app.waitUntil("山东's 本科批 line") { listOf("本科批", bachelor) in app.screenTexts().windowed(2) }
        compose.onAllNodesWithContentDescription("返回").onFirst().performClick()
        app.waitForText("热度指数")
        click("同分去向")
        // the page's query line, from the member's region, subjects, score and rank
        app.waitForText("山东 物理,化学,生物 600分 位次 3000")
        val rank = d.rankOf(d.province("37")!!, "综合", 650).toString()
        click("修改成绩")
        // the overlay once it holds the member's subjects; the rank of the score typed shows before it is saved
        app.waitForText("物,化,生")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("650")
        app.waitForText(rank, substring = false)
        click("确定")
        app.waitForText("山东 物理,化学,生物 650分 位次 $rank")
        compose.onAllNodesWithContentDescription("返回").onFirst().performClick()
        app.waitForText("650分")
        app.waitUntil("the new rank on home") { listOf(rank, "位") in app.screenTexts().windowed(2) }
        // the 院校 tab's recommendations, reloaded for the new score
        waitForInList("the 院校 tab's recommendations for 650", "山东 物理,化学,生物 650分 成绩信息推荐", substring = true)
        click("位次查询")
        app.waitForText("同分位次：")
        compose.onNode(hasSetTextAction()).assert(hasText("650"))
    }

    @Test
    fun noticeOpensTheNewsPageAndAnArticle() {
        val newest = TestBackend.server.data.articles.maxBy { it.date }.title
        openHome()
        click("消息公告：")
        app.waitForText(newest)
        click(newest)
        app.waitForText("资讯详情")
    }

    @Test
    fun rankLookupLooksUpTheMembersScoreAlsoWithAnEmptyBox() {
        val d = TestBackend.server.data
        val beijing = d.province("北京")!!
        val table = d.table(beijing, d.latestYear, beijing.types[0])!!
        fun sameScoreRanks(score: Int) = "${table.rankOf(score) - table.count(score) + 1}-${table.rankOf(score)}"
        openHome()
        click("位次查询")
        app.waitForText(sameScoreRanks(600), substring = false)
        compose.onNode(hasSetTextAction()).performTextReplacement("650")
        click("查询")
        app.waitForText(sameScoreRanks(650), substring = false)
        // an empty box looks the member's own score up again
        compose.onNode(hasSetTextAction()).performTextClearance()
        click("查询")
        compose.onNode(hasSetTextAction()).assert(hasText("600"))
        app.waitForText(sameScoreRanks(600), substring = false)
        assertTrue(app.screenTexts().none { it.contains("null") })
    }
}
