/*
 * Holds the observable state of the schools that offer one major: the loaded list, a loading flag,
 * an error message and the major ID the list belongs to. Each state is kept in a private
 * MutableStateFlow and exposed read-only. loadSchoolDataIfNeeded does the first fetch through
 * SpecialManager.getdetailSchool and records the ID only when it succeeds. loadMoreSchoolData then
 * fetches further pages and appends them to the same list. clearData resets the ID, so the next
 * first-load call fetches again.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.detailSchool
import cn.seltalio.gaokao.network.models.list
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KaiSheYuanXiaoViewModel : ViewModel() {
    // 当前专业ID
    private val _currentSpecialId = MutableStateFlow("")
    /**
     * An empty string means no major has loaded yet. A failed load leaves this unchanged, so
     * calling again with the same ID retries.
     */
    val currentSpecialId: StateFlow<String> = _currentSpecialId.asStateFlow()

    // 是否正在加载中
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 开设院校数据
    private val _detailSchool = MutableStateFlow<detailSchool?>(null)
    /**
     * Stays null until a successful load. loadMoreSchoolData merges later pages into this value.
     */
    val detailSchool: StateFlow<detailSchool?> = _detailSchool.asStateFlow()

    // 错误信息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * 清除错误信息
     */
    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // Resetting the ID to an empty string lets loadSchoolDataIfNeeded fetch the same major
        // again. isLoading is not touched here.
        _currentSpecialId.value = ""
        _detailSchool.value = null
        _errorMessage.value = null
    }

    /**
     * 加载更多开设院校数据（用于分页）
     * @param specialId 专业ID
     * @param pageNo 当前页码
     * @param pageSize 每页大小（默认10）
     */
    suspend fun loadMoreSchoolData(
        specialId: String?, pageNo: String?, pageSize: String? = "10",
        sf: String? = "", pc: String? = "", wl: String? = "",
        gxkd: String? = "", nature: String? = "", type: String? = ""
    ):Boolean
    {
        _isLoading.value = true
        // Stays false on an error response, on an exception or on an empty page.
        var ok:Boolean = false
        _errorMessage.value = null
        try {
            val response = SpecialManager.getdetailSchool(
                specialId,
                pageSize,
                sf,
                pc,
                wl,
                gxkd,
                nature,
                pageNo,
                type
            )

            if (response.success && response.result != null) {
                // 获取当前数据和新数据
                val currentData = _detailSchool.value
                val newData = response.result
                // Example: 10 schools are shown and the new page brings 10, giving 20. count takes
                // the new response's value. If nothing is loaded yet, the page replaces the data
                // instead.
                if (currentData != null && newData != null) {
                    // 合并数据：将新列表添加到当前列表的末尾
                    val updatedList = currentData.list?.toMutableList() ?: mutableListOf()
                    newData.list?.let { updatedList.addAll(it) }

                    // 创建新的detailSchool对象
                    val updatedDetailSchool = currentData.copy(
                        list = updatedList,
                        count = newData.count // 使用新请求返回的count值
                    )
                    _detailSchool.value = updatedDetailSchool
                } else {
                    // 如果当前没有数据或新数据为空，直接设置为新数据
                    _detailSchool.value = newData
                }
                // 检查新数据列表是否为空
                ok = newData?.list?.isNotEmpty() == true
            } else {
                _errorMessage.value = response.message ?: "加载更多数据失败"
            }
        } catch (e: Exception) {
            _errorMessage.value = "网络请求异常: ${e.message}"
        } finally {
            _isLoading.value = false
        }
        return ok
    }

    /**
     * 加载开设院校数据（如果需要）
     */
    fun loadSchoolDataIfNeeded(specialId: String, pageNo:String ,pageSize:String = "10",
                               province: String? = "",batchNo:String? = "",type:String? = "",levelLabel:String? = "",
                               nature:String? = "", sortType:String) {
        // Returns early when the ID is unchanged, even if pageNo or the filters differ.
        if (_currentSpecialId.value == specialId) {
            return
        }
        _isLoading.value = true
        _errorMessage.value = null

        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // Unlike loadMoreSchoolData, the caller is not suspended and gets no result.
        viewModelScope.launch {
            try {
                val response = SpecialManager.getdetailSchool(
                    specialId = specialId,
                    pageNo = pageNo,
                    pageSize = pageSize,
                    sf = province,
                    pc = batchNo,
                    wl = type,
                    gxkd = levelLabel,
                    nature = nature,
                    type = sortType
                )

                if (response.success && response.result != null) {
                    _detailSchool.value = response.result
                    _currentSpecialId.value = specialId
                } else {
                    _errorMessage.value = response.message ?: "获取开设院校数据失败"
                }
            } catch (e: Exception) {
                _errorMessage.value = "网络请求异常: ${e.message}"
            }finally {
                // The flag is cleared in finally, so it resets on success, on an error response
                // and on an exception.
                _isLoading.value = false
            }
        }
    }
}
