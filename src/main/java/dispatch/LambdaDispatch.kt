/*
 * Implements a single two-argument function type whose behavior is chosen by an integer kind. Two
 * values are fixed at construction and two more are supplied on each call. Each branch casts the
 * captured values and the call arguments to the types that branch expects, so a kind must be
 * paired with matching arguments or the casts throw. Several branches run a composable body only
 * when the composer's T call returns true, and call W otherwise. Kind 0 builds a nested instance
 * of kind 1, and any kind outside 0 to 21 falls through to the last branch.
 */
package dispatch

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.ui.tooling.PreviewActivity
import b0.g2_2
import cn.seltalio.gaokao.AI.buildLazyColumnContent
import cn.seltalio.gaokao.School_detals.showMainScreenPanel
import cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuHeader
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse
import cn.seltalio.gaokao.xinZhiYuanBiao.onSaveResult
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.invokeRenameTextFieldContent
import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose body is selected by [kind]; [arg1] and [arg2] hold the captured values.
 */
class LambdaDispatch(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The arguments come in a different order from the primary constructor, and the third Int is
     * accepted but never stored, so only kind selects the branch.
     */
    constructor(arg1: Any?, arg2: Any?, ignored: Int, kind: Int) : this(kind, arg1, arg2)

    /**
     * Here the content lambda becomes arg2. Case 0 uses this form to build its kind 1 child, which
     * reads arg2 back as m0.d_2.
     */
    constructor(content: m0.d_2, arg1: Any?, kind: Int) : this(kind, arg1, content)

    /**
     * Branches with no value of their own return Unit, while cases 0, 2, 4 and 14 to 18 return
     * whatever their final call or constructor yields.
     */
    override fun invoke(narrow1: Any?, narrow2: Any?): Any? = when (kind) {

        0 -> {
            val measurePolicy = arg1 as Q0.Q_2
            val composable = arg2 as m0.d_2
            val scope = narrow1 as Q0.t0_2
            val constraints = narrow2 as q1.a_2
            val forwardingScope = B.v_2(scope, constraints.a)
            // The content is wrapped with the scope built from the measure scope and constraints,
            // so case 1 later invokes it with that wrapped scope rather than the raw one.
            val content = LambdaDispatch(composable, forwardingScope, 1)
            val lambda = m0.d_2(-431986394, content, true)
            measurePolicy.i(scope, scope.h0(lambda, Unit), constraints.a)
        }

        1 -> {
            val composable = arg2 as m0.d_2
            val scope = arg1 as B.v_2
            val composer = narrow1 as e0.r_2
            val changed = narrow2 as Int
            // T receives bit 0 of changed and whether bits 0 and 1 differ from 2. Only when T
            // returns true is the body invoked, with a changed value of 0. Cases 3, 5, 7 and 20
            // repeat this same pattern.
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                composable.invoke(scope, composer, 0)
            } else {
                composer.W()
            }
            Unit
        }

        2 -> {
            val spanCount = arg1 as E.a_2
            val arrangement = arg2 as B.f_2
            val density = narrow1 as q1.c_2
            val constraints = (narrow2 as q1.a_2).a
            // An unbounded width is reported with the grid message before the slot arithmetic
            // below, which would otherwise split Int.MAX_VALUE across the spans.
            if (q1.a_2.h(constraints) == Int.MAX_VALUE) {
                A.b_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val mainAxisMax = q1.a_2.h(constraints)
            val mainAxisSpacing = density.P(arrangement.a())
            val count = spanCount.a
            // For example, a width of 100, spacing of 4 and 3 spans give 100 - 2*4 = 92 available
            // pixels. That is 30 per slot with a remainder of 2, so the sizes are 31, 31 and 30.
            val available = mainAxisMax - (count - 1) * mainAxisSpacing
            val slotSize = available / count
            val remainder = available % count
            // The first `remainder` slots get one extra pixel each.
            val sizeList = ArrayList<Int>(count)
            for (index in 0 until count) {
                sizeList.add((if (index < remainder) 1 else 0) + slotSize)
            }
            val sizes = sizeList.toIntArray()
            // positions starts as all zeros and is passed to the arrangement together with the
            // sizes, the width and Ltr. The same array then goes into the result.
            val positions = IntArray(sizes.size)
            arrangement.c(density, mainAxisMax, sizes, q1.m_2.Ltr, positions)
            E.u_2(sizes, positions)
        }

        3 -> {
            val factory = arg1 as F.Q_2
            val cachedContent = arg2 as F.P_2
            val composer = narrow1 as e0.r_2
            val changed = narrow2 as Int
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                val itemProvider = factory.b.invoke() as F.T_2
                var index = cachedContent.c
                val key = cachedContent.a
                // Re-resolve the index when the item at the cached position no longer has this key.
                if (index >= itemProvider.a() || !itemProvider.b(index).equals(key)) {
                    // When d returns -1, the cached index keeps its old value and only the second
                    // c0 call runs. q(false) follows either branch.
                    index = itemProvider.d(key)
                    if (index != -1) {
                        cachedContent.c = index
                    }
                }
                if (index != -1) {
                    composer.c0(-1664741271)
                    F.p_2.h(itemProvider, factory.a, index, cachedContent.a, composer, 0)
                } else {
                    composer.c0(-1668376610)
                }
                composer.q(false)
                val contentChanged = composer.i(cachedContent)
                var effect = composer.Q()
                // A new effect is built only when i reports a change to cachedContent or the
                // stored slot is e0.l_2.a. Storing it with n0 lets later passes reuse it.
                if (contentChanged || effect === e0.l_2.a) {
                    effect = B.N_2(6, cachedContent)
                    composer.n0(effect)
                }
                // The effect is keyed on the original key, not on any re-resolved index.
                e0.s_2.c(key, effect as F5.c_2, composer)
            } else {
                composer.W()
            }
            Unit
        }

        4 -> {
            val factory = arg1 as F.Q_2
            val measurePolicy = arg2 as F.X
            val scope = narrow1 as Q0.t0_2
            val constraints = (narrow2 as q1.a_2).a
            measurePolicy.a(F.Y(factory, scope), constraints)
        }

        5 -> {
            val composable = arg2 as m0.d_2
            val scope = arg1 as F.v0_2
            val composer = narrow1 as e0.r_2
            val changed = narrow2 as Int
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                composable.invoke(scope, composer, 0)
            } else {
                composer.W()
            }
            Unit
        }

        6 -> {
            val previous = arg1 as Ref.FloatRef
            val scrollable = arg2 as D.B_2
            val value = narrow1 as Float
            // Suppose previous holds 10 and value is 25, giving a delta of 15. If only 12 is
            // consumed, previous becomes 22, so the next delta is measured from what was actually
            // consumed.
            val delta = value - previous.element
            val consumed = scrollable.b.a(delta)
            previous.element += consumed
            Unit
        }

        7 -> {
            val menuSource = arg1 as Q.f_2
            val menuHost = arg2 as M.g_2
            val composer = narrow1 as e0.r_2
            val changed = narrow2 as Int
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                val sourceChanged = composer.g(menuSource)
                var dataState = composer.Q()
                // The derived state is created once and kept in the slot. It is rebuilt only when
                // g reports a different menuSource or the slot still holds e0.l_2.a.
                if (sourceChanged || dataState === e0.l_2.a) {
                    dataState = e0.s_2.s(O.m_2(0, menuSource, Q.f_2::class.java, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0))
                    composer.n0(dataState)
                }
                O.n_2.a(menuHost, (dataState as e0.d1_2).value as M.c_2, composer, 0)
            } else {
                composer.W()
            }
            Unit
        }

        8 -> {
            val menuHost = arg1 as M.g_2
            val menuData = arg2 as M.c_2
            O.n_2.a(menuHost, menuData, narrow1 as e0.m_2, e0.s_2.M(1))
            Unit
        }

        9 -> {
            val renderer = arg1 as O.s_2
            val drawable = arg2 as Drawable
            // Cases 8 to 10, 12, 13 and 21 only cast the captured values and forward narrow1 as
            // the composer, adding a fixed M value. narrow2 is ignored in these cases.
            renderer.a(drawable, narrow1 as e0.m_2, e0.s_2.M(49))
            Unit
        }

        10 -> {
            val modifier = arg1 as s0.r_2
            val content = arg2 as m0.d_2
            J3.d_2.c(modifier, content, narrow1 as e0.m_2, e0.s_2.M(49))
            Unit
        }

        11 -> {
            val state = arg1 as U.h0_2
            val coroutineScope = arg2 as Q5.t_2
            val builder = narrow1 as L.a_2
            val context = narrow2 as Context
            val editable = state.j()
            val text = state.m()
            val selectedText: String? = if (text != null) text.b else null
            val selection = state.v
            val transformedSelection: d1.P_2? = if (selection != null) {
                val range = selection.a
                val offsetMapping = state.b
                // The selection is a Long with start in the high 32 bits and end in the low 32.
                // For example, (3 shl 32) or 7 gives 3 and 7, and each is then mapped through
                // state.b.
                val start = offsetMapping.b((range shr 32).toInt())
                val end = offsetMapping.b((range and 0xffffffffL).toInt())
                d1.P_2(d1.G_2.b(start, end))
            } else null
            val classifier = state.i
            // The default-items action is created up front because every path below invokes it
            // exactly once.
            val addDefaultItems = J.k(state, coroutineScope, context, 7)
            U.w_2.a
            if (selectedText != null && transformedSelection != null && classifier != null && classifier is U.u_2) {
                val range = transformedSelection.a
                val owner = classifier.h
                val lock = classifier.e
                // Use the cached classification only when it was made for this exact text and range.
                val classification: TextClassification? = if (lock.f()) {
                    val cached = classifier.g.value as U.T_2?
                    val result = if (cached != null && d1.P_2.b(range, cached.b) && selectedText == cached.a) cached.c else null
                    // g(null) runs after the cached value is read, whether or not that value
                    // matched.
                    lock.g(null)
                    result
                } else null
                if (classification == null) {
                    addDefaultItems.invoke(builder)
                } else {
                    // When actions exist, the first one is added before the default items. Without
                    // actions, an entry with index -1 is added only if there is an icon or label
                    // and also an intent or click listener.
                    if (classification.actions.isNotEmpty()) {
                        builder.a.a(M.h_2(owner, classification, 0))
                    } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                        (classification.intent != null || classification.onClickListener != null)
                    ) {
                        builder.a.a(M.h_2(owner, classification, -1))
                    }
                    addDefaultItems.invoke(builder)
                    // Index 0 was already added above, so this loop adds only the remaining
                    // actions, after the default items.
                    classification.actions.forEachIndexed { index, _ ->
                        if (index > 0) {
                            builder.a.a(M.h_2(owner, classification, index))
                        }
                    }
                }
                // This call runs only when both the selected text and the mapped selection exist,
                // in either outer branch.
                K.b_2.a(builder, context, editable, selectedText, transformedSelection.a)
            } else {
                addDefaultItems.invoke(builder)
                if (selectedText != null && transformedSelection != null) {
                    K.b_2.a(builder, context, editable, selectedText, transformedSelection.a)
                }
            }
            Unit
        }

        12 -> {
            val renderer = arg1 as b0.O_2
            val request = arg2 as i4.i_2
            renderer.a(request, narrow1 as e0.m_2, e0.s_2.M(1))
            Unit
        }

        13 -> {
            val renderer = arg1 as b0.U_2
            val value = arg2 as g2_2
            renderer.a(value, narrow1 as e0.m_2, e0.s_2.M(1))
            Unit
        }

        // Cases 14 to 18 forward to top-level functions. Their nullable casts let a null argument
        // through unchanged.
        14 -> buildLazyColumnContent(arg1 as K2.p_2, arg2 as e0.d1_2, narrow1 as e0.m_2, narrow2 as Int?)

        15 -> showMainScreenPanel(arg1 as e0.Z_2, arg2 as e0.Z_2, narrow1 as Float?, narrow2 as Float?)

        16 -> XinPingGuHeader(arg1 as K2.p_2, arg2 as EvaluationReportDetailResponse, narrow1 as e0.m_2, narrow2 as Int?)

        17 -> onSaveResult(arg1 as Context, arg2 as e0.b0_2, narrow1 as Boolean?, narrow2 as String?)

        18 -> (arg1 as String?).invokeRenameTextFieldContent(arg2 as F5.c_2, narrow1 as e0.m_2, narrow2 as Int?)

        19 -> {
            val host = arg1 as m0.j_2
            val slots = arg2 as e0.P0_2
            val index = narrow1 as Int
            // The handling depends on narrow2's runtime type. e0.h_2 goes to host.e, e0.J0_2 is
            // skipped, and e0.G0_2 and e0.v0_2 are written into slots at index before their own
            // follow-up call. Any other type does nothing.
            if (narrow2 is e0.h_2) {
                (host.e as g0.e_2).b(narrow2)
            } else if (narrow2 !is e0.J0_2) {
                if (narrow2 is e0.G0_2) {
                    e0.s_2.I(slots, index, narrow2)
                    host.f(narrow2)
                } else if (narrow2 is e0.v0_2) {
                    e0.s_2.I(slots, index, narrow2)
                    narrow2.d()
                }
            }
            Unit
        }

        20 -> {
            val className = arg1 as String
            val methodName = arg2 as String
            val composer = narrow1 as e0.r_2
            val changed = narrow2 as Int
            PreviewActivity.a
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                // The class and method names pass straight to t together with the composer.
                y6.a_2.t(className, methodName, composer)
            } else {
                composer.W()
            }
            Unit
        }

        21 -> {
            val renderer = arg1 as w.d_2
            val panelData = arg2 as w.c_2
            renderer.a(panelData, narrow1 as e0.m_2, e0.s_2.M(1))
            Unit
        }

        else -> {
            val previous = arg1 as Ref.FloatRef
            val mapper = arg2 as x.O0_2
            val value = narrow1 as Float
            val last = previous.element
            // Only the change since the last value is mapped, and the result is added back. For
            // example, with last 5 and value 9, a mapper that halves its input stores 2 + 5 = 7.
            previous.element = mapper.a(value - last) + last
            Unit
        }
    }
}
