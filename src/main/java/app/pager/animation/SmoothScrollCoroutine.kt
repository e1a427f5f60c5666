/*
 * Scrolls by one viewport size in the negative direction over a 100 ms linear tween, with
 * ScrollUpdateLambda kind 0 applying each frame, then records the source's position on the
 * controller.
 */
package app.pager.animation

import animation.AnimationState
import animation.LinearEasing
import animation.animateTo
import animation.tween
import gestures.ScrollScope
import kotlin.jvm.internal.Ref.FloatRef

internal fun SmoothScrollCoroutine(
    controller: ScrollController,
    scroller: Scroller
): suspend ScrollScope.() -> Unit = {
    val totalDelta = FloatRef()
    val animationSpec = AnimationState(0.0f)
    val targetOffset = -controller.source.layout.viewport.size().toFloat()
    val config = tween<Float>(100, easing = LinearEasing)
    val coroutine = ScrollUpdateLambda(totalDelta, scroller, this, controller)
    animationSpec.animateTo(targetOffset, config, block = coroutine)
    controller.position = controller.source.position()
}
