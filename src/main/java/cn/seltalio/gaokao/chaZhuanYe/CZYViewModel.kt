/*
 * Fetches majors and hot majors through SpecialManager and exposes them to the UI as read-only
 * state flows. loadAllData fetches the unfiltered category map, then the hot majors for the batch,
 * and links each hot major to its category under the key "id_<id>". It sets Success only after
 * both steps finish. searchSpecialList replaces the category map with filtered results but leaves
 * the hot data alone, while reloadHotSpecialData reruns only the hot step against the current map.
 * Every load runs on viewModelScope and writes the same loading and error flows, so the last one
 * to finish decides the final state.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CZYViewModel : ViewModel() {
    private val _specialCategories = MutableStateFlow<Map<String, List<SpecialList2Response>>>(emptyMap())
    val specialCategories: StateFlow<Map<String, List<SpecialList2Response>>> = _specialCategories.asStateFlow()

    private val _allSpecialList = MutableStateFlow<List<List<SpecialList2Response>>>(emptyList())
    val allSpecialList: StateFlow<List<List<SpecialList2Response>>> = _allSpecialList.asStateFlow()

    private val _hotSpecialList = MutableStateFlow<List<HotSpecialResponse>?>(null)
    val hotSpecialList: StateFlow<List<HotSpecialResponse>?> = _hotSpecialList.asStateFlow()

    private val _hotSpecialMap = MutableStateFlow<Map<String, List<SpecialList2Response>>?>(null)
    val hotSpecialMap: StateFlow<Map<String, List<SpecialList2Response>>?> = _hotSpecialMap.asStateFlow()

    private val _loadingState = MutableStateFlow<CZYLoadingState>(CZYLoadingState.Idle)
    val loadingState: StateFlow<CZYLoadingState> = _loadingState.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private var currentBatchNo: String = "1"

    fun isLoading(): Boolean {
        // Only Loading counts here; Idle, Success and Error all return false.
        return _loadingState.value is CZYLoadingState.Loading
    }

    fun loadAllData(batchNo: String = "1") {
        currentBatchNo = batchNo
        viewModelScope.launch {
            _loadingState.value = CZYLoadingState.Loading
            _errorMessage.value = null
            try {
                // 1. 获取所有专业数据
                val specialListResult = SpecialManager.getSpecialList2(batchNo = null, name = null)
                // The full list is requested with null filters, so batchNo only affects the hot
                // step. On failure the message goes into the Error state, but errorMessage is left
                // null.
                if (!specialListResult.success || specialListResult.result == null) {
                    val errorMsg = specialListResult.message ?: "获取专业数据失败"
                    _loadingState.value = CZYLoadingState.Error(errorMsg)
                    return@launch
                }

                // This must be set before loadHotSpecialDataInternal runs, because the mapping
                // reads _specialCategories.value.
                _specialCategories.value = specialListResult.result
                _allSpecialList.value = specialListResult.result.values.toList()

                // 2. 加载热门专业和映射
                loadHotSpecialDataInternal(batchNo = batchNo)

                // 3. 全部数据加载完成
                _loadingState.value = CZYLoadingState.Success

            } catch (e: Exception) {
                // Any exception from either fetch lands here, including one from the hot step. A
                // hot result that fails without throwing does not; it only clears the hot flows,
                // and loading still ends in Success.
                val errorMsg = "网络请求异常: ${e.message}"
                _errorMessage.value = errorMsg
                _loadingState.value = CZYLoadingState.Error(errorMsg)
            }
        }
    }

    fun searchSpecialList(
        batchNo: String? = null,
        name: String? = null
    ) {
        viewModelScope.launch {
            _loadingState.value = CZYLoadingState.Loading
            _errorMessage.value = null
            try {
                val specialListResult = SpecialManager.getSpecialList2(
                    batchNo = batchNo,
                    name = name
                )

                if (specialListResult.success && specialListResult.result != null) {
                    // 更新数据状态
                    _specialCategories.value = specialListResult.result
                    // Hot data is not rebuilt here, so hotSpecialMap keeps the lists taken from
                    // the previous category map.
                    _allSpecialList.value = specialListResult.result.values.toList()
                    _loadingState.value = CZYLoadingState.Success

                    Log.d("CZYViewModel", "搜索成功，共 ${_allSpecialList.value.size} 条专业数据")
                } else {
                    val errorMsg = specialListResult.message ?: "获取专业数据失败"
                    _errorMessage.value = errorMsg
                    _loadingState.value = CZYLoadingState.Error(specialListResult.message ?: "获取专业数据失败")
                }
            } catch (e: Exception) {
                val errorMsg = "网络请求异常: ${e.message}"
                _errorMessage.value = errorMsg
                _loadingState.value = CZYLoadingState.Error(errorMsg)
            }
        }
    }

    fun reloadHotSpecialData(batchNo: String) {
        currentBatchNo = batchNo
        viewModelScope.launch {
            try {
                // Exceptions are swallowed and loadingState is never changed, so a failed reload
                // leaves the existing hot data and state as they were.
                loadHotSpecialDataInternal(batchNo)
            } catch (e: Exception) {
                // 重新加载失败时保持现有数据
            }
        }
    }

    private suspend fun loadHotSpecialDataInternal(batchNo: String) {
        // "1" maps to "1" and "2" maps to "2"; any other value, such as "5" or "", maps to "3".
        val hotType = when (batchNo) {
            "1" -> "1"
            "2" -> "2"
            else -> "3"
        }
        val hotSpecialResult = SpecialManager.getSpecialHot(hotType)

        if (hotSpecialResult.success && hotSpecialResult.result != null) {
            _hotSpecialList.value = hotSpecialResult.result

            // 构建映射：热门专业 -> 具体专业列表
            val mappedHotSpecials = mutableMapOf<String, List<SpecialList2Response>>()
            
            hotSpecialResult.result.forEach { hotSpecial ->
                val categoryKey = "id_${hotSpecial.id}"
                // A hot major with id 12 looks up "id_12". Hot majors with no matching category
                // are skipped, so the map can have fewer entries than the hot list.
                val specialList = _specialCategories.value[categoryKey]
                if (specialList != null) {
                    mappedHotSpecials[categoryKey] = specialList
                }
            }

            _hotSpecialMap.value = mappedHotSpecials
            Log.d("CZYViewModel", "热门专业映射完成，共 ${mappedHotSpecials.size} 个分类")
        } else {
            // Null means the hot fetch failed, which is different from an empty map, where the
            // fetch succeeded but nothing matched.
            _hotSpecialList.value = null
            _hotSpecialMap.value = null
        }
    }

    fun getSpecialListByCategory(categoryKey: String): List<SpecialList2Response> {
        // An unknown key returns an empty list rather than null.
        return _specialCategories.value[categoryKey] ?: emptyList()
    }

    fun clearError() {
        _errorMessage.value = null
    }

    fun clearData() {
        _specialCategories.value = emptyMap()
        _allSpecialList.value = emptyList()
        _hotSpecialList.value = null
        _hotSpecialMap.value = null
        _errorMessage.value = null
        // Every flow goes back to its initial value, but currentBatchNo keeps its last value.
        _loadingState.value = CZYLoadingState.Idle
    }
}
