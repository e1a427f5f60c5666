/*
 * Application subclass that, on startup, publishes the application context through a companion
 * property and initializes crash reporting with the debug flag. The member repository is built
 * lazily from that context, so it must not be read before onCreate has assigned the context.
 */
package cn.seltalio.gaokao

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import cn.seltalio.gaokao.network.managers.MemberRepository
import cn.seltalio.gaokao.utils.BuglyConfig

/**
 * 应用入口：保存全局 Context 与会员信息仓库
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        BuglyConfig.init(this, BuildConfig.DEBUG)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("context")
        lateinit var context: Context
            private set

        /** One member-info cache for the whole process, created on first use. */
        @get:JvmName("memberRepository")
        val memberRepository: MemberRepository by lazy { MemberRepository(context) }

        fun getContext(): Context = context

        fun getMemberRepository(): MemberRepository = memberRepository
    }
}
