/*
 * Runs inside a scroll scope and keeps settling while the controller requests it. Each outer pass
 * clears the request, then repeats spring animations while the frame callback asks for a restart.
 * Unless a new request arrived meanwhile, it finishes with one animation driven by
 * SettleFrameCallback.
 */
package app.pager.animation

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import callbacks.AnimationFrameCallback
import kotlin.jvm.internal.Ref
import t.k0_2

/**
 * Animates the remaining distance to the controller's target page.
 * The frame callback can request another pass through [Ref.BooleanRef], and a new
 * settle request on the controller restarts the whole sequence.
 */
internal class ScrollSettleSuspend(
    private val controller: ScrollController,
    private val scroller: Scroller,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        val stiffness = controller.stiffness
        val pagerState = controller.pagerState
        // The flag is cleared before animating, so a request made during the animations is seen by
        // the check below.
        while (controller.settlePending) {
            controller.settlePending = false
            val startPage = Ref.IntRef()
            val restart = Ref.BooleanRef()
            restart.element = true
            while (restart.element) {
                startPage.element = pagerState.a()
                val targetPage = controller.targetPage
                val targetOffset = controller.targetOffset
                val firstItem = pagerState.a.c.i().c().firstOrNull()
                // The distance is the first entry's h times the pages still to go, plus
                // targetOffset, minus pagerState.a.c.h(). For example, h 500, target 3, current
                // page 1, offset 0 and 120 give 880. With no entry, only the offset terms remain.
                controller.remainingDistance =
                    (firstItem?.h ?: 0f) * (targetPage - pagerState.a()) + targetOffset - pagerState.a.c.h()
                restart.element = false
                val previous = Ref.FloatRef()
                previous.element = controller.animationState.value
                // The target is the current value plus the remaining distance, so the animation
                // value accumulates across passes. It continues from the last frame time only
                // while the velocity is non-zero.
                controller.animationState.animateTo(
                    previous.element + controller.remainingDistance,
                    spring(stiffness = stiffness, visibilityThreshold = 0.1f),
                    controller.animationState.velocity != 0f,
                    AnimationFrameCallback(controller, previous, scroller, startPage, restart, scope, 8),
                )
            }
            // A request that arrived during the restart loop skips the final animation and starts
            // a new outer pass.
            if (controller.settlePending) {
                continue
            }
            val previous = Ref.FloatRef()
            previous.element = controller.animationState.value
            // The final pass builds its spec with k0_2, using the same stiffness and a 0.1
            // threshold, instead of spring.
            controller.animationState.animateTo(
                previous.element + controller.remainingDistance,
                k0_2(stiffness, 1, 0.1f),
                controller.animationState.velocity != 0f,
                SettleFrameCallback(controller, previous, scroller, scope),
            )
        }
    }
}
