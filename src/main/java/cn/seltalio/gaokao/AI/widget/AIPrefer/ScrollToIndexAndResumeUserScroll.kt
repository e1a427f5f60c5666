/*
 * Animates the right list to index, waits a further 500 ms, then sets the user-scrolling flag back
 * to true.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun scrollToIndexAndResumeUserScroll(
    rightListState: LazyListState,
    index: Int,
    isUserScrolling: MutableState<Boolean>
) {
    rightListState.animateScrollToItem(index)
    delay(500)
    setUserScrolling(isUserScrolling, true)
}
