/*
 * Draws one chip of a lazy grid for the string at a given index. The shared selection set in
 * selectTeSeDelegate decides every part of the look that depends on selection. Membership is
 * checked four separate times through SchoolMsgLambda74: for the border color, the background, the
 * text color and whether the badge image is added. The interaction source and the click lambda are
 * read back from composerImpl and created only when that read yields the sentinel e0.l_2.a, or,
 * for the lambda, when a g check on the delegate or the item returns true.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import B.N0_2
import b0.z2
import cn.seltalio.gaokao.moNiTianBao.ComposeHelper
import e0.b0_2
import e0.m_2
import s0.o_2
import z0.z_2
import E.i_2

// Grid cell for one school feature: a bordered chip that toggles the selection on click
// and shows a corner badge while selected.
internal class SchoolMsgTeSeItem(private val items: List<String>, private val selectTeSeDelegate: b0_2<Set<String>>, private val context: Context) :
    Function4<i_2, Int, m_2, Int, Unit> {
    override fun invoke(p1: i_2, index: Int, composer: m_2, p4: Int) {
        // dirty starts as p4. Each check below ORs in its bits only when p4 left that field clear,
        // so bits the caller already set are kept.
        var dirty = p4
        if ((p4 and 6) == 0) {
            dirty = p4 or (if ((composer as e0.r_2).g(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        val composerImpl = composer as e0.r_2
        // Example: with p4 = 0, a true p1 check and a false index check, dirty = 4 or 16 = 20.
        // Then 20 and 0x93 = 16, which is not 146, so the second argument is true. When T returns
        // false, the whole body is skipped and only W runs.
        if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
            // An out-of-range index throws here, before the c0 group is opened.
            val item = items[index]
            composerImpl.c0(283128804)
            val modifier = o_2.a
            val sized = N0_2.h(40f, B.c_2.z(5f, modifier))
            val borderColor = if (SchoolMsgLambda74(selectTeSeDelegate).contains(item)) {
                z_2.d(4294953415L)
            } else {
                z_2.d(4292598747L)
            }
            val bordered = v.y_2.h(sized, 1f, borderColor, I.e_2.b(8f))
            val cachedSource = composerImpl.Q()
            val empty = e0.l_2.a
            val interactionSource = (if (cachedSource === empty) ComposeHelper.newInteractionSource(composerImpl) else cachedSource) as z.j_2
            // Uses or, not ||, so both g checks always run. onClick is rebuilt when either check
            // is true or when the read returned the sentinel; otherwise the value read is reused.
            val stateChanged = composerImpl.g(selectTeSeDelegate) or composerImpl.g(item)
            var onClick = composerImpl.Q()
            if (stateChanged || onClick === empty) {
                onClick = `Sc_search_pageKt$School_Msg$4$1$1$2$2$7$1$1$1$2$1`(item, selectTeSeDelegate)
                composerImpl.n0(onClick)
            }
            // v.y_2.m attaches the click lambda to the bordered modifier, and its result is passed
            // to v.y_2.f with the color chosen by selection. The border and the background get the
            // same I.e_2.b(8f) argument.
            val background = v.y_2.f(
                v.y_2.m(bordered, interactionSource, null, false, null, onClick as () -> Unit, 28),
                if (SchoolMsgLambda74(selectTeSeDelegate).contains(item)) {
                    z_2.d(4294965239L)
                } else {
                    z0.t_2.e
                },
                I.e_2.b(8f)
            )
            // Box layout node
            val measurePolicy = B.n_2.d(s0.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, background)
            val factory = S0.g_2.b
            composerImpl.g0()
            // Calls l with factory when composerImpl.S is true and q0 otherwise. The J, y and F
            // calls after that pass measurePolicy, localMap, the hash and materialized, in that
            // order.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKeyHash, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            e0.s_2.J(S0.g_2.d, composerImpl, materialized)
            val fontSize = a4.h_2.L(14)
            // Passes item as the text, its color chosen by the same membership check, and fontSize
            // from a4.h_2.L(14). The other arguments are fixed constants.
            z2.b(
                item,
                null,
                if (SchoolMsgLambda74(selectTeSeDelegate).contains(item)) {
                    z_2.d(4294916144L)
                } else {
                    z0.t_2.b
                },
                fontSize, null, null, 0L, null, o1.k(3), 0L, 0, false, 0, 0, null,
                null, composerImpl, 24576, 0, 261098
            )
            // Each branch passes its own constant to c0. Only the selected branch builds the asset
            // request and adds the image labelled 已选, sized through N0_2.l(16f, ...).
            if (SchoolMsgLambda74(selectTeSeDelegate).contains(item)) {
                composerImpl.c0(-2102462527)
                val builder = U2.h_2(context)
                builder.c = "file:///android_asset/sc_detal/角标-选中.png"
                val request = builder.a()
                K2.r_2.b(request, "已选", N0_2.l(16f, B.s_2.b.b(modifier, s0.c_2.i)), null, null, composerImpl, 48, 4088)
            } else {
                composerImpl.c0(2128913508)
            }
            // These three closing calls run after either badge branch, so the set of groups closed
            // does not depend on selection.
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }
}
