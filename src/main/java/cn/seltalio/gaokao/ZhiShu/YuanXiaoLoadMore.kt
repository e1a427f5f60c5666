/*
 * Fetches the next page of the school index list through loadData, then advances the page counter
 * and clears the load-more flag so the list can ask again.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState

/**
 * 加载更多数据
 */
private suspend fun yuanXiaoLoadMore(
    currentPage: MutableState<Int>,
    token: String?,
    selectProvince: MutableState<String>,
    isRiZhiShu: MutableState<Boolean>,
    zsyxData: MutableState<List<Pair4th<String, Int, String, Int>>>,
    hasMore: MutableState<Boolean>,
    isLoadMore: MutableState<Boolean>,
) {
    // 加载下一页数据
    loadData(
        token = token,
        selectProvince = selectProvince,
        isRiZhiShu = isRiZhiShu,
        zsyxData = zsyxData,
        currentPage = currentPage,
        hasMore = hasMore,
        type = currentPage.value + 1
    )
    // This is incremented after the fetch, so loadData sees the old value: with currentPage 2, it
    // requests type 3 and the counter then becomes 3.
    currentPage.value++
    isLoadMore.value = false
}
