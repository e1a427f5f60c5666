/*
 * Drives a three-level specialty filter: it runs keyword searches, holds the user's selections and
 * loads the category and hot-specialty data that both the selection logic and the UI read. Text
 * set through updateSearchText flows through the collector started in init into searchSpecials,
 * which queries SpecialManager for three batches and publishes one merged list. Selections live in
 * selectedSpecials as underscore-joined keys, and a second-level key stands for all its third
 * levels, so the toggle methods keep a second-level key and its own third-level keys from being
 * selected together. The children of a specialty are found by looking up "id_" plus its id in the
 * category map, so loadAllFilterData loads categories before building the hot-specialty map.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.network.models.specialSearchResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SpecialFilterViewModel : ViewModel() {
    
    // 搜索文本
    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText
    
    // 搜索结果（自动合并所有批次）
    private val _searchResults = MutableStateFlow<List<SearchResultItem>>(emptyList())
    val searchResults: StateFlow<List<SearchResultItem>> = _searchResults
    
    // 加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    
    // 是否已搜索
    private val _hasSearched = MutableStateFlow(false)
    val hasSearched: StateFlow<Boolean> = _hasSearched
    
    /**
     * Holds the latest search coroutine so that a newer query or cleared text can cancel it before
     * it publishes.
     */
    private var searchJob: Job? = null
    
    // 选中的特殊项 - 格式: "一级_二级" 或 "一级_二级_三级"
    val selectedSpecials = mutableStateListOf<String>()
    
    // 分类数据
    private val _specialCategories = MutableStateFlow<Map<String, List<SpecialList2Response>>>(emptyMap())
    /**
     * Children of any specialty are stored in this same map under the key "id_" followed by that
     * specialty's id, which is how getAllThirdLevels finds third levels.
     */
    val specialCategories: StateFlow<Map<String, List<SpecialList2Response>>> = _specialCategories
    
    private val _hotSpecials = MutableStateFlow<List<HotSpecialResponse>>(emptyList())
    val hotSpecials: StateFlow<List<HotSpecialResponse>> = _hotSpecials
    
    private val _hotSpecialMap = MutableStateFlow<Map<String, List<SpecialList2Response>>>(emptyMap())
    /**
     * Holds only those "id_<id>" entries of the category map that belong to hot specialties; ids
     * with no category entry are left out.
     */
    val hotSpecialMap: StateFlow<Map<String, List<SpecialList2Response>>> = _hotSpecialMap
    
    // 加载状态
    private val _isLoadingCategories = MutableStateFlow(true)
    /**
     * Starts true so the category UI shows loading until the first load finishes, whether it
     * succeeds or fails.
     */
    val isLoadingCategories: StateFlow<Boolean> = _isLoadingCategories
    
    init {
        // The initial empty text is dropped by the filter, so no search runs until the user types.
        viewModelScope.launch {
            // Every non-empty change starts a new search coroutine and cancels the previous one,
            // so only the latest search can publish results.
            searchText
                .filter { it.length > 0 }
                .collect { searchSpecials(it) }
        }
    }
    
    /**
     * 自动合并相邻的三级节点到二级
     * 检查该二级下的所有三级项是否都被选中，如果是，则合并为二级项
     */
    private fun checkAndMergeToSecondLevel(level1: String, level2: String) {
        // 获取该二级项下的所有三级选项
        val allThirdLevels = getAllThirdLevels(level1, level2)
        
        // 检查所有三级项是否都被选中
        val allSelected = allThirdLevels.all { level3 ->
            selectedSpecials.contains("${level1}_${level2}_${level3}")
        }
        
        // 如果所有三级项都被选中，则移除三级项，添加二级项
        if (allSelected && allThirdLevels.isNotEmpty()) {
            // 移除所有三级项
            allThirdLevels.forEach { level3 ->
                selectedSpecials.remove("${level1}_${level2}_${level3}")
            }
            // 添加二级项
            selectedSpecials.add("${level1}_${level2}")
        }
    }
    
    /**
     * 获取指定二级项下的所有三级项名称
     */
    private fun getAllThirdLevels(level1: String, level2: String): List<String> {
        // 从 specialCategories 中查找
        _specialCategories.value.forEach { (key, specials) ->
            specials.forEach { special ->
                if (special.name == level2) {
                    // The first specialty named level2 in any list wins, and level1 does not
                    // narrow the lookup, so its children come from the "id_" entry of that match.
                    return _specialCategories.value["id_${special.id}"]?.map { it.name } ?: emptyList()
                }
            }
        }
        
        // 从热门专业中查找
        _hotSpecials.value.forEach { hotSpecial ->
            if (hotSpecial.name == level2) {
                // Falls back to hot specialties only when no category entry matched the name, and
                // takes their children from the hot-specialty map.
                return _hotSpecialMap.value["id_${hotSpecial.id}"]?.map { it.name } ?: emptyList()
            }
        }
        
        return emptyList()
    }
    
    private fun searchSpecials(query: String) {
        // Cancelling first means an older search that is still fetching cannot overwrite the
        // results of this one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            _hasSearched.value = true
            
            val batchMap = mapOf("1" to "本科（普通）", "3" to "本科（职业）", "2" to "专科（高职）")
            
            try {
                // 合并所有批次数据，自动去重
                val mergedList = mutableListOf<SearchResultItem>()
                val seenNames = mutableSetOf<String>()
                
                // Batches are fetched one after another in this order, so a name found in several
                // batches keeps the label of the first: a name returned for "1" and "2" is shown
                // as 本科（普通）.
                listOf("1", "3", "2").forEach { batchId ->
                    val specialResult = SpecialManager.getSpecialSearch(query, batchId)
                    if (specialResult.success && specialResult.result != null) {
                        val batchName = batchMap[batchId] ?: ""
                        for (item in specialResult.result) {
                            // A null name is keyed as an empty string, so only the first nameless
                            // item across all batches is kept.
                            val key = item.name ?: ""
                            // 自动去重：相同专业名称只保留第一次出现的
                            if (key !in seenNames) {
                                seenNames.add(key)
                                mergedList.add(SearchResultItem(item, batchName))
                            }
                        }
                    }
                }
                
                // Throws if this job was cancelled while fetching, so a stale list is never
                // published.
                ensureActive()
                _searchResults.value = mergedList
                
            } catch (e: Exception) {
                // Cancellation is rethrown so it stops the coroutine, while any other failure
                // clears the results.
                if (e is CancellationException) throw e
                _searchResults.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }
    
    /**
     * Pairs a search hit with the batch label of the first batch that returned its name.
     */
    data class SearchResultItem(
        val response: specialSearchResponse,
        val batchName: String
    )
    
    fun clearAll() {
        selectedSpecials.clear()
    }
    
    /**
     * Keys with two parts (a whole second level) and three parts (a single third level) each count
     * once, so a selected second level counts as 1 whatever its size.
     */
    fun getSelectedCount(): Int = selectedSpecials.count { 
        val parts = it.split("_")
        parts.size == 2 || parts.size == 3
    }
    
    /**
     * Shows the deepest name of each key, e.g. "工学_计算机类_软件工程" gives "软件工程" and "工学_计算机类" gives
     * "计算机类".
     */
    fun getSelectedSpecialNames(): List<String> = selectedSpecials.map { 
        val parts = it.split("_")
        when (parts.size) {
            2 -> parts[1]
            3 -> parts[2]
            else -> it
        }
    }

    fun isSecondLevelPartialSelected(level1: String, level2: String): Boolean {
        val secondKey = "${level1}_${level2}"
        // A fully selected second level is not partial, even if the UI also checks this.
        if (selectedSpecials.contains(secondKey)) return false
        
        // 检查是否有选中的三级选项
        return selectedSpecials.any { it.startsWith("${secondKey}_") }
    }
    
    /**
     * 检查第二级是否被选中
     */
    fun isSecondLevelSelected(level1: String, level2: String): Boolean {
        return selectedSpecials.contains("${level1}_${level2}")
    }
    
    /**
     * 检查第三级是否被选中
     */
    fun isThirdLevelSelected(level1: String, level2: String, level3: String): Boolean {
        // A third level also counts as selected when its whole second level is selected, because
        // the second-level key stands for all its children.
        return selectedSpecials.contains("${level1}_${level2}") ||
               selectedSpecials.contains("${level1}_${level2}_${level3}")
    }
    
    /**
     * 加载所有筛选数据
     */
    fun loadAllFilterData(batchId: String) {
        // Categories are awaited before hot specialties because the hot-specialty map is built
        // from the category map loaded just before it.
        viewModelScope.launch {
            _isLoadingCategories.value = true
            try {
                // 加载第二级特殊分类
                val categoryResult = SpecialManager.getSpecialList2(batchId, null)
                if (categoryResult.success && categoryResult.result != null) {
                    // On an unsuccessful or empty response the previous categories are kept;
                    // exceptions are swallowed in the same way.
                    _specialCategories.value = categoryResult.result
                }
                
                // 加载热门专业
                val hotResult = SpecialManager.getSpecialHot(batchId)
                if (hotResult.success && hotResult.result != null) {
                    _hotSpecials.value = hotResult.result
                    val map = mutableMapOf<String, List<SpecialList2Response>>()
                    hotResult.result.forEach { hotSpecial ->
                        val id = "id_${hotSpecial.id}"
                        // Only hot specialties that have a child entry in the category map get an
                        // entry here.
                        _specialCategories.value[id]?.let { map[id] = it }
                    }
                    _hotSpecialMap.value = map
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingCategories.value = false
            }
        }
    }
    
    fun loadHotSpecials(batchId: String) {
        viewModelScope.launch {
            try {
                val result = SpecialManager.getSpecialHot(batchId)
                if (result.success && result.result != null) {
                    _hotSpecials.value = result.result
                    val map = mutableMapOf<String, List<SpecialList2Response>>()
                    result.result.forEach { hotSpecial ->
                        val id = "id_${hotSpecial.id}"
                        // Uses whatever categories are already loaded, so if this runs before
                        // loadSpecialCategories finishes, the map may be empty.
                        _specialCategories.value[id]?.let { map[id] = it }
                    }
                    _hotSpecialMap.value = map
                }
            } catch (e: Exception) {
            }
        }
    }
    
    fun loadSpecialCategories(batchId: String) {
        viewModelScope.launch {
            _isLoadingCategories.value = true
            try {
                val result = SpecialManager.getSpecialList2(batchId, null)
                if (result.success && result.result != null) {
                    // Only the category map is replaced; the hot-specialty map is not rebuilt
                    // here.
                    _specialCategories.value = result.result
                }
            } catch (e: Exception) {
            } finally {
                _isLoadingCategories.value = false
            }
        }
    }

    fun removeSpecial(special: String) {
        // Removing a third-level key affects only that key, while removing a second-level key also
        // clears its third levels below.
        selectedSpecials.remove(special)
        
        val parts = special.split("_")
        when (parts.size) {
            2 -> {
                // 二级：移除所有相关的三级选项
                val level1 = parts[0]
                val level2 = parts[1]
                // The trailing underscore keeps a sibling such as "工学_计算机" from matching keys
                // under "工学_计算机类".
                val toRemove = selectedSpecials.filter { it.startsWith("${special}_") }
                toRemove.forEach { selectedSpecials.remove(it) }
            }
        }
    }

    fun resetLoadingState() {
        // Lets the UI show loading again before a new category load is started.
        _isLoadingCategories.value = true
    }
    /**
     * 切换第二级选择
     * @param level1 第一级名称
     * @param level2 第二级名称
     * @param allThirdLevels 该第二级下的所有第三级名称列表
     */
    fun toggleSecondLevel(level1: String, level2: String, allThirdLevels: List<String>) {
        val secondKey = "${level1}_${level2}"
        
        // 检查二级是否已被选中
        val isSecondSelected = isSecondLevelSelected(level1, level2)
        
        // Both branches clear this second level's third-level keys, so a second-level key and its
        // own third-level keys never stay selected together.
        if (isSecondSelected) {
            // 二级已被选中，取消选择
            selectedSpecials.remove(secondKey)
            // 移除该二级下的所有三级选择
            allThirdLevels.forEach { level3 ->
                val thirdKey = "${level1}_${level2}_${level3}"
                selectedSpecials.remove(thirdKey)
            }
        } else {
            // 二级未选中，选中二级（移除所有三级选择，只保留二级）
            allThirdLevels.forEach { level3 ->
                val thirdKey = "${level1}_${level2}_${level3}"
                selectedSpecials.remove(thirdKey)
            }
            // Adding here cannot duplicate, since this branch runs only when the key is absent.
            selectedSpecials.add(secondKey)
        }
    }
    fun toggleSpecial(level1: String, level2: String, level3: String?) {
        val key = if (level3 != null) "${level1}_${level2}_$level3" else "${level1}_$level2"
        
        if (level3 != null) {
            // 点击了三级
            val secondKey = "${level1}_$level2"
            val thirdKey = "${level1}_${level2}_$level3"
            
            // 检查二级是否已被选中
            val isSecondSelected = selectedSpecials.contains(secondKey)
            
            // Clicking a third level under a selected second level expands it: with children A, B,
            // C and "X_Y" selected, clicking B leaves "X_Y_A" and "X_Y_C".
            if (isSecondSelected) {
                // 二级已被选中，取消选择，并选中其他所有三级
                selectedSpecials.remove(secondKey)
                
                // 选中该二级下的所有三级，除了当前点击的这个
                val allThirdLevels = getAllThirdLevels(level1, level2)
                allThirdLevels.forEach { thirdLevel ->
                    if (thirdLevel != level3) {
                        // Each sibling is added here; if the lookup finds no children, nothing
                        // stays selected for this second level.
                        selectedSpecials.add("${level1}_${level2}_${thirdLevel}")
                    }
                }
            } else {
                // 二级未选中，选择/取消当前三级
                if (selectedSpecials.contains(thirdKey)) {
                    // 当前三级已选中，取消选择
                    selectedSpecials.remove(thirdKey)
                } else {
                    // 当前三级未选中，选择该三级
                    selectedSpecials.add(thirdKey)
                    // 检查是否需要合并到二级
                    checkAndMergeToSecondLevel(level1, level2)
                }
            }
        } else {
            // 点击了二级，切换二级选择
            val allThirdLevels = getAllThirdLevels(level1, level2)
            // The children list comes from the loaded category data, so toggling only clears
            // third-level keys that appear in it.
            toggleSecondLevel(level1, level2, allThirdLevels)
        }
    }
    /**
     * 获取所有选中的专业名称（用于保存）
     */
    fun getSelectedSpecialsForSave(): List<String> {
        // split always returns at least one part, so no key is dropped; each becomes its last
        // segment, e.g. "工学_计算机类" saves as "计算机类".
        return selectedSpecials.mapNotNull { 
            val parts = it.split("_")
            parts.lastOrNull() // 返回最后一级名称
        }
    }
    
    /**
     * 更新搜索文本
     */
    fun updateSearchText(text: String) {
        // StateFlow ignores a value equal to the current one, so setting the same text again does
        // not start another search.
        _searchText.value = text
        // Empty text never reaches the collector because of its filter, so the reset has to happen
        // here: any running search is cancelled and the results return to the not-searched state.
        if (text.isEmpty()) {
            searchJob?.cancel()
            _searchResults.value = emptyList()
            _hasSearched.value = false
        }
    }
}
