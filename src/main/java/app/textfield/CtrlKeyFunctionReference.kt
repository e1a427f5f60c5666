/*
 * Describes a receiver-less callable reference to isCtrlPressed in KeyEventKt. It passes the
 * receiver, owner class, name, JVM signature and flags straight to the r_2 base constructor.
 */
package app.textfield

import key.KeyEventKt
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.r_2

class CtrlKeyFunctionReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    r_2(receiver, owner, name, signature, flags) {
    companion object {
        const val defaultArity: Int = 0

        init {
            // The reference is built with NO_RECEIVER, so it is not bound to an object. Its
            // signature descriptor takes an Android KeyEvent and returns a boolean.
            CtrlKeyFunctionReference(
                CallableReference.NO_RECEIVER,
                KeyEventKt::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
