/*
 * Suspends while it mirrors whether the scroll state is moving into isUserScrolling, through
 * MarqueeScrollingCollector.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun marqueeScrollEffect(
    scrollState: ScrollState,
    isUserScrolling: MutableState<Boolean>
) {
    // Emits true when a scroll starts and false when it stops, skipping repeated values.
    snapshotFlow { scrollState.isScrollInProgress }
        .collect(MarqueeScrollingCollector(isUserScrolling))
}
