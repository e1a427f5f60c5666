/*
 * Suspends while it watches the list's total item count, passing each new count to
 * ChatContentAutoScrollCollector so that new messages stay in view.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun chatContentAutoScrollEffect(
    listState: LazyListState,
    userHasScrolled: MutableState<Boolean>
) {
    // snapshotFlow emits only when the count differs from the previous one, and collect runs until
    // the calling coroutine is cancelled.
    snapshotFlow { listState.layoutInfo.totalItemsCount }
        .collect(ChatContentAutoScrollCollector(listState, userHasScrolled))
}
