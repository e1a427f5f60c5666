/*
 * Watches the list's visible items as a snapshot flow and hands each change to a
 * LoadMoreCollector, which decides when to load the next page. The function suspends while the
 * flow is collected, so it keeps running until its coroutine is cancelled.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal suspend fun observeListForLoadMore(
    lazyListState: LazyListState,
    viewModel: ZhaoShengJiHuaViewModel,
    hasMore: State<Boolean>,
    isDataLoading: State<Boolean>,
    isLoadingMore: State<Boolean>,
    viewModelToken: State<String?>,
    selectProvince: MutableState<Set<String>>,
    selectCengci: MutableState<Set<String>>,
    selectLeiXing: MutableState<Set<String>>,
    selectXingZhi: MutableState<Set<String>>,
    selectTeSe: MutableState<Set<String>>,
    searchText: MutableState<String>
) {
    // A new counter starting at zero is created on each call and is shared only with this
    // collector.
    val lastTotalItems = Ref.IntRef()
    // snapshotFlow emits again only when the visible item list differs from the previous value.
    snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }.collect(
        LoadMoreCollector(
            lazyListState,
            lastTotalItems,
            viewModel,
            hasMore,
            isDataLoading,
            isLoadingMore,
            viewModelToken,
            selectProvince,
            selectCengci,
            selectLeiXing,
            selectXingZhi,
            selectTeSe,
            searchText
        )
    )
}
