/*
 * Robolectric UI tests for sign-in, the first-login form, the mine tab, settings, orders, VIP
 * purchase, expert data downloads and the update dialog, each starting the app through the
 * AppDriver rule. The app talks to the in-process TestBackend server, which the tests also read
 * from and write to. Helpers such as signIn, grantVip and saveScoreNew set up backend state before
 * app.launch, so the app starts with that state already in place. The stored token is read again
 * on every access. Assertions made after a UI step therefore see whatever the app saved or
 * cleared.
 */
package cn.seltalio.gaokao

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import cn.seltalio.gaokao.wxapi.WXEntryActivity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Login, first login, the mine tab, settings, orders, VIP, data downloads, the update check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MineTest {
    /**
     * The rule owns the compose test rule, the launched activity scenarios and the wait and
     * advance helpers that every test here uses.
     */
    @get:Rule
    val app = AppDriver()
    /**
     * These are getters rather than stored values. Each use reads the current object, so token
     * reflects the latest save or logout.
     */
    private val compose get() = app.compose
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val server get() = TestBackend.server
    private val token get() = AuthRepository(context).getToken()

    /**
     * Runs before every test, so each launch starts with the privacy agreement already accepted.
     */
    @Before
    fun consent() {
        AuthRepository(context).acceptPrivacyAgreement()
    }

    /** A new member signed in through the backend (with a Beijing score unless [withScore] is false). */
    private fun signIn(withScore: Boolean = true): String = runBlocking {
        val server = server
        val phone = TestBackend.newPhone()
        // The backend must be asked to send a code first. Only then does smsCode(phone) have one
        // to return, and the !! fails the test when there is none.
        MemberManager.loginSms(phone)
        // The !! on result fails the test at once if the backend refuses the login.
        val token = MemberManager.loginWithCode("", null, phone, "android", null, null, "", server.smsCode(phone)!!, "test").result!!.token
        // The score 600 and rank 5000 saved here are what the mine-tab test later expects to see
        // as "600分" and "5000位".
        if (withScore) MemberManager.saveScoreNew(token, "600", "5000", "11", "", "1,3,4", "本科")
        // The token is stored before any launch, so the app starts already signed in.
        AuthRepository(context).saveToken(token)
        // The phone is returned so tests can look the member up with server.users.byPhone.
        phone
    }

    /**
     * Waits for an exact text match and clicks the first matching node, or the last one if asked.
     * It then lets 300 ms of app time pass so the click can take effect.
     */
    private fun tap(text: String, last: Boolean = false) {
        app.waitForText(text, substring = false)
        val nodes = compose.onAllNodesWithText(text, useUnmergedTree = true)
        val node = if (last) nodes.onLast() else nodes.onFirst()
        // performScrollTo throws when the node has no scrollable parent. runCatching ignores that,
        // so nodes that are already on screen are still clicked.
        runCatching { node.performScrollTo() }
        node.performClick()
        app.advance(300)
    }

    /**
     * Each digit goes into its own text field, picked by position. For example, "0000" fills
     * fields 0 to 3, so the code must not be longer than the number of fields.
     */
    private fun typeCode(code: String) {
        code.forEachIndexed { i, digit ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString())
            app.advance(50)
        }
        // A longer pause after the last digit gives the app time to submit the code and get the
        // backend's answer.
        app.advance(1_000)
    }

    /** From the start, the VIP tab without a login (and no SIM number) opens the phone login. */
    private fun openLogin(phone: String) {
        app.launch(SplashActivity::class.java)
        tap("会员")
        app.waitForText("获取验证码")
        // The login page has a single editable field, the phone number, so onNode finds exactly
        // one.
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        tap("获取验证码")
        tap("确认并登录")
        // the code screen, once the server has sent the code
        app.waitForText("重新发送")
    }

    @Test
    fun smsLoginSavesTheTokenAndGoesHome() {
        val phone = TestBackend.newPhone()
        openLogin(phone)
        // The code the backend actually sent to this phone.
        typeCode(server.smsCode(phone)!!)
        // home hands a new member (no region yet) to the first-login form
        app.waitForText("选择高考地区")
        // Home only shows the region step after the login succeeded, and by then a token has been
        // stored.
        assertFalse(token.isNullOrEmpty())
        assertTrue("获取验证码" !in app.screenTexts())
    }

    @Test
    fun aCodeTheServerDoesNotSendIsReported() {
        // eleven digits, but no mobile number: the server sends no code
        openLogin("23900001111")
        // The toast text may continue after this prefix, so only its start is matched.
        app.waitUntil("the send failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith("验证码发送失败") == true }
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        openLogin(TestBackend.newPhone())
        // A fixed code, expected to differ from the one the server sent, so the login must be
        // refused and no token saved.
        typeCode("0000")
        app.waitForToast("验证码错误，请核查")
        assertTrue(token.isNullOrEmpty())
    }

    @Test
    fun oneKeyLoginFailureOpensLoginAndWeChatSignsIn() {
        // The phone number is marked as obtained, so the mine tab's login button follows that
        // path. The test expects it to end on the SMS login page.
        AuthRepository(context).setPhoneNumberObtained(true)
        app.launch(SplashActivity::class.java)
        tap("我的")
        app.waitForText("登录注册后可解锁完整功能")
        // the button is an image without a height of its own until it has loaded: its click action, not a touch
        compose.onNode(hasContentDescription("空状态") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("获取验证码")

        // Opening the options shows the other ways to log in, including 微信登录.
        compose.onNode(hasContentDescription("选项")).performClick()
        compose.onNode(hasContentDescription("微信登录")).performClick()
        // The test environment has no WeChat installed, so the app only shows this toast.
        assertEquals("未安装微信，请先安装", ShadowToast.getTextOfLatestToast())

        // WeChat answers the authorisation with a code
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-auth-${System.nanoTime()}"; state = "wechat_sdk_demo" })
        // signed in, home hands the new member to the first-login form
        app.waitForText("选择高考地区")
        assertFalse(token.isNullOrEmpty())
        assertTrue("获取验证码" !in app.screenTexts())
    }

    /** From the start, the first-login form of a member with no region: 北京, [subjects] and [score]. */
    private fun completeFirstLoginForm(subjects: List<String>, score: String) {
        app.launch(SplashActivity::class.java)
        app.waitForText("选择高考地区")
        // 确定 is pressed without changing the region, which keeps 北京.
        tap("确定")
        app.waitForText("选择科目")
        // Subjects are tapped in the order given. The mine tab later lists them in that same
        // order.
        subjects.forEach { tap(it) }
        tap("确定")
        app.waitForText("选择分数")
        compose.onNode(hasSetTextAction()).performTextInput(score)
        // Gives the score field time to take the input before it is confirmed.
        app.advance(500)
        tap("确定")
    }

    @Test
    fun firstLoginFormSavesRegionSubjectsAndScore() {
        val phone = signIn(withScore = false)
        completeFirstLoginForm(listOf("历史", "政治", "地理"), "520")
        // the form closes once the server has the region, and home shows the score's chart
        app.waitForText("适合我的大学")
        // The backend must have stored the region and score sent by the form.
        val member = server.users.byPhone(phone)!!
        assertEquals("北京", member.province)
        assertEquals(520, member.score)
        tap("我的")
        // The profile line joins the subjects with commas, in the order they were chosen.
        app.waitForText("北京考生 | 历史,政治,地理")
    }

    @Test
    fun settingsShowAgreementsClearTheCacheAndLogOut() {
        signIn()
        app.launch(SplashActivity::class.java)
        tap("我的")
        tap("设置")
        tap("用户协议")
        // the agreement page shows its title alone (its text is a web page)
        app.waitUntil("the agreement page") { app.screenTexts() == listOf("用户协议") }
        compose.onNode(hasContentDescription("返回") and hasClickAction()).performClick()
        tap("清理缓存")
        app.waitForText("清理完成")
        // the "清理完成" overlay covers the page for two seconds
        app.waitUntil("the 清理完成 overlay gone") { "清理完成" !in app.screenTexts() }
        // Only reachable after the overlay above is gone, because the overlay covers the button.
        tap("退出登录")
        // back on the mine tab, signed out
        app.waitForText("登录注册后可解锁完整功能")
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        // Logging out clears both the stored token and the phone-number flag.
        assertTrue(token.isNullOrEmpty())
        assertFalse(AuthRepository(context).isPhoneNumberObtained())
    }

    @Test
    fun ordersListTheMembersOrdersAndOpenTheDetail() {
        signIn()
        // An order is created through the backend before launch, so the order list has at least
        // one entry. token!! relies on signIn having saved it.
        runBlocking { ZaXiangManager.CreateMemberCardOrder(token!!, "1", "alipay") }
        app.launch(SplashActivity::class.java)
        tap("我的")
        tap("我的订单")
        tap("订单详情")
        app.waitForText("支付金额")
    }

    @Test
    fun vipPurchaseThroughAlipayStaysUnpaidUnlessPaid() {
        signIn()
        app.launch(SplashActivity::class.java)
        tap("会员")
        buyButton()
        tap("支付宝支付")
        // No pay result has been preset here, and the test expects this first attempt to end with
        // the 支付已取消 toast.
        tap("立即支付")
        app.waitForToast("支付已取消")
        assertTrue("开通成功" !in app.screenTexts())

        // the pay sheet stays open for another try
        PayTask.setNextResultForTest("9000")
        tap("立即支付")
        app.waitForText("开通成功")
    }

    /** The VIP page's buy button (its texts are one merged clickable node). */
    private fun buyButton() {
        // the plans have loaded (the cards read "考生适用" alone before)
        app.waitForText("高考考生适用")
        // The button's texts are merged into one clickable node, so its leading text is matched as
        // a substring.
        compose.onNode(hasText("确认协议并以", substring = true) and hasClickAction()).performClick()
        app.advance(300)
    }

    /** Opens 专家数据 on the home tab and the first download of the member's province. */
    private fun openFirstDownload() {
        app.launch(SplashActivity::class.java)
        tap("专家数据")
        firstDownload()
    }

    /**
     * 同学已下载 marks the list as loaded. The first text that contains 北京 is the first download for
     * the member's province.
     */
    private fun firstDownload() {
        app.waitForText("同学已下载")
        compose.onAllNodesWithText("北京", substring = true, useUnmergedTree = true).onFirst().performClick()
        app.advance(500)
    }

    /** A download sends a non-member to the VIP page; a member (the download opened anew) exports it to WeChat. */
    @Test
    fun dataDownloadsAreForMembers() {
        val phone = signIn()
        openFirstDownload()
        tap("开通会员")
        app.waitForText("确认协议并以")

        // VIP is granted on the backend while the VIP page is open. The test then expects the
        // download, once opened again, to offer 下载数据.
        server.grantVip(phone)
        // Two back presses, the first leaving the VIP page and the second leaving the download,
        // return to the 专家数据 list.
        repeat(2) {
            // The newest scenario's activity is cast to ComponentActivity to reach its back
            // dispatcher.
            app.scenarios.last().onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            app.advance(500)
        }
        app.waitForText("专家数据")
        firstDownload()
        tap("下载数据")
        tap("以文件形式转发至微信")
        // Exporting goes through WeChat, which is not installed here.
        app.waitForToast("未安装微信，请先安装")
    }

    /** Back from a download, the year picked again shows its own downloads (the list has gone back to the first year). */
    @Test
    fun dataDownloadsShowTheYearPickedAgainAfterADownload() {
        signIn()
        app.launch(SplashActivity::class.java)
        tap("专家数据")
        app.waitForText("同学已下载")
        // The four-digit texts are the year tabs in screen order. The test needs at least two of
        // them, and years[0] is the list's starting year.
        val years = app.screenTexts().filter { it.matches(Regex("\\d{4}")) }
        tap(years[1])
        app.waitForText("${years[1]}年北京")
        // Opens the first download of the second year.
        compose.onAllNodesWithText("${years[1]}年北京", substring = true, useUnmergedTree = true).onFirst().performClick()
        app.advance(500)
        app.waitForText("购买须知")
        app.scenarios.last().onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.advance(500)
        // After going back, the list shows the first year's downloads again. That is why picking
        // years[1] a second time must bring its own downloads back.
        app.waitForText("${years[0]}年北京")
        tap(years[1])
        app.waitForText("${years[1]}年北京")
    }

    @Test
    fun updateDialogShowsANewerVersion() {
        // The backend reads this property to report a newer app version. The finally block clears
        // it so later tests in the same JVM see the usual version.
        System.setProperty("backend.appVersion", "9.0.0")
        try {
            app.launch(SplashActivity::class.java)
            app.waitForText("发现新版本 V9.0.0")
            // The dialog shows the backend's release remark.
            assertTrue(app.screenTexts().contains(server.data.appVersion.remark))
            tap("稍后再说")
            assertTrue("发现新版本 V9.0.0" !in app.screenTexts())
        } finally {
            System.clearProperty("backend.appVersion")
        }
    }

    /** The rank the score overlay shows beside 我的位次, if any. */
    private fun overlayRank(): String? = app.screenTexts()
        .let { t -> t.indexOf("我的位次").takeIf { it >= 0 }?.let { t.getOrNull(it + 1) } }?.takeIf { it.all(Char::isDigit) }

    @Test
    fun mineTabShowsTheProfileAndTheScoreOverlaySavesNewSubjectsAndScore() {
        val phone = signIn()
        app.launch(SplashActivity::class.java)
        tap("我的")
        // the member's region and subjects (home shows them apart), then the loaded tables section
        app.waitForText("北京考生 | 物理,化学,生物")
        app.waitForText("你还没生成过志愿表~")
        // These are the score and rank saved by signIn.
        assertTrue(app.screenTexts().containsAll(listOf("600分", "5000位")))
        // The clickable node described as 会员 opens the score overlay.
        compose.onNode(hasContentDescription("会员") and hasClickAction()).performClick()
        // the overlay once it holds the member's subjects and score (a score typed before would be replaced)
        app.waitForText("物,化,生")
        // Tapping 物理 removes it and tapping 历史 adds it. The short form then reads 化,生,史, with the
        // new subject last.
        tap("物理")
        tap("历史")
        app.waitForText("化,生,史")
        // The rank before the edit is kept so the wait below can tell when a rank for 580 has
        // replaced it.
        val before = overlayRank()
        // Replacing the text, rather than typing into the field, makes sure the score reads 580
        // alone.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("580")
        app.waitUntil("the rank of 580") { overlayRank().let { it != null && it != before } }
        // The rank shown for 580 is kept to check that the mine tab shows the same one after
        // saving.
        val rank = overlayRank()
        tap("确定")
        app.waitForToast("保存成功")
        // the mine tab shows what the overlay saved
        app.waitForText("北京考生 | 化学,生物,历史")
        app.waitUntil("580分 and its rank") { app.screenTexts().containsAll(listOf("580分", "${rank}位")) }
        assertEquals(580, server.users.byPhone(phone)!!.score)
    }

    @Test
    fun theScoreOverlayRanksTheFirstSubjectJustChosen() {
        signIn(withScore = false)
        // The score is saved directly with these arguments. The test then expects the mine tab to
        // show 江苏考生 with 物理 as the first subject.
        runBlocking { MemberManager.saveScoreNew(token!!, "600", "5000", "32", "1", "3,4", "") }
        app.launch(SplashActivity::class.java)
        tap("我的")
        app.waitForText("江苏考生 | 物理,化学,生物")
        compose.onNode(hasContentDescription("会员") and hasClickAction()).performClick()
        // the overlay once it holds the member's subjects (物理 first)
        app.waitForText("物理,化学,生物", substring = false)
        // Tapping 历史 puts it in first place in place of 物理, as the next wait's text shows.
        tap("历史")
        app.waitForText("历史,化学,生物", substring = false)
        val before = overlayRank()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("580")
        app.waitUntil("the rank of 580") { overlayRank().let { it != null && it != before } }
        // the rank of 580 with 历史 first, not with the saved 物理
        val expected = runBlocking { ScoreRankManager.getRankNew("580", "32", "2", "") }.result!!.rankNum
        assertEquals(expected, overlayRank())
    }

    @Test
    fun cancellingTheAccountDeletesTheMemberSoTheNextLoginIsANewOne() {
        val phone = signIn()
        app.launch(SplashActivity::class.java)
        tap("我的")
        tap("设置")
        // The version name marks the settings page as loaded.
        app.waitForText(BuildConfig.VERSION_NAME)
        tap("注销账户")
        tap("确认注销")
        app.waitForText("登录/注册")
        // The backend no longer knows the phone, so the login below creates a member anew.
        assertNull(server.users.byPhone(phone))
        tap("登录/注册")
        app.waitForText("获取验证码")
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        tap("获取验证码")
        tap("确认并登录")
        typeCode(server.smsCode(phone)!!)
        // a new member has no region yet: home hands it to the first-login form
        app.waitForText("选择高考地区")
    }
}
