/*
 * Loads the user's favourite schools and exposes them with loading and error state as read-only
 * StateFlows. FavoritesPage calls loadCollectSchools and reads collectSchools and isLoading;
 * errorMessage is only set here.
 */
package cn.seltalio.gaokao.HomePage.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.FavoritesManager
import cn.seltalio.gaokao.network.models.CollectSchoolResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 收藏页ViewModel
 */
class FavoritesViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    // 收藏院校列表
    private val _collectSchools = MutableStateFlow<List<CollectSchoolResponse>>(emptyList())
    val collectSchools: StateFlow<List<CollectSchoolResponse>> = _collectSchools

    // 加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // 错误信息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    /**
     * 加载收藏院校列表
     */
    fun loadCollectSchools() {
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            // Without a stored token no request is made and the list keeps its previous value.
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                _errorMessage.value = "请先登录"
                _isLoading.value = false
                return@launch
            }

            val result = FavoritesManager.getCollectList(token)

            if (result.success) {
                // A successful response with a null result empties the list; on failure the old
                // list stays and only the message is set.
                val schools = result.result ?: emptyList()
                _collectSchools.value = schools
            } else {
                _errorMessage.value = result.message
            }

            // Reached on both success and failure, so the flag drops once the request returns.
            _isLoading.value = false
        }
    }
}
