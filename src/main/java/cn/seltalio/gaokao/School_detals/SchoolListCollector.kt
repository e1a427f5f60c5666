/*
 * Receives list layouts and starts an append load when scrolling nears the tail. It shares the
 * loading flags, page number and school list with the load code, so it does not start a load while
 * another is in flight.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.sc_search_response
import kotlinx.coroutines.flow.FlowCollector

// Requests the next page once the last visible item comes within three items of the end.
internal class SchoolListCollector(
    private val hasMore: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val lastTriggeredIndex: MutableState<Int>,
    private val pageSize: Int,
    private val selectCengci: Set<String>,
    private val selectProvince: Set<String>,
    private val selectLeiXing: Set<String>,
    private val selectTeSe: Set<String>,
    private val selectXingZhi: Set<String>,
    private val pageNo: MutableState<Int>,
    private val schools: MutableState<List<sc_search_response>>
) : FlowCollector<LazyListLayoutInfo> {

    override suspend fun emit(value: LazyListLayoutInfo) {
        val totalItemsCount = value.totalItemsCount
        // An empty viewport yields -1, which still counts as near the end with zero items, since
        // -1 >= -3.
        val lastVisibleIndex = value.visibleItemsInfo.lastOrNull()?.index ?: -1
        // With 30 items, index 27 or later qualifies: 27 >= 30 - 3.
        val isNearEnd = lastVisibleIndex >= totalItemsCount - 3
        // Every flag must be idle and this exact last index must not have fired already, so
        // repeated layouts at one scroll position request a page only once.
        if (isNearEnd
            && hasMore.value
            && !isLoadingMore.value
            && !isLoading.value
            && !isRefreshing.value
            && lastTriggeredIndex.value != lastVisibleIndex
        ) {
            lastTriggeredIndex.value
            lastTriggeredIndex.value = lastVisibleIndex
            loadData(
                isLoadingMore, hasMore, isLoading, isRefreshing, pageSize,
                selectCengci, selectProvince, selectLeiXing, selectTeSe,
                selectXingZhi, pageNo, schools, true
            )
        }
    }
}
