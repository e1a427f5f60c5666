/*
 * Routes a no-argument callback by kind, casting its one stored argument to the type each of four
 * handlers takes. Any kind above 2 focuses the first code field.
 */
package cn.seltalio.gaokao.woDe

import kotlin.jvm.internal.Ref

class ResultThunk(
    private val kind: Int, private val arg: Any?
) : kotlin.jvm.functions.Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> toggleAgreement(arg as Ref.ObjectRef<Boolean>)
            1 -> requestFocus(arg as x0.w_2)
            2 -> runAction(arg as () -> Unit)
            else -> focusFirstCodeField(arg as List<*>)
        }
    }
}
