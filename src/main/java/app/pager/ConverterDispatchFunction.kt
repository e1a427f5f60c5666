/*
 * Selects one small action by caseIndex, which is fixed at construction, so a single Function1
 * class can stand in for many different lambdas. Most cases cast the argument to the type they
 * expect and then wrap it, unpack it or call into it. Cases 10 to 19 convert between p_2 float
 * pairs and 64-bit values that pack two 32-bit halves. Cases 2, 24 and 25 return Unit and ignore
 * the argument. Any other index falls through to a cast to v2.c_2 and returns the argument
 * unchanged. A wrong argument type in any cast throws.
 */
package app.pager

import S0.K_2

import T0.o0_2

import a1.z_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import e0.q0_2

import q0.s_2

import t.C0_2
import t.h0_2
import t.o_2
import t.p_2
import t.r_2

import v.A0_2
import v.B0_2
import v.J0_2
import v.u_2

import z0.M_2

class ConverterDispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state: M_2 = argument as M_2
                // The guard makes this idempotent: the 0x8000 bit in a is set and o becomes 1 only
                // on the first call, and later calls change nothing.
                if (state.o != 1) {
                    state.a = state.a or 0x8000
                    state.o = 1
                }
                return Unit
            }
            1 -> {
                val args: List<Any?> = argument as List<Any?>
                // The list must hold an Int at index 0, an Int at index 1 and a Boolean at index
                // 2, in that order.
                return PagerState(args[0] as Int, args[1] as Int, args[2] as Boolean)
            }
            2 -> {
                return Unit
            }
            3 -> {
                val state: h0_2 = argument as h0_2
                val previousValue = state.f
                ((C0_2.b as r5.g_2).value as s_2).d(state, C0_2.a, state.g)
                val newValue = state.f
                // Reading f before and after the call to d detects whether that call changed it;
                // when it is unchanged, nothing further happens.
                if (previousValue != newValue) {
                    val pending = state.n
                    if (pending != null) {
                        // If pending.a exceeds the new value, r() is called. Otherwise the new
                        // value is stored in pending.g, and h is recomputed only when pending.b is
                        // null.
                        if (pending.a > newValue) {
                            state.r()
                        } else {
                            pending.g = newValue
                            if (pending.b == null) {
                                pending.h = H5.a_2.M((1.0 - pending.e.a(0)) * state.f)
                            }
                        }
                    } else if (newValue != 0L) {
                        state.u()
                    }
                }
                return Unit
            }
            4 -> {
                val callback: Function0<Unit> = argument as Function0<Unit>
                callback()
                return Unit
            }
            5 -> {
                val value: Float = argument as Float
                return o_2(value)
            }
            6 -> {
                val index: Int = argument as Int
                // The Int page index becomes the float component of o_2, so 3 becomes o_2(3.0f).
                return o_2(index.toFloat())
            }
            7 -> {
                val vector: o_2 = argument as o_2
                // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return vector.a.toInt()
            }
            8 -> {
                val value: Float = (argument as q1.f_2).a
                return o_2(value)
            }
            9 -> {
                val value: Float = (argument as o_2).a
                return q1.f_2(value)
            }
            10 -> {
                val pack: Long = (argument as q1.g_2).a
                // The high 32 bits hold the raw bits of the first float and the low 32 bits hold
                // the second. For example, 0x3F800000_40000000 unpacks to (1.0, 2.0).
                return p_2(Float.fromBits((pack shr 32).toInt()), Float.fromBits((pack and 0xFFFFFFFFL).toInt()))
            }
            11 -> {
                val op: p_2 = argument as p_2
                // Masking the low half stops sign extension of a negative second float from
                // overwriting the first float's bits in the high half.
                return q1.g_2((op.a.toRawBits().toLong() shl 32) or (op.b.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            12 -> {
                val pack: Long = (argument as y0.e_2).a
                return p_2(Float.fromBits((pack shr 32).toInt()), Float.fromBits((pack and 0xFFFFFFFFL).toInt()))
            }
            13 -> {
                val op: p_2 = argument as p_2
                return y0.e_2((op.a.toRawBits().toLong() shl 32) or (op.b.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            14 -> {
                val pack: Long = (argument as y0.b_2).a
                return p_2(Float.fromBits((pack shr 32).toInt()), Float.fromBits((pack and 0xFFFFFFFFL).toInt()))
            }
            15 -> {
                val op: p_2 = argument as p_2
                return y0.b_2((op.a.toRawBits().toLong() shl 32) or (op.b.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            16 -> {
                val packed: Long = (argument as q1.j_2).a
                // The shift keeps the sign of the high half, and toInt keeps the low 32 bits as a
                // signed Int. For example, (3 shl 32) or 5 gives p_2(3.0, 5.0).
                return p_2((packed shr 32).toInt().toFloat(), packed.toInt().toFloat())
            }
            17 -> {
                val value: p_2 = argument as p_2
                // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2 before the two
                // results are packed into the high and low halves.
                return q1.j_2(
                    (java.lang.Math.round(value.a).toLong() shl 32) or
                        (java.lang.Math.round(value.b).toLong() and 0xFFFFFFFFL)
                )
            }
            18 -> {
                val packed: Long = (argument as q1.l_2).a
                return p_2((packed shr 32).toInt().toFloat(), packed.toInt().toFloat())
            }
            19 -> {
                val value: p_2 = argument as p_2
                // Negative sizes are clamped to zero
                val width = java.lang.Math.round(value.a)
                val clampedWidth = if (width < 0) 0 else width
                val height = java.lang.Math.round(value.b)
                val clampedHeight = if (height >= 0) height else 0
                // Width goes in the high half and height in the low half. For example, (-1.2, 4.6)
                // packs as width 0 and height 5.
                return q1.l_2((clampedHeight.toLong() and 0xFFFFFFFFL) or (clampedWidth.toLong() shl 32))
            }
            20 -> {
                val in_: y0.c_2 = argument as y0.c_2
                return r_2(in_.a, in_.b, in_.c, in_.d)
            }
            21 -> {
                val in_: r_2 = argument as r_2
                return y0.c_2(in_.a, in_.b, in_.c, in_.d)
            }
            22 -> {
                val value: o_2 = argument as o_2
                return value.a
            }
            23 -> {
                val set: K_2 = argument as K_2
                set.a()
                return Unit
            }
            24 -> {
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                val localMap: q0_2 = argument as q0_2
                // All three values are read from the same local map. A null B0_2.a entry makes
                // this case return null instead of building a u_2.
                val resources = e0.s_2.E(localMap, AndroidCompositionLocals_androidKt.b) as Context
                val density = e0.s_2.E(localMap, o0_2.h) as q1.c_2
                val configuration = e0.s_2.E(localMap, B0_2.a) as A0_2?
                return if (configuration == null) null else u_2(resources, density, configuration.a, configuration.b)
            }
            27 -> {
                val block: z_2 = argument as z_2
                val value = a1.i_2.c
                // The block is called with the fixed pair a1.v_2.c and a1.i_2.c.
                block.a(a1.v_2.c, value)
                return Unit
            }
            28 -> {
                val addImageVersion: Int = argument as Int
                return J0_2(addImageVersion)
            }
            else -> {
            }
        }
        // Reached only by indexes with no matching case; the argument is passed through as v2.c_2.
        val it: v2.c_2 = argument as v2.c_2
        return it
    }
}
