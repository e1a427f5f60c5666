/*
 * Holds the 知数 page state in one StateFlow that the UI reads, and sets up token and province for
 * the page. initialize (and refresh, which just calls it) launches a coroutine that reads the
 * stored login token, asks the member repository for the user, and writes the result or an error
 * message into the state. setLeiXing and clearError each change one field and leave the rest as
 * they were.
 */
package cn.seltalio.gaokao.ZhiShu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 知数页面ViewModel
 */
class ZhiShuViewModel(application: Application) : AndroidViewModel(application) {
    
    private val authRepository = AuthRepository(application)
    
    // 缓存容器实例
    val repository = ZhiShuRepository()
    
    /**
     * Only this class writes the mutable flow; uiState exposes the same values read-only.
     */
    private val _uiState = MutableStateFlow(ZhiShuUiState())
    val uiState: StateFlow<ZhiShuUiState> = _uiState.asStateFlow()

    /**
     * 初始化：获取token和省份信息
     */
    fun initialize() {
        viewModelScope.launch {
            // Clears any old error and shows loading before the token check, so a retry does not
            // keep showing the previous message.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            try {
                val token = authRepository.token
                // A null or empty token counts as logged out: the province falls back to "全国" and
                // no user request is sent.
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

                // A null result means the user lookup failed. It leads to the else branch below
                // and does not throw.
                val userResponse = App.memberRepository.update(token)

                if (userResponse != null) {
                    // A user with no province gets "全国", the same default as ZhiShuUiState.
                    val provinceText = userResponse.userProvince ?: "全国"
                    _uiState.update {
                        it.copy(
                            token = token,
                            province = provinceText,
                            isLoading = false
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            token = token,
                            province = "全国",
                            isLoading = false,
                            errorMessage = "获取用户信息失败"
                        )
                    }
                }
            } catch (e: Exception) {
                // Only isLoading and errorMessage change here, so the token and province from an
                // earlier success stay in the state.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "网络请求异常: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * 刷新：重新获取省份信息
     */
    fun refresh() {
        // This reruns the whole token and user flow in a new coroutine.
        initialize()
    }

    /**
     * 设置大学类别筛选
     */
    fun setLeiXing(leiXing: Int) {
        _uiState.update { it.copy(leiXing = leiXing) }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
}
