/*
 * Holds the state of an admission detail screen as read-only StateFlows, each backed by a private
 * mutable flow. On creation it reads the stored token and, if the token is non-empty, fills
 * province, subject, score and rank from the member repository. loadDetail fetches the detail for
 * one school with that token and publishes it to data, with isLoading set around the request.
 * loadDetail reads the token when it runs, so a call made before the init coroutine has stored it
 * skips the fetch and only clears isLoading.
 */
package cn.seltalio.gaokao.admission

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.models.admissionDetailResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LQLXiangQingViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    private val _userProvince = MutableStateFlow<String?>(null)
    val userProvince: StateFlow<String?> = _userProvince.asStateFlow()

    private val _userSubject = MutableStateFlow<String?>(null)
    val userSubject: StateFlow<String?> = _userSubject.asStateFlow()

    private val _score = MutableStateFlow<Int?>(null)
    val score: StateFlow<Int?> = _score.asStateFlow()

    private val _rankNum = MutableStateFlow<Int?>(null)
    val rankNum: StateFlow<Int?> = _rankNum.asStateFlow()

    private val _data = MutableStateFlow<admissionDetailResponse?>(null)
    val data: StateFlow<admissionDetailResponse?> = _data.asStateFlow()

    /**
     * Starts true so the screen shows loading before the first loadDetail finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            val token = authRepository.getToken()
            _token.value = token
            // A null or empty token skips the lookup, so the four user fields stay null.
            if (!token.isNullOrEmpty()) {
                loadUserInfo(token)
            }
        }
    }

    private suspend fun loadUserInfo(token: String) {
        try {
            val info = App.getMemberRepository().get(token)
            // A null result leaves the user fields at their earlier values.
            if (info != null) {
                _userProvince.value = info.userProvince
                _userSubject.value = info.userSubject
                _score.value = info.score
                _rankNum.value = info.rankNum
            }
        } catch (e: Exception) {
        }
    }

    fun loadDetail(schoolId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val token = _token.value
                if (!token.isNullOrEmpty()) {
                    val response = MatchSchoolManager.getAdmissionDetail(token, schoolId)
                    // If result is not an admissionDetailResponse, the cast throws, the catch
                    // swallows it, and data keeps its old value.
                    _data.value = response.result as admissionDetailResponse?
                }
            } catch (e: Exception) {
            } finally {
                // Runs after success, after an exception, and when the fetch is skipped.
                _isLoading.value = false
            }
        }
    }
}
