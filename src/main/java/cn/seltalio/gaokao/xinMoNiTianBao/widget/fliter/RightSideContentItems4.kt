/*
 * Renders one row of the right-side career list for a given index. Each JobItemData in
 * items[index] becomes a CareerChip, selected when selectedCareers contains its name, and a click
 * calls onCareerToggle through a stored RightSideCareerToggleAction. The flag check and the order
 * of composer calls match HotCareerContentItems4. The difference is padding: instead of asking
 * ComposeUtils for a spacer count, this class adds exactly one spacer when the row holds a single
 * job.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.AI.ComposeUtils
import cn.seltalio.gaokao.network.models.JobItemData

/**
 * 右侧职业列表（LazyListScope 项）
 *
 * 每个 item 是一行职业，使用 Row + CareerChip 展示，只有 1 个时用 Spacer 补位
 */
class RightSideContentItems4(
    private val items: List<List<JobItemData>>,
    private val selectedCareers: List<String>,
    private val onCareerToggle: (String) -> Unit
) : (D.c_2, Int, e0.m_2, Int) -> Unit {
    override fun invoke(
        scope: D.c_2,
        index: Int,
        composer: e0.m_2,
        changed: Int
    ) {
        // 根据参数变化计算重组标志
        var flags: Int
        if ((changed and 6) == 0) {
            flags = changed or (if ((composer as e0.r_2).g(scope)) 4 else 2)
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        // 146 is 0x92. For example, flags = 2 | 16 | 128 = 146 gives false, while flags = 18 gives
        // true.
        val shouldRender = (flags and 0x93) != 146
        val forceFlag = flags and 1
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(forceFlag, shouldRender)) {
            // The index has to be within items, or the call throws.
            val row = items[index]
            composerImpl.c0(-1638704614)
            // spacerWeight is used only for the single padding spacer further down.
            val spacerWeight = 1.0f
            val modifier = s0.o_2.a
            val fillWidth = B.N0_2.f(1.0f, modifier)
            val measurePolicy = B.H0_2.a(B.i_2.j(10f), s0.c_2.j, composerImpl, 6)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, fillWidth)
            val factory = S0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKey, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            val iterator = ComposeUtils.setModifierAndIterate(composerImpl, materialized, S0.g_2.d, 226586597, row)
            while (iterator.hasNext()) {
                val job = iterator.next() as JobItemData
                // The name is looked up by a linear scan of selectedCareers. Duplicate names in a
                // row share one selected state.
                val selected = selectedCareers.contains(job.name)
                val jobName = job.name
                // Both g calls always run, because or does not short-circuit.
                val actionChanged = composerImpl.g(onCareerToggle) or composerImpl.g(job)
                var handleClick = composerImpl.Q()
                // A new RightSideCareerToggleAction is created only when onCareerToggle or job
                // changed, or when Q returned e0.l_2.a. Otherwise the stored one is reused.
                if (actionChanged || handleClick === e0.l_2.a) {
                    handleClick = RightSideCareerToggleAction(onCareerToggle, job)
                    composerImpl.n0(handleClick)
                }
                @Suppress("UNCHECKED_CAST")
                val handleClickAction = handleClick as () -> Unit
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                CareerChip(
                    jobName, selected, handleClickAction,
                    B.r0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composerImpl, 0, 0
                )
            }
            composerImpl.q(false)
            // A row with exactly one job gets one spacer, given the same 1.0f as the chip, so the
            // lone chip is paired with it. Empty rows and rows of two or more get no spacer. In
            // both cases c0 receives a different constant, and the same q(false) follows the
            // if-else.
            if (row.size == 1) {
                composerImpl.c0(-1565285331)
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                B.c_2.i(composerImpl, B.r0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else spacerWeight, true))
            } else {
                composerImpl.c0(-1588898837)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            ComposeUtils.addSpacerAndEndGroup(modifier, 8f, composerImpl, false)
            return
        }
        // This runs when T returned false, and no row content is emitted.
        composerImpl.W()
    }
}
