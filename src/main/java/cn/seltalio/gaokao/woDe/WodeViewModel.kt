/*
 * Keeps the signed-in member's profile, the batch score list and the aspiration-table list as
 * state flows for one screen. Each loader reads the stored token again through currentToken and
 * stops early when it is empty. loadMemberInfo moves memberInfoState from Loading to Success or
 * Error, and the many read-only getters pull their fields from that Success value. Temporary user
 * info can override id and province. getBatchScores fills zhuanKeScore, which isScoreBelowZhuanKe
 * compares with score. refreshToken calls clearData once the stored token is gone.
 */
package cn.seltalio.gaokao.woDe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.network.models.matchBatchResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes the Application so it can build AuthRepository. The init block starts the member load at
 * construction, so memberInfoState leaves Loading without any call from the UI.
 */
class WodeViewModel(application: Application) : AndroidViewModel(application) {

    // 临时用户信息
    private var tempUserInfo: TempUserInfo? = null

    private val authRepository = AuthRepository(application)

    /**
     * Mirrors the stored token for observers. The loaders never read it; they call currentToken
     * instead.
     */
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    private val _memberInfoState = MutableStateFlow<MemberInfoState>(MemberInfoState.Loading)
    val memberInfoState: StateFlow<MemberInfoState> = _memberInfoState.asStateFlow()

    private val _batchScores = MutableStateFlow<List<matchBatchResponse>?>(emptyList())
    val batchScores: StateFlow<List<matchBatchResponse>?> = _batchScores.asStateFlow()

    private val _zhuanKeScore = MutableStateFlow<Int?>(null) // 专科批次分数
    val zhuanKeScore: StateFlow<Int?> = _zhuanKeScore.asStateFlow()

    // 志愿表列表
    private val _zhiYuanBiaoList = MutableStateFlow<List<AspirationList2026Response>>(emptyList())
    val zhiYuanBiaoList: StateFlow<List<AspirationList2026Response>> = _zhiYuanBiaoList.asStateFlow()

    // 刷新状态
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()


    /**
     * Snapshots the token first, then loads member info. With no stored token, the state becomes
     * Error right away.
     */
    init {
        _token.value = authRepository.getToken()
        loadMemberInfo()
    }

    /**
     * Maps a null token to an empty string, so callers only need to test isEmpty.
     */
    private fun currentToken(): String = authRepository.getToken() ?: ""

    // 获取批次分数
    fun getBatchScores() {
        val token = currentToken()
        // Without a token nothing is launched, and earlier batch values stay as they are.
        if (token.isEmpty()) return
        viewModelScope.launch {
            try {
                // 使用 MatchSchoolManager 获取批次分数
                val result = MatchSchoolManager.getMatchBatch(token, null)

                // On failure or an exception, batchScores and zhuanKeScore keep their previous
                // values.
                if (result.success && result.result != null) {
                    _batchScores.value = result.result
                    // Only the first entry is used. An empty list leaves zhuanKeScore null, so
                    // isScoreBelowZhuanKe returns false.
                    val zhuanKe = result.result.firstOrNull()
                    _zhuanKeScore.value = zhuanKe?.score
                    val zhuanKeText = _zhuanKeScore.value.toString()
                } else {
                    // 处理错误
                    val message: String? = result.message
                }
            } catch (e: Exception) {
                val errorMsg = e.message
            }
        }
    }

    // 清除所有数据
    fun clearData() {
        // Resets to Loading rather than Error, and leaves the token in authRepository untouched.
        _memberInfoState.value = MemberInfoState.Loading
        _token.value = null
        tempUserInfo = null
        _zhiYuanBiaoList.value = emptyList()
        _isRefreshing.value = false
        _batchScores.value = emptyList()
        _zhuanKeScore.value = null
    }

    // 获取头像
    val avatar: String? get() {
        // These getters read the current state value on each access and are not flows. To react to
        // changes, UI code must collect memberInfoState.
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.avatar
            else -> null
        }
    }

    // 获取会员编号
    val code: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.code
            else -> null
        }
    }

    // 获取VIP到期日期
    val endVipDate: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.endVipDate
            else -> null
        }
    }

    // 获取首选科目ID
    val firstSubject: Int? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.firstSubject
            else -> null
        }
    }

    // 获取用户ID
    val id: String? get() {
        // The elvis operator only falls back on null, so an empty temporary userName is still
        // returned here. province works differently and falls back on empty strings too.
        return tempUserInfo?.userName ?: when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.memberId
            else -> null
        }
    }

    // 获取昵称
    val nickname: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.nickname
            else -> null
        }
    }

    // 获取手机号码
    val phone: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.phone
            else -> null
        }
    }

    // 获取省份
    val province: String? get() {
        // For example, a temporary province of "" fails this check, so the loaded profile's
        // province is returned.
        return if (tempUserInfo?.province?.isNotEmpty() == true) {
            tempUserInfo?.province
        } else {
            when (val state = _memberInfoState.value) {
                is MemberInfoState.Success -> state.data.province
                else -> null
            }
        }
    }

    // 获取排名
    val rankNum: Int? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.rankNum
            else -> null
        }
    }

    // 获取分数
    val score: Int? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.score
            else -> null
        }
    }

    // 获取次选科目
    val secondSubject: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.secondSubject
            else -> null
        }
    }

    // 获取用户省份
    val userProvince: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.userProvince
            else -> null
        }
    }

    // 获取用户科目
    val userSubject: String? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.userSubject
            else -> null
        }
    }

    // 获取VIP类型
    val vipType: Int? get() {
        return when (val state = _memberInfoState.value) {
            is MemberInfoState.Success -> state.data.vipType
            else -> null
        }
    }

    // 检查分数是否低于专科控制线
    fun isScoreBelowZhuanKe(): Boolean {
        // For example, score 180 against zhuanKeScore 200 gives true. If either value is null, the
        // result is false.
        val score = this.score
        val zhuanKe = _zhuanKeScore.value
        return score != null && zhuanKe != null && score < zhuanKe
    }

    fun loadMemberInfo() {
        val token = currentToken()
        // A missing token is reported as an Error state, not left as Loading.
        if (token.isEmpty()) {
            _memberInfoState.value = MemberInfoState.Error("未登录")
            return
        }

        // Loading is set synchronously, before the coroutine starts, so observers see it at once.
        _memberInfoState.value = MemberInfoState.Loading
        viewModelScope.launch {
            try {
                val result = App.memberRepository.update(token)

                // A null result from the member repository is treated as a failed fetch.
                if (result != null) {
                    _memberInfoState.value = MemberInfoState.Success(result)
                } else {
                    _memberInfoState.value = MemberInfoState.Error("获取用户信息失败")
                }
            } catch (e: Exception) {
                _memberInfoState.value = MemberInfoState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    // 刷新会员信息
    fun refreshMemberInfo() {
        val token = currentToken()
        if (token.isNotEmpty()) {
            // Sets Loading, waits 100 ms, then calls loadMemberInfo. That call checks the token
            // again, so a token removed during the delay ends in Error.
            _memberInfoState.value = MemberInfoState.Loading
            viewModelScope.launch {
                delay(100) // 稍微延迟一下
                loadMemberInfo()
            }
        }
    }

    fun refreshToken() {
        _token.value = authRepository.getToken()
        // 如果token被清空，清除所有数据
        if (_token.value.isNullOrEmpty()) {
            clearData()
        }
    }

    // 刷新志愿表
    fun refreshZhiYuanBiaoList() {
        val token = currentToken()
        if (token.isEmpty()) {
            return
        }

        viewModelScope.launch {
            _isRefreshing.value = true
            try {
                val result = AspirationManager.getAspirationList2026(token,1,1)
                if (result.success) {
                    // A successful response with a null result empties the list, while a failed
                    // response keeps the old list.
                    _zhiYuanBiaoList.value = result.result ?: emptyList()
                    val count = _zhiYuanBiaoList.value.size
                } else {
                    // 刷新失败，但保持现有数据
                    val message = result.message
                }
            } catch (e: Exception) {
                // 出错时保持现有数据
                val errorMsg = e.message
            }
            _isRefreshing.value = false
        }
    }

    fun saveTokenAndReload(token: String) {
        // The token must be saved before loadMemberInfo, because that method reads the token from
        // the repository, not from this argument.
        authRepository.saveToken(token)
        _token.value = token
        loadMemberInfo()
    }

    // 设置临时用户信息
    fun setTempUserInfo(province: String?, userName: String?, userId: String?) {
        // Replaces the whole object, so passing null for a field drops any value it had before.
        tempUserInfo = TempUserInfo(
            province = province,
            userName = userName,
            userId = userId
        )
    }

    // 数据类：临时用户信息
    data class TempUserInfo(
        val province: String? = null,
        val userName: String? = null,
        val userId: String? = null
    )
}
