/*
 * Fetches the first page of the school index list by calling loadData with type 1 and the
 * initial-load flag, then clears the loading flag.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState

/**
 * 首次加载数据
 */
private suspend fun yuanXiaoInitialLoad(
    token: String?,
    selectProvince: MutableState<String>,
    isRiZhiShu: MutableState<Boolean>,
    zsyxData: MutableState<List<Pair4th<String, Int, String, Int>>>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    // The type argument works as the page number; yuanXiaoLoadMore passes currentPage + 1 in the
    // same slot.
    loadData(
        token = token,
        selectProvince = selectProvince,
        isRiZhiShu = isRiZhiShu,
        zsyxData = zsyxData,
        currentPage = currentPage,
        hasMore = hasMore,
        type = 1,
        isInitialLoad = true
    )
    // This runs only after loadData returns, so loading stays shown for the whole request.
    isLoading.value = false
}
