/*
 * Reads the target index through getSelectedCategoryIndex, then suspends while the right lazy list
 * animates toward that item.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

// region 滚动辅助函数
private suspend fun scrollRightListToCategory(
    rightListState: LazyListState,
    selectedCategoryIndex: MutableIntState
) {
    val visibleIndex = getSelectedCategoryIndex(selectedCategoryIndex)
    rightListState.animateScrollToItem(visibleIndex)
}
