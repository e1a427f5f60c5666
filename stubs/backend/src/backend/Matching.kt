// Part of the stand-in backend (for tests and the start command): matching the user's score and rank against the
// majors and groups (专业组) of the user's province, subject type and batch, with 冲/稳/保 counts and rates computed from
// three years of history, and the volunteer tables (志愿表) built from them: matchSchool2026/*, matchSchool/*,
// schoolEnrollment/scoreFloatNew, aspiration2026/*, home/aspirationList, home/saveAspiration, index/testSchoolDetailNew.
// Ids: a group's docId is "<province code><type index>-<school id>-<group code>", a major plan's id (specialId,
// enrollId) is "<docId>-<major code>".
package backend

import kotlin.math.abs

class Aspiration(val id: String, var name: String, val batch: String, val province: String, val type: String, val score: Int,
                 val rank: Int, val subjects: String, val short: String, val first: String, val second: String) {
    val createTime = now()
    var updateTime = createTime
    val specials = mutableListOf<Pair<String, Int>>() // plan id, 服从调剂 (1/0)
}

/** Who is matched: a province, subject type, rank and score, the subjects held, and a batch. */
class Ctx(val p: Province, val type: String, val rank: Int, val score: Int, val subjects: List<String>, val batch: String)

fun ctxOf(d: Data, u: User, a: Aspiration? = null, batch: String = ""): Ctx {
    if (a != null) return Ctx(d.province(a.province)!!, a.type, a.rank, a.score, a.subjects.split(",").filter { it.isNotEmpty() }, a.batch)
    val (p, t, r) = u.need(d)
    return Ctx(p, t, r, u.score ?: d.predictScore(p, t, r), u.subjects(), batch.ifEmpty { u.batchOr(d) })
}

class Matcher(val d: Data, val c: Ctx) {
    fun xkOk(xk: String) = c.subjects.isEmpty() || xk.split("+").all { it == Data.UNLIMITED || it in c.subjects }
    fun groups(batch: String = c.batch) = d.groups.filter { g -> g.first.province == c.p && g.first.type == c.type && g.first.batch == batch && xkOk(g.first.xk) }
    fun predRank(h: List<Hist>) = d.predictRank(c.p, c.type, h)
    fun rate(h: List<Hist>) = Data.rate(c.rank, predRank(h))
    fun predScore(h: List<Hist>) = d.predictScore(c.p, c.type, predRank(h))
    /** A rate as the app reads it: the number alone (the app adds the "%"), "-" when unknown. */
    fun pct(r: Int) = if (r > 0) "$r" else "-"
    /** 风险等级 (riskGrade) of a rate by the bands the app labels rates with (RateDisplay), an unknown rate as 0. */
    fun risk(r: Int) = when { r <= 1 -> "极高风险"; r <= 33 -> "较高风险"; r <= 49 -> "中高风险"; r <= 64 -> "中等风险"; r <= 79 -> "中低风险"; r <= 91 -> "较低风险"; else -> "极低风险" }
    fun line(year: Int) = d.line(c.p, year, c.type, c.batch)

    fun his(h: List<Hist>, name: (Int) -> String) = h.sortedByDescending { it.year }.map { x ->
        val equiv = d.table(c.p, x.year, c.type)?.scoreOf(c.rank) ?: c.score
        obj("year" to x.year, "lowerScore" to x.min, "lowerRank" to x.rank, "lowerScore2" to ((line(x.year) ?: x.min) - x.min).let { "线差${-it}" },
            "enrollmentNum" to x.plan, "diffScore" to abs(equiv - x.min), "diffType" to if (equiv >= x.min) "多" else "差",
            "diffRank" to abs(x.rank - c.rank), "diffRankType" to if (c.rank <= x.rank) "多" else "差", "majorName" to name(x.year), "maxScore" to x.max,
            "scoreAvgScore" to (x.min * 2 + x.max) / 3)
    }
    fun careers(m: Major) = m.careerCodes.mapIndexedNotNull { i, code -> d.career(code)?.let {
        obj("name" to it.name, "rate" to "${listOf(45, 25, 15, 10)[i.coerceAtMost(3)]}%", "grade" to listOf("核心对口", "高相关", "中相关", "弱相关")[i.coerceAtMost(3)]) } }

    fun special(pl: Plan, g: Group, match: Boolean = true): LinkedHashMap<String, Any?> {
        val r = rate(pl.hist); val last = pl.hist.maxByOrNull { it.year }!!
        return obj("id" to pl.id, "spId" to pl.major.code, "spCode" to "%02d".format(g.plans.indexOf(pl) + 1), "spName" to pl.major.name,
            "specialType" to pl.major.category, "specialNum" to g.code, "year" to d.planYear, "xkSimple" to pl.xk, "xkSimpleNew" to pl.xk,
            "enrollmentNum" to pl.plan, "score" to predScore(pl.hist), "rate" to pct(r), "rateType" to Data.rateType(r), "riskGrade" to risk(r),
            "lowerScore" to last.min, "lowerRank" to last.rank, "limitYear" to pl.major.limitYear, "careers" to careers(pl.major),
            "tuitionFee" to pl.fee, "remark" to "${pl.major.sub}，${pl.major.degree}", "purity" to g.purity, "enrollmentType" to "普通类",
            "spLevel" to pl.major.level, "his" to his(pl.hist) { pl.major.name }, "match" to match)
    }

    /** A group as the list and detail replies carry it; [only] keeps the majors a filter asked for, the rest go to notMatchSpecials. */
    fun group(g: Group, only: (Plan) -> Boolean = { true }, listForm: Boolean = true): LinkedHashMap<String, Any?> {
        val sc = g.school; val h = g.hist; val r = rate(h); val last = h.maxByOrNull { it.year }!!
        val (hit, miss) = g.plans.partition(only)
        // otherGroups: all the school's groups of this batch, this one among them (the app finds the tapped group there by its number)
        val others = d.groups.filter { it.school == sc && it.first.province == c.p && it.first.type == c.type && it.first.batch == g.first.batch }
        return obj("docId" to g.id, "schoolId" to sc.id, "schoolName" to sc.name, "schoolCode" to sc.code, "province" to sc.province,
            "city" to sc.city, "schoolType" to sc.type, "schoolNature" to sc.nature, "schoolLabel" to sc.levelLabel, "schoolRank" to sc.rankText,
            "schoolBatch" to sc.level, "year" to d.planYear, "riskGrade" to risk(r), "localProvince" to c.p.name, "subject" to c.type,
            "batchNo" to g.first.batch, "specialNum" to g.code.takeIf { g.first.batch != "专科批" },
            "otherGroups" to if (listForm) others.map { o -> val orr = rate(o.hist); obj("docId" to o.id, "specialNum" to o.code, "rateStr" to pct(orr), "rateType" to Data.rateType(orr), "score" to predScore(o.hist)) }
                else others.joinToString(",") { it.code },
            "xkSimple" to g.first.xk, "lowerScore" to last.min, "lowerRank" to last.rank, "score" to predScore(h), "rate" to pct(r),
            "rateType" to Data.rateType(r), "enrollmentNum" to g.plan, "enrollmentType" to "普通类", "planType" to if (sc.province == c.p.name) "本省院校" else "外省院校",
            "masterNum" to sc.masterNum, "doctorNum" to sc.doctorNum, "baoyanRate" to if (sc.baoyan > 0) "${sc.baoyan}%" else "-",
            "purity" to g.purity, "requireType" to g.first.xk, "groupPurity" to obj("purity" to g.purity, "typeName" to g.plans.groupBy { it.major.category }.maxByOrNull { it.value.size }!!.key),
            "acceptAdjustment" to 1, "his" to his(h) { y -> g.plans.minByOrNull { p -> p.hist.find { it.year == y }?.min ?: 999 }!!.major.name },
            "specials" to hit.map { special(it, g) }, "matchSpecialCount" to hit.size, "notMatchSpecialCount" to miss.size,
            "notMatchSpecials" to miss.map { special(it, g, false) })
    }

    // ---- filters of the matching screen (values are the FilterItem values findParam offers)
    fun schoolOk(sc: School, r: Req): Boolean {
        val provs = r.list("province"); val names = r.list("schoolName"); val cities = r.list("city")
        val types = r.list("type"); val labels = r.list("levelLabel"); val natures = r.list("nature"); val belongs = r.list("belong")
        val levels = r.list("schoolLevel")
        return (provs.isEmpty() || sc.province in provs) && (names.isEmpty() || names.any { sc.name.contains(it) }) &&
            (cities.isEmpty() || sc.city in cities) && (types.isEmpty() || sc.type in types) &&
            (labels.isEmpty() || labels.any { it in sc.labels }) && (natures.isEmpty() || sc.nature in natures) &&
            (belongs.isEmpty() || belongs.any { it == sc.belong || (it == "地方院校" && sc.belong != "教育部" && !sc.belong.endsWith("部")) }) &&
            (levels.isEmpty() || sc.level in levels)
    }
    fun planOk(pl: Plan, r: Req): Boolean {
        val names = r.list("specialNames").map { it.substringAfterLast("_") }; val jobs = r.list("jobs")
        val fee = r.list("fee"); val req = r.list("require"); val excl = r.list("planExclude")
        return (names.isEmpty() || names.any { n -> pl.major.name.contains(n) || pl.major.sub == n || pl.major.category == n }) &&
            (jobs.isEmpty() || pl.major.careerCodes.mapNotNull { d.career(it)?.name }.any { it in jobs }) &&
            (fee.isEmpty() || fee.any { f -> when (f) { "1万以下" -> pl.fee < 10000; "1-2万" -> pl.fee in 10000..20000; "2万以上" -> pl.fee > 20000; else -> true } }) &&
            (req.isEmpty() || req.any { q -> when (q) { "不限选科" -> pl.xk.endsWith(Data.UNLIMITED) || pl.xk in setOf("物理", "历史"); else -> pl.xk.contains(q.removePrefix("含")) } }) &&
            (excl.isEmpty() || excl.none { e -> when (e) { "民办" -> pl.school.nature == "民办"; "高学费" -> pl.fee > 10000; "外省院校" -> pl.school.province != c.p.name; else -> false } })
    }
    fun groupOk(g: Group, r: Req): Boolean {
        val min = r.p("groupNumMin").toIntOrNull() ?: 0; val max = r.p("groupNumMax").toIntOrNull() ?: 99
        val purity = r.list("purity"); val planType = r.list("planType")
        return g.plans.size in min..max.coerceAtLeast(min) && (purity.isEmpty() || g.purity in purity) &&
            (planType.isEmpty() || (if (g.school.province == c.p.name) "本省院校" else "外省院校") in planType) &&
            inRange(g, r.int("startScore", 0), r.int("endScore", 0)) && schoolOk(g.school, r)
    }
    /** Whether a group's predicted score lies in the score range a list asks for (no range: every group). */
    fun inRange(g: Group, start: Int, end: Int) = start <= 0 || end <= 0 || predScore(g.hist) in minOf(start, end)..maxOf(start, end)
    /** The units a request matches: groups (school-first, matchingFindType 1) or majors (2, 3) with their rates. */
    fun units(r: Req): List<Pair<Group, Plan?>> {
        val batch = r.p("batch").ifEmpty { c.batch }
        val gs = groups(batch).filter { groupOk(it, r) }
        return if (r.int("matchingFindType", 1) == 1) gs.filter { g -> g.plans.any { planOk(it, r) } }.map { it to null }
        else gs.flatMap { g -> g.plans.filter { planOk(it, r) }.map { g to it } }
    }
    fun unitRate(u: Pair<Group, Plan?>) = rate(u.second?.hist ?: u.first.hist)
    fun counts(us: List<Pair<Group, Plan?>>): Map<String, Any?> {
        val k = us.map { Data.rateKey(unitRate(it)) }
        return obj("chong" to k.count { it == "chong" }, "wen" to k.count { it == "wen" }, "bao" to k.count { it == "bao" }, "total" to us.size)
    }
    fun sorted(us: List<Pair<Group, Plan?>>, sort: String) = when (sort) {
        "1" -> us.sortedByDescending { unitRate(it) }
        "2" -> us.sortedBy { unitRate(it) }
        "3" -> us.sortedBy { it.first.school.rank.takeIf { r -> r > 0 } ?: 9999 }
        "4" -> us.sortedBy { it.second?.fee ?: it.first.plans.minOf { p -> p.fee } }
        else -> us.sortedByDescending { predScore(it.second?.hist ?: it.first.hist) }
    }
}

fun registerMatching(s: BackendServer) {
    val d = s.data
    val tableSeq = intArrayOf(0)
    val largestGroup = d.groups.maxOf { it.plans.size }
    fun table(u: User, id: String?): Aspiration? = id?.takeIf { it.isNotEmpty() }?.let { i -> u.tables.find { it.id == i } ?: throw ApiError(500, "志愿表不存在") }
    fun matcher(r: Req, batch: String = ""): Matcher { val u = r.user; return Matcher(d, ctxOf(d, u, table(u, r.p("aspirationId")), batch)) }

    /** The score range a batch's list starts at: around the user's score, or the batch's best predicted score when the user is above it (a 600 in 专科批). */
    fun window(m: Matcher, b: String = m.c.batch): Map<String, Any?> {
        val line = d.line(m.c.p, d.latestYear, m.c.type, b) ?: 0
        val top = d.table(m.c.p, d.latestYear, m.c.type)?.top ?: 750
        val sc = minOf(m.c.score, m.groups(b).maxOfOrNull { m.predScore(it.hist) } ?: m.c.score)
        return obj("minStart" to (sc - 30).coerceAtLeast(line), "minEnd" to (sc + 15).coerceAtMost(top),
            "maxStart" to (sc - 80).coerceAtLeast(line.coerceAtMost(sc - 30)), "maxEnd" to (sc + 40).coerceAtMost(750))
    }
    s.route("POST", "matchSchool2026/matchIndex") { r ->
        val u = r.user
        val a = table(u, r.p("aspirationId"))
        r.p("batchName").takeIf { a == null && it in listOf("本科批", "专科批") }?.let { u.batch = it }
        val m = Matcher(d, ctxOf(d, u, a))
        obj("province" to m.c.p.name, "score" to m.c.score, "lowerRank" to m.c.rank, "vipType" to u.vipType, "selectSubject" to u.subjectShort(d),
            "batchName" to m.c.batch) + window(m) + obj("batchList" to m.c.p.batches.map { b -> val line = d.line(m.c.p, d.latestYear, m.c.type, b) ?: 0
                // 推荐: the groups the batch's list starts with (its window); 每个志愿: the majors one volunteer holds (专科批: one major)
                val w = window(m, b); val count = m.groups(b).count { m.inRange(it, w["minStart"] as Int, w["minEnd"] as Int) }
                obj("batchName" to b, "year" to d.planYear, "score" to line,
                    "matchingCount" to count, "maxCount" to (m.c.p.volunteers[b] ?: 0), "unitCount" to if (b == "专科批") 1 else largestGroup,
                    "aspirationType" to if (b == "专科批") 2 else 1, "status" to if (m.c.score < line) 2 else if (count > 0) 1 else 0) })
    }
    s.route("GET", "schoolEnrollment/scoreFloatNew") { r -> window(matcher(r)) }
    s.route("GET", "matchSchool/scoreFloatNew") { r -> window(matcher(r)) }
    s.route("POST", "matchSchool2026/matchingCount") { r -> val m = matcher(r, r.p("batch")); m.counts(m.units(r)) }
    s.route("POST", "matchSchool2026/matchingSchool") { r ->
        val m = matcher(r, r.p("batch"))
        val want = r.p("findType")
        val us = m.sorted(m.units(r).filter { want.isEmpty() || Data.rateKey(m.unitRate(it)) == want }, r.p("sort"))
        us.page(r.int("pageNo", 1), r.int("pageSize", 5)).map { (g, pl) ->
            if (pl == null) m.group(g, { m.planOk(it, r) })
            else m.group(g, { m.planOk(it, r) }).apply { remove("specials"); put("special", m.special(pl, g)); put("enrollmentNum", pl.plan) }
        }
    }
    s.route("POST", "matchSchool2026/matchingSchoolDoc") { r -> val m = matcher(r); m.group(d.group(r.p("docId")) ?: throw ApiError(500, "专业组不存在")) }
    // the group of an enrollId: a major plan's id, or (from a major row of 录取分析) its group's docId
    fun groupOf(enrollId: String) = d.plan(enrollId)?.let { d.group(it.groupId) } ?: d.group(enrollId)
    s.route("POST", "matchSchool2026/matchingSchoolDocByEnrollId") { r ->
        val m = matcher(r); m.group(groupOf(r.p("enrollId")) ?: throw ApiError(500, "招生计划不存在"))
    }
    s.route("GET", "matchSchool2026/msg") { r ->
        val u = r.user; val p = u.prov(d)
        obj("id" to "msg-${d.planYear}-${p?.code ?: "0"}", "title" to "${d.planYear}年志愿填报说明",
            "content" to "${p?.name ?: "你所在省份"}${d.planYear}年的招生计划已更新，录取概率按${d.years.first()}-${d.latestYear}年的录取位次测算，仅供参考。",
            "targetProvinces" to (p?.name ?: ""), "startTime" to "${d.planYear}-06-25 00:00:00", "endTime" to "${d.planYear}-07-31 23:59:59",
            "status" to 1, "createTime" to d.updated, "updateTime" to d.updated)
    }
    s.route("GET", "matchSchool/findParam") { r ->
        r.user
        fun items(vararg v: String) = v.map { obj("name" to it, "value" to it, "childList" to emptyList<Any>()) }
        val provs = d.schools.map { it.province }.distinct()
        val initials = mapOf("北京" to 'B', "上海" to 'S', "浙江" to 'Z', "江苏" to 'J', "湖北" to 'H', "陕西" to 'S', "山东" to 'S', "河南" to 'H', "新疆" to 'X')
        fun region(a: Char, b: Char) = provs.filter { (initials[it] ?: 'Z') in a..b }.let { items(*it.toTypedArray()) }
        obj("hotRegionList" to items(*provs.take(6).toTypedArray()),
            "groupRegionList" to obj("A-G" to region('A', 'G'), "H-J" to region('H', 'J'), "L-S" to region('L', 'S'), "T-Z" to region('T', 'Z')),
            "groupKeys" to listOf("A-G", "H-J", "L-S", "T-Z"),
            "schoolLabelList" to items("985", "211", "双一流", "强基计划", "双高计划"),
            "schoolNatureList" to items(*d.schools.map { it.nature }.distinct().toTypedArray()),
            "schoolTypeList" to items(*d.schools.map { it.type }.distinct().toTypedArray()),
            "belongList" to items("教育部", "工业和信息化部", "地方院校"),
            "planTypeList" to items(Data.UNLIMITED, "本省院校", "外省院校"),
            "planExcludeList" to items(Data.UNLIMITED, "民办", "高学费", "外省院校"),
            "requireList" to items(Data.UNLIMITED, "不限选科", "含物理", "含化学", "含历史"),
            "feeList" to items(Data.UNLIMITED, "1万以下", "1-2万", "2万以上"),
            "purityList" to items(Data.UNLIMITED, "高纯净", "较高纯净", "中纯净", "低纯净"),
            "sortList" to listOf("智能排序", "录取概率从高到低", "录取概率从低到高", "院校排名优先", "学费从低到高").mapIndexed { i, n -> obj("name" to n, "value" to i.toString(), "childList" to emptyList<Any>()) },
            "groupNumMax" to largestGroup,
            "schoolLevelList" to items("本科", "专科"))
    }
    s.route("GET", "matchSchool/provinceBatchCount") { r ->
        val u = r.user; val m = matcher(r)
        m.c.p.batches.map { b -> val us = m.groups(b).map { it to null as Plan? }; val k = m.counts(us)
            obj("id" to "${m.c.p.code}-$b", "province" to m.c.p.name, "batch" to b, "year" to d.planYear, "count" to (m.c.p.volunteers[b] ?: 0),
                "wen" to k["wen"], "chong" to k["chong"], "bao" to k["bao"], "remark" to "${m.c.p.name}${b}最多可填${m.c.p.volunteers[b]}个志愿") }
            .also { u.id }
    }
    s.route("GET", "matchSchool/myScore") { r ->
        val m = matcher(r)
        d.years.reversed().map { y -> val t = d.table(m.c.p, y, m.c.type)!!; obj("rankNum" to m.c.rank, "score" to t.scoreOf(m.c.rank), "year" to y) }
    }
    s.route("POST", "matchSchool/matchingBatchRed") { r ->
        val m = matcher(r)
        listOf("专科批", "本科批", "特殊类型招生控制线").mapNotNull { b -> d.line(m.c.p, d.latestYear, m.c.type, b)?.let { obj("name" to b, "score" to it, "isFlag" to (m.c.score >= it)) } }
    }

    // 测录取率: every school of the user's batch with its admission chance (legacy endpoints)
    fun schoolRows(m: Matcher, r: Req, batch: String): List<Pair<School, List<Group>>> =
        m.groups(batch).groupBy { it.school }.entries.filter { m.schoolOk(it.key, r) }.map { it.key to it.value }
    fun schoolRate(m: Matcher, gs: List<Group>) = gs.maxOf { m.rate(it.hist) }
    fun legacySpecial(m: Matcher, pl: Plan, g: Group): Map<String, Any?> {
        val rt = m.rate(pl.hist); val last = pl.hist.maxByOrNull { it.year }!!
        return obj("id" to pl.id, "specialName" to pl.major.name, "specialCode" to pl.major.code, "xkSimple" to pl.xk, "enrollmentNum" to pl.plan,
            "lowerScore" to last.min, "rankNum" to last.rank, "limitYear" to pl.major.limitYear, "batchNo" to pl.batch, "tuitionFee" to pl.fee,
            "year" to d.planYear, "remark" to pl.major.sub, "rate" to m.pct(rt), "rate1" to rt, "spId" to pl.major.code, "type" to pl.type,
            "rateName" to Data.rateType(rt), "rateRemark" to "预测${m.predScore(pl.hist)}分", "spCode" to pl.major.code, "subject" to pl.type,
            "enrollmentHisList" to pl.hist.map { h -> obj("year" to h.year, "subject" to pl.type, "enrollmentNum" to h.plan, "lowerScore" to h.min, "rankNum" to h.rank, "maxScore" to h.max) }, "group" to g.code)
    }
    s.route("POST", "matchSchool/testSchoolDetailNew") { r ->
        val u = r.user; val m = matcher(r)
        val rows = schoolRows(m, r, r.p("schoolBatch").let { if (it.contains("专科")) "专科批" else if (it.isEmpty()) m.c.batch else "本科批" })
            .sortedByDescending { schoolRate(m, it.second).let { rt -> if (r.p("status") == "1") -rt else rt } }
        obj("size" to rows.size, "isVip" to u.vipType.toString(), "userInfo" to obj("province" to m.c.p.name, "subject" to m.c.type, "score" to m.c.score.toString()),
            "list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (sc, gs) ->
                val rt = schoolRate(m, gs); val last = gs.flatMap { it.hist }.filter { it.year == d.latestYear }
                obj("schoolId" to sc.id, "schoolName" to sc.name, "badgeUrl" to r.origin + sc.badge, "schoolRank" to sc.rankText, "specialNum" to gs.size,
                    "province" to sc.province, "schoolType" to sc.type, "schoolCode" to sc.code, "schoolLabel" to sc.levelLabel, "schoolNature" to sc.nature,
                    "year" to d.planYear, "localProvince" to m.c.p.name, "subject" to m.c.type, "enrollmentNum" to gs.sumOf { it.plan }, "rate" to m.pct(rt),
                    "xkstr" to gs.joinToString("/") { it.first.xk }, "rateName" to Data.rateType(rt), "lowerScore" to (last.minOfOrNull { it.min } ?: 0),
                    "lowerRank" to (last.maxOfOrNull { it.rank } ?: 0), "rateRemark" to "${Data.risk(rt)}，共${gs.size}个专业组", "batchNo" to gs[0].first.batch,
                    "remark" to sc.intro, "specialList" to gs.flatMap { g -> g.plans.map { legacySpecial(m, it, g) } })
            })
    }
    s.route("POST", "matchSchool/testSchoolDetailSearchNew") { r ->
        val m = matcher(r); val q = r.p("schoolName")
        schoolRows(m, r.also { }, m.c.batch).filter { q.isEmpty() || it.first.name.contains(q) }.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (sc, gs) ->
            val rt = schoolRate(m, gs)
            obj("schoolId" to sc.id, "schoolName" to sc.name, "specialNum" to gs.size, "batchNo" to gs[0].first.batch, "rate" to m.pct(rt), "rateName" to Data.rateType(rt))
        }
    }
    s.route("GET", "matchSchool/admissionDetail") { r ->
        val m = matcher(r); val sc = d.school(r.p("schoolId")) ?: throw ApiError(500, "院校不存在")
        val gs = d.groups.filter { it.school == sc && it.first.province == m.c.p && it.first.type == m.c.type && (r.p("batchName").isEmpty() || it.first.batch == r.p("batchName")) }
        fun schoolJson(x: School) = obj("id" to x.id, "name" to x.name, "otherName" to "", "badgeUrl" to r.origin + x.badge, "province" to x.province, "city" to x.city,
            "type" to x.type, "code" to x.code, "levelLabel" to x.levelLabel, "batchName" to x.level, "belong" to x.belong, "nature" to x.nature, "sort" to x.rank)
        val similar = d.groups.filter { it.first.province == m.c.p && it.first.type == m.c.type && it.school != sc && it.first.batch == m.c.batch }
            .groupBy { it.school }.entries.sortedBy { abs(m.rate(it.value[0].hist) - (gs.maxOfOrNull { g -> m.rate(g.hist) } ?: 50)) }.take(5)
        obj("userInfo" to obj("province" to m.c.p.name, "subject" to m.c.type, "score" to m.c.score.toString()), "schoolId" to schoolJson(sc),
            "schoolList" to similar.map { (x, xs) -> val rt = xs.maxOf { m.rate(it.hist) }
                schoolJson(x) + obj("xkInfo" to xs[0].first.xk, "year" to d.planYear, "rateName" to Data.rateType(rt), "rateRemark" to Data.risk(rt),
                    "enrolmentNum" to xs.sumOf { it.plan }, "specialNum" to xs.size.toString(), "rankNum" to x.rankText, "rate" to m.pct(rt)) },
            "specialNumList" to gs.map { g -> val rt = m.rate(g.hist); val sp = g.plans.map { legacySpecial(m, it, g) }
                obj("specialNum" to g.code, "rate" to rt, "rateName" to Data.rateType(rt), "rateRemark" to Data.risk(rt), "remark" to "选科要求：${g.first.xk}",
                    "valueResult" to rt, "year" to d.planYear, "specialList" to sp, "enrollmentList" to sp, "specialAllList" to sp,
                    "hisList" to g.hist.map { h -> obj("year" to h.year, "subject" to m.c.type, "enrollmentNum" to h.plan, "lowerScore" to h.min, "rankNum" to h.rank) }) })
    }

    // 专业组 / 专业 录取分析
    fun analysis(m: Matcher, h: List<Hist>, what: String): Map<String, Any?> {
        val ranks = h.map { it.rank }; val lo = ranks.min(); val hi = ranks.max(); val avg = ranks.average().toInt()
        val r = m.rate(h)
        val (section, pos) = when {
            m.c.rank < lo -> "left" to 100.0 * (m.c.rank.toDouble() / lo)
            m.c.rank <= hi -> "middle" to 100.0 * (m.c.rank - lo) / (hi - lo).coerceAtLeast(1)
            else -> "right" to (100.0 * (m.c.rank - hi) / hi).coerceAtMost(100.0)
        }
        val where = mapOf("left" to "高于近三年录取位次范围", "middle" to "处于近三年录取位次范围内", "right" to "低于近三年录取位次范围")[section]!!
        return obj("rankRegion" to obj("minRank" to lo, "avgRank" to avg, "myRank" to m.c.rank),
            "progressBar" to obj("maxRange" to hi, "minRange" to lo, "myPosition" to pos, "mySection" to section),
            "tags" to listOf(obj("isPermanent" to true, "tagType" to "区间位置", "tagName" to where, "ruleDescription" to "与近三年最低录取位次比较"),
                obj("isPermanent" to false, "tagType" to "冲稳保", "tagName" to Data.rateType(r), "ruleDescription" to "按录取概率划分")),
            "textDescription" to obj("paragraph1" to "${what}近${h.size}年最低录取位次在${lo}~${hi}之间，平均${avg}位；你的位次是${m.c.rank}，${where}。",
                "paragraph2" to "按近三年位次加权预测，${d.planYear}年最低录取位次约为${m.predRank(h)}位（约${m.predScore(h)}分），录取概率${r}%，属于「${Data.rateType(r)}」档。",
                "paragraph3" to if (r >= 80) "录取把握较大，可作为保底志愿。" else if (r > 33) "与往年录取水平相当，适合作为稳妥志愿，注意志愿顺序。" else "录取有一定难度，可作为冲刺志愿，并搭配足够的保底志愿。"),
            "riskLevel" to m.risk(r), "admissionRate" to m.pct(r))
    }
    fun aiSchool(sc: School) = obj("id" to sc.id.toInt(), "schoolName" to sc.name, "aiInterpretion" to sc.intro,
        "collegePositioning" to "${sc.type}类${sc.level}院校${if (sc.labels.isNotEmpty()) "（${sc.labels.joinToString("、")}）" else ""}" + (if (sc.rank > 0) "，软科排名第${sc.rank}位" else ""),
        "advantageFeatures" to "优势专业：" + d.plans.filter { it.school == sc }.map { it.major }.distinct().sortedByDescending { it.heat }.take(3).joinToString("、") { it.name },
        "resourceTraining" to if (sc.masterNum > 0) "拥有硕士点${sc.masterNum}个、博士点${sc.doctorNum}个，国家重点学科${sc.subjectNum}个" else "以培养技术技能人才为主，实训条件完善",
        "employmentFurtherstudy" to if (sc.baoyan > 0) "推免（保研）率约${sc.baoyan}%" else "毕业生以就业为主，可通过专升本继续深造")
    s.route("GET", "matchSchool2026/majorGroupDetail") { r ->
        val m = matcher(r)
        val g = d.group(r.p("id")) ?: groupOf(r.p("enrollId")) ?: throw ApiError(500, "专业组不存在")
        obj("schoolScore" to m.group(g), "admissionAnalysis" to analysis(m, g.hist, "该专业组"),
            "specialList" to g.hist.map { h -> obj("year" to h.year, "num" to g.plans.count { p -> p.hist.any { it.year == h.year } }) },
            "enrollmentList" to g.hist.map { obj("year" to it.year, "num" to it.plan) },
            "schoolScoreList" to g.hist.map { obj("year" to it.year, "num" to it.min) }, "aiInterpretion" to aiSchool(g.school))
    }
    s.route("GET", "matchSchool2026/majorDetail") { r ->
        val m = matcher(r)
        val pl = d.plan(r.p("id")) ?: d.plan(r.p("enrollId")) ?: throw ApiError(500, "专业不存在")
        val g = d.group(pl.groupId)!!
        val a = analysis(m, pl.hist, "该专业")
        obj("schoolScoreEsDto" to m.group(g).apply { put("special", m.special(pl, g)) },
            "analysisResult" to obj("thresholdConclusion" to (a["textDescription"] as Map<*, *>)["paragraph2"], "outputText" to (a["textDescription"] as Map<*, *>)["paragraph1"],
                "selectionLabel" to "选科要求：${pl.xk}", "thresholdLabel" to (a["riskLevel"] as String), "planLabels" to listOf("${d.planYear}年计划${pl.plan}人", "学费${pl.fee}元/年", pl.major.limitYear),
                "description1" to pl.major.desc, "description2" to "主要课程：${pl.major.courses.replace(",", "、")}", "description3" to (a["textDescription"] as Map<*, *>)["paragraph3"]),
            "specialAiInterpretion" to obj("id" to pl.major.code.filter { it.isDigit() }.toInt(), "majorName" to pl.major.name, "majorWhat" to pl.major.desc,
                "majorStudy" to pl.major.courses.replace(",", "、"), "suitableStudents" to "适合${if (pl.major.wk < 40) "理科思维较强、" else "语言表达较好、"}对${pl.major.sub}方向有兴趣的同学"))
    }

    // 志愿表
    fun detail(a: Aspiration, r: Req, full: Boolean): LinkedHashMap<String, Any?> {
        val m = Matcher(d, ctxOf(d, r.user, a))
        // a 专科 table (aspirationType 2) has one major a volunteer, the others one major group
        val byGroup = a.specials.mapNotNull { (id, adj) -> d.plan(id)?.let { it to adj } }
            .groupBy { if (a.batch == "专科批") it.first.id else it.first.groupId }
        val rates = byGroup.values.map { m.rate(d.group(it[0].first.groupId)!!.hist) }
        val ev = r.user.evaluations.lastOrNull { it.aspirationId == a.id }
        val res = obj("id" to a.id, "memberId" to r.user.id, "name" to a.name, "code" to a.id.filter { it.isDigit() }.toInt(), "score" to a.score,
            "localProvince" to a.province, "firstSubject" to a.first.toIntOrNull(), "secondSubject" to a.second, "selectedSubject" to a.short, "subjectType" to a.type,
            "batchNo" to a.batch, "rankNum" to a.rank, "isCheck" to 0, "createTime" to a.createTime, "updateTime" to a.updateTime,
            "aspirationType" to if (a.batch == "专科批") 2 else 1, "year" to d.planYear, "maxAccount" to (m.c.p.volunteers[a.batch] ?: 0), "totalAccount" to byGroup.size,
            "chongAccount" to rates.count { Data.rateKey(it) == "chong" }, "wenAccount" to rates.count { Data.rateKey(it) == "wen" }, "baoAccount" to rates.count { Data.rateKey(it) == "bao" },
            "evaluationStatus" to (ev?.status() ?: 0), "status" to 1, "simpleName" to a.name.take(6), "riskLevel" to (ev?.riskLevel ?: ""), "evaluationId" to (ev?.id ?: ""),
            "oneSentenceSummary" to (ev?.summary ?: ""), "structureRisk" to (ev?.structureRisk ?: ""), "qualityRisk" to (ev?.qualityRisk ?: ""),
            "concentrationRisk" to (ev?.concentrationRisk ?: ""), "oneCount" to byGroup.size)
        if (full) {
            res["wen"] = res["wenAccount"]; res["chong"] = res["chongAccount"]; res["bao"] = res["baoAccount"]; res["isExpire"] = 0
            res["schoolScores"] = byGroup.values.map { pls -> val g = d.group(pls[0].first.groupId)!!
                m.group(g, { p -> pls.any { it.first == p } }, listForm = false).apply {
                    put("acceptAdjustment", pls[0].second); put("special", m.special(pls[0].first, g)); put("matchSpecialCount", pls.size)
                } }
        }
        return res
    }
    s.route("GET", "aspiration2026/list") { r -> r.user.tables.reversed().page(r.int("pageNum", 1), r.int("pageSize", 10)).map { detail(it, r, false) } }
    s.route("GET", "aspiration2026/getById") { r -> detail(table(r.user, r.p("aspirationId")) ?: throw ApiError(500, "志愿表不存在"), r, true) }
    s.route("DELETE", "aspiration2026/delete") { r -> val u = r.user; u.tables.remove(table(u, r.p("aspirationId")) ?: throw ApiError(500, "志愿表不存在")); "删除成功" }
    s.route("POST", "aspiration2026/save") { r ->
        val u = r.user
        val items = (r.body.getAsJsonArray("specialIds") ?: r.body.getAsJsonArray("specials"))?.map { e ->
            val o = e.asJsonObject; (o.get("specialId") ?: o.get("id")).asString to (o.get("acceptAdjustment")?.asInt ?: 1) }?.distinctBy { it.first }
        items?.forEach { (id, _) -> d.plan(id) ?: throw ApiError(500, "专业不存在：$id") }
        val a = table(u, r.p("aspirationId").ifEmpty { r.p("id") }) ?: run {
            val c = ctxOf(d, u, batch = r.p("batchName").takeIf { it in listOf("本科批", "专科批") } ?: "")
            val max = c.p.volunteers[c.batch] ?: 0
            Aspiration("${u.id}${++tableSeq[0] + 100}", r.p("name").ifEmpty { "${c.p.name}${c.type}${c.score}分志愿表${u.tables.size + 1}" }, c.batch, c.p.name, c.type,
                c.score, c.rank, c.subjects.joinToString(","), u.subjectShort(d), u.first, u.second).also { if (max == 0) throw ApiError(500, "暂不支持该批次") ; u.tables += it }
        }
        r.p("name").takeIf { it.isNotEmpty() }?.let { a.name = it }
        if (items != null) {
            val groups = items.map { d.plan(it.first)!!.groupId }.distinct()
            val max = d.province(a.province)!!.volunteers[a.batch] ?: 0
            if (groups.size > max) throw ApiError(500, "最多可填报${max}个志愿")
            if (items.any { d.plan(it.first)!!.batch != a.batch }) throw ApiError(500, "所选专业不属于${a.batch}")
            a.specials.clear(); a.specials += items
        }
        a.updateTime = now()
        a.id
    }
    s.route("GET", "home/aspirationList") { r ->
        val u = r.user
        s.mails.filter { it["memberId"] == u.id }.reversed().page(r.int("pageNo", 1), r.int("pageSize", 5))
    }
    s.route("POST", "home/saveAspiration") { r ->
        val u = r.user
        val a = table(u, r.p("aspirationId")) ?: throw ApiError(500, "志愿表不存在")
        val email = r.p("email")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(500, "请输入正确的邮箱")
        s.mails += obj("id" to "E${s.mails.size + 1}", "memberId" to u.id, "aspirationId" to a.id, "email" to email, "status" to 0,
            "num" to r.p("num").ifEmpty { "all" }, "createTime" to now(), "aspirationName" to a.name, "score" to a.score,
            "firstSubject" to (a.first.toIntOrNull() ?: 0), "secondSubject" to a.second, "batchName" to a.batch, "subject" to a.type)
        "已提交，志愿表将发送至$email"
    }

    // 首页: 热门院校 (schools of the user's province whose groups match), 同分去向
    s.route("POST", "index/testSchoolDetailNew") { r ->
        val m = matcher(r)
        // schools the user has a fair chance at (稳, then 保, then 冲), the better known first
        val order = listOf("wen", "bao", "chong")
        val rows = schoolRows(m, r, m.c.batch).sortedWith(compareBy<Pair<School, List<Group>>> { order.indexOf(Data.rateKey(schoolRate(m, it.second))).let { i -> if (i < 0) 9 else i } }
            .thenByDescending { it.first.heat }).page(r.int("pageNum", 1), r.int("pageSize", 9))
        obj("list" to rows.map { (sc, gs) -> val rt = schoolRate(m, gs); val last = gs.flatMap { it.hist }.filter { it.year == d.latestYear }
            obj("schoolId" to sc.id, "schoolName" to sc.name, "badgeUrl" to r.origin + sc.badge, "schoolRank" to sc.rankText, "specialNum" to gs.size,
                "province" to sc.province, "schoolType" to sc.type, "schoolCode" to sc.code, "schoolLabel" to sc.levelLabel, "schoolNature" to sc.nature,
                "year" to d.planYear, "localProvince" to m.c.p.name, "subject" to m.c.type, "enrollmentNum" to gs.sumOf { it.plan }, "rate" to m.pct(rt),
                "xkstr" to gs[0].first.xk, "rateName" to Data.rateType(rt), "lowerScore" to (last.minOfOrNull { it.min } ?: 0), "lowerRank" to (last.maxOfOrNull { it.rank } ?: 0),
                "rateRemark" to Data.risk(rt), "batchNo" to gs[0].first.batch, "remark" to sc.intro,
                "specialList" to gs.flatMap { g -> g.plans.map { pl -> val x = legacySpecial(m, pl, g); x + obj("lowerScore" to pl.hist.last().min, "rankNum" to pl.hist.last().rank) } }) })
    }
    s.route("GET", "school/sameHome") { r ->
        val m = matcher(r)
        // 同分去向: where last year's candidates of this rank were admitted, from the plans whose closing rank is near it
        val near = d.plans.filter { it.province == m.c.p && it.type == m.c.type }.map { it to it.hist.last() }.filter { abs(it.second.rank - m.c.rank) <= m.c.rank * 0.15 + 50 }
        val total = near.sumOf { it.second.plan }.coerceAtLeast(1)
        fun top(key: (Plan) -> Pair<Int, String>) = near.groupBy { key(it.first) }.maxByOrNull { e -> e.value.sumOf { it.second.plan } }
            ?.let { e -> obj("rate" to Math.round(1000.0 * e.value.sumOf { it.second.plan } / total) / 10.0, "name" to e.key.second, "id" to e.key.first) }
            ?: obj("rate" to 0.0, "name" to "-", "id" to 0)
        obj("provinceName" to m.c.p.name, "score" to m.c.score, "subject" to m.c.type,
            "school" to top { it.school.id.toInt() to it.school.name }, "special" to top { it.major.code.filter(Char::isDigit).toInt() to it.major.name },
            "province" to top { (PROVINCE_CODES[it.school.province]?.toInt() ?: 0) to it.school.province })
    }
}
