/*
 * Draws one entry of a list of chosen strings: it reads the string at the given index, puts it in
 * a clickable box sized with the 80f and 40f values, and shows the text with a fixed badge image
 * in one corner. Taps go to a SelectedItemClick, which receives the item, the shared selectDialog
 * reference and all five selection delegates. The node-building calls run in a fixed order: g0,
 * then either l or q0, then the J/y/F setters, then the text and the image. When the flag check
 * fails, nothing is drawn and only W is called.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import B.N0_2
import b0.z2
import cn.seltalio.gaokao.moNiTianBao.InteractionSourceFactory
import e0.b0_2
import e0.q0_2
import kotlin.jvm.internal.Ref
import s0.o_2
import z0.z_2

class SchoolMsgDialogItem(
    private val items: List<String>, private val selectDialog: Ref.ObjectRef<*>,
    private val selectProvinceDelegate: b0_2<Set<String>>,
    private val selectCengciDelegate: b0_2<Set<String>>,
    private val selectLeiXingDelegate: b0_2<Set<String>>,
    private val selectXingZhiDelegate: b0_2<Set<String>>,
    private val selectTeSeDelegate: b0_2<Set<String>>, private val context: Context ) :
    Function4<E.i_2, Int, e0.m_2, Int, Unit> {

    override fun invoke(itemScope: E.i_2, index: Int, composer: e0.m_2, changed: Int) {
        // When the mask-6 bits of changed are 0, they are filled from g(itemScope): 4 if it
        // returns true, otherwise 2. Bits that are already nonzero are kept as they are.
        var changed1 = if ((changed and 6) == 0) {
            changed or (if ((composer as e0.r_2).g(itemScope)) 4 else 2)
        } else {
            changed
        }
        // The same rule applies to index under mask 0x30, filled from e(index) as 0x20 on true and
        // 0x10 on false. The test reads the original changed, not changed1.
        if ((changed and 0x30) == 0) {
            changed1 = changed1 or (if ((composer as e0.r_2).e(index)) 0x20 else 0x10)
        }
        val composerImpl = composer as e0.r_2
        // The second argument is false only when the 0x93 bits equal 0x92 exactly. For example,
        // changed = 0 with g and e both false gives 0x12, so true is passed, while changed = 0x92
        // stays 0x92 and passes false.
        if (composerImpl.T(changed1 and 1, (changed1 and 0x93) != 0x92)) {
            val item = items[index]
            composerImpl.c0(661552609)
            val modifier = o_2.a
            val borderModifier = v.y_2.h(
                N0_2.h(
                    40f, N0_2.p(80f, modifier)),
                1f,
                z_2.d(4292598747L),
                I.e_2.b(8f)
            )
            // Q returns either the stored value or the sentinel e0.l_2.a. A new source is made
            // through InteractionSourceFactory only on the sentinel; otherwise the stored one is
            // reused.
            val rememberedSource = composerImpl.Q()
            // SelectedItemClick is built fresh on every drawing pass with no key check, unlike the
            // cached click in SchoolMsgProvinceItem.
            val clickableModifier = v.y_2.m(
                borderModifier,
                (if (rememberedSource == e0.l_2.a) InteractionSourceFactory.newInteractionSource(composerImpl) else rememberedSource) as z.j_2,
                null,
                false,
                null,
                SelectedItemClick(
                    selectDialog, selectProvinceDelegate, item, selectCengciDelegate,
                    selectLeiXingDelegate, selectXingZhiDelegate, selectTeSeDelegate
                ),
                28
            )
            // 创建 Box 布局节点
            val measurePolicy: Q0.Q_2 = B.n_2.d(s0.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: q0_2 = composerImpl.m()
            val materializeModifier: s0.r_2 = s0.a_2.c(composerImpl, clickableModifier)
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
            // The item string is the only per-entry input to the text, and every other argument is
            // fixed, so entries differ only in their wording.
            z2.b(
                item, null, z0.t_2.b,
                a4.h_2.L(14),
                null, null, 0L, null,
                o1.k(3), 0L, 0,
                false, 0, 0, null, null, composerImpl, 0x6180,
                0, 0x3fbea)
            // The badge is requested for every entry, with no selection check, from a fixed asset
            // path set on the builder before a() builds the request.
            val req = U2.h_2(context)
            req.c = "file:///android_asset/sc_detal/角标-删除.png"
            val request = req.a()
            val badgeAlignment = s0.c_2.i
            K2.r_2.b(
                request, "已选",
                N0_2.l(16f,
                    B.s_2.b.b(
                        modifier,
                        badgeAlignment)), null, null, composerImpl, 48, 4088
            )
            // On the drawing path the call ends with q(true) then q(false), the reverse of the c0
            // and g0 order above; the skipped path calls only W.
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }


}
