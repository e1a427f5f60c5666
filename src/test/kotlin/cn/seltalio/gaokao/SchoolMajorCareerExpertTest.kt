package cn.seltalio.gaokao

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Schools, majors, careers and the expert service, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SchoolMajorCareerExpertTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose

    @Before
    fun consent() {
        AuthRepository(ApplicationProvider.getApplicationContext()).acceptPrivacyAgreement()
    }

    /** A new member signed in through the backend; the app starts with its token. */
    private fun signIn(vip: Boolean = false, province: String = "北京") = runBlocking {
        val server = TestBackend.server
        val phone = TestBackend.newPhone()
        MemberManager.loginSms(phone)
        val token = MemberManager.loginWithCode("", null, phone, "android", null, null, "", server.smsCode(phone)!!, "test").result!!.token
        if (vip) server.grantVip(phone)
        server.users.byPhone(phone)!!.province = province // past the first-login form, which asks a member without a region
        AuthRepository(ApplicationProvider.getApplicationContext()).saveToken(token)
        phone
    }

    private fun tap(text: String) {
        app.waitForText(text, substring = false)
        val node = compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst()
        // Below the fold the node is composed but off screen: bring it into view first
        runCatching { node.performScrollTo() }
        node.performClick()
        app.advance(300)
    }

    /** Clicks the clickable element showing [text] through its semantics, also one below the page's fold. */
    private fun click(text: String) {
        app.waitForText(text)
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.advance(300)
    }

    /** Types into the search field once the search has drawn it. */
    private fun typeInTheSearch(text: String) {
        app.waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(text)
        app.advance(600)
    }

    @Test
    fun schoolSearchOpensTheDetailWhereTheSchoolIsCollectedAndUncollected() {
        val server = TestBackend.server
        // a member who collected the school before: the detail shows it once it has asked the server
        server.users.byPhone(signIn())!!.collect[server.data.school("北京大学")!!.id] = server.data.updated
        app.launch(SplashActivity::class.java)
        tap("找大学")
        tap("北京大学")
        app.waitForText("已收藏")
        tap("已收藏")
        app.waitForToast("取消收藏成功")
        assertTrue("收藏" in app.screenTexts() && "已收藏" !in app.screenTexts())
        tap("收藏")
        app.waitForToast("收藏成功")
        assertTrue("已收藏" in app.screenTexts())
    }

    /**
     * 院校分数线 opens on the member's province (not the school's first one) with that province's categories and rows;
     * a province of another exam mode picked in its sheet brings its own categories and rows.
     */
    @Test
    fun schoolScoreLinesShowTheMembersProvince() {
        signIn(province = "河南")
        app.launch(SplashActivity::class.java)
        tap("找大学")
        typeInTheSearch("山东")
        compose.onNode(hasSetTextAction()).performImeAction()
        tap("山东大学")
        app.waitForText("物理类")
        app.waitForText("物理+化学")
        assertTrue("河南" in app.screenTexts() && "综合" !in app.screenTexts())
        tap("河南")
        tap("山东")
        // 山东's 综合 and its rows (河南 has no 03组)
        app.waitForText("综合", substring = false)
        app.waitForText("03组")
    }

    /** The next page of a school search is the searched name's, also once the box was edited without searching again. */
    @Test
    fun schoolSearchNextPageIsTheSearchedNamesAfterAnEdit() {
        app.launch(SplashActivity::class.java)
        tap("找大学")
        typeInTheSearch("大学")
        compose.onNode(hasSetTextAction()).performImeAction()
        app.waitForText("北京大学", substring = false)
        compose.onNode(hasSetTextAction()).performTextReplacement("学")
        app.advance(600)
        // the last row of the first page asks for the next one
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(19)
        app.waitUntil("the next page") { runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(30) }.isSuccess }
        app.advance(600)
        // each result is a name over its "province · city · type" line
        val texts = app.screenTexts()
        val names = texts.filterIndexed { i, _ -> texts.getOrNull(i + 1)?.contains(" · ") == true }
        assertTrue(names.toString(), names.isNotEmpty() && names.all { "大学" in it })
    }

    /** 仅看国家特色 on a category that has none of them says so (no endless spinner). */
    @Test
    fun schoolMajorsSayThereAreNoneWhenNoFeaturedMajorIsLeft() {
        app.launch(SplashActivity::class.java)
        tap("找大学")
        tap("北京大学")
        tap("开设专业")
        tap("全部")
        tap("文学")
        app.waitForText("汉语言文学")
        // the switch is an image without a height of its own until it has loaded: its click action
        compose.onNode(hasContentDescription("右滑") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        app.advance(300)
        app.waitForText("暂无数据")
    }

    @Test
    fun schoolFilterKeepsOnlyTheChosenLevel() {
        app.launch(SplashActivity::class.java)
        tap("找大学")
        app.waitForText("北京大学")
        tap("层次 ▼")
        tap("专科")
        tap("确定")
        // the list of 专科 schools (each row ends with its level)
        app.waitForText("· 专科")
        assertTrue("北京大学" !in app.screenTexts())
    }

    @Test
    fun majorSearchOpensTheDetailWithTheEmploymentTabGatedAndSchoolsFiltered() {
        app.launch(SplashActivity::class.java)
        tap("查专业")
        tap("请输入专业名称...")
        typeInTheSearch("计算机")
        // the search results (the page's hot majors list no category)
        app.waitForText("工学 / 计算机类")
        tap("计算机科学与技术")
        tap("就业分析")
        // Without VIP the figures are replaced by placeholders
        app.waitForText("专业就业健康度")
        assertTrue("就业岗位分布" in app.screenTexts() && app.screenTexts().none { it.startsWith("本专业 ￥") })
        tap("开设院校")
        app.waitForText("所院校")
        tap("院校")
        tap("浙江")
        tap("确定")
        // Back on the detail's schools tab, which lists the chosen province's schools only
        app.waitUntil("浙江's schools alone") {
            val rows = app.screenTexts().filter { "|公办" in it || "|民办" in it }
            rows.isNotEmpty() && rows.all { it.startsWith("浙江") }
        }
        assertTrue("院校筛选" !in app.screenTexts())
    }

    /** A sort option picked in the sort sheet but not confirmed leaves the next page in the list's own order. */
    @Test
    fun majorSchoolsLoadTheNextPageInTheListsOrderAfterTheSortSheetIsClosedUnconfirmed() {
        app.launch(SplashActivity::class.java)
        tap("查专业")
        tap("请输入专业名称...")
        typeInTheSearch("土木")
        app.waitForText("工学 / 土木类")
        tap("土木工程")
        tap("开设院校")
        app.waitForText("所院校")
        tap("排序")
        tap("学科评估等级排序")
        compose.onAllNodesWithContentDescription("关闭").onFirst().performClick()
        app.advance(300)
        click("加载更多院校")
        app.waitForText("11.", substring = false)
        // each school's name stands just before its "province city|nature" line
        val texts = app.screenTexts()
        val names = texts.indices.filter { "|公办" in texts[it] || "|民办" in texts[it] }.map { texts[it - 1] }
        assertTrue("schools listed twice: $names", names.size > 10 && names.distinct().size == names.size)
    }

    @Test
    fun careerSearchOpensTheDetailWhoseSalaryIsMaskedWithoutVip() {
        app.launch(SplashActivity::class.java)
        tap("看薪酬")
        tap("请输入职业名称...")
        typeInTheSearch("软件")
        // the search results (the page's hot careers may hold the same name)
        app.waitForText("搜索结果")
        tap("软件开发工程师")
        tap("薪资分析")
        app.waitForText("薪酬职业变化")
        assertTrue(app.screenTexts().any { it.contains("￥?") })
    }

    @Test
    fun vipMemberSeesTheCareerSalaryFigures() {
        signIn(vip = true)
        app.launch(SplashActivity::class.java)
        tap("看薪酬")
        tap("请输入职业名称...")
        typeInTheSearch("软件")
        // the search results (the page's hot careers may hold the same name)
        app.waitForText("搜索结果")
        tap("软件开发工程师")
        tap("薪资分析")
        app.waitForText("岗位名称")
        assertTrue(app.screenTexts().none { it.contains("￥?") })
    }

    @Test
    fun expertOrderRefusesAWrongPhoneAndStaysUnpaidWithoutWeChat() {
        signIn()
        app.launch(SplashActivity::class.java)
        tap("专家")
        tap("立即支付")
        app.waitForText("立即订购服务")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("张三")
        fields[1].performTextInput("1380013")
        fields[2].performTextInput("山东")
        tap("立即订购服务")
        app.waitForToast("请输入正确的11位手机号")
        fields[1].performTextInput("8000")
        tap("立即订购服务")
        tap("确认支付")
        app.waitForToast("请先安装微信")
        assertTrue("开通成功" !in app.screenTexts())
    }

    @Test
    fun careerListShowsTheCategoriesAndOpensACareer() {
        app.launch(SplashActivity::class.java)
        tap("看薪酬")
        // the last category of the left column and a high-salary career of the hot group
        app.waitForText("物流/交通/农业")
        tap("系统架构师")
        app.waitForText("薪资分析")
    }

    /** On a landscape phone of 3 pixels a dp, the right list at 销售/商务 scrolls the left column to put the row before it at the top. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xxhdpi")
    fun careerListLeftColumnFollowsTheRightListByWholeRows() {
        app.launch(SplashActivity::class.java)
        tap("看薪酬")
        app.waitForText("物流/交通/农业")
        // item 7 of the right list: the hot title and list, then the categories
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(7)
        app.advance(1000)
        val left = hasScrollAction() and !hasScrollToIndexAction()
        val row = compose.onNode(hasText("金融/财会") and hasClickAction() and hasAnyAncestor(left)).fetchSemanticsNode().boundsInRoot
        assertEquals(compose.onNode(left).fetchSemanticsNode().boundsInRoot.top, row.top, 1f)
    }

    @Test
    fun majorScoreLinesFillTheFiltersAndEachPickRefillsTheTable() {
        signIn()
        app.launch(SplashActivity::class.java)
        tap("找大学")
        tap("北京大学")
        tap("专业分数线")
        // 北京, the latest year, 综合, 本科批 and the first group (01) are chosen
        app.waitForText("汉语言文学")
        assertTrue(listOf("北京", "2025", "综合", "本科批", "专业组02").all { it in app.screenTexts() })
        // the filters sit below the fold of the school page: they are clicked through their semantics
        click("专业组02")
        app.waitForText("软件工程")
        assertTrue("汉语言文学" !in app.screenTexts() && "物理+化学" in app.screenTexts())
        click("2025")
        click("2023")
        // a new year starts again from the first group
        app.waitForText("汉语言文学")
        assertTrue("2023" in app.screenTexts() && "2025" !in app.screenTexts())
    }

    @Test
    fun majorOverviewShowsWhereGraduatesWork() {
        app.launch(SplashActivity::class.java)
        tap("查专业")
        tap("请输入专业名称...")
        typeInTheSearch("计算机")
        tap("计算机科学与技术")
        app.waitForText("就业占比")
        assertTrue("软件开发工程师" in app.screenTexts() && app.screenTexts().none { it.startsWith("jobList(") })
    }
}
