/*
 * Draws one row of a search-result list: the specialty name, a "batch > second > third" path line,
 * a checkbox image and a divider below. The boxed invoke unboxes its arguments and forwards them
 * to the typed invoke. The typed invoke derives a change bitmask and then either builds the row or
 * calls W. The checkbox is chosen from viewModel.isThirdLevelSelected each time the row is built.
 * Clicks go to a lambda built from onSpecialToggle and the item's response.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import B.H0_2
import B.N0_2
import B.r0_2
import B.w_2
import android.content.Context
import b0.R1_2
import b0.z2
import cn.seltalio.gaokao.AI.StringConcat
import cn.seltalio.gaokao.moNiTianBao.ComposeHelper
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import e0.l_2
import r5.A_2

/**
 * 搜索结果列表项内容
 */
class SearchResultItemContent(
    private val items: List<SpecialFilterViewModel.SearchResultItem>,
    private val viewModel: SpecialFilterViewModel,
    private val onSpecialToggle: F5.f_2,
    private val context: Context
) : F5.g_2 {

    /**
     * Casts the four boxed arguments to the types the typed overload needs, so a caller passing
     * other types gets a ClassCastException. It always returns A_2.a.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as D.c_2, (index as Number).toInt(), composer as e0.m_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(
        scope: D.c_2,
        index: Int,
        composer: e0.m_2,
        changed: Int,
    ) {
        // 根据参数变化计算重组标记
        var dirty: Int
        // When neither bit of 6 is set in changed, bit 4 or bit 2 is added depending on
        // composer.g(scope). Otherwise the caller's bits are kept.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as e0.r_2).g(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // The index is handled the same way in the 0x30 field: 32 if composer.e(index) is true, 16
        // otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. hasChanges is false only when those bits read exactly
        // 146 (2, 16 and 128 set, bit 1 clear). For example, with changed = 0 and both checks
        // false, dirty = 18 and 18 and 147 = 18, so hasChanges is true.
        val hasChanges = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(skipFlag, hasChanges)) {
            // Throws IndexOutOfBoundsException if index is outside items.
            val item = items[index]
            composerImpl.c0(-1614006840)
            val special = item.response
            // The selection is looked up by the three name levels of the response, so two items
            // that share all three names show the same checkbox state.
            val isSelected = viewModel.isThirdLevelSelected(
                special.secondName, special.threeName, special.name
            )
            val modifier = s0.o_2.a
            val fillWidth = N0_2.f(1.0f, modifier)
            // The same 10f is reused as the top offset of the divider, so the gap above the
            // divider matches the row's vertical padding.
            val verticalPadding = 10f
            val padded = B.c_2.B(fillWidth, 0.0f, verticalPadding, 1)

            // 整行可点击，切换选中状态
            val cachedSource = composerImpl.Q()
            val empty = l_2.a
            // The interaction source is created through ComposeHelper only when Q returns l_2.a;
            // any other value read from Q is reused as is.
            val interactionSource = (if (cachedSource === empty) ComposeHelper.rememberInteractionSource(composerImpl) else cachedSource) as z.j_2
            val toggleChanged = composerImpl.g(onSpecialToggle) or composerImpl.g(special)
            var onClick = composerImpl.Q()
            // A new click lambda capturing onSpecialToggle and special is built and passed to n0
            // when either argument reports a change or no lambda was read back. Otherwise the
            // previously read one is used.
            if (toggleChanged || onClick === empty) {
                onClick = `SpecialFilterBottomSheetKt$SpecialSearchResultContent$1$4$1$1$2$1`(onSpecialToggle, special)
                composerImpl.n0(onClick)
            }
            // Attaching the click to the padded full-width modifier makes the whole row, including
            // its 10f padding, respond to taps.
            val clickable = v.y_2.m(padded, interactionSource, null, false, null, onClick as F5.a_2, 28)

            val centerVertically = s0.c_2.k
            val rowPolicy = H0_2.a(B.i_2.a, centerVertically, composerImpl, 48)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = s0.a_2.c(composerImpl, clickable)
            val nodeFactory = S0.g_2.b
            // The row node is set up in this order: measure policy, locals, hash, modifier. The
            // column block below repeats the same order, except that its hash step goes through
            // ComposeHelper.updateCompositeKeyHash.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = S0.g_2.f
            e0.s_2.J(setMeasurePolicy, composerImpl, rowPolicy)
            val setLocals = S0.g_2.e
            e0.s_2.J(setLocals, composerImpl, rowLocals)
            val setHash = S0.g_2.g
            e0.s_2.y(composerImpl, rowHash, setHash)
            val applyHash = S0.g_2.h
            e0.s_2.F(composerImpl, applyHash)
            val setModifier = S0.g_2.d
            e0.s_2.J(setModifier, composerImpl, rowModifier)

            // 左侧文字列按权重 1 填满剩余宽度
            if (!(1.0f > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = r0_2(1.0f, true)
            val columnPolicy = w_2.a(B.i_2.c, s0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnModifier = s0.a_2.c(composerImpl, weight)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(setMeasurePolicy, composerImpl, columnPolicy)
            e0.s_2.J(setLocals, composerImpl, columnLocals)
            ComposeHelper.updateCompositeKeyHash(columnHash, composerImpl, setHash, composerImpl, applyHash)
            e0.s_2.J(setModifier, composerImpl, columnModifier)

            // 专业名称
            val name = special.name
            val nameSize = a4.h_2.L(15)
            z2.b(
                name, null, z0.t_2.b, nameSize, h1.s_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 1597824, 0, 262058
            )
            // 层级信息
            val path = StringConcat.concat(item.batchName, " > ", special.secondName, " > ", special.threeName)
            val pathSize = a4.h_2.L(12)
            val pathColor = z0.z_2.d(4288256409L)
            z2.b(
                path, B.c_2.D(modifier, 0.0f, 4f, 0.0f, 0.0f, 13), pathColor, pathSize, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 25008, 0, 262120
            )
            composerImpl.q(true)

            // 复选框状态图标
            val iconPath = if (isSelected) {
                "file:///android_asset/match/图标-复选框-选中.png"
            } else {
                "file:///android_asset/match/图标-复选框-未选中.png"
            }
            // The same isSelected flag picks both the image asset path and the text passed with
            // the image, so the two always agree.
            val builder = U2.h_2(context)
            builder.c = iconPath
            val checkboxIcon = builder.a()
            val description = if (isSelected) "已选" else "未选"
            K2.r_2.b(checkboxIcon, description, N0_2.l(16f, modifier), null, null, composerImpl, 384, 4088)
            composerImpl.q(true)

            // 分隔线
            R1_2.e(
                B.c_2.D(modifier, 0.0f, verticalPadding, 0.0f, 0.0f, 13),
                0.5f,
                z0.z_2.d(4293256677L),
                composerImpl,
                438,
                0
            )
            composerImpl.q(false)
            return
        }
        // This runs only when T returns false, and then no part of the row is built.
        composerImpl.W()
    }
}
