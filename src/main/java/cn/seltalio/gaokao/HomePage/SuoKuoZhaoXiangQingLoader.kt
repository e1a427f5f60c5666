/*
 * Watches which rows of a lazy list are visible and passes each new set to
 * SuoKuoZhaoXiangQingLoadCollector, along with the list state, token, coroutine scope and every
 * page, selection, data and year state held here. The loader makes no loading decisions itself.
 */
package cn.seltalio.gaokao.HomePage

import D.LazyListState
import Q5.CoroutineScope
import T5.Flow
import cn.seltalio.gaokao.network.models.schoolScaleList
import e0.MutableIntState
import e0.MutableState
import e0.snapshotFlow

/** 监听学校规模列表中可见项的变化，并交由收集器处理。 */
internal class SuoKuoZhaoXiangQingLoader(
    private val lazyListState: LazyListState,
    private val hasMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val token: String,
    private val scope: CoroutineScope,
    private val currentPage: MutableIntState,
    private val selectCengci: MutableState<String>,
    private val selectProvince: MutableState<String>,
    private val selectLeiXing: MutableState<String>,
    private val selectTeSe: MutableState<String>,
    private val selectXingZhi: MutableState<String>,
    private val searchText: MutableState<String>,
    private val selectScaleType: MutableState<String?>,
    private val selectScaleSort: MutableState<String>,
    private val data: MutableState<List<schoolScaleList>?>,
    private val year1: MutableState<String>,
    private val year2: MutableState<String>,
) {
    /**
     * Suspends while collecting and returns only if the flow ends or the coroutine is cancelled.
     */
    suspend fun run() {
        // An Int goes to the collector by value, so any later change the collector makes is not
        // seen here.
        var lastTriggeredIndex: Int = 0
        // snapshotFlow re-reads the layout info whenever it changes and emits only when the result
        // differs from the last emission.
        val visibleItems: Flow<List<*>> = snapshotFlow { getItems(lazyListState) }
        visibleItems.collect(SuoKuoZhaoXiangQingLoadCollector(lazyListState, lastTriggeredIndex, hasMore, isLoading, isLoadingMore, token, scope, currentPage, selectCengci, selectProvince, selectLeiXing, selectTeSe, selectXingZhi, searchText, selectScaleType, selectScaleSort, data, year1, year2))
    }

    /**
     * getItems takes the state as a parameter and needs no loader instance.
     */
    companion object {
        /** 当前可见项的信息列表。 */
        fun getItems(state: LazyListState): List<*> = state.layoutInfo.visibleItemsInfo
    }
}
