/*
 * Holds the login token in a StateFlow for the UI, loading it from AuthRepository when created and
 * writing it through to the repository on save.
 */
package cn.seltalio.gaokao.woDe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import cn.seltalio.gaokao.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DiYiCiDengLuViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository = AuthRepository(application)

    private val _token = MutableStateFlow("")
    val token: StateFlow<String> = _token.asStateFlow()

    init {
        loadToken()
    }

    fun loadToken() {
        val savedToken = authRepository.getToken()
        // A missing token becomes an empty string, so collectors never see null.
        _token.value = savedToken ?: "" // 使用默认值处理 null 情况
    }

    fun saveToken(token: String) {
        // The repository is written before the flow is updated.
        authRepository.saveToken(token)
        _token.value = token
    }
}
