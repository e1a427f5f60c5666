/*
 * Draws the row for items[index], and under it that row's child categories when the row is the one
 * selected by inid3. Each row shows the entry's name and a count of the list stored under "id_"
 * plus its id in the specialCategories map. It also shows an icon whose click sets inid3 to the
 * entry's id when the row is not selected, and writes "0" when it is. When the row is selected,
 * every child in that list becomes clickable text whose action opens a detail route through
 * BenKeOpenDetailAction. Click actions come from composerImpl.Q() and are rebuilt only when Q()
 * returns the sentinel e0.l_2.a or their inputs changed.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.content.Context
import cn.seltalio.gaokao.AI.ComposeUtils
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers
import cn.seltalio.gaokao.network.models.SpecialList2Response

/**
 * specialCategories is keyed by "id_" plus a parent id, and inid3 holds the id whose children are
 * drawn, or "0".
 */
class BenKeItemContent(
    private val items: List<*>,
    private val context: Context,
    private val specialCategories: e0.d1_2,
    private val inid3: e0.b0_2,
    private val navController: b2.r_2,
) : (D.c_2, Int, e0.m_2, Int) -> Unit {

    override fun invoke(lazyItemScope: D.c_2, index: Int, composer: e0.m_2, changed: Int) {
        val composerImpl = composer as e0.r_2
        var mask = changed
        // If neither bit of 6 is set in changed, mask gains 4 when g(lazyItemScope) is true, else
        // 2; e.g. changed 0 and g true gives mask 4.
        if ((changed and 6) == 0) {
            mask = changed or if (composerImpl.g(lazyItemScope)) 4 else 2
        }
        // Same for the index in the bits of 48, adding 32 or 16; continuing the example with e
        // false gives mask 4 or 16 = 20.
        if ((changed and 48) == 0) {
            mask = mask or if (composerImpl.e(index)) 32 else 16
        }
        // Skip the item when the composer reports nothing to recompose
        if (!composerImpl.T(mask and 1, (mask and 147) != 146)) {
            // With mask 20, mask and 1 is 0 and 20 and 147 is 16, which is not 146, so T receives
            // true; W and the early return run only when T returns false.
            composerImpl.W()
            return
        }
        // The cast throws ClassCastException for any element that is not a SpecialList2Response.
        val xx = items[index] as SpecialList2Response
        composerImpl.c0(-1913183876)
        val modifier = s0.o_2.a
        val rowModifier = B.N0_2.f(1.0f, B.N0_2.h(50f, modifier))
        val horizontalPadding = 15f
        val paddedRowModifier = B.c_2.B(rowModifier, horizontalPadding, 0.0f, 2)
        val verticalAlignment = s0.c_2.k
        val rowMeasurePolicy = B.H0_2.a(B.i_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = s0.a_2.c(composerImpl, paddedRowModifier)
        val rowFactory = S0.g_2.b
        // For each child box further down, the same sequence repeats: g0, then l with the factory
        // only when composerImpl.S is true, otherwise q0, then the five e0.s_2 calls.
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(rowFactory)
        } else {
            composerImpl.q0()
        }
        e0.s_2.J(S0.g_2.f, composerImpl, rowMeasurePolicy)
        e0.s_2.J(S0.g_2.e, composerImpl, rowLocalMap)
        e0.s_2.y(composerImpl, rowKeyHash, S0.g_2.g)
        e0.s_2.F(composerImpl, S0.g_2.h)
        e0.s_2.J(S0.g_2.d, composerImpl, rowMaterialized)
        val name = xx.name
        val nameSize = a4.h_2.L(15)
        b0.z2.b(name, modifier, z0.t_2.b, nameSize, h1.s_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 1597872, 0, 262056)
        if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
        }
        ComposeUtils.weightSpacer(1.0f, true, composerImpl)
        // For id "12" this reads key "id_12"; a missing key gives null, and childCategories?.size
        // then passes null to concatIntegerString.
        val childCategories =
            getBenKeSpecialCategories(specialCategories)["id_" + xx.id]
        val countText = ComposeUtils.concatIntegerString(childCategories?.size, "个专业")
        val countSize = a4.h_2.L(12)
        val countColor = z0.z_2.d(4288256409L)
        b0.z2.b(countText, B.c_2.D(modifier, 0.0f, 0.0f, 2f, 0.0f, 11), countColor, countSize, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composerImpl, 25008, 0, 262120)
        // For example, inid3 "12" and xx.id "12" take the second branch with the reset action;
        // since reset writes "0", afterwards no row matches unless some id is "0".
        val isExpanded = getBenKeInid3(inid3) == xx.id
        val empty = e0.l_2.a
        if (!isExpanded) {
            composerImpl.c0(-932488943)
            val requestBuilder = U2.h_2(context)
            requestBuilder.c = "file:///android_asset/xiuGaiChengJi/图标-下.png"
            val request = requestBuilder.a()
            val tintColor = z0.z_2.d(4288256409L)
            val colorFilter = z0.m_2(5, tintColor)
            val iconModifier = B.N0_2.l(20f, modifier)
            val cachedSource = composerImpl.Q()
            val interactionSource = (if (cachedSource == empty) {
                StringBuilderHelpers.rememberInteractionSource(composerImpl)
            } else {
                cachedSource
            }) as z.j_2
            // The set action captures xx, so it is rebuilt when g(xx) reports true as well as when
            // Q() returns the sentinel; the new action is then handed to n0.
            val itemChanged = composerImpl.g(xx)
            var onClick = composerImpl.Q()
            if (itemChanged || onClick == empty) {
                onClick = BenKeInid3SetAction(xx, inid3)
                composerImpl.n0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            K2.r_2.b(request, "图标",
                v.y_2.m(iconModifier, interactionSource, null, false, null, onClick as () -> Unit, 28), null,
                colorFilter, composerImpl, 100663344, 3832)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-931533988)
            val requestBuilder = U2.h_2(context)
            requestBuilder.c = "file:///android_asset/xiuGaiChengJi/图标-上.png"
            val request = requestBuilder.a()
            val tintColor = z0.z_2.d(4288256409L)
            val colorFilter = z0.m_2(5, tintColor)
            val iconModifier = B.N0_2.l(20f, modifier)
            val cachedSource = composerImpl.Q()
            val interactionSource = (if (cachedSource == empty) {
                StringBuilderHelpers.rememberInteractionSource(composerImpl)
            } else {
                cachedSource
            }) as z.j_2
            // The reset action captures only inid3, so it is rebuilt only when Q() returns the
            // sentinel.
            var onClick = composerImpl.Q()
            if (onClick == empty) {
                onClick = BenKeInid3ResetAction(inid3)
                composerImpl.n0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            K2.r_2.b(request, "图标",
                v.y_2.m(iconModifier, interactionSource, null, false, null, onClick as () -> Unit, 28), null,
                colorFilter, composerImpl, 100663344, 3832)
            composerImpl.q(false)
        }
        composerImpl.q(true)
        // This is the same equality as isExpanded, so child rows appear exactly when the second
        // icon branch was taken.
        if (getBenKeInid3(inid3) == xx.id) {
            composerImpl.c0(-1910497324)
            val expandedCategories =
                getBenKeSpecialCategories(specialCategories)["id_" + getBenKeInid3(inid3)]
            // A missing map entry gives 0, so the loop draws nothing; with three children it runs
            // for categoryIndex 0, 1 and 2.
            val itemCount = expandedCategories?.size ?: 0
            for (categoryIndex in 0 until itemCount) {
                val boxModifier = B.N0_2.f(1.0f, B.N0_2.h(48f, modifier))
                val boxMeasurePolicy = B.n_2.d(s0.c_2.d, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.m()
                val boxMaterialized = s0.a_2.c(composerImpl, boxModifier)
                val boxFactory = S0.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(boxFactory)
                } else {
                    composerImpl.q0()
                }
                e0.s_2.J(S0.g_2.f, composerImpl, boxMeasurePolicy)
                e0.s_2.J(S0.g_2.e, composerImpl, boxLocalMap)
                e0.s_2.y(composerImpl, boxKeyHash, S0.g_2.g)
                e0.s_2.F(composerImpl, S0.g_2.h)
                e0.s_2.J(S0.g_2.d, composerImpl, boxMaterialized)
                // The map and inid3 are read again for each child, and a child whose name is null
                // is drawn as an empty string.
                val labels = getBenKeSpecialCategories(specialCategories)
                val categoryName = labels["id_" + getBenKeInid3(inid3)]
                    ?.get(categoryIndex)
                    ?.name.orEmpty()
                val categorySize = a4.h_2.L(13)
                val categoryColor = z0.t_2.b
                val categoryModifier = B.c_2.D(modifier, 30f, 0.0f, 0.0f, 0.0f, 14)
                // A new interaction source comes from rememberInteractionSource only when Q()
                // returns the sentinel; otherwise the value from Q() is reused.
                var cachedSource = composerImpl.Q()
                if (cachedSource == empty) {
                    cachedSource = StringBuilderHelpers.rememberInteractionSource(composerImpl)
                }
                val interactionSource = cachedSource as z.j_2
                // Because Boolean or evaluates both operands, i, g and e are each called for every
                // child before onClick is chosen.
                val argsChanged = composerImpl.i(navController) or composerImpl.g(specialCategories) or
                    composerImpl.e(categoryIndex)
                var onClick = composerImpl.Q()
                if (argsChanged || onClick == empty) {
                    // The action stores the index, not the child, and looks the child up from
                    // specialCategories and inid3 when clicked.
                    onClick = BenKeOpenDetailAction(
                        navController,
                        categoryIndex,
                        specialCategories,
                        inid3,
                    )
                    composerImpl.n0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                b0.z2.b(categoryName,
                    v.y_2.m(categoryModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                    categoryColor, categorySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 24960, 0, 262120)
                composerImpl.q(true)
            }
        } else {
            // This branch draws no children and only makes its own c0 call, so both branches call
            // c0 once before the q(false) below.
            composerImpl.c0(-1928287573)
        }
        composerImpl.q(false)
        // This is called after the row and any child rows, using the row's horizontalPadding
        // value, 0.5f and a fixed color.
        b0.R1_2.e(B.c_2.B(modifier, horizontalPadding, 0.0f, 2), 0.5f, z0.z_2.d(4293256677L), composerImpl, 438, 0)
        composerImpl.q(false)
    }
}
