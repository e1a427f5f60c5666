/*
 * Composes a single pager page. The page is placed in a box node whose layer block is created once
 * and reused, and the content is invoked with the page number reduced modulo pageSize.h(). The
 * dirty bits control whether the body composes or W() is called to skip it.
 */
package app.pager

import B.n_2

import e0.m_2
import e0.r_2
import e0.s_2

import p2.o_2

import z0.z_2

class PagerContentLambda(
    val itemScope: PagerItemScope,
    val content: m0.d_2,
    val pagerState: PagerState
) : Function4<o_2, Int, m_2, Int, Unit> {
    override fun invoke(pagerScope: o_2, page: Int, composer: m_2, setDirtyState: Int) {
        var dirty = setDirtyState
        // The page-change bits are computed only when the caller has not already supplied them: 32
        // when e(page) returns true, 16 otherwise.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composer as r_2).e(page)) 32 else 16
        }
        val composerImpl = composer as r_2
        // The second argument is false only when the masked bits are exactly 0x80 plus 0x10, with
        // bit 1 clear and e(page) having returned false.
        if (composerImpl.T(dirty and 1, (dirty and 0x91) != 144)) {
            // The layer block is created once and remembered
            var remembered = composerImpl.Q()
            if (remembered === e0.l_2.a) {
                remembered = ConverterDispatchFunction(0)
                composerImpl.n0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val layerBlock = remembered as (z0.A_2) -> Unit
            val modifier = z_2.u(s0.o_2.a, layerBlock)
            val measurePolicy = n_2.d(s0.c_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = s0.a_2.c(composerImpl, modifier)
            val constructor = S0.g_2.b
            // Emits the box node, creating it when inserting and reusing it otherwise
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            s_2.J(S0.g_2.e, composerImpl, localMap)
            val setCompositeKeyHash = S0.g_2.g
            // The hash is written when the node is new or when the remembered value differs.
            if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                A0.s_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            s_2.J(S0.g_2.d, composerImpl, materializedModifier)
            // The wrap makes page numbers repeat over the table. For example, page 7 with h() of 3
            // shows index 1. An h() of zero throws ArithmeticException.
            val pageIndex = page % pagerState.pageSize.h()
            content.invoke(itemScope, pageIndex, composerImpl, 0)
            // The q(true) call closes the node that g0 opened above, so the two must stay paired.
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
    }
}
