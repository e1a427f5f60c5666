/*
 * Launched as a coroutine body, it animates the step animator's controller to its target, using
 * the scroller read when the coroutine starts.
 */
package app.pager.animation

import kotlinx.coroutines.CoroutineScope

internal class ReloadPagerSuspend(private val animator: StepPagerAnimator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = animator.controller
        val scroller = animator.scroller
        controller.animateToTarget(scroller)
    }
}
