/*
 * Positions the title on a graphics layer by interpolating, via fraction, between a collapsed y
 * and an expanded y. The offsets are worked in density-independent units and scaled back to pixels
 * before being passed to s. A second value passed to r moves from TitleStart to TitleEnd only when
 * animated is true; otherwise it stays at TitleStart.
 */
package app.appbar

import e0.b0_2
import z0.M_2

class GraphicsLayerLambda(
    val fraction: Float,
    val startOffset: Float,
    val endOffset: Float,
    val animated: Boolean,
    ignoredState: b0_2<*>,
    val startState: b0_2<*>,
    val endState: b0_2<*>,
) : (Any?) -> Any? {

    init {
        AppBarDefaults.CollapsedHeight
        AppBarDefaults.CollapsedHeight
        AppBarDefaults.CollapsedHeight
    }

    override fun invoke(p1: Any?): Any? {
        val titleOffset = AppBarDefaults.TitleOffset
        val titleStart = AppBarDefaults.TitleStart
        val titleEnd = AppBarDefaults.TitleEnd
        val scope = (p1 as z0.A_2) as M_2
        val density = scope.q.b()
        val start = startOffset / density
        val startWithoutState = start - (startState.value as Number).toFloat() / scope.q.b()
        // The collapsed y is the start offset minus both state offsets, each divided by density,
        // minus TitleOffset.
        val collapsedY = startWithoutState - (endState.value as Number).toFloat() / scope.q.b() - titleOffset
        val end = endOffset / scope.q.b()
        val two = 2f
        // The expanded y is half the end offset minus half the gap between the two states; with
        // density 1, an end offset of 100, a start state of 40 and an end state of 20, it is 50 −
        // 10 = 40.
        val expandedY = end / two -
            ((startState.value as Number).toFloat() - (endState.value as Number).toFloat()) / scope.q.b() / two

        val startToFraction = w3.a_2.w(collapsedY, expandedY, fraction)

        scope.s(scope.q.b() * startToFraction)

        val heightToFraction = if (animated) {
            scope.q.b() * w3.a_2.w(
                titleStart,
                titleEnd,
                fraction,
            )
        } else {
            titleStart * scope.q.b()
        }

        scope.r(heightToFraction)

        return Unit
    }
}
