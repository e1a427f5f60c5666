/*
 * Supplies object constructors for reflected types, empty collections chosen by an integer kind,
 * and a device identifier read either from a content provider or through a reflected method. The
 * companion holds process-wide state: a lazily built singleton, a worker HandlerThread whose
 * handler receives id requests, and a request/wait handshake on lock that fills resolvedId. It
 * also keeps a sorted queue of TimeoutNode entries that scheduleTimeout fills and awaitTimeout
 * drains, plus helpers that parse number-and-unit strings and reject non-instantiable classes.
 * getInstance must run before requestIdType, because it creates workHandler.
 */
package app.oaid

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import choice.Choice
import choice.Chooser
import construction.AccessPolicy
import construction.ErrorConstructor
import construction.GridMeasurer
import construction.ObjectConstructor
import construction.TypeUtil
import containers.ContainerFactory
import app.crash.upload.CrashDbManager
import creator.Creator
import deviceid2.DeviceIdProvider
import filter.RankDiffTextLambda
import holder.ContextHolder
import lookup.Lookup
import marker.Marker
import navigation.NavDestination
import navigation.NavEntry
import navigation.NavOptions
import reflection.ConstructorUtil
import report.Reporter
import scheduler.Scheduler
import sink.Key
import sink.Sink
import types.TypeToken
import units.ValueWithUnit
import watchdog.TimeoutNode
import watchdog.WatchdogThread
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.TimeUnit

/**
 * The kind value picks the branch taken by createCollection, toString and getOaid. For example,
 * kind 3 builds a TreeSet, kind 6 prints an empty map and kind 28 reads the identifier from a
 * content provider.
 */
class OaidProvider(@JvmField val kind: Int) : ObjectConstructor<Any>, Lookup, Marker, Sink, Scheduler, Chooser, Reporter {

    /**
     * The extra argument is dropped, so this builds the same object as the primary constructor
     * with that kind.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    /**
     * Both floats are ignored and kind is fixed at 17, which none of the branches in this class
     * test, so it falls through to every default.
     */
    constructor(first: Float, second: Float) : this(17)

    override fun getMode(): Int {
        return 0
    }

    /**
     * `is String?` also matches null, so this returns true for null and for any String.
     */
    override fun isNullOrString(`object`: Any?): Boolean {
        return `object` is String?
    }

    /**
     * Keeps no flag state, so isEnabled below reports false for every key whatever was set here.
     */
    override fun setFlag(key: Key, value: Boolean) {

    }

    override fun isEnabled(key: Key): Boolean {
        return false
    }

    /**
     * Ignores the elapsed time and the other two choices and always returns acquired.
     */
    override fun chooseLarger(elapsedNanos: Long, dropped: Choice, not: Choice, acquired: Choice): Choice {
        return acquired
    }

    /**
     * Only types 6, 7 and 8 cast data to Throwable. A non-null data of another class makes the
     * cast throw ClassCastException.
     */
    override fun handleError(type: Int, data: Any?) {
        if (type == 6 || type == 7 || type == 8) {
            val message = (data as Throwable?)
        }
    }

    /**
     * The threshold works out to zero nanoseconds. A negative elapsed value returns dropped, zero
     * or above returns not, and acquired is never returned.
     */
    override fun chooseByThreshold(elapsedNanos: Long, dropped: Choice, not: Choice, acquired: Choice): Choice {
        return if (elapsedNanos < 0 * 1000000) {
            dropped
        } else not

    }

    /**
     * createAdapter relies on these mappings: OaidProvider(3) gives a TreeSet for sorted sets, (4)
     * an ArrayList for other collections, and (5) or any other kind a TreeMap for sorted maps.
     */
    override fun createCollection(): Any {
        return if (kind == 3) TreeSet<Any>() else if (kind == 4) ArrayList<Any>() else TreeMap()
    }

    override fun getVersion(): Int {
        return 0
    }

    /**
     * Tries the sources in a fixed order and returns the first that applies: enum containers, a
     * no-arg constructor, default collection or map factories, then a reflective Creator. A denied
     * or failed step returns an ErrorConstructor whose second argument tells the cases apart: 0
     * not instantiable, 1 reflection not allowed, 2 constructor not accessible, 3 setAccessible
     * failed.
     */
    fun createAdapter(typeToken: TypeToken<*>): ObjectConstructor<*> {
        val type = typeToken.type
        val rawType = typeToken.rawType
        val instanceCreators = Collections.emptyMap<Any, Any>()
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // Any EnumSet subtype gets GridMeasurer mode 0, but only EnumMap itself, not a subclass,
        // gets mode 1, because of the equality test.
        var adapter: ObjectConstructor<*>? = if (EnumSet::class.java.isAssignableFrom(rawType)) GridMeasurer(0, type) else if (rawType == EnumMap::class.java) GridMeasurer(1, type) else null
        if (adapter != null) {
            return adapter
        }
        //判断是否支持建造方法创建实例
        Collections.emptyList<Any>()
        // This one policy value controls both the no-arg constructor path and the final reflective
        // fallback.
        val accessPolicy: RankDiffTextLambda = TypeUtil.filterResult()
        // Interfaces also carry the abstract modifier, so interfaces such as List skip the
        // constructor probe and reach the collection checks.
        adapter = if (Modifier.isAbstract(rawType.modifiers)) {
            null
        } else {
            //拿到无参的构造，原始的类型有默认的，调用此构造返回指定类型的实例即可
            val declaredConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (e2: NoSuchMethodException) {
                // A class without a no-arg constructor yields null here and falls through to the
                // collection, map and fallback checks instead of failing.
                null
            }
            if (declaredConstructor == null) {
                null
            } else {
                // Access is denied when the policy isn't ALLOW and either AccessPolicy.DEFAULT
                // refuses the constructor or the policy is BLOCK_ALL and the constructor isn't
                // public. A policy that is neither ALLOW nor BLOCK_ALL, with a permitted
                // non-public constructor, reaches Creator without setAccessible.
                if (accessPolicy != RankDiffTextLambda.ALLOW && (!AccessPolicy.DEFAULT.permits(
                        null,
                        declaredConstructor
                    ) || accessPolicy == RankDiffTextLambda.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers))
                ) {
                    //无权限操作
                    return ErrorConstructor(
                        "Unable to invoke no-args constructor of $rawType; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.",
                        2
                    )
                }
                // Only under ALLOW is the constructor made accessible. A failure there is turned
                // into an ErrorConstructor with code 3 instead of being thrown.
                if (accessPolicy == RankDiffTextLambda.ALLOW) {
                    val helper = ConstructorUtil.helper
                    var reflectiveCheckError: String?
                    try {
                        //设置构造可用（主要针对私有访问控制符权限的构造）
                        declaredConstructor.isAccessible = true
                        reflectiveCheckError = null
                    } catch (e: Exception) {
                        reflectiveCheckError =
                            "Failed making constructor '" + ConstructorUtil.describe(
                                declaredConstructor
                            ) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message
                    }
                    if (reflectiveCheckError != null) {
                        // 有反射检查的错误，这里会操作失败
                        return ErrorConstructor(reflectiveCheckError, 3)
                    }
                }
                // Mode 12 wraps the found constructor. The caller gets this before any collection
                // or map default is considered.
                Creator(12, declaredConstructor)
            }
        }
        if (adapter != null) {
            return adapter
        }

        //判断是否是可以操作的类型
        if (Collection::class.java.isAssignableFrom(rawType)) {
            adapter = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                OaidProvider(3)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                CrashDbManager(3)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(3)
            } else {
                OaidProvider(4)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap, so it must be tested
            // first. A ConcurrentSkipListMap therefore gets CrashDbManager(4), not
            // OaidProvider(5).
            adapter = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                CrashDbManager(4)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(4)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                OaidProvider(5)
            } else if (type !is ParameterizedType || String::class.java.isAssignableFrom(
                    TypeToken.get(
                        type.actualTypeArguments[0]
                    ).rawType
                )
            ) {
                ContainerFactory(5)
            } else {
                CrashDbManager(5)
            }
        }
        if (adapter != null) {
            return adapter
        }

        //判断实例化（作为复杂类型）
        val internalErrorMessage = checkInstantiable(rawType)
        if (internalErrorMessage != null) {
            return ErrorConstructor(
                internalErrorMessage,
                0
            )
        }
        //权限检查
        return if (accessPolicy != RankDiffTextLambda.ALLOW) {
            //无权限操作
            ErrorConstructor(
                "Unable to create instance of " + rawType + "; " +
                        "ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.",
                1
            )
        } else {
            Creator(11, rawType)
        }
    }

    /**
     * Kind 6 prints the empty-map text "{}", kind 24 prints a fixed label, and every other kind
     * uses the default Object text.
     */
    override fun toString(): String {
        return if (kind == 6) {
            Collections.emptyMap<Any, Any>().toString()
        } else if (kind == 24) {
            "CompositionErrorContext"
        } else super.toString()
    }

    companion object {
        /**
         * Set only by detectIdentifierSupport, which getInstance runs once during worker setup.
         */
        @JvmField
        var identifierSupported = false

        /**
         * requestIdType holds this monitor for its whole request and waits on it for up to 2000
         * ms.
         */
        @JvmField
        val lock = Object()

        /**
         * Created in getInstance. requestIdType dereferences it with !!, so calling that first
         * throws a NullPointerException.
         */
        @JvmField
        var workHandler: WorkHandler? = null

        /**
         * pending id
         */
        @JvmField
        var pendingId: String? = null

        @JvmField
        var resolvedId: String? = null

        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var workThread: HandlerThread? = null

        @JvmField
        var appContext: Context? = null

        @Volatile
        @JvmField
        var adGdtPluginInstance: OaidProvider? = null

        @Volatile
        @JvmField
        var DbSupportBehavior: ContextHolder? = null

        /**
         * single
         */
        @JvmStatic
        fun getInstance(context: Context): OaidProvider? {
            // The instance check and the worker setup are separate, so each runs only while its
            // own field is still null.
            if (adGdtPluginInstance == null) {
                synchronized(OaidProvider::class.java) {
                    appContext = context.applicationContext
                    adGdtPluginInstance = OaidProvider(0)
                }
            }
            if (DbSupportBehavior == null) {
                synchronized(OaidProvider::class.java) {
                    appContext = context.applicationContext
                    // The thread must be started before looper is read, because
                    // HandlerThread.getLooper returns null for a thread that isn't alive and
                    // otherwise blocks until the looper exists.
                    workThread = HandlerThread("SqlWorkThread")
                    workThread!!.start()
                    workHandler = WorkHandler(workThread!!.looper)
                    val holder = ContextHolder()
                    holder.context = appContext
                    DbSupportBehavior = holder
                    detectIdentifierSupport()
                }
            }
            return adGdtPluginInstance
        }


        /**
         * id type
         *
         * @param rType id type
         */
        @JvmStatic
        fun requestIdType(rType: Int) {
            // lock.wait releases this monitor while waiting, so a thread handling the message can
            // enter the same lock to hand back a result.
            synchronized(lock) {
                val message = workHandler!!.obtainMessage()
                message.what = 11
                val bundle = Bundle()
                bundle.putInt("type", rType)
                // Only types 1 and 2 carry an "appid" entry, and it is put as null.
                if (rType == 1 || rType == 2) {
                    bundle.putString("appid", null)
                }
                message.data = bundle
                workHandler!!.sendMessage(message)
                val requestStartTime = SystemClock.uptimeMillis()
                try {
                    lock.wait(2000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val workDuration = SystemClock.uptimeMillis() - requestStartTime
                // The result is used only when the wait ended before 2000 ms. For example, a
                // wake-up after 150 ms is handled, while a full timeout leaves pendingId
                // untouched.
                if (workDuration < 2000L) {
                    // Type 0 is the only case that keeps a value. Types 1, 2 and 4 just clear
                    // pendingId, and type 3 or any other value changes nothing.
                    when (rType) {
                        0 -> {
                            resolvedId = pendingId
                            pendingId = null
                        }
                        1 -> pendingId?.let {
                            pendingId = null
                        }
                        2 -> {
                            if (pendingId != null) {
                                pendingId = null
                            }
                            pendingId = null
                        }
                        4 -> {
                            pendingId = null
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            val timeoutLock = TimeoutNode.lock
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()
            // With a 5 s timeout and a deadline 3 s from now, timeoutAt becomes now plus 3 s,
            // because the earlier event wins.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline has nothing to wait for, so callers
                // must schedule only nodes that have at least one.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = TimeoutNode.head!!
            while (true) {
                val next = prev.next
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = prev.next
            prev.next = node

            // Wake up the watchdog when we insert the new head.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        /**
         * Returns the expired first node, the head sentinel once the queue has stayed empty for
         * the whole idle timeout, or null to mean "call again". The removed node gets state 2.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // Get the next eligible node.
            val node = TimeoutNode.head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Returns head only if the queue is still empty and the full idle period passed.
                // An enqueue or early wake-up returns null so the caller re-checks.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                    TimeoutNode.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returns null even after a full wait, because the first node may have changed
                // while this thread waited.
                return null
            }

            // The head of the queue has timed out. Remove it.
            TimeoutNode.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }


        @JvmStatic
        fun createBackStackEntry(context: Context?, destination: NavDestination, navOptions: Bundle?, hostLifecycleState: Lifecycle.State, savedState: NavOptions?): NavEntry {
            // Every call makes a fresh random UUID, so two entries for the same destination never
            // share an id.
            val id = UUID.randomUUID().toString()
            return NavEntry(context, destination, navOptions, hostLifecycleState, savedState, id, null)
        }


        /**
         * Scans from the end for the last digit, parses everything up to it as a float and returns
         * the rest as the unit. For example, "512MB" gives 512.0 and "MB", "1.5" gives 1.5 with a
         * null unit, and null, empty or digit-free input gives null.
         */
        @JvmStatic
        fun parseValueWithUnit(memSize: String?): ValueWithUnit? {
            if (!TextUtils.isEmpty(memSize)) {
                val memSizeStr = memSize!!
                val len = memSizeStr.length - 1
                var beginIndex = len
                while (beginIndex > -1) {
                    if (Character.isDigit(memSizeStr[beginIndex])) {
                        var memSizeValue = 0f
                        try {
                            memSizeValue = memSizeStr.substring(0, beginIndex + 1).toFloat()
                        } catch (e: NumberFormatException) {
                            // An unparsable prefix such as "v2" returns null, not a partial value.
                            return null
                        }
                        // After the step past the last digit, beginIndex equals len + 1 only when
                        // the string ends in a digit, and that makes the unit null.
                        beginIndex++
                        val memUnit = if (beginIndex == len + 1) null else memSizeStr.substring(beginIndex, len + 1)
                        return ValueWithUnit(memUnit, memSizeValue)
                    }
                    beginIndex--
                }
            }
            return null
        }

        @JvmStatic
        fun checkInstantiable(clazz: Class<*>): String? {
            // Interfaces are checked first because they also carry the abstract modifier.
            // Otherwise they would get the abstract-class message.
            val modifiers = clazz.modifiers
            // 接口不能实例化
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.name
            } else if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.name
            } else null
        }

        /**
         * Reads the system property through reflection on android.os.SystemProperties, with
         * "unknown" as its default. Only the exact value "1" sets the flag, and any failure counts
         * as "0".
         */
        @JvmStatic
        fun detectIdentifierSupport() {
            val s: String?
            s = try {
                val systemProperty = Class.forName("android.os.SystemProperties")
                val getMethod = systemProperty.getMethod("get",
                        String::class.java, String::class.java)
                getMethod.invoke(systemProperty, "persist.sys.identifierid.supported",
                        "unknown") as String?
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            } catch (e: Throwable) {
                "0"
            }
            identifierSupported = "1" == s
        }
    }



    /**
     * Kind 28 reads the first row of a content provider query. Every other kind calls the
     * reflected method held by DeviceIdProvider. A null context gives null on both paths.
     */
    override fun getOaid(context: Context?): String? {
        var id: String? = null
        if (kind == 28) {
            if (context != null) {
                val uri: Uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                // When query returns null, the code skips this block and returns the initial null
                // from the end of the method.
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        val idIndex = cursor.getColumnIndex("device_ids_grndid")
                        id = cursor.getString(idIndex)
                    }
                    cursor.close()
                    return id
                }
            } else {
                return null
            }
        } else {
            // All three must be present. A missing provider class or instance returns null before
            // any reflection runs.
            if (context == null || DeviceIdProvider.providerClass == null || DeviceIdProvider.providerInstance == null) {
                return id
            }
            val method = DeviceIdProvider.oaidMethod
            val instance = DeviceIdProvider.providerInstance
            try {
                // Any exception from invoke, including a non-String result failing the cast, is
                // swallowed, and the method falls through to return null.
                return if (instance != null && method != null) {
                    val invoke = method.invoke(instance, context)
                    if (invoke != null) invoke as String else null
                } else {
                    null
                }
            } catch (exception: Exception) {
            }
        }
        return id
    }
}
