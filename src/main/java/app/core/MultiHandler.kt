/*
 * Implements many callback interfaces over one untyped target and also runs a batch pipeline for
 * SLA events. Each interface method casts target to the one type it needs, so callers may only
 * invoke methods matching what target holds; anything else fails with ClassCastException. For SLA
 * events, reportEvents formats each event, stores it in t_sla and calls reportBatch, which uploads
 * the strings and calls deleteBatch only after a 200 response.
 */
package app.core

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Region
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver
import app.crash.upload.BackgroundExecutor
import app.crash.upload.CrashDbManager
import app.crash.upload.CrashReportData
import app.crash.upload.CrashUtils
import app.crash.upload.DeviceIdStore
import app.crash.upload.SlaData
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class MultiHandler(@JvmField var target: Any?) : n0.d_2, e2.e_2, n4.d_2, j3.h_2, o4.a_2, n.z0_2,
    m.w_2, m.j_2 {
    companion object {
        @JvmField
        var primaryInstance: MultiHandler? = null
        @JvmField
        var secondaryInstance: MultiHandler? = null
        @JvmField
        var lastUpdateTime: Long = 0

        @JvmStatic
        fun joinQuotedIds(list: List<SlaData>): String {
            val size = list.size
            val sb = StringBuilder()
            if (size == 0) {
                return sb.toString()
            }
            // Single quotes are doubled so an id cannot end the SQL literal.
            sb.append("'")
            sb.append(list[0].uuid.toString().replace("'", "''"))
            sb.append("'")
            for (i in 1..<size) {
                sb.append(",'")
                sb.append(list[i].uuid.toString().replace("'", "''"))
                sb.append("'")
            }
            return sb.toString()
        }

        @JvmStatic
        fun deleteBatch(list: List<SlaData>) {
            if (list.isEmpty()) {
                CrashUtils.log(
                    1,
                    "sla batch delete list is null"
                )
                return
            }
            CrashUtils.log(
                1,
                "sla batch delete list size:%s",
                list.size
            )
            try {
                val sb = StringBuilder()
                sb.append("_id in (")
                sb.append(joinQuotedIds(list))
                sb.append(")")
                val where = sb.toString()
                CrashUtils.log(
                    1,
                    "sla batch delete where:%s",
                    where
                )
                CrashDbManager.getInstance().delete(
                    "t_sla",
                    where
                )
            } catch (error: Throwable) {
                CrashUtils.logError(3, error)
            }
        }

        @JvmStatic
        fun reportBatch(list: ArrayList<SlaData>) {
            var reportData: List<SlaData> = list
            if (list.isEmpty()) {
                CrashUtils.log(1, "sla batch report data is empty")
                return
            }
            CrashUtils.log(
                1,
                "sla batch report list size:%s",
                reportData.size
            )
            if (reportData.size > 30) {
                reportData = reportData.subList(0, 29)
            }
            val uploadData = ArrayList<String?>()
            for (slaData in reportData) {
                uploadData.add(slaData.data)
            }
            // A thrown error becomes Pair(-1, message), which skips the delete below; the first
            // element of any result is read as an Int.
            val reportResult: Pair<*, *> = try {
                val headers = HashMap<String?, String?>()
                headers.put("Atta-Type", "batch-report")
                val payload = JSONObject()
                payload
                    .put("attaid", "YOUR_ATTA_ID")
                    .put("token", "YOUR_ATTA_TOKEN")
                    .put("type", "batch")
                    .put("version", "v1.0.0")
                val datas = JSONArray()
                val iterator = uploadData.iterator()
                while (iterator.hasNext()) {
                    datas.put(iterator.next())
                }
                payload.put("datas", datas)
                CrashUtils.postBatch(payload.toString(), headers)
            } catch (error: Throwable) {
                CrashUtils.logError(3, error)
                Pair(-1, error.message)
            }
            CrashUtils.log(
                1,
                "sla batch report result, rspCode:%s rspMsg:%s",
                reportResult.first,
                reportResult.second
            )
            if ((reportResult.first as Int) == 200) {
                deleteBatch(reportData)
            }
        }

        @JvmStatic
        fun toErrorResult(request: U2.i_2, error: Throwable?): U2.e_2 {
            return U2.e_2(
                null,
                request,
                error
            )
        }
    }

    constructor() : this(null)

    // The kind selects which delegate is held in [target].
    constructor(kind: Int) : this(null) {
        // Kinds not listed, such as 0 or 1, fall to the else branch. reportEvents needs kind 2 and
        // getHandler a map such as kind 12 gives, since both cast target.
        when (kind) {
            2 -> target = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
            5 -> target = e0.s_2.D(false)
            6 -> target = Region()
            12 -> target = ConcurrentHashMap<Any, Any>(16)
            13 -> target = n4.a_2(17)
            16 -> target = m6.l_2(l6.d_2.i)
            27 -> target = LinkedHashSet<Any?>()
            else -> {
                val store = n0.c_2()
                target = store
                // While b is false the store is entered: if c is already true the message is
                // reported, then a() runs and c is set so a later entry is caught.
                if (!store.b) {
                    if (store.c) {
                        o0.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            }
        }
    }

    /**
     * Needs an ActionMenuView target. With D set, it calls b() on the J of D's toolbar, then
     * passes the item as feature 0 to onMenuItemSelected of L; a missing D or L, or a false
     * answer, gives false.
     */
    override fun a(menu: m.l_2?, menuItem: MenuItem?): Boolean {
        val menuCallback = (target as ActionMenuView).D
        if (menuCallback != null) {
            val toolbar = (menuCallback as n.O0_2).a
            toolbar.J.b()
            val callback = toolbar.L
            if (if (callback != null) (callback as j.H_2).a.b.onMenuItemSelected(0, menuItem) else false) {
                return true
            }
        }
        return false
    }

    /**
     * An m.D_2 menu first gets c(false) on z.k(); the close is then forwarded to e of the n.j_2
     * target when e is set.
     */
    override fun b(menu: m.l_2, closeAll: Boolean) {
        if (menu is m.D_2) {
            menu.z.k().c(false)
        }
        val menuCallback = (target as n.j_2).e
        if (menuCallback != null) {
            menuCallback.b(menu, closeAll)
        }
    }

    fun flush() {
        target as e0.v_2
    }

    override fun c(): Long {
        return 0L
    }

    override fun clear() {
    }

    override fun d(menu: m.l_2, menuItem: m.n_2) {
        // Needs an m.f_2 target. All pending messages on f are dropped first, then menu is
        // searched by identity among the entries of h; if it is absent nothing is posted.
        val actionBarOverlayLayout = target as m.f_2
        val handler = actionBarOverlayLayout.f
        handler.removeCallbacksAndMessages(null)
        val menuInfos = actionBarOverlayLayout.h
        val size = menuInfos.size
        var index = -1
        var currentIndex = 0
        while (true) {
            if (currentIndex >= size) {
                break
            }
            if (menu === (menuInfos.get(currentIndex) as m.e_2).b) {
                index = currentIndex
                break
            }
            currentIndex++
        }
        if (index == -1) {
            return
        }
        // The entry after the match, or null when the match is last, goes into the runnable; with
        // four entries and a match at 1 the entry at 2 is passed, a match at 3 passes null.
        val nextIndex = index + 1
        val menuPresenterCallback = if (nextIndex < menuInfos.size) menuInfos.get(nextIndex) as m.e_2 else null
        // Using menu as token, 200 ms ahead on the uptime clock, lets n cancel it for that menu
        // before it runs.
        handler.postAtTime(
            H1.c0_2(this, menuPresenterCallback, menuItem, menu),
            menu,
            SystemClock.uptimeMillis() + 200
        )
    }

    override fun e(requestId: j3.a_2?): j3.b_2? {
        return null
    }

    override fun f(menu: m.l_2?) {
        (target as ActionMenuView).y?.f(menu)
    }

    override fun g(message: j3.a_2, event: a3.j_2, map: Map<*, *>, source: Long) {
        (target as S2.g_2).d(message, event, map, source)
    }

    /**
     * Returns false at once when menu is the c of the n.j_2 target; otherwise the answer is
     * e.h(menu), or false without e. Such a menu must be an m.D_2 or the cast fails.
     */
    override fun h(menu: m.l_2): Boolean {
        val callback = target as n.j_2
        if (menu === callback.c) {
            return false
        }
        (menu as m.D_2).A.javaClass
        callback.e?.let {
            return it.h(menu)
        }
        return false
    }

    /**
     * Needs an h4.c_2 target. Only for the matching resultCode does it apply data, store
     * sdk_config_version, recompute a from e() and copy it into listener d when present.
     * Exceptions are printed, and c is reset to false in every case.
     */
    override fun i(resultCode: String?, message: String?, data: JSONObject) {
        try {
            if ("103000" == resultCode) {
                h4.c_2.c(target as h4.c_2, data)
                q4.a_2.j("sdk_config_version", "quick_login_android_5.9.11")
                val config = target as h4.c_2
                config.a = config.e()
                val current = target as h4.c_2
                val listener = current.d
                if (listener != null) {
                    listener.b = current.a
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (target as h4.c_2).c = false
    }

    /**
     * Every code becomes the receiver's result code; for 6, 7 and 8 message must be a Throwable or
     * null.
     */
    override fun j(code: Int, message: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            message as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun k(size: Long) {
    }

    override fun m(requestId: j3.a_2?): Boolean {
        return false
    }

    /**
     * Cancels only what d posted with this menu as token.
     */
    override fun n(menu: m.l_2, menuItem: MenuItem?) {
        (target as m.f_2).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Needs the SimpleDateFormat of kind 2 to format event_time. Every converted item is inserted
     * into t_sla, then the whole converted list goes to reportBatch.
     */
    fun reportEvents(list: List<CrashReportData?>?) {
        if (list == null || list.isEmpty()) {
            CrashUtils.log(
                2,
                "sla batch report event is null"
            )
            return
        }
        CrashUtils.log(
            1,
            "sla batch report event size:%s",
            list.size
        )
        val slaList = ArrayList<SlaData>()
        for (anrData in list) {
            // Stays null, so the event is skipped with a level 2 log, when the entry is null,
            // eventType is empty or DeviceIdStore has no instance.
            var slaData: SlaData? = null
            if (anrData != null) {
                val uploadMsg = anrData.uploadMsg
                val eventId = anrData.eventId
                val cost = anrData.cost
                val success = anrData.success
                val eventTime = anrData.eventTime
                val eventType = anrData.eventType
                if (!TextUtils.isEmpty(eventType as CharSequence?)) {
                    val comInfoManager = DeviceIdStore.getInstance()
                    if (comInfoManager == null) {
                        CrashUtils.log(
                            2,
                            "sla convert failed because ComInfoManager is null"
                        )
                    } else {
                        val sb = StringBuilder()
                        sb.append("&app_version=")
                        sb.append(comInfoManager.appVersion)
                        sb.append("&app_name=")
                        sb.append(comInfoManager.appName)
                        sb.append("&app_bundle_id=")
                        sb.append(comInfoManager.bundleId)
                        sb.append("&client_type=android")
                        sb.append("&user_id=")
                        sb.append(comInfoManager.getUserId())
                        sb.append("&sdk_version=")
                        sb.append(comInfoManager.sdkVersion)
                        sb.append("&event_code=")
                        sb.append(eventType)
                        sb.append("&event_result=")
                        sb.append(if (success) 1 else 0)
                        sb.append("&event_time=")
                        sb.append((target as SimpleDateFormat).format(Date(eventTime)))
                        sb.append("&event_cost=")
                        sb.append(cost)
                        sb.append("&device_id=")
                        sb.append(comInfoManager.getDeviceId())
                        sb.append("&debug=")
                        sb.append(if (comInfoManager.debug) 1 else 0)
                        sb.append("&param_0=")
                        sb.append(anrData.from)
                        sb.append("&param_1=")
                        sb.append(eventId)
                        sb.append("&param_2=")
                        sb.append("ext")
                        sb.append("&param_4=")
                        sb.append(comInfoManager.extraParam)
                        val message = sb.toString()
                        // param_3 is appended only for a non-empty uploadMsg, so the key is absent
                        // rather than empty.
                        val logMsg = if (TextUtils.isEmpty(uploadMsg)) {
                            message
                        } else {
                            StringBuilderHelpers.concatThree(message, "&param_3=", uploadMsg)
                        }
                        CrashUtils.log(
                            1,
                            "sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:",
                            anrData.eventId,
                            anrData.eventType,
                            eventTime,
                            if (success) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE,
                            cost,
                            anrData.from,
                            anrData.uploadMsg
                        )
                        // eventId 7 and type launch give the id 7-launch, so events sharing both
                        // values share one _id.
                        slaData = SlaData()
                        val idBuilder = StringBuilder()
                        idBuilder.append(eventId)
                        idBuilder.append("-")
                        idBuilder.append(eventType)
                        slaData.uuid = idBuilder.toString()
                        slaData.time = eventTime
                        slaData.data = logMsg
                    }
                } else {
                    CrashUtils.log(
                        2,
                        "sla convert event is null"
                    )
                }
            } else {
                CrashUtils.log(2, "sla convert event is null")
            }
            slaData?.let {
                slaList.add(it)
            }
        }
        // A failing insert is logged and the loop goes on; the upload still includes that item
        // because it uses slaList, not the table.
        for (item in slaList) {
            CrashUtils.log(1, "sla save id:%s time:%s msg:%s", item.uuid, item.time, item.data)
            try {
                val contentValues = ContentValues()
                contentValues.put("_id", item.uuid)
                contentValues.put("_tm", item.time)
                contentValues.put("_dt", item.data)
                CrashDbManager.getInstance().insert("t_sla", contentValues)
            } catch (error: Throwable) {
                CrashUtils.logError(3, error)
            }
        }
        // On the main thread the upload is handed to the background executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BackgroundExecutor.getInstance().post(Runnable { reportBatch(slaList) })
        } else {
            reportBatch(slaList)
        }
    }

    /**
     * Returns null for a class with no entry.
     */
    fun getHandler(cls: Class<*>): a5.h_2? {
        return (target as MutableMap<Class<*>, a5.h_2>).get(cls)
    }

    /**
     * When c() is 1 the result is l1.k(true) at once; otherwise a state from e0.s_2.D(false) is
     * registered inside an l1.g_2 with this handler through h and returned.
     */
    fun checkPermission(): e0.d1_2 {
        val currentActivityInstance = O1.i_2.a()
        if (currentActivityInstance.c() == 1) {
            return l1.k(true)
        }
        val createState = e0.s_2.D(false)
        currentActivityInstance.h(l1.g_2(createState, this))
        return createState
    }

    fun buildRequest(request: U2.i_2, imageConfig: V2.g_2): U2.m_2 {
        val transformations = request.f
        var config = request.d
        // Without transformations, or when s5.l_2.E accepts the config against Z2.g_2.a, the
        // config is kept except HARDWARE becomes ARGB_8888 unless k is set; otherwise ARGB_8888 is
        // forced.
        if (transformations.isEmpty() || s5.l_2.E(Z2.g_2.a, config)) {
            if (config == Bitmap.Config.HARDWARE && !request.k) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // The request's own scale w is used only when neither a nor b of imageConfig equals
        // V2.b_2.b; otherwise FIT.
        val scale = if (!imageConfig.a.equals(V2.b_2.b) && !imageConfig.b.equals(V2.b_2.b)) request.w else V2.f_2.FIT
        // True only when l is set, there are no transformations and the config is not ALPHA_8; one
        // transformation already makes it false.
        val allowRgb565 = request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8
        return U2.m_2(
            request.a,
            config,
            null,
            imageConfig,
            scale,
            Z2.e_2.a(request),
            allowRgb565,
            request.m,
            null,
            request.h,
            request.i,
            request.x,
            request.n,
            request.o,
            request.p
        )
    }

    /**
     * Returns request unchanged unless cache reading is enabled and the Z2.k target reports e
     * false after a(); then a copy with reading DISABLED and all other fields kept is returned.
     */
    fun resolveConfig(request: U2.m_2): U2.m_2 {
        val config = request.b
        var result = request
        var cacheOptions = request.o
        var result2 = false
        if (cacheOptions.getReadEnabled()) {
            val reactContextBaseJavaModule = target as Z2.k
            // a() and the read of e happen while holding the target's monitor.
            val result3 = synchronized(reactContextBaseJavaModule) {
                reactContextBaseJavaModule.a()
                reactContextBaseJavaModule.e
            }

            if (!result3) {
                cacheOptions = U2.b_2.DISABLED
                result2 = true
            }
        }
        if (result2) {
            result = U2.m_2(
                request.a,
                config,
                request.c,
                request.d,
                request.e,
                request.f,
                request.g,
                request.h,
                request.i,
                request.j,
                request.k,
                request.l,
                request.m,
                request.n,
                cacheOptions
            )
        }
        return result
    }

    /**
     * y and z forward unchanged to an o4.a_2 target.
     */
    override fun y(token: io.noties.markwon.html.jsoup.parser.b_2) {

        (target as o4.a_2).y(token)
    }

    override fun z(value: F.w0_2) {



        (target as o4.a_2).z(value)
    }
}
