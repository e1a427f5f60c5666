/*
 * Holds the signed-in member's subject, score and rank, a loading flag and a count of selected
 * entries as StateFlows for the UI to observe. Creating the view model at once loads member info
 * and counts selections. Member fields come from App.memberRepository.update using the stored
 * token. The count depends on the preview mode: BY_SPECIAL uses getTotalSpecialCount and every
 * other mode uses getTotalSelectedCount, so setPreviewMode recounts immediately.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewMode

import kotlinx.coroutines.launch

class BottomActionViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository = AuthRepository(application)
    private val selectedRepository = SelectedRepository.getInstance(application)

    private val _userSubject = MutableStateFlow("")
    val userSubject: StateFlow<String> = _userSubject

    private val _score = MutableStateFlow("")
    val score: StateFlow<String> = _score

    private val _rankNum = MutableStateFlow("")
    val rankNum: StateFlow<String> = _rankNum

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _selectedCount = MutableStateFlow(0)
    val selectedCount: StateFlow<Int> = _selectedCount

    /**
     * Picks which total refreshSelectedCount reports; it is changed only through setPreviewMode
     * and is not exposed.
     */
    private var _previewMode = PreviewMode.BY_GROUP

    init {
        loadMemberInfo()
        refreshSelectedCount()
    }

    fun loadMemberInfo() {
        val token = authRepository.getToken()
        // Without a token no request starts, so the fields keep their current values (empty at
        // start) and isLoading stays false.
        if (!token.isNullOrEmpty()) {
            viewModelScope.launch {
                _isLoading.value = true
                try {
                    val response = App.memberRepository.update(token)
                    // A null response or a thrown exception leaves the previous values as they
                    // were, and finally clears isLoading in every outcome.
                    if (response != null) {
                        _userSubject.value = response.userSubject ?: ""
                        // A score of 600 becomes "600"; a null score or rank becomes an empty
                        // string.
                        _score.value = response.score?.toString() ?: ""
                        _rankNum.value = response.rankNum?.toString() ?: ""
                    }
                } catch (e: Exception) {
                } finally {
                    _isLoading.value = false
                }
            }
        }
    }

    fun refreshSelectedCount() {
        // Reads the totals synchronously from the default repository instance.
        _selectedCount.value = when (_previewMode) {
            PreviewMode.BY_SPECIAL -> selectedRepository.getTotalSpecialCount()
            else -> selectedRepository.getTotalSelectedCount()
        }
    }

    /** 按指定志愿表实例的已选数据刷新数量 */
    fun refreshSelectedCount(aspirationId: String) {
        // Uses the instance for this aspiration id only for this call. setPreviewMode and the
        // no-argument overload still read the default instance, so a later mode change recounts
        // from that one.
        val repository = SelectedRepository.getInstance(getApplication(), aspirationId)
        _selectedCount.value = when (_previewMode) {
            PreviewMode.BY_SPECIAL -> repository.getTotalSpecialCount()
            else -> repository.getTotalSelectedCount()
        }
    }

    fun setPreviewMode(mode: PreviewMode) {
        _previewMode = mode
        refreshSelectedCount()
    }
}
