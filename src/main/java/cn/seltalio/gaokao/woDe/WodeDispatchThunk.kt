/*
 * Routes a no-argument callback to one of two handlers using six captured values: kind 0 goes to
 * onAgreeAndLoginClick and any other kind goes to logout. ref, context and launcher pass through
 * unchanged. firstArg and secondArg are cast to the types the chosen handler expects, so a
 * mismatched pair throws ClassCastException only when invoked.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import androidx.compose.runtime.State
import cn.seltalio.gaokao.School_detals.SwitchInvoker
import kotlin.jvm.internal.Ref

class WodeDispatchThunk(
    private val ref: Ref.ObjectRef<*>,
    private val context: Context,
    private val firstArg: Any?,
    private val launcher: b2.r_2,
    private val secondArg: Any?,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                onAgreeAndLoginClick(
                    ref,
                    context,
                    firstArg as Ref.ObjectRef<*>,
                    launcher,
                    secondArg as SwitchInvoker
                )
            }

            else -> {
                logout(
                    ref,
                    context,
                    firstArg as WodeViewModel,
                    launcher,
                    secondArg as State<*>
                )
            }
        }
    }
}
