package cn.seltalio.gaokao.HomePage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A score saved on one screen reaches the others: the member's info reloads once it is saved. */
@RunWith(AndroidJUnit4::class)
class ScoreChangeTest {
    @get:Rule val app = AppDriver()
    private val compose get() = app.compose

    private fun click(text: String) {
        app.waitForText(text, substring = false)
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** 同分去向's 修改成绩 saves 650; back home, the header and 位次查询 read 650 and its rank. */
    @Test
    fun aScoreSavedInSameScoreDestinationsShowsOnHomeAndInRankLookup() {
        val d = TestBackend.server.data
        val users = TestBackend.server.users
        val user = users.create(TestBackend.newPhone()).apply { province = "山东"; second = "1,3,4"; score = 600; rank = d.rankOf(prov(d)!!, "综合", 600) }
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(users.issue(user))
        val rank = d.rankOf(user.prov(d)!!, "综合", 650).toString()
        app.launch(MainActivity::class.java)
        app.waitForText("适合我的大学")
        click("同分去向")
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
        click("位次查询")
        app.waitForText("同分位次：")
        compose.onNode(hasSetTextAction()).assert(hasText("650"))
    }
}
