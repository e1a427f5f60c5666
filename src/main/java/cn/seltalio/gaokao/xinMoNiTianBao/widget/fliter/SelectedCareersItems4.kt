/*
 * Renders one selected career, items[index], as text plus a delete icon loaded from an app asset.
 * Tapping the icon calls onRemoveCareer with that name through a stored
 * SelectedCareerRemoveAction. The flag check and the composer calls before the content follow the
 * same pattern as the career-row lists. The Context is used only to build the icon's image
 * request. Q is read twice in sequence: the first result gives the interaction source and the
 * second gives the click handler.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import android.content.Context
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers

/**
 * 已选职业列表项（LazyListScope 项）
 *
 * 每个 item 显示职业名称和右侧的删除图标
 */
class SelectedCareersItems4(
    private val items: List<String>,
    private val context: Context,
    private val onRemoveCareer: (String) -> Unit
) : (D.c_2, Int, e0.m_2, Int) -> Unit {
    override fun invoke(
        scope: D.c_2,
        index: Int,
        composer: e0.m_2,
        changed: Int
    ) {
        // 根据参数变化计算重组标志
        var flags: Int
        if ((changed and 6) == 0) {
            flags = changed or (if ((composer as e0.r_2).g(scope)) 4 else 2)
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((composer as e0.r_2).e(index)) 32 else 16)
        }
        // This is the same test as in the row lists. For example, changed = 0 with g and e both
        // false gives flags = 18, which renders, while 146 would not.
        val shouldRender = (flags and 0x93) != 146
        val forceFlag = flags and 1
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(forceFlag, shouldRender)) {
            // The index must be within items, or the call throws.
            val career = items[index]
            composerImpl.c0(-576347463)
            val modifier = s0.o_2.a
            // The calls nest, so B.c_2.D is evaluated on modifier first, then N0_2.h(40f), then
            // N0_2.f(1.0f), and v.y_2.h wraps them last.
            val boxModifier = v.y_2.h(
                B.N0_2.f(1.0f, B.N0_2.h(40f, B.c_2.D(modifier, 0.0f, 0.0f, 0.0f, 10f, 7))), 0.5f,
                z0.z_2.d(4292598747L), I.e_2.b(8f)
            )
            val measurePolicy = B.n_2.d(s0.c_2.a, false)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, boxModifier)
            val factory = S0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKey, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            // This item iterates no list, so the materialized modifier goes straight to e0.s_2.J
            // instead of through ComposeUtils.setModifierAndIterate.
            e0.s_2.J(S0.g_2.d, composerImpl, materialized)
            val fontSize = a4.h_2.L(13)
            val centerStart = s0.c_2.d
            val boxScope = B.s_2.b
            val textModifier = boxScope.b(modifier, centerStart)
            // startPadding is the first value given to B.c_2.D for the text and to B.N0_2.l for
            // the icon. Changing it affects both.
            val startPadding = 16f
            b0.z2.b(
                career, B.c_2.D(textModifier, startPadding, 0.0f, 0.0f, 0.0f, 14), 0L, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 24576, 0, 262124
            )
            // The image request is rebuilt from context and a fixed asset path each time the body
            // runs. Only field c is set before a() builds it.
            val requestBuilder = U2.h_2(context)
            requestBuilder.c = "file:///android_asset/sc_detal/\u89d2\u6807-\u5220\u9664.png"
            val imageRequest = requestBuilder.a()
            val iconModifier = B.N0_2.l(startPadding, boxScope.b(modifier, s0.c_2.i))
            val rememberedSource = composerImpl.Q()
            val empty = e0.l_2.a
            // Q's result is used unless it is the e0.l_2.a marker, in which case
            // rememberInteractionSource supplies one. Either value is then cast to z.j_2.
            val interactionSource =
                (if (rememberedSource === empty) StringBuilderHelpers.rememberInteractionSource(composerImpl) else rememberedSource) as z.j_2
            // Both g calls always run, because or does not short-circuit.
            val actionChanged = composerImpl.g(onRemoveCareer) or composerImpl.g(career)
            var handleClick = composerImpl.Q()
            // A new SelectedCareerRemoveAction is created only when onRemoveCareer or career
            // changed, or when Q returned the marker.
            if (actionChanged || handleClick === empty) {
                handleClick = SelectedCareerRemoveAction(onRemoveCareer, career)
                composerImpl.n0(handleClick)
            }
            @Suppress("UNCHECKED_CAST")
            val handleClickAction = handleClick as () -> Unit
            K2.r_2.b(
                imageRequest, "\u5220\u9664", v.y_2.m(iconModifier, interactionSource, null, false, null, handleClickAction, 28),
                null, null, composerImpl, 48, 4088
            )
            // Here q(true) comes before q(false), the reverse of the row lists, and no
            // ComposeUtils spacer follows.
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        // This is reached only when T returned false, and the item's content is not emitted.
        composerImpl.W()
    }
}
