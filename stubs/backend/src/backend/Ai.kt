// Part of the stand-in backend (for tests and the start command): a plain stand-in for the AI model. Every text is
// put together from the request, the user's score, rank, province and preferences, and the data (matching schools
// and majors, lines, careers) — no canned replies. Endpoints: ai/chat/*, ai/report/*, ai/business/*, and the SSE
// streams ai/chat/stream/flux, ai/business/major/analysis/stream, ai/business/college/analysis/stream and
// ai/business/major-group/analysis/stream.
//
// SSE wire format (all four streams; the two on the api host read only the data: lines). Each event is
//     id:<n>\nevent:<name>\ndata:{"finish":<bool>,"content":"<text>"}\n\n
// where <text> holds no double quote and a line break is the two characters \n. The stream ends with an event whose
// finish is true (content ""), then the server closes it. Event names of ai/chat/stream/flux, for
// AIManager.sendMessageStream (AIStreamEvent):
//     thinking  content "<status>|<message>", status "running" or "done"   -> Thinking(status, message)
//     think     content "<status>|<message>" (a summary shown to the user)  -> ThinkingTag(status, message)
//     report    content "<report type>", e.g. "志愿填报报告"                -> ReportTag(reportType)
//     message   content "<piece of the answer>"                            -> Content(delta); finish=true -> Done
//     error     content "<message>", finish true                           -> Error(message)
// Thinking events come first, then think, then messages, then report (only when the user asks for a report or plan).
// The analysis streams send only message events: lines "<title>：<text>", each ended by a line break.
package backend

import kotlin.math.roundToInt

class Report(val id: String, val member: User, val ctx: Ctx, val pref: com.google.gson.JsonObject?) {
    val createTime = now()
    val created = System.currentTimeMillis()
    var polls = 0
    /** 1 running, 2 done: done a few seconds after creation, or on the poll after the first. */
    fun status() = if (System.currentTimeMillis() - created >= 3000 || polls >= 2) 2 else 1
}
class Evaluation(val id: String, val aspirationId: String, val name: String, val batch: String, val ctx: Ctx, val rates: List<Int>, val max: Int,
                 val provinces: List<String>) {
    val createTime = now()
    val created = System.currentTimeMillis()
    var polls = 0
    fun status() = if (System.currentTimeMillis() - created >= 3000 || polls >= 2) 2 else 1
    val chong get() = rates.count { Data.rateKey(it) == "chong" }
    val wen get() = rates.count { Data.rateKey(it) == "wen" }
    val bao get() = rates.count { Data.rateKey(it) == "bao" }
    val structureRisk get() = if (rates.isEmpty() || bao * 5 < rates.size) "高" else if (bao * 3 < rates.size) "中" else "低"
    val qualityRisk get() = rates.average().let { if (rates.isEmpty() || it < 35) "高" else if (it < 60) "中" else "低" }
    val concentrationRisk get() = (provinces.groupingBy { it }.eachCount().values.maxOrNull() ?: 0).let { if (provinces.isNotEmpty() && it * 10 > provinces.size * 7) "高" else if (it * 2 > provinces.size) "中" else "低" }
    val riskLevel get() = listOf(structureRisk, qualityRisk, concentrationRisk).let { l -> if ("高" in l) "高风险" else if ("中" in l) "中风险" else "低风险" }
    val summary get() = "志愿表共填${rates.size}/${max}个志愿（冲${chong}、稳${wen}、保${bao}），整体为$riskLevel" +
        (if (structureRisk == "高") "，保底志愿偏少，有滑档风险" else "") + "。"
    fun conclusions() = listOfNotNull(
        if (rates.size < max / 2) "志愿数量${rates.size}个，不到可填数量的一半，建议补充" else null,
        "结构风险${structureRisk}：保底志愿${bao}个，占${if (rates.isEmpty()) 0 else bao * 100 / rates.size}%",
        "质量风险${qualityRisk}：平均录取概率${if (rates.isEmpty()) 0 else rates.average().roundToInt()}%",
        "集中度风险${concentrationRisk}：院校分布在${provinces.distinct().size}个省份")
}

/** SSE events in the format described at the top of this file. */
class SseOut {
    val events = mutableListOf<String>()
    private fun esc(t: String) = t.replace("\"", "”").replace("\\", "＼").replace("\r", "").replace("\n", "\\n")
    fun ev(name: String, content: String, finish: Boolean = false) {
        events += "id:${events.size + 1}\nevent:$name\ndata:{\"finish\":$finish,\"content\":\"${esc(content)}\"}\n\n"
    }
    fun text(t: String) = t.chunked(12).forEach { ev("message", it) }
    fun done(): Sse { ev("message", "", true); return Sse(events) }
}

fun registerAi(s: BackendServer) {
    val d = s.data
    val seq = intArrayOf(0)
    fun id(prefix: String) = "$prefix${System.currentTimeMillis() % 100000000}${++seq[0]}"
    /** A saved preference's choices by name; the 不限… choice is no preference. */
    fun pref(o: com.google.gson.JsonObject?, k: String): List<String> = o?.get(k)?.let { e ->
        when { e.isJsonArray -> e.asJsonArray.mapNotNull { x -> if (x.isJsonObject) x.asJsonObject.get("name")?.asString else x.asString }; e.isJsonNull -> emptyList()
            else -> e.asString.split(",", "、") }.filter { it.isNotBlank() && !it.startsWith("不限") } } ?: emptyList()
    /** Whether a school lies where a 地域 choice (本省, a city class, a province or city) points. */
    fun inRegion(sc: School, want: String, c: Ctx) = when (want) {
        "本省" -> sc.province == c.p.name
        in CITY_CLASSES -> sc.city in CITY_CLASSES[want]!!
        else -> sc.province.contains(want) || sc.city.contains(want)
    }
    fun offers(g: Group, majors: List<String>) = majors.any { n -> g.plans.any { it.major.name.contains(n) || it.major.sub.contains(n) } }
    fun trial(u: User, used: Int) { if (u.vipType != 2 && used >= 1) throw ApiError(500, "请先升级会员") }

    /** The groups a plan would hold for these saved preferences: the best 冲, 稳 and 保 groups, preferred regions and majors first. */
    fun plan(pf: com.google.gson.JsonObject?, c: Ctx, max: Int = 30): List<Pair<Group, Int>> {
        val m = Matcher(d, c)
        val cities = pref(pf, "cityReq") + pref(pf, "cityMore"); val majors = pref(pf, "majorReq")
        val all = m.groups().map { it to m.rate(it.hist) }.filter { it.second > 1 }
        fun score(g: Group) = (if (cities.any { inRegion(g.school, it, c) }) 0 else 1) + (if (offers(g, majors)) 0 else 1)
        fun pick(key: String, n: Int) = all.filter { Data.rateKey(it.second) == key }.sortedWith(compareBy<Pair<Group, Int>> { score(it.first) }.thenBy { it.second }).take(n)
        return (pick("chong", max / 5) + pick("wen", max * 2 / 5) + pick("bao", max * 2 / 5)).sortedBy { it.second }
    }
    fun schoolList(l: List<Pair<Group, Int>>) = l.joinToString("、") { "${it.first.school.name}（${it.second}%）" }

    // ---- 对话
    s.route("GET", "ai/chat/getQuestion") { r ->
        val u = r.userOrNull; val p = u?.prov(d) ?: d.provinces[0]; val t = u?.type(d) ?: p.types[0]
        val sc = u?.score ?: d.line(p, d.latestYear, t, "本科批")!! + 80
        val hot = d.majors.sortedByDescending { it.hot }
        listOf("${p.name}${t}${sc}分能上哪些大学？", "${sc}分在${p.name}大概多少位次？", "${hot[0].name}专业就业前景怎么样？",
            "${d.schools.filter { it.rank > 0 }.minByOrNull { it.rank }!!.name}在${p.name}的录取分数是多少？", "${p.name}${d.latestYear}年本科批分数线是多少？",
            "${hot[1].name}和${hot[2].name}哪个更好？", "帮我生成一份志愿填报报告")
    }
    s.route("GET", "ai/chat/stream/flux") { r ->
        val out = SseOut()
        val u = r.userOrNull ?: run { out.ev("error", if (r.token == null) "请先登录" else "登录已过期，请重新登录", true); return@route Sse(out.events) }
        val msg = r.p("message")
        if (msg.isBlank()) { out.ev("error", "请输入问题", true); return@route Sse(out.events) }
        val schools = d.schools.filter { msg.contains(it.name) || (it.name.length > 4 && msg.contains(it.name.take(4))) }
        val named = d.province(Regex(PROVINCE_CODES.keys.joinToString("|")).find(schools.fold(msg) { m, sc -> m.replace(sc.name, "") })?.value)
        val p = named ?: u.prov(d)
        val t = if (p != null && p == u.prov(d)) u.type(d)!! else p?.types?.let { ts -> ts.find { msg.contains(it.take(2)) } ?: ts[0] }
        val scoreInMsg = Regex("(\\d{3})\\s*分").find(msg)?.groupValues?.get(1)?.toInt()
        val score = scoreInMsg ?: u.score
        val rank = if (p != null && t != null && score != null) (if (scoreInMsg == null && p == u.prov(d)) u.rank else null) ?: d.rankOf(p, t, score) else null
        out.ev("thinking", "running|理解问题：$msg")
        if (p != null && score != null) out.ev("thinking", "running|读取成绩：${p.name} ${t} ${score}分" + (rank?.let { "，位次约${it}名" } ?: ""))
        val majors = d.majors.filter { msg.contains(it.name) }
        val careers = d.careers.filter { msg.contains(it.name) }
        val sb = StringBuilder()
        when {
            schools.isNotEmpty() -> for (sc in schools) {
                out.ev("thinking", "running|查询院校：${sc.name}")
                sb.append("${sc.intro}\n")
                if (p != null && t != null) {
                    val gs = d.groups.filter { it.school == sc && it.first.province == p && it.first.type == t }
                    if (gs.isEmpty()) sb.append("${sc.name}近年在${p.name}${t}没有招生计划。\n")
                    for (g in gs) { val h = g.hist.maxByOrNull { it.year }!!
                        sb.append("${p.name}${t}专业组${g.code}（${g.first.xk}）：${h.year}年最低${h.min}分、位次${h.rank}，${d.planYear}年计划${g.plan}人")
                        if (rank != null) { val rt = Data.rate(rank, d.predictRank(p, t, g.hist)); sb.append("，按你的位次录取概率约${rt}%（${Data.rateType(rt)}）") }
                        sb.append("。\n") }
                }
            }
            majors.isNotEmpty() -> for (m in majors) {
                out.ev("thinking", "running|查询专业：${m.name}")
                val cs = m.careerCodes.mapNotNull { d.career(it) }
                val where = d.plans.filter { it.major == m && (p == null || it.province == p) }.map { it.school }.distinct().sortedBy { it.rank.takeIf { x -> x > 0 } ?: 999 }
                sb.append("${m.name}（${m.category}·${m.sub}，${m.limitYear}）：${m.desc}。主要课程有${m.courses.replace(",", "、")}。")
                sb.append("毕业5年平均月薪约${m.salary}元，就业率${m.employ}%，对口职业有${cs.joinToString("、") { "${it.name}（月薪${it.salary}元）" }}。")
                if (m.xk != Data.UNLIMITED) sb.append("选科要求一般为${m.xk}。")
                if (where.isNotEmpty()) sb.append("${p?.name ?: ""}可报考的开设院校有${where.take(6).joinToString("、") { it.name }}。")
                sb.append("\n")
            }
            careers.isNotEmpty() -> for (c in careers) {
                out.ev("thinking", "running|查询职业：${c.name}")
                sb.append("${c.name}（${c.category}）：${c.desc}，全国平均月薪${c.salary}元，近一年招聘岗位约${c.postings}个。")
                sb.append("相关专业：${c.majors.mapNotNull { d.major(it)?.name }.joinToString("、")}。\n")
            }
            Regex("分数线|批次线|本科线|控制线").containsMatchIn(msg) && p != null -> {
                out.ev("thinking", "running|查询${p.name}批次线")
                for (tt in p.types) sb.append("${p.name}${d.latestYear}年${tt}：" + d.lines.filter { it[0] == p.name && it[1] == d.latestYear.toString() && it[2] == tt }.joinToString("，") { "${it[3]}${it[4]}分" } + "。\n")
            }
            Regex("位次|排名|多少名").containsMatchIn(msg) && rank != null && p != null -> {
                val tab = d.table(p, d.latestYear, t!!)!!
                sb.append("按${p.name}${d.latestYear}年${t}一分一段表，${score}分的位次约为${rank}名，同分人数${tab.count(score!!)}人，超过了${100 * (tab.total - rank) / tab.total}%的考生。\n")
                d.years.dropLast(1).forEach { y -> sb.append("${y}年同位次对应${d.table(p, y, t)?.scoreOf(rank)}分。") }
                sb.append("\n")
            }
            p != null && t != null && rank != null -> {
                out.ev("thinking", "running|匹配${p.name}${t}的院校专业组")
                val c = Ctx(p, t, rank, score!!, if (p == u.prov(d)) u.subjects() else emptyList(), u.batchOr(d))
                val gs = Matcher(d, c).let { m -> m.groups().map { it to m.rate(it.hist) } }
                val k = gs.groupBy { Data.rateKey(it.second) }
                sb.append("以${p.name}${t}${score}分（位次约${rank}）计算，${c.batch}可匹配${gs.size}个院校专业组：冲${k["chong"]?.size ?: 0}个、稳${k["wen"]?.size ?: 0}个、保${k["bao"]?.size ?: 0}个。\n")
                listOf("chong" to "冲一冲", "wen" to "稳一稳", "bao" to "保一保").forEach { (key, label) ->
                    val l = k[key].orEmpty().sortedByDescending { it.second }.distinctBy { it.first.school }.take(3)
                    if (l.isNotEmpty()) sb.append("$label：${schoolList(l)}\n") }
            }
            else -> sb.append("请先在「我的」中填写高考成绩（省份、选科和分数），我可以据此为你查询位次、匹配院校，或介绍${d.majors.sortedByDescending { it.hot }.take(3).joinToString("、") { it.name }}等专业。\n")
        }
        val wantsReport = Regex("报告|方案|志愿表").containsMatchIn(msg)
        // the thinking line names the report: a 预测报告 the app makes by itself, else the report the reply's button is for
        val predicts = msg.contains("预测")
        if (wantsReport) out.ev("thinking", "running|准备生成志愿填报${if (predicts) "预测" else ""}报告")
        out.ev("think", "done|已完成分析：${sb.lines().count { it.isNotBlank() }}条结果")
        if (wantsReport && !predicts) sb.append("点击下方按钮即可生成你的志愿填报报告。")
        out.text(sb.toString().trim())
        if (wantsReport) out.ev("report", "志愿填报报告")
        out.done()
    }

    // ---- 志愿填报报告
    s.route("POST", "ai/report/createRed") { r ->
        val u = r.user
        trial(u, u.reports.size)
        val c = ctxOf(d, u)
        Report(id("R"), u, c, u.pref?.deepCopy()).also { u.reports += it }.id
    }
    fun report(r: Req): Report = r.user.reports.find { it.id == r.p("id") } ?: throw ApiError(500, "报告不存在")
    fun reportHead(rp: Report) = obj("id" to rp.id, "memberId" to rp.member.id, "title" to "${rp.ctx.p.name}${rp.ctx.type}${rp.ctx.score}分志愿填报报告",
        "count" to rp.member.reports.indexOf(rp) + 1, "province" to rp.ctx.p.name, "subject" to rp.ctx.type, "score" to rp.ctx.score, "rank" to rp.ctx.rank,
        "status" to rp.status(), "createTime" to rp.createTime, "updateTime" to rp.createTime)
    s.route("GET", "ai/report/getStatus") { r ->
        val rp = report(r); rp.polls++
        reportHead(rp) + obj("majorReq" to pref(rp.pref, "majorReq").joinToString("、"), "careeReq" to pref(rp.pref, "careeReq").joinToString("、"),
            "volunteerPortrait" to "${rp.ctx.p.name}${rp.ctx.type}考生，${rp.ctx.score}分，位次${rp.ctx.rank}", "errorMsg" to "")
    }
    s.route("GET", "ai/report/getDetailRed") { r ->
        val rp = report(r); val u = rp.member; val c = rp.ctx; val pf = rp.pref
        if (rp.status() != 2) throw ApiError(500, "报告生成中，请稍后")
        val picks = plan(pf, c)
        val m = Matcher(d, c)
        val k = picks.groupBy { Data.rateKey(it.second) }
        val regions = picks.groupBy { it.first.school.province }.map { obj("province" to it.key, "count" to it.value.size) }
        val topMajors = picks.flatMap { it.first.plans }.groupBy { it.major.name }.entries.sortedByDescending { it.value.size }.take(5)
        val line = m.line(d.latestYear)
        // the preferences saved when the report was asked for, and how the picks meet them
        val places = pref(pf, "cityReq") + pref(pf, "cityMore"); val types = pref(pf, "schoolMore")
        val wanted = pref(pf, "majorReq"); val jobs = pref(pf, "careeReq")
        val withWanted = picks.filter { offers(it.first, wanted) }
        val jobMajors = d.majors.filter { mj -> mj.careerCodes.any { d.career(it)?.name in jobs } }.map { it.name }.distinct()
        val fees = picks.map { p -> p.first.plans.minOf { it.fee } }
        val priority = pref(pf, "aspirationReq").firstOrNull() ?: "院校优先"
        fun among(n: Int) = "推荐的${picks.size}个专业组中${n}个"
        fun counts() = "冲${k["chong"]?.size ?: 0}、稳${k["wen"]?.size ?: 0}、保${k["bao"]?.size ?: 0}"
        obj(*reportHead(rp).toList().toTypedArray()) + obj(
            "tagsMap" to obj("批次" to listOf(c.batch), "地域" to pref(pf, "cityReq").ifEmpty { regions.take(3).map { it["province"].toString() } },
                "院校" to pref(pf, "schoolReq").ifEmpty { picks.map { it.first.school.type }.distinct().take(3) }, "职业" to jobs,
                "专业" to wanted.ifEmpty { topMajors.map { it.key } }, "学费" to listOf("${picks.minOfOrNull { p -> p.first.plans.minOf { it.fee } } ?: 0}-${picks.maxOfOrNull { p -> p.first.plans.maxOf { it.fee } } ?: 0}元"),
                "优先" to listOf(priority)),
            "threeTopics" to listOf("你的位次在${c.p.name}${c.type}处于前${c.rank * 100 / (d.table(c.p, d.latestYear, c.type)?.total ?: 1) + 1}%", "可匹配${m.groups().size}个专业组", "建议冲${k["chong"]?.size ?: 0}稳${k["wen"]?.size ?: 0}保${k["bao"]?.size ?: 0}"),
            "interpretations" to listOf(obj("direction" to "批次上", "description" to "${c.batch}：${c.score}分${line?.let { "高出${c.batch.take(2)}线${c.score - it}分" } ?: ""}，位次${c.rank}。"),
                obj("direction" to "地域上", "description" to (if (places.isEmpty()) "不限地域" else "偏好${places.joinToString("、")}，${among(picks.count { p -> places.any { inRegion(p.first.school, it, c) } })}符合") +
                    "；院校分布在" + regions.joinToString("、") { "${it["province"]}${it["count"]}所" } + "。"),
                obj("direction" to "院校上", "description" to (pref(pf, "schoolReq").joinToString("，").ifEmpty { "不限院校属性" }) + (if (types.isEmpty()) "" else "，偏好${types.joinToString("、")}") +
                    "；${among(picks.count { "211" in it.first.school.labels || "双一流" in it.first.school.labels })}是985/211/双一流院校，${picks.count { it.first.school.nature == "公办" }}个是公办院校" +
                    (if (types.isEmpty()) "" else "，${picks.count { p -> types.any { it.removeSuffix("类") == p.first.school.type } }}个是${types.joinToString("、")}院校") + "。"),
                obj("direction" to "专业上", "description" to if (wanted.isEmpty()) "不限专业，推荐专业组开设较多的有${topMajors.take(3).joinToString("、") { it.key }}。"
                    else "意向专业${wanted.joinToString("、")}，${among(withWanted.size)}开设" + (if (withWanted.isEmpty()) "。" else "，如${withWanted.map { it.first.school.name }.distinct().take(3).joinToString("、")}。")),
                obj("direction" to "职业上", "description" to if (jobs.isEmpty()) "不限职业，推荐专业主要对口${topMajors.take(3).mapNotNull { e -> d.career(e.value[0].major.careerCodes[0])?.name }.distinct().joinToString("、")}等职业。"
                    else "意向职业${jobs.joinToString("、")}，对口专业有${jobMajors.take(4).joinToString("、")}，${among(picks.count { offers(it.first, jobMajors) })}开设对口专业。"),
                obj("direction" to "策略上", "description" to "$priority：" + when (priority) { "专业优先" -> "先保证意向专业，再看院校层次"; "职业优先" -> "先选对口意向职业的专业，再看院校层次"; else -> "同等录取概率下先选层次高的院校，再在校内选专业" } +
                    "，按${counts()}搭配。"),
                obj("direction" to "经济上", "description" to (pref(pf, "sensitivity").firstOrNull() ?: "不限学费") + "；推荐专业组学费${fees.minOrNull() ?: 0}元/年起，其中${fees.count { it <= 8000 }}个在8000元以内。")),
            "strategyPositioning" to "以位次${c.rank}为基准，冲刺预测位次在${c.rank * 8 / 10}~${c.rank}之间的院校，稳妥选择与位次相当的院校，保底选择预测位次在${c.rank * 13 / 10}以后的院校。",
            "prioritySuggestions" to listOf(obj("priorityItem" to "院校层次", "sortingReason" to "同等概率下优先选择${picks.firstOrNull()?.first?.school?.levelLabel?.ifEmpty { "办学实力强" } ?: "办学实力强"}的院校"),
                obj("priorityItem" to "专业匹配", "sortingReason" to "优先填报${wanted.firstOrNull() ?: topMajors.firstOrNull()?.key ?: "感兴趣"}等与偏好相符的专业")),
            "regionStrategy" to "推荐院校分布在${regions.size}个省份：" + regions.joinToString("、") { "${it["province"]}${it["count"]}所" } + "。",
            "institutionStrategy" to listOf("chong" to "冲刺", "wen" to "稳妥", "bao" to "保底").mapNotNull { (key, label) -> k[key]?.let { "${label}院校：${schoolList(it.take(3))}" } }
                .joinToString("；").ifEmpty { "暂无可匹配的院校" } + "。",
            "majorStrategy" to if (wanted.isEmpty()) "推荐专业集中在${topMajors.joinToString("、") { it.key }}。"
                else if (withWanted.isEmpty()) "意向专业${wanted.joinToString("、")}在你的位次下暂无可匹配的专业组，可放宽地域或院校要求。"
                else "优先填报意向专业${wanted.joinToString("、")}：${withWanted.take(3).joinToString("、") { "${it.first.school.name}（${it.first.code}组）" }}等${withWanted.size}个专业组开设。",
            "economicStrategy" to "推荐院校学费在${picks.minOfOrNull { p -> p.first.plans.minOf { it.fee } } ?: 0}~${picks.maxOfOrNull { p -> p.first.plans.maxOf { it.fee } } ?: 0}元/年之间。",
            "actionSuggestions" to obj("rushLayer" to k["chong"]?.let(::schoolList), "steadyLayer" to k["wen"]?.let(::schoolList), "secureLayer" to k["bao"]?.let(::schoolList)),
            "volunteerReport" to obj("title" to "${c.p.name}${c.type}${c.score}分志愿方案",
                "professionalAnalysis" to picks.take(10).map { (g, rt) -> val pl = g.plans.firstOrNull { p -> wanted.any { p.major.name.contains(it) } } ?: g.plans.maxByOrNull { it.major.heat }!!
                    obj("id" to pl.id, "schoolCode" to g.school.code, "schoolName" to g.school.name, "spCode" to pl.major.code, "specialNum" to g.code, "spName" to pl.major.name,
                        "rate" to "$rt%", "levelTag" to Data.rateType(rt), "institutionCharacteristics" to g.school.intro, "majorAdvantages" to pl.major.desc,
                        "attentionReason" to "预测${d.planYear}年最低位次${m.predRank(pl.hist)}，你的位次${c.rank}") },
                "professionalGroupVolunteer" to picks.mapIndexed { i, (g, rt) -> obj("id" to i + 1L, "schoolCode" to g.school.code, "schoolName" to g.school.name, "schoolId" to g.school.id,
                    "specialNum" to g.code, "province" to g.school.province, "city" to g.school.city, "schoolLabel" to g.school.levelLabel, "schoolType" to g.school.type,
                    "schoolNature" to g.school.nature, "rate" to "$rt%", "levelTag" to Data.rateType(rt), "volunteerScore" to rt.toDouble(),
                    "specialList" to g.plans.map { pl -> obj("id" to pl.id.hashCode().toLong(), "spCode" to pl.major.code, "spName" to pl.major.name, "spId" to pl.id,
                        "enrollmentNum" to pl.plan, "tuitionFee" to pl.fee, "limitYear" to pl.major.limitYear, "rate" to "${m.rate(pl.hist)}%", "remark" to pl.major.sub) },
                    "specialRemark" to "选科要求：${g.first.xk}", "specialList1" to emptyList<Any>(), "keyVolunteer" to (rt in 34..79), "industryFeature" to false) },
                "professionalVolunteer" to picks.flatMap { (g, _) -> g.plans.map { g to it } }.take(40).mapIndexed { i, (g, pl) -> val rt = m.rate(pl.hist)
                    obj("bindId" to g.id, "id" to i + 1L, "schoolCode" to g.school.code, "schoolName" to g.school.name, "schoolId" to g.school.id, "specialNum" to g.code,
                        "province" to g.school.province, "city" to g.school.city, "schoolLabel" to g.school.levelLabel, "schoolType" to g.school.type, "schoolNature" to g.school.nature,
                        "rate" to "$rt%", "levelTag" to Data.rateType(rt), "volunteerScore" to rt.toDouble(), "spCode" to pl.major.code, "spName" to pl.major.name, "spId" to pl.id,
                        "enrollmentNum" to pl.plan, "tuitionFee" to pl.fee, "limitYear" to pl.major.limitYear, "remark" to pl.major.sub, "rate1" to "$rt%",
                        "keyVolunteer" to false, "industryFeature" to false) },
                "id" to rp.id, "member_id" to u.id, "province" to c.p.name, "subject" to c.type, "score" to c.score.toDouble(), "rank" to c.rank, "status" to 2, "type" to 1,
                "chong_count" to (k["chong"]?.size ?: 0), "wen_count" to (k["wen"]?.size ?: 0), "bao_count" to (k["bao"]?.size ?: 0), "region_lists" to regions,
                "overall_analysis" to "为你推荐${picks.size}个院校专业组，冲${k["chong"]?.size ?: 0}、稳${k["wen"]?.size ?: 0}、保${k["bao"]?.size ?: 0}。",
                "college_analysis" to "推荐院校以${picks.groupBy { it.first.school.type }.maxByOrNull { it.value.size }?.key ?: "综合"}类为主，其中985/211院校${picks.count { p -> "211" in p.first.school.labels }}个。",
                "region_analysis" to regions.joinToString("、") { "${it["province"]}${it["count"]}个" }, "major_analysis" to "专业集中在${topMajors.joinToString("、") { it.key }}。",
                "create_time" to rp.createTime, "update_time" to rp.createTime))
    }

    // ---- 志愿表评估报告
    s.route("POST", "ai/report/evaluationReport/create") { r ->
        val u = r.user
        val a = u.tables.find { it.id == r.p("aspirationId") } ?: throw ApiError(500, "志愿表不存在")
        trial(u, u.evaluations.size)
        val c = ctxOf(d, u, a)
        val gs = a.specials.mapNotNull { d.plan(it.first)?.groupId }.distinct().mapNotNull { d.group(it) }
        if (gs.isEmpty()) throw ApiError(500, "志愿表为空，请先填报志愿")
        val m = Matcher(d, c)
        Evaluation(id("E"), a.id, a.name, a.batch, c, gs.map { m.rate(it.hist) }, c.p.volunteers[a.batch] ?: gs.size, gs.map { it.school.province }).also { u.evaluations += it }.id
    }
    fun eval(r: Req) = r.user.evaluations.find { it.id == r.p("id") } ?: throw ApiError(500, "报告不存在")
    s.route("GET", "ai/report/evaluationReport/getStatus") { r ->
        val e = eval(r); e.polls++
        obj("id" to e.id, "memberId" to r.user.id, "title" to "${e.name}评估报告", "count" to r.user.evaluations.indexOf(e) + 1, "provice" to e.ctx.p.name,
            "subject" to e.ctx.type, "score" to e.ctx.score, "rank" to e.ctx.rank, "batchName" to e.batch, "status" to e.status(), "createTime" to e.createTime,
            "updateTime" to e.createTime, "aspirationName" to e.name, "aspirationId" to e.aspirationId, "actCount" to e.rates.size, "allCount" to e.max,
            "chongCount" to e.chong, "wenCount" to e.wen, "baoCount" to e.bao, "riskLevel" to e.riskLevel, "structureRisk" to e.structureRisk,
            "qualityRisk" to e.qualityRisk, "concentrationRisk" to e.concentrationRisk, "aiAnalysis" to e.summary)
    }
    s.route("GET", "ai/report/evaluationReport/getDetail") { r ->
        val e = eval(r)
        if (e.status() != 2) throw ApiError(500, "报告生成中，请稍后")
        obj("id" to e.id, "member_id" to r.user.id, "title" to "${e.name}评估报告", "province" to e.ctx.p.name, "subject" to e.ctx.type, "score" to e.ctx.score,
            "rank" to e.ctx.rank, "batch_name" to e.batch, "status" to 2, "count" to r.user.evaluations.indexOf(e) + 1, "aspiration_name" to e.name,
            "aspiration_id" to e.aspirationId, "act_count" to e.rates.size, "all_count" to e.max, "chong_count" to e.chong, "wen_count" to e.wen, "bao_count" to e.bao,
            "chongCount1" to e.max / 5, "wenCount1" to e.max * 2 / 5, "baoCount1" to e.max * 2 / 5,
            "risk_level" to e.riskLevel, "structure_risk" to e.structureRisk, "quality_risk" to e.qualityRisk, "concentration_risk" to e.concentrationRisk,
            "ai_analysis" to obj("riskLevelAndCoreConclusion" to obj("oneSentenceSummary" to e.summary, "coreRiskConclusion" to e.conclusions()),
                "detailedAnalysis" to obj("structureSafetyAnalysis" to "冲${e.chong}、稳${e.wen}、保${e.bao}，建议比例约为2:4:4（冲${e.max / 5}、稳${e.max * 2 / 5}、保${e.max * 2 / 5}）。",
                    "layerQualityAnalysis" to "各志愿录取概率在${e.rates.minOrNull() ?: 0}%~${e.rates.maxOrNull() ?: 0}%之间，平均${e.rates.average().roundToInt()}%。",
                    "distributionConcentrationAnalysis" to e.provinces.groupingBy { it }.eachCount().entries.joinToString("、") { "${it.key}${it.value}个" }),
                "adjustmentSuggestions" to listOfNotNull(
                    if (e.bao * 5 < e.rates.size * 2) obj("suggestion" to "增加保底志愿", "explanation" to "保底志愿${e.bao}个，建议增加到${e.max * 2 / 5}个左右") else null,
                    if (e.rates.size < e.max) obj("suggestion" to "填满志愿", "explanation" to "还可填${e.max - e.rates.size}个志愿") else null,
                    if (e.chong == 0) obj("suggestion" to "适当冲刺", "explanation" to "可加入少量录取概率在20%~33%的院校") else null),
                "processingLogic" to "按近三年录取位次预测${d.planYear}年录取概率"),
            "create_time" to e.createTime, "update_time" to e.createTime)
    }

    // ---- 业务: filters from a sentence, one-key table, analysis streams
    s.route("GET", "ai/business/help") { r ->
        r.user
        val input = r.p("userInput")
        val q = input.replace(Regex("(不要|不考虑|排除|不去)(民办|高学费|外省)"), "")
        fun hits(vararg v: String) = v.filter { q.contains(it) }
        obj("region" to (PROVINCE_CODES.keys.filter { q.contains(it) } + d.schools.map { it.city }.distinct().filter { q.contains(it) && it !in PROVINCE_CODES }),
            "schoolFeature" to hits("985", "211", "双一流", "强基计划", "双高计划"), "nature" to hits("公办", "民办"), "level" to hits("本科", "专科"),
            "type" to d.schools.map { it.type }.distinct().filter { q.contains(it) },
            "planType" to listOfNotNull(if (Regex("本省|省内").containsMatchIn(q)) "本省院校" else null, if (Regex("外省|省外").containsMatchIn(q)) "外省院校" else null),
            "planExclude" to listOfNotNull(if (Regex("(不要|不考虑|排除)民办").containsMatchIn(input)) "民办" else null, if (Regex("学费低|便宜|(不要|排除)高学费").containsMatchIn(input)) "高学费" else null,
                if (Regex("(不要|不去|排除)外省").containsMatchIn(input)) "外省院校" else null),
            "requirement" to listOfNotNull(if (q.contains("不限选科")) "不限选科" else null) + listOf("物理", "化学", "历史").filter { q.contains("含$it") || q.contains("要求$it") }.map { "含$it" })
    }
    s.route("GET", "ai/business/generateVolunteerTableRed") { r ->
        val u = r.user
        val c = ctxOf(d, u)
        val max = c.p.volunteers[c.batch] ?: 30
        s.generating.getOrPut(u.id) { System.currentTimeMillis() }
        if (System.currentTimeMillis() - s.generating[u.id]!! < 2500) throw ApiError(202, "志愿表生成中")
        s.generating.remove(u.id)
        val picks = plan(u.pref, c, max)
        val m = Matcher(d, c)
        val k = picks.groupBy { Data.rateKey(it.second) }
        obj("id" to "", "memberId" to u.id, "name" to "AI志愿表（${c.p.name}${c.type}${c.score}分）", "code" to 0, "score" to c.score, "localProvince" to c.p.name,
            "selectedSubject" to u.subjectShort(d), "batchNo" to c.batch, "rankNum" to c.rank, "aspirationType" to if (c.batch == "专科批") 2 else 1, "year" to d.planYear,
            "maxAccount" to max, "totalAccount" to picks.size, "chongAccount" to (k["chong"]?.size ?: 0), "wenAccount" to (k["wen"]?.size ?: 0), "baoAccount" to (k["bao"]?.size ?: 0),
            "schoolScores" to picks.map { (g, _) -> m.group(g, listForm = false).apply { put("special", m.special(g.plans.maxByOrNull { it.major.heat }!!, g)) } })
    }
    fun stream(text: String) = SseOut().apply { text(text) }.done()
    s.route("GET", "ai/business/major/analysis/stream") { r ->
        val m = Matcher(d, ctxOf(d, r.user, r.user.tables.find { it.id == r.p("aspirationId") }))
        val pl = d.plan(r.p("id")) ?: return@route SseOut().apply { ev("error", "专业不存在", true) }.let { Sse(it.events) }
        val rt = m.rate(pl.hist); val h = pl.hist.sortedBy { it.year }
        stream("专业定位：${pl.school.name}${pl.major.name}（专业组${pl.group}，${pl.xk}）。${pl.major.desc}。\n" +
            "录取趋势：" + h.joinToString("；") { "${it.year}年最低${it.min}分/位次${it.rank}" } + "。\n" +
            "录取判断：预测${d.planYear}年最低位次约${m.predRank(pl.hist)}，你的位次${m.c.rank}，录取概率约${rt}%，属于${Data.rateType(rt)}档。\n" +
            "就业前景：毕业5年平均月薪约${pl.major.salary}元，就业率${pl.major.employ}%，主要去向为${pl.major.careerCodes.mapNotNull { d.career(it)?.name }.joinToString("、")}。\n" +
            "专业志愿位置建议：" + (if (rt >= 80) "可作为保底志愿，放在志愿表靠后位置。" else if (rt > 33) "适合作为稳妥志愿，建议同时勾选服从调剂。" else "可作为冲刺志愿，需搭配足够的稳妥和保底志愿。") + "\n")
    }
    fun groupText(r: Req, docId: String): Sse {
        val m = Matcher(d, ctxOf(d, r.user, r.user.tables.find { it.id == r.p("aspirationId") }))
        val g = d.group(docId) ?: d.plan(docId)?.let { d.group(it.groupId) } ?: return Sse(SseOut().apply { ev("error", "专业组不存在", true) }.events)
        val rt = m.rate(g.hist); val sc = g.school
        return stream("院校概况：${sc.intro}\n专业组：专业组${g.code}（${g.first.xk}）含${g.plans.joinToString("、") { it.major.name }}，${d.planYear}年计划${g.plan}人，专业组纯净度为${g.purity}。\n" +
            "历年录取：" + g.hist.sortedBy { it.year }.joinToString("；") { "${it.year}年最低${it.min}分/位次${it.rank}" } + "。\n" +
            "录取判断：你的位次${m.c.rank}，预测录取概率${rt}%（${Data.rateType(rt)}）。" +
            g.plans.joinToString("；", "组内专业") { "${it.major.name}录取概率${m.rate(it.hist)}%、学费${it.fee}元/年" } + "。\n" +
            "报考建议：" + (if (rt >= 80) "录取把握大，组内专业可按兴趣排序。" else if (rt > 33) "录取把握适中，建议服从调剂以降低退档风险。" else "录取难度较大，组内热门专业竞争更激烈，建议放在冲刺位置。") + "\n")
    }
    s.route("POST", "ai/business/college/analysis/stream") { r -> groupText(r, r.p("id").ifEmpty { r.p("enrollId") }) }
    s.route("POST", "ai/business/major-group/analysis/stream") { r -> groupText(r, r.p("id").ifEmpty { r.p("enrollId") }) }
}

/** The cities of the city classes the 地域 preference offers. */
val CITY_CLASSES = mapOf("一线城市" to setOf("北京", "上海", "广州", "深圳"),
    "新一线城市" to setOf("成都", "杭州", "重庆", "武汉", "苏州", "西安", "南京", "长沙", "天津", "郑州", "东莞", "青岛", "昆明", "宁波", "合肥"),
    "省会城市" to setOf("北京", "上海", "天津", "重庆", "石家庄", "太原", "呼和浩特", "沈阳", "长春", "哈尔滨", "南京", "杭州", "合肥", "福州", "南昌", "济南",
        "郑州", "武汉", "长沙", "广州", "南宁", "海口", "成都", "贵阳", "昆明", "拉萨", "西安", "兰州", "西宁", "银川", "乌鲁木齐"))
