/*
 * Turns timestamped scroll deltas into page moves. Each event updates a smoothed velocity and
 * derives a page threshold from it. When the summed deltas pass that threshold, the controller
 * moves by whole pages and a settle animation starts. Otherwise the eased leftover is flung, and
 * after a delay the pager snaps to its current page. The delta sums and the velocity state persist
 * across events until isNewGesture starts a new gesture.
 */
package app.pager.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PagerAnimator(
    val pageChangeCallback: PageChangeCallback,
    val resistance: Float,
    val thresholdFactory: () -> VelocityThreshold,
    val controllerFactory: () -> ScrollController,
    val flingerFactory: () -> Flinger,
) : ScrollHolder() {
    /**
     * Running sum of deltas. A page move subtracts only the consumed whole pages, so the remainder
     * carries into the next event.
     */
    var totalDelta: Float = 0f
    /**
     * Eased share of recent deltas used for the fling. It is cleared by resetFling and after a
     * page move.
     */
    var pendingDelta: Float = 0f
    val snapDelayMillis: Long = 100L
    val maxPagesPerEvent: Int = 2
    var animationJob: Job = Job()
    var controller: ScrollController = controllerFactory()
    var flinger: Flinger = flingerFactory()
    var threshold: VelocityThreshold = thresholdFactory()
    val easing: CubicBezierEasing = CubicBezierEasing(0f, 0f, 0.5f, 1.0f)

    override suspend fun handleScrollEvent(scope: CoroutineScope, timeMillis: Long, delta: Float, source: Int) {
        if (isNewGesture(timeMillis)) {
            resetFling()
            animationJob.cancel()
            controller = controllerFactory()
            totalDelta = 0f
            val newThreshold = thresholdFactory()
            threshold = newThreshold
            // Start velocity tracking afresh for the new gesture
            val tracker = newThreshold.trackerHolder.b as N0.d_2
            tracker.d.fill(null)
            tracker.e = 0
            tracker.a(0f, timeMillis)
            newThreshold.smoothedVelocity = 0f
        }
        // An opposing delta smaller than the pending one is not recorded. With pending 40, a delta
        // of -10 is skipped, but -50 or 10 is recorded.
        if (!(pendingDelta * delta < 0f) || !(abs(delta) < abs(pendingDelta))) {
            val currentThreshold = threshold
            val holder = currentThreshold.trackerHolder
            (holder.b as N0.d_2).a(delta, timeMillis)
            val tracker = holder.b as N0.d_2
            if (tracker.b() != 0f) {
                val speed = abs(tracker.b())
                // Exponential smoothing with weight 0.4: an old value of 1000 and a speed of 2000
                // give 1400.
                currentThreshold.smoothedVelocity = (1 - 0.4f) * currentThreshold.smoothedVelocity + speed * 0.4f
            }
        }
        val activeThreshold = threshold
        // Smoothed velocity maps from 300..3000 to 0..1 before easing, so 1650 maps to 0.5. The
        // threshold is sizeProvider() divided by the divisor lerped between lowDivisor and
        // highDivisor.
        val fraction = activeThreshold.easing.transform(
            ((activeThreshold.smoothedVelocity - 300f) / 2700f).coerceIn(0f, 1f)
        )
        val pageThreshold = activeThreshold.sizeProvider() /
            lerp(activeThreshold.lowDivisor, activeThreshold.highDivisor, fraction)
        if (!animationJob.isActive) {
            val progress = abs(pendingDelta) / pageThreshold
            // Adds the delta scaled by one minus the eased progress. At progress 0 the whole delta
            // is added, and the added share shrinks as pendingDelta nears the threshold.
            pendingDelta = (1 - easing.transform(progress)) * delta + pendingDelta
        }
        totalDelta += delta
        val accumulated = totalDelta
        lastEventTimeMillis = timeMillis
        if (abs(accumulated) > pageThreshold) {
            resetFling()
            // toInt truncates toward zero and the result is capped at maxPagesPerEvent. A total of
            // 250 over a threshold of 100 gives 2 pages and leaves 50. A total of 530 still gives
            // 2 pages and leaves 330 for the next event.
            val pages = (totalDelta / pageThreshold).toInt().coerceIn(-maxPagesPerEvent..maxPagesPerEvent)
            totalDelta -= pageThreshold * pages
            val wasAnimating = animationJob.isActive
            val current = controller
            val page = current.targetPage
            // Only report a page change when the move stays inside the item range
            if (page > 0 && pages < 0 || page < current.pagerState.a.c.i().d() - 1 && pages > 0) {
                pageChangeCallback.onPageChanged(delta, source)
            }
            controller.moveBy(pages, wasAnimating)
            // A new settle animation is launched only when none is running; a running one is left
            // alone.
            if (!animationJob.isActive) {
                animationJob.cancel()
                animationJob = scope.launch(block = RunPagerSuspend(this))
            }
            pendingDelta = 0f
            // Returning here skips the fling-and-snap path for this event.
            return
        }
        if (animationJob.isActive) {
            return
        }
        // The fling distance is damped by resistance. Any earlier fling is cancelled first, so
        // only one runs at a time.
        val flingDelta = pendingDelta / resistance
        val currentFlinger = flinger
        val currentScroller = scroller
        if (currentFlinger.job.isActive) {
            currentFlinger.job.cancel()
        }
        currentFlinger.job = scope.launch(block = FlingSuspend(currentFlinger, flingDelta, currentScroller))
        // If this delay is cancelled, the snap below never runs. Otherwise the fling is dropped,
        // the sum is cleared and the controller moves by zero pages before the page scroll
        // launches.
        delay(snapDelayMillis)
        resetFling()
        totalDelta = 0f
        controller.moveBy(0, false)
        animationJob.cancel()
        animationJob = scope.launch(block = LaunchPageSuspend(this))
    }

    /**
     * Cancels any running fling, swaps in a fresh flinger and clears pendingDelta. totalDelta is
     * left for callers to reset.
     */
    fun resetFling() {
        val current = flinger
        if (current.job.isActive) {
            current.job.cancel()
        }
        flinger = flingerFactory()
        pendingDelta = 0f
    }
}
