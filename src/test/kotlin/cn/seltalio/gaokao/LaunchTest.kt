/*
 * Covers the first-run privacy consent and the exit behaviour under Robolectric, starting from
 * SplashActivity. The first two tests start with no recorded consent and advance 3000 ms past the
 * splash before the dialog is expected. The third records acceptance beforehand, so the app goes
 * straight to the tabs.
 */
package cn.seltalio.gaokao

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.activity.ComponentActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.ExitTrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose

    @Test
    fun firstStartAsksForConsentThenOpensTheTabs() {
        app.launch(SplashActivity::class.java)
        app.advance(3_000)
        app.waitForText("用户协议与隐私政策")
        compose.onNodeWithText("同意").performClick()
        app.waitForText("我的")
        // All six tab labels must be on screen at once.
        assertTrue(app.screenTexts().containsAll(listOf("首页", "AI", "指数", "专家", "会员", "我的")))
    }

    @Test
    fun declineEndsTheApp() {
        app.launch(SplashActivity::class.java)
        app.advance(3_000)
        app.waitForText("不同意")
        // catchExit returns the exit codes requested while the click runs, and declining must
        // request exactly one exit, with code 0.
        val exits = ExitTrap.catchExit { compose.onNodeWithText("不同意").performClick() }
        assertEquals(listOf(0), exits)
        app.scenarios.first().onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun secondStartSkipsTheDialogAndBackTwiceExits() {
        AuthRepository(ApplicationProvider.getApplicationContext()).acceptPrivacyAgreement()
        app.launch(SplashActivity::class.java)
        // the home tab, whose back handler counts the presses
        app.waitForText("热度指数")
        assertTrue("用户协议与隐私政策" !in app.screenTexts())

        val main = app.scenarios.last()
        main.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        // The first back press only shows this toast and leaves the activity running.
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast())
        main.onActivity {
            assertTrue(!it.isFinishing)
            (it as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The second press, made right after, finishes the activity.
            assertTrue(it.isFinishing)
        }
    }
}
