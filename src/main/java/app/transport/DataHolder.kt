/*
 * DataHolder keeps two untyped slots, primary and secondary, whose meaning depends on the
 * constructor used, so one class serves several unrelated roles. One role is a tagged binary
 * writer over a growable ByteBuffer with a charset name, driven by writeObject. Another is a POST
 * client with retries (postWithRetry) that needs a Context in primary and stores response headers
 * in secondary. Others are cache wrappers, action-mode and span callbacks, and gradient
 * colour/stop arrays. Every method casts the slots to the types it expects, so calling a method on
 * a holder built for another role throws ClassCastException.
 */
package app.transport

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.WindowInsetsAnimation
import com.alipay.android.phone.mrpc.core.aa
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import F.A0_2
import F.x0_2
import F4.l_2
import F5.c_2
import H1.J_2
import H1.S_2
import H1.X
import L6.P_2
import L6.g_2
import L6.n_2
import O1.o_2
import O1.w_2
import O1.x_2
import O1.y_2
import Q0.E_2
import Q0.M_2
import Q0.p0_2
import Q0.q0_2
import Q0.u0_2
import Q0.v0_2
import S0.I_2
import S2.h_2
import V4.u_2
import e0.P0_2
import e0.k0_2
import e0.n0_2
import f0.K_2
import j.B_2
import j.k
import l.b_2
import org.json.JSONException
import org.json.JSONObject
import q.C_2
import q.t_2
import q0.f_2
import q0.q_2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor

class DataHolder : v0_2, g_2, o_2, p0_2, h_2, K_2, i4.e_2, l.a_2 {
	/**
	 * Only the Byte-flag constructor and toString read kind; every other method relies on the
	 * caller matching the method to the way the holder was built.
	 */
	val kind : Int
	var primary : Any?=null
	var secondary : Any?=null
	
	/**
	 * Sets only kind and leaves both slots null until a caller assigns them, as getRsaKeys does.
	 */
	constructor(marker: Char, kind: Int) {
		this.kind = kind
	}
	
	constructor(kind: Int, primary: Any?, secondary: Any?) {
		this.kind = kind
		this.primary = primary
		this.secondary = secondary
	}
	
	/**
	 * The slots are filled in reverse order: the first value goes to secondary and the second to
	 * primary. The Boolean is never read.
	 */
	constructor(kind: Int, aзначение: Any?, значение2: Any?, ck: Boolean) {
		this.kind = kind
		secondary = aзначение
		primary = значение2
	}
	
	/**
	 * Passes id to a new aa's a method, then obtains a BugTrackMessageService for primary and a
	 * DataReportService for secondary from an h_2 built on the context, both using that aa.
	 */
	constructor(context: Context, id: String) : this(0, null, null) {
		val requestContext = aa()
		requestContext.a(id)
		val holder = com.alipay.android.phone.mrpc.core.h_2(context)
		primary = holder.a(BugTrackMessageService::class.java, requestContext) as BugTrackMessageService
		secondary = holder.a(DataReportService::class.java, requestContext) as DataReportService
	}
	
	/**
	 * Writer mode (kind 10) with a caller-chosen starting capacity; "GBK" is the charset that
	 * writeString uses.
	 */
	constructor(capacity: Int): this(10, null, "GBK") {
		primary = ByteBuffer.allocate(capacity)
	}
	
	/**
	 * Slot setup by kind: 10 gives a 128-byte writer, 11 gives two LinkedHashMaps, 14 and 19 give
	 * the listed pairs, and any other kind gives a g0.e_2 over 16 reference slots plus a
	 * ReferenceQueue.
	 */
	constructor(flag: Byte, kind: Int) {
		this.kind = kind
		when (kind) {
			10 -> {
				secondary = "GBK"
				primary = ByteBuffer.allocate(128)
			}
			11 -> {
				primary = LinkedHashMap<Any?, Any?>()
				secondary = LinkedHashMap<Any?, Any?>()
			}
			14 -> {
				primary = V4.c0_2(20)
				secondary = t_2<Any, Any>(16)
			}
			19 -> {
				primary = N0.d_2()
				secondary = N0.d_2()
			}
			else -> {
				primary = g0.e_2(arrayOfNulls<Reference<*>>(16))
				secondary = ReferenceQueue<Any>()
			}
		}
	}
	
	/**
	 * Kind 6; currentValue later reads the value stored in secondary.
	 */
	constructor(node: I_2, value: Q0.Q_2): this(6, node, e0.s_2.D(value))
	
	/**
	 * Kind 7. primary is the fallback cache used by k. secondary is built after the this(...) call
	 * because S2.e_2 needs a reference to this holder.
	 */
	constructor(type: Int, fallbackCache: S2.g_2): this(7, fallbackCache, null) {
		secondary = S2.e_2(type, this)
	}
	
	/**
	 * Kind 1; c and n use primary to map items to keys and secondary to count keys.
	 */
	constructor(aState: F.Q_2): this(1, aState, null) {
		secondary = C_2<Any?>()
	}
	
	/**
	 * Colours and stops are paired by index, and the size comes from colors. A stops list shorter
	 * than colors throws IndexOutOfBoundsException, and any element that is not an Int or Float
	 * throws ClassCastException.
	 */
	constructor(colors: ArrayList<*>, stops: ArrayList<*>): this(20, null, null) {
		val size = colors.size
		primary = IntArray(size)
		secondary = FloatArray(size)
		for (i in 0..<size) {
			(primary as IntArray)[i] = colors[i] as Int
			(secondary as FloatArray)[i] = stops[i] as Float
		}
	}
	
	/**
	 * Two colours at offsets 0 and 1.
	 */
	constructor(startColor: Int, endColor: Int): this(20, intArrayOf(startColor, endColor), null) {
		secondary = floatArrayOf(0.0f, 1.0f)
	}
	
	/**
	 * Kind 2 makes toString print both converted bounds.
	 */
	constructor(aBounds: WindowInsetsAnimation.Bounds): this(2, null, null) {
		primary = A1.d_2.c(aBounds.lowerBound)
		secondary = A1.d_2.c(aBounds.upperBound)
	}
	
	/**
	 * Three colours evenly spaced at 0, 0.5 and 1.
	 */
	constructor(startColor: Int, centerColor: Int, endColor: Int): this(20, intArrayOf(startColor, centerColor, endColor), null) {
		secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
	}
	
	companion object{
		@JvmField
		var defaultInstance: DataHolder? = null
		@JvmField
		var dataReportResult: DataReportResult? = null
		@JvmField
		var cachedInstance: DataHolder? = null
		
		@JvmStatic
		fun readResponseBytes(conn: HttpURLConnection): ByteArray? {
			var inputStream: BufferedInputStream? = null
			try {
				inputStream = BufferedInputStream(conn.inputStream)
				val bout: ByteArrayOutputStream = ByteArrayOutputStream()
				val buf: ByteArray = ByteArray(1024)
				while (true) {
					val len: Int = inputStream.read(buf)
					if (len <= 0) break
					bout.write(buf, 0, len)
				}
				bout.flush()
				return bout.toByteArray()
			} catch (e: Throwable) {
				if (!u_2.t(2, e)) e.printStackTrace()
			} finally {
				if (inputStream != null) {
					try{ inputStream.close() }
					catch (e: Throwable) { e.printStackTrace() }
				}
			}
			return null
		}
		
		@JvmStatic
		fun readHeaders(conn: HttpURLConnection): HashMap<String, String>? {
			val result: HashMap<String, String> = HashMap<String, String>()
			val allHeaders: Map<String, List<String>>? = conn.headerFields
			if (allHeaders == null || allHeaders.size == 0) {
				return null
			}
			for (key in allHeaders.keys) {
				val `val`: List<String> = allHeaders.get(key)!!
				if (`val`.size > 0) {
					result.put(key, `val`.get(0))
				}
			}
			return result
		}
		
		@JvmField
		var rsaKeyHolder: DataHolder? = null
		@JvmStatic
		fun getRsaKeys(): DataHolder {
			if (rsaKeyHolder==null) {
				val holder = DataHolder('\u0000', 18)
				holder.primary = null
				holder.secondary = null
				try {
					try{
						val keyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNFGdEpQ1d8cPqekvvEDQyBGnI\nKwvjX9o3OmnnqWMGbIiFYIpc21QeG7aqizuWdXlgS5M9rstDfHQfG/AaPElJ7Yix\nBCau4hdVwFpRmb9NIuqavDeHKP9BKPZ01Ra5/666NGKBqmkRRer3lBCe6EKNUc2U\n/DZg6U/Q3CTPiORt/wIDAQAB", 0)
						// A NullPointerException here is only printed, so the second key is still
						// attempted. Other exceptions, such as a bad key spec, jump to the outer
						// catch and skip the second key.
						holder.primary = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
					}catch (e: NullPointerException){
						e.printStackTrace()
					}
					// secondary was just set to null, so this check is always true on first build.
					if (holder.secondary==null) {
						try{
							val keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuyqBGJVxu+5Z2ZwItIhl\noxI53CVpYUR3OWAQyAQNcMhDDf3nGsxLLHP8kGWqrpLn1uAIgI+EIAl0sM+i1leD\nFD+sYU2rkUVZgpwO7ly+THBFw/YcZNwS094NBdhzxmCCFbCKHVNzDLirlV9T2q4k\nJhjaEmyCOtSU6+mdjcHhbcbF6lKYx8tfQlpPmyM5suFY138qtEoB4b+q/j8q22MI\naUotg1Av257RuMh97hAwoi5D7HS5LH0piLIN/au/X08rxbXnWNdgQtFtUeCNy3vw\nkO0ykg5qH942X8poQ+a9GgBUeDBpY4GSIv6/qq+zJxiJxpoL0SGKAP3FlcuLr07f\nxwIDAQAB", 0)
							holder.secondary = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
						}catch (ex: NullPointerException){
							throw Exception("公钥输入流为空")
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				rsaKeyHolder = holder
			}
			return rsaKeyHolder as DataHolder
		}
	}
	
	/**
	 * Values in -128..127 go through writeByte. Larger ones get type 1 plus two big-endian bytes,
	 * e.g. 300 with tag 0 becomes 0x01, 0x01, 0x2C.
	 */
	fun writeShort(n: Short, tag: Int) {
		ensureCapacity(4)
		if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) writeByte(n.toByte(), tag)
		else {
			writeHeader(1, tag)
			(primary as ByteBuffer).putShort(n)
		}
	}
	
	/**
	 * org.json drops a key whose value is null, so a null secondary or code leaves that field out.
	 * A JSONException is swallowed, and then nothing is passed to A0_2.
	 */
	fun respondWithStatus(status: Boolean, obj: JSONObject?, code: String?) {
		try{ (primary as A0_2).a(JSONObject().put("success",status).put("random",(secondary as String?)).put("code",obj).put("status",code)) }
		catch (e: JSONException){}
	}
	
	/**
	 * Forwards to the wrapped callback first and removes delegate.A from the decor view if
	 * delegate.z is set. If delegate.y is set, it ends any animation in delegate.B and stores a
	 * new one created with a(0.0f).
	 */
	override fun C(mode: b_2) {
		(primary as l.a_2).C(mode)
		val delegate = secondary as B_2
		if (delegate.z != null) delegate.l.decorView.removeCallbacks(delegate.A)
		if (delegate.y != null) {
			val previousAnimation: X? = delegate.B
			if (previousAnimation != null) previousAnimation.b()
			val fadeAnimation: X = S_2.a(delegate.y)
			fadeAnimation.a(0.0f)
			delegate.B = fadeAnimation
			fadeAnimation.d(j.s_2(2, this))
		}
		(delegate.n_3 as k).onSupportActionModeFinished(delegate.x)
		delegate.x = null
		J_2.c(delegate.D)
		delegate.I()
	}
	
	/**
	 * Type 13 is followed by an inner type-0 header with tag 0, the length as a tag-0 int, then
	 * the raw bytes.
	 */
	fun writeBytes(v: ByteArray, tag: Int) {
		ensureCapacity(8 + v.size)
		writeHeader(13, tag)
		writeHeader(0, 0)
		writeInt(v.size, 0)
		(primary as ByteBuffer).put(v)
	}
	
	/**
	 * Blocks the calling thread, because retries sleep. primary must be a Context, and header must
	 * be non-null because of the !! below. Sent bytes are added to stats.n on each attempt that
	 * finds a network, and received bytes to stats.o. It returns the body on HTTP 200, otherwise
	 * null.
	 */
	fun postWithRetry(url: String?, received: ByteArray, stats: V4.m_2, header: HashMap<String, String>?): ByteArray? {
		var con: HttpURLConnection? = null
		if (url == null) {
			u_2.s(3, "Failed for no URL.")
			return null
		}
		val sentBytes: Long = received.size.toLong()
		val pid: Int = android.os.Process.myPid()
		val tid: Int = android.os.Process.myTid()
		u_2.s(1, "request: %s, send: %d (pid=%d | tid=%d)", url, sentBytes, pid, tid)
		var destUrl: String? = url
		var isRedirect: Boolean = false
		var time: Int = 0
		var redirectTime: Int = 0
		// Up to 3 tries, each retry after a 10-20 s sleep. A redirect increments redirectTime,
		// sets time back to 0 and goes on at the Location; a second redirect ends the loop.
		while (time < 3 && redirectTime < 2) {
			if (isRedirect) {
				isRedirect = false
			} else if (++time > 1) {
				u_2.s(1, "try time: " + time)
				// The second and third tries wait a random 10000–19999 ms, seeded from the current
				// time.
				val sleepTime: Long = Random(System.currentTimeMillis()).nextInt(10000) + 10000L
				SystemClock.sleep(sleepTime)
			}
			val netType: String? = V4.e_2.c(primary as Context)
			if (netType == null) {
				u_2.s(2, "Failed to request for network not avail")
			} else {
				stats.n += sentBytes
				if (destUrl == null) {
					u_2.s(3, "destUrl is null.")
				} else {
					var conn: HttpURLConnection? = null
					try {
						val testUrl: URL = URL(destUrl)
						// For network types containing "wap", the connection goes through the
						// system http.proxyHost and http.proxyPort. If the port property is
						// missing, parseInt throws, the catch below runs, and the connection stays
						// null.
						if (netType.lowercase(Locale.US).contains("wap")) {
							val proxyHost: String? = System.getProperty("http.proxyHost")
							val proxyPort: String? = System.getProperty("http.proxyPort")
							val proxy: Proxy = Proxy(
								Proxy.Type.HTTP,
								InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))
							)
							conn = testUrl.openConnection(proxy) as HttpURLConnection
						} else {
							conn = testUrl.openConnection() as HttpURLConnection
						}
						conn.setConnectTimeout(30000)
						conn.setReadTimeout(10000)
						conn.setDoOutput(true)
						conn.setDoInput(true)
						conn.setRequestMethod("POST")
						conn.setUseCaches(false)
						// Automatic redirects are off so the loop can count them and apply its own
						// limit.
						conn.setInstanceFollowRedirects(false)
					} catch (e: Throwable) {
						if (!u_2.t(2, e)) {
							e.printStackTrace()
						}
						conn = null
					}
					if (conn == null) {
						u_2.s(3, "Failed to get HttpURLConnection object.")
						con = null
					} else {
						try {
							conn.setRequestProperty("wup_version", "3.0")
							// Values are URL-encoded as UTF-8, and names are sent as given.
							if (header!!.size > 0) {
								val it: Iterator<String?> = header.keys.iterator()
								while (it.hasNext()) {
									val attr: String? = it.next()
									val value: String? = header.get(attr)
									conn.setRequestProperty(
										attr,
										URLEncoder.encode(value, "utf-8")
									)
								}
							}
							conn.setRequestProperty("A37", URLEncoder.encode(netType, "utf-8"))
							conn.setRequestProperty("A38", URLEncoder.encode(netType, "utf-8"))
							// The write sends the request; the response is read later through
							// responseCode.
							conn.outputStream.write(received)
							con = conn
						} catch (e: Throwable) {
							if (!u_2.t(2, e)) {
								e.printStackTrace()
							}
							u_2.s(3, "Failed to upload, please check your network.")
							con = null
						}
					}
				}
				if (con != null) {
					try {
						var recvBytes: Long = 0
						try {
							val resCode: Int = con.responseCode
							u_2.s(1, "response code " + resCode)
							if (resCode == HttpURLConnection.HTTP_OK) {
								secondary = readHeaders(con)
								val body: ByteArray? = readResponseBytes(con)
								if (body != null) recvBytes = body.size.toLong()
								stats.o += recvBytes
								try {
									con.disconnect()
								} catch (e: Throwable) {
									if (!u_2.t(2, e)) e.printStackTrace()
								}
								return body
							}
							// A 301, 302, 303 or 307 with no Location header ends the call with
							// null.
							if (resCode == HttpURLConnection.HTTP_MOVED_PERM || resCode == HttpURLConnection.HTTP_MOVED_TEMP || resCode == HttpURLConnection.HTTP_SEE_OTHER || resCode == 307) {
								val tmp: String? = con.getHeaderField("Location")
								if (tmp == null) {
									u_2.s(3, "Failed to redirect: %d" + resCode)
									try {
										con.disconnect()
									} catch (e: Throwable) {
										if (!u_2.t(2, e)) e.printStackTrace()
									}
									return null
								}
								redirectTime++
								u_2.s(1, "redirect code: %d ,to:%s", resCode, tmp)
								destUrl = tmp
								// Example: if try 1 gets a 302, the next pass skips both the
								// counter and the sleep. The pass after that sets time back to 1
								// without sleeping, so a redirect allows three more tries.
								time = 0
								isRedirect = true
							}
							// Non-200 replies, redirects included, still add their declared
							// Content-Length to stats.o when it is known.
							val contentLength: Long = con.contentLength.toLong()
							if (contentLength >= 0L) recvBytes = contentLength
							stats.o += recvBytes
						} catch (e: IOException) {
							if (!u_2.t(2, e)) e.printStackTrace()
						}
					} catch (e: Throwable) {
						try {
							con.disconnect()
						} catch (e1: Throwable) {
							if (!u_2.t(2, e1)) e1.printStackTrace()
						}
						throw e
					}
					try {
						con.disconnect()
					} catch (e: Throwable) {
						if (!u_2.t(2, e)) e.printStackTrace()
					}
					con = null
					continue
				}
				u_2.s(1, "Failed to execute post.")
			}
			// Reached when no network was found or the connection or upload failed; the loop then
			// retries.
			con = null
		}
		return null
	}
	
	/**
	 * Example: type 6 with tag 3 gives 0x36. Tag 20 gives 0xF6 followed by 0x14. Tag 15 already
	 * needs the two-byte form, and tags of 256 or more throw l_2.
	 */
	fun writeHeader(type: Byte, tag: Int) {
		// 标签小于15时与类型合为一个字节，否则用0xF0加一个标签字节
		if (tag < 15) {
			val by: Byte = (type.toInt() or (tag shl 4)).toByte()
			(primary as ByteBuffer).put(by)
		} else if (tag < 256) {
			val by = (0xF0 or type.toInt()).toByte()
			(primary as ByteBuffer).put(by)
			(primary as ByteBuffer).put(tag.toByte())
		} else throw l_2("tag is too large: $tag")
	}
	
	/**
	 * Returns the value of the k0_2 that the kind-6 constructor stored in secondary.
	 */
	fun currentValue(): Q0.Q_2 {
		return (secondary as k0_2).value as Q0.Q_2
	}
	
	/**
	 * Two lookups: secondary goes through primary.j to a node, and that node goes through
	 * primary.f to an entry. A miss at either step gives null. apply, cancel, g and isComplete all
	 * start here.
	 */
	fun findEntry(): E_2? {
		val node: I_2? = (primary as M_2).j.g(secondary) as I_2?
		return if (node == null) null else (primary as M_2).f.g(node) as E_2?
	}
	
	/**
	 * Returns the wrapper built by b, or null if b never accepted a span.
	 */
	override fun a(): Any? { return (primary as y_2?) }
	
	override fun apply(): q0_2{
		val state = primary as M_2
		val entry: E_2? = findEntry()
		if (entry != null) state.b(entry, false)
		return state.d(secondary)
	}
	
	/**
	 * Spans with bit value 4 set in c are skipped but still return true. The first accepted span
	 * wraps the text once, reusing it if it is already Spannable or else copying it into a
	 * SpannableString.
	 */
	override fun b(aChar: CharSequence, aStart: Int, aEnd: Int, aSpan: w_2): Boolean{
		if ((aSpan.c and 4) > 0) return true
		if (primary == null) {
			primary = y_2((aChar as? Spannable)?: SpannableString(aChar))
		}
		(primary as y_2).setSpan(x_2(aSpan),aStart,aEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		return true
	}
	
	/**
	 * Walks the linked entries from index e. Each link holds the next index in bits 31–61, and
	 * Int.MAX_VALUE marks the end. Items with the same key share a count.
	 */
	override fun c(slotIds: u0_2){
		val idx = secondary as C_2<Any?>
		idx.a()
		val keysAdd = slotIds.b as q.E_2<*>
		val elements = keysAdd.b
		val links = keysAdd.c
		var pos: Int = keysAdd.e
		// 每个键被保留的次数达到7次后移除
		while (pos != Int.MAX_VALUE) {
			// The next index is read before any removal, so unlinking the current item does not
			// break the walk.
			val next = (links[pos] shr 31 and 0x7fffffffL).toInt()
			val item = elements[pos]
			val key = (primary as F.Q_2).b(item)
			val found = idx.d(key)
			val count = if (found >= 0) idx.c[found] else 0
			// Example: for eight items sharing one key, items one to seven raise the count to 7,
			// and the eighth sees 7 and is removed.
			if (count == 7) slotIds.remove(item)
			else idx.g(count + 1, key)
			pos = next
		}
	}
	
	/**
	 * Calls M_2.a only when the entry exists and has a non-null f.
	 */
	override fun cancel(){
		val entry: E_2? = findEntry()
		var dispatcher: n0_2? = null
		if (entry != null) dispatcher = entry.f
		if (dispatcher != null) M_2.a(primary as M_2, secondary)
	}
	
	/**
	 * The callback runs on the executor from secondary, not the calling thread. Discriminator 0
	 * marks a response, and f uses 1 for a throwable.
	 */
	override fun d(call: L6.d_2, res: P_2){
		val executor: Executor = (secondary as n_2).a
		val callback: g_2? = primary as g_2?
		executor.execute(L6.m_2(this, callback, res, 0))
	}
	
	override fun e(mode: b_2, menu: Menu): Boolean {return (primary as l.a_2).e(mode, menu)}
	
	override fun f(call: L6.d_2, t: Throwable){
		val executor: Executor = (secondary as n_2).a
		val callback: g_2? = primary as g_2?
		executor.execute(L6.m_2(this, callback, t, 1))
	}
	
	/**
	 * Returns true without dispatching when there is no entry or scope, or when scope.c() is true.
	 * Otherwise the node's r flag is set only for the duration of scope.e. The q_2 state captured
	 * before the call is restored in finally.
	 */
	override fun g(event: x0_2): Boolean {
		val entry: E_2? = findEntry()
		var managedReferenceToRestore1: c_2? = null
		val scope: n0_2? = (if (entry == null) null else entry.f)
		if (scope == null || scope.c()) return true
		val invoker: M_2 = primary as M_2
		val primary0: f_2? = q_2.e()
		if (primary0 != null) managedReferenceToRestore1 = primary0.e()
		val refRestoreScope = q_2.h(primary0)
		val pushedInvalid: Boolean = try {
			val node: I_2 = invoker.a
			node.r = true
			val resumed = scope.e(event)
			node.r = false
			resumed
		} finally {
			q_2.k(primary0, refRestoreScope, managedReferenceToRestore1)
		}
		return pushedInvalid
	}
	
	/**
	 * A negative state.v returns the wrapped list unchanged.
	 */
	override fun h(index: Int?): List<*> {
		val list = (primary as K_2).h(null)
		val state = secondary as P0_2
		val current: Int = state.v
		if (current < 0) {
			return list
		}
		return s5.m_2.r0(w3.a_2.i(state, index, current, state.E(state.b, current)), list)
	}
	
	/**
	 * Looks only in secondary and rebuilds S2.b_2 from the stored fields. A miss returns null
	 * without consulting the fallback in primary.
	 */
	override fun i(key: S2.a_2): S2.b_2? {
		val cached = (secondary as S2.e_2).b(key) as S2.d_2?
		if (cached != null) return S2.b_2(cached.a, cached.b)
		return null
	}
	
	override fun isComplete(): Boolean {
		val entry: E_2? = findEntry()
		if (entry != null) {
			val scope: n0_2? = entry.f
			if (scope != null) return scope.c()
		}
		return true
	}
	
	override fun j(mode: b_2, item: MenuItem): Boolean {return (primary as l.a_2).j(mode, item)}
	
	/**
	 * Bitmaps whose computed size is within cache.a stay in secondary. Larger ones are removed
	 * from it and handed to the fallback in primary, so a key never sits in both.
	 */
	override fun k(key: S2.a_2, bitmap: Bitmap, proxyRequirement: Map<*, *>) {
		val value: Int = w3.b_2.C(bitmap)
		val cache = secondary as S2.e_2
		val maxSize: Int = synchronized(cache.c) { cache.a }
		if (value <= maxSize) {
			cache.c(key, S2.d_2(bitmap, proxyRequirement, value))
			return
		}
		cache.d(key)
		(primary as S2.g_2).c(key, bitmap, proxyRequirement, value)
	}
	
	/**
	 * The pending runnable in primary is removed first. On code "103000" with a traceId registered
	 * in q4.c_2.a, the bundle is stored under that traceId and the activity is started by class
	 * name. Every other outcome goes to helper.T.
	 */
	override fun l(code: String?, detail: String?, bundle: g4.a_2, json: JSONObject?) {
		val helper: i4.i_2 = secondary as i4.b_2
		(helper.c as Handler).removeCallbacks(primary as V4.q_2?)
		if ("103000" == code) {
			val traceId = bundle.j("traceId", "")
			if (q4.c_2.a.containsKey(traceId)) {
				val context = helper.b as Context
				val `is` = Intent()
				`is`.putExtra("traceId", bundle.j("traceId", ""))
				val savedTraceId = bundle.j("traceId", "")
				if (savedTraceId != null) {
					q4.c_2.b.put(savedTraceId, bundle)
				}
				`is`.setClassName(context, "com.cmic.gen.sdk.view.GenLoginAuthActivity")
				// FLAG_ACTIVITY_NEW_TASK is required because helper.b may be a non-Activity
				// Context.
				`is`.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				context.startActivity(`is`)
				return
			}
		}
		helper.T(code, detail, bundle, json)
	}
	
	/**
	 * Level 40 or more calls g(-1). Levels 10–19 halve the current size, e.g. d = 8 calls g(4).
	 * All other levels do nothing.
	 */
	override fun m(level: Int) {
		if (level >= 40) {
			(secondary as S2.e_2).g(-1)
			return
		}
		if (10 <= level && level < 20) {
			val cache = secondary as S2.e_2
			val size: Int = synchronized(cache.c) { cache.d }
			cache.g(size / 2)
		}
	}
	
	/**
	 * Items count as equal when F.Q_2.b maps them to equal keys, whatever their own identity.
	 */
	override fun n(first: Any?, second: Any?): Boolean {
		val keys = primary as F.Q_2
		return keys.b(first) == keys.b(second)
	}
	
	/**
	 * Zero is written as a lone type-12 header with no payload. Example: writeInt(0, 0) narrows
	 * down to this single byte, 0x0C.
	 */
	fun writeByte(by: Byte, tag: Int) {
		ensureCapacity(3)
		if (by.toInt() == 0) writeHeader(12, tag)
		else {
			writeHeader(0, tag)
			(primary as ByteBuffer).put(by)
		}
	}
	
	/**
	 * Grows to twice the old capacity plus the shortfall and copies bytes up to the current
	 * position. Example: capacity 128, position 126 and a need of 6 give a new capacity of 268.
	 * This relies on the heap-backed array from ByteBuffer.allocate.
	 */
	fun ensureCapacity(nCurSize: Int) {
		if ((primary as ByteBuffer).remaining() < nCurSize) {
			val newBuffer = ByteBuffer.allocate(((primary as ByteBuffer).capacity() + nCurSize) * 2)
			newBuffer.put((primary as ByteBuffer).array(), 0, (primary as ByteBuffer).position())
			primary = newBuffer
		}
	}
	
	/**
	 * Narrows through writeShort and writeByte, so the payload is 0–4 bytes; e.g. 70000 gets type
	 * 2 plus four bytes.
	 */
	fun writeInt(n: Int, tag: Int) {
		ensureCapacity(6)
		if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) writeShort(n.toShort(), tag)
		else {
			writeHeader(2, tag)
			(primary as ByteBuffer).putInt(n)
		}
	}
	
	/**
	 * J_2.c runs on delegate.D before the wrapped callback prepares the menu.
	 */
	override fun t(mode: b_2, menu: Menu): Boolean {
		J_2.c((secondary as B_2).D)
		return (primary as l.a_2).t(mode, menu)
	}
	
	override fun toString(): String {
		when(kind){
			2 -> {
				return "Bounds{lower=" + (primary as A1.d_2) + " upper=" + (secondary as A1.d_2) + "}"
			}
			else -> return super.toString()
		}
	}
	
	/**
	 * Unlike the other writers, the tag comes first here; fits in an Int are narrowed through
	 * writeInt.
	 */
	fun writeLong(tag: Int, n: Long) {
		ensureCapacity(10)
		if (n >= Int.MIN_VALUE && n <= Int.MAX_VALUE) writeInt(n.toInt(), tag)
		else {
			writeHeader(3, tag)
			(primary as ByteBuffer).putLong(n)
		}
	}
	
	/**
	 * Order matters: ByteArray is matched before the generic array branch so it keeps type 13, and
	 * Boolean is written as byte 1 or 0. Primitive arrays use type 9, an int count and tag-0
	 * elements. A null obj reaches the !! in the else branch and throws.
	 */
	fun writeObject(tag: Int, obj: Any?) {
		when (obj) {
			is Byte -> writeByte(obj as Byte, tag)
			is Boolean -> writeByte((if (obj) 1 else 0).toByte(), tag)
			is Short -> writeShort(obj as Short, tag)
			is Int -> writeInt(obj as Int, tag)
			is Long -> writeLong(tag, obj as Long)
			is Float -> {
				ensureCapacity(6)
				writeHeader(4, tag)
				(primary as ByteBuffer).putFloat(obj as Float)
			}
			is Double -> {
				ensureCapacity(10)
				writeHeader(5, tag)
				(primary as ByteBuffer).putDouble(obj as Double)
			}
			is String -> writeString(tag, obj as String)
			is Map<*, *> -> writeMap(obj as Map<*, *>?, tag)
			is List<*> -> writeCollection(tag, obj as List<*>?)
			is V4.S_2 -> writeStruct(obj, tag)
			is ByteArray -> writeBytes(obj as ByteArray, tag)
			is BooleanArray -> {
				val v: BooleanArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) writeByte((if (vx) 1 else 0).toByte(), 0)
			}
			is ShortArray -> {
				val v: ShortArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) writeShort(vx, 0)
			}
			is IntArray -> {
				val v: IntArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) writeInt(vx, 0)
			}
			is LongArray -> {
				val v: LongArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) writeLong(0, vx)
			}
			is FloatArray -> {
				val v: FloatArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) {
					ensureCapacity(6)
					writeHeader(4, 0)
					(primary as ByteBuffer).putFloat(vx)
				}
			}
			is DoubleArray -> {
				val v: DoubleArray? = obj
				ensureCapacity(8)
				writeHeader(9, tag)
				writeInt(v!!.size, 0)
				for (vx in v) {
					ensureCapacity(10)
					writeHeader(5, 0)
					(primary as ByteBuffer).putDouble(vx)
				}
			}
			else -> {
				if (obj!!.javaClass.isArray) {
					val v = obj as Array<Any?>?
					ensureCapacity(8)
					writeHeader(9, tag)
					writeInt(v!!.size, 0)
					for (o in v) writeObject(0, o)
				} else if (obj is Collection<*>) writeCollection(tag, obj)
				else throw l_2("write object error: unsupport type. ${obj.javaClass}")
			}
		}
	}
	
	/**
	 * Encodes with the charset name held in secondary, which is "GBK" for kind 10, and falls back
	 * to the platform default if that name is unsupported. Example: "ab" with tag 1 gives 0x16,
	 * 0x02, then the two bytes.
	 */
	fun writeString(tag: Int, s: String) {
		var by: ByteArray
		try{by = (s as java.lang.String).getBytes(secondary as String)}
		catch (e: UnsupportedEncodingException){by = s.toByteArray(Charset.defaultCharset())}
		ensureCapacity(10 + by.size)
		//长度大于255时用4个字节的int类型长度
		if (by.size > 255) {
			writeHeader(7, tag)
			(primary as ByteBuffer).putInt(by.size)
			(primary as ByteBuffer).put(by)
		} else {
			writeHeader(6, tag)
			(primary as ByteBuffer).put(by.size.toByte())
			(primary as ByteBuffer).put(by)
		}
	}
	
	/**
	 * A null collection is written as count 0 with no elements.
	 */
	fun writeCollection(tag: Int, c: Collection<*>?) {
		ensureCapacity(8)
		writeHeader(9, tag)
		writeInt(if (c == null) 0 else c.size, 0)
		if (c != null) for (o in c) writeObject(0, o)
	}
	
	/**
	 * Type 10 opens the struct, v.e writes its fields through this same writer, and a type-11
	 * header with tag 0 closes it.
	 */
	fun writeStruct(v: V4.S_2, tag: Int) {
		ensureCapacity(2)
		writeHeader(10, tag)
		v.e(this)
		ensureCapacity(2)
		writeHeader(11, 0)
	}
	
	/**
	 * Type 8, then the entry count, then each key with tag 0 followed by its value with tag 1;
	 * null is written as count 0.
	 */
	fun writeMap(m: Map<*, *>?, tag: Int) {
		ensureCapacity(8)
		writeHeader(8, tag)
		writeInt(if (m == null) 0 else m.size, 0)
		if (m != null) {
			for ((key, value) in m) {
				writeObject(0, key)
				writeObject(1, value)
			}
		}
	}
}
