package cn.seltalio.gaokao.ZhiShu

import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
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
}
