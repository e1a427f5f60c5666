/*
 * Folds one page result into the school list state, then clears whichever loading flag the request
 * set, and always clears the refresh flag.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.sc_search_response

internal fun applyLoadResult(
    result: ApiResult<List<sc_search_response>>,
    loadMore: Boolean,
    currentPage: Int,
    pageSize: Int,
    schools: MutableState<List<sc_search_response>>,
    pageNo: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>
) {
    val listResult = result.result
    // A failed call or a null list leaves schools and pageNo untouched but stops further paging.
    if (result.success && listResult != null) {
        if (loadMore) {
            val currentSchools = schools.value
            schools.value = currentSchools + listResult
            pageNo.value = currentPage
        } else {
            schools.value = listResult
            pageNo.value = 1
        }
        // A full page, e.g. 20 items with pageSize 20, means more may follow; 7 of 20 ends paging.
        hasMore.value = listResult.size == pageSize
    } else {
        hasMore.value = false
    }

    if (loadMore) {
        isLoadingMore.value = false
    } else {
        isLoading.value = false
    }
    isRefreshing.value = false
}
