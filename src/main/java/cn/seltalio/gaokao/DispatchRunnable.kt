/*
 * Wraps one of three deferred actions as a Runnable, chosen by kind: a phone-number retry on a
 * SplashActivity, a toast, or a call to j on another object with code and payload. The
 * constructors fix the fields, and run casts them back to the types its branch expects.
 */
package cn.seltalio.gaokao

import android.content.Context
import cn.seltalio.gaokao.utils.SafeToast
import java.io.Serializable

class DispatchRunnable : Runnable {
    val kind: Int
    val target: Any?
    val payload: Any?
    val code: Int

    /**
     * Always sets kind 2, which run handles in its else branch.
     */
    constructor(holder: e2.a_2, code: Int, payload: Any?) {
        this.kind = 2
        this.target = holder
        this.code = code
        this.payload = payload
    }

    /**
     * Kind 0 needs a SplashActivity target, and kind 1 needs a String payload as toast text.
     */
    constructor(context: Context, payload: Serializable, code: Int, kind: Int) {
        this.kind = kind
        this.target = context
        this.payload = payload
        this.code = code
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val splash = this.target as SplashActivity
                val req = this.payload as kotlin.jvm.internal.v_2
                `SplashActivity$tryGetPhoneNumber$attemptGetPhoneNumber$1`.retryGetPhoneNumber(splash, req, this.code)
            }
            1 -> {
                val ctx = this.target as Context
                val msg = this.payload as String
                SafeToast.show(ctx, msg, this.code)
            }
            else -> {
                val holder = this.target as e2.a_2
                (holder.c as e2.e_2).j(this.code, this.payload)
            }
        }
    }
}
