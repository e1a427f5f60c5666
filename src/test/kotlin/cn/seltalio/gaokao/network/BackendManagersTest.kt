package cn.seltalio.gaokao.network

import cn.seltalio.gaokao.AI.AIStreamEvent
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026SpecialItem
import cn.seltalio.gaokao.testing.TestBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own managers against the local backend, one area each, and the error path. */
class BackendManagersTest {
    private val server = TestBackend.server

    /** Logs a new user in by SMS and saves a 山东 物化生 score. */
    private fun login(score: String = "620"): String = runBlocking {
        val phone = TestBackend.newPhone()
        assertTrue(MemberManager.loginSms(phone).success)
        val token = MemberManager.loginWithCode("", null, phone, "android", null, null, "", server.smsCode(phone)!!, "test").result!!.token
        assertTrue(MemberManager.saveScoreNew(token, score, "", "山东", "", "1,3,4", "").success)
        token
    }

    @Test
    fun loginTakesOnlyTheSentCode() = runBlocking {
        val phone = TestBackend.newPhone()
        MemberManager.loginSms(phone)
        val sent = server.smsCode(phone)!!
        val wrong = MemberManager.loginWithCode("", null, phone, "android", null, null, "", if (sent == "123456") "654321" else "123456", "test")
        assertFalse(wrong.success)
        assertEquals("验证码错误", wrong.message)
        val token = MemberManager.loginWithCode("", null, phone, "android", null, null, "", sent, "test").result!!.token
        assertEquals(phone, MemberManager.getMemberInfo(token).result!!.phone)
        assertEquals(401, MemberManager.getMemberInfo("not-issued").code)
    }

    @Test
    fun savedScoreGetsItsRankFromTheScoreTable() = runBlocking {
        val token = login("600")
        val info = MemberManager.getMemberInfo(token).result!!
        val rank = ScoreRankManager.getRankNew("600", "37", "", "").result!!.rankNum
        assertEquals(rank, info.rankNum.toString())
        assertEquals("物理,化学,生物", info.userSubject)
    }

    @Test
    fun schoolSearchFiltersByProvinceAndType() = runBlocking {
        val list = SchoolManager.getScSearch("1", "50", null, "37", null, "综合类", null, null, null).result!!
        assertTrue(list.isNotEmpty())
        assertTrue(list.all { it.province == "山东" && it.type == "综合" })
        assertTrue(SchoolManager.getSchoolDetail("", list[0].id).result!!.content.content.contains(list[0].name))
    }

    @Test
    fun majorTreeAndDetail() = runBlocking {
        val tree = SpecialManager.getSpecialList2("1", "计算机").result!!
        val majors = tree.filterKeys { it.count { c -> c == '_' } == 2 }.values.flatten().map { it.name }
        assertTrue(majors.toString(), "计算机科学与技术" in majors && "汉语言文学" !in majors)
        assertEquals("计算机科学与技术", SpecialManager.getSpecialDetail("080901").result!!.name)
    }

    @Test
    fun higherScoreMatchesMoreSafeGroups() = runBlocking {
        fun counts(token: String) = runBlocking {
            val index = MatchSchool2026Manager.matchIndex(token, MatchIndexRequestBody()).result!!
            MatchSchool2026Manager.matchingCount(token, MatchingCount2026RequestBody(batch = index.batchName)).result!!
        }
        val low = counts(login("560")); val high = counts(login("660"))
        assertEquals(low.total, low.chong + low.wen + low.bao)
        assertTrue(high.bao > low.bao)
    }

    @Test
    fun volunteerTableIsSavedListedAndDeleted() = runBlocking {
        val token = login()
        val groups = RetrofitClient.matchSchool2026Service.matchingSchoolForSchoolFirst(token, MatchingSchoolRequestBody(pageSize = "3")).result!!
        val ids = groups.map { it.specials!!.first().id!! }
        val id = AspirationManager.saveAspiration2026(token, SaveAspiration2026RequestBody(name = "我的志愿表", specialIds = ids.map { SaveAspiration2026SpecialItem(it) })).result!!
        assertEquals("我的志愿表", AspirationManager.getAspirationList2026(token, 10, 1).result!!.single().name)
        assertEquals(groups.map { it.docId }, AspirationManager.getAspirationDetail2026(token, id).result!!.schoolScores!!.map { it.docId })
        assertTrue(AspirationManager.deleteAspiration2026(token, id).success)
        assertEquals("志愿表不存在", AspirationManager.getAspirationDetail2026(token, id).message)
    }

    @Test
    fun chatStreamsAnAnswerFromTheData() = runBlocking {
        val events = AIManager.sendMessageStream(login(), "山东大学怎么样").toList()
        val text = events.filterIsInstance<AIStreamEvent.Content>().joinToString("") { it.delta }
        assertTrue(text, text.contains("山东大学创建于1901年"))
        assertTrue(events.any { it is AIStreamEvent.Thinking && it.message.contains("山东大学") })
        assertEquals(AIStreamEvent.Done, events.last())
    }

    @Test
    fun secondReportNeedsVip() = runBlocking {
        val phone = TestBackend.newPhone()
        MemberManager.loginSms(phone)
        val token = MemberManager.loginWithCode("", null, phone, "android", null, null, "", server.smsCode(phone)!!, "test").result!!.token
        MemberManager.saveScoreNew(token, "620", "", "山东", "", "1,3,4", "")
        assertTrue(AIManager.createReport(token).success)
        assertEquals("请先升级会员", AIManager.createReport(token).message)
        server.grantVip(phone)
        assertTrue(AIManager.createReport(token).success)
    }
}
