/*
 * Implements several unrelated callback interfaces in one class, with the constructor used
 * choosing the role and `kind` recording it. Each role keeps its two working objects in `owner`
 * and `delegate` and casts them back to the expected types on every call. A method only works on
 * an instance built by the matching constructor; otherwise it fails at the first cast. The roles
 * shown are: whitespace-skipping boundary search over text; a size-bounded LRU cache; OkHttp
 * response forwarding; login-result handling; process and thread bookkeeping; crash-report
 * assembly; a cancellable float animation; and a lazily created input method manager.
 */
package app.runtime

import F.j0_2
import F.k0_2

import G.D_2
import G.K_2

import L6.P_2
import L6.Y

import V4.C_2

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import q.H_2

import t.E0_2

//noinspection SpellCheckingInspection
class MultiHandler : Callback, V4.k, f1.d_2, i4.e_2, j3.h_2 {
    /**
     * First role-specific object. Its type depends on the constructor used, and animateTo replaces
     * it with the Job it launches so the next call can cancel that Job.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Second role-specific object. animateTo replaces it with the new animation state on every
     * call that is not skipped.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Role tag set once per constructor. Only l, toString and the single-argument constructor
     * branch on it.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int, owner: Any?, delegate: Any?) {
        this.kind = kind
        this.owner = owner
        this.delegate = delegate
    }

    /**
     * Takes delegate before owner; the Boolean only gives this overload a signature distinct from
     * the three-argument one.
     */
    constructor(kind: Int, delegate: Any?, owner: Any?, dummy: Boolean) {
        this.kind = kind
        this.delegate = delegate
        this.owner = owner
    }

    /**
     * Leaves owner and delegate null, so only methods that never cast them can be used until they
     * are assigned.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind to 20 and stores the first argument as owner and the second as delegate.
     */
    constructor(owner: K_2, owner1: G.o_2, client: D_2) {
        kind = 20
        this.owner = owner
        delegate = owner1
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 gets two fresh H_2 holders, which checkMultiValue reads through delegate. Every
        // other kind gets a t.n_2 float state starting at 0, which animateTo reads and replaces.
        when (kind) {
            13 -> {
                owner = H_2()
                delegate = H_2()
            }
            else -> {
                val converter: E0_2 = t.e_2.j
                val initial: Float = 0.0f
                delegate = t.n_2(
                    converter,
                    initial,
                    converter.a.invoke(initial) as t.s_2,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Builds the LRU cache for kind 17. The LinkedHashMap uses access order (third argument true),
     * so every lookup moves an entry to the most-recent end and iteration starts at the least
     * recently used entry.
     */
    constructor(maxSize: Long, owner: S2.g_2) {
        kind = 17
        this.owner = owner
        val lruCache = T4.a_2()
        lruCache.d = this
        lruCache.a = maxSize
        lruCache.c = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        // The size check runs after the fields are filled in. With maxSize 0 the constructor
        // throws and delegate is never assigned.
        if (maxSize <= 0L) throw IllegalArgumentException("maxSize <= 0")
        delegate = lruCache
    }

    constructor(owner: View) {
        kind = 0
        this.owner = owner
        // LazyThreadSafetyMode.NONE takes no lock, so getInputMethodManager must only be called
        // from one thread or the initializer may run twice.
        delegate = lazy(LazyThreadSafetyMode.NONE, D.e_2(14, this))
    }

    constructor(editText: EditText) {
        kind = 6
        owner = editText
        val value = Q1.i_2(editText)
        delegate = value
        // The watcher object is also kept in delegate, so the same instance stays reachable from
        // this handler.
        editText.addTextChangedListener(value)
        // Double-checked locking on Q1.a_2.a ensures the shared editable factory is created once
        // for all EditTexts.
        if (Q1.a_2.b == null) synchronized(Q1.a_2.a) {
            if (Q1.a_2.b == null) {
                val factory = Q1.a_2()
                try {
                    // The reflective class lookup may fail; the error is swallowed, and the
                    // factory is still published afterwards.
                    Q1.a_2.c = Class.forName(
                        "android.text.DynamicLayout\$ChangeWatcher", false,
                        Q1.a_2::class.java.classLoader
                    )
                } catch (ignored: Throwable) {
                }
                Q1.a_2.b = factory
            }
        }
        editText.setEditableFactory(Q1.a_2.b)
    }

    /**
     * Steps backwards or forwards with the iterator's m until the character at the returned offset
     * is not whitespace. Returns -1 as soon as the iterator reports no further boundary.
     */
    override fun a(position: Int): Int {
        var offset = position
        do {
            offset = (delegate as f1.e_2).m(offset)
            if (offset == -1) return -1
        } while (Character.isWhitespace((owner as CharSequence)[offset]))
        return offset
    }

    /**
     * Like a, but steps with j and tests the character just before the offset, so the result ends
     * right after a non-whitespace character.
     */
    override fun b(position: Int): Int {
        var offset = position
        do {
            offset = (delegate as f1.e_2).j(offset)
            if (offset == -1) return -1
        } while (Character.isWhitespace((owner as CharSequence)[offset - 1]))
        return offset
    }

    override fun c(): Long {
        return (delegate as T4.a_2).e()
    }

    /**
     * Passes -1 to the same trim call that g makes with the size limit, so the whole cache is
     * trimmed.
     */
    override fun clear() {
        (delegate as T4.a_2).j(-1L)
    }

    /**
     * On success, stamps every bean in owner with one shared timestamp and hands each to the
     * delegate with true. On failure, nothing is changed.
     */
    override fun d(key: String?, success: Boolean) {
        if (success) {
            V4.u_2.s(1, "[UserInfo] Successfully uploaded user info.")
            val now: Long = System.currentTimeMillis()
            for (item in owner as ArrayList<*>) {
                val bean = item as P4.a_2
                bean.f = now
                (delegate as G3.b_2).d(bean, true)
            }
        }
    }

    override fun e(key: j3.a_2): j3.b_2? {
        // The map is in access order, so this lookup also marks the entry as recently used. A miss
        // returns null rather than an empty result.
        val entry = ((delegate as T4.a_2).c as LinkedHashMap<Any?, Any?>)[key] as j3.f_2?
        if (entry != null) {
            return j3.b_2(entry.a, entry.b)
        }
        return null
    }

    /**
     * Steps with j and rejects an offset equal to the text length, since there is no character
     * there to test. Example: with length 5, a boundary at 5 gives -1.
     */
    override fun f(position: Int): Int {
        var offset = position
        val text = owner as CharSequence

        do {
            offset = (delegate as f1.e_2).j(offset)

            if (offset == -1 || offset == text.length)
                return -1

        } while (Character.isWhitespace(text[offset]))

        return offset
    }

    /**
     * Entries whose size fits within the limit are cached; larger ones skip the cache and go to
     * the owner's d. Example: with limit 100, a size of 150 is forwarded and never stored.
     */
    override fun g(key: j3.a_2, value: a3.j_2, connection: Map<*, *>, size: Long) {
        val cache: T4.a_2 = delegate as T4.a_2
        val byteCount: Long = cache.a
        val map = cache.c as LinkedHashMap<Any?, Any?>
        if (size <= byteCount) {
            val entry = j3.f_2(value, connection, size)
            val oldValue = map.put(key, entry)
            val currentSize = cache.e()
            // Adds the amount i reports for the new entry to the running total from e().
            cache.b = cache.i(key, entry) + currentSize
            if (oldValue != null) {
                // When a key is replaced, the old entry's amount is taken back out and b is told
                // about the replacement.
                cache.b = cache.e() - cache.i(key, oldValue)
                cache.b(key, oldValue, entry)
            }
            // Trims back to the limit after every insert, which can evict the least recently used
            // entries.
            cache.j(cache.a)
            return
        }
        // An oversized value still removes any earlier entry under the same key, so later lookups
        // cannot return the stale value.
        val cacheEntry = map.remove(key)
        if (cacheEntry != null) {
            cache.b = cache.e() - cache.i(key, cacheEntry)
            cache.b(key, cacheEntry, null)
        }
        (owner as S2.g_2).d(key, value, connection, size)
    }

    /**
     * Mirror of b using m. Offset 0 is rejected because no character precedes it.
     */
    override fun h(position: Int): Int {
        var offset = position
        do {
            offset = (delegate as f1.e_2).m(offset)
            if (offset == -1 || offset == 0) return -1
        } while (Character.isWhitespace((owner as CharSequence)[offset - 1]))
        return offset
    }

    /**
     * Records a thread only after updateProcess has filled in the process record (id > 0, time >
     * 0, name set). Entries are keyed by thread name, so a repeated name overwrites the earlier
     * one.
     */
    fun recordThread(threadName: String, tid: Int, info: String, detail: String) {
        V4.u_2.s(1, "new thread %s", threadName)
        val record: T4.a_2 = owner as T4.a_2
        if (record.a > 0L && record.b > 0L && (record.c as String?) != null) {
            if ((record.d as HashMap<*, *>?) == null) {
                record.d = HashMap<Any?, Any?>()
            }
            (record.d as HashMap<Any?, Any?>)[threadName] = arrayOf(info, detail, tid.toString())
        }
    }

    /**
     * Answers from the shared process record, not from id, which is only logged. It returns true
     * while the record is incomplete.
     */
    fun isProcessEnded(id: Long): Boolean {
        V4.u_2.s(1, "process end %d", id)
        val record: T4.a_2 = owner as T4.a_2
        return record.a <= 0L || record.b <= 0L || (record.c as String?) == null
    }

    override fun k(byteCount: Long) {
        (delegate as T4.a_2).j(byteCount)
    }

    override fun l(
        accountID: String?, token: String?, bundle: g4.a_2,
        ret: JSONObject?
    ) {
        // Kind 16 first removes the pending runnable held in owner from the helper's handler, so
        // it cannot fire after the result arrives, and then forwards the result.
        when (kind) {
            16 -> {
                val helper = delegate as i4.i_2
                (helper.c as Handler).removeCallbacks(owner as V4.q_2)
                helper.T(accountID, token, bundle, ret)
                return
            }
        }
        val activity = owner as GenLoginAuthActivity
        val holder = delegate as h4.b_2
        // Both references are weak; if either target has been collected, the result is dropped
        // without any further action.
        val guard = (holder.d as WeakReference<*>).get() as r4.g_2?
        val target = (holder.c as WeakReference<*>).get()
        var proceed = false
        if (target != null && guard != null) {
            // Reads and sets the flag under the lock so only one caller proceeds per armed flag,
            // even if several results arrive together.
            synchronized(guard) {
                val previous = guard.b
                guard.b = true
                proceed = !previous
            }
        }
        if (proceed) {
            // A non-zero loginTime is turned into elapsed milliseconds. Example: stored 1000 with
            // now at 4000 gives 3000. Zero means no start time, so it is left as is.
            val loginTime = bundle.h("loginTime")
            val phoneScrip = bundle.j("phonescrip", "")
            if (loginTime != 0L) {
                bundle.c("loginTime", System.currentTimeMillis() - loginTime)
            }

            // Success is counted only when the result code equals the literal and a phone scrip is
            // present; anything else is counted as a failure.
            if ("103000" == accountID && !TextUtils.isEmpty(phoneScrip)) {
                p4.a_2.c("authClickSuccess")
                GenLoginAuthActivity.K
            } else {
                GenLoginAuthActivity.K
                p4.a_2.c("authClickFailed")
            }

            activity.c(accountID, token, bundle, ret)

            try {
                // Blocks the calling thread for one second after the activity receives the result
                // and before message 1 is sent to the activity's handler.
                Thread.sleep(1000L)
            } catch (interrupted: InterruptedException) {
                interrupted.printStackTrace()
            }

            activity.x.sendEmptyMessage(1)
        }
    }

    /**
     * Same removal and size update as the oversized path in g. The result tells the caller whether
     * the key was present.
     */
    override fun m(key: j3.a_2): Boolean {
        val cache: T4.a_2 = delegate as T4.a_2
        val cacheEntry = (cache.c as LinkedHashMap<Any?, Any?>).remove(key)
        if (cacheEntry != null) {
            cache.b = cache.e() - cache.i(key, cacheEntry)
            cache.b(key, cacheEntry, null)
        }
        return cacheEntry != null
    }

    /**
     * Updates the shared record only when processName equals the name held in delegate; other
     * names are ignored. It returns true in both cases.
     */
    fun updateProcess(id: Long, time: Long, processName: String): Boolean {
        V4.u_2.s(1, "new process %s", processName)
        if (processName != delegate as String?) {
            return true
        }
        val record = owner as T4.a_2
        record.a = id
        record.c = processName
        record.b = time
        return true
    }

    /**
     * Depth-first walk. Nodes whose i() is false are skipped together with their subtrees. A node
     * whose type string has a factory is handed to that factory, and its children are not visited.
     * Other nodes are descended into, and null children count as an empty list.
     */
    fun walkTree(children: List<*>) {
        val vm = delegate as h5.j_2
        for (node in children as List<h5.f_2>) {
            if (!node.i()) {
                continue
            }
            val factory = vm.y(node.c as String)
            if (factory != null) {
                factory.a(owner as i4.i_2, vm, node)
                continue
            }
            val subNodes = node.f
            walkTree(if (subNodes == null) Collections.EMPTY_LIST else Collections.unmodifiableList(subNodes))
        }
    }

    /**
     * Exceptions thrown by the callback are reported and printed here, so they never reach the
     * thread that runs the call.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (owner as L6.g_2).f(delegate as L6.y_2, e)
        } catch (ex: Throwable) {
            Y.r(ex)
            ex.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = owner as L6.g_2
        val pendingCall = delegate as L6.y_2
        var e: P_2? = null
        try {
            // Parsing happens first. A parse error is delivered to the callback as a failure and
            // the method returns, so d is never called with a null result.
            e = pendingCall.e(response)
        } catch (ex: Throwable) {
            Y.r(ex)
            try {
                callback.f(pendingCall, ex)
            } catch (inner: Throwable) {
                Y.r(inner)
                inner.printStackTrace()
            }
            return
        }
        // Exceptions from the success callback are caught separately, so they are not also
        // reported as a failure.
        try {
            callback.d(pendingCall, e)
        } catch (ex: Throwable) {
            Y.r(ex)
            ex.printStackTrace()
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        return (delegate as Lazy<*>).value as InputMethodManager
    }

    /**
     * Code 0 carries a typeface and posts the success task; any other code posts the failure task
     * with that code. Both run through the same executor.
     */
    fun handleResult(result: E1.h_2) {
        val executor = delegate as E1.m_2
        val owner = owner as q4.j_2
        val code: Int = result.b
        if (code == 0) {
            val typeface: Typeface = result.a
            executor.execute(V4.q_2(1, owner, typeface, false))
            return
        }
        executor.execute(E1.a_2(owner, code))
    }

    fun buildCrashReport(
        dumpFilePath: String?,
        logPath: String?,
        nativeCode: Long,
        eventName: String?,
        threadName: String?,
        stackTrace: String?,
        codeMessage: String?,
        terminateMessage: String?,
        processName: String?,
        sysLog: String?,
        jniLog: String?,
        anrMessage: String?,
        logcat: ByteArray?,
        extraInfo: HashMap<*, *>?
    ): S4.a_2 {
        // The flag is read once and drives both the warning log and the note stored in field o.
        val isANRCrash: Boolean = (V4.w_2.a().f as V4.A_2).a.get()
        if (isANRCrash) {
            V4.u_2.s(3, "This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful!")
        }
        val userInfoBean = S4.a_2()
        userInfoBean.b = 1
        userInfoBean.e = (delegate as V4.a_2).j()
        val appInfo: V4.a_2 = delegate as V4.a_2
        userInfoBean.f = appInfo.t
        userInfoBean.g = appInfo.q()
        userInfoBean.m = (delegate as V4.a_2).i()
        userInfoBean.n = eventName
        userInfoBean.o =
            if (isANRCrash) " This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful![Bugly]" else ""
        userInfoBean.p = threadName

        // A null stack trace becomes an empty string, so both q and the value passed to H are
        // non-null.
        val stack = stackTrace ?: ""
        userInfoBean.q = stack

        userInfoBean.r = nativeCode
        userInfoBean.x = V4.u_2.H(stack.toByteArray())
        userInfoBean.D = dumpFilePath
        userInfoBean.E = logPath
        userInfoBean.O = (delegate as V4.a_2).s()
        synchronized(delegate as V4.a_2) {}
        userInfoBean.h = null
        synchronized(delegate as V4.a_2) {}
        userInfoBean.i = null
        userInfoBean.y = processName
        // The directory is read under the NativeCrashHandler class lock, and only when
        // NativeCrashHandler.e() returns non-null. Otherwise oSoInfo stays null.
        val rqdpDir: String? = if (NativeCrashHandler.e() != null) {
            synchronized(NativeCrashHandler::class.java) { NativeCrashHandler.l }
        } else {
            null
        }
        C_2.a
        var oSoInfo: String? = null
        // Both the directory and the process name are needed, because each record file's first
        // line must start with the crashing process name.
        if (rqdpDir != null && processName != null) {
            val sb = StringBuilder()
            var sOSoInfos: String? = null
            val txtReader: BufferedReader? = V4.u_2.B(rqdpDir, "reg_record.txt")
            if (txtReader != null) {
                try {
                    val sbInfo = StringBuilder()
                    val firstLine = txtReader.readLine()
                    if (firstLine != null && firstLine.startsWith(processName)) {
                        // Four register entries per row, padded to a fixed column width
                        var num = 18
                        var count = 0
                        var lastLength = 0
                        while (true) {
                            val line = txtReader.readLine() ?: break
                            // Every fourth entry starts a new row with a two-space indent; the
                            // others are padded after the previous entry. Example: with num 18 and
                            // a previous entry of length 10, substring gives 8 spaces.
                            if (count % 4 == 0) {
                                if (count > 0) {
                                    sbInfo.append("\n")
                                }
                                sbInfo.append("  ")
                            } else {
                                // Once a non-first-column entry is longer than 16 characters, the
                                // column width grows to 28 and stays there for the rest of the
                                // file.
                                if (line.length > 16) {
                                    num = 28
                                }
                                sbInfo.append("                ".substring(0, num - lastLength))
                            }
                            lastLength = line.length
                            sbInfo.append(line)
                            count++
                        }
                        sOSoInfos = sbInfo.append("\n").toString()
                    }
                } catch (e: Throwable) {
                    V4.u_2.t(2, e)
                } finally {
                    try {
                        txtReader.close()
                    } catch (e2: Exception) {
                        V4.u_2.t(2, e2)
                    }
                }
            }
            // Each section header is written only when its file gave some lines.
            if (sOSoInfos != null && sOSoInfos.isNotEmpty()) {
                sb.append("Register infos:\n")
                sb.append(sOSoInfos)
            }
            var nOSoInfos: String? = null
            val mapReader: BufferedReader? = V4.u_2.B(rqdpDir, "map_record.txt")
            if (mapReader != null) {
                try {
                    val sbInfos = StringBuilder()
                    val firstLine = mapReader.readLine()
                    // A file whose first line names another process is skipped entirely; otherwise
                    // each map line is indented by two spaces.
                    if (firstLine != null && firstLine.startsWith(processName)) {
                        while (true) {
                            val mapLine = mapReader.readLine() ?: break
                            sbInfos.append("  ")
                            sbInfos.append(mapLine)
                            sbInfos.append("\n")
                        }
                        nOSoInfos = sbInfos.toString()
                    }
                } catch (e: Throwable) {
                    V4.u_2.t(2, e)
                } finally {
                    try {
                        mapReader.close()
                    } catch (e2: Exception) {
                        V4.u_2.t(2, e2)
                    }
                }
            }

            if (nOSoInfos != null && nOSoInfos.isNotEmpty()) {
                // A blank line separates the two sections only when the register section is
                // present.
                if (sb.length > 0) {
                    sb.append("\n")
                }
                sb.append("System SO infos:\n")
                sb.append(nOSoInfos)
            }

            oSoInfo = sb.toString()
        }

        if (!V4.u_2.F(oSoInfo)) {
            userInfoBean.c0 = oSoInfo
        }

        var extraFile: String? = null
        if (rqdpDir != null) {
            // The backup record path is kept only if the file exists at the moment the report is
            // built.
            val extraF = File(rqdpDir, "backup_record.txt")
            extraFile = if (extraF.exists()) extraF.absolutePath else null
        }

        userInfoBean.d0 = extraFile
        userInfoBean.z = C_2.d(sysLog, false)
        userInfoBean.A = C_2.d(jniLog, true)
        userInfoBean.Q = terminateMessage
        userInfoBean.R = codeMessage
        userInfoBean.S = anrMessage
        userInfoBean.I = (delegate as V4.a_2).m()
        userInfoBean.J = (delegate as V4.a_2).l()
        userInfoBean.K = (delegate as V4.a_2).n()
        userInfoBean.L = V4.e_2.a(owner as Context)
        userInfoBean.M = V4.e_2.e()
        // Heap in use is total minus free. Example: 64 MB total with 24 MB free gives 40 MB.
        userInfoBean.N = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
        userInfoBean.F = -1L
        userInfoBean.G = -1L
        userInfoBean.H = -1L
        // When no system log was obtained, z gets a fixed message, so the field is never left
        // null.
        if (userInfoBean.z == null) {
            userInfoBean.z =
                "This crash occurred at last process! Log is miss, when get an terrible ABRT Native Exception etc."
        }
        userInfoBean.T = -1L
        userInfoBean.X = -1
        userInfoBean.Y = -1
        userInfoBean.Z = extraInfo
        userInfoBean.a0 = (delegate as V4.a_2).u()
        userInfoBean.C = null
        // Without a dump path, D gets a fixed placeholder instead of null.
        if (dumpFilePath == null) {
            userInfoBean.D = "unknown(record)"
        }
        if (logcat != null) {
            userInfoBean.B = logcat
        }
        return userInfoBean
    }

    /**
     * Only kind 8 has its own text form; every other kind falls back to the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            8 -> return "<Letter envelop=" + (owner as String?) + " body=" + (delegate as String?) + ">"
        }
        return super.toString()
    }

    fun animateTo(delta: Float, velocity: q1.c_2, scope: CoroutineScope) {
        // Returns early when delta does not exceed the threshold that velocity converts from
        // k0_2.a.
        if (delta <= velocity.A(k0_2.a)) {
            return
        }
        // Reads below run without observation by the current snapshot
        val snapshot = q0.q_2.e()
        val readObserver = snapshot?.e()
        val previousSnapshot = q0.q_2.h(snapshot)
        try {
            // The value is read before the old job is cancelled, so the new target is computed
            // from wherever the animation currently stands.
            val currentValue = ((delegate as t.n_2).b.getValue() as Number).toFloat()
            (owner as Job?)?.cancel(null)
            val state = delegate as t.n_2
            // A running state continues from its current value minus delta; an idle state is
            // rebuilt starting at -delta.
            if (state.f) {
                delegate = t.e_2.m(state, currentValue - delta, 0.0f, 30)
            } else {
                delegate = t.n_2(t.e_2.j, -delta, null, 60)
            }
            // The new Job is kept in owner so the next call can cancel it before replacing the
            // state.
            owner = scope.launch(block = j0_2(this, null) as suspend CoroutineScope.() -> Unit)
        } finally {
            q0.q_2.k(snapshot, previousSnapshot, readObserver)
        }
    }

    fun checkMultiValue(key: e0.Y) {
        val obj: Any? = (delegate as H_2).g(key)

        // A missing value passes. A stored value that is not a q.D_2, or whose b is above 0,
        // throws ClassCastException.
        if (obj != null) {
            if (obj !is q.D_2) throw ClassCastException()
            if (obj.b > 0) throw ClassCastException()
        }
    }
}
