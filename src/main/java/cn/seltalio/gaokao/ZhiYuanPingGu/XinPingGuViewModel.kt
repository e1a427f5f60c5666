/*
 * Fetches one evaluation report detail through AIManager and publishes each stage as a new
 * XinPingGuUiState on a read-only StateFlow, so observers see loading, then either the detail or
 * an error.
 */
package cn.seltalio.gaokao.ZhiYuanPingGu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.AIManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class XinPingGuViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(XinPingGuUiState())
    val uiState: StateFlow<XinPingGuUiState> = _uiState.asStateFlow()

    fun loadData(token: String, reportId: String) {
        viewModelScope.launch {
            // Replacing the whole state clears any detail or error left from an earlier load.
            _uiState.value = XinPingGuUiState(isLoading = true)
            val result = AIManager.getEvaluationReportDetail(token, reportId)
            // A failure without a message falls back to a fixed text.
            result.onSuccess { detail ->
                _uiState.value = XinPingGuUiState(isLoading = false, detail = detail)
            }.onFailure { error ->
                _uiState.value = XinPingGuUiState(isLoading = false, errorMessage = error.message ?: "加载失败")
            }
        }
    }
}
