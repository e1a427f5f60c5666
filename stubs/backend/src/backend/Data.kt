// Part of the stand-in backend (for tests and the start command): the data set in stubs/backend/data, loaded once,
// and the sums every area shares: score to rank from the 一分一段 tables, predicted 2026 ranks of majors and groups
// from three years of history, admission rates (录取概率) and their 冲/稳/保 class.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

class Province(val name: String, val code: String, val mode: String, val types: List<String>, val subjects: String,
               val batches: List<String>, val total: Int, val candidates: Map<String, Double>, val undergradShare: Double,
               val volunteers: Map<String, Int>)
class School(val id: String, val code: String, val name: String, val province: String, val city: String, val type: String,
             val levelLabel: String, val nature: String, val belong: String, val level: String, val rank: Int, val founded: Int,
             val site: String, val address: String, val area: Int, val masterNum: Int, val doctorNum: Int, val subjectNum: Int,
             val majors: List<String>, val baoyan: Double, val heat: Int) {
    val labels get() = levelLabel.split(",").filter { it.isNotEmpty() }
    val badge get() = "/static/badge/$id.png"
    val rankText get() = if (rank > 0) rank.toString() else "-"
    val intro get() = "${name}创建于${founded}年，位于${province}${if (city != province) city else ""}，是一所${belong}主管的${nature}${type}类${level}院校" +
        (if (labels.isNotEmpty()) "，入选${labels.joinToString("、")}" else "") + "。学校占地${area}亩" +
        (if (masterNum > 0) "，有硕士学位授权点${masterNum}个、博士学位授权点${doctorNum}个" else "") + "。"
}
class Major(val code: String, val name: String, val level: String, val category: String, val categoryCode: String, val sub: String,
            val limitYear: String, val degree: String, val heat: Double, val salary: Int, val xk: String, val man: Int, val wk: Int,
            val courses: String, val careers: String, val desc: String, val employ: Double, val hot: Int) {
    val batchId get() = if (level == "本科") "1" else "2"
    val catId get() = batchId + categoryCode
    val careerCodes get() = careers.split(",")
}
class Career(val code: String, val name: String, val category: String, val categoryCode: String, val sub: String, val salary: Int,
             val postings: Int, val edu: List<Int>, val desc: String, val contents: String, val abilities: String, val majors: List<String>)
class CareerData(val categories: List<String>, val cities: List<List<Any>>, val careers: List<Career>)
class Hist(val year: Int, val plan: Int, val min: Int, val rank: Int, val max: Int)
class Plan(val province: Province, val type: String, val batch: String, val school: School, val group: String, val xk: String,
           val major: Major, val fee: Int, val plan: Int, val hist: List<Hist>) {
    val groupId get() = "${province.code}${province.types.indexOf(type)}-${school.id}-$group"
    val id get() = "$groupId-${major.code}"
}
class Group(val id: String, val plans: List<Plan>) {
    val first get() = plans[0]
    val school get() = first.school
    val code get() = first.group
    /** A group's line of a year: its lowest major's score and rank, its summed plan, its highest score. */
    val hist: List<Hist> get() = plans[0].hist.map { h0 ->
        val hs = plans.mapNotNull { p -> p.hist.find { it.year == h0.year } }
        Hist(h0.year, hs.sumOf { it.plan }, hs.minOf { it.min }, hs.maxOf { it.rank }, hs.maxOf { it.max })
    }
    val plan get() = plans.sumOf { it.plan }
    /** 专业组纯净度: the share of the group's majors in its largest 门类. */
    val purity: String get() {
        val share = plans.groupBy { it.major.category }.maxOf { it.value.size }.toDouble() / plans.size
        return when { share >= 0.99 -> "高纯净"; share >= 0.75 -> "较高纯净"; share >= 0.5 -> "中纯净"; else -> "低纯净" }
    }
}
class ScoreTable(val province: String, val year: Int, val type: String, val counts: IntArray) {
    private val cum = IntArray(counts.size).also { var s = 0; counts.forEachIndexed { i, c -> s += c; it[i] = s } }
    val total get() = cum.last()
    val top get() = 750 - counts.indexOfFirst { it > 0 }
    fun count(score: Int) = counts.getOrElse(750 - score) { 0 }
    /** Candidates scoring this score or more. */
    fun rankOf(score: Int) = when { score > 750 -> 1; score < LOW -> total; else -> cum[750 - score].coerceAtLeast(1) }
    fun scoreOf(rank: Int): Int { val i = cum.indexOfFirst { it >= rank }; return if (i < 0) LOW else 750 - i }
    companion object { const val LOW = 100 }
}
class Article(val id: String, val type: String, val title: String, val source: String, val date: String, val views: Int,
              val top: Int, val hot: Int, val content: String)
class Progress(val title: String, val date: String, val remark: String)
class ExamNews(val id: String, val province: String, val orgName: String, val title: String, val date: String)
class VipCard(val id: String, val name: String, val label: String, val gaokaoName: String, val price: Double, val resPrice: Int, val endDate: String)
class OneToOne(val name: String, val price: Int, val resPrice: Int, val endDate: String)
class DownloadKind(val type: Int, val name: String, val label: String, val price: Int, val downNum: Int)
/** The app release the update check offers (the app's own version: no update). */
class AppVersion(val version: String, val necessary: Int, val url: String, val remark: String)
class News(val articles: List<Article>, val progress: List<Progress>, val examNews: List<ExamNews>, val vipCards: List<VipCard>,
           val oneToOne: OneToOne, val downloads: List<DownloadKind>, val nationalCandidates: Map<String, Int>, val appVersion: AppVersion)
class Ranking(val type: String, val year: Int, val schoolId: String, val rank: Int)

class Data(val provinces: List<Province>, val schools: List<School>, val majors: List<Major>, val careerData: CareerData,
           val tables: List<ScoreTable>, val lines: List<Array<String>>, val plans: List<Plan>, val rankings: List<Ranking>,
           news: News) {
    val articles = news.articles
    val progress = news.progress
    val examNews = news.examNews
    val vipCards = news.vipCards
    val oneToOne = news.oneToOne
    val downloads = news.downloads
    val national = news.nationalCandidates
    val appVersion = news.appVersion
    val careers get() = careerData.careers
    val years = tables.map { it.year }.distinct().sorted()
    val latestYear = years.last()
    val planYear = latestYear + 1
    val updated: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
    val groups: List<Group> = plans.groupBy { it.groupId }.map { Group(it.key, it.value) }
    private val groupById = groups.associateBy { it.id }
    private val planById = plans.associateBy { it.id }

    fun province(s: String?): Province? {
        val k = s?.trim()?.removeSuffix("省")?.removeSuffix("市")?.removeSuffix("维吾尔自治区") ?: return null
        return provinces.find { it.name == k || it.code == k }
    }
    fun school(id: String?) = schools.find { it.id == id || it.code == id || it.name == id }
    fun major(code: String?) = majors.find { it.code == code || it.name == code }
    fun career(code: String?) = careers.find { it.code == code || it.name == code }
    fun group(id: String?) = groupById[id]
    fun plan(id: String?) = planById[id]
    fun table(p: Province, year: Int, type: String) = tables.find { it.province == p.name && it.year == year && it.type == type }
    fun line(p: Province, year: Int, type: String, batch: String) =
        lines.find { it[0] == p.name && it[1] == year.toString() && it[2] == type && it[3] == batch }?.get(4)?.toInt()

    fun rankOf(p: Province, type: String, score: Int, year: Int = latestYear) = table(p, year, type)?.rankOf(score)

    /** The 2026 rank a group or major is expected to close at: its history's share of each year's candidates, weighted to the latest year. */
    fun predictRank(p: Province, type: String, hist: List<Hist>): Int {
        val w = mapOf(latestYear to 0.5, latestYear - 1 to 0.3, latestYear - 2 to 0.2)
        var s = 0.0; var ws = 0.0
        for (h in hist) { val t = table(p, h.year, type) ?: continue; val k = w[h.year] ?: 0.1; s += k * h.rank / t.total; ws += k }
        val total = table(p, latestYear, type)?.total ?: 1
        return (s / ws.coerceAtLeast(1e-9) * total).roundToInt().coerceAtLeast(1)
    }
    fun predictScore(p: Province, type: String, rank: Int) = table(p, latestYear, type)?.scoreOf(rank) ?: 0

    companion object {
        /** 录取概率 in percent from the user's rank against the expected closing rank (even odds when they are equal). */
        fun rate(userRank: Int?, predRank: Int): Int {
            if (userRank == null || userRank <= 0) return 0
            val x = 4.0 * ln(predRank.toDouble() / userRank)
            return (100 / (1 + exp(-x))).roundToInt().coerceIn(1, 99)
        }
        fun rateType(rate: Int) = when { rate <= 0 -> "-"; rate <= 1 -> "难"; rate <= 33 -> "冲"; rate <= 79 -> "稳"; else -> "保" }
        fun rateKey(rate: Int) = when (rateType(rate)) { "冲", "难" -> "chong"; "稳" -> "wen"; "保" -> "bao"; else -> "" }
        fun risk(rate: Int) = when { rate <= 33 -> "高风险"; rate <= 79 -> "中风险"; else -> "低风险" }

        fun load(dir: File): Data {
            val g = Gson()
            fun <T> json(name: String, t: TypeToken<T>): T = g.fromJson(File(dir, name).readText(), t.type)
            fun tsv(name: String) = File(dir, name).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split("\t") }
            val provinces = json("provinces.json", object : TypeToken<List<Province>>() {})
            val schools = json("schools.json", object : TypeToken<List<School>>() {})
            val majors = json("majors.json", object : TypeToken<List<Major>>() {})
            val careers = json("careers.json", object : TypeToken<CareerData>() {})
            val news = json("news.json", object : TypeToken<News>() {})
            val tables = tsv("score_rank.tsv").map { ScoreTable(it[0], it[1].toInt(), it[2], it[3].split(",").map(String::toInt).toIntArray()) }
            val lines = tsv("batch_lines.tsv").map { it.toTypedArray() }
            val plans = tsv("enroll.tsv").map { r ->
                Plan(provinces.first { it.name == r[0] }, r[1], r[2], schools.first { it.id == r[3] }, r[4], r[5],
                    majors.first { it.code == r[6] }, r[7].toInt(), r[8].toInt(),
                    r[9].split(";").map { h -> val (y, v) = h.split(":"); val n = v.split(",").map(String::toInt); Hist(y.toInt(), n[0], n[1], n[2], n[3]) })
            }
            val rankings = tsv("rankings.tsv").map { Ranking(it[0], it[1].toInt(), it[2], it[3].toInt()) }
            return Data(provinces, schools, majors, careers, tables, lines, plans, rankings, news)
        }

        val S_CODES = mapOf("1" to "物理", "2" to "历史", "3" to "化学", "4" to "生物", "5" to "地理", "6" to "政治", "7" to "技术")
        val F_CODES = mapOf("1" to "物理", "2" to "历史", "3" to "文科", "4" to "理科")
        val SHORT = mapOf("物理" to "物", "历史" to "史", "化学" to "化", "生物" to "生", "地理" to "地", "政治" to "政", "技术" to "技")
        /** Subject names from codes or names, comma-separated. */
        fun subjectNames(s: String?, codes: Map<String, String> = S_CODES) =
            s.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "0" }.map { codes[it] ?: it }
        const val UNLIMITED = "不限"
    }
}
