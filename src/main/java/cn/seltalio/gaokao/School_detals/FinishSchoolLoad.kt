/*
 * Clears the loading flag that matches the request kind, and always the refresh flag, without
 * touching list data.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState

internal fun finishSchoolLoad(
    loadMore: Boolean,
    isLoadingMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>
) {
    if (loadMore) {
        isLoadingMore.value = false
    } else {
        isLoading.value = false
    }
    isRefreshing.value = false
}
