// Part of the stand-in backend (for tests and the start command): schools and what is read about them — search and
// filters, detail pages, admission history per province/year/group/major, enrollment plans, the option lists of the
// detail pages (selection/*), score-to-rank look-ups (scoreRank/*), rankings (rankingList/*) and the heat indexes
// (exponent/*). Filters take names or codes as the screens send them; "全部"/"不限" mean no filter.
package backend

import kotlin.math.abs
import kotlin.math.roundToInt

/** Whether a school passes the list filters a screen sends (level 1/2 or 本科/专科, province names or codes, type with or without 类). */
fun schoolFilter(sc: School, level: List<String>, provs: List<String>, types: List<String>, labels: List<String>, natures: List<String>, name: String, cities: List<String> = emptyList()) =
    (level.isEmpty() || level.any { it == sc.level || (it == "1" && sc.level == "本科") || (it == "2" && sc.level == "专科") }) &&
        (provs.isEmpty() || provs.any { provinceName(it) == sc.province }) && (types.isEmpty() || types.any { it.removeSuffix("类") == sc.type }) &&
        (labels.isEmpty() || labels.any { it in sc.labels || (it == "教育部直属" && sc.belong == "教育部") || (it == "中央部委" && sc.belong.endsWith("部")) }) &&
        (natures.isEmpty() || natures.any { it == sc.nature || (it == "公立" && sc.nature == "公办") || (it == "私立" && sc.nature == "民办") }) &&
        (name.isEmpty() || sc.name.contains(name)) && (cities.isEmpty() || sc.city in cities)

fun schoolJson(r: Req, sc: School) = obj("id" to sc.id, "name" to sc.name, "otherName" to "", "badgeUrl" to r.origin + sc.badge,
    "province" to sc.province, "city" to sc.city, "type" to sc.type, "code" to sc.code, "levelLabel" to sc.levelLabel, "batchName" to sc.level,
    "belong" to sc.belong, "nature" to sc.nature, "sort" to (sc.rank.takeIf { it > 0 } ?: 999), "rankNum" to sc.rankText,
    "createBy" to "", "createTime" to "${sc.founded}-01-01 00:00:00", "updateBy" to "", "updateTime" to r.srv.data.updated)

fun registerSchools(s: BackendServer) {
    val d = s.data
    fun school(r: Req, key: String = "schoolId") = d.school(r.p(key)) ?: throw ApiError(500, "院校不存在")
    fun Req.f(name: String) = p(name).takeIf { it != "全部" && it != Data.UNLIMITED }.orEmpty()
    fun plansOf(sc: School) = d.plans.filter { it.school == sc }
    fun byRank(l: List<School>) = l.sortedBy { it.rank.takeIf { r -> r > 0 } ?: (900 + it.id.toInt()) }

    s.route("GET", "home/searchSchool") { r ->
        val q = r.p("name")
        byRank(d.schools.filter { q.isEmpty() || it.name.contains(q) || it.city.contains(q) }).page(r.int("pageNo", 1), r.int("pageSize", 10))
            .map { schoolJson(r, it) + obj("schoolId" to it.id, "schoolName" to it.name) }
    }
    s.route("GET", "school/search") { r ->
        byRank(d.schools.filter { schoolFilter(it, r.list("batchNo"), r.list("province"), r.list("type"), r.list("levelLabel"), r.list("nature"), r.p("schoolName"), r.list("city")) })
            .page(r.int("pageNo", 1), r.int("pageSize", 10)).map { schoolJson(r, it) }
    }
    s.route("GET", "school/schoolHeard") { r ->
        val sc = school(r)
        obj("id" to sc.id, "name" to sc.name, "badgeUrl" to r.origin + sc.badge, "province" to sc.province, "city" to sc.city, "type" to sc.type,
            "code" to sc.code, "levelLabel" to sc.levelLabel, "batchName" to sc.level, "nature" to sc.nature,
            "backgroundImage" to r.origin + "/static/campus/${sc.id}.png", "check" to (r.userOrNull?.collect?.containsKey(sc.id) == true))
    }
    s.route("GET", "school/schoolDetailNew") { r ->
        val sc = school(r)
        val majors = plansOf(sc).map { it.major }.distinct().ifEmpty { sc.majors.mapNotNull { d.major(it) } }
        val colleges = majors.groupBy { it.category }.entries.mapIndexed { i, e -> Triple("${sc.id}${i + 1}", e.key.removeSuffix("学") + "学院", e.value) }
        val rankList = d.rankings.filter { it.schoolId == sc.id }
        fun hist(t: String) = rankList.filter { it.type == t }.map { obj("id" to "${t}${it.year}${sc.id}", "schoolId" to sc.id, "year" to it.year, "value" to it.rank, "type" to t) }
        val life = obj("schoolName" to sc.name, "houseList" to listOf("${sc.city}校区"), "dormitoryList" to listOf("本科生公寓"), "configurationList" to listOf("空调", "独立卫浴", "热水"),
            "canteen" to "${sc.name}设有多个学生食堂", "dormitory" to "学生公寓", "sport" to "体育馆、运动场", "library" to "图书馆",
            "scholarship" to "国家奖学金、国家励志奖学金、${sc.name}奖学金", "rescueMethod" to "国家助学贷款、勤工助学、困难补助")
        obj("content" to obj("content" to sc.intro, "masterNum" to sc.masterNum, "doctorNum" to sc.doctorNum, "subjectNum" to sc.subjectNum, "areaNum" to sc.area,
                "createDate" to sc.founded, "type" to sc.type, "batchName" to sc.level, "belong" to sc.belong),
            "schoolDetail" to obj("schoolSite" to sc.site, "addressList" to listOf(sc.address), "contentDetail" to sc.intro),
            "planRemark" to listOf(obj("createTime" to "${d.planYear}-05-20", "name" to "${sc.name}${d.planYear}年招生章程", "id" to sc.id),
                obj("createTime" to "${d.latestYear}-05-20", "name" to "${sc.name}${d.latestYear}年招生章程", "id" to "${sc.id}-${d.latestYear}")),
            "schoolRankList" to rankList.filter { it.year == d.latestYear }.map { obj("year" to it.year, "type" to it.type, "value" to it.rank) },
            "schoolRankHistory" to obj("校友会" to hist("校友会"), "软科" to hist("软科"), "QS" to hist("QS世界"), "USNews" to emptyList<Any>()),
            "schoolRate" to null, "schoolMydList" to null,
            "schoolSetting" to (mapOf("id_0" to colleges.map { obj("gtId" to it.first, "name" to it.second, "parentId" to 0, "count" to it.third.size) }) +
                colleges.associate { (id, _, ms) -> "id_$id" to ms.map { obj("gtId" to it.code, "name" to it.name, "parentId" to id.toInt(), "count" to 0) } }),
            "configDetail" to life, "configDetailAll" to life + obj("backgroundImage" to r.origin + "/static/campus/${sc.id}.png",
                "fgList" to listOf(r.origin + "/static/campus/${sc.id}-1.png"), "imageList" to (1..3).map { r.origin + "/static/campus/${sc.id}-$it.png" }),
            "dateTime" to d.updated)
    }
    s.route("GET", "school/schoolPlanRemarkDetail") { r ->
        val id = r.p("id"); val sc = d.school(id.substringBefore("-")) ?: throw ApiError(500, "招生章程不存在")
        val year = id.substringAfter("-", d.planYear.toString()).toInt()
        val rows = plansOf(sc).groupBy { it.province.name }.map { (p, pls) ->
            val n = if (year == d.planYear) pls.sumOf { it.plan } else pls.sumOf { pl -> pl.hist.find { it.year == year }?.plan ?: 0 }
            "<tr><td>$p</td><td>${pls.map { it.type }.distinct().joinToString("/")}</td><td>$n</td></tr>" }
        "<h3>${sc.name}${year}年招生章程</h3><p>${sc.intro}</p><p>学校代码：${sc.code}；办学地点：${sc.address}。</p>" +
            "<table><tr><th>省份</th><th>科类</th><th>计划数</th></tr>${rows.joinToString("")}</table>" +
            "<p>学费标准：${plansOf(sc).minOfOrNull { it.fee } ?: 0}-${plansOf(sc).maxOfOrNull { it.fee } ?: 0}元/学年。录取时按照各省公布的投档规则执行。</p>"
    }
    s.route("GET", "school/schoolSpecialSelect") { r -> listOf("全部") + plansOf(school(r)).map { it.major.category }.distinct() }
    s.route("GET", "school/schoolSpecialDetail") { r ->
        val sc = school(r); val cat = r.f("typeName").takeIf { it != "选择类别" }.orEmpty()
        val ms = plansOf(sc).map { it.major }.distinct().ifEmpty { sc.majors.mapNotNull { d.major(it) } }
            .filter { cat.isEmpty() || it.category == cat }.sortedByDescending { it.heat }
            .filter { r.p("check") != "1" || it.heat >= 1.2 }
        ms.page(r.int("pageNo", 1), r.int("pageSize", 20)).mapIndexed { i, m ->
            obj("name" to m.name, "limitYear" to m.limitYear, "batchName" to sc.level, "zytjRank" to (i + 1).toString(), "zytjCount" to ms.size.toString(),
                "sort" to (i + 1).toString(), "isFeature" to if (m.heat >= 1.2) "1" else "0", "rankScore" to grade(sc, m), "isDoubleFirst" to if ("双一流" in sc.labels && m.heat >= 1.3) "1" else "0")
        }
    }
    s.route("GET", "school/schoolSpecialConfig") { r ->
        val sc = school(r)
        val ms = plansOf(sc).map { it.major }.distinct().map { it to grade(sc, it) }
        val want = r.f("rankScore")
        val grades = ms.groupBy { it.second }.entries.sortedBy { GRADES.indexOf(it.key) }
        obj("count" to ms.size, "selectTypeList" to grades.map { it.key }, "selectRankList" to grades.map { obj("count" to it.value.size, "rankScore" to it.key) },
            "list" to ms.filter { want.isEmpty() || it.second == want }.map { obj("name" to it.first.name, "rankScore" to it.second) }, "dateTime" to d.updated)
    }

    // 选项: provinces (codes, as the member's province), years, types, batches and groups in which the school enrolls
    fun selection(sc: School, withYear: Boolean, extra: Boolean): Map<String, Any> {
        val pls = plansOf(sc)
        // the major-score options (extra) offer the years with scores; the plan options add the plan year
        val years = (if (extra) d.years else d.years + d.planYear).sortedDescending().map { it.toString() }
        val res = linkedMapOf<String, Any>("province" to pls.map { it.province.code }.distinct())
        val year = LinkedHashMap<String, List<String>>(); val type = LinkedHashMap<String, List<String>>(); val batch = LinkedHashMap<String, List<String>>()
        val special = LinkedHashMap<String, List<String>>(); val subject = LinkedHashMap<String, List<String>>()
        for ((p, byP) in pls.groupBy { it.province.code }) {
            if (!withYear) { type[p] = byP.map { it.type }.distinct(); byP.groupBy { it.type }.forEach { (t, l) -> batch["${p}_$t"] = l.map { it.batch }.distinct() }; continue }
            year[p] = years
            for (y in years) {
                type["${p}_$y"] = byP.map { it.type }.distinct()
                for ((t, byT) in byP.groupBy { it.type }) {
                    batch["${p}_${y}_$t"] = byT.map { it.batch }.distinct()
                    for ((b, byB) in byT.groupBy { it.batch }) {
                        special["${p}_${y}_${t}_$b"] = byB.map { it.group }.distinct().sorted()
                        if (extra) byB.groupBy { it.group }.forEach { (g, l) -> subject["${p}_${y}_${t}_${b}_$g"] = listOf(l[0].xk) }
                    }
                }
            }
        }
        if (withYear) res["year"] = year
        res["type"] = type; res["batch"] = batch
        if (withYear) res["special"] = special
        if (extra) res["subject"] = subject
        return res
    }
    s.route("GET", "selection/SchoolScoreSelectionRed") { r -> selection(school(r), false, false) }
    s.route("GET", "selection/SchoolScoreSelectionRed1") { r -> selection(school(r), false, false) }
    s.route("GET", "selection/SpecialPlanSelectionRed") { r -> selection(school(r), true, false) }
    s.route("GET", "selection/SpecialRankSelectionRed") { r -> selection(school(r), true, true) }

    // 历年录取: per group and year, and per major
    s.route("GET", "school/schoolOverYearRankRed") { r ->
        val sc = school(r); val p = d.province(r.f("province")); val b = r.f("batchNo"); val t = r.f("firstSubject")
        d.groups.filter { g -> g.school == sc && (p == null || g.first.province == p) && (b.isEmpty() || g.first.batch == b) && (t.isEmpty() || g.first.type == t) }
            .flatMap { g -> g.hist.map { h -> g to h } }.sortedWith(compareByDescending<Pair<Group, Hist>> { it.second.year }.thenBy { it.first.code })
            .page(r.int("pageNo", 1), r.int("pageSize", 100)).map { (g, h) ->
                obj("batchNo" to g.first.batch, "enrollmentNum" to h.plan, "enrollmentType" to "普通类", "rankNum" to h.rank, "minScore" to h.min,
                    "specialNum" to g.code, "xkInfo" to g.first.xk, "gkYear" to h.year, "maxScore" to h.max, "enterNum" to h.plan)
            }
    }
    s.route("GET", "school/schoolSpecialRankDetailRed") { r ->
        val sc = school(r); val p = d.province(r.f("provinceName")); val y = r.f("year").toIntOrNull()
        val t = r.f("type"); val b = r.f("batchName"); val g = r.f("specialNum")
        d.plans.filter { it.school == sc && (p == null || it.province == p) && (t.isEmpty() || it.type == t) && (b.isEmpty() || it.batch == b) && (g.isEmpty() || it.group == g) }
            .flatMap { pl -> pl.hist.filter { y == null || it.year == y }.map { pl to it } }.sortedByDescending { it.second.year }
            .page(r.int("pageNo", 1), r.int("pageSize", 100)).map { (pl, h) ->
                obj("average" to (h.min * 2 + h.max) / 3, "max" to h.max, "min" to h.min, "minSection" to h.rank, "enrollmentNum" to h.plan,
                    "enterNum" to h.plan, "specialId" to pl.id, "spname" to pl.major.name, "year" to h.year, "rankNum" to h.rank,
                    "remark" to "${pl.province.name} ${pl.type} ${pl.batch} 专业组${pl.group}（${pl.xk}）")
            }
    }
    s.route("GET", "school/schoolDetailSpecialPlanRed") { r ->
        val sc = school(r); val p = d.province(r.f("province")); val y = r.f("year").toIntOrNull() ?: d.planYear
        val t = r.f("firstSubject"); val b = r.f("batchName"); val g = r.f("specialId")
        val pls = d.plans.filter { it.school == sc && (p == null || it.province == p) && (t.isEmpty() || it.type == t) && (b.isEmpty() || it.batch == b) && (g.isEmpty() || it.group == g) }
        fun num(pl: Plan) = if (y == d.planYear) pl.plan else pl.hist.find { it.year == y }?.plan ?: 0
        obj("list" to pls.map { obj("tuitionFee" to it.fee, "limitYear" to it.major.limitYear, "spName" to it.major.name, "enrollmentNum" to num(it),
            "remark" to "专业组${it.group}", "spCode" to it.major.code, "xkInfo" to it.xk) }, "specialNum" to pls.map { it.groupId }.distinct().size, "enrollmentNum" to pls.sumOf { num(it) })
    }
    s.route("GET", "schoolEnrollment/plan") { r ->
        val year = r.p("year").toIntOrNull() ?: d.planYear; val p = r.userOrNull?.prov(d)
        val rows = d.schools.filter { schoolFilter(it, r.list("batchNo"), r.list("schoolProvince"), r.list("type"), r.list("levelLabel"), r.list("nature"), r.p("schoolName")) }
            .mapNotNull { sc -> plansOf(sc).filter { p == null || it.province == p }.takeIf { it.isNotEmpty() }?.let { sc to it } }
        byRank(rows.map { it.first }).map { sc -> rows.first { it.first == sc } }.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (sc, pls) ->
            obj("badgeUrl" to r.origin + sc.badge, "batchName" to sc.level, "id" to sc.id, "levelLabel" to sc.levelLabel, "name" to sc.name, "nature" to sc.nature,
                "province" to sc.province, "type" to sc.type, "year" to year, "specialNum" to pls.map { it.major }.distinct().size,
                "enrollmentNum" to if (year == d.planYear) pls.sumOf { it.plan } else pls.sumOf { pl -> pl.hist.find { it.year == year }?.plan ?: 0 })
        }
    }

    // 一分一段 and 位次
    s.route("GET", "scoreRank/getRankNew") { r ->
        val p = d.province(provinceName(r.p("province"))) ?: throw ApiError(500, "暂无该省份的一分一段数据")
        val score = r.p("score").toIntOrNull() ?: throw ApiError(500, "请输入正确的分数")
        val names = Data.subjectNames(r.p("firstSubject"), Data.F_CODES)
        val t = when (p.mode) { "3+3" -> "综合"; "文理" -> if ("文科" in names) "文科" else "理科"; else -> if ("历史" in names) "历史类" else "物理类" }
        obj("rankNum" to d.rankOf(p, t, score).toString(), "dateTime" to "${d.latestYear}年${p.name}${t}一分一段表")
    }
    s.route("GET", "selection/scoreRankSelection") { _ ->
        val ps = d.provinces
        obj("province" to ps.map { it.code }, "year" to ps.associate { it.code to d.years.reversed().map(Int::toString) },
            "type" to ps.flatMap { p -> d.years.map { y -> "${p.code}_$y" to p.types } }.toMap())
    }
    s.route("GET", "scoreRank/list") { r ->
        val p = d.province(provinceName(r.p("province"))) ?: throw ApiError(500, "暂无该省份的一分一段数据")
        val t = d.table(p, r.int("year", d.latestYear), r.p("subject").ifEmpty { p.types[0] }) ?: throw ApiError(500, "暂无该年份或科类的一分一段数据")
        val rows = (t.top downTo ScoreTable.LOW).filter { t.count(it) > 0 }.map { sc ->
            obj("score" to sc, "max_rank" to t.rankOf(sc) - t.count(sc) + 1, "min_rank" to t.rankOf(sc), "rank_num" to t.count(sc),
                "score_str" to if (sc == t.top) "${sc}及以上" else sc.toString())
        }
        obj("sectionList" to rows.groupBy { val lo = (it["score"] as Int) / 50 * 50; "$lo-${lo + 49}" })
    }
    s.route("GET", "provinceScore/list") { r ->
        val p = d.province(provinceName(r.p("province"))) ?: throw ApiError(500, "暂无该省份数据")
        val y = r.int("year", d.latestYear); val want = r.p("subjectId")
        p.types.filter { want.isEmpty() || it == want || it.startsWith(want) }.flatMap { t ->
            d.lines.filter { it[0] == p.name && it[1] == y.toString() && it[2] == t }.map { l ->
                obj("score" to l[4].toInt(), "rankNum" to (d.rankOf(p, t, l[4].toInt(), y) ?: 0), "name" to l[3], "subjectName" to t) }
        }
    }

    // 排行榜: 1 软科, 2 武书连, 3 校友会, 4 QS世界
    val rankTypes = listOf("软科", "武书连", "校友会", "QS世界")
    val levels = listOf("总榜") + d.schools.filter { it.level == "本科" }.map { it.type + "类" }.distinct()
    fun rankRows(t: String, y: Int) = d.rankings.filter { it.type == t && it.year == y }.sortedBy { it.rank }
    s.route("GET", "rankingList/filterOptions") { _ ->
        val typeYearBatches = LinkedHashMap<String, List<Int>>(); val levelsMap = LinkedHashMap<String, List<String>>(); val provMap = LinkedHashMap<String, List<String>>()
        rankTypes.forEachIndexed { i, t ->
            for (y in d.rankings.filter { it.type == t }.map { it.year }.distinct()) {
                typeYearBatches["${i + 1}_$y"] = listOf(1)
                val provs = listOf("全国") + rankRows(t, y).mapNotNull { d.school(it.schoolId)?.province }.distinct()
                if (i == 0) { levelsMap["1_${y}_1"] = levels; levels.forEach { l -> provMap["1_${y}_1_$l"] = provs } } else provMap["${i + 1}_${y}_1"] = provs
            }
        }
        obj("salaryFilter" to obj("otherCityNameList" to d.careerData.cities.drop(4).map { it[0] }, "firstCityNameList" to d.careerData.cities.take(4).map { it[0] }),
            "marjorFilter" to obj("yearMajorsMap" to d.years.associate { it.toString() to d.majors.indices.map { i -> i + 1 } }, "yearList" to d.years.reversed()),
            "schoolFilter" to obj("typeYearBatches" to typeYearBatches, "typeYearBatchLevelProvinces" to provMap,
                "rankTypeYears" to rankTypes.indices.associate { i -> (i + 1).toString() to d.rankings.filter { it.type == rankTypes[i] }.map { it.year }.distinct().sortedDescending() },
                "typeYearBatchLevels" to levelsMap))
    }
    s.route("GET", "rankingList/school") { r ->
        val t = rankTypes.getOrNull(r.int("type", 1) - 1) ?: throw ApiError(500, "榜单类型错误")
        val y = r.int("year", d.latestYear); val level = r.f("rankLevel").takeIf { it != "总榜" }.orEmpty(); val area = r.f("area").takeIf { it != "全国" }.orEmpty()
        val rows = rankRows(t, y).filter { rk -> d.school(rk.schoolId)!!.let { (level.isEmpty() || it.type + "类" == level) && (area.isEmpty() || it.province == area) } }
        obj("total" to rows.size, "list" to rows.page(r.int("pageNum", 1), r.int("pageSize", 999)).mapIndexed { i, rk -> val sc = d.school(rk.schoolId)!!
            val prev = d.rankings.find { it.type == t && it.year == y - 1 && it.schoolId == sc.id }
            obj("id" to "$t-$y-${sc.id}", "schoolId" to sc.id.toInt(), "year" to y, "batchName" to 1, "rankType" to r.int("type", 1), "rankLevel" to (level.ifEmpty { "总榜" }),
                "rankNum" to rk.rank.toString(), "sort" to i + 1, "trend" to (prev?.let { it.rank - rk.rank } ?: 0), "badgeUrl" to r.origin + sc.badge,
                "schoolName" to sc.name, "batchName1" to sc.level, "nature" to sc.nature, "type" to sc.type) })
    }
    s.route("GET", "rankingList/school/trend") { r ->
        val t = rankTypes.getOrNull(r.int("type", 1) - 1) ?: throw ApiError(500, "榜单类型错误")
        val sc = school(r); val rows = d.rankings.filter { it.type == t && it.schoolId == sc.id }.sortedBy { it.year }
        val y = r.int("year", d.latestYear); val cur = rows.find { it.year == y } ?: rows.lastOrNull() ?: throw ApiError(500, "该校暂无${t}排名")
        val first = rows.first()
        obj("year" to cur.year, "rank" to cur.rank.toString(), "trend" to ((rows.find { it.year == cur.year - 1 }?.rank ?: cur.rank) - cur.rank),
            "list" to rows.map { obj("year" to it.year.toString(), "value" to it.rank.toString()) },
            "remark" to "${sc.name}在${t}排名中${first.year}年位列第${first.rank}名，${cur.year}年位列第${cur.rank}名，" +
                (if (cur.rank < first.rank) "近年排名稳步上升。" else if (cur.rank > first.rank) "近年排名有所回落。" else "近年排名保持稳定。"))
    }

    // 指数: heat of schools, majors, careers and provinces, by day over the last 30 days
    fun daily(base: Int, key: String, days: Int = 30): List<Int> = (days - 1 downTo 0).map { ago ->
        val day = java.time.LocalDate.now().minusDays(ago.toLong())
        (base * (1.0 + 0.25 * kotlin.math.sin((day.dayOfYear + key.hashCode() % 7) / 3.0) + (if (day.dayOfWeek.value >= 6) 0.15 else 0.0))).roundToInt()
    }
    fun days(n: Int = 30) = (n - 1 downTo 0).map { java.time.LocalDate.now().minusDays(it.toLong()).toString() }
    fun shares(sc: School): List<Pair<String, Double>> {
        val byP = plansOf(sc).groupBy { it.province.name }.mapValues { it.value.sumOf { p -> p.plan }.toDouble() }
        val tot = byP.values.sum().coerceAtLeast(1.0)
        return byP.entries.sortedByDescending { it.value }.map { it.key to it.value / tot }
    }
    /** A school's daily 关注, 搜索 and 填报 over the last 30 days, nationwide or from one province (by its share of the school's plan). */
    fun heat(sc: School, p: Province?): List<List<Int>> {
        val k = if (p == null) 1.0 else shares(sc).find { it.first == p.name }?.second ?: 0.0
        return listOf(daily((sc.heat * k / 30).roundToInt(), sc.name), daily((sc.heat * k / 60).roundToInt(), sc.code), daily((sc.heat * k / 90).roundToInt(), sc.city))
    }
    /**
     * An index list's rows from their daily [series]: each row's figures over the last [f] days, ranked by their sum, and its
     * `sort`, which the lists read as its change of place: its place up to yesterday less its place up to today.
     */
    fun <T> ranked(series: Map<T, List<List<Int>>>, f: Int): List<Triple<T, List<Int>, Int>> {
        fun places(end: Int) = series.keys.sortedByDescending { x -> series.getValue(x).sumOf { it.dropLast(end).takeLast(f).sum() } }.withIndex().associate { it.value to it.index }
        val (now, before) = places(0) to places(1)
        return series.map { (x, h) -> Triple(x, h.map { it.takeLast(f).sum() }, before.getValue(x) - now.getValue(x)) }.sortedByDescending { it.second.sum() }
    }
    fun inProvince(p: Province?) = d.schools.filter { p == null || plansOf(it).any { pl -> pl.province == p } }
    s.route("GET", "exponent/school") { r ->
        val p = d.province(provinceName(r.p("province")))
        // type 1 日指数 (today), 2 总指数 (the 30 days); 综合指数 is 关注 + 搜索 + 填报 (the 日指数 one is the detail's 综合热度指数) and ranks the list
        val f = if (r.p("type") == "2") 30 else 1
        val rows = ranked(inProvince(p).associateWith { heat(it, p) }, f)
        obj("dateTime" to d.updated, "list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (sc, v, move) ->
            obj("schoolId" to sc.id, "gzData" to v[0], "count" to v.sum(), "sort" to move,
                "schoolName" to sc.name, "searchData" to v[1], "tbData" to v[2]) })
    }
    s.route("GET", "exponent/schoolDetail") { r ->
        val sc = school(r); val pr = d.province(provinceName(r.p("province")))
        val hs = inProvince(pr).associateWith { heat(it, pr) }
        val (gz, se, tb) = hs[sc] ?: heat(sc, pr)
        // 综合热度指数 and 热度排名 are today's (the 日指数 list's), beside yesterday's; the rank's change is yesterday's place less today's
        fun place(day: Int) = hs.entries.sortedByDescending { e -> e.value.sumOf { it[day] } }.indexOfFirst { it.key == sc } + 1
        fun items(l: List<Int>) = days().zip(l).map { obj("dateTime" to it.first, "count" to it.second) }
        obj("id" to sc.id, "schoolName" to sc.name, "schoolCity" to sc.city, "schoolProvince" to sc.province, "schoolLevelLabel" to sc.levelLabel,
            "schoolNature" to sc.nature, "schoolBatchName" to sc.level, "hotCount" to gz.last() + se.last() + tb.last(), "updateTime" to d.updated,
            "yesterdayCount" to gz[28] + se[28] + tb[28], "hotRank" to place(29), "hotValue" to (if (sc in hs) place(28) - place(29) else 0),
            "countValue" to gz.last() + se.last() + tb.last() - (gz[28] + se[28] + tb[28]), "time" to days().last(), "gzList" to items(gz), "gzCount" to gz.last(),
            "gzValue" to gz.last() - gz[28], "searchList" to items(se), "searchCount" to se.last(), "searchValue" to se.last() - se[28], "tbList" to items(tb),
            "gzTotalList" to shares(sc).map { (p, f) -> obj("province" to p, "rate" to (f * 1000).roundToInt() / 10.0, "rateStr" to (f * 100).roundToInt()) })
    }
    s.route("GET", "exponent/special") { r ->
        // type 1 日指数 (today), 2 总指数 (the 30 days)
        val f = if (r.p("type") == "2") 30 else 1
        // ranked by 综合指数 (关注 + 搜索)
        val rows = ranked(d.majors.associateWith { m -> listOf(daily(m.hot, m.code), daily(m.hot / 2, m.name)) }, f)
        obj("dateTime" to d.updated, "list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (m, v, move) ->
            obj("firstName" to m.category, "twoName" to m.sub, "gzData" to v[0], "count" to v.sum(), "specialName" to m.name, "threeName" to m.name,
                "sort" to move, "searchData" to v[1], "jkData" to m.employ, "specialId" to m.code) })
    }
    s.route("GET", "exponent/major") { r ->
        val f = d.careerData.cities.find { it[0] == r.p("province") }?.get(1)?.toString()?.toDouble() ?: 1.0
        // type 1 日指数 (today), 2 总指数 (the 30 days); ranked by 综合指数 (关注 + 搜索)
        val n = if (r.p("type") == "2") 30 else 1
        val rows = ranked(d.careers.associateWith { c -> listOf(daily(c.postings / 30, c.code), daily(c.postings / 90, c.name)) }, n)
        obj("dateTime" to d.updated, "list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { (c, v, move) ->
            obj("pfData" to (c.salary * f).roundToInt().toDouble(), "majorName" to c.name, "majorParentName" to c.category, "code" to c.code,
                "gzData" to v[0], "count" to v.sum(), "sort" to move, "searchData" to v[1]) })
    }
    s.route("GET", "exponent/provinceList1") { r ->
        // without a token the first province; a token the server no longer knows is refused
        val p = r.token?.let { r.user }?.prov(d) ?: d.provinces[0]
        val years = p.candidates.keys.sorted()
        val nat = d.national.keys.sorted()
        // the sentence "同比去年{peopleType}，{zfType}": the change on the year before, in 万 and in per cent
        fun change(now: Double, before: Double) = listOf("peopleType" to "${if (now >= before) "增加" else "减少"}${"%.1f".format(abs(now - before))}万",
            "zfType" to "${if (now >= before) "增幅" else "降幅"}${"%.2f".format(abs(now - before) * 100 / before)}%")
        obj("enrollmentYear" to d.latestYear.toString(),
            "province" to listOf(
                obj("allProvinceList" to nat.mapIndexed { i, y -> obj("year" to y.toInt(), "num" to d.national[y]!!.toDouble(), "status" to if (i > 0 && d.national[y]!! < d.national[nat[i - 1]]!!) 0 else 1) },
                    "year" to nat.last().toInt(), "num" to "${d.national[nat.last()]}万", "remark" to "全国高考报名人数",
                    *change(d.national[nat.last()]!!.toDouble(), d.national[nat[nat.size - 2]]!!.toDouble()).toTypedArray()),
                obj("provinceList" to years.mapIndexed { i, y -> obj("year" to y.toInt(), "num" to p.candidates[y]!!, "status" to if (i > 0 && p.candidates[y]!! < p.candidates[years[i - 1]]!!) 0 else 1) },
                    "year" to years.last().toInt(), "num" to "${p.candidates[years.last()]}万", "remark" to "${p.name}高考报名人数",
                    *change(p.candidates[years.last()]!!, p.candidates[years[years.size - 2]]!!).toTypedArray()),
                // each province's share of the year's candidates nationwide
                obj("allProvinceRateList" to d.provinces.sortedByDescending { it.candidates[years.last()]!! }.map { x -> val n = x.candidates[years.last()]!!
                    obj("rate" to "%.2f%%".format(n * 100 / d.national[years.last()]!!), "num" to n, "provinceName" to x.name) })),
            // a batch's line by year, newest first: the candidates of the year (报名人数, shared among the subject types by
            // their 一分一段 tables) and those at or above the line
            "subject" to p.types.flatMap { t -> p.batches.map { b -> obj("name" to "$b $t", "remark" to "${p.name}${t}${b}控制线以上人数",
                "list" to d.years.reversed().mapNotNull { y -> val tab = d.table(p, y, t) ?: return@mapNotNull null; val line = d.line(p, y, t, b) ?: return@mapNotNull null
                    val sat = p.types.sumOf { d.table(p, y, it)?.total ?: 0 }
                    val num = p.candidates[y.toString()]?.let { (it * 10000 * tab.total / sat).roundToInt() } ?: tab.total
                    obj("id" to "${p.code}-$y-$t-$b", "localProvince" to p.name, "year" to y, "subjectType" to t, "batchNo" to b, "num" to num,
                        "totalNum" to tab.rankOf(line), "enrollmentType" to "普通类", "createTime" to d.updated, "updateTime" to d.updated) }) } },
            "allProvinceYear" to years.last(), "provinceName" to p.name, "dateTime" to d.updated)
    }
    s.route("GET", "exponent/province") { r ->
        val p = provinceName(r.p("province"))
        val scs = d.schools.filter { p.isEmpty() || p == "全国" || plansOf(it).any { pl -> pl.province.name == p } }
        val by = scs.groupBy { it.province }.mapValues { it.value.sumOf { s -> s.heat }.toLong() }
        val tot = by.values.sum().coerceAtLeast(1)
        by.entries.sortedByDescending { it.value }.map { obj("province" to it.key, "count" to it.value, "rate" to (it.value * 1000 / tot) / 10.0, "rateStr" to (it.value * 100 / tot).toInt()) }
    }

    // 扩招/缩招: plan change of each school between the latest two years, in the user's province
    fun scale(r: Req): Triple<Province, String, List<Triple<School, Int, Int>>> {
        val u = r.userOrNull; val p = u?.prov(d) ?: d.province(r.p("province")) ?: d.provinces[0]; val t = u?.type(d) ?: p.types[0]
        val rows = d.plans.filter { it.province == p && it.type == t }.groupBy { it.school }.map { (sc, pls) ->
            Triple(sc, pls.sumOf { it.plan }, pls.sumOf { pl -> pl.hist.find { it.year == d.latestYear }?.plan ?: 0 }) }
        return Triple(p, t, rows)
    }
    fun scaleJson(r: Req, x: Triple<School, Int, Int>) = schoolJson(r, x.first) + obj("num" to x.second - x.third, "count" to x.second, "count1" to x.third, "enrollType" to 1, "specialCount" to plansOf(x.first).size)
    s.route("GET", "home/schoolScaleListTop5") { r ->
        val (p, t, rows) = scale(r)
        obj("up" to rows.filter { it.second > it.third }.sortedByDescending { it.second - it.third }.take(5).map { scaleJson(r, it) },
            "down" to rows.filter { it.second < it.third }.sortedBy { it.second - it.third }.take(5).map { scaleJson(r, it) },
            "name" to p.name, "subjectType" to t, "year" to d.planYear.toString(), "dateTime" to d.updated)
    }
    s.route("GET", "home/schoolScaleList") { r ->
        val (p, t, rows0) = scale(r)
        val rows = rows0.filter { schoolFilter(it.first, r.list("batchNo"), emptyList(), r.list("type"), r.list("levelLabel"), r.list("nature"), r.p("schoolName")) }
            .filter { when (r.p("scaleType")) { "1" -> it.second > it.third; "2" -> it.second < it.third; "3" -> it.second == it.third; else -> true } }
            // scaleSort 1/2 招生人数 (the plan year's) high→low / low→high, 3/4 变化人数 high→low / low→high
            .let { l -> when (r.p("scaleSort")) { "1" -> l.sortedByDescending { it.second }; "2" -> l.sortedBy { it.second }
                "3" -> l.sortedByDescending { it.second - it.third }; "4" -> l.sortedBy { it.second - it.third }; else -> l.sortedBy { it.first.rank.takeIf { r -> r > 0 } ?: 999 } } }
        // year1 heads count (the plan year), year2 count1 (the year before)
        obj("name" to p.name, "count" to rows.size, "list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { scaleJson(r, it) },
            "subjectType" to t, "year1" to d.planYear.toString(), "year2" to d.latestYear.toString())
    }
    s.route("GET", "index/featureSchoolList") { r ->
        // 本省院校 of the user's province; type 2 重点院校 (985, 211, 双一流), 1 特色院校 (the other labelled: 双高计划 …), 3 有硕博点
        val u = r.userOrNull; val p = u?.prov(d) ?: d.provinces[0]; val t = u?.type(d) ?: p.types[0]
        fun key(sc: School) = sc.labels.any { it == "985" || it == "211" || it == "双一流" }
        val list = byRank(d.schools.filter { it.province == p.name }).filter { when (r.p("type")) { "2" -> key(it); "1" -> !key(it) && it.labels.isNotEmpty()
            "3" -> it.masterNum > 0 && it.doctorNum > 0; else -> true } }
        list.page(r.int("pageNum", 1), r.int("pageSize", 10)).map { sc ->
            val last = d.groups.filter { it.school == sc && it.first.province == p && it.first.type == t }.flatMap { it.hist }.filter { it.year == d.latestYear }
            obj("id" to sc.id, "name" to sc.name, "type" to sc.type, "levelLabel" to sc.levelLabel, "nature" to sc.nature, "batchName" to sc.level,
                "province" to sc.province, "subjectType" to t, "score" to (last.minOfOrNull { it.min }?.toString() ?: ""), "summary" to sc.intro)
        }
    }
}

val GRADES = listOf("A+", "A", "A-", "B+", "B", "B-", "C+")
/** 学科评估 grade of a major at a school, from the school's strength (rank) and the major's demand. */
fun grade(sc: School, m: Major): String {
    val base = when { sc.rank in 1..10 -> 0; sc.rank in 11..40 -> 1; sc.rank in 41..100 -> 3; sc.rank > 100 -> 4; else -> 6 }
    return GRADES[(base + (if (m.heat >= 1.3) 0 else 1)).coerceAtMost(GRADES.size - 1)]
}
