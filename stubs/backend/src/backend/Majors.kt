// Part of the stand-in backend (for tests and the start command): the major catalogue (专业: special/*, home/specialHot,
// home/specialSearch) and careers (职业, which this backend calls "major": major/*, majorDetail/detail, employment/*).
// The catalogue tree is keyed "id_0" (本科 "1", 专科 "2") → "id_<batch>" (门类) → "id_<门类 id>" (专业类) → "id_<专业类 id>" (专业).
package backend

import java.time.LocalDate
import kotlin.math.roundToInt

fun registerMajors(s: BackendServer) {
    val d = s.data
    fun major(r: Req, key: String) = d.major(r.p(key)) ?: throw ApiError(500, "专业不存在")
    fun career(r: Req, key: String = "code") = d.career(r.p(key)) ?: throw ApiError(500, "职业不存在")
    val batchNames = mapOf("1" to "本科（普通）", "2" to "专科（高职）", "3" to "本科（职业）")
    fun subId(m: Major) = m.catId + "_" + m.sub

    /** The catalogue tree (optionally one batch, optionally only majors whose name holds [q]). */
    fun tree(batch: String?, q: String?): Map<String, List<Map<String, Any?>>> {
        val ms = d.majors.filter { (batch.isNullOrEmpty() || it.batchId == batch) && (q.isNullOrEmpty() || it.name.contains(q) || it.sub.contains(q)) }
        val res = LinkedHashMap<String, List<Map<String, Any?>>>()
        fun node(id: String, code: String, name: String, grade: Int, parent: String, b: String, m: Major? = null) = obj("batchNo" to b, "code" to code,
            "grade" to grade, "id" to id, "name" to name, "parentId" to parent, "limitYear" to m?.limitYear, "degree" to m?.degree)
        res["id_0"] = listOf("1", "2").filter { b -> ms.any { it.batchId == b } }.map { node(it, it, batchNames[it]!!, 0, "0", it) }
        for ((b, byB) in ms.groupBy { it.batchId }) {
            res["id_$b"] = byB.groupBy { it.catId }.map { (cid, l) -> node(cid, l[0].categoryCode, l[0].category, 1, b, b) }
            for ((cid, byC) in byB.groupBy { it.catId }) {
                res["id_$cid"] = byC.groupBy { subId(it) }.map { (sid, l) -> node(sid, sid, l[0].sub, 2, cid, b) }
                byC.groupBy { subId(it) }.forEach { (sid, l) -> res["id_$sid"] = l.map { node(it.code, it.code, it.name, 3, sid, b, it) } }
            }
        }
        return res
    }
    s.route("GET", "special/list2") { r -> tree(r.p("batchNo"), r.p("name")) }
    s.route("GET", "home/specialHot") { r ->
        // 热门专业类 of a batch (1 本科, 2 专科, other: both), by the demand of their majors
        d.majors.filter { r.p("batchId") !in setOf("1", "2") || it.batchId == r.p("batchId") }.groupBy { subId(it) }.entries
            .sortedByDescending { e -> e.value.sumOf { it.hot } }.take(8).map { obj("id" to it.key, "name" to it.value[0].sub) }
    }
    s.route("GET", "home/specialSearch") { r ->
        val q = r.p("name")
        d.majors.filter { it.batchId == r.p("batchId").ifEmpty { it.batchId } && q.isNotEmpty() && (it.name.contains(q) || it.sub.contains(q)) }
            .map { obj("name" to it.name, "id" to it.code, "threeName" to it.sub, "secondName" to it.category) }
    }
    fun schoolsOf(m: Major) = d.plans.filter { it.major == m }.map { it.school }.distinct()
    fun stars(sc: School, m: Major) = (5.0 - GRADES.indexOf(grade(sc, m)) * 0.5).coerceAtLeast(1.0)
    s.route("GET", "special/detailTop") { r ->
        val m = major(r, "specialId")
        obj("isCollect" to false, "specialId" to m.code, "specialCode" to m.code, "limitYear" to m.limitYear, "degree" to m.degree, "name" to m.name,
            "threeName" to m.sub, "SecondName" to m.category, "firstName" to m.level, "salaryAvg" to m.salary.toString())
    }
    s.route("GET", "special/detailZy") { r ->
        val m = major(r, "specialId")
        val near = d.majors.filter { it.sub == m.sub && it != m }.ifEmpty { d.majors.filter { it.category == m.category && it != m } }
        val cars = m.careerCodes.mapNotNull { d.career(it) }
        val scs = schoolsOf(m).sortedBy { it.rank.takeIf { r -> r > 0 } ?: 999 }
        obj("isWhat" to m.desc, "name" to m.name, "threeName" to m.sub, "SecondName" to m.category,
            "jobList" to cars.mapIndexed { i, c -> val ratio = listOf(45, 30, 15, 10)[i.coerceAtMost(3)]; obj("jobName" to c.name, "ratioStr" to "$ratio%", "ratio" to ratio) },
            "specialNear" to near.take(6).map { it.name }, "specialPostgraduate" to (listOf(m.name) + near.take(3).map { it.name }).map { "${it}方向" },
            "specialDetail" to obj("isWhat" to m.desc, "learnWhat" to m.courses.replace(",", "、"), "trainingObjectives" to "培养掌握${m.sub}基本理论与技能，能在相关领域从事${cars.joinToString("、") { it.name }}等工作的人才",
                "sexRate" to "${m.man}:${100 - m.man}", "subjectRate" to "${100 - m.wk}:${m.wk}", "sexMan" to m.man, "sexWoman" to 100 - m.man,
                "wkRate" to m.wk, "lkRate" to 100 - m.wk, "capacityList" to cars.flatMap { it.abilities.split(";") }.distinct().take(6),
                "num" to d.plans.filter { it.major == m }.sumOf { it.plan } * 4L),
            "specialMydScore" to ((m.employ / 20 * 10).roundToInt() / 10.0).let { if (it > 5) 5 else it.roundToInt() },
            "specialList" to listOf("专业认可度" to (60 + m.heat * 25), "办学条件" to (70 + schoolsOf(m).size * 2.0), "教学质量" to (65 + m.heat * 20), "就业情况" to m.employ)
                .mapIndexed { i, (n, v) -> obj("name" to n, "type" to i + 1, "score" to v.roundToInt().coerceAtMost(99)) },
            "specialSchool" to scs.take(10).map { sc -> schoolJson(r, sc) + obj("rank" to stars(sc, m), "count" to d.plans.filter { it.major == m && it.school == sc }.sumOf { it.plan }.toString(), "rankScore" to grade(sc, m)) },
            "dateTime" to d.updated)
    }
    fun scores(m: Major): List<Double> { val job = m.employ; val pay = (m.salary / 150.0).coerceAtMost(99.0); val dev = (55 + m.heat * 25).coerceAtMost(99.0)
        val reg = (90 - d.plans.filter { it.major == m }.map { it.school.province }.distinct().size * 3.0).coerceAtLeast(50.0); return listOf(job, pay, dev, reg) }
    fun total(m: Major) = scores(m).average()
    fun r1(x: Double) = (x * 10).roundToInt() / 10.0
    s.route("GET", "special/detailJob") { r ->
        val m = major(r, "specialId")
        val (job, pay, dev, reg) = scores(m).map { r1(it) }
        val peers = d.majors.filter { it.category == m.category }.sortedByDescending { total(it) }
        fun one(x: Major) = obj("threeName" to x.name, "scondName" to x.sub, "firstName" to x.category, "type" to x.level, "score" to "%.1f".format(total(x)), "rank" to peers.indexOf(x) + 1L)
        val cars = m.careerCodes.mapNotNull { d.career(it) }
        val provinces = d.plans.filter { it.major == m }.groupBy { it.school.province }.mapValues { it.value.sumOf { p -> p.plan } }
        val ptot = provinces.values.sum().coerceAtLeast(1)
        obj("jyJkScore" to job, "xzjzScore" to pay, "kcxxScore" to dev, "qyphScore" to reg,
            "specialDetail" to obj("jyJkScore" to job, "xzjzScore" to pay, "xzjzSp" to pay, "xzjzQl" to r1(pay * 0.9), "xzjzYj" to r1(pay * 0.95),
                "kcxxScore" to dev, "kcxxWd" to dev, "kcxxXl" to r1(dev * 0.95), "kcxxJh" to r1(dev * 0.9), "kcxxTd" to r1(dev * 0.85),
                "qyphScore" to reg, "qyphFb" to reg, "qyphJj" to r1(reg * 0.9), "specialDetailOne" to one(m), "specialList" to peers.map { one(it) }),
            "specialJobYear" to d.years.map { y -> obj("value1" to 0, "year" to y.toString(), "value" to (m.salary * (1 - 0.04 * (d.latestYear - y))).roundToInt()) },
            "specialJobProvince" to provinces.map { obj("area" to it.key, "rate" to (it.value * 1000 / ptot) / 10.0) },
            "jobFb" to cars.mapIndexed { i, c -> obj("num" to listOf(45, 30, 15, 10)[i.coerceAtMost(3)], "name" to c.name) },
            "salaryavg" to m.salary.toString(), "salaryavgRate" to "${((m.salary * 100.0 / d.majors.map { it.salary }.average()) - 100).roundToInt()}%",
            "majorsalaryavg" to m.salary.toString(), "qyList" to cars.map { obj("name" to it.sub, "rate" to (100.0 / cars.size).roundToInt().toDouble()) },
            "provinceMax" to (provinces.maxByOrNull { it.value }?.key ?: ""), "provinceMaxValue" to ((provinces.values.maxOrNull() ?: 0) * 100.0 / ptot),
            "jobMax" to (cars.firstOrNull()?.name ?: ""), "jobMaxValue" to 45.0, "jobFbMax" to (cars.firstOrNull()?.name ?: ""), "jobFbMaxValue" to 45.0,
            "qyMax" to (cars.firstOrNull()?.sub ?: ""), "qyMaxValue" to 45.0,
            "jobFx" to cars.mapIndexed { i, c -> val v = listOf(45, 30, 15, 10)[i.coerceAtMost(3)]; obj("jobName" to c.name, "ratioStr" to "$v%", "jobCode" to c.code, "ratio" to v) },
            "dateTime" to d.updated)
    }
    s.route("GET", "special/detailSchool") { r ->
        val m = major(r, "specialId")
        val rows = schoolsOf(m).filter { schoolFilter(it, r.list("batchNo"), r.list("province"), r.list("type"), r.list("levelLabel"), r.list("nature"), "") }
            .let { l -> if (r.p("sortType") == "2") l.sortedByDescending { stars(it, m) } else l.sortedBy { it.rank.takeIf { x -> x > 0 } ?: 999 } }
        obj("list" to rows.page(r.int("pageNo", 1), r.int("pageSize", 10)).map { sc -> schoolJson(r, sc) +
            obj("rank" to stars(sc, m), "count" to d.plans.filter { it.major == m && it.school == sc }.sumOf { it.plan }.toString(), "rankScore" to grade(sc, m)) },
            "count" to rows.size)
    }

    // 职业
    fun zy(c: Career) = obj("name" to c.name, "code" to c.code, "id" to c.code)
    s.route("GET", "major/list") { _ ->
        val res = LinkedHashMap<String, Any>()
        res["id_0"] = d.careerData.categories.mapIndexed { i, n -> obj("name" to n, "code" to (i + 1).toString(), "id" to (i + 1).toString()) }
        d.careers.groupBy { it.categoryCode }.forEach { (k, l) -> res["id_$k"] = l.map { zy(it) } }
        res["id_hot"] = d.careers.sortedByDescending { it.postings }.take(8).map { zy(it) }
        res["id_tj"] = d.careers.sortedByDescending { it.salary }.take(8).map { zy(it) }
        res
    }
    s.route("GET", "major/listSearch") { r ->
        val q = r.p("name")
        d.careers.filter { q.isEmpty() || it.name.contains(q) || it.sub.contains(q) }.page(r.int("pageNo", 1), r.int("pageSize", 10))
            .map { obj("name" to it.name, "code" to it.code, "parentName" to it.category) }
    }
    val capital = mapOf("山东" to "济南", "河南" to "郑州", "江苏" to "南京", "新疆" to "乌鲁木齐", "浙江" to "杭州", "广东" to "广州", "湖北" to "武汉", "四川" to "成都")
    fun factor(place: String): Double { val p = provinceName(place); val city = capital[p] ?: p
        return d.careerData.cities.find { it[0] == city }?.get(1)?.toString()?.toDouble() ?: 1.0 }
    fun months(n: Int = 12) = (n - 1 downTo 0).map { LocalDate.now().minusMonths(it.toLong()) }
    /** Monthly figures of the last year around [base], growing [growth] a year. */
    fun series(base: Int, growth: Double, key: String) = months().mapIndexed { i, mo ->
        (base * (1 - growth * (11 - i) / 12.0) * (1 + 0.03 * kotlin.math.sin((mo.monthValue + key.length) / 2.0))).roundToInt() }
    fun growth(c: Career) = (c.salary / 200000.0 + c.postings / 20_000_000.0).coerceIn(0.02, 0.15)
    s.route("GET", "major/detailHeard") { r ->
        val c = career(r); val f = factor(r.p("province"))
        obj("salaryAvg" to (c.salary * f).roundToInt(), "rank" to d.careers.sortedByDescending { it.salary }.indexOf(c) + 1,
            "rate" to "${(growth(c) * 1000).roundToInt() / 10.0}%", "monthAvg" to (c.salary * f).toLong(), "dateTime" to d.updated)
    }
    s.route("GET", "majorDetail/detail") { r ->
        val c = career(r)
        val ms = c.majors.mapNotNull { d.major(it) }
        val sorted = d.careers.sortedByDescending { it.salary }
        fun pct(v: Int, all: List<Int>) = (100.0 * all.count { it <= v } / all.size)
        val sal = pct(c.salary, d.careers.map { it.salary }); val dem = pct(c.postings, d.careers.map { it.postings })
        obj("environmentalAdaptation" to (40 + c.edu[0] / 2), "id" to c.code, "innovationDemand" to (30 + c.edu[2] + c.edu[3]).coerceAtMost(95),
            "irreplaceableRate" to (30 + c.edu[2] + 2 * c.edu[3]).coerceAtMost(95), "majorCode" to c.code, "majorName" to c.name, "majorRemark" to c.desc,
            "socialComplexity" to (40 + c.contents.length % 40), "taskStruct" to (50 + c.abilities.length % 40),
            "jobContents" to c.contents.split(";").mapIndexed { i, t -> obj("title" to "工作内容${i + 1}", "remark" to t) },
            "abilityContents" to c.abilities.split(";").map { obj("title" to it, "remark" to "${c.name}需要具备的${it}") },
            "majorContent" to ms.map { obj("title" to it.name, "remark" to it.desc) }, "jobList" to ms.map { it.name }, "parentName" to c.category,
            "indicator" to obj("salaryLevel" to sal, "premiumStabilization" to (sal * 0.9), "demandStabilization" to dem, "salaryConvergence" to (100 - sal * 0.5),
                "demandDistribution" to dem * 0.8, "comprehensiveEvaluation" to r1((sal + dem) / 2), "sort" to sorted.indexOf(c) + 1),
            "dateTime" to d.updated)
    }
    s.route("GET", "major/jobDetail") { r ->
        val c = career(r)
        val edu = listOf("大专", "本科", "硕士", "博士").zip(c.edu)
        obj("count" to c.postings.toLong(), "majorName" to c.name, "peopleMonth" to months().last().toString().take(7),
            "peopleRate" to "${(growth(c) * 1000).roundToInt() / 10.0}%", "peopleAvg" to (c.postings / 12).toString(),
            "peopleList" to months().zip(series(c.postings / 12, growth(c), c.code)).map { obj("month" to it.first.monthValue, "num" to it.second.toLong()) },
            "eduList" to edu.map { obj("name" to it.first, "num" to it.second) },
            "majorSpecialList" to c.majors.mapNotNull { d.major(it) }.map { obj("batchName" to it.level, "name" to it.name, "rateStr" to 100 / c.majors.size.coerceAtLeast(1)) },
            "majorJobList" to d.careers.filter { it.category == c.category && it != c }.map { obj("name" to it.name, "rateStr" to (it.postings * 100L / d.careers.filter { x -> x.category == c.category }.sumOf { x -> x.postings }).toInt()) },
            "dateTime" to d.updated)
    }
    s.route("GET", "major/salaryDetail") { r ->
        val c = career(r)
        val sal = series(c.salary, growth(c), c.name)
        val top = c.majors.mapNotNull { d.major(it) }.maxByOrNull { it.salary }
        val cities = d.careerData.cities.map { it[0].toString() to (c.salary * it[1].toString().toDouble()).roundToInt() }
        obj("count" to c.postings.toLong(), "secondMonth" to sal[10].toString(), "salaryMonthRate" to "${((sal[11] - sal[10]) * 1000 / sal[10]) / 10.0}%",
            "salaryMonth" to sal[11].toString(), "firstMajorName" to (top?.name ?: ""), "firstMajorSalary" to (top?.salary?.toString() ?: ""),
            "firstMajorRate" to "${top?.let { (it.salary - c.salary) * 100 / c.salary } ?: 0}%", "firstMajorRateRemark" to "相关专业毕业生薪资",
            "salaryList" to months().zip(sal).map { obj("month" to it.first.monthValue, "num" to it.second) }, "province" to "全国", "majorName" to c.name,
            "majorSalaryAvg" to c.salary.toString(), "remark" to "${c.name}全国平均月薪${c.salary}元", "level" to listOf("高薪", "中高", "中等", "一般")[(d.careers.sortedByDescending { it.salary }.indexOf(c) * 4 / d.careers.size)],
            "salaryData" to "${(c.salary * 0.7).roundToInt()}-${(c.salary * 1.5).roundToInt()}", "provinceList" to cities.map { obj("province" to it.first, "num" to it.second) },
            "ces" to cities.map { obj("name" to it.first, "num" to it.second.toDouble()) }, "fbSalaryAvg" to c.salary.toString(),
            "fbRate" to "${(growth(c) * 1000).roundToInt() / 10.0}%", "fbSalaryRemark" to "近一年薪资${if (sal[11] >= sal[0]) "上涨" else "下降"}",
            "jobList" to d.careers.filter { it.category == c.category }.map { obj("salaryStr" to "${it.salary}元/月", "name" to it.name) }, "dateTime" to d.updated)
    }
    fun jobItem(c: Career) = obj("id" to c.code, "name" to c.name, "parentId" to c.categoryCode, "level" to 3, "salaryAvg" to c.salary, "firstName" to c.category,
        "secondName" to c.sub, "shortName" to c.name, "highlights" to c.desc, "score" to ((c.salary / 300.0 + c.postings / 10000.0).coerceAtMost(99.0) * 10).roundToInt() / 10.0)
    s.route("GET", "employment/jobList") { _ ->
        obj("jobList" to d.careers.groupBy { it.category }.mapValues { (_, l) -> l.groupBy { it.sub }.mapValues { (_, x) -> x.map { jobItem(it) } } },
            "careers" to d.careers.map { jobItem(it) })
    }
    s.route("GET", "employment/jobDetailByJobName") { r ->
        val c = career(r, "jobName")
        val rank = d.careers.sortedByDescending { it.salary + it.postings / 50 }.indexOf(c) + 1
        val j = jobItem(c)
        obj("highlights" to c.desc, "description" to "${c.desc}。主要工作：${c.contents.replace(";", "；")}。",
            "careeInfo" to obj("id" to c.code, "name" to c.name, "parentId" to c.categoryCode, "level" to 3, "salaryAvg" to c.salary, "firstName" to c.category,
                "secondName" to c.sub, "shortName" to c.name, "firstId" to c.categoryCode, "secondId" to c.categoryCode + c.sub, "highlights" to c.desc,
                "comprehensiveScore" to j["score"].toString(), "comprehensiveScore1" to j["score"].toString(), "score" to j["score"]),
            "cityStatistics" to d.careerData.cities.associate { (city, f) -> city.toString() to months(6).map { mo ->
                val v = (c.salary * f.toString().toDouble() * (1 + 0.01 * (mo.monthValue % 5))).roundToInt()
                obj("id" to "$city-$mo", "year" to mo.year, "month" to mo.monthValue, "city" to city, "salaryMedian" to (v * 0.92).roundToInt(),
                    "momGrowth" to ((mo.monthValue % 5) - 2) / 10.0, "avgSalary" to v.toDouble()) } },
            "comprehensiveScore" to obj("score" to j["score"], "rank" to rank, "salaryLevel" to (c.salary / 300).coerceAtMost(100),
                "regionalBalance" to (100 - (d.careerData.cities.maxOf { it[1].toString().toDouble() } - 0.85) * 100).roundToInt(),
                "salaryGrowth" to (growth(c) * 600).roundToInt(), "experienceValue" to (40 + c.edu[2] + c.edu[3]), "demandPopularity" to (c.postings / 4000).coerceAtMost(100),
                "promotionGradient" to (50 + c.edu[1] / 3)))
    }
}
