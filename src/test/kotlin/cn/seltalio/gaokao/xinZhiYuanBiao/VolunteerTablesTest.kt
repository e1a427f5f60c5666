package cn.seltalio.gaokao.xinZhiYuanBiao

import android.app.Application
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Handler
import backend.Matcher
import backend.ctxOf
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026SpecialItem
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Volunteer tables (list, group detail, rename, edit sheet, export by mail, AI diagnosis gate, the
 * add-volunteer hint), the admission and major analyses with their streamed strategies, and the
 * evaluation report, each from the app's start against the local backend.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class VolunteerTablesTest {
    @get:Rule
    val app = AppDriver()
    private val compose get() = app.compose
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val server get() = TestBackend.server
    private lateinit var phone: String
    private lateinit var token: String

    /** A Beijing member with a score, signed in. */
    @Before
    fun member() {
        AuthRepository(context).acceptPrivacyAgreement()
        phone = TestBackend.newPhone()
        token = server.users.issue(server.users.create(phone))
        runBlocking { MemberManager.saveScoreNew(token, "600", "5000", "11", "", "1,3,4", "本科") }
        AuthRepository(context).saveToken(token)
    }

    /** Saves a group table of the member's first [groups] matching groups, two majors each; returns its id. */
    private fun table(groups: Int = 3, name: String = "测试志愿表"): String = runBlocking {
        val d = server.data
        val picked = Matcher(d, ctxOf(d, server.users.byPhone(phone)!!)).groups().take(groups)
        val ids = picked.flatMap { it.plans.take(2) }.map { SaveAspiration2026SpecialItem(it.id) }
        AspirationManager.saveAspiration2026(token, SaveAspiration2026RequestBody(name = name, specialIds = ids, batchName = "本科批")).result!!
    }

    /** The table's groups (专业组 ids) in their saved order. */
    private fun groups(tableId: String) =
        server.users.byPhone(phone)!!.tables.first { it.id == tableId }.specials.map { server.data.plan(it.first)!!.groupId }.distinct()

    /** Clicks what shows [text] (its click action, so an overlay or the screen's edge does not get in the way). */
    private fun tap(text: String) {
        app.waitForText(text, substring = false)
        val clickable = compose.onAllNodes(hasText(text) and hasClickAction())
        if (clickable.fetchSemanticsNodes().isNotEmpty()) {
            clickable.onFirst().performSemanticsAction(SemanticsActions.OnClick)
        } else {
            compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().performClick()
        }
        app.advance(500)
    }

    /** The analysis icon [index] on the group page: the group's, then its majors' (once the page has loaded its groups). */
    private fun tapAnalysisIcon(index: Int) {
        val icons = compose.onAllNodes(hasContentDescription("录取分析") and hasClickAction())
        app.waitUntil("the groups' analysis icons") { icons.fetchSemanticsNodes().size > index }
        icons[index].performSemanticsAction(SemanticsActions.OnClick)
        app.advance(500)
    }

    /** The strategies the analysis pages have cached (in [prefs]), which they save once the stream ends. */
    private fun cached(prefs: String) = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).all

    /** Types into the open dialog's text field, or else the screen's last one. */
    private fun type(text: String) {
        val inDialog = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))
        val field = if (inDialog.fetchSemanticsNodes().isNotEmpty()) inDialog.onFirst() else compose.onAllNodes(hasSetTextAction()).onLast()
        field.performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
    }

    /** From the start: the mine tab, its 我的志愿表 list, the table's card. */
    private fun openTable(name: String = "测试志愿表") {
        app.launch(MainActivity::class.java)
        tap("我的")
        tap("查看全部")
        tap(name)
        app.waitForText("已填志愿")
    }

    @Test
    fun tableFromTheMineTabOpensItsGroupDetail() {
        val id = table()
        openTable()
        val group = server.data.group(groups(id).first())!!
        app.waitForText(group.school.name)
        // the group's majors the table does not hold count among the group's too
        app.waitForText("已填专业2个/组内专业${group.plans.size}个")
    }

    /** A 专科 table lists majors: its card opens the major detail, whose search keeps only the matching rows. */
    @Test
    fun majorTableOpensItsDetailAndSearches() {
        val d = server.data
        val plan = Matcher(d, ctxOf(d, server.users.byPhone(phone)!!, batch = "专科批")).groups().first().first
        runBlocking {
            AspirationManager.saveAspiration2026(token, SaveAspiration2026RequestBody(name = "专科表", specialIds = listOf(SaveAspiration2026SpecialItem(plan.id)), batchName = "专科批"))
        }
        openTable("专科表")
        app.waitForText(plan.major.name)
        type("无此院校")
        app.waitUntil("the row filtered out") { app.screenTexts().none { plan.major.name in it } }
        type(plan.school.name)
        app.waitForText(plan.major.name)
    }

    @Test
    fun deletingATableAsksFirst() {
        table()
        app.launch(MainActivity::class.java)
        tap("我的")
        tap("查看全部")
        tap("删除")
        tap("确定")
        app.waitForText("暂无志愿表")
        assertTrue(server.users.byPhone(phone)!!.tables.isEmpty())
    }

    /** The rename saves the table with all its majors (the dialog opens on the current name). */
    @Test
    fun renameKeepsTheTablesMajors() {
        val id = table(name = "冲刺表")
        val majors = server.users.byPhone(phone)!!.tables.first { it.id == id }.specials.map { it.first }
        openTable("冲刺表")
        tap("冲刺表")
        app.waitForText("重命名志愿表")
        tap("保存")
        app.waitForToast("保存成功")
        assertEquals(majors, server.users.byPhone(phone)!!.tables.first { it.id == id }.specials.map { it.first })
    }

    @Test
    fun editSheetRemovesAGroupAndSavesTheRestInOrder() {
        val id = table()
        val before = groups(id)
        openTable()
        tap("编辑志愿表")
        app.waitForText("长按拖动可调整志愿顺序")
        tap("删除")
        tap("保存")
        app.waitForToast("保存成功")
        assertEquals(before.drop(1), groups(id))
    }

    @Test
    fun editSheetReordersByDraggingAndSaves() {
        val id = table()
        val before = groups(id)
        openTable()
        tap("编辑志愿表")
        app.waitForText("长按拖动可调整志愿顺序")
        val handles = compose.onAllNodesWithContentDescription("拖动", useUnmergedTree = true)
        val rowHeight = handles[1].fetchSemanticsNode().boundsInRoot.top - handles[0].fetchSemanticsNode().boundsInRoot.top
        // a long press on the first group's handle, then down past the second group
        handles[0].performTouchInput {
            down(center)
            advanceEventTime(1_000)
            moveBy(Offset(0f, rowHeight / 2))
            advanceEventTime(100)
            moveBy(Offset(0f, rowHeight / 2 + 10f))
            // the move runs in a coroutine of the list: let it run before the finger lifts
            advanceEventTime(100)
            up()
        }
        app.advance(500)
        tap("保存")
        app.waitForToast("保存成功")
        assertEquals(listOf(before[1], before[0]) + before.drop(2), groups(id))
    }

    /** The table's name is a segment of the mail page's route: a name with a slash still opens it, from the detail. */
    @Test
    fun mailOfATableNamedWithASlashOpensFromTheDetail() {
        table(name = "冲刺/稳妥")
        openTable("冲刺/稳妥")
        tap("导出志愿表")
        tap("发送至邮箱")
        app.waitForText("立即发送")
        assertTrue("冲刺/稳妥" in app.screenTexts())
    }

    /** A table name with a slash opens the mail page from the list's 导出 action too. */
    @Test
    fun mailOfATableNamedWithASlashOpensFromTheList() {
        table(name = "冲刺/稳妥")
        app.launch(MainActivity::class.java)
        tap("我的")
        tap("查看全部")
        tap("导出")
        tap("发送至邮箱")
        app.waitForText("立即发送")
        assertTrue("冲刺/稳妥" in app.screenTexts())
    }

    /** A card of the group detail's search results opens that group's admission analysis. */
    @Test
    fun searchResultCardOpensTheGroupsAnalysis() {
        val id = table()
        openTable()
        val group = server.data.group(groups(id).first())!!
        type(group.school.name)
        app.advance(300)
        val card = compose.onAllNodes(hasText(group.school.name, substring = true) and hasClickAction() and !hasSetTextAction())
        app.waitUntil("the search result card") { card.fetchSemanticsNodes().isNotEmpty() }
        card.onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.advance(500)
        app.waitForText("录取分析 · 专业组")
    }

    @Test
    fun aiDiagnosisOfANonVipOpensTheVipPurchase() {
        table()
        openTable()
        tap("立即诊断")
        // the gate lands on the VIP page's plans (its pay sheet opens from its own buy button)
        app.waitForText("状元卡会员")
    }

    /** A VIP's diagnosis whose report fails: the card's 重新生成 creates the table's evaluation report again, and that one shows. */
    @Test
    fun failedDiagnosisRegeneratesTheTablesEvaluationReport() {
        table()
        server.grantVip(phone)
        // the member's first evaluation report fails
        lateinit var status: Handler
        status = server.route("GET", "ai/report/evaluationReport/getStatus") { r ->
            @Suppress("UNCHECKED_CAST")
            (status(r) as MutableMap<String, Any?>).apply { if (this["count"] == 1) this["status"] = 3 }
        }!!
        try {
            openTable()
            tap("立即诊断")
            app.waitForText("评估报告生成失败", timeoutMs = 30_000)
            tap("重新生成")
            app.waitForText("测试志愿表评估报告", timeoutMs = 30_000)
        } finally {
            server.route("GET", "ai/report/evaluationReport/getStatus", status)
        }
        assertEquals(2, server.users.byPhone(phone)!!.evaluations.size)
    }

    @Test
    fun mailRefusesAWrongAddress() {
        table()
        openTable()
        tap("导出志愿表")
        tap("发送至邮箱")
        app.waitForText("立即发送")
        type("not-an-address")
        app.advance(300)
        tap("立即发送")
        assertEquals("邮箱格式有错误，请核对后修改", ShadowToast.getTextOfLatestToast())
        assertTrue(server.mails.isEmpty())
    }

    /** A table deleted meanwhile (on another device): the server refuses the mail, and no 发送中 sheet says otherwise. */
    @Test
    fun mailOfADeletedTableShowsTheRefusal() {
        val id = table()
        openTable()
        tap("导出志愿表")
        tap("发送至邮箱")
        app.waitForText("立即发送")
        runBlocking { AspirationManager.deleteAspiration2026(token, id) }
        type("me@example.com")
        app.advance(300)
        tap("立即发送")
        app.waitForToast("志愿表不存在")
        assertTrue(app.screenTexts().none { "文件正在发送中" in it })
    }

    @Test
    fun addVolunteerHintOnceThenMockFilling() {
        table()
        openTable()
        tap("添加志愿")
        tap("去添加")
        assertTrue(AuthRepository(context).isAddVolunteerHintShown)
        app.waitForText("院校优先")
    }

    @Test
    fun schoolAnalysisStreamsTheStrategyAndCachesIt() {
        val id = table()
        openTable()
        tapAnalysisIcon(0)
        app.waitForText("录取分析 · 专业组")
        tap("生成核心填报策略")
        // the streamed lines "title：text" as titled sections, the last one too
        app.waitForText("报考建议", substring = false)
        app.waitUntil("the strategy cached") { cached("analysis_cache_prefs").any { (k, v) -> k.endsWith("_${id}_1") && v.toString().contains("院校概况：") } }
        // opened again, the page shows the cached strategy without asking for it
        app.scenarios.last().onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        app.advance(500)
        tapAnalysisIcon(0)
        app.waitForText("院校概况", substring = false)
        assertTrue("生成核心填报策略" !in app.screenTexts())
        tap("查看专业")
        // the sheet of the group's majors
        app.waitForText("选科要求")
        app.waitForText(server.data.plan(server.users.byPhone(phone)!!.tables.first().specials.first().first)!!.major.name)
    }

    @Test
    fun majorAnalysisStreamsItsStrategy() {
        val id = table()
        val firstMajor = server.data.plan(server.users.byPhone(phone)!!.tables.first { it.id == id }.specials.first().first)!!
        openTable()
        // the major rows' analysis icons follow the group's
        tapAnalysisIcon(1)
        app.waitForText("AI专业分析")
        app.waitForText(firstMajor.major.name)
        tap("生成核心填报策略")
        app.waitForText("专业志愿位置建议", substring = false)
        app.waitUntil("the strategy cached") { cached("major_detail_cache_prefs").values.any { it.toString().contains("专业定位：") } }
    }

    @Test
    fun evaluationReportShowsItsSections() {
        val id = table()
        runBlocking {
            val reportId = AIManager.createEvaluationReport(token, id).result!!
            repeat(2) { AIManager.getEvaluationReportStatus(token, reportId) }
        }
        openTable()
        tap("诊断报告")
        listOf("志愿总览", "详细解读", "调整建议", "风险提示").forEach { app.waitForText(it) }
    }
}
