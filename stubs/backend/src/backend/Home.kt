// Part of the stand-in backend (for tests and the start command): the home tab's feeds — news (资讯), exam-authority
// news, notices, the gaokao calendar, hot lists (热搜), the data downloads (examinationInfo/*) whose files are CSVs
// built here from the data set, and the app's update check (system/dict/data/getValue/sys_config/红色高考ZC).
package backend

import com.google.gson.Gson
import java.time.LocalDate

fun registerHome(s: BackendServer) {
    val d = s.data
    fun record(r: Req, a: Article) = obj("id" to a.id, "title" to a.title, "img" to r.origin + "/static/news/${a.id}.png", "type" to a.type,
        "content" to a.content, "status" to "1", "num" to a.views, "comeFrom" to a.source, "sort" to (d.articles.indexOf(a) + 1),
        "createBy" to "", "createTime" to a.date, "updateBy" to "", "updateTime" to a.date, "remark" to r.origin + "/static/news/${a.id}.html")
    fun info(r: Req, l: List<Article>, page: Int, size: Int) = obj("records" to l.page(page, size).map { record(r, it) }, "total" to l.size, "size" to size, "current" to page)
    val byDate = d.articles.sortedByDescending { it.date }

    s.route("GET", "informationInfo/list") { r -> info(r, byDate.filter { r.p("type").isEmpty() || it.type == r.p("type") }, r.int("pageNo", 1), r.int("pageSize", 5)) }
    s.route("GET", "informationInfo/list1") { r -> info(r, byDate, r.int("pageNum", 1), r.int("pageSize", 10)) }
    s.route("GET", "informationInfo/get") { r -> record(r, d.articles.find { it.id == r.p("id") } ?: throw ApiError(500, "文章不存在")) }
    s.route("GET", "rankingList/Hotspot") { r -> val l = d.articles.filter { it.hot == 1 }.sortedByDescending { it.views }; obj("total" to l.size, "list" to l.map { record(r, it) }) }
    s.route("GET", "index/topInformation") { r -> d.articles.filter { it.top == 1 }.map { record(r, it) } }
    s.route("GET", "index/gaokaoProgress") { _ ->
        val today = LocalDate.now().toString()
        d.progress.map { obj("title" to it.title, "remark" to it.remark, "flag" to if (it.date <= today) "1" else "0") }
    }
    // the update check: the release of the data set, or the version the system property backend.appVersion names
    s.route("GET", "system/dict/data/getValue/sys_config/红色高考ZC") { r ->
        val v = d.appVersion
        Gson().toJson(obj("version" to (System.getProperty("backend.appVersion") ?: v.version), "necessary" to v.necessary, "url" to r.origin + v.url, "remark" to v.remark))
    }
    s.route("GET", "index/getNotice") { _ ->
        listOf("${d.planYear}年招生计划已更新：${d.plans.map { it.school }.distinct().size}所院校、${d.plans.size}个专业招生计划",
            "已更新${d.provinces.joinToString("、") { it.name }}${d.latestYear}年一分一段表与批次线",
            "录取概率按${d.years.first()}-${d.latestYear}年录取位次测算，仅供参考").mapIndexed { i, t ->
            obj("id" to "N${i + 1}", "content" to t, "createTime" to d.updated, "updateTime" to d.updated) }
    }
    s.route("GET", "index/examNews") { r ->
        val p = provinceName(r.p("provinceCode"))
        d.examNews.filter { p.isEmpty() || it.province == p }.sortedByDescending { it.date }.page(r.int("pageNum", 1), r.int("pageSize", 10)).map {
            obj("id" to it.id, "province" to it.province, "orgName" to it.orgName, "title" to it.title, "url" to r.origin + "/static/news/${it.id}.html",
                "publishDate" to it.date, "createTime" to it.date)
        }
    }
    s.route("GET", "home/listHotDetail") { r ->
        fun school(sc: School, content: String) = schoolJson(r, sc) + obj("title" to sc.name, "content" to content, "subTitle" to "", "firstName" to "", "secondName" to "", "threeName" to "")
        fun major(m: Major, content: String, title: String = m.name) = obj("id" to m.code, "name" to m.name, "otherName" to "", "badgeUrl" to "", "province" to "",
            "city" to "", "type" to "", "code" to m.code, "levelLabel" to "", "batchName" to "", "belong" to "", "nature" to "", "sort" to 0, "createBy" to "",
            "createTime" to d.updated, "updateBy" to "", "updateTime" to d.updated, "title" to title, "content" to content, "subTitle" to "",
            "firstName" to m.category, "secondName" to m.sub, "threeName" to m.name)
        val list: List<Map<String, Any?>> = when (r.p("type")) {
            "1" -> d.schools.sortedByDescending { it.heat }.map { school(it, "热度${it.heat}") }
            "2" -> d.majors.sortedByDescending { it.salary }.take(50).map { major(it, "${it.salary}元/月") }
            "3" -> d.majors.filter { it.level == "本科" }.sortedByDescending { it.employ }.take(50).map { major(it, "${it.employ}%") }
            "4" -> d.plans.filter { "双高计划" in it.school.labels }.map { it.school to it.major }.distinct().map { (sc, m) -> major(m, sc.name, "${sc.name} ${m.name}") }
            "5" -> d.schools.filter { it.belong == "教育部" }.map { school(it, it.belong) }
            "6" -> d.schools.filter { it.belong.endsWith("部") && it.belong != "教育部" }.map { school(it, it.belong) }
            "7" -> d.schools.filter { "985" in it.labels }.sortedByDescending { it.baoyan }.map { school(it, "${it.baoyan}%") }
            "8" -> d.schools.filter { it.level == "专科" }.sortedByDescending { it.heat }.map { school(it, "热度${it.heat}") }
            else -> throw ApiError(500, "榜单不存在")
        }
        obj("dateTime" to d.updated, "list" to list.page(r.int("pageNo", 1), r.int("pageSize", 100)))
    }

    // 数据下载: one file of each kind per year for the user's province
    fun kinds(y: Int) = d.downloads.filter { if (y == d.planYear) it.type in setOf(4, 12) else it.type !in setOf(4, 12) }
    s.route("GET", "examinationInfo/listSelection") { r -> r.user; obj("year" to (listOf(d.planYear) + d.years.reversed()).map { it.toString() }) }
    s.route("GET", "examinationInfo/readList") { r ->
        val u = r.user; val p = u.prov(d) ?: d.provinces[0]
        val y = r.int("year", d.planYear)
        obj("provinceName" to p.name, "dateTime" to d.updated, "list" to kinds(y).filter { r.p("id").isEmpty() || it.type.toString() == r.p("id") }.map { k ->
            obj("id" to y * 100 + k.type, "name" to "${y}年${p.name}${k.name}", "province" to p.name, "year" to y, "type" to k.type,
                "downNum" to k.downNum + (d.latestYear - y.coerceAtMost(d.latestYear)) * 1000, "isHot" to if (k.downNum > 10000) 1 else 0, "freeLevel" to 0,
                "label" to k.label, "price" to k.price, "vipPrice" to 0, "svipPrice" to 0, "url" to "${r.origin}/static/download/${k.type}-${p.code}-$y.csv",
                "dir" to "", "typeName" to k.name, "creatTimeNew" to d.updated)
        }.page(r.int("pageNo", 1), r.int("pageSize", 30)))
    }
}

/** /static/download/<type>-<province code>-<year>.csv, built from the data. */
fun downloadCsv(r: Req, name: String): Raw {
    val d = r.srv.data
    val (type, code, year) = name.split("-").let { Triple(it.getOrNull(0)?.toIntOrNull(), it.getOrNull(1), it.getOrNull(2)?.toIntOrNull()) }
    val p = d.province(code) ?: throw ApiError(404, "文件不存在")
    val y = year ?: d.latestYear
    val pls = d.plans.filter { it.province == p }
    val rows: List<List<Any>> = when (type) {
        7 -> listOf(listOf("院校", "专业组", "科类", "批次", "选科要求", "最低分", "最低位次")) + d.groups.filter { it.first.province == p }.mapNotNull { g ->
            g.hist.find { it.year == y }?.let { listOf(g.school.name, g.code, g.first.type, g.first.batch, g.first.xk, it.min, it.rank) } }
        5 -> listOf(listOf("院校", "专业", "科类", "批次", "计划", "最低分", "最低位次", "最高分")) + pls.mapNotNull { pl ->
            pl.hist.find { it.year == y }?.let { listOf(pl.school.name, pl.major.name, pl.type, pl.batch, it.plan, it.min, it.rank, it.max) } }
        4 -> listOf(listOf("院校", "专业组", "专业", "科类", "批次", "选科要求", "计划数", "学费", "学制")) +
            pls.map { listOf(it.school.name, it.group, it.major.name, it.type, it.batch, it.xk, it.plan, it.fee, it.major.limitYear) }
        6 -> listOf(listOf("院校", "专业组", "科类", "批次") + d.years.flatMap { listOf("${it}最低分", "${it}位次") } + listOf("${d.planYear}预测位次", "${d.planYear}预测分")) +
            d.groups.filter { it.first.province == p }.map { g -> val pr = d.predictRank(p, g.first.type, g.hist)
                listOf<Any>(g.school.name, g.code, g.first.type, g.first.batch) + d.years.flatMap { yy -> g.hist.find { it.year == yy }?.let { listOf(it.min, it.rank) } ?: listOf("-", "-") } +
                    listOf(pr, d.predictScore(p, g.first.type, pr)) }
        12 -> listOf(listOf("院校", "科类", "${d.planYear}计划", "${d.latestYear}计划", "增减")) + pls.groupBy { it.school to it.type }.map { (k, l) ->
            val now = l.sumOf { it.plan }; val last = l.sumOf { pl -> pl.hist.find { it.year == d.latestYear }?.plan ?: 0 }
            listOf(k.first.name, k.second, now, last, now - last) }
        else -> throw ApiError(404, "文件不存在")
    }
    return Raw("text/csv;charset=UTF-8", ("\uFEFF" + rows.joinToString("\n") { it.joinToString(",") }).toByteArray())
}
