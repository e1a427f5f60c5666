/*
 * Holds the state of a school filter screen: a search box that drives a remote school search,
 * three selection lists (provinces, types, schools), and a favorites list loaded on request. The
 * UI writes text through updateSearchText. The init pipeline watches searchText and calls
 * searchSchools, which publishes results and the loading and hasSearched flags. The selection
 * lists are Compose snapshot lists changed by the toggle, remove and clearAll methods. Favorites
 * are fetched on their own by loadFavorites, using a token the caller supplies.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.FavoritesManager
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.models.CollectSchoolResponse
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SchoolFilterViewModel : ViewModel() {

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    private val _searchResults = MutableStateFlow<List<searchSchoolResponse>>(emptyList())
    val searchResults: StateFlow<List<searchSchoolResponse>> = _searchResults

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Holds the most recently launched search. Each new query replaces and cancels it, and
     * clearing the text cancels it too.
     */
    private var searchJob: Job? = null

    /**
     * Becomes true when a search starts and false only when the text is emptied, so the UI can
     * tell "nothing found" apart from "not searched yet".
     */
    private val _hasSearched = MutableStateFlow(false)  // 是否已执行过搜索
    val hasSearched: StateFlow<Boolean> = _hasSearched
    // 已选的筛选条件
    val selectedProvinces = mutableStateListOf<String>()
    /**
     * These lists stay free of duplicates as long as entries arrive only through the toggle
     * methods, which add a value only when it is absent.
     */
    val selectedTypes = mutableStateListOf<String>()
    val selectedSchools = mutableStateListOf<String>()

    // 收藏相关状态
    private val _favoriteList = MutableStateFlow<List<CollectSchoolResponse>>(emptyList())
    val favoriteList: StateFlow<List<CollectSchoolResponse>> = _favoriteList

    private val _isLoadingFavorites = MutableStateFlow(false)
    val isLoadingFavorites: StateFlow<Boolean> = _isLoadingFavorites

    /**
     * debounce(300) waits until the text has been unchanged for 300 ms, so typing "abc" quickly
     * triggers one search for "abc". Empty text is filtered out because updateSearchText handles
     * clearing directly.
     */
    init {
        // 搜索文本非空时自动搜索
        searchText
            .debounce(300)
            .filter { it.isNotEmpty() }
            .onEach { query ->
                searchSchools(query)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 搜索学校
     */
    private fun searchSchools(query: String) {
        // Each query starts its own coroutine in viewModelScope, so all of them are cancelled when
        // the ViewModel is cleared; a newer query cancels the previous one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            _hasSearched.value = true  // 标记已搜索
            try {
                // Always sends the fixed arguments "1" and "20" with the query. A failed or null
                // result is shown as an empty list rather than keeping the old results.
                val result = HomeManager.getSearchSchool(query, "1", "20")
                if (result.success && result.result != null) {
                    _searchResults.value = result.result
                    val resultCount = result.result?.size ?: 0
                } else {
                    _searchResults.value = emptyList()
                }
            } catch (e: Exception) {
                // Rethrowing lets a cancelled search end quietly instead of wiping results that
                // the newer search is about to set.
                if (e is CancellationException) throw e
                e.printStackTrace()
                _searchResults.value = emptyList()
                val errorMsg = e.message ?: "搜索出错，请稍后重试"
            } finally {
                // Runs on success and on exception; a cancelled search leaves the flag to the newer one.
                if (isActive) _isLoading.value = false
            }
        }
    }

    /**
     * 更新搜索文本
     */
    fun updateSearchText(text: String) {
        _searchText.value = text
        // Clearing needs its own loading reset, because a cancelled job's finally block skips
        // resetting the flag once the coroutine is no longer active.
        if (text.isEmpty()) {
            searchJob?.cancel()
            _isLoading.value = false
            _searchResults.value = emptyList()
            _hasSearched.value = false  // 清空文本时重置搜索状态
        }
    }

    /**
     * 切换选择状态
     */
    fun toggleProvince(province: String) {
        // Each call flips membership: toggling "A" twice leaves the list as it was.
        if (selectedProvinces.contains(province)) selectedProvinces.remove(province)
        else selectedProvinces.add(province)
    }

    fun toggleType(type: String) {
        if (selectedTypes.contains(type)) selectedTypes.remove(type)
        else selectedTypes.add(type)
    }

    fun toggleSchool(schoolName: String) {
        if (selectedSchools.contains(schoolName)) selectedSchools.remove(schoolName)
        else selectedSchools.add(schoolName)
    }

    fun clearAll() {
        selectedProvinces.clear()
        selectedTypes.clear()
        selectedSchools.clear()
    }

    /**
     * Sums the three lists, for example 2 provinces + 1 type + 0 schools = 3.
     */
    fun getTotalSelectedCount(): Int {
        return selectedProvinces.size + selectedTypes.size + selectedSchools.size
    }

    /**
     * 加载收藏列表
     */
    fun loadFavorites(token: String) {
        // Every call launches a separate coroutine that is not tracked, so when calls overlap,
        // whichever request finishes last sets the list.
        viewModelScope.launch {
            _isLoadingFavorites.value = true
            try {
                val result = FavoritesManager.getCollectList(token)
                if (result.success && result.result != null) {
                    _favoriteList.value = result.result
                    val resultCount = result.result?.size ?: 0
                } else {
                    _favoriteList.value = emptyList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _favoriteList.value = emptyList()
                val errorMsg = e.message ?: "加载收藏列表出错将用户本地的选择清除"
            } finally {
                _isLoadingFavorites.value = false
            }
        }
    }

    /**
     * 移除已选省份
     */
    fun removeProvince(province: String) {
        // Removing a value that is not in the list leaves the list unchanged.
        selectedProvinces.remove(province)
    }

    /**
     * 移除已选类别
     */
    fun removeType(type: String) {
        selectedTypes.remove(type)
    }

    /**
     * 移除已选学校
     */
    fun removeSchool(schoolName: String) {
        selectedSchools.remove(schoolName)
    }



}
