// Part of the stand-in backend (for tests and the start command): accounts and per-user state kept in memory
// (logins and tokens, score and rank, subjects, batch, preferences, favourites, orders), and their endpoints:
// member/*, memberPreference/*, memberCard/list, orderMain/*, productInfo/oneToOneInfo, collect*.
// Orders stay unpaid: only a test's own BackendServer.grantVip makes anyone a VIP.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

val PROVINCE_CODES = linkedMapOf("北京" to "11", "天津" to "12", "河北" to "13", "山西" to "14", "内蒙古" to "15", "辽宁" to "21",
    "吉林" to "22", "黑龙江" to "23", "上海" to "31", "江苏" to "32", "浙江" to "33", "安徽" to "34", "福建" to "35", "江西" to "36",
    "山东" to "37", "河南" to "41", "湖北" to "42", "湖南" to "43", "广东" to "44", "广西" to "45", "海南" to "46", "重庆" to "50",
    "四川" to "51", "贵州" to "52", "云南" to "53", "西藏" to "54", "陕西" to "61", "甘肃" to "62", "青海" to "63", "宁夏" to "64", "新疆" to "65")
fun provinceName(s: String?): String = s.orEmpty().trim().let { v -> PROVINCE_CODES.entries.find { it.value == v }?.key ?: v.removeSuffix("省").removeSuffix("市") }

class Order(val id: String, val member: User, val name: String, val code: String, val amount: Int, val payType: String,
            val orderType: Int, val remark: String, val params: String) {
    val status = 1 // 待支付: nothing here ever pays an order
    val createTime = now()
}

class User(val id: String, val phone: String) {
    var nickname = if (phone.length >= 4) "考生${phone.takeLast(4)}" else "微信用户"
    val createTime = now()
    var updateTime = createTime
    var province = ""
    var first = ""      // 首选科目 code (1 物理, 2 历史, 3 文科, 4 理科) or name
    var second = ""     // the other subjects' codes (1 物理 2 历史 3 化学 4 生物 5 地理 6 政治 7 技术) or names
    var score: Int? = null
    var rank: Int? = null
    var scoreType = ""
    var batch = ""
    var vipType = 0
    var endVipDate = ""
    var pref: JsonObject? = null
    val collect = LinkedHashMap<String, String>()
    val tables = mutableListOf<Aspiration>()
    val reports = mutableListOf<Report>()
    val evaluations = mutableListOf<Evaluation>()

    fun prov(d: Data): Province? = d.province(province)
    /** 物理类/历史类, 综合 or 理科/文科, from the province's scheme and the first subject. */
    fun type(d: Data): String? {
        val p = prov(d) ?: return null
        val names = Data.subjectNames(first, Data.F_CODES) + Data.subjectNames(second)
        return when (p.mode) {
            "3+3" -> "综合"
            "文理" -> if ("文科" in names) "文科" else "理科"
            else -> if ("历史" in Data.subjectNames(first, Data.F_CODES) || ("历史" in names && "物理" !in names)) "历史类" else "物理类"
        }
    }
    fun subjects(): List<String> = (Data.subjectNames(first, Data.F_CODES) + Data.subjectNames(second)).distinct()
    fun subjectText() = subjects().joinToString(",")
    fun subjectShort(d: Data) = if (prov(d)?.mode == "文理") type(d).orEmpty() else subjects().joinToString("") { Data.SHORT[it] ?: it }
    /** The province, type, rank and score a computation needs, or a message saying what is missing. */
    fun need(d: Data): Triple<Province, String, Int> {
        val p = prov(d) ?: throw ApiError(500, if (province.isEmpty()) "请先填写高考成绩" else "暂未开通${province}的志愿数据")
        val r = rank ?: throw ApiError(500, "请先填写高考成绩")
        return Triple(p, type(d)!!, r)
    }
    fun batchOr(d: Data) = batch.ifEmpty { defaultBatch(d) }
    fun defaultBatch(d: Data): String {
        if (scoreType == "专科") return "专科批"
        val p = prov(d) ?: return "本科批"
        val line = d.line(p, d.latestYear, type(d)!!, "本科批") ?: return "本科批"
        return if ((score ?: line) >= line) "本科批" else "专科批"
    }
}

class Users(val srv: BackendServer) {
    private val byToken = HashMap<String, User>()
    private val all = mutableListOf<User>()
    val sentCodes = HashMap<String, Pair<String, Long>>()
    private val usedWxCodes = HashSet<String>()
    private val random = SecureRandom()
    var seq = 1000

    fun byToken(t: String?) = t?.let { byToken[it] }
    fun byPhone(phone: String) = all.find { it.phone == phone }
    fun create(phone: String) = User((++seq).toString(), phone).also { all += it }
    /** Deletes the account with all its tokens: the next login with its phone makes a new member. */
    fun delete(u: User) { all -= u; byToken.values.removeAll { it === u } }
    fun issue(u: User): String = UUID.randomUUID().toString().replace("-", "").also { byToken[it] = u }
    fun sendCode(phone: String): String {
        val code = (1000 + random.nextInt(9000)).toString() // the code screen has four boxes
        sentCodes[phone] = code to System.currentTimeMillis()
        // The code is only printed to standard output, and no text message is sent, though the
        // endpoint answers 验证码已发送.
        println("[sms] $phone: $code")
        return code
    }
    fun checkCode(phone: String, code: String) {
        val sent = sentCodes[phone] ?: throw ApiError(500, "请先获取验证码")
        if (System.currentTimeMillis() - sent.second > 5 * 60_000) throw ApiError(500, "验证码已过期，请重新获取")
        if (code.trim() != sent.first) throw ApiError(500, "验证码错误")
        sentCodes.remove(phone)
    }
    /**
     * Any non-blank code not used before is accepted, and nothing is exchanged with WeChat's
     * code-to-session service.
     */
    fun wxCode(code: String) { if (code.isBlank() || !usedWxCodes.add(code)) throw ApiError(500, "微信授权失败，请重新授权") }
}

fun registerUsers(s: BackendServer) {
    val d = s.data
    val us = s.users
    fun memberInfo(r: Req, u: User): Map<String, Any?> {
        val t = u.type(d)
        return obj("count" to u.tables.size, "avatar" to r.origin + "/static/avatar/${u.id}.png", "code" to "M${u.id}",
            "endVipDate" to u.endVipDate, "id" to u.id, "nickname" to u.nickname, "phone" to u.phone, "vipType" to u.vipType, "memberStatus" to u.vipType,
            "createTime" to u.createTime, "firstSubject" to (mapOf("物理类" to 1, "历史类" to 2, "文科" to 3, "理科" to 4)[t] ?: 0),
            "memberId" to u.id, "province" to (PROVINCE_CODES[u.province] ?: u.province), "rankNum" to u.rank, "score" to u.score,
            "secondSubject" to u.second, "updateTime" to u.updateTime, "userSubject" to u.subjectText(), "userProvince" to u.province.ifEmpty { null },
            "batchName" to u.batchOr(d), "aspirationType" to (if (u.batchOr(d) == "专科批") 2 else 1), "memberCode" to "M${u.id}",
            "scoreType" to u.scoreType, "selectedSubject" to u.subjectShort(d), "subjectType" to (t ?: ""), "dateTime" to d.updated)
    }

    s.route("POST", "member/sms") { r ->
        val phone = r.p("mobile")
        if (!Regex("1\\d{10}").matches(phone)) throw ApiError(500, "请输入正确的手机号")
        us.sendCode(phone); "验证码已发送"
    }
    s.route("POST", "member/wxLogin") { r ->
        val phone = r.p("phone")
        us.checkCode(phone, r.p("smsCode"))
        val u = us.byPhone(phone) ?: us.create(phone)
        obj("token" to us.issue(u))
    }
    s.route("POST", "member/wxCodeLogin") { r ->
        val code = r.p("jsCode")
        us.wxCode(code)
        val u = us.create("").apply { nickname = r.p("nickname").ifEmpty { "微信用户" } }
        obj("token" to us.issue(u))
    }
    s.route("POST", "member/loginByToken") { r ->
        // The operator one-key token is only accepted when this server issued it; the SDK stand-in never holds one.
        val u = us.byToken(r.p("token")) ?: throw ApiError(500, "本机号码认证失败，请使用验证码登录")
        obj("token" to us.issue(u), "channel" to r.p("channelCode"))
    }
    s.route("GET", "member/infoRed") { r -> memberInfo(r, r.user) }
    s.route("GET", "member/delMemberInfo") { r -> us.delete(r.user); "已删除" }
    s.route("GET", "member/scoreNew") { r ->
        val u = r.user
        obj("dateTime" to d.updated, "scoreNew" to (u.score?.toString() ?: ""), "secondSubject" to u.second, "count" to u.tables.size,
            "updateTime" to u.updateTime, "firstSubject" to (u.first.toIntOrNull() ?: 0), "score" to (u.score ?: 0), "province" to u.province,
            "rankNum" to (u.rank ?: 0), "subjectNew" to u.subjectText(), "isScore" to (if (u.score != null) 1 else 0),
            "bkNum" to u.tables.count { it.batch == "本科批" }, "zkNum" to u.tables.count { it.batch == "专科批" }, "scoreType" to u.scoreType)
    }
    s.route("POST", "member/saveScoreNew") { r ->
        val u = r.user
        val prov = provinceName(r.p("province")).ifEmpty { u.province }
        if (prov.isEmpty()) throw ApiError(500, "请选择省份")
        u.province = prov
        if (r.body.has("firstSubject")) u.first = r.p("firstSubject")
        if (r.body.has("secondSubject")) u.second = r.p("secondSubject")
        if (r.body.has("scoreType")) u.scoreType = r.p("scoreType")
        val score = r.p("score").toDoubleOrNull()?.toInt()
        if (score != null) {
            if (score !in 0..750) throw ApiError(500, "分数应在0-750之间")
            u.score = score
            val p = u.prov(d)
            u.rank = r.p("rankNum").toIntOrNull()?.takeIf { it > 0 } ?: p?.let { d.rankOf(it, u.type(d)!!, score) }
        }
        u.batch = u.defaultBatch(d)
        u.updateTime = now()
        "保存成功"
    }
    s.route("GET", "member/index") { r ->
        val u = r.user
        val p = u.prov(d)
        val total = p?.let { d.table(it, d.latestYear, u.type(d)!!)?.total }
        val beat = if (total != null && u.rank != null) "${(100.0 * (total - u.rank!!) / total).toInt().coerceIn(0, 99)}%" else ""
        obj("id" to u.id, "score" to (u.score ?: 0), "rankNum" to (u.rank ?: 0), "province" to u.province, "subject" to u.subjectShort(d),
            "batchName" to u.batchOr(d), "rate" to beat, "num" to u.tables.size.toString())
    }

    // 偏好: the options offered, and the user's saved choice (a batch name alone updates the current batch)
    s.route("GET", "memberPreference/config") { r ->
        r.user
        val level = if (r.p("batchName").contains("专科")) "专科" else "本科"
        obj("careers" to d.careers.map { obj("id" to it.code, "name" to it.name) },
            "majors" to d.majors.filter { it.level == level }.map { obj("id" to it.code, "name" to it.name) })
    }
    fun savePref(r: Req): String {
        val u = r.user
        val p = u.pref ?: JsonObject().also { it.addProperty("id", "P${u.id}") }
        r.body.entrySet().forEach { (k, v) -> if (k != "id") p.add(k, v) }
        u.pref = p
        r.p("batchName").takeIf { it.isNotEmpty() }?.let { u.batch = it }
        return p.get("id").asString
    }
    s.route("POST", "memberPreference/add") { r -> savePref(r) }
    s.route("POST", "memberPreference/update") { r -> savePref(r) }
    s.route("GET", "memberPreference/query") { r -> r.user.pref ?: JsonObject() }

    // 会员卡与订单 (orders stay 待支付)
    s.route("GET", "memberCard/list") { _ -> d.vipCards.map { obj("id" to it.id, "name" to it.name, "label" to it.label, "gaokaoName" to it.gaokaoName,
        "price" to it.price, "resPrice" to it.resPrice, "endDate" to it.endDate) } }
    s.route("GET", "productInfo/oneToOneInfo") { _ -> d.oneToOne.let { obj("resPrice" to it.resPrice, "price" to it.price, "endDate" to it.endDate, "name" to it.name, "dateTime" to d.updated) } }
    fun payParams(o: Order): Map<String, Any?> {
        val nonce = UUID.randomUUID().toString().replace("-", "").take(16)
        val ts = (System.currentTimeMillis() / 1000).toString()
        // The sign is the hex of a Java string hash over code, nonce and time, not a WeChat Pay or
        // Alipay signature, and appid and partnerid are fixed, so no real payment service would
        // accept these parameters.
        val sign = Integer.toHexString((o.code + nonce + ts).hashCode()).uppercase()
        return obj("appid" to "wx_stub_app", "noncestr" to nonce, "package" to "Sign=WXPay", "partnerid" to "1900000000",
            "prepayid" to "wx${o.code}", "sign" to sign, "timestamp" to ts,
            "responseBody" to "app_id=stub&method=alipay.trade.app.pay&out_trade_no=${o.code}&total_amount=${o.amount}&subject=${o.name}&sign=$sign",
            "orderMain" to orderJson(o))
    }
    fun newOrder(u: User, name: String, amount: Int, payType: String, type: Int, remark: String, params: String): Order {
        val code = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + (++us.seq)
        return Order(code, u, name, code, amount, payType, type, remark, params).also { s.orders += it }
    }
    s.route("POST", "orderMain/createMemberCardOrder") { r ->
        val u = r.user
        val card = d.vipCards.find { it.id == r.p("id") } ?: throw ApiError(500, "会员卡不存在")
        val pay = r.p("payType").ifEmpty { "wxpay" }
        payParams(newOrder(u, card.name, card.price.toInt(), pay, 1, "", card.id))
    }
    s.route("POST", "orderMain/createOneToOneOrder") { r ->
        val u = r.user
        if (r.p("name").isEmpty() || r.p("phone").isEmpty()) throw ApiError(500, "请填写姓名和手机号")
        val remark = obj("name" to r.p("name"), "phone" to r.p("phone"), "province" to r.p("province"), "payType" to r.p("payType"))
        payParams(newOrder(u, d.oneToOne.name, d.oneToOne.price, r.p("payType"), 8, com.google.gson.Gson().toJson(remark), ""))
    }
    s.route("GET", "orderMain/list") { r ->
        val u = r.user
        val st = r.list("orderStatus").mapNotNull { it.toIntOrNull() }
        val type = r.p("orderType").toIntOrNull()
        s.orders.filter { it.member == u && (st.isEmpty() || it.status in st) && (type == null || it.orderType == type) }
            .reversed().page(r.int("pageNo", 1), r.int("pageSize", 10)).map { orderJson(it) }
    }

    // 收藏 (a toggle)
    s.route("POST", "collect") { r ->
        val u = r.user
        val sc = d.school(r.p("schoolId")) ?: throw ApiError(500, "院校不存在")
        if (u.collect.remove(sc.id) == null) { u.collect[sc.id] = now(); "收藏成功" } else "已取消收藏"
    }
    s.route("GET", "collect/getOne") { r -> r.user.collect.containsKey(d.school(r.p("id"))?.id) }
    s.route("GET", "collect/list") { r ->
        r.user.collect.entries.reversed().mapNotNull { (id, t) -> d.school(id)?.let { sc ->
            obj("id" to sc.id.toInt(), "name" to sc.name, "badge_url" to r.origin + sc.badge, "province" to sc.province, "city" to sc.city,
                "type" to sc.type, "code" to sc.code, "level_label" to sc.levelLabel, "batch_name" to sc.level, "belong" to sc.belong,
                "nature" to sc.nature, "is_major" to 0, "status" to 1, "sort" to sc.rank, "create_time" to t) } }
    }
    s.route("GET", "index/getCollectSchool") { r ->
        r.user.collect.entries.reversed().mapNotNull { (id, t) -> d.school(id)?.let { sc ->
            obj("id" to sc.id, "jzId" to sc.id, "name" to "${sc.name}${d.planYear}年招生章程", "schoolId" to sc.id,
                "content" to "${sc.name}${d.planYear}年本科招生章程：${sc.intro}", "createTime" to t) } }
            .page(r.int("pageNum", 1), r.int("pageSize", 10))
    }
}

fun orderJson(o: Order) = obj("id" to o.id, "memberId" to o.member.id, "orderName" to o.name, "orderCode" to o.code,
    "thirdOrderCode" to "", "amount" to o.amount, "payAmount" to o.amount, "discountPrice" to 0, "payType" to o.payType, "payTime" to "",
    "busType" to 1, "orderType" to o.orderType, "channel" to "android", "status" to o.status, "commentStatus" to 0,
    "operationRemark" to "", "solveTime" to "", "appId" to "android", "orderRemark" to o.remark, "remark" to "", "delFlag" to 0,
    "createBy" to o.member.id, "createTime" to o.createTime, "updateBy" to "", "updateTime" to o.createTime, "params" to o.params,
    "memberCode" to "M${o.member.id}", "memberCreateTime" to o.member.createTime, "examinationUrl" to "", "startTime" to "", "endTime" to "")
