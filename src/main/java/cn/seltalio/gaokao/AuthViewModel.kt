/*
 * Exposes the token and privacy acceptance as StateFlows seeded from AuthRepository when the view
 * model is built. Each write persists through the repository first and then updates the flow, so
 * storage and observers agree. Changes made through another AuthRepository instance do not reach
 * these flows.
 */
package cn.seltalio.gaokao

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 登录与隐私政策状态
 */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AuthRepository(application)

    private val _token = MutableStateFlow(repository.getToken())
    val token: StateFlow<String?> = _token.asStateFlow()

    private val _privacyAgreementAccepted = MutableStateFlow(repository.isPrivacyAgreementAccepted())

    fun saveToken(token: String) {
        repository.saveToken(token)
        _token.value = token
    }

    fun isPrivacyAgreementAccepted(): StateFlow<Boolean> = _privacyAgreementAccepted.asStateFlow()

    /**
     * Reads the current value synchronously instead of collecting, so it suits one-off checks
     * rather than recomposition.
     */
    fun shouldShowPrivacyAgreement(): Boolean = !_privacyAgreementAccepted.value

    fun acceptPrivacyAgreement() {
        repository.acceptPrivacyAgreement()
        _privacyAgreementAccepted.value = true
    }
}
