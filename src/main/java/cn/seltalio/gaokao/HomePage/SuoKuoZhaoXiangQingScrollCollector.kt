/*
 * Watches the visible items of a lazy list and, when scrolling nears the end, calls loadMore with
 * the caller's token, page counter, filter sets, search text, scale type and sort, data list and
 * year states. All of this state belongs to the caller and is shared through Compose states and an
 * IntRef, so the collector reads and changes the same values that the screen and the search use. A
 * request is made only while hasMore is true and neither loading flag is set.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.schoolScaleList
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of visible-item lists drives this collector; each emitted list is checked in emit against
 * the list's current layout.
 */
class SuoKuoZhaoXiangQingScrollCollector(
    private val lazyListState: LazyListState,
    private val lastTotalItems: Ref.IntRef,
    private val hasMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val token: String?,
    private val scope: CoroutineScope,
    private val currentPage: MutableIntState,
    private val selectCengci: MutableState<Set<String>>,
    private val selectProvince: MutableState<Set<String>>,
    private val selectLeiXing: MutableState<Set<String>>,
    private val selectTeSe: MutableState<Set<String>>,
    private val selectXingZhi: MutableState<Set<String>>,
    private val searchText: MutableState<String>,
    private val selectScaleType: MutableState<String>,
    private val selectScaleSort: MutableState<String>,
    private val data: MutableState<List<schoolScaleList>>,
    private val year1: MutableState<String>,
    private val year2: MutableState<String>
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val totalItems = lazyListState.layoutInfo.totalItemsCount
        // This is the index of the last visible item, or -1 when the emitted list is empty.
        val lastVisibleItem = value.lastOrNull()?.index ?: -1

        val hasMoreVal = hasMore.value
        val isLoadingVal = isLoading.value
        val isLoadingMoreVal = isLoadingMore.value
        val lastTotalVal = lastTotalItems.element

        // A load starts when the last visible index falls within the final three positions. With
        // 20 items, index 17, 18 or 19 qualifies and 16 does not.
        if (totalItems > 0 &&
            lastVisibleItem >= totalItems - 3 &&
            hasMore.value &&
            !isLoading.value &&
            !isLoadingMore.value) {
            // The total is stored before loadMore is called, so the count seen at this trigger is
            // kept while the load is pending.
            lastTotalItems.element = totalItems
            loadMore(
                token = token,
                isLoading = isLoading,
                isLoadingMore = isLoadingMore,
                hasMore = hasMore,
                currentPage = currentPage,
                selectCengci = selectCengci,
                selectProvince = selectProvince,
                selectLeiXing = selectLeiXing,
                selectTeSe = selectTeSe,
                selectXingZhi = selectXingZhi,
                searchText = searchText,
                selectScaleType = selectScaleType,
                selectScaleSort = selectScaleSort,
                data = data,
                year1 = year1,
                year2 = year2
            )
        } else if (totalItems != lastTotalItems.element) {
            // No load is started, but the item count has changed, so the stored total is brought
            // up to date.
            lastTotalItems.element = totalItems
        } else {
            // When there is neither a load nor a count change, the only effect is a debug log.
            Log.d("扩缩招院校下拉判断", "不满足加载条件，跳过")
        }
    }

}
