/*
 * Animates a scroll by delta inside a scroll scope, with ScrollStepAction kind 0 applying each
 * frame, then runs a zero-velocity fling.
 */
package app.pager.animation

import animation.animateTo
import animation.spring
import gestures.ScrollScope

internal fun ScrollAnimateBlock(
    scroller: ScrollHolder,
    delta: Float,
    label: Scroller
): suspend ScrollScope.() -> Unit = {
    val state = scroller.scrollableState
    val animationSpec = if (state.canScrollForward && state.canScrollBackward) {
        spring<Float>()
    } else {
        // When the state cannot scroll in both directions, the spring uses a 0.3 visibility
        // threshold.
        spring<Float>(visibilityThreshold = 0.3f)
    }
    scroller.animationState.animateTo(
        delta,
        animationSpec,
        scroller.isAnimating,
        ScrollStepAction(scroller, label, this, 0)
    )
    label.performFling(this, 0f, null, scroller.scrollableState)
}
