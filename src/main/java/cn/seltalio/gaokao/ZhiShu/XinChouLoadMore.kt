/*
 * Requests the page after currentPage through loadData, then advances currentPage and clears
 * isLoadMore.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response

suspend fun loadMoreData(
    currentPage: MutableState<Int>,
    isRiZhiShu: MutableState<Boolean>,
    ZSXC_Data: MutableState<zhiShuXinChou_response?>,
    hasMore: MutableState<Boolean>,
    isLoadMore: MutableState<Boolean>
) {
    // With currentPage at 3, page 4 is requested.
    val nextPage = currentPage.value + 1
    loadData(
        ZSXC_Data = ZSXC_Data,
        currentPage = currentPage,
        hasMore = hasMore,
        isRiZhiShu = isRiZhiShu,
        pageToLoad = nextPage
    )
    // Raised only after loadData returns, so loadData still sees the old page number in
    // currentPage.
    currentPage.value++
    isLoadMore.value = false
}
