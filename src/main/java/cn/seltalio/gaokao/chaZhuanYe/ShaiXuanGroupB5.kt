/*
 * Draws one selectable item, picked by index from items, whose look depends on whether
 * selectedProvinces(selectProvinceDelegate) contains its name. The border, background and text
 * colour each switch between two values on that check, and selected items also show an asset image
 * labelled 已选. A click runs a ShaiXuanLambdaPickGroupB built from the name and the delegate. The
 * bits in changed are first merged into dirty, and the body runs only when T returns true;
 * otherwise W is called.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.content.Context
import cn.seltalio.gaokao.moNiTianBao.ComposeHelpers

class ShaiXuanGroupB5(
    private val items: List<String>,
    private val selectProvinceDelegate: e0.b0_2<Set<String>>,
    private val context: Context,
) : F5.g_2<E.i_2, Int, e0.m_2, Int, r5.A_2> {
    override fun invoke(
        itemScope: E.i_2,
        index: Int,
        composer: e0.m_2,
        changed: Int,
    ): r5.A_2 {
        // When bits 2 and 4 of changed (mask 6) are both clear, the item scope is checked through
        // g and dirty gains 4 if that returns true, else 2; otherwise changed is kept as it is.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as e0.r_2).g(itemScope)) 4 else 2)
        } else {
            changed
        }
        // The index gets the same treatment in bits 16 and 32 (mask 0x30): dirty gains 32 if
        // e(index) returns true, else 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, so this is false only when 2, 16 and 128 are set and
        // bit 1 is clear. Example: changed 128 with both checks false gives dirty 146, so
        // shouldCompose is false; changed 0 gives 18, so it is true.
        val shouldCompose = (dirty and 0x93) != 146
        val composerImpl = composer as e0.r_2
        // Skips the item when nothing it reads has changed
        if (composerImpl.T(dirty and 1, shouldCompose)) {
            val name = items[index]
            composerImpl.c0(-1760954259)
            val modifierCompanion = s0.o_2.a
            val sizedModifier = B.N0_2.h(40f, B.c_2.z(5f, modifierCompanion))
            val borderWidth = 1f
            val borderColor = if (selectedProvinces(selectProvinceDelegate).contains(name)) z0.z_2.d(4294953415L)
            else z0.z_2.d(4292598747L)
            val cornerRadius = 8f
            val boxModifier = v.y_2.h(sizedModifier, borderWidth, borderColor, I.e_2.b(cornerRadius))
            val rememberedSource = composerImpl.Q()
            val empty: e0.e_2 = e0.l_2.a
            // The value read back is reused unless it is the empty sentinel, in which case
            // ComposeHelpers.createAndFill builds one.
            val interactionSource =
                (if (rememberedSource === empty) ComposeHelpers.createAndFill(composerImpl) else rememberedSource) as z.j_2
            val stateChanged = composerImpl.g(selectProvinceDelegate) or composerImpl.g(name)
            var onClick = composerImpl.Q()
            // A new handler for this name is built and passed to n0 when either g check returns
            // true or the read gave the empty sentinel; otherwise the earlier handler is reused.
            if (stateChanged || onClick === empty) {
                onClick = ShaiXuanLambdaPickGroupB(name, selectProvinceDelegate)
                composerImpl.n0(onClick)
            }
            val boxModifier2 = v.y_2.f(
                v.y_2.m(boxModifier, interactionSource, null, false, null, onClick as F5.a_2, 28),
                if (selectedProvinces(selectProvinceDelegate).contains(name)) z0.z_2.d(4294965239L)
                else z0.t_2.e,
                I.e_2.b(cornerRadius)
            )
            val measurePolicy: Q0.Q_2 = B.n_2.d(s0.c_2.e, false)
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap: e0.q0_2 = composerImpl.m()
            val boxModifier3 = s0.a_2.c(composerImpl, boxModifier2)
            val nodeFactory: S0.f_2 = S0.g_2.b
            // Emits the Box layout node
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compoundKeyHash, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            e0.s_2.J(S0.g_2.d, composerImpl, boxModifier3)
            val fontSize = a4.h_2.L(14)
            b0.z2.b(
                name, null,
                // 选中文字颜色
                if (selectedProvinces(selectProvinceDelegate).contains(name)) z0.z_2.d(4294916144L)
                else z0.t_2.b, fontSize, null, null, 0L, null, o1.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0,
                261098
            )
            // Only selected items build an image request for a file under the app's assets folder
            // and show it with the label 已选.
            if (selectedProvinces(selectProvinceDelegate).contains(name)) {
                composerImpl.c0(-1431541621)
                val builder = U2.h_2(context)
                builder.c = "file:///android_asset" + "/" + "sc_detal/\u89d2\u6807-\u9009\u4e2d.png"
                val request: U2.i_2 = builder.a()
                val badgeAlignment: s0.j_2 = s0.c_2.i
                K2.r_2.b(
                    request, "已选", B.N0_2.l(16f, B.s_2.b.b(modifierCompanion, badgeAlignment)), null, null,
                    composerImpl, 48, 4088
                )
            } else {
                composerImpl.c0(-1455112378)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            return r5.A_2.a
        }
        composerImpl.W()
        return r5.A_2.a
    }
}
