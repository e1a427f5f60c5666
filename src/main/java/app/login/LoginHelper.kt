/*
 * Packs several unrelated helpers into one class, and each helper gives the four untyped fields
 * its own meaning. Each method casts those fields back to the types that its constructor stored,
 * so calling a method on an instance built for another role fails at the first cast. The login
 * path starts with a bundle holding a fresh trace id. checkPreconditions then checks the SIM,
 * operator, network and cached credentials, z follows redirects, y retries failures, and callBack
 * posts the result to the listener registered under that trace id. The other roles are a call
 * dispatcher with ready and running queues, a node visitor that writes into a text builder,
 * action-mode wrapping, view-model lookup, navigation deep links, pointer dispatch, per-dimension
 * animation vectors, shared preferences, and builders for an HTTP client and an image loader.
 */
package app.login

import F.w0_2

import H1.I_2

import H6.A_2
import H6.n_2
import H6.o_2
import H6.q_2
import H6.u_2
import H6.v_2
import H6.x_2
import H6.z_2

import L6.J_2

import M0.D_2
import M0.E_2
import M0.y_2

import M5.p_2

import O1.t_2
import O1.w_2

import T0.D0_2

import a5.k

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.lifecycle.P_2
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.W_2

import b2.C_2
import b2.F_2

import cn.seltalio.gaokao.moNiTianBao.StringHelper

import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.UUID
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import m.l_2

import org.json.JSONObject

import q.Q_2

import q4.j_2

import t.B_2
import t.I0_2
import t.s_2

/**
 * The four fields hold different objects depending on which constructor created the instance.
 */
class LoginHelper : A_2, l.a_2, o4.a_2, I0_2, t0.h_2 {

    companion object {
        @JvmField
        var instance: LoginHelper? = null

        /**
         * Creates a request bundle with a fresh trace id and registers the listener under that id.
         */
        @JvmStatic
        fun createTraceBundle(listener: c_2?): g4.a_2 {
            val bundle = g4.a_2(64)
            // A UUID string loses its four dashes here, leaving 32 hex characters. callBack later
            // uses this id as the key to find the listener.
            val traceId = UUID.randomUUID().toString().replace("-", "")
            val logBean = p4.b_2()
            bundle.a.put("logBean", logBean)
            bundle.d("traceId", traceId)
            if (listener != null) {
                // Only non-null listeners are registered. With a null listener, every later
                // callBack for this trace id finds no entry and delivers nothing.
                q4.c_2.a.put(traceId, listener)
            }
            return bundle
        }
    }

    /**
     * Meaning depends on the constructor. Examples are the preference file name, the view-model
     * store, the deep-link intent, the lazily made call executor, the animation set, the pointer
     * layout coordinates, the visitor configuration, the current request and the callback.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds a Context in most roles. Other roles store the view-model factory, the HTTP base URL,
     * the ready-call queue, the codepoint char array, the pointer dispatch state, the visitor's
     * a5.d_2, the request bundle or the cached value vector here.
     */
    @JvmField
    var context: Any? = null

    /**
     * Holds the SharedPreferences, the main-thread Handler, the user converter list, the
     * running-call queue, the navigation graph, the text builder, the action-mode wrappers, the
     * cached velocity vector, the metadata root or the request callback, depending on the
     * constructor.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Holds the preference editor, the lock object for login, the call-adapter list, the deep-link
     * destinations, the node-class-to-visitor map, the menu cache, the pointer filter, the cached
     * end velocity, view-model creation state or the request executor, depending on the role.
     */
    @JvmField
    var extra: Any? = null

    /**
     * A null context leaves holder null. getString then always returns "" and remove does nothing.
     * Mode 0 opens the file private to the app.
     */
    constructor(context: Context?, spName: String?) {
        this.holder = null
        this.extra = null
        this.state = spName
        this.context = context
        if (context != null) {
            this.holder = context.getSharedPreferences(spName, 0)
        }
    }

    /**
     * View-model role: getViewModel reads the store, the factory and the default creation extras.
     * It synchronizes on the fresh Y1.c_2 kept in extra.
     */
    constructor(store: W_2, factory: S_2, defaultExtras: W1.b_2) {
        this.state = store
        this.context = factory
        this.holder = defaultExtras
        this.extra = Y1.c_2()
    }

    constructor(context: Context, kind: Int) {
        when (kind) {
            // Kind 3 supplies buildImageLoader. holder is left null so that the builder falls back
            // to empty component lists.
            3 -> {
                this.context = context.applicationContext
                this.state = Z2.e_2.a
                this.holder = null
                this.extra = Z2.i_2()
            }
            // Kind 9 has the same shape as kind 3, with o3.e_2.o and a3.h_2 in place of the image
            // defaults.
            9 -> {
                this.context = context.applicationContext
                this.state = o3.e_2.o
                this.holder = null
                this.extra = a3.h_2()
            }
            else -> {
                // The default kind prepares the login role. extra is a plain lock object for
                // checkPreconditions, and holder posts results to the main thread in callBack. The
                // static q4.a_2.i and G3.a_2.d set below are read later by callBack and
                // checkPreconditions.
                this.extra = Any()
                val applicationContext = context.applicationContext
                this.context = applicationContext
                this.holder = Handler(applicationContext.mainLooper)
                this.state = d_2.m(applicationContext)
                j_2.h(applicationContext)
                q4.a_2.i = applicationContext.applicationContext
                G3.a_2.d = G3.a_2(applicationContext)
                // At construction, f_2 is queued on q4.h_2, the same helper that callBack uses to
                // queue its log work.
                q4.h_2.a(f_2())
            }
        }
    }

    /**
     * Builds a codepoint index from binary metadata. Each entry's codepoint goes into a char
     * array, two slots per entry, and the entry is added to the t_2 kept in holder.
     */
    constructor(typeface: Typeface, metadataList: P1.b_2) {
        this.extra = typeface
        this.state = metadataList
        this.holder = t_2(1024)
        // A field offset of 0 means the list is absent. Size and count then become 0 and no
        // entries are read.
        val listOffset = metadataList.a(6)
        val size: Int
        if (listOffset != 0) {
            // The vector is reached indirectly. The int at the field position is a relative offset
            // to the vector, and the vector's first int is its length.
            val vectorPos = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorPos) + vectorPos
            size = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            size = 0
        }
        // Each entry gets two chars because a codepoint above U+FFFF needs a surrogate pair, while
        // a smaller one leaves the second slot as zero. Example: 3 entries give a 6-char array.
        this.context = CharArray(size * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPos = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorPos) + vectorPos
            count = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = w_2(this, index)
            val item: I_2 = metadata.b()
            val codepointOffset = item.a(4)
            // Entry i writes to char i*2 and, for a supplementary codepoint, also to i*2+1. A
            // missing codepoint field writes codepoint 0.
            Character.toChars(
                if (codepointOffset != 0) (item.d as ByteBuffer).getInt(codepointOffset + item.a) else 0,
                this.context as CharArray,
                index * 2
            )
            val lengthItem: I_2 = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val vectorPos = lengthOffset + lengthItem.a
                val vectorStart = (lengthItem.d as ByteBuffer).getInt(vectorPos) + vectorPos
                codepointsLength = (lengthItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry whose codepoint list is empty or absent stops construction with an
            // exception. This also keeps length - 1 below from going negative.
            if (codepointsLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val root = this.holder as t_2
            val sizeItem: I_2 = metadata.b()
            val sizeOffset = sizeItem.a(16)
            val length: Int
            if (sizeOffset != 0) {
                val vectorPos = sizeOffset + sizeItem.a
                val vectorStart = (sizeItem.d as ByteBuffer).getInt(vectorPos) + vectorPos
                length = (sizeItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // The entry goes into the root with 0 and its last codepoint position as the range.
            // Example: a list of 3 codepoints passes 0 and 2.
            root.a(metadata, 0, length - 1)
        }
    }

    /**
     * Deep-link role: the first Activity found from the controller's context becomes the intent
     * target. Without one, the package's launch intent is used, or an empty Intent when there is
     * none.
     */
    constructor(navController: F_2) {
        val ctx = navController.a
        this.context = ctx
        val contexts = M5.j_2.R(ctx, b2.b_2.i)
        val unwrap = b2.b_2.j
        val mapped = p_2(contexts, unwrap, 1)
        val filter = M5.m_2(1)
        val filtered = C5.h_2(1, mapped, filter)
        val iterator = M5.f_2(filtered)
        val activity = (if (!iterator.hasNext()) null else iterator.next()) as Activity?
        val intent: Intent = if (activity != null) {
            Intent(ctx, activity.javaClass)
        } else {
            ctx.packageManager.getLaunchIntentForPackage(ctx.packageName) ?: Intent()
        }
        intent.addFlags(268468224)
        // createTaskStackBuilder and verifyAllDestinations read what is set here: the intent in
        // state, the destination list in extra and the graph in holder.
        this.state = intent
        this.extra = ArrayList<Any?>()
        this.holder = navController.i()
    }

    constructor(kind: Int) {
        when (kind) {
            // Kind 4 supplies buildRetrofit with its converter list in holder and its call-adapter
            // list in extra. context stays null until baseUrl sets it, and a null state makes
            // buildRetrofit create a default call factory.
            4 -> {
                this.holder = ArrayList<Any?>()
                this.extra = ArrayList<Any?>()
            }
            // Kind 13 is the dispatcher: ready calls live in context and running calls in holder.
            // state stays null until promoteAndExecute creates the executor.
            13 -> {
                this.context = ArrayDeque<Any?>()
                this.holder = ArrayDeque<Any?>()
                this.extra = ArrayDeque<Any?>()
            }
            else -> {
                this.state = ArrayList<Any?>()
                this.context = ArrayList<Any?>()
                this.holder = ArrayList<Any?>()
                this.extra = E6.h_2.p
            }
        }
    }

    /**
     * Animation role: J, c, d and g get dimension i's animation through t(i). J, d and g cache
     * their result vectors in extra, holder and context.
     */
    constructor(animations: p4.d_2) {
        this.state = animations
    }

    constructor(spec: B_2) : this(p4.d_2(12, spec))

    constructor()

    /**
     * Each node-type override below only forwards to visitNode. Adding or removing a class in the
     * visitor map therefore changes handling without touching these methods.
     */
    override fun A(node: v_2) {
        visitNode(node)
    }

    override fun B(node: H6.w_2) {
        visitNode(node)
    }

    /**
     * Destroy reuses the wrapper cached for this mode, so the callback sees the same wrapper
     * object it got in create and prepare.
     */
    override fun C(mode: l.b_2) {
        (this.state as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun E(node: q_2) {
        visitNode(node)
    }

    override fun F(node: H6.e_2) {
        visitNode(node)
    }

    override fun G(node: H6.i_2) {
        visitNode(node)
    }

    override fun H(node: o_2) {
        visitNode(node)
    }

    override fun I(node: x_2) {
        visitNode(node)
    }

    override fun J(initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        // The end-velocity vector is created once from initialVelocity.c() and then overwritten in
        // place on every call. Callers get the same object each time and must copy it to keep an
        // earlier result.
        if (this.extra as s_2? == null) {
            this.extra = initialVelocity.c()
        }
        val endVelocity = this.extra as s_2
        // The loop count comes from the cached vector, so every input is expected to have the same
        // number of dimensions.
        val count = endVelocity.b()
        for (i in 0 until count) {
            (this.extra as s_2).e(
                (this.state as p4.d_2).t(i).e(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)),
                i
            )
        }
        return this.extra as s_2
    }

    /**
     * Returns "" when preferences are missing and when M3.b_2.b returns true for the stored value,
     * so a missing key and an empty one look the same to callers.
     */
    fun getString(key: String?): String? {
        val prefs = this.holder as SharedPreferences?
        if (prefs != null) {
            val value = prefs.getString(key, "")
            if (!M3.b_2.b(value)) {
                return value
            }
        }
        return ""
    }

    /**
     * Commits pending edits and reloads the preferences.
     */
    fun commit() {
        // The editor is the one remove creates lazily. If remove was never called with an accepted
        // key, it is null and nothing is committed.
        val editor = this.extra as SharedPreferences.Editor?
        editor?.commit()
        if (this.holder as SharedPreferences? != null) {
            val ctx = this.context as Context?
            if (ctx != null) {
                // Reloads by the file name kept in state, so later getString calls read through a
                // freshly fetched SharedPreferences.
                this.holder = ctx.getSharedPreferences(this.state as String?, 0)
            }
        }
    }

    /**
     * Validates a login request and fills the bundle with SIM, operator and network details.
     */
    fun checkPreconditions(
        bundle: g4.a_2,
        appId: String?,
        appKey: String?,
        loginMethod: String?,
        listener: c_2?
    ): Boolean {
        // Takes a clone of the current config and falls back to the instance in c when cloning is
        // not supported. A null result is simply left out of the bundle.
        val configManager = h4.d_2.b()
        val config: h4.a_2? = try {
            (configManager.b as h4.a_2).b()
        } catch (e: CloneNotSupportedException) {
            configManager.c as h4.a_2?
        }
        // Appends this step's code to methodChain and records the time since the previous step's
        // stamp, then restamps. Example: a stamp of 1000 and a current time of 1250 give
        // methodCostTime "250".
        bundle.d("methodChain", bundle.j("methodChain", "") + ",100002")
        bundle.d("methodCostTime", (System.currentTimeMillis() - bundle.h("methodCostTimePre")).toString())
        bundle.c("methodCostTimePre", System.currentTimeMillis())
        if (config != null) {
            bundle.a.put("current_config", config)
        }
        var cursor: Cursor? = null
        bundle.e("use2048PublicKey", "rsa2048".equals(null))
        bundle.c("systemStartTime", SystemClock.elapsedRealtime())
        bundle.d("starttime", q4.a_2.p())
        bundle.d("loginMethod", loginMethod)
        bundle.d("appkey", appKey)
        bundle.d("appid", appId)
        bundle.d("timeOut", 8000L.toString())
        val appContext = this.context as Context
        val telephonyManager = appContext.getSystemService("phone") as TelephonyManager?
        // SIM state 1 means no SIM card is present.
        val hasSim = !(telephonyManager != null && 1 == telephonyManager.simState)
        // D0_2.c is a lazily created shared SIM holder. Its a field stays null until the refresh
        // below puts a new H1.s_2 there.
        if (D0_2.c == null) {
            val created = D0_2()
            created.a = null
            D0_2.c = created
        }
        val simHelper = D0_2.c
        val sinceLastCheck = System.currentTimeMillis() - D0_2.d
        var operatorIndex = -1
        // SIM data is refreshed at most once per 5000 ms, and a gap of zero or less also forces a
        // refresh. Example: a last check 3000 ms ago keeps the old data.
        if (sinceLastCheck >= 5000L || sinceLastCheck <= 0L) {
            simHelper.a = H1.s_2()
            // Without a SIM, the new info keeps its defaults and D0_2.d is not updated, so the
            // next call refreshes again.
            if (hasSim) {
                val subscriptionManager = SubscriptionManager.from(appContext.applicationContext)
                if (subscriptionManager != null) {
                    run subscription@{
                        try {
                            val info = simHelper.a as H1.s_2
                            // When info.a is -1, the public platform call supplies the data
                            // subscription id. Otherwise, or if that throws, two method names are
                            // tried by reflection in order and the first Int or Long result is
                            // kept. Every failure is swallowed.
                            if (info.a == -1) {
                                info.b = SubscriptionManager.getDefaultDataSubscriptionId()
                                return@subscription
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            val id = subscriptionManager.javaClass.getMethod("getDefaultDataSubId")
                                .invoke(subscriptionManager)
                            if (id is Int || id is Long) {
                                (simHelper.a as H1.s_2).b = id as Int
                                return@subscription
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            val id = subscriptionManager.javaClass.getMethod("getDefaultDataSubscriptionId")
                                .invoke(subscriptionManager)
                            if (id is Int || id is Long) {
                                (simHelper.a as H1.s_2).b = id as Int
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // An extra correction runs for the one manufacturer named in the check, and only
                // when q4.d_2.d holds. A data id of 0 or 1 is treated as a slot index: it moves
                // into a if a is unset, and b is cleared. The siminfo table then maps between slot
                // and subscription ids.
                if ("HUAWEI".equals(q4.d_2.e, ignoreCase = true) && q4.d_2.d) {
                    val info = simHelper.a as H1.s_2
                    val defaultSubId = info.b
                    if (defaultSubId == 0 || defaultSubId == 1) {
                        if (info.a == -1) {
                            info.a = defaultSubId
                        }
                        info.b = -1
                    }
                    if (info.a != -1 || info.b != -1) {
                        val uri = Uri.parse("content://telephony/siminfo")
                        val contentResolver: ContentResolver = appContext.contentResolver
                        try {
                            cursor = contentResolver.query(
                                uri, arrayOf("_id", "sim_id"),
                                "sim_id>=?", arrayOf("0"), null
                            )
                            if (cursor != null) {
                                try {
                                    // For each row: if the slot is still unknown and the row's _id
                                    // equals the known subscription id, the slot is taken from
                                    // sim_id. Then any row whose sim_id matches the slot supplies
                                    // b. Example: b=5 and a row (_id 5, sim_id 1) set a=1.
                                    while (cursor.moveToNext()) {
                                        val simId = cursor.getInt(cursor.getColumnIndex("sim_id"))
                                        val subId = cursor.getInt(cursor.getColumnIndex("_id"))
                                        val current = simHelper.a as H1.s_2
                                        if (current.a == -1) {
                                            val currentSubId = current.b
                                            if (currentSubId != -1 && currentSubId == subId) {
                                                current.a = simId
                                            }
                                        }
                                        if (current.a == simId) {
                                            current.b = subId
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        } finally {
                            // The cursor is closed even when the query or the row reading throws.
                            cursor?.close()
                        }
                    }
                }
                D0_2.d = System.currentTimeMillis()
            }
        }
        // Turns the cached data subscription id into text, and a negative id becomes "". Example:
        // 2 gives "2", and -1 gives "".
        val subId: String = try {
            if (D0_2.c == null) {
                val created = D0_2()
                created.a = null
                D0_2.c = created
            }
            val info = D0_2.c.a as H1.s_2?
            val dataSubId = (info ?: H1.s_2()).b
            if (dataSubId >= 0) {
                Integer.toString(dataSubId)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val simOperator = G3.a_2.d.a(hasSim)
        val operatorHelper = G3.a_2.d
        // The second lookup is used only when the first returns an empty operator code.
        val operatorCode: String = if (TextUtils.isEmpty(simOperator)) {
            operatorHelper.a(hasSim)
        } else {
            simOperator
        }
        var networkType = 3
        // Maps the MCC+MNC code to the operator type sent with the request.
        when (operatorCode) {
            "45412" -> operatorIndex = 0
            "46000" -> operatorIndex = 1
            "46001" -> operatorIndex = 2
            "46002" -> operatorIndex = 3
            "46003" -> operatorIndex = 4
            "46004" -> operatorIndex = 5
            "46005" -> operatorIndex = 6
            "46006" -> operatorIndex = 7
            "46007" -> operatorIndex = 8
            "46009" -> operatorIndex = 9
            "46011" -> operatorIndex = 10
        }
        // Maps the eleven recognised codes to operator types "1" to "4". Any other code, including
        // an empty one, gives "0". Example: "46001" gives index 2 and type "2".
        val operatorType = when (operatorIndex) {
            0 -> "4"
            1, 3, 5, 8 -> "1"
            2, 7, 9 -> "2"
            4, 6, 10 -> "3"
            else -> "0"
        }
        // The operator key records simOperator, not the fallback operatorCode that chose the type.
        bundle.d("operator", simOperator)
        bundle.d("operatortype", operatorType)
        bundle.b(3, "logintype")
        // A subscription id is preferred as the scrip key, and the operator code is used only when
        // no id is known. With neither, both keys stay unset.
        if (!TextUtils.isEmpty(subId)) {
            bundle.d("scripType", "subid")
            bundle.d("scripKey", subId)
        } else if (!TextUtils.isEmpty(simOperator)) {
            bundle.d("scripType", "operator")
            bundle.d("scripKey", simOperator)
        }
        try {
            // networktype uses the platform's network types. Mobile (0) gives 1, and no network,
            // another type or an exception gives 0. Wi-Fi (1) stays at the default 3 only when
            // q4.d_2.a succeeds with the permission granted and a SIM present; otherwise it
            // becomes 2.
            val connectivityManager = appContext.applicationContext
                .getSystemService("connectivity") as ConnectivityManager?
            val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val type = activeNetworkInfo.type
                if (type == 1) {
                    // checkPermission returns 0 when granted, so any other result downgrades to 2.
                    // Because of the short-circuit order, q4.d_2.a is not called without the
                    // permission or a SIM.
                    if (appContext.packageManager
                            .checkPermission("android.permission.CHANGE_NETWORK_STATE", appContext.packageName) != 0
                        || !hasSim || !q4.d_2.a(connectivityManager, appContext, bundle)
                    ) {
                        networkType = 2
                    }
                } else if (type == 0) {
                    networkType = 1
                } else {
                    networkType = 0
                }
            } else {
                networkType = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkType = 0
        }
        bundle.b(networkType, "networktype")
        // Checks run in a fixed order and the first failure wins. Each failure goes through
        // callBack, which delivers only to a listener registered under the trace id, so the
        // missing-listener failure reaches no one.
        if (!hasSim) {
            bundle.d("authType", 0.toString())
            callBack("200010", "\u65e0\u6cd5\u8bc6\u522bsim\u5361\u6216\u6ca1\u6709sim\u5361", bundle, null)
            return false
        }
        if (listener == null) {
            callBack("102203", "listener\u4e0d\u80fd\u4e3a\u7a7a", bundle, null)
            return false
        }
        // From here on config must be non-null. Flags g, f and e return "busy" for every operator,
        // for type "2" and for type "3" respectively.
        if (config!!.g) {
            callBack("200082", "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", bundle, null)
            return false
        }
        if (TextUtils.isEmpty(if (appId == null) "" else appId.trim())) {
            callBack("102203", "appId \u4e0d\u80fd\u4e3a\u7a7a", bundle, null)
            return false
        }
        if (TextUtils.isEmpty(if (appKey == null) "" else appKey.trim())) {
            callBack("102203", "appkey\u4e0d\u80fd\u4e3a\u7a7a", bundle, null)
            return false
        }
        if (networkType == 0) {
            callBack("102101", "\u672a\u68c0\u6d4b\u5230\u7f51\u7edc", bundle, null)
            return false
        }
        if ("2" == operatorType && config.f) {
            callBack("200082", "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", bundle, null)
            return false
        }
        if ("3" == operatorType && config.e) {
            callBack("200082", "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", bundle, null)
            return false
        }
        val isCacheScrip: Boolean
        // The lock in extra makes concurrent calls read and fill the cached security phone one at
        // a time.
        synchronized(this.extra!!) {
            isCacheScrip = q4.a_2.l(bundle)
            if (isCacheScrip) {
                var securityPhone: String?
                if (!TextUtils.isEmpty(q4.a_2.d)) {
                    securityPhone = q4.a_2.d
                } else {
                    securityPhone = q4.a_2.s("securityphone")
                    if (TextUtils.isEmpty(securityPhone)) {
                        val cachedPhone = q4.a_2.s("securityphonecache")
                        if (!TextUtils.isEmpty(cachedPhone) && !TextUtils.isEmpty(cachedPhone)) {
                            val key = q4.a_2.n()
                            if (key != null) {
                                securityPhone = q4.a_2.t(key, cachedPhone, q4.a_2.a)
                            } else {
                                q4.a_2.h()
                                securityPhone = null
                            }
                        } else {
                            securityPhone = null
                        }
                    }
                }
                bundle.d("securityphone", securityPhone)
            }
            bundle.e("isCacheScrip", isCacheScrip)
        }
        // Wi-Fi without a cellular path (type 2) may continue only when a cached scrip exists.
        if (networkType == 2 && !isCacheScrip) {
            callBack("102103", "\u65e0\u6570\u636e\u7f51\u7edc", bundle, null)
            return false
        }
        // True means the bundle is ready and no callback was sent. False means a failure callback
        // has already been attempted.
        return true
    }

    fun remove(key: String?) {
        // Keys for which M3.b_2.b returns true, and the key "t", are never removed.
        if (!M3.b_2.b(key) && key != "t") {
            // The editor is created on first use. With no preferences, the remove is dropped.
            if (this.extra as SharedPreferences.Editor? == null) {
                val prefs = this.holder as SharedPreferences?
                if (prefs != null) {
                    this.extra = prefs.edit()
                }
            }
            val editor = this.extra as SharedPreferences.Editor?
            editor?.remove(key)
        }
    }

    fun baseUrl(url: String) {
        val builder = i6.o_2()
        builder.d(null, url)
        val httpUrl = builder.b()
        // httpUrl.f holds the path segments, and a trailing slash leaves an empty last segment.
        // Example: the path /api/ gives [api, ""] and passes, while /api gives [api] and throws.
        val segments = httpUrl.f
        if ("" != segments.get(segments.size - 1)) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        this.context = httpUrl
    }

    fun blockEnd(node: H6.t_2) {
        // Runs only when the node has a following sibling. ensureNewLine ends the current line,
        // then a second newline leaves a blank line between the two blocks.
        if (node.f as H6.t_2? != null) {
            ensureNewLine()
            (this.holder as k).a('\n')
        }
    }

    fun buildImageLoader(): J2.j_2 {
        // Memory and disk caches both come from J2.e_2 over this builder, distinguished by 0 and
        // 1. With no components in holder, five s5.t_2.a defaults are used.
        val memoryCache = a4.h_2.Q(J2.e_2(this, 0))
        val diskCache = a4.h_2.Q(J2.e_2(this, 1))
        val callFactory = a4.h_2.Q(B2.a_2(28))
        val components = this.holder as J2.c_2?
            ?: J2.c_2(s5.t_2.a, s5.t_2.a, s5.t_2.a, s5.t_2.a, s5.t_2.a)
        return J2.j_2(
            this.context as Context, this.state as U2.c_2, memoryCache, diskCache, callFactory,
            components, this.extra as Z2.i_2
        )
    }

    fun buildRetrofit(): L6.S_2 {
        val converterFactories = this.holder as ArrayList<Any?>
        // baseUrl must be called first. A null state gets a new i6.w_2 as the call factory.
        if (this.context as i6.p_2? == null) {
            throw IllegalStateException("Base URL required.")
        }
        val callFactory = this.state as i6.d_2?
        val factory: i6.d_2 = callFactory ?: i6.w_2()
        val callbackExecutor = J_2.a
        val platform = J_2.c
        // Call adapters are the user-added ones first, then the platform defaults bound to J_2.a.
        val callAdapterFactories = ArrayList<Any?>(this.extra as ArrayList<Any?>)
        val defaultCallAdapters = platform.a(callbackExecutor)
        callAdapterFactories.addAll(defaultCallAdapters)
        val defaultConverters = platform.c()
        val size = defaultConverters.size
        // Capacity counts the user converters, the one built-in converter and the defaults.
        // Example: 2 user converters and 1 default give 4.
        val capacity = converterFactories.size + 1 + size
        val converters = ArrayList<Any?>(capacity)
        // Converter order is the built-in L6.b_2(0), then user-added converters, then platform
        // defaults.
        converters.add(L6.b_2(0))
        converters.addAll(converterFactories)
        converters.addAll(defaultConverters)
        val baseUrl = this.context as i6.p_2
        // Both lists are new copies wrapped read-only, so later changes to the builder's lists do
        // not reach the built object.
        val unmodifiableConverters = Collections.unmodifiableList(converters)
        val unmodifiableCallAdapters = Collections.unmodifiableList(callAdapterFactories)
        return L6.S_2(factory, baseUrl, unmodifiableConverters, unmodifiableCallAdapters)
    }

    /**
     * Delivers the result to the listener registered under the bundle's trace id.
     */
    fun callBack(resultCode: String, resultString: String, bundle: g4.a_2, json: JSONObject?) {
        var result = json
        try {
            val traceId = bundle.j("traceId", "")
            val requestCode = bundle.g(-1, "SDKRequestCode")
            // An unknown trace id falls through to a plain return. A second callBack for an id
            // whose listener was already removed therefore does nothing.
            if (q4.c_2.a.containsKey(traceId)) {
                val listener: c_2
                // Lookup and removal happen under this instance's lock. Of two concurrent calls
                // for one id, only one gets the listener, unless json sets keepListener.
                synchronized(this) {
                    val registered = q4.c_2.a.get(traceId) as c_2?
                    if (json == null || !json.optBoolean("keepListener", false)) {
                        q4.c_2.a.remove(traceId)
                    }
                    if (registered == null) {
                        return
                    }
                    listener = registered
                }
                bundle.c("systemEndTime", SystemClock.elapsedRealtime())
                bundle.d("endtime", q4.a_2.p())
                val loginType = bundle.g(0, "logintype")
                // Without json, a result object is built from the code and message. Login type 3
                // lets k3.g_2.i update that object, while other types replace it with the result
                // of k3.g_2.h.
                if (json == null) {
                    result = k3.g_2.g(resultCode, resultString)
                }
                if (loginType == 3) {
                    k3.g_2.i(resultCode, bundle, result)
                } else {
                    result = k3.g_2.h(resultCode, resultString, bundle, result)
                }
                result!!.put("traceId", traceId)
                val currentTimeMillis = System.currentTimeMillis()
                // scripExpiresIn is the time left minus a 10000 ms margin, in whole seconds and
                // never below 0. Example: an expiry 70000 ms ahead gives 60, and 5000 ms ahead
                // gives 0. With no in-memory scrip and no cached one it is 0.
                val expiresAt: Long
                val remaining: Long
                if (!TextUtils.isEmpty(q4.a_2.c)) {
                    expiresAt = q4.a_2.g
                    remaining = expiresAt - currentTimeMillis - 10000L
                } else {
                    val cachedScrip = q4.a_2.s("phonescripcache")
                    expiresAt = q4.a_2.a("phonescripstarttime")
                    if (TextUtils.isEmpty(cachedScrip)) {
                        remaining = 0L
                    } else {
                        remaining = expiresAt - currentTimeMillis - 10000L
                    }
                }
                result.put("scripExpiresIn", Math.max(remaining / 1000L, 0L).toString())
                (this.holder as Handler).post(g_2(listener, requestCode, result))
                val logUploader = h4.d_2.b().d as h4.c_2
                // Log upload is queued only once the current time reaches the stored client_valid
                // time. That value defaults to 0, so the check passes when nothing is stored.
                if (System.currentTimeMillis()
                    >= q4.a_2.i.getSharedPreferences("sso_config_xf", 0).getLong(q4.a_2.c("client_valid"), 0L)
                ) {
                    q4.h_2.a(h4.b_2(0, logUploader, bundle))
                }
                // When config flag j is false, a report is queued unless logCloseTime plus
                // config.l hours is still at or after now. Example: l = 2 means no report within
                // two hours of logCloseTime.
                if (!bundle.i().j) {
                    val config = bundle.i()
                    if (q4.a_2.a("logCloseTime") + config.l * 3600000 >= System.currentTimeMillis()) {
                        return
                    }
                    val ctx = this.context as Context
                    q4.h_2.a(h_2(resultCode, ctx, bundle))
                    return
                }
            }
            return
        } catch (e: Exception) {
            // Any exception, including one thrown while building the result, is printed and
            // dropped, so callers never see it.
            e.printStackTrace()
            return
        }
    }

    fun createTaskStackBuilder(): x1.j_2 {
        val ctx = this.context as Context
        val destinations = this.extra as ArrayList<*>
        val intent = this.state as Intent
        // Both the graph and at least one destination are required before anything is built.
        val graph = this.holder as C_2?
            ?: throw IllegalStateException("You must call setGraph() before constructing the deep link")
        if (destinations.isEmpty()) {
            throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()
        // node.b receives the previous destination, and every id it returns is paired with this
        // destination's args. This keeps the id list and the args list the same length.
        var previous: b2.A_2? = null
        for (item in destinations) {
            val destination = item as b2.x_2
            val destId = destination.a
            val args = destination.b
            val node = findDestination(destId)
            if (node == null) {
                val name = w3.a_2.u(ctx, destId)
                throw IllegalArgumentException(
                    "Navigation destination " + name +
                        " cannot be found in the navigation graph " + graph
                )
            }
            val ids = node.b(previous)
            for (id in ids) {
                deepLinkIds.add(id)
                deepLinkArgs.add(args)
            }
            previous = node
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", s5.m_2.y0(deepLinkIds))
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)
        // A copy of the intent is added after the parent stack for its component. Every intent in
        // the stack, including the copy, then gets the original intent as the deep-link extra.
        val taskStackBuilder = x1.j_2(ctx)
        val intentCopy = Intent(intent)
        var component: ComponentName? = intentCopy.component
        if (component == null) {
            component = intentCopy.resolveActivity(taskStackBuilder.b.packageManager)
        }
        if (component != null) {
            taskStackBuilder.a(component)
        }
        val intents = taskStackBuilder.a
        intents.add(intentCopy)
        val intentCount = intents.size
        for (index in 0 until intentCount) {
            val target = intents.get(index) as Intent?
            target?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }
        return taskStackBuilder
    }

    fun dispatchToView(pointerEvent: M0.p_2, consumeChanges: Boolean) {
        val filter = this.extra as M0.F_2
        val changes = pointerEvent.a as List<*>
        val size = changes.size
        for (i in 0 until size) {
            // If any change reports b() true, the whole event becomes a cancel and normal dispatch
            // is skipped.
            if ((changes[i] as y_2).b()) {
                dispatchCancel(pointerEvent)
                return
            }
        }
        val coordinates = this.state as Q0.w_2? ?: throw IllegalStateException("layoutCoordinates not set")
        // Dispatch goes through a new E_2 over the filter, with the position from
        // coordinates.N(0L). It passes false here, where dispatchCancel passes true.
        M0.x_2.i(pointerEvent, coordinates.N(0L), E_2(0, this, filter), false)
        // Only while dispatching are changes consumed when asked, and the internal event's b is
        // set to the opposite of filter.c.
        if (this.context === D_2.Dispatching) {
            if (consumeChanges) {
                val changeCount = changes.size
                for (i in 0 until changeCount) {
                    (changes[i] as y_2).a()
                }
            }
            val internalEvent = pointerEvent.b
            if (internalEvent != null) {
                internalEvent.b = !filter.c
            }
        }
    }

    fun ensureNewLine() {
        val builder = this.holder as k
        val text = builder.a
        // Empty text gets no newline, and a newline is never doubled, so repeated calls add at
        // most one.
        if (text.length > 0 && '\n' != text[text.length - 1]) {
            builder.a('\n')
        }
    }

    fun extensions(extensions: Iterable<*>?) {
        if (extensions == null) {
            throw NullPointerException("extensions must not be null")
        }
        // A null argument throws, and entries that are not I6.a_2 are skipped without notice.
        for (extension in extensions as Iterable<z6.a_2>) {
            if (extension is I6.a_2) {
                extension.a(this)
            }
        }
    }

    /**
     * Breadth-first search of the navigation graph for the destination with the given id.
     */
    fun findDestination(destId: Int): b2.A_2? {
        // Breadth-first order means that, when ids repeat, the match nearest the root wins.
        // Returns null when no node has the id.
        val queue = s5.k()
        val graph = this.holder as C_2
        queue.addLast(graph)
        while (!queue.isEmpty()) {
            val destination = queue.removeFirst() as b2.A_2
            if (destination.f == destId) {
                return destination
            }
            if (destination is C_2) {
                val children = b2.B_2(destination)
                while (children.hasNext()) {
                    queue.addLast(children.next() as b2.A_2)
                }
            }
        }
        return null
    }

    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            // A call that is not in the queue throws AssertionError. promoteAndExecute runs after
            // the lock is released, so each finish can start the next ready calls.
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    fun finished(call: m6.f_2) {
        // The call's shared counter is decremented before removal from the running queue, which
        // frees a slot for the check against 5 in promoteAndExecute.
        call.b.decrementAndGet()
        finishCall(this.holder as ArrayDeque<Any?>, call)
    }

    override fun b(node: H6.d_2) {
        visitNode(node)
    }

    fun getActionModeWrapper(mode: l.b_2): l.f_2 {
        // Wrappers are matched by identity with mode. A new mode gets a new cached wrapper, and
        // this method only ever adds to the list.
        val wrappers = this.holder as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as l.f_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = l.f_2(this.context as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    override fun c(initialValue: s_2, targetValue: s_2, initialVelocity: s_2): Long {
        // The duration is the longest over all dimensions, or 0 when there are none. Example:
        // dimension times 300 and 500 give 500.
        val count = initialValue.b()
        var maxDuration = 0L
        for (i in 0 until count) {
            maxDuration = Math.max(
                maxDuration,
                (this.state as p4.d_2).t(i).d(initialValue.a(i), targetValue.a(i), initialVelocity.a(i))
            )
        }
        return maxDuration
    }

    fun getViewModel(key: String, modelClass: kotlin.jvm.internal.f_2): P_2 {
        val viewModel: P_2
        // Lookup and creation share the lock in extra, so two callers asking for one key get a
        // single instance.
        synchronized(this.extra as Y1.c_2) {
            val store = this.state as W_2
            val existing = store.a.get(key) as P_2?
            if (modelClass.d(existing)) {
                val factory = this.context as S_2
                if (factory is U_2) {
                    factory.d(existing!!)
                }
                viewModel = existing as P_2
            } else {
                val extras = W1.c_2(this.holder as W1.b_2)
                extras.a.put(V_2.b, key)
                val factory = this.context as S_2
                // A factory without the extras-taking b falls back on AbstractMethodError to c
                // with the converted class, then to a with the class alone.
                viewModel = try {
                    factory.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.c(y6.a_2.q(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(y6.a_2.q(modelClass))
                    }
                }
                // A model of another class stored under the same key is replaced, and its clear
                // method is called.
                val previous = store.a.put(key, viewModel) as P_2?
                previous?.`clear$lifecycle_viewmodel_release`()
            }
        }
        return viewModel
    }

    override fun d(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        // The velocity vector in holder is created once from initialVelocity and refilled in place
        // on every call.
        if (this.holder as s_2? == null) {
            this.holder = initialVelocity.c()
        }
        val velocity = this.holder as s_2
        val count = velocity.b()
        for (i in 0 until count) {
            (this.holder as s_2).e(
                (this.state as p4.d_2).t(i).c(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)),
                i
            )
        }
        return this.holder as s_2
    }

    fun length(): Int {
        return (this.holder as k).a.length
    }

    override fun e(mode: l.b_2, menu: Menu): Boolean {
        val callback = this.state as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        // Menus are wrapped once per platform menu and cached in extra, so create and prepare
        // share the same wrapped menu.
        val menus = this.extra as Q_2
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = m.A_2(this.context as Context, menu as l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Moves ready calls to the running queue while the limits allow and executes them.
     */
    fun promoteAndExecute() {
        // Ready calls move to running while the running queue holds fewer than 64 and the call's
        // shared counter is below 5. A call at its limit stays queued and the scan moves on, but
        // reaching 64 stops the scan.
        val executableCalls = ArrayList<m6.f_2>()
        synchronized(this) {
            val iterator = (this.context as ArrayDeque<*>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next() as m6.f_2
                if ((this.holder as ArrayDeque<*>).size >= 64) {
                    break
                }
                if (asyncCall.b.get() < 5) {
                    iterator.remove()
                    asyncCall.b.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (this.holder as ArrayDeque<Any?>).add(asyncCall)
                }
            }
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val asyncCall = executableCalls[i]
            val executor: ThreadPoolExecutor
            synchronized(this) {
                // The executor is created lazily with no core threads, no practical maximum, a 60
                // s idle timeout and a SynchronousQueue. Each task is therefore handed straight to
                // an idle thread or a new one.
                if (this.state as ThreadPoolExecutor? == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val name = j6.b_2.g + " Dispatcher"
                    val threadFactory = j6.a_2(name, false)
                    this.state = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                executor = this.state as ThreadPoolExecutor
            }
            val call = asyncCall.c
            // On success, continue skips finished. On rejection, the call fails with an
            // InterruptedIOException and is then finished. Any other throwable also finishes the
            // call before being rethrown.
            try {
                try {
                    executor.execute(asyncCall)
                    continue
                } catch (e: RejectedExecutionException) {
                    val interruptedIOException = InterruptedIOException("executor rejected")
                    interruptedIOException.initCause(e)
                    call.l(interruptedIOException)
                    asyncCall.a.onFailure(call, interruptedIOException)
                }
            } catch (e: Throwable) {
                call.a.a.finished(asyncCall)
                throw e
            }
            call.a.a.finished(asyncCall)
        }
    }

    override fun f(node: H6.j_2) {
        visitNode(node)
    }

    fun setSpans(start: Int, spans: Any?) {
        val builder = this.holder as k
        // Spans cover from start to the current end of the text, so call this after the node's
        // text has been written.
        k.c(builder, spans, start, builder.a.length)
    }

    override fun g(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        // The value vector in context is created once from initialValue and refilled in place on
        // every call.
        if (this.context as s_2? == null) {
            this.context = initialValue.c()
        }
        val value = this.context as s_2
        val count = value.b()
        for (i in 0 until count) {
            (this.context as s_2).e(
                (this.state as p4.d_2).t(i).b(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)),
                i
            )
        }
        return this.context as s_2
    }

    fun setSpansForNode(node: H6.t_2, start: Int) {
        val nodeClass = node.javaClass
        val configuration = this.state as a5.b_2
        // The factory is looked up by exact runtime class, and nodes with no factory get no spans.
        val factory = configuration.g.t(nodeClass) as a5.h_2?
        if (factory != null) {
            setSpans(start, factory.a(configuration, this.context as a5.d_2))
        }
    }

    override fun h(node: H6.b_2) {
        visitNode(node)
    }

    fun dispatchCancel(pointerEvent: M0.p_2) {
        if (this.context === D_2.Dispatching) {
            val coordinates = this.state as Q0.w_2? ?: throw IllegalStateException("layoutCoordinates not set")
            M0.x_2.i(pointerEvent, coordinates.N(0L), C0.b_2(2, this.extra as M0.F_2), true)
        }
        // Always leaves the NotDispatching state, even when no cancel was sent because dispatch
        // was not in progress.
        this.context = D_2.NotDispatching
    }

    override fun i(node: z_2) {
        visitNode(node)
    }

    fun verifyAllDestinations() {
        val destinations = this.extra as ArrayList<*>
        for (item in destinations) {
            val destId = (item as b2.x_2).a
            // Throws for the first destination, in list order, that is missing from the graph.
            if (findDestination(destId) == null) {
                val name = w3.a_2.u(this.context as Context, destId)
                throw IllegalArgumentException(
                    StringHelper.builderOf(
                        "Navigation destination ", name,
                        " cannot be found in the navigation graph "
                    ).append(this.holder as C_2?).toString()
                )
            }
        }
    }

    override fun j(mode: l.b_2, item: MenuItem): Boolean {
        // The menu item is wrapped afresh on every click, unlike menus, which are cached.
        return (this.state as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            m.s_2(this.context as Context, item as C1.a_2)
        )
    }

    /**
     * Uses the visitor registered for the node's class, or visits the children when there is none.
     */
    fun visitNode(node: H6.t_2) {
        val nodes = this.extra as Map<Any?, Any?>
        // The lookup uses the exact class, so a subclass without its own entry is not matched and
        // its children are visited instead.
        val nodeVisitor = nodes[node.javaClass] as a5.e_2?
        if (nodeVisitor != null) {
            nodeVisitor.a(this, node)
            return
        }
        visitChildren(node)
    }

    override fun k(node: u_2) {
        visitNode(node)
    }

    fun visitChildren(parent: H6.t_2) {
        var node = parent.c as H6.t_2?
        while (node != null) {
            // next is read before visiting, so a visitor may unlink or move the current node
            // without breaking the loop.
            val next = node.f as H6.t_2?
            node.a(this)
            node = next
        }
    }

    override fun l(node: H6.k) {
        visitNode(node)
    }

    override fun m(node: H6.c_2) {
        visitNode(node)
    }

    override fun n(node: H6.g_2) {
        visitNode(node)
    }

    override fun o(node: H6.h_2) {
        visitNode(node)
    }

    override fun p(node: n_2) {
        visitNode(node)
    }

    override fun q(node: H6.p_2) {
        visitNode(node)
    }

    override fun r(node: H6.m_2) {
        visitNode(node)
    }

    override fun s(node: H6.l_2) {
        visitNode(node)
    }

    override fun t(mode: l.b_2, menu: Menu): Boolean {
        val callback = this.state as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = this.extra as Q_2
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // Uses the same cached wrapped menu as create, so the callback prepares the object it
            // created.
            wrappedMenu = m.A_2(this.context as Context, menu as l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    override fun v(node: H6.f_2) {
        visitNode(node)
    }

    override fun w(node: H6.y_2) {
        visitNode(node)
    }

    override fun x(node: H6.s_2) {
        visitNode(node)
    }

    /**
     * Retries the request up to two more times before passing the error on.
     */
    override fun y(error: io.noties.markwon.html.jsoup.parser.b_2) {
        val callback = this.holder as o4.a_2
        val request = this.state as n4.c_2
        // request.i counts retries. The post-increment means i = 0 and i = 1 retry while i = 2
        // passes the error on. Each retry resends the same request object with the same callback
        // and bundle.
        if (request.i++ < 2) {
            (this.extra as N3.d_2).f(request, callback, this.context as g4.a_2)
            return
        }
        callback.y(error)
    }

    /**
     * Follows redirects and the "pplocation" header before passing the response on.
     */
    override fun z(response: w0_2) {
        val request = this.state as n4.c_2
        val requestTag = request.f
        val requestBody = request.j
        val callback = this.holder as o4.a_2
        val bundle = this.context as g4.a_2
        val executor = this.extra as N3.d_2
        val business = executor.c as d_2
        val code = response.b
        // For a non-redirect response, a pplocation URL left in business.b by an earlier redirect
        // gets the body posted to it once, and business.b is cleared. Otherwise the response goes
        // straight to the callback.
        if (code != 302 && code != 301) {
            if (!TextUtils.isEmpty(business.b as String?)) {
                val operatorType = bundle.j("operatortype", "0")
                if ("2" == operatorType) {
                    q4.a_2.i(bundle, "getNewUnicomPhoneNumberNotify")
                } else if ("3" == operatorType) {
                    q4.a_2.i(bundle, "getNewTelecomPhoneNumberNotify")
                } else {
                    q4.a_2.i(bundle, "NONE")
                }
                q4.a_2.u(bundle, code.toString())
                val body = response.d as String?
                val params = m4.c_2(requestBody.e(), body ?: "")
                params.h = bundle.j("userCapaid", "")
                params.i = bundle.j("operatortype", "")
                // params.g is "pre" for login type 3 or a risk-flagged bundle, and "authz"
                // otherwise.
                if (bundle.g(0, "logintype") != 3) {
                    if (bundle.k("isRisk")) {
                        params.g = "pre"
                    } else {
                        params.g = "authz"
                    }
                } else {
                    params.g = "pre"
                }
                val url = business.b as String?
                val nextRequest = n4.c_2(url, params, "POST", requestTag)
                nextRequest.g = request.g
                business.b = null
                executor.f(nextRequest, callback, bundle)
                return
            }
            callback.z(response)
            return
        }
        val headers = response.c as Map<Any?, Any?>? ?: HashMap<Any?, Any?>()
        // On a redirect, the first pplocation value is stored only if none is stored yet, so the
        // earliest one wins across a chain of redirects.
        if (TextUtils.isEmpty(business.b as String?)) {
            val ppLocations = headers["pplocation"] as List<*>?
            if (ppLocations != null && ppLocations.size > 0) {
                business.b = ppLocations[0] as String?
            }
        }
        q4.a_2.u(bundle, code.toString())
        // Location is looked up as written, then in lowercase.
        var locations = headers["Location"] as List<*>?
        if (locations == null || locations.isEmpty()) {
            locations = headers["Location".lowercase()] as List<*>?
        }
        val operatorType = bundle.j("operatortype", "0")
        // When no Location header is present, business.c keeps its earlier value and that URL is
        // the one requested.
        if (locations != null && locations.size > 0) {
            val location = locations[0] as String?
            business.c = location
            if (!TextUtils.isEmpty(location)) {
                if ("2" == operatorType) {
                    q4.a_2.i(bundle, "getUnicomMobile")
                } else if ("3" == operatorType) {
                    q4.a_2.i(bundle, "getTelecomMobile")
                } else {
                    q4.a_2.i(bundle, "NONE")
                }
            }
        } else if ("2" == operatorType) {
            q4.a_2.i(bundle, "getUCMobileCostTime1")
        } else if ("3" == operatorType) {
            q4.a_2.i(bundle, "getTCMobileCostTime1")
        } else {
            q4.a_2.i(bundle, "NONE")
        }
        val params = m4.b_2(requestBody.e())
        val url = business.c as String?
        val nextRequest = n4.c_2(url, params, "GET", requestTag)
        // The follow-up GET sends a form content type and keeps the tag and the g field of the
        // original request.
        nextRequest.b.put("Content-Type", "application/x-www-form-urlencoded")
        nextRequest.g = request.g
        executor.f(nextRequest, callback, bundle)
    }
}
