/*
 * Passes MutatePriority.Default and a PageScrollSuspend to the controller's scrollable. The
 * controller and scroller are the animator's values read when the coroutine runs, not when it was
 * built.
 */
package app.pager.animation

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

internal class LaunchPageSuspend(private val animator: PagerAnimator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = animator.controller
        val scroller = animator.scroller
        controller.scrollable.e(MutatePriority.Default, PageScrollSuspend(controller, scroller))
    }
}
