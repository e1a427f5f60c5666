/*
 * Wraps Bugly's CrashReport calls in a singleton that keeps the application context captured by
 * init. Later calls for user data and the user id can then pass that context without taking a
 * Context argument.
 */
package cn.seltalio.gaokao.utils

import android.app.Application
import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly 崩溃上报，基于 Bugly 的公开 CrashReport 接口（BuglyConfig.kt 是同一流程的 SDK 内部实现，不参与构建）。
 * init must run before putUserData or setUserId, which read the lateinit appContext.
 */
object BuglyConfig {

    private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    private lateinit var appContext: Context

    fun init(application: Application, isDebug: Boolean = false) {
        // Storing applicationContext rather than the Application ties the kept reference to the
        // process and not to any activity.
        appContext = application.applicationContext
        CrashReport.initCrashReport(appContext, BUGLY_APP_ID, isDebug)
    }

    fun putUserData(key: String, value: String) {
        CrashReport.putUserData(appContext, key, value)
    }

    /**
     * Unlike the other calls, this one does not read appContext.
     */
    fun reportException(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    fun setUserId(userId: String) {
        CrashReport.setUserId(appContext, userId)
    }
}
