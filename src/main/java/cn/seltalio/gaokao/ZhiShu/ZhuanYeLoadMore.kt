/*
 * Asks loadData for the page after the current one, moves the page counter forward, then clears
 * the caller's load-more flag.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response

/**
 * 加载更多数据
 */
suspend fun zhuanYeLoadMore(
    currentPage: MutableState<Int>,
    isRiZhiShu: MutableState<Boolean>,
    zsZyData: MutableState<zhiShuZhuanYe_response?>,
    hasMore: MutableState<Boolean>,
    isLoadMore: MutableState<Boolean>
) {
    // 获取当前页码
    val page = currentPage.value

    // The target is worked out from the page read before the call: if currentPage is 3, it
    // requests page 4, and the counter becomes 4 afterwards.
    loadData(
        isRiZhiShu = isRiZhiShu,
        zsZyData = zsZyData,
        currentPage = currentPage,
        hasMore = hasMore,
        targetPage = page + 1
    )

    // 当前页码加一
    currentPage.value = currentPage.value + 1
    // This is cleared last, after the load and the page increment.
    isLoadMore.value = false
}
