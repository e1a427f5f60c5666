/*
 * Scrolls the pager's scroll state to a page and then calls onScrollFinished. When reverseLayout
 * is set, the page first becomes a scroll index: the code takes the shorter modular distance from
 * the current page and adds it to scrollState.g().
 */
package app.pager

suspend fun scrollToPage(
    pagerState: PagerState,
    targetPage: Int,
    onScrollFinished: () -> Unit
) {
    var targetIndex = targetPage
    if (pagerState.reverseLayout) {
        val distanceForward = pagerState.pageSize.h()
        val distanceBackward = pagerState.pageSize.h()
        val forwardStepCount =
            ((pagerState.getCurrentPage() - targetIndex) % distanceForward + distanceForward) % distanceForward
        val backwardStepCount =
            ((targetIndex - pagerState.getCurrentPage()) % distanceBackward + distanceBackward) % distanceBackward
        // Take the shorter way around, relative to the underlying scroll index
        targetIndex = (if (forwardStepCount <= backwardStepCount) -forwardStepCount else backwardStepCount) +
            pagerState.scrollState.g()
    }
    pagerState.scrollState.k(false, targetIndex, 0)
    onScrollFinished()
}
