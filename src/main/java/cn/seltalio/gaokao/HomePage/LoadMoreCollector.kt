/*
 * Receives each snapshot of visible list items and decides whether to ask the view model for the
 * next page. It compares the last visible index with the total item count from lazyListState, and
 * requests only when hasMore is true and neither isDataLoading nor isLoadingMore is set. The
 * filter sets, search text and token are read at emit time, so each request uses the current
 * selections. lastTotalItems is a counter shared with the caller and set to the total count on
 * each request and whenever the count changes.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.IntRef

class LoadMoreCollector(
    private val lazyListState: LazyListState,
    private val lastTotalItems: IntRef,
    private val viewModel: ZhaoShengJiHuaViewModel,
    private val hasMore: State<Boolean>,
    private val isDataLoading: State<Boolean>,
    private val isLoadingMore: State<Boolean>,
    private val viewModelToken: State<String?>,
    private val selectProvince: MutableState<Set<String>>,
    private val selectCengci: MutableState<Set<String>>,
    private val selectLeiXing: MutableState<Set<String>>,
    private val selectXingZhi: MutableState<Set<String>>,
    private val selectTeSe: MutableState<Set<String>>,
    private val searchText: MutableState<String>
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val totalItems: Int = lazyListState.layoutInfo.totalItemsCount
        val last = value.lastOrNull()
        // With no visible items lastVisible is -1, which fails the threshold check for any
        // non-empty list.
        val lastVisible: Int = if (last != null) last.index else -1
        // Request the next page once the last visible item is within three of the end
        if (totalItems > 0 && lastVisible >= totalItems - 3 && this.hasMore.value && !this.isDataLoading.value && !this.isLoadingMore.value) {
            this.lastTotalItems.element = totalItems
            val currentToken = viewModelToken.value
            this.viewModel.loadMore(
                currentToken ?: "",
                this.selectProvince.value,
                this.selectCengci.value,
                this.selectLeiXing.value,
                this.selectXingZhi.value,
                this.selectTeSe.value,
                this.searchText.value
            )
            return
        }
        if (totalItems != this.lastTotalItems.element) {
            this.lastTotalItems.element = totalItems
        }
    }
}
