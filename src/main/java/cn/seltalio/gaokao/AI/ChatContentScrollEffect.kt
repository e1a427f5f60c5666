/*
 * Suspends while it watches which item is first visible, so ChatContentScrollCollector can record
 * that the user scrolled away from the top.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun chatContentScrollEffect(
    listState: LazyListState,
    userHasScrolled: MutableState<Boolean>
) {
    // A new index is emitted only when it differs from the previous value, so scrolling within one
    // item sends nothing.
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(ChatContentScrollCollector(userHasScrolled))
}
