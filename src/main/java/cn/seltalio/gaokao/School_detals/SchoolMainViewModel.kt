/*
 * Exposes a token read from authRepository and the matching member's vipType and province as
 * read-only state flows. The init block loads them once in viewModelScope: it publishes the token
 * first, then looks up member info only when that token is non-empty. All three flows start as
 * null.
 */
package cn.seltalio.gaokao.School_detals

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.models.MemberInfoResonse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SchoolMainViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    // Token 状态管理
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    // vip状态管理
    private val _vipType = MutableStateFlow<Int?>(null)
    val vipType: StateFlow<Int?> = _vipType.asStateFlow()

    // province状态管理
    private val _province = MutableStateFlow<String?>(null)
    val province: StateFlow<String?> = _province.asStateFlow()

    init {
        viewModelScope.launch {
            // 从存储中读取token
            val savedToken = authRepository.getToken()
            _token.value = savedToken
            // A null or empty token skips the member lookup, so vipType and province stay null.
            if(!savedToken.isNullOrEmpty()){
                val repository = App.getMemberRepository()
                // A null response sets both vipType and province to null.
                val memberResponse:MemberInfoResonse? = repository.get(savedToken!!)
                _vipType.value = memberResponse?.vipType
                _province.value=memberResponse?.province
            }
        }
    }



}
