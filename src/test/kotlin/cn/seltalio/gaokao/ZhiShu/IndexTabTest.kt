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
        val users = TestBackend.server.users
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(users.create(TestBackend.newPhone()).apply { province = "北京" }))
        app.launch(MainActivity::class.java)
        app.waitForText("指数", substring = false)
        compose.onAllNodesWithText("指数").onFirst().performClick()
        app.waitForText("院校指数")
        compose.onAllNodesWithText("地区指数").onFirst().performClick()
        app.waitForText("关注量")
    }

    private fun openIndexTab() {
        val users = TestBackend.server.users
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(users.create(TestBackend.newPhone()).apply { province = "北京" }))
        app.launch(MainActivity::class.java)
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
    fun schoolIndexDetailGrowsFromYesterdayAndTotalsAsTheList() {
        openIndexTab()
        // 日指数: the detail's growth is today's index less yesterday's
        val (first, today) = firstCard()
        tap(first)
        app.waitForText("综合热度指数")
        val t = app.screenTexts(); val i = t.indexOf("昨日: ")
        assertEquals(today, t[i + 1].toInt() + t[i + 3].toInt() * (if (t[i + 2] == "增长") 1 else -1))
        app.scenarios.last().onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.waitForText("日指数")
        // 总指数: the list's figure is the detail's 综合热度指数
        switchToTotal()
        val (top, total) = firstCard()
        tap(top)
        app.waitForText("综合热度指数")
        assertEquals(total.toString(), app.screenTexts().let { s -> s[s.indexOf("昨日: ") - 1] })
    }

    @Test
    fun majorIndexTotalsTheMonth() {
        openIndexTab()
        tap("专业指数")
        app.waitForText("就业：")
        // the list has room for more than its first card
        assertTrue(compose.onAllNodesWithText("综合指数").fetchSemanticsNodes().size >= 2)
        val (_, day) = firstCard()
        switchToTotal()
        // 总指数 sums a month of days of the same majors (本科 and 专科), well above any one day
        assertTrue(firstCard().second > day * 10)
    }

    @Test
    fun gaokaoIndexShowsTheLatestYearsLineRatesAndEachProvincesShare() {
        openIndexTab()
        tap("高考指数")
        app.waitForText("${TestBackend.server.data.latestYear}年北京省招录数据")
        val t = app.screenTexts()
        // 划线率 differs from year to year
        val rates = t.subList(t.indexOf("本科批 综合"), t.indexOf("专科批 综合")).filter { it.matches(Regex("\\d+\\.\\d\\d%")) }
        assertEquals(3, rates.size)
        assertTrue(rates.distinct().size > 1)
        // 占比: the provinces' shares of the candidates add up to at most the whole
        val shares = t.drop(t.indexOf("占比")).filter { it.endsWith("%") }.map { it.removeSuffix("%").toDouble() }
        assertTrue(shares.isNotEmpty() && shares.sum() <= 100.0)
    }
}
