/*
 * Holds the member's province, subject, score and rank as read-only StateFlows backed by private
 * mutable flows, plus the token and a loading flag. On creation it reads the stored token,
 * publishes it, and if present refreshes the member record. The isLoading flag stops overlapping
 * refreshes.
 */
package cn.seltalio.gaokao.HomePage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 同分去向查询的ViewModel
 */
class TongFenQuXiangViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository = AuthRepository(application)
    
    // 用户信息
    private val _userProvince = MutableStateFlow<String?>(null)
    val userProvince: StateFlow<String?> = _userProvince.asStateFlow()
    
    private val _userSubject = MutableStateFlow<String?>(null)
    val userSubject: StateFlow<String?> = _userSubject.asStateFlow()
    
    private val _score = MutableStateFlow<Int?>(null)
    val score: StateFlow<Int?> = _score.asStateFlow()
    
    private val _rankNum = MutableStateFlow<Int?>(null)
    val rankNum: StateFlow<Int?> = _rankNum.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()
    
    /**
     * If no token is stored, no fetch runs and every profile flow stays null.
     */
    init {
        // 加载Token
        viewModelScope.launch {
            _token.value = authRepository.getToken()
            // 加载用户信息
            _token.value?.let { tk ->
                loadUserInfo(tk)
            }
        }
    }
    
    /**
     * 加载用户信息
     * @param token 用户认证token
     */
    fun loadUserInfo(token: String) {
        // The check and set happen before the coroutine starts. A call made while a refresh is in
        // flight returns at once and its token is ignored.
        if (_isLoading.value) return
        
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val user = App.memberRepository.update(token)
                // A null user, or an exception caught below, leaves the previously published
                // values unchanged.
                if (user != null) {
                    // 提取用户的省份、科目、分数和位次信息
                    _userProvince.value = user.userProvince
                    _userSubject.value = user.userSubject
                    _score.value = user.score
                    _rankNum.value = user.rankNum
                }
            } catch (e: Exception) {
            } finally {
                // Runs after success, a null user or an exception alike, so a failed refresh never
                // blocks later calls.
                _isLoading.value = false
            }
        }
    }
}
