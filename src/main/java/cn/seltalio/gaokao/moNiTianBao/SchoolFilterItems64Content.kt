/*
 * Draws one grid cell for the province at index it in items: a bordered, rounded box with the name
 * and, only when the province is selected, a badge image. A single test, whether
 * getTempSelectProvince(tempSelectProvince) contains the province, picks the border, background
 * and text colors and decides whether the badge appears. Clicks go to a
 * SchoolFilterProvinceClick64 built from the same province and holder, so clicking and drawing
 * read the same state. The body runs only when composer.T returns true; otherwise composer.W is
 * called instead.
 */
package cn.seltalio.gaokao.moNiTianBao

import B.N0_2
import B.c_2
import B.n_2
import E.i_2
import F5.a_2
import F5.g_2
import b0.z2
import cn.seltalio.gaokao.App
import e0.b0_2
import e0.l_2
import e0.m_2
import e0.r_2
import e0.s_2
import o1.k
import r5.A_2
import s0.o_2
import v.y_2
import z.j_2
import z0.t_2
import z0.z_2

// One province cell of the grid: a bordered, clickable box with the province name
// and, when the province is selected, a corner badge image.
class SchoolFilterItems64Content(private val items: List<String>, private val tempSelectProvince: b0_2<List<String>>) : g_2 {
    /**
     * Casts the four generic arguments, runs the typed invoke and returns A_2.a; an argument of
     * the wrong type throws ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any { return A_2.a.also { invoke((p1 as i_2), (p2 as Number).toInt(), (p3 as m_2), (p4 as Number).toInt()) } }

    operator fun invoke(`$this$items`: i_2, it: Int, `$composer`: m_2, `$changed`: Int) {
        var dirty: Int
        // composer.g is consulted only when the bits in 6 of $changed are clear, adding 4 if it
        // returns true and 2 otherwise; the index is handled the same way under 0x30, adding 32 or
        // 16.
        if ((`$changed` and 6) == 0) {
            dirty = `$changed` or (if ((`$composer` as r_2).g(`$this$items`)) 4 else 2)
        } else {
            dirty = `$changed`
        }
        if ((`$changed` and 0x30) == 0) {
            dirty = dirty or (if ((`$composer` as r_2).e(it)) 32 else 16)
        }
        // Example: with $changed 0, g true and e false, dirty is 4 or 16 = 20, and 20 and 0x93 is
        // 16, not 146, so needsUpdate is true. It is false only when bits 128, 16 and 2 are set
        // and bit 1 is clear.
        val needsUpdate = (dirty and 0x93) != 146
        val changedFlag = dirty and 1
        val composer = `$composer` as r_2
        if (composer.T(changedFlag, needsUpdate)) {
            val province = items[it]
            composer.c0(-1434451662)
            val baseModifier = o_2.a
            val sizedModifier = N0_2.h(40f, c_2.z(5f, baseModifier))
            val borderWidth = 1f
            val borderColor = if (getTempSelectProvince(tempSelectProvince).contains(province))
                z_2.d(4294953415L) else z_2.d(4292598747L)
            val cornerRadius = 8f
            val borderedModifier = y_2.h(sizedModifier, borderWidth, borderColor, I.e_2.b(cornerRadius))
            val rememberedSource = composer.Q()
            val empty = l_2.a
            // The stored interaction source is reused; a new one is created only while the slot
            // still holds the l_2.a marker.
            val interactionSource = (if (rememberedSource === empty) InteractionSources.create(composer) else rememberedSource) as j_2
            val provinceChanged = composer.g(province)
            var onClick = composer.Q()
            // The handler is rebuilt and stored with n0 only when province has changed or nothing
            // is stored yet, so redraws of the same province keep one handler.
            if (provinceChanged || onClick === empty) {
                onClick = SchoolFilterProvinceClick64(province, tempSelectProvince)
                composer.n0(onClick)
            }
            val itemModifier = y_2.f(y_2.m(borderedModifier, interactionSource, null, false, null, onClick as a_2, 28),
                    if (getTempSelectProvince(tempSelectProvince).contains(province))
                        z_2.d(4294965239L) else t_2.e, I.e_2.b(cornerRadius))
            val measurePolicy = n_2.d(s0.c_2.e, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = s0.a_2.c(composer, itemModifier)
            val factory = S0.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            s_2.J(S0.g_2.f, composer, measurePolicy)
            s_2.J(S0.g_2.e, composer, localMap)
            s_2.y(composer, keyHash, S0.g_2.g)
            s_2.F(composer, S0.g_2.h)
            s_2.J(S0.g_2.d, composer, materialized)
            val fontSize = a4.h_2.L(14)
            z2.b(province, null,
                    if (getTempSelectProvince(tempSelectProvince).contains(province))
                        z_2.d(4294916144L) else t_2.b, fontSize, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, null,
                    composer, 24576, 0, 261098)
            // The badge branch and the empty branch open c0 groups with different keys, which
            // keeps the two apart when the selection flips.
            if (getTempSelectProvince(tempSelectProvince).contains(province)) {
                composer.c0(2037295064)
                val requestBuilder = U2.h_2(App.context)
                requestBuilder.c = "file:///android_asset/sc_detal/\u89d2\u6807-\u9009\u4e2d.png"
                val request = requestBuilder.a()
                val alignment = s0.c_2.i
                K2.r_2.b(request, "已选", N0_2.l(16f, B.s_2.b.b(baseModifier, alignment)), null, null, composer, 48, 4088)
            } else {
                composer.c0(2007265705)
            }
            composer.q(false)
            composer.q(true)
            composer.q(false)
            return
        }
        composer.W()
    }
}
