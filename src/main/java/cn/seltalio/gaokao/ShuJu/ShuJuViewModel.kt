/*
 * Drives the data screen's state: it loads the stored token, fetches the member's profile, then
 * fetches the list of years and the records for the first year, publishing each step into one
 * ShuJuUiState flow. initialize runs this chain in order, and loadYearList calls loadDataList only
 * after the years have arrived. selectYear and refresh reuse the token and year list already held
 * in that state, so they only load data once initialize has stored them.
 */
package cn.seltalio.gaokao.ShuJu

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.examinationInfoReadList
import cn.seltalio.gaokao.network.models.examinationInfoSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShuJuViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)
    val repository = ShuJuRepository()
    /**
     * The single source of UI state: every step changes it only through update with copy, so
     * fields a step does not name keep their earlier values.
     */
    private val _uiState = MutableStateFlow(ShuJuUiState())
    val uiState: StateFlow<ShuJuUiState> = _uiState.asStateFlow()

    /**
     * Each call launches a new coroutine and sets isLoading before any network work, so a second
     * call while one is still running can interleave its updates with the first.
     */
    fun initialize() {
        viewModelScope.launch {
            try {
                // 显示加载状态
                _uiState.update { it.copy(isLoading = true, error = null) }
                // 获取token
                val tokenValue = authRepository.getToken()
                // A missing or empty token stops here with province set to "北京" and the year and
                // data lists left untouched.
                if (tokenValue.isNullOrEmpty()) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "未登录",
                            token = tokenValue,
                            province = "北京" // 默认值
                        )
                    }
                    return@launch
                }
                // 1. 先获取用户信息以拿到userProvince
                val userInfo = App.memberRepository.update(tokenValue)
                // Without profile data the chain ends here, so no years or records are loaded.
                if (userInfo == null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "获取用户信息失败",
                            token = tokenValue,
                            province = "北京" // 使用默认值
                        )
                    }
                    Log.e("ShuJuViewModel", "获取用户信息失败")
                    return@launch
                }
                // province 从 userProvince 字段获取
                val province = userInfo.userProvince ?: "北京"
                // 获取vipType
                val vipType = userInfo.vipType
                // 更新UI状态
                _uiState.update {
                    // isLoading is cleared here, but loadDataList sets it again when records are
                    // fetched for the first year.
                    it.copy(
                        isLoading = false,
                        token = tokenValue,
                        province = province,
                        vipType = vipType
                    )
                }
                // 2. 获取年份列表
                loadYearList(tokenValue)
            } catch (e: Exception) {
                // 记录详细错误信息
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = "网络请求异常: ${e.message}"
                    )
                }
                Log.e("ShuJuViewModel", "初始化异常", e)
            }
        }
    }

    /**
     * Exceptions are swallowed, so a failed year request leaves yearList, selectYear and dataList
     * as they were, with no error shown.
     */
    private suspend fun loadYearList(token: String) {
        try {
            val response = ZaXiangManager.getExaminationInfoSelection(token)
            // A null result changes nothing. An empty year list updates yearList but leaves the
            // old dataList on screen.
            if (response.result != null) {
                val typed = response.result as examinationInfoSelection
                val years = typed.year ?: emptyList()
                // 更新年份列表
                _uiState.update {
                    it.copy(
                        yearList = years
                    )
                }
                // 3. 使用第一个年份（索引0）获取数据
                if (years.isNotEmpty()) {
                    // Only the first year is loaded here, and selectYear is reset to index 0
                    // so that it matches.
                    _uiState.update { it.copy(selectYear = 0) }
                    val firstYear = years[0]
                    loadDataList(token, firstYear)
                }
            }
        } catch (e: Exception) {
            // 年份加载失败时忽略
        }
    }

    /**
     * Only a request that starts loading can clear isLoading, and every outcome below sets it back
     * to false.
     */
    private suspend fun loadDataList(token: String, year: String) {
        try {
            // 显示加载状态
            _uiState.update { it.copy(isLoading = true) }
            val response = ZaXiangManager.getExaminationInfoReadList(
                token,
                "1",
                "30",
                year,
                ""
            )

            if (response.result != null) {
                val typed = response.result as examinationInfoReadList
                val dataList = typed.list ?: emptyList()
                // 更新数据列表
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        dataList = dataList
                    )
                }
            } else {
                // A null result empties the list instead of keeping the previous year's records.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        dataList = emptyList()
                    )
                }
            }
        } catch (e: Exception) {
            // On failure the previous dataList stays in place and only the error text changes.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = "加载数据失败: ${e.message}")

            }
        }
    }

    fun selectYear(yearIndex: Int) {
        // Choosing the year already shown does nothing. For example, after initialize sets index
        // 0, selectYear(0) triggers no reload.
        if (yearIndex == _uiState.value.selectYear) return

        // 更新选中年份
        _uiState.update { it.copy(selectYear = yearIndex) }

        // These are read after the index update, so the token can still be null if initialize has
        // not stored one, and then no load starts.
        val currentToken = _uiState.value.token
        val yearList = _uiState.value.yearList

        // 使用选中的年份加载数据
        if (currentToken != null && yearIndex < yearList.size) {
            val selectedYear = yearList[yearIndex]
            viewModelScope.launch {
                loadDataList(currentToken, selectedYear)
            }
        }
    }



    /**
     * Reruns the whole chain, which resets selectYear to 0 whenever years come back.
     */
    fun refresh() {
        // 直接重新初始化数据
        initialize()
    }

    /**
     * Clears only the message and leaves all loaded data in place.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

}
