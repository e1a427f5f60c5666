/*
 * Lays out a collapsing app bar inside a constraints-aware box, running as a composable body that
 * receives a scope, a composer and change flags. It converts the expanded height, the collapsed
 * height and the scope's height to pixels. It remembers two zero-initialised offset states, the
 * pixel range between the expanded and collapsed heights, a sync effect and a derived collapse
 * fraction. It then emits one box node holding a background, then either a lazy body or a scroll
 * body, then a title bar and bottom content. Whether boxProperty is null picks the body and also
 * decides whether the lazy list state reaches the background, title bar and bottom content.
 */
package app.appbar

import B.B0_2
import B.N0_2
import B.v0_2
import D.K_2
import J.D_2
import Q0.Q_2
import T0.o0_2
import e0.b0_2
import e0.d1_2
import e0.e1_2
import e0.q0_2
import v.J0_2

class BoxWithConstraintsContent(
    val expansion: AppBarExpansion,
    val appBarBoxState: J0_2,
    val animatedContentSize: K_2,
    val defaultFlingBehavior: s0.r_2,
    val boxProperty: ((Any?, Any?) -> Any?)?,
    val backgroundOverlayContent: AppBarColors,
    val feedPage: m0.d_2,
    val footer: Float,
    val content: BodyStyle,
    val isScrimVisible: LazyColumnConfig,
    val extraHeightPx: B0_2,
    val notificationContent: ((Any?, Any?, Any?) -> Any?)?,
    val lazyColumnContent: BottomConfig,
    val touchBlockerContent: (Any?, Any?, Any?) -> Any?,
    val footerContent: m0.d_2,
) : (Any?, Any?, Any?) -> Any? {

    init {
        AppBarDefaults.CollapsedHeight
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collapsedHeight = AppBarDefaults.CollapsedHeight
        val scope = p1 as B.u_2
        val composer = p2 as e0.m_2
        var changed = p3 as Int
        val zero: Float = 0.0f
        // When bits 6 are clear the caller gave no verdict on scope, so the composer compares it
        // itself and records 4 if it changed or 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e0.r_2).g(scope)) 4 else 2)
        }
        // The masked flags equal 18 only when scope is reported unchanged and bit 16 is set; any
        // other value forces the body to run, and T weighs this together with the low bit.
        val shouldCompose = (changed and 0x13) != 18
        val skipBit = changed and 1
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(skipBit, shouldCompose)) {
            val constraintsScope = scope as B.v_2
            val density: q1.c_2 = constraintsScope.a
            val constraints = constraintsScope.b
            // If the check on the constraints passes, the height read from them is converted
            // through the scope's density; otherwise the body gets an unbounded height of positive
            // infinity.
            val maxHeight =
                if (q1.a_2.c(constraints)) {
                    density.u0(q1.a_2.g(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
            constraintsScope.a()
            val currentExpansion = expansion
            val expandedHeight = currentExpansion.expandedHeight.a
            val localDensity: e1_2 = o0_2.h
            val expandedHeightPx = (composerImpl.k(localDensity) as q1.c_2).A(expandedHeight)
            val collapsedHeightPx = (composerImpl.k(localDensity) as q1.c_2).A(collapsedHeight)
            val maxHeightPx = (composerImpl.k(localDensity) as q1.c_2).A(constraintsScope.a())

            // Each remembered value follows the same rule: it is created only when the read
            // returns the empty marker, then stored with n0 so later passes reuse the same object
            // and its current value.
            var topOffsetState = composerImpl.Q()
            val empty = e0.l_2.a
            if (topOffsetState === empty) {
                topOffsetState = e0.s_2.D(zero)
                composerImpl.n0(topOffsetState)
            }
            val topOffset = topOffsetState as b0_2<*>

            var bottomOffsetState = composerImpl.Q()
            if (bottomOffsetState === empty) {
                bottomOffsetState = e0.s_2.D(zero)
                composerImpl.n0(bottomOffsetState)
            }
            val bottomOffset = bottomOffsetState as b0_2<Any?>

            // The range is recomputed only when either pixel height changes or on first use; for
            // example, 200 px expanded and 64 px collapsed give a range of 136 px.
            val rangeChanged = composerImpl.d(expandedHeightPx) or composerImpl.d(collapsedHeightPx)
            var range = composerImpl.Q()
            if (rangeChanged || range === empty) {
                range = expandedHeightPx - collapsedHeightPx
                composerImpl.n0(range)
            }
            val offsetRange = (range as Number).toFloat()
            val rangeKey: Float = offsetRange
            val alwaysKey = true
            val expansionChanged = composerImpl.g(currentExpansion)
            // The sync effect is rebuilt when the expansion, the box state or the range changes,
            // and it is launched through e0.s_2.g keyed on the range together with a constant
            // true.
            val stateChanged = expansionChanged or composerImpl.g(appBarBoxState) or composerImpl.d(offsetRange)
            var syncEffect = composerImpl.Q()
            if (stateChanged || syncEffect === empty) {
                syncEffect = ExpansionSyncEffect(currentExpansion, appBarBoxState, offsetRange, null)
                composerImpl.n0(syncEffect)
            }
            e0.s_2.g(rangeKey, alwaysKey, syncEffect as (Any?, Any?) -> Any?, composerImpl)

            // These two values are read first so that a change in either one rebuilds the fraction
            // state below.
            val scrollValue = appBarBoxState.a.h()
            val lazyListState = animatedContentSize
            val firstVisibleIndex = lazyListState.e.c.h()
            val fractionChanged =
                composerImpl.e(scrollValue) or composerImpl.e(firstVisibleIndex) or composerImpl.d(offsetRange)
            var fractionState = composerImpl.Q()
            val onLazyScroll = boxProperty
            if (fractionChanged || fractionState === empty) {
                fractionState = e0.s_2.s(CollapseFraction(onLazyScroll, lazyListState, offsetRange, appBarBoxState))
                composerImpl.n0(fractionState)
            }
            val fraction = fractionState as d1_2<*>

            // This sequence emits the box node: S chooses between building the node from
            // constructor and calling q0. The policy, locals and modifier are then applied, and
            // the hash is applied only when S is set or the stored value differs from it.
            val boxPolicy: Q_2 = B.n_2.d(s0.c_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: q0_2 = composerImpl.m()
            val materialized = s0.a_2.c(composerImpl, defaultFlingBehavior)
            val constructor = S0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, boxPolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            val setHash = S0.g_2.g
            if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                A0.s_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            e0.s_2.J(S0.g_2.d, composerImpl, materialized)

            // The background receives a list state only on the lazy path; on the scroll path it
            // gets null.
            val backgroundListState = if (onLazyScroll != null) lazyListState else null
            val modifier = s0.o_2.a
            val backgroundModifier = N0_2.h(expandedHeight, N0_2.f(1.0f, modifier))
            val colors = backgroundOverlayContent
            val containerColor = colors.containerColor
            val scrolledContainerColor = colors.scrolledContainerColor
            AppBarBackground(
                appBarBoxState,
                backgroundListState,
                expandedHeightPx,
                backgroundModifier,
                feedPage,
                containerColor,
                scrolledContainerColor,
                composerImpl,
                0,
            )

            val verticalPadding = footer
            val bodyStyle = content
            val padding = extraHeightPx
            // Each branch opens its own keyed group with c0 and closes it with q(false), so the
            // lazy and scroll bodies never share remembered slots.
            if (onLazyScroll != null) {
                composerImpl.c0(1015965907)
                val scrollChanged = composerImpl.g(onLazyScroll) or composerImpl.g(fraction)
                var onScroll = composerImpl.Q()
                if (scrollChanged || onScroll === empty) {
                    // The scroll callback is remembered and rebuilt only when onLazyScroll or
                    // fraction changes.
                    onScroll = v0_2(19, onLazyScroll, fraction)
                    composerImpl.n0(onScroll)
                }
                AppBarLazyBody(
                    lazyListState,
                    maxHeight,
                    expandedHeight,
                    onScroll as (Any?) -> Any?,
                    B.c_2.x(modifier, 0.0f, verticalPadding, 1),
                    bodyStyle.background,
                    isScrimVisible,
                    padding,
                    composerImpl,
                    3072,
                )
                composerImpl.q(false)
            } else {
                composerImpl.c0(1016539004)
                AppBarScrollBody(
                    appBarBoxState,
                    maxHeight,
                    expandedHeight,
                    m0.i_2.c(-1017015508, G.o_2(4, footerContent, fraction), composerImpl),
                    B.c_2.x(modifier, 0.0f, verticalPadding, 1),
                    bodyStyle.background,
                    padding,
                    composerImpl,
                    27648,
                )
                composerImpl.q(false)
            }

            val titleListState = if (onLazyScroll != null) lazyListState else null
            val navigation = notificationContent
            AppBarTitleBar(
                appBarBoxState,
                titleListState,
                expandedHeightPx,
                collapsedHeightPx,
                m0.i_2.c(-1853978203, D_2(navigation, topOffset, fraction, 2), composerImpl),
                m0.i_2.c(370330702, ToolbarAndDialogLambda(bottomOffset, fraction), composerImpl),
                null,
                colors.containerColor,
                colors.scrolledContainerColor,
                colors.actionColor,
                colors.titleColor,
                composerImpl,
                221184,
            )

            // The bottom content's height is the scope height minus both offsets, converted back
            // through density; for example, 2000 px minus 300 px minus 100 px gives 1600 px.
            val bottomModifier = N0_2.q(
                B.c_2.x(modifier, 0.0f, verticalPadding, 1),
                0,
                (composerImpl.k(localDensity) as q1.c_2)
                    .x0(maxHeightPx - (topOffset.value as Number).toFloat() - (bottomOffset.value as Number).toFloat()),
            )
            val bottomListState = if (onLazyScroll != null) lazyListState else null
            // This is true only when notificationContent is non-null, and it is the same value
            // that was passed to the title bar's first slot.
            val hasNavigation = navigation != null
            AppBarDefaults.CollapsedHeight
            AppBarDefaults.CollapsedHeight
            AppBarDefaults.CollapsedHeight
            AppBarBottomContent(
                appBarBoxState,
                bottomListState,
                expandedHeight,
                hasNavigation,
                touchBlockerContent,
                bottomModifier,
                composerImpl,
                3072,
            )
            // q(true) matches the g0 call above and closes the box node after all four children.
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
