/*
 * Routes a one-argument callback by kind. Kinds 0 and 1 pass the string argument with the held
 * Context to two failure handlers. Any other kind casts the target and hands it to the phone-input
 * handler.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import kotlin.jvm.internal.Ref

class ContextStringAction(
    private val kind: Int,
    private val target: Any?
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> showLoginFailure(target as Context, arg as String)
            1 -> showWeChatLoginFailedToast(target as Context, arg as String)
            else -> onPhoneInputChanged(target as Ref.ObjectRef<String>, arg as String)
        }
    }
}
