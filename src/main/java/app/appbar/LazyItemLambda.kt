/*
 * Dispatches a single invoke on kind. Kinds 0 and 1 run as composable lazy item bodies that skip
 * when the flags allow, and any other kind runs as a measure block that receives a scope, a
 * measurable and constraints. The three-float constructor always produces kind 1.
 */
package app.appbar

import B.N0_2
import F.m0_2
import Q0.P_2
import Q0.T_2
import Q0.g0_2

// kind 0 and 1: spacer items of the given height, otherwise a layout that adds twice the size to the height
class LazyItemLambda(
    val size: Float,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * start and end are discarded; only size is kept, and kind is fixed at 1.
     */
    constructor(start: Float, end: Float, size: Float) : this(size, 1) {
        AppBarDefaults.CollapsedHeight
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as D.c_2
                val composer = p2 as e0.m_2
                val changed = p3 as Int
                // This uses the same skip rule as the other bodies: masked flags of 16 together
                // with the low bit let T skip, and W then reuses the earlier output.
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as e0.r_2
                if (composerImpl.T(skipBit, shouldCompose)) {
                    val modifier = s0.o_2.a
                    B.c_2.i(composerImpl, N0_2.h(size, modifier))
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as D.c_2
                val composer = p2 as e0.m_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as e0.r_2
                if (composerImpl.T(skipBit, shouldCompose)) {
                    // Kind 1 clamps size at zero, so a negative height such as -8 produces a
                    // zero-height element instead.
                    B.c_2.i(composerImpl, N0_2.h(q1.f_2(size).coerceAtLeast(q1.f_2(0f)).a, s0.o_2.a))
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val scope = p1 as T_2
                val measurable = p2 as P_2
                val constraints = p3 as q1.a_2
                val value = constraints.a
                // This branch throws with the message "height should be bounded" whenever the
                // check on the constraints fails.
                if (!q1.a_2.c(value)) {
                    throw IllegalArgumentException("height should be bounded")
                }
                // For example, a size of 10 at density 2 gives an extra height of 40 px.
                val extraHeightPx = scope.P(2 * size)
                val packed = constraints.a
                // The child is measured with two height values from the incoming constraints each
                // raised by extraHeightPx.
                val placeable: g0_2 = measurable.f(
                    q1.a_2.a(packed, 0, 0, q1.a_2.i(packed) + extraHeightPx, q1.a_2.g(value) + extraHeightPx, 3)
                )
                val width = placeable.k0()
                // The reported height stays at the constraint's value rather than the child's
                // enlarged height, and placement goes through m0_2 with size.
                val height = q1.a_2.g(value)
                val placement = m0_2(placeable, scope, size)
                return scope.M(width, height, emptyMap(), placement)
            }
        }
    }
}
