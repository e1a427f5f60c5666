/*
 * Receives item counts and jumps the list to its last item, but only while the user has not taken
 * over scrolling.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ChatContentAutoScrollCollector(
    private val listState: LazyListState,
    private val userHasScrolled: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A count of zero is skipped because there would be no valid index to jump to.
        if (value > 0 && !userHasScrolled.value) {
            // The value is a count, so the last index is one less; for example, 5 items scrolls to
            // index 4.
            listState.scrollToItem(value - 1)
        }
    }
}
