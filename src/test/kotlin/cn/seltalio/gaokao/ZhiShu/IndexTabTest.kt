package cn.seltalio.gaokao.ZhiShu

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Index tab: the container shows the school index ranking, and switching to the region index lists provinces. */
@RunWith(AndroidJUnit4::class)
class IndexTabTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose

    @Test
    fun indexTabShowsSchoolRankingAndRegionIndex() {
        launchAs("北京")
        app.waitForText("指数", substring = false)
        compose.onAllNodesWithText("指数").onFirst().performClick()
        app.waitForText("院校指数")
        compose.onAllNodesWithText("地区指数").onFirst().performClick()
        app.waitForText("关注量")
    }

    /** A sign-in the server no longer knows: 高考指数 is refused its figures and shows the page without them. */
    @Test
    fun gaokaoIndexShowsThePageWhenItsFiguresAreRefused() {
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken("expired-token")
        app.launch(MainActivity::class.java)
        app.waitForText("指数", substring = false)
        compose.onAllNodesWithText("指数").onFirst().performClick()
        app.waitForText("院校指数")
        tap("高考指数")
        app.waitForText("历年全国高考人数")
    }

    /** Starts the app signed in as a new member of [province]. */
    private fun launchAs(province: String) {
        val users = TestBackend.server.users
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(users.create(TestBackend.newPhone()).apply { this.province = province }))
        app.launch(MainActivity::class.java)
    }

    private fun openIndexTab() {
        launchAs("北京")
        compose.onAllNodesWithText("指数").onFirst().performClick()
        app.waitForText("综合指数")
    }

    private fun tap(text: String) {
        // a tab beyond the screen's edge is scrolled into view first
        compose.onAllNodesWithText(text).onFirst().apply { runCatching { performScrollTo() } }.performClick()
        app.advance(500)
    }

    /** The name and the 综合指数 of the list's first card. */
    private fun firstCard() = app.screenTexts().let { t -> val i = t.indexOf("综合指数"); t.subList(0, i).last { !it[0].isDigit() && ">" !in it } to t[i - 1].toInt() }

    /** Switches a list to 总指数 and waits until its first card shows the new figures. */
    private fun switchToTotal() {
        val day = firstCard()
        tap("总指数")
        app.waitUntil("the 总指数 figures") { "综合指数" in app.screenTexts() && firstCard() != day }
    }

    @Test
    fun schoolIndexCardsOpenTheirSchoolsDetailOnEachList() {
        openIndexTab()
        // 日指数, then 总指数: a card opens the detail of its own school
        openDetail(firstCard().first)
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.waitForText("日指数")
        switchToTotal()
        openDetail(firstCard().first)
    }

    /** Taps [school]'s card and waits for the detail (the list gone) to show that school. */
    private fun openDetail(school: String) {
        tap(school)
        app.waitUntil("$school's detail") { app.screenTexts().let { "综合热度指数" in it && "综合指数" !in it && school in it } }
    }

    @Test
    fun schoolIndexFirstListIsTheMembersProvince() {
        launchAs("山东")
        app.waitForText("指数", substring = false)
        // frame by frame: the page's first frame starts its loads, and the member's answers before the next frame
        compose.mainClock.autoAdvance = false
        compose.onAllNodesWithText("指数").onFirst().performClick()
        framesUntil("院校指数")
        Thread.sleep(1000)
        app.advance(200, frames = false)
        // the first list shown, frame by frame, is the one that stays, under 山东
        framesUntil("综合指数")
        val first = firstCard()
        app.advance(2000)
        assertTrue("山东" in app.screenTexts())
        assertEquals(first, firstCard())
    }

    /** Lets frames pass one at a time until [text] shows (16 s of app time at most). */
    private fun framesUntil(text: String) = repeat(1000) { if (text !in app.screenTexts()) app.advance(16) }

    @Test
    fun majorIndexListsTheDayAndTheTotal() {
        openIndexTab()
        tap("专业指数")
        app.waitForText("就业：")
        // the list has room for more than its first card
        assertTrue(compose.onAllNodesWithText("综合指数").fetchSemanticsNodes().size >= 2)
        switchToTotal()
    }

    @Test
    fun gaokaoIndexTablesComputeEachYearsDifferenceAndLineRate() {
        openIndexTab()
        tap("高考指数")
        app.waitForText("${TestBackend.server.data.latestYear}年北京省招录数据")
        // each table's rows: 年份, 计划人数, 累计人数, then 差额 and 划线率 the app computes from the two
        val t = app.screenTexts()
        val rows = t.indices.filter { t[it] == "划线率" }
            .flatMap { h -> t.drop(h + 1).chunked(5).takeWhile { it.size == 5 && it[0].matches(Regex("\\d{4}")) } }
        assertTrue(rows.size >= 3)
        rows.forEach { (_, num, total, difference, rate) ->
            assertEquals(total.toInt() - num.toInt(), difference.toInt())
            assertEquals("%.2f%%".format(total.toDouble() / num.toInt() * 100), rate)
        }
    }
}
