/*
 * Builds one selectable item for the string at items[index], styled by whether the collection
 * returned by ShaiXuanKt.shaiXuan$lambda$34 for selectXingZhi contains that string. invoke first
 * merges the change flags into dirty and calls only W() when T returns false. Otherwise it layers
 * a border, a click handler and a selection-dependent colour on the empty modifier, emits a node
 * with the string as text, and adds a badge image for a selected item. The click handler comes
 * from the item and selectXingZhi and stays in the slot read by Q() until one of them changes.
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
 * Every index passed in must point at a String in items; context serves only to build the badge
 * request.
 */
class ShaiXuanXingZhiItem(
    private val items: List<*>,
    private val selectXingZhi: b0_2,
    private val context: Context
) : (E.i_2, Int, m_2, Int) -> Unit {
    override fun invoke(scope: E.i_2, index: Int, composer: m_2, changed: Int) {
        var dirty: Int
        // If bits 2 and 4 (mask 6) of changed are zero, g(scope) chooses whether 4 or 2 is added
        // to dirty.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as r_2).g(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // index is handled the same way in bits 16 and 32 (mask 0x30), through e(index).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
        }
        // Masking with 0x93 keeps bits 1, 2, 16 and 128; shouldCompose is false only for 146, that
        // is 2, 16 and 128 set with 1 clear. Example: changed = 0 and both checks false give dirty
        // = 18; 18 and 0x93 is 18, so shouldCompose is true.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as r_2
        // 无需重组时跳过
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The cast throws when the element is not a String.
            val item = items[index] as String
            composerImpl.c0(-376400256)
            val modifier = o_2.a
            val boxModifier = N0_2.h(40f, B.c_2.z(5f, modifier))
            val borderWidth = 1f
            // The same selection test later decides the background colour, the text colour and the
            // badge.
            val borderColor = if (ShaiXuanKt.`shaiXuan$lambda$34`(selectXingZhi).contains(item)) z_2.d(
                4294953415L
            ) else z_2.d(4292598747L)
            val cornerRadius = 8f
            val borderedModifier = y_2.h(boxModifier, borderWidth, borderColor, I.e_2.b(cornerRadius))
            val rememberedSource = composerImpl.Q()
            val empty = e0.l_2.a
            // createInteractionSource runs only when Q() returns e0.l_2.a; any other stored value
            // is reused.
            val interactionSource = (if (rememberedSource === empty) StringBuilderHelpers.createInteractionSource(composerImpl)
            else rememberedSource) as j_2
            // The operator or does not short-circuit, unlike ||, so g is called for both
            // selectXingZhi and item every time.
            val keysChanged = composerImpl.g(selectXingZhi) or composerImpl.g(item)
            var onClick: Any? = composerImpl.Q()
            // A fresh handler goes to n0 if either key changed or the slot was empty; otherwise
            // the handler read from Q() stays in use.
            if (keysChanged || onClick === empty) {
                onClick = `ShaiXuanKt$shaiXuan$1$1$2$2$6$1$1$1$2$1`(item, selectXingZhi)
                composerImpl.n0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val itemModifier = y_2.f(
                y_2.m(borderedModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                if (ShaiXuanKt.`shaiXuan$lambda$34`(selectXingZhi).contains(item)) z_2.d(
                    4294965239L
                ) else t_2.e,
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
                if (ShaiXuanKt.`shaiXuan$lambda$34`(selectXingZhi).contains(item)) z_2.d(
                    4294916144L
                ) else t_2.b,
                fontSize, null, null, 0L, null, o1.k(3), 0L, 2, false, 1, 0, null, null, composerImpl, 24576, 24960,
                240618
            )
            // 选中时显示角标
            if (ShaiXuanKt.`shaiXuan$lambda$34`(selectXingZhi).contains(item)) {
                // Each branch calls c0 exactly once, with its own constant, so the calls before
                // the three q calls line up for both selection states.
                composerImpl.c0(-2137184991)
                // A fixed asset path is put into the builder's c field before a() makes the
                // request.
                val requestBuilder = U2.h_2(context)
                requestBuilder.c = "file:///android_asset/sc_detal/角标-选中.png"
                val request = requestBuilder.a()
                val alignment = s0.c_2.i
                // The badge is sized 16f and aligned with s0.c_2.i on the empty modifier, not on
                // itemModifier, and is described as 已选.
                K2.r_2.b(request, "已选", N0_2.l(16f, B.s_2.b.b(modifier, alignment)), null, null, composerImpl, 48, 4088)
            } else {
                composerImpl.c0(2111837980)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            // Returning here means W() runs only on the path where T returned false.
            return
        }
        composerImpl.W()
    }
}
