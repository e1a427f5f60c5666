/*
 * Drives a school ranking page through one immutable RankPageUiState published as a StateFlow,
 * which every method changes with copy-based updates. Filter options come from RankRepository
 * first, then a cascade picks year, batch type, rank type (first tab only) and province from
 * lookup maps keyed by joined strings. Every branch of that cascade that finds a year and a batch
 * type ends in loadRankList. Each user setter clears the selections below it and re-enters the
 * cascade at its own level. Name search filters the loaded list locally after a 500 ms debounce,
 * and trend data for one school loads separately.
 */
package cn.seltalio.gaokao.HomePage.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.models.SchoolRankItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 榜单页面ViewModel
 */
class RankPageViewModel : ViewModel() {

    /**
     * Each view model owns its own repository, whose cache is cleared in onCleared.
     */
    private val repository = RankRepository()

    private val _uiState = MutableStateFlow(RankPageUiState())
    val uiState: StateFlow<RankPageUiState> = _uiState.asStateFlow()

    /**
     * Both jobs are kept so that a new keystroke or list request can cancel the pending one before
     * starting its own.
     */
    private var searchJob: Job? = null
    private var listJob: Job? = null

    /**
     * 初始化页面数据
     */
    fun initialize() {
        // isInitialized becomes true only after a successful filter load, so after a failure a
        // later initialize call tries again.
        if (_uiState.value.isInitialized) return
        loadFilterOptions()
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun clearTrendData() {
        _uiState.update { it.copy(trendData = null, selectedSchoolId = null) }
    }

    /**
     * 获取筛选后的列表（本地搜索过滤）
     */
    fun getFilteredRankList(): List<SchoolRankItem> {
        val keyword = _uiState.value.debouncedKeyword
        val list = _uiState.value.rankList
        // A school with a null name never matches, because the comparison is against true; a blank
        // keyword cannot reach here, since debouncedKeyword is trimmed.
        return if (keyword.isEmpty()) list else list.filter { it.schoolName?.contains(keyword, ignoreCase = true) == true }
    }

    /**
     * 加载筛选选项
     */
    fun loadFilterOptions(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true, errorMessage = null) }

                // forceRefresh chooses the repository's refresh call; otherwise getFilterOptions
                // is used.
                val response = if (forceRefresh) repository.refreshFilterOptions() else repository.getFilterOptions()
                if (response.success && response.result != null) {
                    val data = response.result
                    _uiState.update {
                        it.copy(
                            schoolFilter = data.schoolFilter,
                            salaryFilter = data.salaryFilter,
                            marjorFilter = data.marjorFilter,
                            isInitialized = true
                        )
                    }
                    // This starts the year → batch → rank type → province cascade, which ends by
                    // loading the list.
                    updateAvailableYears()
                } else {
                    _uiState.update { it.copy(errorMessage = response.message ?: "加载失败") }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(errorMessage = "网络请求异常: ${e.message}") }
            } finally {
                // The page loading flag is cleared on success, failure and exception alike.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * 加载榜单列表数据
     */
    fun loadRankList() {
        val state = _uiState.value
        
        // 基础参数校验：若缺少任一核心筛选条件，不请求
        val year = state.selectedYear ?: return
        // Without a year and a batch type no request is made and any list in state stays as it is.
        val batch = state.selectedBatchType ?: return
        
        // 类型由当前标签决定：标签序号 + 1
        val typeId = (state.selectedTab + 1).toString()
        val syear = year.toString()
        val sbatch = batch.toString()
        
        // rankType: 仅在第一个标签下传递当前选中的项目
        val level = if (state.selectedTab == 0) state.selectedRankType else null
        // province: 未选择省份时不传
        val province = if (state.selectedProvince.isNullOrBlank()) null else state.selectedProvince

        // Cancelling the previous job keeps a slower, older response from overwriting the list for
        // newer filters.
        listJob?.cancel()
        listJob = viewModelScope.launch {
            try {
                _uiState.update { it.copy(isListLoading = true, errorMessage = null) }

                // ranking and page are the same fixed values on every call, so only one page is
                // requested.
                val response = repository.getSchoolRankList(
                    rankYear = syear,
                    typeId = typeId,
                    batchType = sbatch,
                    rankType = level,
                    province = province,
                    ranking = "999",
                    page = "1"
                )
                // If this job was cancelled while the request ran, this throws before the stale
                // result can be written.
                coroutineContext.ensureActive()

                if (response.success && response.result != null) {
                    val listResponse = response.result
                    _uiState.update {
                        it.copy(
                            rankList = listResponse.list ?: emptyList(),
                            total = listResponse.total ?: 0
                        )
                    }
                } else {
                    _uiState.update { it.copy(errorMessage = response.message ?: "加载列表失败") }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it is not shown to the user as a network error.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(errorMessage = "网络请求异常: ${e.message}") }
            } finally {
                // A newer load cancels this one and owns the flag; a cached list can finish
                // before listJob is assigned, so the job's own state decides, not listJob.
                if (isActive) {
                    _uiState.update { it.copy(isListLoading = false) }
                }
            }
        }
    }

    /**
     * 加载学校历年趋势
     */
    fun loadTrendData(school: SchoolRankItem) {
        viewModelScope.launch {
            // selectedSchoolId is set before the request, so the UI can mark the school while
            // trend data loads.
            _uiState.update { it.copy(isTrendLoading = true, selectedSchoolId = school.schoolId) }

            val state = _uiState.value
            // Without a selected year, the loading flag is turned off and the coroutine ends
            // without a request.
            val year = state.selectedYear ?: run {
                _uiState.update { it.copy(isTrendLoading = false) }
                return@launch
            }
            val tabNum = state.selectedTab + 1

            try {
                val response = repository.getSchoolRankTrend(
                    rankYear = year.toString(),
                    schoolId = (school.schoolId ?: 0).toString(),
                    typeId = tabNum.toString()
                )

                if (response.success && response.result != null) {
                    _uiState.update { it.copy(trendData = response.result) }
                }
            } catch (e: Exception) {
                // 请求异常时不更新趋势数据
            } finally {
                _uiState.update { it.copy(isTrendLoading = false) }
            }
        }
    }

    // ====== 状态更新与防抖 ======

    fun setTab(tab: Int) {
        // All selections are cleared, so updateAvailableYears then picks the first year listed for
        // the new tab.
        _uiState.update { it.copy(
            selectedTab = tab,
            selectedYear = null, selectedBatchType = null, selectedRankType = null,
            selectedProvince = null, rankList = emptyList(), total = 0
        ) }
        updateAvailableYears()
    }

    fun setSelectedYear(year: Int) {
        _uiState.update { it.copy(
            selectedYear = year, selectedBatchType = null,
            selectedRankType = null, selectedProvince = null,
            rankList = emptyList(), total = 0
        ) }
        // The batch cascade always selects the first batch for the new year.
        updateAvailableBatchTypes()
    }

    fun setSelectedBatchType(batchType: Int) {
        _uiState.update { it.copy(
            selectedBatchType = batchType,
            selectedRankType = null, selectedProvince = null,
            rankList = emptyList(), total = 0
        ) }
        // This runs on every tab; off the first tab no rank type is selected, and provinces are
        // then looked up without one.
        updateAvailableRankTypes()
    }

    fun setSelectedRankType(rankType: String) {
        _uiState.update { it.copy(
            selectedRankType = rankType,
            selectedProvince = null, rankList = emptyList(), total = 0
        ) }
        updateAvailableProvinces()
    }

    fun setSelectedProvince(province: String?) {
        // Province is the last level, so choosing one loads the list directly with no further
        // cascade.
        _uiState.update { it.copy(selectedProvince = province, rankList = emptyList(), total = 0) }
        loadRankList()
    }

    fun setSearchKeyword(keyword: String) {
        // searchKeyword updates at once for the input field; only debouncedKeyword drives
        // filtering.
        _uiState.update { it.copy(searchKeyword = keyword) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Each keystroke cancels the pending job, so the filter applies only after 500 ms with
            // no new input.
            delay(500)
            _uiState.update { it.copy(debouncedKeyword = keyword.trim()) }
        }
    }

    fun refreshList() { loadRankList() }
    /**
     * Forces fresh filter options, after which the cascade keeps the selected year if it is still
     * available.
     */
    fun refresh() { loadFilterOptions(forceRefresh = true) }

    // ====== 级联选项级联更新逻辑 ======

    private fun updateAvailableYears() {
        val filter = _uiState.value.schoolFilter ?: return
        // 按当前标签从本地筛选数据中取可选年份
        val typeId = (_uiState.value.selectedTab + 1).toString()
        // Years are looked up per tab; a tab missing from the map yields an empty list.
        val availableYears = filter.rankTypeYears?.get(typeId) ?: emptyList()
        
        val currentSelected = if (_uiState.value.selectedYear != null && availableYears.contains(_uiState.value.selectedYear)) {
            _uiState.value.selectedYear
        } else {
            // An empty year list gives a null year, so the later cascade steps return early and no
            // list is loaded.
            availableYears.firstOrNull()
        }
        _uiState.update { it.copy(availableYears = availableYears, selectedYear = currentSelected) }
        updateAvailableBatchTypes()
    }

    private fun updateAvailableBatchTypes() {
        val filter = _uiState.value.schoolFilter ?: return
        val typeId = _uiState.value.selectedTab + 1
        val year = _uiState.value.selectedYear ?: return
        
        // For example, the first tab with year 2024 looks up "1_2024".
        val key = "${typeId}_${year}"
        val availableBatchTypes = filter.typeYearBatches?.get(key) ?: emptyList()
        
        // The previous batch is not kept; the first available one is always chosen, or null when
        // none exist.
        val currentSelected = availableBatchTypes.firstOrNull()
        _uiState.update { it.copy(availableBatchTypes = availableBatchTypes, selectedBatchType = currentSelected) }
        
        // Only the first tab has rank types; other tabs go straight to provinces.
        if (typeId == 1) {
            updateAvailableRankTypes()
        } else {
            updateAvailableProvinces()
        }
    }

    private fun updateAvailableRankTypes() {
        val filter = _uiState.value.schoolFilter ?: return
        val typeId = _uiState.value.selectedTab + 1
        val year = _uiState.value.selectedYear ?: return
        val batch = _uiState.value.selectedBatchType ?: return
        
        val key = "${typeId}_${year}_${batch}"
        val availableRankTypes = filter.typeYearBatchLevels?.get(key) ?: emptyList()
        
        val currentSelected = if (typeId == 1) {
            // On the first tab the "总榜" entry is preferred if present, otherwise the first entry.
            availableRankTypes.firstOrNull { it == "总榜" } ?: availableRankTypes.firstOrNull()
        } else null
        
        _uiState.update { it.copy(availableRankTypes = availableRankTypes, selectedRankType = currentSelected) }
        updateAvailableProvinces()
    }

    private fun updateAvailableProvinces() {
        val filter = _uiState.value.schoolFilter ?: return
        val typeId = _uiState.value.selectedTab + 1
        val year = _uiState.value.selectedYear ?: return
        val batch = _uiState.value.selectedBatchType ?: return
        
        // A rank type adds a fourth part, e.g. "1_2024_2_总榜"; without one the three-part key is
        // used.
        val key = if (typeId == 1 && !_uiState.value.selectedRankType.isNullOrBlank()) {
            "${typeId}_${year}_${batch}_${_uiState.value.selectedRankType}"
        } else {
            "${typeId}_${year}_${batch}"
        }
        val availableProvinces = filter.typeYearBatchLevelProvinces?.get(key) ?: emptyList()
        // selectedProvince is left unchanged here; the setters that lead here have already cleared
        // it.
        _uiState.update { it.copy(availableProvinces = availableProvinces) }
        
        // This reload is what turns each filter change into a fresh list request.
        loadRankList()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the repository cache stops cached responses from outliving this screen.
        repository.clearCache()
    }
}
