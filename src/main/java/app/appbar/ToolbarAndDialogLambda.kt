/*
 * Acts as a three-argument lambda that branches on kind. Kind 0 composes a row node whose modifier
 * carries a placement callback capturing state. Kinds 1 and 2 hand state and a dialog content
 * lambda to the dialog content functions. Any other kind treats state.value as a three-argument
 * function and calls it.
 */
package app.appbar

import B.H0_2
import B.J0_2
import B.K0_2
import cn.seltalio.gaokao.AI.widget.AIPrefer.majorSelectDialogContent
import cn.seltalio.gaokao.AI.widget.AIPrefer.zhiYeSelectDialogContent
import e0.b0_2
import e0.d1_2
import e0.q0_2

// kind 0: toolbar row, 1 and 2: dialog contents, otherwise forwards to the callback held in state
class ToolbarAndDialogLambda(
    val kind: Int,
    val state: b0_2<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * fraction is not stored; this constructor simply fixes kind at 0.
     */
    constructor(state: b0_2<Any?>, fraction: d1_2<*>) : this(0, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as K0_2
                val composer = p2 as e0.m_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as e0.r_2
                if (composerImpl.T(skipBit, shouldCompose)) {
                    // The callback is remembered without a key, so it keeps the state captured on
                    // first composition even if a different state is passed later.
                    var onPlaced = composerImpl.Q()
                    if (onPlaced === e0.l_2.a) {
                        onPlaced = J.p_2(6, state)
                        composerImpl.n0(onPlaced)
                    }
                    val placedCallback = onPlaced as (Any?) -> Unit
                    val modifier = Q0.z_2.m(s0.o_2.a, placedCallback)
                    val measurePolicy: J0_2 = H0_2.a(B.i_2.a, s0.c_2.j, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap: q0_2 = composerImpl.m()
                    val materialized = s0.a_2.c(composerImpl, modifier)
                    val constructor = S0.g_2.b
                    // S chooses between building the node from constructor and calling q0, and the
                    // hash is applied only when S is set or the stored value differs from it.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
                    e0.s_2.J(S0.g_2.e, composerImpl, localMap)
                    val setHash = S0.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        A0.s_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    e0.s_2.J(S0.g_2.d, composerImpl, materialized)
                    // A keyed group is opened and closed immediately, so the row has no children;
                    // q(true) then matches the g0 call above.
                    composerImpl.c0(-1501185608)
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val dialogContent = p1 as (Any?, Any?) -> Any?
                val composer = p2 as e0.m_2
                val changed = p3 as Int
                // The result of majorSelectDialogContent is returned as it is, and
                // zhiYeSelectDialogContent in the next branch follows the same pattern.
                return majorSelectDialogContent(state, dialogContent, composer, changed)
            }
            2 -> {
                val dialogContent = p1 as (Any?, Any?) -> Any?
                val composer = p2 as e0.m_2
                val changed = p3 as Int
                return zhiYeSelectDialogContent(state, dialogContent, composer, changed)
            }
            else -> {
                val first = p1 as Float
                val offset = p2 as y0.b_2
                val second = p3 as Float
                (state.value as (Any?, Any?, Any?) -> Any?).invoke(first, offset, second)
                return Unit
            }
        }
    }
}
