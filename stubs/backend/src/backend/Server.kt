// A stand-in for the app's backend (https://api.example/scApi/, https://ai.example/ and the two SSE streams on
// https://api.example/ai/), for the tests and the README's start command. It serves /scApi/** and /ai/** on a
// loopback port over the small data set in stubs/backend/data, keeps each user's state in memory and answers in the
// envelope {success, code, message, result} the managers read. Errors are HTTP 200 with a non-200 code and a message.
// Images under /static/** are plain placeholder PNGs drawn here; /static/download/** are CSV files built from the data.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

class ApiError(val code: Int, message: String) : Exception(message)

/** A reply that is not a JSON envelope: a file, a page or an SSE stream (chunks written with a short pause). */
class Raw(val type: String, val bytes: ByteArray)
class Sse(val events: List<String>)

class Req(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject,
          val token: String?, val srv: BackendServer) {
    /** A query or body value, trimmed; "" when absent or null. */
    fun p(name: String): String {
        query[name]?.let { return it.trim() }
        val e = body.get(name) ?: return ""
        return when {
            e.isJsonNull -> ""
            e.isJsonPrimitive -> e.asString.trim()
            else -> e.toString()
        }
    }
    fun int(name: String, def: Int) = p(name).toDoubleOrNull()?.toInt() ?: def
    fun list(name: String): List<String> = p(name).split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "不限" && it != "全部" }
    val userOrNull: User? get() = srv.users.byToken(token)
    val user: User get() = userOrNull ?: throw ApiError(401, if (token.isNullOrBlank()) "请先登录" else "登录已过期，请重新登录")
    val origin get() = srv.origin
}

typealias Handler = (Req) -> Any?

class BackendServer private constructor(val data: Data) {
    private lateinit var http: HttpServer
    lateinit var origin: String
        private set
    val users = Users(this)
    val orders = mutableListOf<Order>()
    val mails = mutableListOf<Map<String, Any?>>()
    val generating = HashMap<String, Long>()
    private val routes = HashMap<String, Handler>()
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** Sets the handler of a route; returns the one it replaces, if any. */
    fun route(method: String, path: String, h: Handler): Handler? = routes.put("$method $path", h)

    /** The code that member/sms "sent" to this phone (the stand-in of the phone's SMS inbox), or null. */
    fun smsCode(phone: String): String? = synchronized(this) { users.sentCodes[phone]?.first }

    /** A test's own call: makes the user of this phone a full VIP (vipType 2). Nothing else ever does. */
    fun grantVip(phone: String) = synchronized(this) {
        val u = users.byPhone(phone) ?: users.create(phone)
        u.vipType = 2
        u.endVipDate = "${data.planYear}-09-30"
    }

    fun stop() = http.stop(0)

    private fun serve(ex: HttpExchange) {
        try {
            val raw = ex.requestURI.path
            val path = when {
                raw.startsWith("/scApi/") -> raw.removePrefix("/scApi/")
                raw.startsWith("/") -> raw.removePrefix("/")
                else -> raw
            }.trimEnd('/')
            val query = LinkedHashMap<String, String>()
            ex.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                val i = it.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
                query[k] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
            val body = if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
            val token = ex.requestHeaders.getFirst("X-Access-Token")?.trim()?.takeIf { it.isNotEmpty() }
            val req = Req(ex.requestMethod, path, query, body, token, this)
            val h = routes["${ex.requestMethod} $path"] ?: if (path.startsWith("static/")) staticFile else null
            val out: Any? = try {
                if (h == null) throw ApiError(404, "接口不存在: ${ex.requestMethod} /$path")
                synchronized(this) { h(req) }
            } catch (e: ApiError) {
                envelope(false, e.code, e.message, null)
            } catch (e: Exception) {
                e.printStackTrace()
                envelope(false, 500, "服务器内部错误: ${e.message}", null)
            }
            when (out) {
                is Raw -> send(ex, out.type, out.bytes)
                is Sse -> {
                    ex.responseHeaders.add("Content-Type", "text/event-stream;charset=UTF-8")
                    ex.responseHeaders.add("Cache-Control", "no-cache")
                    ex.sendResponseHeaders(200, 0)
                    ex.responseBody.use { os ->
                        for (e in out.events) {
                            os.write(e.toByteArray()); os.flush()
                            Thread.sleep(15)
                        }
                    }
                }
                is Envelope -> send(ex, "application/json;charset=UTF-8", gson.toJson(out.map).toByteArray())
                else -> send(ex, "application/json;charset=UTF-8", gson.toJson(envelope(true, 200, "操作成功", out).map).toByteArray())
            }
        } catch (e: Exception) {
            if (e !is java.io.IOException) e.printStackTrace()
        } finally {
            ex.close()
        }
    }

    class Envelope(val map: Map<String, Any?>)
    private fun envelope(ok: Boolean, code: Int, msg: String?, result: Any?) =
        Envelope(linkedMapOf("success" to ok, "code" to code, "message" to msg, "result" to result, "timestamp" to System.currentTimeMillis()))

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** /static/<kind>/<name>.png: a plain placeholder image; /static/download/..: a CSV; /static/news/<id>: an article page. */
    private val staticFile: Handler = { r ->
        val parts = r.path.split("/")
        when (parts.getOrNull(1)) {
            "download" -> downloadCsv(r, parts.getOrNull(2)?.removeSuffix(".csv") ?: "")
            "news" -> newsPage(r, parts.getOrNull(2)?.removeSuffix(".html")?.removeSuffix(".png") ?: "", r.path.endsWith(".png"))
            else -> Raw("image/png", png(r.path, 120, 120))
        }
    }

    private fun newsPage(r: Req, id: String, image: Boolean): Raw {
        if (image) return Raw("image/png", png(id, 240, 140))
        val a = data.articles.find { it.id == id }
        val e = data.examNews.find { it.id == id }
        val title = a?.title ?: e?.title ?: throw ApiError(404, "文章不存在")
        val text = a?.content ?: "${e!!.orgName}发布：$title。详细内容请以${e.orgName}官方网站公布为准。"
        val html = "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h2>$title</h2><p>$text</p></body></html>"
        return Raw("text/html;charset=UTF-8", html.toByteArray())
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 (port 0 = any free port). Data from <project dir>/stubs/backend/data. */
        fun start(port: Int = 0): BackendServer {
            val dir = System.getProperty("backend.projectDir") ?: System.getProperty("user.dir")
            val s = BackendServer(Data.load(File(dir, "stubs/backend/data")))
            registerUsers(s); registerHome(s); registerSchools(s); registerMajors(s); registerMatching(s); registerAi(s)
            s.http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            s.http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            s.http.createContext("/") { s.serve(it) }
            s.http.start()
            s.origin = "http://127.0.0.1:${s.http.address.port}"
            return s
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args.getOrNull(it + 1)?.toInt() } ?: 8080
            val s = start(port)
            println("backend stand-in serving ${s.origin}")
            Thread.currentThread().join()
        }

        /** A solid-colour PNG, its colour taken from the name. */
        fun png(name: String, w: Int, h: Int): ByteArray {
            val c = name.hashCode()
            val rgb = byteArrayOf((0x60 + (c and 0x7f)).toByte(), (0x60 + (c shr 8 and 0x7f)).toByte(), (0x60 + (c shr 16 and 0x7f)).toByte())
            val rows = ByteArrayOutputStream()
            repeat(h) { rows.write(0); repeat(w) { rows.write(rgb) } }
            val def = Deflater(); def.setInput(rows.toByteArray()); def.finish()
            val z = ByteArrayOutputStream(); val buf = ByteArray(8192)
            while (!def.finished()) z.write(buf, 0, def.deflate(buf))
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, d: ByteArray) {
                out.write(int4(d.size)); val td = type.toByteArray() + d; out.write(td)
                out.write(int4(CRC32().apply { update(td) }.value.toInt()))
            }
            chunk("IHDR", int4(w) + int4(h) + byteArrayOf(8, 2, 0, 0, 0))
            chunk("IDAT", z.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
        private fun int4(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
    }
}

/** A map literal that keeps its order, for building replies. */
fun obj(vararg kv: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*kv)

/** Pages a list by 1-based page number and size. */
fun <T> List<T>.page(pageNo: Int, size: Int): List<T> {
    val s = size.coerceAtLeast(1); val from = ((pageNo.coerceAtLeast(1) - 1) * s).coerceAtMost(this.size)
    return subList(from, (from + s).coerceAtMost(this.size))
}
