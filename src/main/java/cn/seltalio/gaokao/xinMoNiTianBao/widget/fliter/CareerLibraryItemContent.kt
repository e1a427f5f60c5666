/*
 * Emits the entry for the item at a given index: an indicator element, then a box holding the
 * item's text, with colors chosen by whether the index equals selectedFirstIndex. The untyped
 * invoke casts its four arguments and delegates to the typed overload. The typed overload derives
 * change flags and then either builds the content or calls W(). The click handler is a
 * CareerLibraryFirstSelectClick, rebuilt only when the index or onFirstSelected is reported
 * changed.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import B.H0_2
import B.N0_2
import b0.z2
import cn.seltalio.gaokao.AI.ComposeUtils
import cn.seltalio.gaokao.moNiTianBao.ComposeSupport
import e0.l_2
import o1.k

class CareerLibraryItemContent(private val items: List<Any?>, private val selectedFirstIndex: Int, private val onFirstSelected: F5.c_2) : F5.g_2 {
        public override fun invoke(itemsList: Any?, it: Any?, columnList: Any?, flags: Any?): Any? {
            invoke((itemsList as D.c_2), (it as Number).toInt(), (columnList as e0.m_2), (flags as Number).toInt())
            return r5.A_2.a
        }

        fun invoke(itemsList: D.c_2, it: Int, columnList: e0.m_2, flags: Int) {
            // Changed-flags for the item scope and the index
            var changed: Int
            // Bits 2 and 4 record g(itemsList), 4 for true and 2 for false, only when flags
            // carries neither bit; otherwise flags is kept as given.
            if ((flags and 6) == 0) {
                changed = flags or (if ((columnList as e0.r_2).g(itemsList)) 4 else 2)
            } else {
                changed = flags
            }
            // Bits 16 and 32 do the same for the index via e(it); e.g. flags 0 with both checks
            // false gives changed 2, then 18.
            if ((flags and 0x30) == 0) {
                changed = changed or (if ((columnList as e0.r_2).e(it)) 32 else 16)
            }
            // 0x93 is 147 (bits 1, 2, 16, 128), so shouldRun is false only when bits 2, 16 and 128
            // are set and bit 1 is clear; e.g. changed 146 gives false, changed 18 gives true.
            val shouldRun = (changed and 0x93) != 146
            val composer = columnList as e0.r_2
            if (composer.T(changed and 1, shouldRun)) {
                // Throws when it is outside items or the element there is not a String.
                val text = items.get(it) as String
                composer.c0(-252953162)
                // Only the entry whose index equals selectedFirstIndex is drawn as selected; a
                // value matching no index leaves every entry unselected.
                val selected = (it == selectedFirstIndex)
                val modifierCompanion = s0.o_2.a
                val modifier = N0_2.f(1.0f, N0_2.h(48f, modifierCompanion))
                val remembered = composer.Q()
                val empty = l_2.a
                val interactionSource = (if (remembered === empty) ComposeSupport.newInteractionSource(composer) else remembered) as z.j_2
                val selectorChanged = composer.g(onFirstSelected)
                // With (changed and 0x70) equal to 0, 0 xor 48 is 48 > 32, so e(it) decides; with
                // 16 the xor gives 32 and both tests fail; with 32 the second test passes. A
                // changed onFirstSelected forces true.
                val clickChanged = (((changed and 0x70) xor 0x30) > 32 && composer.e(it) || (changed and 0x30) == 32) or selectorChanged
                var onClick = composer.Q()
                // Otherwise the handler returned by Q() is kept, so the earlier
                // CareerLibraryFirstSelectClick with its captured index is reused.
                if (clickChanged || onClick === empty) {
                    onClick = CareerLibraryFirstSelectClick(onFirstSelected, it)
                    composer.n0(onClick)
                }
                val clickableModifier = v.y_2.m(modifier, interactionSource, null, false, null, onClick as F5.a_2, 28)
                val rowList = H0_2.a(B.i_2.a, s0.c_2.k, composer, 48)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val rowModifier = s0.a_2.c(composer, clickableModifier)
                val constructor = S0.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = S0.g_2.f
                e0.s_2.J(setMeasurePolicy, composer, rowList)
                val setLocalMap = S0.g_2.e
                e0.s_2.J(setLocalMap, composer, localMap)
                val setKeyHash = S0.g_2.g
                e0.s_2.y(composer, keyHash, setKeyHash)
                val setModifierFallback = S0.g_2.h
                e0.s_2.F(composer, setModifierFallback)
                val setModifier = S0.g_2.d
                e0.s_2.J(setModifier, composer, rowModifier)
                // Selection indicator bar
                val indicatorModifier = N0_2.p(3f, N0_2.h(16f, modifierCompanion))
                val indicatorColor = if (selected) z0.z_2.d(4294916144L) else z0.t_2.h
                val rectangleShape = z0.z_2.b
                B.n_2.a(v.y_2.f(indicatorModifier, indicatorColor, rectangleShape), composer, 0)
                val boxColor = if (selected) z0.t_2.e else z0.z_2.d(4294309365L)
                val boxBaseModifier = v.y_2.f(N0_2.c, boxColor, rectangleShape)
                val boxPolicy = B.n_2.d(s0.c_2.e, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocalMap = composer.m()
                val boxModifier = s0.a_2.c(composer, boxBaseModifier)
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                e0.s_2.J(setMeasurePolicy, composer, boxPolicy)
                e0.s_2.J(setLocalMap, composer, boxLocalMap)
                ComposeSupport.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, setModifierFallback)
                e0.s_2.J(setModifier, composer, boxModifier)
                val fontSize = a4.h_2.L(15)
                // Text color follows the same selection test as the indicator, using the same
                // z0.z_2.d value when selected.
                z2.b(text, null, if (selected) z0.z_2.d(4294916144L) else z0.t_2.b, fontSize, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261098)
                ComposeUtils.endGroups(composer, true, true, false)
                return
            }
            // Reached only when T(...) returned false; none of the content above is emitted.
            composer.W()
        }
}
