/*
 * Keeps the filter selections, filter options, rank bounds and matching results behind a list
 * screen, and turns the selections into request bodies for the matching list and count endpoints.
 * Filter options arrive through loadFilterParams and the match index through loadMatchIndex.
 * applyFilters then builds a MatchingSchoolRequestBody from the current selections and loads
 * either the school-first or the special-first list, plus the counts, exposing results through
 * StateFlows. Both paged lists share currentFilterBody and keep per-findType caches, so switching
 * findType under unchanged filters can reuse loaded pages. Request IDs drop stale responses.
 * Option lists and the match index must be loaded before applyFilters because the bodies read
 * batchName and map selections against the option lists, and refresh waits for both before
 * reloading.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.FavoritesManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.managers.SchoolEnrollmentManager
import cn.seltalio.gaokao.network.models.FilterItem
import cn.seltalio.gaokao.network.models.GroupRegionList
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.MatchIndexResult
import cn.seltalio.gaokao.network.models.MatchSchoolMsgResult
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.network.models.TianBaoFilterResponse
import cn.seltalio.gaokao.xinMoNiTianBao.MatchingSchoolRepository
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.loadMsg as loadMsgByManager
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.resetPreferenceBatchName as resetPreferenceBatchNameByMember
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.searchSchools as searchSchoolsByHome
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * State is split between StateFlows for loaded data and Compose snapshot lists for filter
 * selections, so both kinds of change reach the UI without manual notification.
 */
class TianBaoMainNewViewModel : ViewModel() {

    /**
     * Priority mode read by applyFilters: 0 loads the school-first list, 1 and 2 load the
     * special-first list with matchingFindType 2 and 3 respectively.
     */
    private val _selectYouXian = MutableStateFlow(0)
    val selectYouXian: StateFlow<Int> = _selectYouXian

    /**
     * Stored for the UI only; applyFilters receives its findType choice as the wenChongBao
     * argument, not from this flow.
     */
    private val _selectWenChongBao = MutableStateFlow(0)
    val selectWenChongBao: StateFlow<Int> = _selectWenChongBao

    fun setSelectYouXian(value: Int) {
        _selectYouXian.value = value
    }

    fun setSelectWenChongBao(value: Int) {
        _selectWenChongBao.value = value
    }

    /**
     * True from the start of refresh until 300 ms after its list reload is issued; refresh returns
     * early while it is set.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * Option lists below are replaced only by updateFilterData, and a null field in the response
     * leaves the previous list in place.
     */
    private val _hotRegionList = MutableStateFlow<List<FilterItem>>(emptyList())
    val hotRegionList: StateFlow<List<FilterItem>> = _hotRegionList

    private val _groupRegionList = MutableStateFlow<GroupRegionList?>(null)
    val groupRegionList: StateFlow<GroupRegionList?> = _groupRegionList

    private val _groupKeys = MutableStateFlow<List<String>>(emptyList())
    val groupKeys: StateFlow<List<String>> = _groupKeys

    private val _schoolLabelList = MutableStateFlow<List<FilterItem>>(emptyList())
    val schoolLabelList: StateFlow<List<FilterItem>> = _schoolLabelList

    private val _schoolNatureList = MutableStateFlow<List<FilterItem>>(emptyList())
    val schoolNatureList: StateFlow<List<FilterItem>> = _schoolNatureList

    private val _schoolTypeList = MutableStateFlow<List<FilterItem>>(emptyList())
    val schoolTypeList: StateFlow<List<FilterItem>> = _schoolTypeList

    private val _schoolLevelList = MutableStateFlow<List<FilterItem>>(emptyList())
    val schoolLevelList: StateFlow<List<FilterItem>> = _schoolLevelList

    private val _belongList = MutableStateFlow<List<FilterItem>>(emptyList())
    val belongList: StateFlow<List<FilterItem>> = _belongList

    private val _planTypeList = MutableStateFlow<List<FilterItem>>(emptyList())
    val planTypeList: StateFlow<List<FilterItem>> = _planTypeList

    private val _planExcludeList = MutableStateFlow<List<FilterItem>>(emptyList())
    val planExcludeList: StateFlow<List<FilterItem>> = _planExcludeList

    private val _requireList = MutableStateFlow<List<FilterItem>>(emptyList())
    val requireList: StateFlow<List<FilterItem>> = _requireList

    private val _feeList = MutableStateFlow<List<FilterItem>>(emptyList())
    val feeList: StateFlow<List<FilterItem>> = _feeList

    private val _purityList = MutableStateFlow<List<FilterItem>>(emptyList())
    val purityList: StateFlow<List<FilterItem>> = _purityList

    private val _sortList = MutableStateFlow<List<FilterItem>>(emptyList())
    val sortList: StateFlow<List<FilterItem>> = _sortList

    /**
     * Upper bound for the specialCountRange slider; updateFilterData also resets the range to
     * 1..this value when it arrives.
     */
    private val _groupNumMax = MutableStateFlow<Int?>(null)
    val groupNumMax: StateFlow<Int?> = _groupNumMax

    /**
     * Polled by refresh; cleared in a finally block so a failed load cannot stall that loop.
     */
    private val _isLoadingFilterParams = MutableStateFlow(false)
    val isLoadingFilterParams: StateFlow<Boolean> = _isLoadingFilterParams

    /**
     * Source of the debounced search collected in init; only non-blank text reaches searchSchools.
     */
    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    /**
     * These search flows are internal rather than private so code outside this class in the same
     * module can write them.
     */
    internal val _searchResults = MutableStateFlow<List<Any>>(emptyList())
    val searchResults: StateFlow<List<Any>> = _searchResults

    internal val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching

    internal val _hasSearched = MutableStateFlow(false)
    val hasSearched: StateFlow<Boolean> = _hasSearched

    /**
     * Joined with commas into the province field, so an empty list sends an empty string.
     */
    val selectedProvinces = mutableStateListOf<String>()

    /**
     * One list for every school-type-like option; filterValues splits it into type, levelLabel,
     * nature, belong and schoolLevel according to which option list contains each value.
     */
    val selectedTypes = mutableStateListOf<String>()

    val selectedSchools = mutableStateListOf<String>()

    private val _favoriteList = MutableStateFlow<List<Any>>(emptyList())
    val favoriteList: StateFlow<List<Any>> = _favoriteList

    private val _isLoadingFavorites = MutableStateFlow(false)
    val isLoadingFavorites: StateFlow<Boolean> = _isLoadingFavorites

    /**
     * Either holds only UNLIMITED or only specific values, as kept by togglePlanType;
     * updateFilterData seeds it with the first option's name when empty. The other advanced lists
     * below follow the same pattern.
     */
    val selectedPlanTypes = mutableStateListOf<String>()

    val selectedExcludeTypes = mutableStateListOf<String>()

    val selectedRequirements = mutableStateListOf<String>()

    val selectedTuition = mutableStateListOf<String>()

    /**
     * Slider range for the number of specials; bodies send it truncated to whole numbers as
     * groupNumMin and groupNumMax. Starts at 1..100 until groupNumMax arrives.
     */
    var specialCountRange: ClosedFloatingPointRange<Float> by mutableStateOf(1f..100f)
        private set

    /**
     * Takes effect only when the next request body is built.
     */
    fun updateSpecialCountRange(range: ClosedFloatingPointRange<Float>) {
        specialCountRange = range
        // 仅更新本地状态，不触发接口调用
    }

    val selectedPurity = mutableStateListOf<String>()

    /**
     * Cached result of countTotalFilterSelected; mutators must call updateTotalFilterSelectedCount
     * to keep it current. clearAllFilters gets its recount through clearSpecialNames and
     * clearCareerNames, which run after the other resets.
     */
    private val _totalFilterSelectedCount = MutableStateFlow(0)
    val totalFilterSelectedCount: StateFlow<Int> = _totalFilterSelectedCount

    /**
     * Holds an option's value, not its name, and is sent unchanged as the sort field of list
     * requests.
     */
    val selectedSortType = mutableStateOf("")

    /**
     * Comma-joined display names sent as specialNames; blank pieces are ignored when counting or
     * building tags.
     */
    private val _selectedSpecialNames = MutableStateFlow("")
    val selectedSpecialNames: StateFlow<String> = _selectedSpecialNames

    /**
     * Does not touch the full keys, so callers set both lists to keep them in step.
     */
    fun setSelectedSpecialNames(names: String) {
        _selectedSpecialNames.value = names
        updateTotalFilterSelectedCount()
    }

    /**
     * Comma-joined keys, each ending with an underscore and a display name; removeFilterTag relies
     * on that suffix to drop the right keys.
     */
    private val _selectedSpecialFullKeys = MutableStateFlow("")
    val selectedSpecialFullKeys: StateFlow<String> = _selectedSpecialFullKeys

    fun setSelectedSpecialFullKeys(keys: String) {
        _selectedSpecialFullKeys.value = keys
    }

    /**
     * Clears names and full keys together so the two stay consistent, then recounts.
     */
    fun clearSpecialNames() {
        _selectedSpecialNames.value = ""
        _selectedSpecialFullKeys.value = ""
        updateTotalFilterSelectedCount()
    }

    fun clearCareerNames() {
        _selectedCareerNames.value = ""
        updateTotalFilterSelectedCount()
    }

    /**
     * Removes one tag, then recounts and reloads. Toggle branches work as removal because the
     * tag's value is already selected. Tuition and purity reset to UNLIMITED, and special and
     * career edit their comma strings. An unknown tagType only recounts and reloads.
     */
    fun removeFilterTag(tag: FilterTag, token: String, wenChongBao: Int, minStart: Int, minEnd: Int) {
        when (tag.tagType) {
            "province" -> toggleProvince(tag.tagValue)
            "type" -> toggleType(tag.tagValue)
            "school" -> toggleSchool(tag.tagValue)
            "planType" -> togglePlanType(tag.tagValue)
            "excludeType" -> toggleExcludeType(tag.tagValue)
            "requirement" -> toggleRequirement(tag.tagValue)
            "tuition" -> removeTuition()
            "purity" -> removePurity()
            "special" -> {
                // Example: names "X,Y" and displayText "X" leave "Y"; remove drops only the first
                // equal entry.
                val specialNames = _selectedSpecialNames.value.split(",").filter { it.isNotBlank() }.toMutableList()
                specialNames.remove(tag.displayText)
                _selectedSpecialNames.value = specialNames.joinToString(",")
                val fullKeys = _selectedSpecialFullKeys.value.split(",").filter { it.isNotBlank() }.toMutableList()
                // Matches by suffix because special tags carry an empty tagValue. Removing "X"
                // from "a_X,b_Y" leaves "b_Y".
                fullKeys.removeAll { fullKey -> fullKey.endsWith("_${tag.displayText}") }
                _selectedSpecialFullKeys.value = fullKeys.joinToString(",")
            }
            "career" -> {
                val careerNames = _selectedCareerNames.value.split(",").filter { it.isNotBlank() }.toMutableList()
                careerNames.remove(tag.displayText)
                _selectedCareerNames.value = careerNames.joinToString(",")
            }
        }
        // Needed here because the special and career branches change their strings without
        // recounting.
        updateTotalFilterSelectedCount()
        applyFilters(token, wenChongBao, minStart, minEnd)
    }

    /**
     * Adds school, type and province counts, the non-UNLIMITED advanced entries, and special and
     * career names. Example: two provinces, plan types [UNLIMITED], specials "A,B" and no careers
     * give 2 + 0 + 2 = 4.
     */
    fun countTotalFilterSelected(): Int {
        var count = selectedSchools.size + selectedTypes.size + selectedProvinces.size +
                selectedPlanTypes.filter { it != UNLIMITED }.size +
                selectedExcludeTypes.filter { it != UNLIMITED }.size +
                selectedRequirements.filter { it != UNLIMITED }.size +
                selectedTuition.filter { it != UNLIMITED }.size +
                selectedPurity.filter { it != UNLIMITED }.size
        // Splitting "" yields one blank piece, which the filter drops, so an empty string counts 0
        // and "a,,b" counts 2.
        val specialNames = _selectedSpecialNames.value.split(",").filter { it.isNotBlank() }
        count += specialNames.size
        val careerNames = _selectedCareerNames.value.split(",").filter { it.isNotBlank() }
        count += careerNames.size
        return count
    }

    private fun updateTotalFilterSelectedCount() {
        _totalFilterSelectedCount.value = countTotalFilterSelected()
    }

    fun applyFilters(
        token: String,
        wenChongBao: Int,
        minStart: Int,
        minEnd: Int
    ) {
        // Maps 1, 2 and 3 to the findType strings; any other value, such as 0, sends an empty
        // findType.
        val scoreType = when (wenChongBao) {
            1 -> "chong"
            2 -> "wen"
            3 -> "bao"
            else -> ""
        }
        // Mode 2 uses the same special-first loader but sends matchingFindType 3; a mode outside
        // 0..2 loads no list.
        when (_selectYouXian.value) {
            0 -> loadSchoolFirstData(token, scoreType, minStart = minStart, minEnd = minEnd)
            1 -> loadSpecialFirstData(token, scoreType, minStart = minStart, minEnd = minEnd)
            2 -> loadSpecialFirstData(token, scoreType, minStart = minStart, minEnd = minEnd, selectYouXian = 3)
        }
        // Shifts the mode by one so counts use the same matchingFindType as the list: 0→1, 1→2,
        // 2→3.
        loadMatchingCounts(token, minStart, minEnd, _selectYouXian.value + 1)
    }

    /**
     * Reloads options and the match index, then the list. Whatever is passed as minStart and
     * minEnd, the reload uses the bounds stored by loadMatchIndex.
     */
    fun refresh(token: String, selectWenChongBao: Int, minStart: Int, minEnd: Int) {
        if (_isRefreshing.value) return

        _isRefreshing.value = true
        // Clears caches and currentFilterBody first so the reload fetches instead of reusing
        // cached pages.
        clearMatchingData()
        loadFilterParams(token)
        loadMatchIndex(token)

        // Both loads launch on viewModelScope and set their loading flags before suspending, so
        // this loop sees them true and waits until both finish, checking every 100 ms.
        viewModelScope.launch {
            // 等待匹配指数和筛选参数都加载完成后再刷新列表
            while (_matchIndexIsLoading.value || _isLoadingFilterParams.value) {
                delay(100)
            }
            applyFilters(token, selectWenChongBao, _minStart.value, _minEnd.value)
            // Keeps the refresh indicator visible briefly after the reload is issued.
            delay(300)
            _isRefreshing.value = false
        }
    }

    private val repository = MatchingSchoolRepository()
    /**
     * The last request body with findType blanked, shared by both list kinds. Because
     * matchingFindType is part of the body, switching between school-first and special-first
     * counts as a condition change.
     */
    private var currentFilterBody: MatchingSchoolRequestBody? = null

    /**
     * Local store of chosen specials; _selectedIds mirrors its IDs.
     */
    private val selectedRepository = SelectedRepository.getInstance(App.context)

    /**
     * Sent with match index and list requests; stays empty until setAspirationId is called.
     */
    private var aspirationId: String = ""

    private var aspirationName: String = ""

    fun getAspirationId(): String = aspirationId

    fun getAspirationName(): String = aspirationName

    fun setAspirationId(id: String) {
        aspirationId = id
    }

    fun setAspirationName(name: String) {
        aspirationName = name
    }

    /**
     * Snapshot of the repository's selected IDs, refreshed after every add, remove or clear made
     * through this class.
     */
    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: StateFlow<Set<String>> = _selectedIds

    private val _schoolFirstList = MutableStateFlow<List<MatchingSchoolSchoolFirstItem>>(emptyList())
    val schoolFirstList: StateFlow<List<MatchingSchoolSchoolFirstItem>> = _schoolFirstList

    private val _specialFirstList = MutableStateFlow<List<MatchingSchoolSpecialFirstItem>>(emptyList())
    val specialFirstList: StateFlow<List<MatchingSchoolSpecialFirstItem>> = _specialFirstList

    private val _isLoadingSchoolFirst = MutableStateFlow(false)
    val isLoadingSchoolFirst: StateFlow<Boolean> = _isLoadingSchoolFirst

    private val _isLoadingSpecialFirst = MutableStateFlow(false)
    val isLoadingSpecialFirst: StateFlow<Boolean> = _isLoadingSpecialFirst

    /**
     * Per findType, every page loaded so far; cleared when the filter body changes.
     */
    private val schoolFirstCacheByFindType = mutableMapOf<String, List<MatchingSchoolSchoolFirstItem>>()
    private val specialFirstCacheByFindType = mutableMapOf<String, List<MatchingSchoolSpecialFirstItem>>()

    /**
     * Per findType, the last page number loaded, restored on a cache hit so paging continues where
     * it stopped.
     */
    private val schoolFirstPageByFindType = mutableMapOf<String, Int>()
    private val specialFirstPageByFindType = mutableMapOf<String, Int>()
    /**
     * A string because request bodies take page fields as strings; a page with fewer rows than
     * this ends paging.
     */
    private val PAGE_SIZE = "5"

    /**
     * Page counters for whichever findType is currently shown; load-more requests the next page
     * after these.
     */
    private var schoolFirstPage = 1
    private var specialFirstPage = 1
    /**
     * Incremented by each first-page load; any response whose captured ID no longer matches is
     * discarded.
     */
    private var schoolFirstRequestId = 0
    private var specialFirstRequestId = 0

    /**
     * Set from the size of the last page, e.g. 5 rows of 5 leaves it true, 3 rows sets it false.
     */
    private val _hasMoreSchoolFirst = MutableStateFlow(true)
    val hasMoreSchoolFirst: StateFlow<Boolean> = _hasMoreSchoolFirst

    private val _hasMoreSpecialFirst = MutableStateFlow(true)
    val hasMoreSpecialFirst: StateFlow<Boolean> = _hasMoreSpecialFirst

    /**
     * Guard load-more against overlapping calls; set before launching and cleared in finally.
     */
    private val _isLoadingMoreSchoolFirst = MutableStateFlow(false)
    val isLoadingMoreSchoolFirst: StateFlow<Boolean> = _isLoadingMoreSchoolFirst

    private val _isLoadingMoreSpecialFirst = MutableStateFlow(false)
    val isLoadingMoreSpecialFirst: StateFlow<Boolean> = _isLoadingMoreSpecialFirst

    /**
     * Rank bounds from the match index or score float endpoint; sent as startScore and endScore.
     */
    private val _minStart = MutableStateFlow(0)
    val minStart: StateFlow<Int> = _minStart

    private val _maxStart = MutableStateFlow(0)
    val maxStart: StateFlow<Int> = _maxStart

    private val _minEnd = MutableStateFlow(0)
    val minEnd: StateFlow<Int> = _minEnd

    private val _maxEnd = MutableStateFlow(0)
    val maxEnd: StateFlow<Int> = _maxEnd

    private val _isLoadingScoreFloat = MutableStateFlow(false)
    val isLoadingScoreFloat: StateFlow<Boolean> = _isLoadingScoreFloat

    /**
     * Its batchName becomes the batch of every request, and its batchList supplies the year for
     * saved selections.
     */
    private val _matchIndex = MutableStateFlow<MatchIndexResult?>(null)
    val matchIndex: StateFlow<MatchIndexResult?> = _matchIndex

    private val _matchIndexIsLoading = MutableStateFlow(false)
    val matchIndexIsLoading: StateFlow<Boolean> = _matchIndexIsLoading

    private val _vipType = MutableStateFlow(0)
    val vipType: StateFlow<Int> = _vipType

    /**
     * Set once updateFilterData has run, even if every option field in the response was null.
     */
    private val _filterDataReady = MutableStateFlow(false)
    val filterDataReady: StateFlow<Boolean> = _filterDataReady

    /**
     * Totals from the count endpoint; a failed call leaves the previous numbers.
     */
    private val _allCount = MutableStateFlow(0)
    val allCount: StateFlow<Int> = _allCount

    private val _chongCount = MutableStateFlow(0)
    val chongCount: StateFlow<Int> = _chongCount

    private val _wenCount = MutableStateFlow(0)
    val wenCount: StateFlow<Int> = _wenCount

    private val _baoCount = MutableStateFlow(0)
    val baoCount: StateFlow<Int> = _baoCount

    /**
     * Comma-joined names sent as jobs.
     */
    private val _selectedCareerNames = MutableStateFlow("")

    val selectedCareerNames: StateFlow<String> = _selectedCareerNames

    fun setSelectedCareerNames(names: String) {
        _selectedCareerNames.value = names
        updateTotalFilterSelectedCount()
    }

    /**
     * Like updateSpecialCountRange, the change is picked up only by the next body build.
     */
    fun setSortType(sortType: String) {
        selectedSortType.value = sortType
        // 不触发接口调用
    }

    /**
     * Loads the saved selection IDs at construction and starts the debounced search collector for
     * the ViewModel's lifetime.
     */
    init {
        refreshSelectedIds()
        viewModelScope.launch {
            // Waits 500 ms after the last keystroke and skips blank text, so clearing the box
            // never triggers a search.
            _searchText
                .debounce(500)
                .filter { it.isNotBlank() }
                .collect { keyword ->
                    searchSchools(keyword)
                }
        }
    }

    fun refreshSelectedIds() {
        _selectedIds.value = selectedRepository.getAllSelectedIds()
    }

    /**
     * Resets both lists, caches, page maps and currentFilterBody. Page counters and request IDs
     * stay as they are; the next first-page load sets the page to 1 and increments the ID.
     */
    fun clearMatchingData() {
        repository.clearAll()
        _schoolFirstList.value = emptyList()
        _specialFirstList.value = emptyList()
        schoolFirstCacheByFindType.clear()
        specialFirstCacheByFindType.clear()
        schoolFirstPageByFindType.clear()
        specialFirstPageByFindType.clear()
        currentFilterBody = null
    }

    /**
     * Loads the match index for aspirationId and batchName and copies VIP type and rank bounds
     * into their flows. It does not reload lists, unlike loadMatchIndexAndRefresh.
     */
    fun loadMatchIndex(token: String, batchName: String = "") {
        viewModelScope.launch {
            _matchIndexIsLoading.value = true
            try {
                val body = MatchIndexRequestBody(
                    aspirationId = aspirationId,
                    batchName = batchName
                )
                val response = MatchSchool2026Manager.matchIndex(token, body)
                // On failure or an exception, the previous index and bounds stay in place.
                if (response.success && response.result != null) {
                    val result = response.result
                    _matchIndex.value = result
                    _vipType.value = result.vipType
                    _minStart.value = result.minStart
                    _maxStart.value = result.maxStart
                    _minEnd.value = result.minEnd
                    _maxEnd.value = result.maxEnd

                    val sourceProvince = result.province
                    val score = result.score

                    android.util.Log.d("TianBaoMainNewViewModel", "匹配指数加载成功: 省份=$sourceProvince, 分数=$score, 最低位次=${result.minStart}, 最高位次=${result.minEnd}")
                } else {
                    android.util.Log.d("TianBaoMainNewViewModel", "匹配指数加载失败: ${response.message}")
                }
            } catch (e: Exception) {
                android.util.Log.d("TianBaoMainNewViewModel", "匹配指数加载异常: ${e.message}")
            } finally {
                // Cleared in finally so refresh's wait loop ends even after an exception.
                _matchIndexIsLoading.value = false
            }
        }
    }

    /**
     * Same load as loadMatchIndex, but on success it clears matching data and reloads with the new
     * bounds. Nothing is reloaded on failure.
     */
    fun loadMatchIndexAndRefresh(token: String, batchName: String, selectWenChongBao: Int) {
        viewModelScope.launch {
            _matchIndexIsLoading.value = true
            try {
                val body = MatchIndexRequestBody(
                    aspirationId = aspirationId,
                    batchName = batchName
                )
                val response = MatchSchool2026Manager.matchIndex(token, body)
                if (response.success && response.result != null) {
                    val result = response.result
                    _matchIndex.value = result
                    _vipType.value = result.vipType
                    _minStart.value = result.minStart
                    _maxStart.value = result.maxStart
                    _minEnd.value = result.minEnd
                    _maxEnd.value = result.maxEnd

                    val sourceProvince = result.province
                    val score = result.score

                    android.util.Log.d("TianBaoMainNewViewModel", "匹配指数加载成功: 省份=$sourceProvince, 分数=$score, 最低位次=${result.minStart}, 最高位次=${result.minEnd}")

                    // 匹配指数加载完成后立即刷新数据
                    clearMatchingData()
                    // Passes the bounds from this response directly rather than reading them back
                    // from the flows.
                    applyFilters(token, selectWenChongBao, result.minStart, result.minEnd)
                } else {
                    android.util.Log.e("TianBaoMainNewViewModel", "匹配指数加载失败: ${response.message}")
                }
            } catch (e: Exception) {
                android.util.Log.e("TianBaoMainNewViewModel", "匹配指数加载异常: ${e.message}", e)
            } finally {
                _matchIndexIsLoading.value = false
            }
        }
    }

    /**
     * Writes under the same preferences file and key that getCachedMsgId reads.
     */
    private fun saveCachedMsgId(msgId: String) {
        val prefs = App.context.getSharedPreferences("msg_cache_prefs", android.content.Context.MODE_PRIVATE)
        prefs.edit().putString("matchSchool2026_msg_id", msgId).apply()
    }

    /**
     * Builds the list request from all current selections. Joined fields are empty strings when
     * nothing is chosen, and batch is empty until a match index has loaded.
     */
    private fun buildMatchingRequestBody(
        selectYouXian: Int,
        scoreType: String = "",
        page: String = "1",
        pageSize: String = "5",
        minStart: Int = 0,
        minEnd: Int = 0
    ): MatchingSchoolRequestBody {
        val province = selectedProvinces.joinToString(",")
        val schoolName = selectedSchools.joinToString(",")
        val schoolTypes = filterValues(_schoolTypeList.value, selectedTypes.toList())
        val collegeTypes = filterValues(_schoolLabelList.value, selectedTypes.toList())
        val schoolNature = filterValues(_schoolNatureList.value, selectedTypes.toList())
        val employOrientation = filterValues(_belongList.value, selectedTypes.toList())
        val selectLevel = _matchIndex.value?.batchName ?: ""
        val spNames = selectedSpecialNames.value
        val sortType = selectedSortType.value
        val careerNames = selectedCareerNames.value
        val purityPreference = filterValues(_purityList.value, selectedPurity.toList())
        val planType = filterValues(_planTypeList.value, selectedPlanTypes.toList())
        val planExclude = filterValues(_planExcludeList.value, selectedExcludeTypes.toList())
        val matchRequire = filterValues(_requireList.value, selectedRequirements.toList())
        val tuition = filterValues(_feeList.value, selectedTuition.toList())
        val schoolLevel = filterValues(_schoolLevelList.value, selectedTypes.toList())

        // groupNum fields are truncated, not rounded: a range of 1.0..37.6 sends "1" and "37".
        return MatchingSchoolRequestBody(
            pageSize = pageSize,
            pageNo = page,
            province = province,
            schoolName = schoolName,
            findType = scoreType,
            type = schoolTypes,
            levelLabel = collegeTypes,
            nature = schoolNature,
            specialNames = spNames,
            batch = selectLevel,
            schoolLevel = schoolLevel,
            startScore = minStart,
            endScore = minEnd,
            aspirationId = aspirationId,
            jobs = careerNames,
            sort = sortType,
            belong = employOrientation,
            planType = planType,
            planExclude = planExclude,
            require = matchRequire,
            fee = tuition,
            groupNumMin = specialCountRange.start.toInt().toString(),
            groupNumMax = specialCountRange.endInclusive.toInt().toString(),
            purity = purityPreference,
            matchingFindType = selectYouXian
        )
    }

    /**
     * Always requests page 1 with matchingFindType 1. On a cache hit under unchanged filters it
     * returns cached rows without a network call. Otherwise it resets paging and fetches.
     */
    fun loadSchoolFirstData(token: String, findType: String = "", pageSize: String = PAGE_SIZE, minStart: Int = 0, minEnd: Int = 0) {
        val body = buildMatchingRequestBody(1, findType, "1", pageSize, minStart, minEnd)
        // Pre-increments so this call's ID is the newest, and any in-flight first-page or
        // load-more response becomes stale.
        val requestId = ++schoolFirstRequestId

        // 比对筛选条件时将 scoreType 置空，切换 findType 不会清空缓存
        val cacheKeyBody = body.copy(findType = "")

        // Only a non-null previous body that differs counts as a change. The first call just
        // records the body, so findType switches under the same filters can reuse the cache.
        val isConditionChanged = currentFilterBody != null && currentFilterBody != cacheKeyBody
        if (isConditionChanged) {
            schoolFirstCacheByFindType.clear()
            schoolFirstPageByFindType.clear()
            currentFilterBody = cacheKeyBody
        }

        if (!isConditionChanged && currentFilterBody == null) {
            currentFilterBody = cacheKeyBody
        }

        // 按 findType 从缓存中获取数据
        val cachedList = schoolFirstCacheByFindType[findType]
        // Example: findType "chong" was loaded, then "wen", then "chong" again with unchanged
        // filters; the third call restores the cached rows and page number.
        if (!isConditionChanged && cachedList != null) {
            _schoolFirstList.value = cachedList
            schoolFirstPage = schoolFirstPageByFindType[findType] ?: 1
            // A cache hit cannot tell whether more pages exist, so it re-enables paging and lets
            // the next load-more decide.
            _hasMoreSchoolFirst.value = true
            return
        }

        schoolFirstPage = 1
        _hasMoreSchoolFirst.value = true

        viewModelScope.launch {
            _isLoadingSchoolFirst.value = true
            try {
                val response = repository.getSchoolFirstList(token, body)
                // A success whose requestId is stale is ignored, so the later call's result wins.
                if (response.success && response.result != null && requestId == schoolFirstRequestId) {
                    _schoolFirstList.value = response.result
                    _hasMoreSchoolFirst.value = response.result.size >= pageSize.toInt()
                    // 以 findType 为 Key 存入缓存
                    schoolFirstCacheByFindType[findType] = response.result
                    schoolFirstPageByFindType[findType] = 1
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingSchoolFirst.value = false
            }
        }
    }

    /**
     * Requests the page after schoolFirstPage and appends it. Returns early while a load-more is
     * running or no more pages are expected.
     */
    fun loadMoreSchoolFirstData(token: String, findType: String = "", pageSize: String = PAGE_SIZE, minStart: Int = 0, minEnd: Int = 0) {
        if (_isLoadingMoreSchoolFirst.value || !_hasMoreSchoolFirst.value) return

        _isLoadingMoreSchoolFirst.value = true
        val nextPage = schoolFirstPage + 1
        // 注意：这里的 page 是动态变化的
        val body = buildMatchingRequestBody(1, findType, nextPage.toString(), pageSize, minStart, minEnd)
        // Captured without incrementing, so a first-page load started meanwhile makes this
        // response stale and its rows are not appended to the new list.
        val requestId = schoolFirstRequestId

        viewModelScope.launch {
            try {
                val response = repository.getSchoolFirstList(token, body)
                if (response.success && response.result != null && requestId == schoolFirstRequestId) {
                    schoolFirstPage = nextPage
                    // Appends to the list currently shown and caches the combined list, so a cache
                    // hit later restores every loaded page.
                    val updatedList = _schoolFirstList.value + response.result
                    _schoolFirstList.value = updatedList
                    _hasMoreSchoolFirst.value = response.result.size >= pageSize.toInt()

                    // 更新分页信息和全量缓存，Key 为 findType
                    schoolFirstPageByFindType[findType] = nextPage
                    schoolFirstCacheByFindType[findType] = updatedList
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingMoreSchoolFirst.value = false
            }
        }
    }

    /**
     * Special-first counterpart of loadSchoolFirstData. selectYouXian is sent as matchingFindType,
     * 2 by default or 3 when applyFilters is in mode 2.
     */
    fun loadSpecialFirstData(token: String, findType: String = "", pageSize: String = PAGE_SIZE, minStart: Int = 0, minEnd: Int = 0, selectYouXian: Int = 2) {
        val body = buildMatchingRequestBody(selectYouXian, findType, "1", pageSize, minStart, minEnd)
        val requestId = ++specialFirstRequestId

        // 比对筛选条件时将 scoreType 置空，切换 findType 不会清空缓存
        val cacheKeyBody = body.copy(findType = "")

        // Same test as in loadSchoolFirstData: true only when a previous body exists and differs.
        val isConditionChanged = currentFilterBody?.let { it != cacheKeyBody } ?: false
        if (isConditionChanged) {
            // Clears only the special-first caches; the school-first caches are cleared when that
            // loader next sees the changed body.
            specialFirstCacheByFindType.clear()
            specialFirstPageByFindType.clear()
            currentFilterBody = cacheKeyBody
        }

        if (!isConditionChanged && currentFilterBody == null) {
            currentFilterBody = cacheKeyBody
        }

        // 按 findType 从缓存中获取数据
        val cachedList = specialFirstCacheByFindType[findType]
        if (!isConditionChanged && cachedList != null) {
            _specialFirstList.value = cachedList
            specialFirstPage = specialFirstPageByFindType[findType] ?: 1
            _hasMoreSpecialFirst.value = true
            return
        }

        specialFirstPage = 1
        _hasMoreSpecialFirst.value = true

        viewModelScope.launch {
            _isLoadingSpecialFirst.value = true
            try {
                val response = repository.getSpecialFirstList(token, body)
                if (response.success && response.result != null && requestId == specialFirstRequestId) {
                    _specialFirstList.value = response.result
                    _hasMoreSpecialFirst.value = response.result.size >= pageSize.toInt()

                    specialFirstCacheByFindType[findType] = response.result
                    specialFirstPageByFindType[findType] = 1
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingSpecialFirst.value = false
            }
        }
    }

    /**
     * Special-first counterpart of loadMoreSchoolFirstData. It must receive the same selectYouXian
     * as the first-page load, or the next page comes from a different matchingFindType.
     */
    fun loadMoreSpecialFirstData(token: String, findType: String = "", pageSize: String = PAGE_SIZE, minStart: Int = 0, minEnd: Int = 0, selectYouXian: Int = 2) {
        if (_isLoadingMoreSpecialFirst.value || !_hasMoreSpecialFirst.value) return

        _isLoadingMoreSpecialFirst.value = true
        val nextPage = specialFirstPage + 1
        val body = buildMatchingRequestBody(selectYouXian, findType, nextPage.toString(), pageSize, minStart, minEnd)
        val requestId = specialFirstRequestId

        viewModelScope.launch {
            try {
                val response = repository.getSpecialFirstList(token, body)
                if (response.success && response.result != null && requestId == specialFirstRequestId) {
                    specialFirstPage = nextPage
                    val updatedList = _specialFirstList.value + response.result
                    _specialFirstList.value = updatedList
                    _hasMoreSpecialFirst.value = response.result.size >= pageSize.toInt()

                    specialFirstPageByFindType[findType] = nextPage
                    specialFirstCacheByFindType[findType] = updatedList
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingMoreSpecialFirst.value = false
            }
        }
    }

    /**
     * Another source for the rank bounds; it overwrites whatever the match index set and does not
     * reload lists.
     */
    fun loadScoreFloat(token: String) {
        viewModelScope.launch {
            _isLoadingScoreFloat.value = true
            try {
                val response = SchoolEnrollmentManager.getScoreFloat(token)
                if (response.success && response.result != null) {
                    val result = response.result
                    _minStart.value = result.minStart
                    _maxStart.value = result.maxStart
                    _minEnd.value = result.minEnd
                    _maxEnd.value = result.maxEnd
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingScoreFloat.value = false
            }
        }
    }

    /**
     * Internal rather than private so message-loading code outside this class in the same module
     * can set them.
     */
    internal val _needShowMsg = MutableStateFlow(false)
    val needShowMsg: StateFlow<Boolean> = _needShowMsg

    internal val _msgResult = MutableStateFlow<MatchSchoolMsgResult?>(null)
    val msgResult: StateFlow<MatchSchoolMsgResult?> = _msgResult

    /**
     * Makes setDefaultSelectYouXian apply only once per ViewModel; setSelectYouXian neither checks
     * nor sets it.
     */
    private var defaultPrioritySet = false

    fun setDefaultSelectYouXian(value: Int) {
        if (!defaultPrioritySet) {
            _selectYouXian.value = value
            defaultPrioritySet = true
        }
    }

    /**
     * Returns null when no message ID has been stored yet.
     */
    internal fun getCachedMsgId(): String? {
        val prefs = App.context.getSharedPreferences("msg_cache_prefs", android.content.Context.MODE_PRIVATE)
        return prefs.getString("matchSchool2026_msg_id", null)
    }

    /**
     * Stores the shown message's ID before hiding it, when there is one.
     */
    fun dismissMsg() {
        _msgResult.value?.id?.let { saveCachedMsgId(it) }
        _needShowMsg.value = false
    }

    fun clearSelectedData() {
        selectedRepository.clear()
        refreshSelectedIds()
    }

    /**
     * A null or empty ID is never looked up and counts as not selected.
     */
    fun isSpecialFirstItemSelected(id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        return selectedRepository.isSelected(id)
    }

    /**
     * Returns false when the item, its special or the special's id is missing. Removing an already
     * selected special returns true; adding returns whatever the repository's add reports.
     * _selectedIds is refreshed in both cases.
     */
    fun toggleSpecialFirstItem(
        item: MatchingSchoolSpecialFirstItem?,
        recruitCollegeWithChildType: Int? = null
    ): Boolean {
        if (item == null) {
            return false
        }

        val specialItem = item.special
        if (specialItem == null) {
            return false
        }

        // 直接使用原始 key，不做任何修改
        val key = specialItem.id ?: return false

        return if (selectedRepository.isSelected(key)) {
            selectedRepository.remove(key)
            refreshSelectedIds()
            true
        } else {
            // Missing text fields are stored as empty strings.
            val schoolId = item.schoolId ?: ""
            val schoolCode = item.schoolCode ?: ""
            val schoolName = item.schoolName ?: ""
            val specialNum = item.specialNum
            val rate = item.rate ?: ""
            val rateType = item.rateType

            val specialName = specialItem.spName ?: ""
            val specialRate = specialItem.rate ?: ""
            val specialRemark = specialItem.remark ?: ""

            val isSchoolEnrollment = item.enrollmentType
            val isSpecialEnrollment = specialItem.enrollmentType

            // maxSpecials passes through recruitCollegeWithChildType, which may be null.
            val result = selectedRepository.add(
                schoolId = schoolId,
                schoolCode = schoolCode,
                schoolName = schoolName,
                specialNum = specialNum,
                rate = rate,
                rateType = rateType,
                specialId = key,
                specialName = specialName,
                specialRate = specialRate,
                specialRemark = specialRemark,
                schoolEnrollmentType = isSchoolEnrollment,
                specialEnrollmentType = isSpecialEnrollment,
                maxSpecials = recruitCollegeWithChildType,
                year = getCurrentYear()
            )

            refreshSelectedIds()
            result
        }
    }

    fun hasGroupEntries(): Boolean {
        return selectedRepository.hasGroupEntries()
    }

    /**
     * Finds the batchList entry whose batchName equals the current one. Example: batchName "B"
     * with entries A and B uses B's year; no index, no list or no match gives 0.
     */
    private fun getCurrentYear(): Int {
        val index = _matchIndex.value ?: return 0
        val batchList = index.batchList ?: return 0
        val matchedBatch = batchList.find { it.batchName == index.batchName }
        return matchedBatch?.year ?: 0
    }

    /**
     * Fetches the option lists and applies them through updateFilterData. Failures are swallowed
     * and leave the previous options.
     */
    fun loadFilterParams(token: String) {
        viewModelScope.launch {
            _isLoadingFilterParams.value = true
            try {
                val response = MatchSchoolManager.getTianBaoFilterParams(token)
                if (response.success && response.result != null) {
                    updateFilterData(response.result)
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingFilterParams.value = false
            }
        }
    }

    /**
     * Copies each non-null option list. For the advanced lists it seeds an empty selection with
     * the first option's name, so earlier user choices survive a reload. A received groupNumMax
     * resets the slider range to 1..groupNumMax, then readiness is flagged and the count
     * recomputed.
     */
    private fun updateFilterData(data: TianBaoFilterResponse) {
        data.hotRegionList?.let { _hotRegionList.value = it }
        data.groupRegionList?.let { _groupRegionList.value = it }
        data.groupKeys?.let { _groupKeys.value = it }
        data.schoolLabelList?.let { _schoolLabelList.value = it }
        data.schoolNatureList?.let { _schoolNatureList.value = it }
        data.schoolTypeList?.let { _schoolTypeList.value = it }
        data.schoolLevelList?.let { _schoolLevelList.value = it }
        data.belongList?.let { _belongList.value = it }
        data.planTypeList?.let {
            _planTypeList.value = it
            // Seeded by name, which filterValues can still resolve through its name fallback.
            if (it.isNotEmpty() && selectedPlanTypes.isEmpty()) {
                selectedPlanTypes.add(it.first().name)
            }
        }
        data.planExcludeList?.let {
            _planExcludeList.value = it
            if (it.isNotEmpty() && selectedExcludeTypes.isEmpty()) {
                selectedExcludeTypes.add(it.first().name)
            }
        }
        data.requireList?.let {
            _requireList.value = it
            if (it.isNotEmpty() && selectedRequirements.isEmpty()) {
                selectedRequirements.add(it.first().name)
            }
        }
        data.feeList?.let {
            _feeList.value = it
            if (it.isNotEmpty() && selectedTuition.isEmpty()) {
                selectedTuition.add(it.first().name)
            }
        }
        data.purityList?.let {
            _purityList.value = it
            if (it.isNotEmpty() && selectedPurity.isEmpty()) {
                selectedPurity.add(it.first().name)
            }
        }
        data.sortList?.let {
            _sortList.value = it
            if (it.isNotEmpty() && selectedSortType.value.isEmpty()) {
                // Sort is seeded with the option's value, matching how selectedSortType is sent.
                selectedSortType.value = it.first().value
            }
        }
        data.groupNumMax?.let {
            _groupNumMax.value = it
            // Example: groupNumMax 40 sets the range to 1.0..40.0, which requests send as "1" and
            // "40".
            specialCountRange = 1f..it.toFloat()
        }

        _filterDataReady.value = true
        updateTotalFilterSelectedCount()
    }

    /**
     * On a failed response or an exception the list is set to empty rather than left stale.
     */
    fun loadFavorites(token: String) {
        viewModelScope.launch {
            _isLoadingFavorites.value = true
            try {
                val response = FavoritesManager.getCollectList(token)
                if (response.success && response.result != null) {
                    _favoriteList.value = response.result
                } else {
                    _favoriteList.value = emptyList()
                }
            } catch (e: Exception) {
                _favoriteList.value = emptyList()
            } finally {
                _isLoadingFavorites.value = false
            }
        }
    }

    /**
     * Called only from the debounced collector in init.
     */
    private fun searchSchools(keyword: String) {
        // 院校搜索由同目录的 TianBaoMainNewViewModelSearchSchools.kt 经 HomeManager 完成
        searchSchoolsByHome(keyword)
    }

    /**
     * Loads total and per-findType counts for the current selections. Failures leave the counts
     * unchanged.
     */
    fun loadMatchingCounts(token: String, minStart: Int = 0, minEnd: Int = 0, selectYouXian: Int = 1) {
        // Counts are requested without a findType so all three categories come back in one
        // response.
        val body = buildMatchingCountBody(minStart = minStart, minEnd = minEnd, isWatchRecruit = selectYouXian)
        viewModelScope.launch {
            try {
                val response = repository.getMatchingCount(token, body)
                if (response.success && response.result != null) {
                    val data = response.result
                    _allCount.value = data.total
                    _chongCount.value = data.chong
                    _wenCount.value = data.wen
                    _baoCount.value = data.bao
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Mirrors buildMatchingRequestBody without paging, sort or aspirationId, so list and counts
     * see the same filters.
     */
    private fun buildMatchingCountBody(scoreType: String = "", minStart: Int = 0, minEnd: Int = 0, isWatchRecruit: Int = 1): MatchingCount2026RequestBody {
        val province = selectedProvinces.joinToString(",")
        val selectedSchoolList = selectedSchools.toList()
        val schoolName = selectedSchoolList.joinToString(",")
        val schoolTypes = filterValues(_schoolTypeList.value, selectedTypes.toList())
        val collegeTypes = filterValues(_schoolLabelList.value, selectedTypes.toList())
        val schoolNature = filterValues(_schoolNatureList.value, selectedTypes.toList())
        val employOrientation = filterValues(_belongList.value, selectedTypes.toList())
        val selectLevel = _matchIndex.value?.batchName ?: ""
        val spNames = selectedSpecialNames.value
        val careerNames = selectedCareerNames.value
        val planType = filterValues(_planTypeList.value, selectedPlanTypes.toList())
        val planExclude = filterValues(_planExcludeList.value, selectedExcludeTypes.toList())
        val matchRequire = filterValues(_requireList.value, selectedRequirements.toList())
        val tuition = filterValues(_feeList.value, selectedTuition.toList())
        val purityPreference = filterValues(_purityList.value, selectedPurity.toList())
        val schoolLevel = filterValues(_schoolLevelList.value, selectedTypes.toList())

        return MatchingCount2026RequestBody(
            province = province,
            findType = scoreType,
            schoolName = schoolName,
            type = schoolTypes,
            levelLabel = collegeTypes,
            nature = schoolNature,
            belong = employOrientation,
            specialNames = spNames,
            batch = selectLevel,
            schoolLevel = schoolLevel,
            groupNumMin = specialCountRange.start.toInt().toString(),
            groupNumMax = specialCountRange.endInclusive.toInt().toString(),
            jobs = careerNames,
            planType = planType,
            planExclude = planExclude,
            require = matchRequire,
            fee = tuition,
            purity = purityPreference,
            startScore = minStart,
            endScore = minEnd,
            matchingFindType = isWatchRecruit
        )
    }

    /**
     * Turns selected entries into comma-joined option values. It checks top-level values, then
     * first-level child values, then top-level names, and drops entries found nowhere. Example:
     * options [{name "A", value "1", children [{value "11"}]}] with selection ["11","A","x"] give
     * "11,1".
     */
    private fun filterValues(filterList: List<FilterItem>, selectedNames: List<String>): String {
        if (selectedNames.isEmpty()) return ""
        // An empty selection or one holding only UNLIMITED sends an empty string, which imposes no
        // restriction.
        return if (selectedNames.any { it != UNLIMITED }) {
            selectedNames.mapNotNull { name ->
                // 优先通过 value 字段匹配
                filterList.find { it.value == name }?.value
                    // 其次在一级 childList 中按 value 查找
                    ?: filterList.flatMap { it.childList ?: emptyList() }.find { it.value == name }?.value
                    // 最后按 name 匹配（容错）
                    ?: filterList.find { it.name == name }?.value
            }.joinToString(",")
        } else {
            ""
        }
    }

    /**
     * Adds the province if absent and removes it if present, then recounts; toggleType and
     * toggleSchool work the same way.
     */
    fun toggleProvince(province: String) {
        if (selectedProvinces.contains(province)) {
            selectedProvinces.remove(province)
        } else {
            selectedProvinces.add(province)
        }
        updateTotalFilterSelectedCount()
    }

    /**
     * Removes without recounting, as do removeType and removeSchool, so callers refresh the count
     * themselves.
     */
    fun removeProvince(province: String) {
        selectedProvinces.remove(province)
    }

    fun toggleType(type: String) {
        if (selectedTypes.contains(type)) {
            selectedTypes.remove(type)
        } else {
            selectedTypes.add(type)
        }
        updateTotalFilterSelectedCount()
    }

    fun removeType(type: String) {
        selectedTypes.remove(type)
    }

    /**
     * Clears the three basic lists without recounting.
     */
    fun clearSchoolFilter() {
        selectedProvinces.clear()
        selectedTypes.clear()
        selectedSchools.clear()
    }

    fun toggleSchool(schoolName: String) {
        if (selectedSchools.contains(schoolName)) {
            selectedSchools.remove(schoolName)
        } else {
            selectedSchools.add(schoolName)
        }
        updateTotalFilterSelectedCount()
    }

    fun removeSchool(schoolName: String) {
        selectedSchools.remove(schoolName)
    }

    /**
     * Counts only the basic filters and ignores advanced, special and career selections.
     */
    fun getSchoolFilterSelectedCount(): Int {
        return selectedSchools.size + selectedTypes.size + selectedProvinces.size
    }

    /**
     * Maps each selected type value to its display name through top-level and first-level child
     * options, falling back to the raw value.
     */
    fun getSelectedTypeNames(): List<String> {
        val allLists = _schoolLabelList.value + _schoolNatureList.value + _schoolTypeList.value + _belongList.value
        return selectedTypes.map { value ->
            allLists.find { it.value == value }?.name
                ?: allLists.flatMap { it.childList ?: emptyList() }.find { it.value == value }?.name
                ?: value
        }
    }

    /**
     * Resets purity to UNLIMITED, the single-choice "no restriction" state.
     */
    fun removePurity() {
        selectedPurity.clear()
        selectedPurity.add(UNLIMITED)
        updateTotalFilterSelectedCount()
    }

    /**
     * Multi-select with UNLIMITED as an exclusive state. Choosing UNLIMITED clears the rest,
     * choosing a type removes UNLIMITED, and removing the last type restores UNLIMITED. Adding a
     * type also drops its matching exclude entry.
     */
    fun togglePlanType(type: String) {
        if (type == UNLIMITED) {
            selectedPlanTypes.clear()
            selectedPlanTypes.add(UNLIMITED)
        } else {
            selectedPlanTypes.remove(UNLIMITED)
            if (selectedPlanTypes.contains(type)) {
                selectedPlanTypes.remove(type)
                if (selectedPlanTypes.isEmpty()) {
                    selectedPlanTypes.add(UNLIMITED)
                }
            } else {
                selectedPlanTypes.add(type)
                // An exclude entry is the plan type with the 不看 prefix. Example: plan types
                // [UNLIMITED] and excludes ["不看X"]; choosing "X" leaves plan types ["X"] and
                // excludes [UNLIMITED].
                val excluded = "不看$type"
                if (selectedExcludeTypes.contains(excluded)) {
                    selectedExcludeTypes.remove(excluded)
                    if (selectedExcludeTypes.isEmpty()) {
                        selectedExcludeTypes.add(UNLIMITED)
                    }
                }
            }
        }
        updateTotalFilterSelectedCount()
    }

    /**
     * Mirror of togglePlanType. Adding a 不看-prefixed entry removes the plan type it names,
     * restoring UNLIMITED if that empties the plan list.
     */
    fun toggleExcludeType(type: String) {
        if (type == UNLIMITED) {
            selectedExcludeTypes.clear()
            selectedExcludeTypes.add(UNLIMITED)
        } else {
            selectedExcludeTypes.remove(UNLIMITED)
            if (selectedExcludeTypes.contains(type)) {
                selectedExcludeTypes.remove(type)
                if (selectedExcludeTypes.isEmpty()) {
                    selectedExcludeTypes.add(UNLIMITED)
                }
            } else {
                selectedExcludeTypes.add(type)
                if (type.startsWith("不看")) {
                    // Drops the two-character prefix, so "不看X" yields "X".
                    val checkedType = type.substring(2)
                    if (selectedPlanTypes.contains(checkedType)) {
                        selectedPlanTypes.remove(checkedType)
                        if (selectedPlanTypes.isEmpty()) {
                            selectedPlanTypes.add(UNLIMITED)
                        }
                    }
                }
            }
        }
        updateTotalFilterSelectedCount()
    }

    /**
     * Same UNLIMITED rules as togglePlanType, without any pairing to another list.
     */
    fun toggleRequirement(type: String) {
        if (type == UNLIMITED) {
            selectedRequirements.clear()
            selectedRequirements.add(UNLIMITED)
        } else {
            selectedRequirements.remove(UNLIMITED)
            if (selectedRequirements.contains(type)) {
                selectedRequirements.remove(type)
                if (selectedRequirements.isEmpty()) {
                    selectedRequirements.add(UNLIMITED)
                }
            } else {
                selectedRequirements.add(type)
            }
        }
        updateTotalFilterSelectedCount()
    }

    /**
     * Single-select: the list always ends with just the chosen entry, which may itself be
     * UNLIMITED. togglePurity works the same way.
     */
    fun toggleTuition(type: String) {
        selectedTuition.clear()
        selectedTuition.add(type)
        updateTotalFilterSelectedCount()
    }

    fun togglePurity(type: String) {
        selectedPurity.clear()
        selectedPurity.add(type)
        updateTotalFilterSelectedCount()
    }

    fun removeTuition() {
        selectedTuition.clear()
        selectedTuition.add(UNLIMITED)
        updateTotalFilterSelectedCount()
    }

    /**
     * Counts tuition and purity as at most one each, since they are single-select. A list
     * containing UNLIMITED adds nothing.
     */
    fun getAdvancedFilterSelectedCount(): Int {
        var count = 0
        if (!selectedPlanTypes.contains(UNLIMITED)) {
            count += selectedPlanTypes.size
        }
        if (!selectedExcludeTypes.contains(UNLIMITED)) {
            count += selectedExcludeTypes.size
        }
        if (!selectedRequirements.contains(UNLIMITED)) {
            count += selectedRequirements.size
        }
        if (!selectedTuition.contains(UNLIMITED)) {
            count += 1
        }
        if (!selectedPurity.contains(UNLIMITED)) {
            count += 1
        }
        return count
    }

    /**
     * Builds removable tags in display order. Special names come from the argument rather than the
     * stored flow, and the advanced lists skip UNLIMITED entries.
     */
    fun getFilterTags(selectedSpecialNames: String): List<FilterTag> {
        val tags = mutableListOf<FilterTag>()
        selectedProvinces.forEach { tags.add(FilterTag(it, "province", it)) }
        selectedTypes.forEach { tags.add(FilterTag(it, "type", it)) }
        selectedSchools.forEach { tags.add(FilterTag(it, "school", it)) }
        val specialNames = selectedSpecialNames.split(",").filter { it.isNotBlank() }
        // Special tags carry an empty tagValue; removeFilterTag matches them by displayText
        // instead.
        specialNames.forEach { tags.add(FilterTag(it, "special", "")) }
        selectedPlanTypes.filter { it != UNLIMITED }.forEach { tags.add(FilterTag(it, "planType", it)) }
        selectedExcludeTypes.filter { it != UNLIMITED }.forEach { tags.add(FilterTag(it, "excludeType", it)) }
        selectedRequirements.filter { it != UNLIMITED }.forEach { tags.add(FilterTag(it, "requirement", it)) }
        selectedTuition.filter { it != UNLIMITED }.forEach { tags.add(FilterTag(it, "tuition", it)) }
        selectedPurity.filter { it != UNLIMITED }.forEach { tags.add(FilterTag(it, "purity", it)) }
        return tags.toList()
    }

    /**
     * tagType selects the branch in removeFilterTag, tagValue is handed to the toggle, and
     * displayText is shown and used for special and career removal.
     */
    data class FilterTag(
        val displayText: String,
        val tagType: String,
        val tagValue: String
    )

    /**
     * Only an exactly empty string clears results and the searched flag. Whitespace-only text
     * keeps old results and is not searched.
     */
    fun updateSearchText(text: String) {
        _searchText.value = text
        if (text.isEmpty()) {
            _searchResults.value = emptyList()
            _hasSearched.value = false
        }
    }

    /**
     * Resets every advanced list to UNLIMITED without recounting. The slider range is reset only
     * once option data has supplied groupNumMax.
     */
    fun clearAdvancedFilter() {
        selectedPlanTypes.clear()
        selectedPlanTypes.add(UNLIMITED)
        selectedExcludeTypes.clear()
        selectedExcludeTypes.add(UNLIMITED)
        selectedRequirements.clear()
        selectedRequirements.add(UNLIMITED)
        selectedTuition.clear()
        selectedTuition.add(UNLIMITED)
        if (_groupNumMax.value != null) {
            specialCountRange = 1f..99f
        }
        selectedPurity.clear()
        selectedPurity.add(UNLIMITED)
    }

    /**
     * Resets everything, including sort back to the first option's value, or empty when no options
     * are loaded.
     */
    fun clearAllFilters() {
        clearSchoolFilter()
        clearAdvancedFilter()
        clearSpecialNames()
        clearCareerNames()
        selectedSortType.value = _sortList.value.firstOrNull()?.value ?: ""
    }

    /**
     * Runs on viewModelScope; this class keeps no result from the call.
     */
    fun resetPreferenceBatchName(token: String, batchName: String) {
        viewModelScope.launch {
            // 经 MemberManager 更新偏好中的批次名（TianBaoMainNewViewModelResetPreferenceBatchName.kt）
            resetPreferenceBatchNameByMember(batchName, token)
        }
    }

    /**
     * Runs on viewModelScope; results are expected in _needShowMsg and _msgResult, which are
     * internal for that reason.
     */
    fun loadMsg(token: String) {
        viewModelScope.launch {
            // 经 MatchSchool2026Manager.getMsg 读取消息（TianBaoMainNewViewModelLoadMsg.kt）
            loadMsgByManager(token)
        }
    }

    companion object {
        /**
         * Sentinel entry meaning no restriction; in the advanced lists it is either the only
         * element or absent, and it never reaches request bodies.
         */
        private const val UNLIMITED = "不限"
    }
}
