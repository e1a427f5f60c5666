/*
 * Draws one province choice: it takes the string at the given index and shows it in a box whose
 * two colors, text color and corner badge all depend on whether the set read through
 * selectProvinceValue contains that string. Taps go to a ProvinceItemClick built from the item and
 * the delegate, which is kept across passes and rebuilt only when either of them changes. For
 * example, with the set {"A"}, item "A" gets the selected colors and the badge, while item "B"
 * gets the plain colors and no image.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import B.N0_2
import b0.z2
import cn.seltalio.gaokao.moNiTianBao.InteractionSourceFactory
import e0.b0_2
import e0.q0_2
import s0.o_2
import z0.z_2

class SchoolMsgProvinceItem(private val items: List<String>, private val selectProvinceDelegate: b0_2<Set<String>>, private val context: Context) :
    Function4<E.i_2, Int, e0.m_2, Int, Unit> {
    override fun invoke(
        itemScope: E.i_2,
        index: Int,
        composer: e0.m_2,
        changed: Int
    ) {
        // This merges the flags the same way as SchoolMsgDialogItem: empty mask-6 bits become 4 or
        // 2 depending on g(itemScope).
        var changed1 = if ((changed and 6) == 0) {
            changed or (if ((composer as e0.r_2).g(itemScope)) 4 else 2)
        } else {
            changed
        }
        // Empty mask-0x30 bits become 0x20 or 0x10 depending on e(index); the test reads the
        // original changed.
        if ((changed and 0x30) == 0) {
            changed1 = changed1 or (if ((composer as e0.r_2).e(index)) 0x20 else 0x10)
        }
        val composerImpl = composer as e0.r_2
        // The body is skipped only when the 0x93 bits equal 0x92. For example, changed 0 with
        // e(index) true gives 0x22 or 0x24, which is not 0x92, so the item is drawn.
        if (composerImpl.T(changed1 and 1, (changed1 and 0x93) != 0x92)) {
            val item = items[index]
            composerImpl.c0(-1474263110)
            val modifier = o_2.a
            val sizeModifier = N0_2.h(40f, B.c_2.z(5f, modifier))
            val borderWidth = 1f
            // The same selection test appears four times: here, for the second color below, for
            // the text color and for the badge branch. A change to how selection is shown must
            // keep all four in agreement.
            val borderColor = if (selectProvinceValue(selectProvinceDelegate).contains(item)) z_2.d(4294953415L) else z_2.d(4292598747L)
            val cornerRadius = 8f
            val borderModifier = v.y_2.h(sizeModifier, borderWidth, borderColor, I.e_2.b(cornerRadius))
            // The stored value is reused; a new source is created through InteractionSourceFactory
            // only when Q returns the sentinel empty.
            val rememberedSource = composerImpl.Q()
            val empty = e0.l_2.a
            val interactionSource = (if (rememberedSource == empty) InteractionSourceFactory.newInteractionSource(composerImpl) else rememberedSource) as z.j_2
            // 点击回调按 selectProvince 和当前项缓存
            val keysChanged = composerImpl.g(selectProvinceDelegate) or composerImpl.g(item)
            var onClick = composerImpl.Q()
            // Booleans joined with or evaluate both sides, so g runs on both the delegate and the
            // item on every pass. The handler is rebuilt when either reports a change or nothing
            // is stored yet, and n0 saves the new one for the next pass.
            if (keysChanged || onClick == empty) {
                onClick = ProvinceItemClick(item, selectProvinceDelegate)
                composerImpl.n0(onClick)
            }
            // The clickable result gets a second color, a fixed one when the item is selected and
            // z0.t_2.e otherwise, using the same 8f corner value.
            val boxModifier = v.y_2.f(
                v.y_2.m(borderModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                if (selectProvinceValue(selectProvinceDelegate).contains(item)) z_2.d(4294965239L) else z0.t_2.e,
                I.e_2.b(cornerRadius)
            )
            // 创建 Box 布局节点
            val measurePolicy: Q0.Q_2 = B.n_2.d(s0.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: q0_2 = composerImpl.m()
            val materializeModifier: s0.r_2 = s0.a_2.c(composerImpl, boxModifier)
            val produceNode: S0.f_2 = S0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(produceNode)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKeyHash, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            e0.s_2.J(S0.g_2.d, composerImpl, materializeModifier)
            val fontSize = a4.h_2.L(14)
            // The text color follows the same selection test, switching between a fixed color and
            // z0.t_2.b.
            z2.b(
                item,
                null,
                if (selectProvinceValue(selectProvinceDelegate).contains(item)) z_2.d(4294916144L) else z0.t_2.b,
                fontSize,
                null,
                null,
                0L,
                null, o1.k(3),
                0L, 0, false,
                0, 0, null, null,
                composerImpl, 0x6000, 0, 0x3fbea
            )
            // Each branch makes exactly one c0 call, with a different constant, so the calls that
            // follow run the same way whether or not the badge is shown.
            if (selectProvinceValue(selectProvinceDelegate).contains(item)) {
                composerImpl.c0(1114395235)
                val req = U2.h_2(context)
                req.c = "file:///android_asset/sc_detal/角标-选中.png"
                val request = req.a()
                val badgeAlignment = s0.c_2.i
                K2.r_2.b(
                    request, "已选",
                    N0_2.l(16f,
                        B.s_2.b.b(
                            modifier,
                            badgeAlignment)), null, null, composerImpl, 48, 4088
                )
            } else {
                composerImpl.c0(1088139878)
            }
            // The q(false), q(true), q(false) sequence mirrors, in reverse, the outer c0, the g0
            // and the branch c0 calls above.
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }
}
