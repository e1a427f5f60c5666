/*
 * Emits the entry for the JobItemData at a given index: a clickable container holding a weighted
 * column with the name and an optional short name, then a checkbox image chosen by whether
 * selectedCareers contains item.name, then an R1_2.e call. The untyped invoke casts its arguments
 * and calls the typed overload. The typed overload derives change flags and either emits the
 * content or calls W(). A click runs a CareerSearchResultItemClick, which hands item.name to
 * onCareerToggle; selectedCareers itself is only read here.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import B.H0_2
import B.N0_2
import B.r0_2
import B.w_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.R1_2
import b0.z2
import cn.seltalio.gaokao.moNiTianBao.ComposeSupport
import cn.seltalio.gaokao.network.models.JobItemData
import e0.l_2

class CareerSearchResultItemContent(private val items: List<Any?>, private val onCareerToggle: F5.c_2, private val selectedCareers: List<Any?>) : F5.g_2 {
        public override fun invoke(it: Any?, index: Any?, composer: Any?, flags: Any?): Any? {
            invoke((it as D.c_2), (index as Number).toInt(), (composer as e0.m_2), (flags as Number).toInt())
            return r5.A_2.a
        }
        fun invoke(it: D.c_2, index: Int, composer: e0.m_2, flags: Int) {
            // Changed-flags for the item scope and the index
            var changed: Int
            // Bits 2 and 4 record g(it) only when flags carries neither bit; bits 16 and 32 below
            // record e(index) in the same way.
            if ((flags and 6) == 0) {
                changed = flags or (if ((composer as e0.r_2).g(it)) 4 else 2)
            } else {
                changed = flags
            }
            if ((flags and 0x30) == 0) {
                changed = changed or (if ((composer as e0.r_2).e(index)) 32 else 16)
            }
            // 0x93 is 147; shouldRun is false only for changed values with bits 2, 16 and 128 set
            // and bit 1 clear, e.g. 146.
            val shouldRun = (changed and 0x93) != 146
            val composerImpl = composer as e0.r_2
            if (composerImpl.T(changed and 1, shouldRun)) {
                // Throws if index is out of range or the element there is not JobItemData.
                val item = items.get(index) as JobItemData
                composerImpl.c0(874200271)
                val modifierCompanion = s0.o_2.a
                val modifier = N0_2.f(1.0f, modifierCompanion)
                val remembered = composerImpl.Q()
                val empty = l_2.a
                val interactionSource = (if (remembered === empty) ComposeSupport.newInteractionSource(composerImpl) else remembered) as z.j_2
                // This depends on g(item) rather than on the index, so a different item object at
                // the same index yields a new click handler.
                val clickChanged = composerImpl.g(onCareerToggle) or composerImpl.g(item)
                var onClick = composerImpl.Q()
                if (clickChanged || onClick === empty) {
                    onClick = CareerSearchResultItemClick(onCareerToggle, item)
                    composerImpl.n0(onClick)
                }
                val clickableModifier = B.c_2.B(v.y_2.m(modifier, interactionSource, null, false, null, onClick as F5.a_2, 28), 0.0f, 10f, 1)
                val rowList = H0_2.a(B.i_2.a, s0.c_2.k, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val rowModifier = s0.a_2.c(composerImpl, clickableModifier)
                val constructor = S0.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = S0.g_2.f
                e0.s_2.J(setMeasurePolicy, composerImpl, rowList)
                val setLocalMap = S0.g_2.e
                e0.s_2.J(setLocalMap, composerImpl, localMap)
                val setKeyHash = S0.g_2.g
                e0.s_2.y(composerImpl, keyHash, setKeyHash)
                val setModifierFallback = S0.g_2.h
                e0.s_2.F(composerImpl, setModifierFallback)
                val setModifier = S0.g_2.d
                e0.s_2.J(setModifier, composerImpl, rowModifier)
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                // Text column takes the remaining row width
                val weight = r0_2(1.0f, true)
                val columnPolicy = w_2.a(B.i_2.c, s0.c_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocalMap = composerImpl.m()
                val columnModifier = s0.a_2.c(composerImpl, weight)
                // The nested column repeats the outer container's constructor and setter sequence,
                // with the key-hash and fallback setters applied through
                // ComposeSupport.applyKeyHash.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                e0.s_2.J(setMeasurePolicy, composerImpl, columnPolicy)
                e0.s_2.J(setLocalMap, composerImpl, columnLocalMap)
                ComposeSupport.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, setModifierFallback)
                e0.s_2.J(setModifier, composerImpl, columnModifier)
                val shortName = item.shortName
                val name = item.name
                // A null or empty shortName becomes null, so the second text appears only when
                // shortName has at least one character; e.g. "" shows the name alone.
                val shortName2 = if (shortName == null || shortName.length <= 0) null else shortName
                z2.b(name, null, z0.t_2.b, a4.h_2.L(15), h1.s_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058)
                // Each branch passes its own key to c0, and q(false) follows either branch.
                if (shortName2 != null) {
                    composerImpl.c0(-841798171)
                    val text = shortName2
                    z2.b(text, B.c_2.D(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13), z0.z_2.d(4288256409L), a4.h_2.L(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 25008, 0, 262120)
                } else {
                    composerImpl.c0(-859645646)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // Selection is matched by item.name, so two items sharing a name show the same
                // checkbox state and toggle the same entry.
                val selected = selectedCareers.contains(item.name)
                val checkboxIconUrl = if (selected) {
                    "file:///android_asset/match/图标-复选框-选中.png"
                } else {
                    "file:///android_asset/match/图标-复选框-未选中.png"
                }
                // The Context read through k(...) goes to U2.h_2, whose field c is set to the
                // chosen asset path before a() is passed to K2.r_2.b with "已选" or "未选" according
                // to selection.
                val channel = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val imageRequestBuilder = U2.h_2(channel)
                imageRequestBuilder.c = checkboxIconUrl
                K2.r_2.b(imageRequestBuilder.a(), if (selected) "已选" else "未选", N0_2.l(16f, modifierCompanion), null, null, composerImpl, 384, 4088)
                composerImpl.q(true)
                R1_2.e(null, 0.5f, z0.z_2.d(4293256677L), composerImpl, 432, 1)
                composerImpl.q(false)
                return
            }
            // Reached only when T(...) returned false; nothing above runs.
            composerImpl.W()
        }
    }
