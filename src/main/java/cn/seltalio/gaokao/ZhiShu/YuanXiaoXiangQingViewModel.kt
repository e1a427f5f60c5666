/*
 * Loads one school's detail and publishes each stage as a new YuanXiaoXiangQingUiState through a
 * StateFlow. loadData runs the full path: mark loading, read the token, look up member info to
 * choose the province, request the detail, then store either the result or an error message.
 * loadDataWithProvince reuses the token that loadData saved and only changes the queried province.
 * Each call runs in its own coroutine in viewModelScope.
 */
package cn.seltalio.gaokao.ZhiShu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class YuanXiaoXiangQingViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository = AuthRepository(application)

    /**
     * Only this class writes the state; the UI observes the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(YuanXiaoXiangQingUiState())
    val uiState: StateFlow<YuanXiaoXiangQingUiState> = _uiState.asStateFlow()

    fun loadData(id: String) {
        viewModelScope.launch {
            try {
                // Clears any earlier error so a retry does not keep showing a stale message.
                _uiState.update { it.copy(isLoading = true, errorMessage = null) }

                val token = authRepository.getToken()
                // A null token and an empty token both count as logged out. The state falls back
                // to the nationwide default, and the coroutine ends without a network call.
                if (token.isNullOrEmpty()) {
                    _uiState.update {
                        it.copy(
                            token = null,
                            province = "全国",
                            isLoading = false,
                            errorMessage = "未登录"
                        )
                    }
                    return@launch
                }

                val memberInfo = App.memberRepository.get(token)
                // The province becomes 全国 when there is no member info or its userProvince is
                // null.
                val province = memberInfo?.userProvince ?: "全国"
                val response = ZaXiangManager.getExponentSchoolDetail(token, province, id)

                // A null result counts as a failure even without an exception. In the else branch,
                // data is not copied, so any earlier detail stays.
                if (response.result != null) {
                    _uiState.update {
                        it.copy(
                            token = token,
                            province = province,
                            memberInfo = memberInfo,
                            data = response.result,
                            isLoading = false
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            token = token,
                            province = province,
                            memberInfo = memberInfo,
                            isLoading = false,
                            errorMessage = "获取数据失败"
                        )
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions from the token read, the member lookup and the request.
                // Token, province and data keep their earlier values.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "网络异常: ${e.message}"
                    )
                }
            }
        }
    }

    fun loadDataWithProvince(id: String, targetProvince: String) {
        viewModelScope.launch {
            try {
                // The coroutine does nothing until loadData has stored a token, which happens once
                // its detail request returns without throwing.
                val token = _uiState.value.token ?: return@launch
                _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                val response = ZaXiangManager.getExponentSchoolDetail(token, targetProvince, id)

                // Unlike loadData, this overwrites data even with null. Province and memberInfo
                // are left as they were.
                _uiState.update {
                    it.copy(
                        data = response.result,
                        isLoading = false,
                        errorMessage = if (response.result == null) "获取数据失败" else null
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "网络异常: ${e.message}"
                    )
                }
            }
        }
    }
}
