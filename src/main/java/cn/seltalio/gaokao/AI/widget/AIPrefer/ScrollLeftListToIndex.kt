/*
 * Scrolls the left column to the pixel offset index × 48, so index 3 gives 144.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.ScrollState

private suspend fun scrollLeftListToIndex(
    leftScrollState: ScrollState,
    visibleIndex: Int
) {
    val item = 48
    leftScrollState.scrollTo(visibleIndex * item)
}
