/*
 * Configures a crash-reporting SDK in-process and exposes three calls on top of it. init adds the
 * ProcessState listener to the shared DynamicCrashFlags list. Then, only on the first call in the
 * process, it builds the device store, environment, database, report and strategy singletons,
 * starts each enabled module, attaches an upload listener and queues an upload task. putUserData
 * and setUserId write into the DeviceIdStore singleton and mirror into the native crash handler.
 * reportException queues a report task. All three act only while DynamicCrashFlags.isEnabled is
 * true, and they depend on init having run first.
 */
package cn.seltalio.gaokao.utils

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import app.crash.upload.CrashDbManager
import crashcore.CrashEnvironment
import app.crash.upload.CrashUploadThread
import app.crash.upload.CrashUtils
import crashcore.DeviceChecker
import app.crash.upload.DeviceIdStore
import crashcore.DynamicCrashFlags
import crashcore.ReportManager
import app.crash.upload.StrategyListener
import app.crash.upload.StrategyManager
import crashcore.TaskHandler
import app.crash.upload.UploadTaskParams
import crashstate.ProcessState
import crashupload.UploadListener
import reporting.ExceptionReportTask

/**
 * Stateless facade apart from appContext, which init sets and the user-data and user-id calls
 * read.
 */
object BuglyConfig {

    /**
     * Written into DeviceIdStore twice during init, once as appId and once as the APP_ID property.
     */
    private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    /**
     * putUserData and setUserId read this before their enabled check, so calling either before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    /**
     * The whole setup runs only once per process because of the isInitialized guard. A repeat call
     * only re-checks listener registration and logs that it was ignored.
     */
    fun init(application: Application, isDebug: Boolean = false) {
        appContext = application.applicationContext
        // This is the same ProcessState instance that reportException and setUserId read. Its id
        // is set before it is listed because DeviceChecker.isModuleEnabled is asked about that id
        // later.
        val strategyListener: StrategyListener = ProcessState.instance
        strategyListener.id = 1004
        // Register the crash module once
        synchronized(DynamicCrashFlags::class.java) {
            // The contains check keeps repeated init calls from adding the same listener twice,
            // and the class lock serialises access to the shared list.
            if (!DynamicCrashFlags.listeners.contains(strategyListener)) {
                DynamicCrashFlags.listeners.add(strategyListener)
            }
        }
        // Locking the same class makes the check-and-set of isInitialized atomic, so concurrent
        // init calls cannot both run the setup.
        synchronized(DynamicCrashFlags::class.java) {
            if (!DynamicCrashFlags.isInitialized) {
                DynamicCrashFlags.isInitialized = true
                // Both debug flags are written only when isDebug is true. A release call leaves
                // whatever values they already hold.
                if (isDebug) {
                    DynamicCrashFlags.isDebug = true
                    CrashUtils.isDebugMode = true
                    CrashUtils.log(2, "Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.")
                    CrashUtils.log(3, "--------------------------------------------------------------------------------------------")
                    CrashUtils.log(2, "Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ")
                    CrashUtils.log(2, "[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;")
                    CrashUtils.log(2, "[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.")
                    CrashUtils.log(2, "[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.")
                    CrashUtils.log(3, "--------------------------------------------------------------------------------------------")
                    CrashUtils.log(5, "[init] Open debug mode of Bugly.")
                }
                CrashUtils.log(0, " crash report start initializing...")
                CrashUtils.log(5, "[init] Bugly start initializing...")
                CrashUtils.log(0, "[init] Bugly complete version: v%s", "4.1.9.3")
                var appContext2 = application.applicationContext
                // Falls back to the Application itself, so every later call receives a non-null
                // context.
                appContext2 = appContext2 ?: application
                val deviceIdStore = DeviceIdStore.getInstance(appContext2)
                // Loaded before the disabledModules check below reads from this store.
                deviceIdStore.load()
                CrashEnvironment.init(appContext2)
                // Receives the same shared listener list that the module loop later walks.
                CrashDbManager.init(appContext2, DynamicCrashFlags.listeners)
                synchronized(ReportManager::class.java) {
                    // The null check runs under the class lock, so only one ReportManager is
                    // created even if several threads get here; the StrategyManager block follows
                    // the same pattern.
                    if (ReportManager.instance == null) {
                        ReportManager.instance = ReportManager(appContext2)
                    }
                }
                synchronized(StrategyManager::class.java) {
                    if (StrategyManager.instance == null) {
                        StrategyManager.instance = StrategyManager(appContext2, DynamicCrashFlags.listeners)
                    }
                }
                val instance = DeviceChecker.getInstance(appContext2)
                // A store that lists "bugly" clears the enabled flag, which turns every public
                // call into a no-op. It also skips the APP ID, module and upload setup. Because
                // isInitialized is already true, a later init will not retry.
                if (deviceIdStore.disabledModules != null && deviceIdStore.disabledModules!!.contains("bugly")) {
                    DynamicCrashFlags.isEnabled = false
                } else {
                    deviceIdStore.appId = BUGLY_APP_ID
                    deviceIdStore.setProperty("APP_ID", BUGLY_APP_ID)
                    CrashUtils.log(0, "[param] Set APP ID:%s", BUGLY_APP_ID)
                    // Each listener is initialised only if DeviceChecker enables its id. A
                    // Throwable from one module is logged, or printed when logThrowable returns
                    // false, and the loop still moves on to the next module.
                    var `i` = 0
                    while (`i` < DynamicCrashFlags.listeners.size) {
                        try {
                            val crashStrategyListener = DynamicCrashFlags.listeners[`i`]
                            if (instance.isModuleEnabled(crashStrategyListener.id)) {
                                crashStrategyListener.init(appContext2, isDebug)
                            }
                        } catch (th: Throwable) {
                            if (!CrashUtils.logThrowable(2, th)) {
                                th.printStackTrace()
                            }
                        }
                        `i`++
                    }
                    // The isStarted flag makes sure the upload listener is created and attached
                    // only once.
                    if (!CrashUtils.isStarted) {
                        DeviceIdStore.getInstance(appContext2)
                        val uploadListener = UploadListener(1)
                        uploadListener.context = appContext2
                        CrashUtils.uploadListener = uploadListener
                        CrashUtils.isStarted = true
                        CrashUtils.attach(appContext2)
                    }
                    val strategyManager = StrategyManager.getInstance()
                    (strategyManager.taskHandler as TaskHandler).postDelayed(0L, CrashUploadThread(0, strategyManager))
                    CrashUtils.log(5, "[init] Bugly initialization finished.")
                }
            } else {
                CrashUtils.log(2, "[init] initial Multi-times, ignore this.")
            }
        }
    }

    /**
     * A value longer than 200 characters is cut to its first 200, so a 250-character value keeps
     * indices 0 to 199. A key already present is always replaced, even when 50 entries exist. A
     * new key is accepted only below 50 entries.
     */
    fun putUserData(key: String, value: String) {
        val appContext2 = appContext
        if (DynamicCrashFlags.isEnabled) {
            var key = key
            var value = value
            if (value.length > 200) {
                CrashUtils.log(2, "user data value length over limit %d, it will be cutted!", 200)
                value = value.substring(0, 200)
            }
            val deviceIdStore = DeviceIdStore.getInstance(appContext2)
            // Takes the key set while holding userDataLock.
            val keys = synchronized(deviceIdStore.userDataLock) { deviceIdStore.userData.keys }
            if (keys.contains(key)) {
                val nativeCrashHandler = NativeCrashHandler.e()
                nativeCrashHandler?.g(key, value)
                DeviceIdStore.getInstance(appContext2).putUserData(key, value)
                CrashUtils.log(1, "replace KV %s %s", key, value)
            } else {
                var dataSize = 0
                synchronized(deviceIdStore.userDataLock) { dataSize = deviceIdStore.userData.size }
                // At 50 stored entries a new key is not stored anywhere. Only the log line is
                // written.
                if (dataSize >= 50) {
                    CrashUtils.log(2, "user data size is over limit %d, it will be cutted!", 50)
                } else {
                    // A 60-character key is stored under its first 50 characters.
                    if (key.length > 50) {
                        CrashUtils.log(2, "user data key length over limit %d , will drop this new key %s", 50, key)
                        key = key.substring(0, 50)
                    }
                    // The pair goes to the native handler, if e() returns one, and then to
                    // DeviceIdStore.
                    val nativeCrashHandler = NativeCrashHandler.e()
                    nativeCrashHandler?.g(key, value)
                    DeviceIdStore.getInstance(appContext2).putUserData(key, value)
                    CrashUtils.log(5, "[param] set user data: %s - %s", key, value)
                }
            }
        }
    }

    /**
     * The calling thread is captured up front. A task is queued only when the module is enabled
     * and ProcessState.flag is true, with the flag read under the instance's monitor. In every
     * other case the throwable is dropped without logging.
     */
    fun reportException(throwable: Throwable) {
        val thread: Thread? = Thread.currentThread()
        if (DynamicCrashFlags.isEnabled) {
            var z = false
            val strategyListener = ProcessState.instance
            strategyListener.id = 1004
            synchronized(strategyListener) { z = strategyListener.flag }
            if (z) {
                val instance = UploadTaskParams.getInstance()
                val currentThread = thread ?: Thread.currentThread()
                val exceptionReportTask = ExceptionReportTask(instance, currentThread, throwable, 1)
                (instance.taskHandler as TaskHandler).post(exceptionReportTask)
            }
        }
    }

    /**
     * An empty id is rejected with a log. An id longer than 100 characters is cut to its first
     * 100. An unchanged id returns before any store write, native call or upload.
     */
    fun setUserId(userId: String) {
        var userId = userId
        val appContext2 = appContext
        if (DynamicCrashFlags.isEnabled) {
            if (TextUtils.isEmpty(userId)) {
                CrashUtils.log(2, "userId should not be null")
            } else {
                if (userId.length > 100) {
                    val substring = userId.substring(0, 100)
                    CrashUtils.log(2, "userId %s length is over limit %d substring to %s", userId, 100, substring)
                    userId = substring
                }
                // The comparison uses the truncated id, so a 120-character id whose first 100
                // characters equal the stored id changes nothing.
                if (userId == DeviceIdStore.getInstance(appContext2).getUserId()) {
                    return
                }
                val instance = DeviceIdStore.getInstance(appContext2)
                // The id is stored under userIdLock, then passed to the native handler through b
                // with code 11.
                synchronized(instance.userIdLock) { instance.currentUserId = userId }
                CrashUtils.log(5, "[user] set userId : %s", userId)
                val nativeCrashHandler = NativeCrashHandler.e()
                nativeCrashHandler?.b(11, userId)
                var z = false
                val strategyListener = ProcessState.instance
                strategyListener.id = 1004
                synchronized(strategyListener) { z = strategyListener.flag }
                // An upload through the CrashUtils listener is requested only when
                // ProcessState.flag is true and a listener has been attached by init.
                if (z) {
                    val uploadListener = CrashUtils.uploadListener
                    uploadListener?.upload(2, false)
                }
            }
        }
    }
}
