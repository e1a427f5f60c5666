package cn.seltalio.gaokao.AI

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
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

/** Volunteer table: a member with a score and saved preferences generates a table on the AI tab and adds it to the wishlist. */
@RunWith(AndroidJUnit4::class)
class AIVolunteerTableTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose

    /** A VIP member of 河南, 物理 化学 生物, with 600 points, on the page that generates the table. */
    private fun openGenerating(): backend.User {
        val server = TestBackend.server
        val user = server.users.create(TestBackend.newPhone()).apply {
            province = "河南"; first = "1"; second = "3,4"; score = 600
            rank = server.data.rankOf(prov(server.data)!!, type(server.data)!!, 600)
        }
        server.grantVip(user.phone)
        AuthRepository(ApplicationProvider.getApplicationContext()).apply {
            saveToken(server.users.issue(user))
            setAIPreferenceSaved(true)
        }
        app.launch(MainActivity::class.java)
        app.waitForText("AI", substring = false)
        compose.onAllNodesWithText("AI").onFirst().performClick()
        app.waitForText("生成专属志愿表")
        // the card opens the VIP page until the member's VIP level has loaded, which the page does not show
        var ai: AIViewModel? = null
        app.scenarios.last().onActivity { ai = ViewModelProvider(it as ComponentActivity)[AIViewModel::class.java] }
        app.waitUntil("the member's VIP level") { ai!!.userVipType.value == 2 }
        compose.onAllNodesWithText("生成专属志愿表").onFirst().performClick()
        app.waitForText("立即生成")
        compose.onNodeWithText("立即生成").performClick()
        return user
    }

    @Test
    fun generatedTableIsShownAndSavedToTheWishlist() {
        val user = openGenerating()
        app.waitForText("AI志愿表（河南", timeoutMs = 30_000)
        compose.onNodeWithText("加入意向表").performClick()
        // saved, the app opens the tables list
        app.waitForText("创建时间：")
        assertEquals(1, user.tables.size)
    }

    /** Replies of code 200 that carry no table yet keep the page waiting for the table, which then shows. */
    @Test
    fun aReplyWithoutTheTableDoesNotEndTheGenerating() {
        val server = TestBackend.server
        val generate = server.route("GET", "ai/business/generateVolunteerTableRed") { _ -> null }!!
        try {
            openGenerating()
            // the bar at 99%, and the page's next check of the replies
            app.waitForText("正在生成专属志愿方案")
            app.advance(3_000)
        } finally {
            server.route("GET", "ai/business/generateVolunteerTableRed", generate)
        }
        app.waitForText("AI志愿表（河南", timeoutMs = 30_000)
    }
}
