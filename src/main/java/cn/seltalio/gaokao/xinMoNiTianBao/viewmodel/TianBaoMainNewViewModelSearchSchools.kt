/*
 * Runs a school search in viewModelScope and drives three states: _isSearching as the loading
 * flag, _hasSearched as the has-searched flag, and _searchResults as the list. An unsuccessful
 * reply or an exception empties the results. A reply that arrives after searchText has changed
 * leaves the earlier results in place.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.HomeManager
import kotlinx.coroutines.launch

/**
 * 搜索院校
 * @param query 搜索关键词
 */
fun TianBaoMainNewViewModel.searchSchools(query: String) {
    // Each call launches its own coroutine and earlier ones are not cancelled, so overlapping
    // searches rely on the searchText check below.
    viewModelScope.launch {
        this@searchSchools._isSearching.value = true
        // Set before the request and never reset here, so it stays true after the first search.
        this@searchSchools._hasSearched.value = true

        try {
            // Fetches page 1 with up to 20 results; both are passed as strings.
            val result = HomeManager.getSearchSchool(query, "1", "20")
            // A reply to a query the text has since left (a newer search or a cleared box) is dropped.
            if (searchText.value != query) return@launch

            if (result.success && result.result != null) {
                _searchResults.value = result.result
            } else {
                _searchResults.value = emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _searchResults.value = emptyList()
        } finally {
            // Runs after success, empty result and exception alike, so the loading flag is always
            // cleared.
            _isSearching.value = false
        }
    }
}
