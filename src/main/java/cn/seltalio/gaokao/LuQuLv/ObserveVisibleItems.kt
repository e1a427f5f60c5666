/*
 * Watches a lazy list's layout and asks the view model for the next page when the last visible row
 * comes within threshold of the end. getVisibleItemInfo reduces the layout to the last visible
 * index and the total count. observeVisibleItems checks the paging flags and the last-triggered
 * index, then passes the current filter strings to loadMore. The function suspends for as long as
 * its coroutine runs.
 */
package cn.seltalio.gaokao.LuQuLv

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import cn.seltalio.gaokao.admission.LQLViewModel

/**
 * 观察可见项目变化，当滚动到列表末尾附近时触发加载更多
 */
private suspend fun observeVisibleItems(
    lazyListState: LazyListState,
    currentToken: String?,
    viewModel: LQLViewModel,
    hasMore: androidx.compose.runtime.State<Boolean>,
    isLoading: androidx.compose.runtime.State<Boolean>,
    threshold: androidx.compose.runtime.MutableState<Int>,
    schoolList: androidx.compose.runtime.State<List<Any>>,
    lastTriggeredIndex: androidx.compose.runtime.MutableState<Int>,
    provinceState: androidx.compose.runtime.MutableState<String?>,
    leiXingState: androidx.compose.runtime.MutableState<String?>,
    teSeState: androidx.compose.runtime.MutableState<String?>,
    xingZhiState: androidx.compose.runtime.MutableState<String?>,
    cengCiState: androidx.compose.runtime.MutableState<String?>
) {
    // snapshotFlow emits only when the pair differs from the previous one, so unchanged layouts
    // produce no checks.
    snapshotFlow { getVisibleItemInfo(lazyListState) }
        .collect { (lastViewItem, totalCount) ->
            if (lastViewItem != null &&
                lastViewItem >= totalCount - threshold.value &&
                hasMore.value &&
                !isLoading.value &&
                schoolList.value.isNotEmpty() &&
                lastViewItem != lastTriggeredIndex.value
            ) {
                // Recording the index blocks repeat requests from one position. Example: threshold
                // 3, total 20: index 17 triggers, and index 17 again does not. The index is stored
                // even without a token.
                lastTriggeredIndex.value = lastViewItem
                if (!currentToken.isNullOrEmpty()) {
                    val currentProvince = provinceState.value
                    val currentLeiXing = leiXingState.value
                    val currentTeSe = teSeState.value
                    val currentXingZhi = xingZhiState.value
                    val currentCengCi = cengCiState.value

                // Filter strings are read at trigger time, so each page follows the latest applied
                // filters.
                viewModel.loadMore(
                    currentToken,
                    currentProvince,
                    "",
                    currentLeiXing,
                    currentTeSe,
                    currentXingZhi,
                    currentCengCi,
                    0
                    )
                }
            }
        }
}

/**
 * 获取当前可见项目信息
 */
private fun getVisibleItemInfo(lazyListState: LazyListState): Pair<Int?, Int> {
    val layoutInfo = lazyListState.layoutInfo
    // This is null when nothing is visible, which fails the load check.
    val lastViewItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index
    val totalCount = layoutInfo.totalItemsCount
    return lastViewItem to totalCount
}
