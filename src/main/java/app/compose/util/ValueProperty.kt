/*
 * A read-only property reference whose get and invoke both return the receiver's current value,
 * casting the stored receiver on every call.
 */
package app.compose.util

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KCallable

class ValueProperty(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Returns itself, so no reflective lookup is performed.
     */
    public override fun computeReflected(): KCallable<*> = this

    override fun get(): Any? = (receiver as e0.b0_2).value

    override fun invoke(): Any? = get()
}
