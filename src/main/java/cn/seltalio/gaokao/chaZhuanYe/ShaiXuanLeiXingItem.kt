/*
 * Builds one selectable item for the string at items[index], styled by whether the collection
 * returned by ShaiXuanKt.shaiXuan$lambda$30 for selectLeiXing contains that string. invoke first
 * folds the change flags into dirty, and only calls W() when T returns false. Otherwise it wraps
 * the empty modifier with a border, a click handler and a selection-dependent colour, emits a node
 * showing the string, and adds a badge image when the item is selected. The click handler is built
 * from the item and selectLeiXing and is reused from the slot read by Q() until either of them
 * changes.
 */
package cn.seltalio.gaokao.chaZhuanYe

import B.N0_2
import android.content.Context
import b0.z2
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers
import e0.b0_2
import e0.m_2
import e0.r_2
import e0.s_2
import s0.o_2
import v.y_2
import z.j_2
import z0.t_2
import z0.z_2

/**
 * items must hold a String at every index passed in; context is used only to build the badge
 * request.
 */
class ShaiXuanLeiXingItem(
    private val items: List<*>,
    private val selectLeiXing: b0_2,
    private val context: Context
) : (E.i_2, Int, m_2, Int) -> Unit {
    override fun invoke(scope: E.i_2, index: Int, composer: m_2, changed: Int) {
        var dirty: Int
        // When bits 2 and 4 (mask 6) of changed are both zero, g(scope) decides whether 4 or 2 is
        // added to dirty.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as r_2).g(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // The same is done for index in bits 16 and 32 (mask 0x30), using e(index).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, so shouldCompose is false only when 2, 16 and 128 are
        // set and 1 is clear (146). Example: changed = 0 with both checks false gives dirty = 18;
        // 18 and 0x93 is 18, so shouldCompose is true.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as r_2
        // 无需重组时跳过
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // This cast throws if the element is not a String.
            val item = items[index] as String
            composerImpl.c0(377625645)
            val modifier = o_2.a
            val boxModifier = N0_2.h(40f, B.c_2.z(5f, modifier))
            val borderWidth = 1f
            // The same selection test later picks the background colour, the text colour and
            // whether the badge is shown.
            val borderColor = if (ShaiXuanKt.`shaiXuan$lambda$30`(selectLeiXing).contains(item)) z_2.d(4294953415L)
            else z_2.d(4292598747L)
            val cornerRadius = 8f
            val borderedModifier = y_2.h(boxModifier, borderWidth, borderColor, I.e_2.b(cornerRadius))
            val rememberedSource = composerImpl.Q()
            val empty = e0.l_2.a
            // The value from Q() is reused; createInteractionSource runs only when Q() returns
            // e0.l_2.a.
            val interactionSource = (if (rememberedSource === empty) StringBuilderHelpers.createInteractionSource(composerImpl)
            else rememberedSource) as j_2
            // The operator or, unlike ||, does not short-circuit, so g runs for both selectLeiXing
            // and item on every pass.
            val keysChanged = composerImpl.g(selectLeiXing) or composerImpl.g(item)
            var onClick: Any? = composerImpl.Q()
            // A new handler is built and passed to n0 when either key changed or nothing was
            // stored; otherwise the earlier handler read from Q() is used.
            if (keysChanged || onClick === empty) {
                onClick = `ShaiXuanKt$shaiXuan$1$1$2$2$5$1$1$1$2$1`(item, selectLeiXing)
                composerImpl.n0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val itemModifier = y_2.f(
                y_2.m(borderedModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                if (ShaiXuanKt.`shaiXuan$lambda$30`(selectLeiXing).contains(item)) z_2.d(4294965239L)
                else t_2.e,
                I.e_2.b(cornerRadius)
            )
            val measurePolicy = B.n_2.d(s0.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, itemModifier)
            val nodeFactory = S0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            s_2.J(S0.g_2.e, composerImpl, localMap)
            s_2.y(composerImpl, compositeKeyHash, S0.g_2.g)
            s_2.F(composerImpl, S0.g_2.h)
            s_2.J(S0.g_2.d, composerImpl, materialized)
            val fontSize = a4.h_2.L(14)
            z2.b(
                item, null,
                if (ShaiXuanKt.`shaiXuan$lambda$30`(selectLeiXing).contains(item)) z_2.d(4294916144L)
                else t_2.b,
                fontSize, null, null, 0L, null, o1.k(3), 0L, 2, false, 1, 0, null, null, composerImpl, 24576, 24960,
                240618
            )
            // 选中时显示角标
            if (ShaiXuanKt.`shaiXuan$lambda$30`(selectLeiXing).contains(item)) {
                // Both branches call c0 once with different constants, so the same number of calls
                // comes before the three q calls whatever the selection.
                composerImpl.c0(-1383109118)
                // The request builder gets a fixed asset path in its c field before a() builds the
                // request.
                val requestBuilder = U2.h_2(context)
                requestBuilder.c = "file:///android_asset/sc_detal/角标-选中.png"
                val request = requestBuilder.a()
                val alignment = s0.c_2.i
                // The badge modifier starts from the empty modifier, not from itemModifier, and
                // gets size 16f and alignment s0.c_2.i; its description is 已选.
                K2.r_2.b(request, "已选", N0_2.l(16f, B.s_2.b.b(modifier, alignment)), null, null, composerImpl, 48, 4088)
            } else {
                composerImpl.c0(-1423623235)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            // This return keeps W() from running after a full build.
            return
        }
        composerImpl.W()
    }
}
