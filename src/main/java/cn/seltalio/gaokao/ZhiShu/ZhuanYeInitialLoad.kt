/*
 * Loads the first page of 专业 data through loadData, with targetPage 1 and the initial-load flag
 * set. It then turns off the caller's loading indicator.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response

/**
 * 初始加载专业数据
 */
suspend fun zhuanYeInitialLoad(
    isRiZhiShu: MutableState<Boolean>,
    zsZyData: MutableState<zhiShuZhuanYe_response?>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    loadData(
        isRiZhiShu = isRiZhiShu,
        zsZyData = zsZyData,
        currentPage = currentPage,
        hasMore = hasMore,
        targetPage = 1,
        isInitialLoad = true
    )
    // This is set only after loadData returns, so the indicator stays on for the whole load.
    isLoading.value = false
}
