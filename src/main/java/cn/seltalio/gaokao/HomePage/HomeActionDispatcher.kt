/*
 * Packs six different callbacks into one function object. Each public constructor fixes kind and
 * stores its seven captured values in the same seven untyped fields, and invoke later casts those
 * fields back and passes them, plus its single argument, to the function that kind selects. Which
 * field holds which value does not follow its meaning; the constructor's parameter names give that
 * mapping, and the matching branch in invoke reads the fields in the same mapping. If an argument
 * has the wrong type for the chosen kind, the cast throws a ClassCastException.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cn.seltalio.gaokao.School_detals.searchResultContent
import cn.seltalio.gaokao.chaZhuanYe.CZYViewModel
import cn.seltalio.gaokao.chaZhuanYe.majorListContent
import cn.seltalio.gaokao.vip.VipViewModel
import cn.seltalio.gaokao.vip.vipLifecycleEffect
import cn.seltalio.gaokao.xinMoNiTianBao.applySpecialFilter
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.specialItemListContent
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// 多个界面回调共用的实现，kind 决定调用哪一个
class HomeActionDispatcher private constructor(val kind: Int, val owner: Any, val scope: Any, val state: Any, val filter: Any, val model: Any, val callback: Any, val context: Any) : (Any?) -> Any? {

    /**
     * Kind 3 keeps the lifecycle owner, coroutine scope and VipViewModel in owner, scope and
     * model; invoke reads filter and context back as State, which the MutableState arguments
     * satisfy.
     */
    constructor(
        owner: androidx.lifecycle.w_2,
        scope: CoroutineScope,
        state: MutableState<*>,
        filter: MutableState<*>,
        model: VipViewModel,
        callback: MutableState<*>,
        context: MutableState<*>
    ) : this(3, owner, scope, state, filter, model, callback, context)

    /**
     * Kind 4 passes the String stored in model unchanged as the third argument of
     * applySpecialFilter.
     */
    constructor(
        scope: TianBaoMainNewViewModel,
        filter: SpecialFilterViewModel,
        model: String,
        state: MutableState<*>,
        context: MutableState<*>,
        callback: MutableState<*>,
        owner: MutableState<*>
    ) : this(4, owner, scope, state, filter, model, callback, context)

    /**
     * Kind 0 holds only MutableState values apart from context.
     */
    constructor(
        state: MutableState<*>,
        context: b2.r_2,
        callback: MutableState<*>,
        owner: MutableState<*>,
        scope: MutableState<*>,
        filter: MutableState<*>,
        model: MutableState<*>
    ) : this(0, owner, scope, state, filter, model, callback, context)

    /**
     * Kind 2 stores the Context in scope and the CZYViewModel in model.
     */
    constructor(
        state: MutableState<*>,
        owner: MutableState<*>,
        scope: Context,
        callback: MutableState<*>,
        context: b2.r_2,
        filter: MutableState<*>,
        model: CZYViewModel
    ) : this(2, owner, scope, state, filter, model, callback, context)

    /**
     * Kind 5 has no case of its own and is reached through the else branch, which also catches any
     * kind value other than 0 to 4.
     */
    constructor(
        state: List<*>,
        callback: List<*>,
        owner: SpecialGroupViewModel,
        scope: Function1<*, *>,
        filter: String,
        context: b2.r_2,
        model: MutableState<*>
    ) : this(5, owner, scope, state, filter, model, callback, context)

    /**
     * Kind 1 keeps the Ref in model and the Context in context.
     */
    constructor(
        model: Ref.ObjectRef<*>,
        state: MutableState<*>,
        callback: MutableState<*>,
        owner: MutableState<*>,
        scope: MutableState<*>,
        filter: MutableState<*>,
        context: Context
    ) : this(1, owner, scope, state, filter, model, callback, context)

    /**
     * Each branch lists the fields in the same order as its constructor's parameters, so the
     * target gets values in the caller's order with arg added last.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> schoolListContent(
            state as MutableState<*>,
            context as b2.r_2,
            callback as MutableState<*>,
            owner as MutableState<*>,
            scope as MutableState<*>,
            filter as MutableState<*>,
            model as MutableState<*>,
            arg as D.z_2
        )

        1 -> searchResultContent(
            model as Ref.ObjectRef<*>,
            state as MutableState<*>,
            callback as MutableState<*>,
            owner as MutableState<*>,
            scope as MutableState<*>,
            filter as MutableState<*>,
            context as Context,
            arg as E.t_2
        )

        2 -> majorListContent(
            state as MutableState<*>,
            owner as State<*>,
            scope as Context,
            callback as MutableState<*>,
            context as b2.r_2,
            filter as State<*>,
            model as CZYViewModel,
            arg as D.z_2
        )

        3 -> vipLifecycleEffect(
            owner as androidx.lifecycle.w_2,
            scope as CoroutineScope,
            state as MutableState<*>,
            filter as State<*>,
            model as VipViewModel,
            callback as MutableState<*>,
            context as State<*>,
            arg as e0.J_2
        )

        4 -> applySpecialFilter(
            scope as TianBaoMainNewViewModel,
            filter as SpecialFilterViewModel,
            model as String,
            state as MutableState<*>,
            context as State<*>,
            callback as MutableState<*>,
            owner as MutableState<*>,
            arg as List<*>
        )

        else -> specialItemListContent(
            state as List<*>,
            callback as List<*>,
            owner as SpecialGroupViewModel,
            scope as Function1<*, *>,
            filter as String,
            context as b2.r_2,
            model as State<*>,
            arg as D.z_2
        )
    }

}
