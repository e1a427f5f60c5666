/*
 * Watches the lazy list's layout and hands each new layout to a SchoolListCollector, which decides
 * whether to request another page. The call suspends for as long as collection runs, so it belongs
 * in a coroutine tied to the list's lifetime.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import cn.seltalio.gaokao.network.models.sc_search_response

internal suspend fun observeListForLoadMore(
    listState: LazyListState,
    hasMore: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    lastTriggeredIndex: MutableState<Int>,
    pageSize: Int,
    selectCengci: Set<String>,
    selectProvince: Set<String>,
    selectLeiXing: Set<String>,
    selectTeSe: Set<String>,
    selectXingZhi: Set<String>,
    pageNo: MutableState<Int>,
    schools: MutableState<List<sc_search_response>>
) {
    // Emits again whenever the layout snapshot changes to an unequal value.
    val flow = snapshotFlow { listState.layoutInfo }
    flow.collect(
        SchoolListCollector(
            hasMore, isLoadingMore, isLoading, isRefreshing, lastTriggeredIndex,
            pageSize, selectCengci, selectProvince, selectLeiXing, selectTeSe,
            selectXingZhi, pageNo, schools
        )
    )
}
