/*
 * Loads the user's aspiration tables for a selection dialog. loadAspirationList first resets state
 * to Loading. It then fetches page 1 with up to 100 entries, using the stored token. On success
 * the list goes into both aspirationList and state. On failure only state changes, to Error.
 */
package cn.seltalio.gaokao.AI.widget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 选择志愿表弹窗：读取用户的志愿表列表
 */
class AspirationSelectViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository = AuthRepository(application)

    private val _state = MutableStateFlow<AspirationSelectState>(AspirationSelectState.Loading)
    val state: StateFlow<AspirationSelectState> = _state.asStateFlow()

    private val _aspirationList = MutableStateFlow<List<AspirationList2026Response>>(emptyList())
    val aspirationList: StateFlow<List<AspirationList2026Response>> = _aspirationList.asStateFlow()

    fun loadAspirationList() {
        _state.value = AspirationSelectState.Loading
        viewModelScope.launch {
            // A missing token is sent as an empty string. Only the first page of 100 is requested,
            // so entries beyond it are never loaded.
            val result = AspirationManager.getAspirationList2026(authRepository.getToken() ?: "", pageSize = 100, pageNum = 1)
            val list = result.result
            // Success needs both code 200 and a non-null result. Otherwise the error carries the
            // server message, or "加载失败" when there is none, and aspirationList keeps whatever it
            // held before.
            if (result.code == 200 && list != null) {
                _aspirationList.value = list
                _state.value = AspirationSelectState.Success(list)
            } else {
                _state.value = AspirationSelectState.Error(result.message ?: "加载失败")
            }
        }
    }
}
