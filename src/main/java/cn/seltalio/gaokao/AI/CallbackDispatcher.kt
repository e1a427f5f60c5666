/*
 * Packs six untyped argument slots and an integer selector into a no-argument function value. When
 * invoked, it casts the slots to the types its chosen target expects and forwards them, so one
 * class serves many callbacks. The secondary constructors move their named parameters into the
 * slot positions a given branch reads. A caller must therefore pair a constructor with a selector
 * whose casts match. A slot of the wrong type fails with ClassCastException only on invoke, not at
 * construction. Selectors 0 to 8 each forward to one function, and any other value updates the
 * state object held in the first slot.
 */
package cn.seltalio.gaokao.AI

import android.content.Context
import T0.Q0_2
import cn.seltalio.gaokao.HomePage.HomePageNewKt
import cn.seltalio.gaokao.HomePage.WeiCiChaXunKt
import cn.seltalio.gaokao.School_detals.Sc_search_pageKt
import cn.seltalio.gaokao.School_detals.SwitchInvoker
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt
import cn.seltalio.gaokao.woDe.InfoViewModel
import cn.seltalio.gaokao.woDe.LoginKt
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewMode
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewVolunteerSheetKt
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import e0.b0_2
import e0.d1_2

/**
 * 无参回调，按 [selector] 分派到不同调用点的具体函数。
 *
 * [first]–[sixth] 为参数槽位，实际使用哪几个由 [invoke] 决定。
 */
class CallbackDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val selector: Int,
) : () -> Any? {

    /**
     * Always selects 4. Scope goes to first, state to second, mutableState to third, context to
     * fourth, infoViewModel to fifth and navController to sixth, which is the order branch 4
     * casts.
     */
    constructor(
        scope: Q5.t_2?,
        context: Context?,
        state: d1_2<*>?,
        mutableState: b0_2<*>?,
        infoViewModel: InfoViewModel?,
        navController: b2.r_2?,
    ) : this(scope, state, mutableState, context, infoViewModel, navController, 4)

    /**
     * Puts state in second, the two b0_2 values in third and fourth, filter in fifth and query in
     * sixth. Branches 6 and 7 read exactly this layout, and selector passes through unchanged.
     */
    constructor(
        viewModel: TianBaoMainNewViewModel?,
        filter: Any?,
        query: String?,
        state: d1_2<*>?,
        firstState: b0_2<*>?,
        secondState: b0_2<*>?,
        selector: Int,
    ) : this(viewModel, state, firstState, secondState, filter, query, selector)

    /**
     * Places mutableState in third and navController in fifth, which matches branch 5 casting
     * third to b0_2 and fifth to b2.r_2.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        navController: b2.r_2?,
        sixth: Any?,
        mutableState: b0_2<*>?,
        selector: Int,
    ) : this(first, second, mutableState, fourth, navController, sixth, selector)

    /**
     * Returns whatever the target returns. Slots are not always passed in slot order: branch 1
     * passes sixth before third, and branch 4 passes fourth before second.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> AIPageKt.onCreateReportClick(
            first as AIViewModel,
            second as d1_2<*>,
            third as b0_2<*>,
            fourth as b0_2<*>,
            fifth as b0_2<*>,
            sixth as b0_2<*>,
        )
        1 -> HomePageNewKt.createAiReport(
            first as AIViewModel,
            second as d1_2<*>,
            fourth as PreferenceRepository,
            fifth as b2.F_2,
            sixth as Context,
            third as b0_2<*>,
        )
        2 -> WeiCiChaXunKt.onSearchSubmit(
            first as Context,
            second as Int?,
            third as b0_2<*>,
            fourth as b0_2<*>,
            fifth as b0_2<*>,
            sixth as b0_2<*>,
        )
        3 -> Sc_search_pageKt.onSearchConfirm(
            first as Q0_2,
            second as x0.k,
            third as b0_2<*>,
            fourth as b0_2<*>,
            fifth as b0_2<*>,
            sixth as x0.w_2,
        )
        4 -> DiYiCiDengLuKt.onConfirmClick(
            first as Q5.t_2,
            fourth as Context,
            second as d1_2<*>,
            third as b0_2<*>,
            fifth as InfoViewModel,
            sixth as b2.r_2,
        )
        5 -> LoginKt.onLoginClick(
            first as kotlin.jvm.internal.x_2,
            second as Context,
            fourth as kotlin.jvm.internal.x_2,
            fifth as b2.r_2,
            sixth as SwitchInvoker,
            third as b0_2<*>,
        )
        6 -> TianBaoMainNewKt.onFilterTagClick(
            first as TianBaoMainNewViewModel,
            fifth as TianBaoMainNewViewModel.FilterTag,
            sixth as String,
            second as d1_2<*>,
            third as b0_2<*>,
            fourth as b0_2<*>,
        )
        7 -> TianBaoMainNewKt.onSpecialFilterConfirm(
            first as TianBaoMainNewViewModel,
            fifth as SpecialFilterViewModel,
            sixth as String,
            second as d1_2<*>,
            third as b0_2<*>,
            fourth as b0_2<*>,
        )
        8 -> PreviewVolunteerSheetKt.onPreviewConfirm(
            first as PreviewMode,
            second as List<*>,
            third as List<*>,
            fourth as Context,
            fifth as F5.c_2<*, *>,
            sixth as String,
        )
        else -> {
            // Runs for every selector outside 0 to 8. It updates fields of the state in first and
            // then yields Unit.
            val state = first as p0.a_2
            val fetcher = second as p0.j_2
            val request = third as p0.f_2?
            val imageKey = fourth as String
            val keys = sixth as Array<Any?>
            var needReload = false
            // Request is compared by reference, so an equal but distinct object still sets
            // needReload. imageKey uses equals instead.
            if (state.b !== request) {
                state.b = request
                needReload = true
            }
            if (state.c != imageKey) {
                state.c = imageKey
                needReload = true
            }
            // Fetcher, fifth and keys are always stored and never set needReload on their own.
            state.a = fetcher
            state.d = fifth
            state.e = keys
            // 注册表或键变化时，注销旧条目并重新注册
            val entry = state.f
            // If f is null, a changed request or key only updates the fields. Otherwise f is
            // cleared before state.a() runs, so that call sees f as null.
            if (entry != null && needReload) {
                (entry as N3.d_2).B()
                state.f = null
                state.a()
            }
            Unit
        }
    }
}
