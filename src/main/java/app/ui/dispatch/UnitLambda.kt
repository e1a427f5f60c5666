/*
 * Two shared one-argument function instances chosen by kind: kind 0 casts its argument and does
 * nothing more, and any other kind passes it to B0.e_2.I with fixed values.
 */
package app.ui.dispatch

import r5.A_2

import z0.t_2

class UnitLambda(arity: Int, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val c = p1 as B0.e_2
                A_2.a
            }
            else -> {
                B0.e_2.I(
                    p1 as B0.e_2, t_2.h, 0L, 0L, 0.0f, 126
                )
                A_2.a
            }
        }
    }

    companion object {
        @JvmField
        val noOpInstance: UnitLambda = UnitLambda(1, 0)

        @JvmField
        val drawInstance: UnitLambda = UnitLambda(1, 1)
    }
}
