/*
 * Renders one row of a lazy career list for a given index. It takes items[index], shows each
 * JobItemData as a CareerChip that is selected when selectedCareers contains its name, and then
 * adds extra spacer calls, as many as ComposeUtils.endGroupAndCountSpacers reports. A tap on a
 * chip calls onCareerToggle with that job's name through a lambda that is read back with Q and
 * rebuilt only when needed. The body runs only when composerImpl.T returns true; otherwise W is
 * called.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.AI.ComposeUtils
import cn.seltalio.gaokao.network.models.JobItemData

/**
 * 热门职业列表（LazyListScope 项）
 *
 * 每个 item 是一行职业，使用 Row + CareerChip 展示，剩余位置用 Spacer 占位
 */
class HotCareerContentItems4(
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
        // If neither bit of mask 6 is set in changed, g(scope) decides whether 4 or 2 is added.
        // Bits already present are kept as they are.
        if ((changed and 6) == 0) {
            flags = changed or (if ((composer as e0.r_2).g(scope)) 4 else 2)
        } else {
            flags = changed
        }
        // The index gets the same treatment in mask 0x30: e(index) true adds 32, false adds 16.
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 0x92. For example, changed = 0 with g and e
        // both false gives flags = 2 | 16 = 18, and 18 and 0x93 = 18, so shouldRender is true.
        // Flags containing 2, 16 and 128 but not 1 make it false.
        val shouldRender = (flags and 0x93) != 146
        val forceFlag = flags and 1
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(forceFlag, shouldRender)) {
            // The index must lie within items, or an IndexOutOfBoundsException is thrown. The
            // list's item count therefore has to match items.size.
            val row = items[index]
            composerImpl.c0(-2097628795)
            val modifier = s0.o_2.a
            val fillWidth = B.N0_2.f(1.0f, modifier)
            val measurePolicy = B.H0_2.a(B.i_2.j(10f), s0.c_2.j, composerImpl, 6)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, fillWidth)
            val factory = S0.g_2.b
            composerImpl.g0()
            // With S true the factory goes to l, otherwise q0 is called. The four e0.s_2 calls
            // that follow then pass the measure policy, the local map, the composite key and
            // S0.g_2.h, in that order.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKey, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            val iterator = ComposeUtils.setModifierAndIterate(composerImpl, materialized, S0.g_2.d, 834296790, row)
            while (iterator.hasNext()) {
                val job = iterator.next() as JobItemData
                // Matching is by exact name with a linear scan of selectedCareers for each chip.
                // Jobs in one row that share a name show as selected or unselected together.
                val selected = selectedCareers.contains(job.name)
                val jobName = job.name
                // The plain or does not short-circuit, so both g calls run for every chip whatever
                // the first one returns.
                val actionChanged = composerImpl.g(onCareerToggle) or composerImpl.g(job)
                var handleClick = composerImpl.Q()
                // The stored lambda is reused unless onCareerToggle or job reported a change, or Q
                // returned the e0.l_2.a marker.
                if (actionChanged || handleClick === e0.l_2.a) {
                    // The lambda captures this job, so a tap always passes the name of the job it
                    // was built for.
                    handleClick = { onCareerToggle(job.name) }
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
            // endGroupAndCountSpacers receives row and 3. The loop below emits that many spacers,
            // each given the same 1.0f argument as the chips.
            val spacerCount = ComposeUtils.endGroupAndCountSpacers(composerImpl, false, 834310872, row, 3)
            for (i in 0 until spacerCount) {
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                B.c_2.i(composerImpl, B.r0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            }
            // The two q calls come after the chips and spacers and before addSpacerAndEndGroup,
            // which receives modifier and 8f.
            composerImpl.q(false)
            composerImpl.q(true)
            ComposeUtils.addSpacerAndEndGroup(modifier, 8f, composerImpl, false)
            return
        }
        // This is reached only when T returned false, and none of the row content is emitted.
        composerImpl.W()
    }
}
