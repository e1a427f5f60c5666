/*
 * Draws one entry of a string list for a composer call, styled by whether that entry is in the
 * shared selection set. invoke reads the entry at index and builds a bordered, clickable box whose
 * border, fill and text color switch on set membership. It adds a corner image only for selected
 * entries. A click runs ProvinceToggleAction on the same holder, so the next invocation sees the
 * changed set.
 */
package cn.seltalio.gaokao.moNiTianBao

import B.N0_2
import B.n_2
import E.i_2
import S0.g_2
import b0.z2
import cn.seltalio.gaokao.App
import e0.b0_2
import e0.l_2
import e0.m_2
import e0.r_2
import e0.s_2
import o1.k
import v.y_2
import z.j_2
import z0.t_2
import z0.z_2

class ProvinceItemContent(
    private val items: List<Any?>,
    private val tempSelectProvince: b0_2<Set<String>>
) : (i_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        // dirty starts as the caller's flags; 2 or 4 records the check of scope and 16 or 32 the
        // check of index, each check done only when the caller left those bits clear.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(index)) 32 else 16)
        }
        // Example: changed 0, g(scope) true and e(index) false give dirty 4 or 16 = 20; 20 and
        // 0x93 is 16, not 146, so the second argument is true; when T returns false, W runs
        // instead of building content.
        if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
            // Requires index within items and a String element there, otherwise the get or the
            // cast throws.
            val item = items[index] as String
            composerImpl.c0(250654135)
            val modifier = s0.o_2.a
            val sized = N0_2.h(40f, B.c_2.z(5f, modifier))
            val borderWidth = 1f
            // Membership is checked again at each use, so border, fill, text color and badge all
            // follow the same set value.
            val borderColor = if (tempSelectProvince.value.contains(item))
                z_2.d(4294953415L) else z_2.d(4292598747L)
            val cornerRadius = 8f
            // Radius 8 is also used for the fill below, so border and background share one rounded
            // shape.
            val bordered = y_2.h(sized, borderWidth, borderColor, I.e_2.b(cornerRadius))

            // Remembered interaction source, created on first composition
            val rememberedSource = composerImpl.Q()
            val empty = l_2.a
            val interactionSource = (if (rememberedSource === empty)
                InteractionSourceSupport.create(composerImpl) else rememberedSource) as j_2

            // Click handler is recreated only when the province changes
            val itemChanged = composerImpl.g(item)
            var onClick = composerImpl.Q()
            // A new action is stored through n0 when g reports the item changed or nothing was
            // remembered yet; otherwise the stored action is reused.
            if (itemChanged || onClick === empty) {
                onClick = ProvinceToggleAction(item, tempSelectProvince)
                composerImpl.n0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val boxModifier = y_2.f(
                y_2.m(bordered, interactionSource, null, false, null, onClick as () -> Unit, 28),
                if (tempSelectProvince.value.contains(item)) z_2.d(4294965239L) else t_2.e,
                I.e_2.b(cornerRadius)
            )

            // Emit the box node and apply its measure policy, locals and modifier
            val measurePolicy = n_2.d(s0.c_2.e, false)
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, boxModifier)
            val factory = g_2.b
            composerImpl.g0()
            // S decides between l with the factory and q0; the s_2 calls after it then apply
            // policy, locals, key hash and modifier in that order.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            s_2.J(g_2.f, composerImpl, measurePolicy)
            s_2.J(g_2.e, composerImpl, localMap)
            s_2.y(composerImpl, compoundKeyHash, g_2.g)
            s_2.F(composerImpl, g_2.h)
            s_2.J(g_2.d, composerImpl, materialized)

            val fontSize = a4.h_2.L(14)
            z2.b(
                item, null,
                if (tempSelectProvince.value.contains(item)) z_2.d(4294916144L) else t_2.b,
                fontSize, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, null,
                composerImpl, 24576, 0, 261098
            )
            // Corner badge on a selected province
            if (tempSelectProvince.value.contains(item)) {
                // Each branch passes its own key to c0, keeping badge and no-badge content apart.
                composerImpl.c0(223853729)
                val builder = U2.h_2(App.context)
                builder.c = "file:///android_asset/sc_detal/\u89d2\u6807-\u9009\u4e2d.png"
                val request = builder.a()
                val badgeAlignment = s0.c_2.i
                K2.r_2.b(
                    request, "\u5df2\u9009", N0_2.l(16f, B.s_2.b.b(modifier, badgeAlignment)),
                    null, null, composerImpl, 48, 4088
                )
            } else {
                composerImpl.c0(203716594)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
        } else {
            composerImpl.W()
        }
    }
}
