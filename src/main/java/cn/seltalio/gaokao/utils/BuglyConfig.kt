package cn.seltalio.gaokao.utils

import android.app.Application
import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly crash reporting through its public API (com.tencent.bugly:crashreport 4.1.9.3).
 * init must run before putUserData or setUserId, which read the lateinit appContext and throw if
 * it was never assigned.
 */
object BuglyConfig {

    private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    private lateinit var appContext: Context

    fun init(application: Application, isDebug: Boolean = false) {
        appContext = application.applicationContext
        // Bugly ignores a second init and logs it.
        CrashReport.initCrashReport(appContext, BUGLY_APP_ID, isDebug)
    }

    /** Bugly keeps values to 200 characters, keys to 50 and at most 50 entries. */
    fun putUserData(key: String, value: String) {
        CrashReport.putUserData(appContext, key, value)
    }

    fun reportException(throwable: Throwable) {
        // The caller's thread is captured here so the report names it rather than the handler
        // thread that runs the task.
        CrashReport.postCatchedException(throwable, Thread.currentThread())
    }

    /** Bugly keeps the id to 100 characters and skips an unchanged id. */
    fun setUserId(userId: String) {
        CrashReport.setUserId(appContext, userId)
    }
}
