/*
 * Fetches page 1 through loadData, marked as an initial load, then clears the loading flag.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response

suspend fun loadInitialData(
    isRiZhiShu: MutableState<Boolean>,
    ZSXC_Data: MutableState<zhiShuXinChou_response?>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {

    loadData(
        isRiZhiShu = isRiZhiShu,
        ZSXC_Data = ZSXC_Data,
        currentPage = currentPage,
        hasMore = hasMore,
        pageToLoad = 1,
        isInitialLoad = true
    )
    // Set only after the suspending loadData call returns, so isLoading stays true for the whole
    // fetch.
    isLoading.value = false
}
