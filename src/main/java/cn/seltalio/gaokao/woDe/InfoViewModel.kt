/*
 * Holds the signed-in member's profile and related data, and exposes it as StateFlows or read-only
 * getters. loadMemberInfo moves memberInfoState from Loading to Success or Error through the
 * member repository. Almost every profile getter reads that state and returns null unless it is
 * Success. Batch scores and the aspiration list are filled independently by their own coroutines
 * in viewModelScope, and isScoreBelowZhuanKe compares the loaded score with the first batch score.
 * Temporary user info set by setTempUserInfo takes precedence in the id and province getters, and
 * clearData resets every field to its initial value.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.matchBatchResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InfoViewModel : ViewModel() {

    // 私有变量
    private var currentToken: String? = null

    /**
     * Set by setTempUserInfo and cleared by clearData; id and province read it before falling back
     * to the loaded member data.
     */
    private var tempUserInfo: TempUserInfo? = null

    // StateFlow 定义
    private val _memberInfoState = MutableStateFlow<MemberInfoState>(MemberInfoState.Loading)
    val memberInfoState: StateFlow<MemberInfoState> = _memberInfoState.asStateFlow()

    // 专科线相关StateFlow
    private val _batchScores = MutableStateFlow<List<matchBatchResponse>>(emptyList())
    val batchScores: StateFlow<List<matchBatchResponse>> = _batchScores.asStateFlow()

    /**
     * Score of the first batch stored by getBatchScores, or null when none is loaded;
     * isScoreBelowZhuanKe uses it as the threshold.
     */
    private val _zhuanKeScore = MutableStateFlow<Int?>(null)
    val zhuanKeScore: StateFlow<Int?> = _zhuanKeScore.asStateFlow()

    private val _zhiYuanBiaoList = MutableStateFlow<List<Any>>(emptyList())
    val zhiYuanBiaoList: StateFlow<List<Any>> = _zhiYuanBiaoList.asStateFlow()

    /**
     * True while refreshZhiYuanBiaoList has a request in flight.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // 获取专科线批次分数
    fun getBatchScores(token: String) {
        viewModelScope.launch {
            try {
                val result = MatchSchoolManager.getMatchBatch(token, null)
                // If the call fails, returns no result, or throws, both batch flows keep their
                // previous values; an empty successful list sets zhuanKeScore to null.
                if (result.success && result.result != null) {
                    _batchScores.value = result.result
                    // 取第一个批次的分数作为专科线
                    _zhuanKeScore.value = result.result.firstOrNull()?.score
                }
            } catch (e: Exception) {
            }
        }
    }

    // 清空用户数据
    fun clearData() {
        // Returns every flow and field to its construction-time value, so a later loadMemberInfo
        // starts from a blank state.
        _memberInfoState.value = MemberInfoState.Loading
        currentToken = null
        tempUserInfo = null
        _zhiYuanBiaoList.value = emptyList()
        _isRefreshing.value = false
        _batchScores.value = emptyList()
        _zhuanKeScore.value = null
    }

    /**
     * Like the getters that follow, this reads the current state on each access rather than
     * caching, so it reflects the latest load and is null while Loading or Error.
     */
    val avatar: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.avatar
        } else {
            null
        }
    }

    val code: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.code
        } else {
            null
        }
    }

    val endVipDate: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.endVipDate
        } else {
            null
        }
    }

    val firstSubject: Int? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.firstSubject
        } else {
            null
        }
    }

    // 优先使用临时用户信息中的用户名
    val id: String? get() {
        // Elvis falls back only on null, so an empty temp userName still wins, unlike province
        // below, which also falls back on an empty string. Example: a temp userName of "" returns
        // "", but a temp province of "" yields the loaded province.
        return tempUserInfo?.userName ?: run {
            val currentState = _memberInfoState.value
            if (currentState is MemberInfoState.Success) {
                currentState.data.memberId
            } else {
                null
            }
        }
    }

    // 获取用户昵称
    val nickname: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.nickname
        } else {
            null
        }
    }

    val phone: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.phone
        } else {
            null
        }
    }

    // 临时用户信息中的省份非空时优先使用
    val province: String? get() {
        return when {
            !tempUserInfo?.province.isNullOrEmpty() -> tempUserInfo?.province
            else -> {
                val currentState = _memberInfoState.value
                if (currentState is MemberInfoState.Success) {
                    currentState.data.province
                } else {
                    null
                }
            }
        }
    }


    val rankNum: Int? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.rankNum
        } else {
            null
        }
    }

    val score: Int? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.score
        } else {
            null
        }
    }

    val secondSubject: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.secondSubject
        } else {
            null
        }
    }

    val userProvince: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.userProvince
        } else {
            null
        }
    }

    // 获取用户选科
    val userSubject: String? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.userSubject
        } else {
            null
        }
    }

    // 获取VIP类型
    val vipType: Int? get() {
        val currentState = _memberInfoState.value
        return if (currentState is MemberInfoState.Success) {
            currentState.data.vipType
        } else {
            null
        }
    }

    /**
     * 判断用户分数是否低于专科线
     * @return true:低于/false:不低于
     */
    fun isScoreBelowZhuanKe(): Boolean {
        // 获取用户分数和专科线，空值处理
        val score = this.score
        // Read straight from the flow, so this is whatever getBatchScores last stored.
        val zhuanKeScore = _zhuanKeScore.value

        // 如果任一数据为空，返回false（不判定为低于）
        if (score == null || zhuanKeScore == null) {
            // Missing data counts as not below. With score 180 and zhuanKeScore 200 the comparison
            // returns true; with 200 and 200 it returns false.
            return false
        }

        // 比较分数高低
        return score < zhuanKeScore
    }

    /**
     * 核心方法：加载用户会员信息
     */
    fun loadMemberInfo(token: String) {
        currentToken = token
        // Set before launching so observers see Loading immediately. Each call starts its own
        // coroutine, so overlapping calls each write their result when they finish.
        _memberInfoState.value = MemberInfoState.Loading

        viewModelScope.launch {
            try {
                // A null member becomes Error with a fixed message, while a thrown exception
                // becomes Error carrying the exception's message.
                val member = App.getMemberRepository().update(token)

                if (member != null) {
                    _memberInfoState.value = MemberInfoState.Success(member)
                } else {
                    _memberInfoState.value = MemberInfoState.Error("获取用户信息失败")
                }
            } catch (e: Exception) {
                _memberInfoState.value = MemberInfoState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    /**
     * 刷新方法
     */
    fun refreshMemberInfo() {
        val token = currentToken
        if (token != null) {
            // Loading shows during the 100 ms wait, and loadMemberInfo sets it again before
            // starting its own coroutine.
            _memberInfoState.value = MemberInfoState.Loading
            viewModelScope.launch {
                delay(100)  // 稍作延迟后重新加载
                loadMemberInfo(token)
            }
        }
    }

    /**
     * 刷新志愿表列表
     */
    fun refreshZhiYuanBiaoList(token: String) {
        viewModelScope.launch {
            _isRefreshing.value = true
            try {
                // 调用志愿表列表接口
                val result = AspirationManager.getAspirationList2026(token, 1, 1)
                if (result.success) {
                    // A successful response with a null result clears the list; an unsuccessful
                    // one leaves it untouched.
                    _zhiYuanBiaoList.value = result.result ?: emptyList()
                }
            } catch (e: Exception) {
            }
            // Placed after the try/catch so the flag is cleared whether the request succeeded,
            // failed, or threw.
            _isRefreshing.value = false
        }
    }

    /**
     * 设置临时用户信息
     */
    fun setTempUserInfo(province: String?, userName: String?, userId: String?) {
        // Replaces any earlier temp info entirely, including fields passed as null.
        tempUserInfo = TempUserInfo(province, userName, userId)
    }

    /**
     * 临时用户信息数据类
     */
    data class TempUserInfo(
        val province: String? = null,
        val userName: String? = null,
        val userId: String? = null
    )


    /**
     * 保存首次登录填写的地区、选科、批次与成绩，成功后轮询会员信息直到带回省份（最多约10秒）
     */
    suspend fun saveFirstLoginInfo(
        context: Context,
        token: Any?,
        province: String,
        subjectCodes: String,
        firstSubjectCode: String?,
        level: String,
        score: String,
        rank: String
    ) {
        /**
         * A null token is sent as an empty string.
         */
        val tokenStr = token?.toString() ?: ""
        try {
            val response = MemberManager.saveScoreNew(
                tokenStr, score, rank, getProvinceCode(province), firstSubjectCode, subjectCodes, level
            )
            // Any other response code, or an exception from the save, shows the same failure toast
            // and skips polling.
            if (response.code == 200) {
                App.memberRepository.clear()
                // loadMemberInfo returns as soon as it has launched, and the 500 ms delay gives
                // that load time to finish before the check. 20 passes of 500 ms bound the wait to
                // about 10 seconds. The loop returns early once either province getter is
                // non-empty; otherwise the function ends after the last pass.
                repeat(20) {
                    loadMemberInfo(tokenStr)
                    delay(500)
                    // this.province is the getter, not the parameter. Because it prefers temp
                    // info, a non-empty temp province ends the loop on the first pass.
                    if (!this.province.isNullOrEmpty() || !userProvince.isNullOrEmpty()) return
                }
            } else {
                Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 直接委托给 loadMemberInfo
     */
    fun loadMemberInfo1(token: String) {
        loadMemberInfo(token)

    }

    /**
     * 直接委托给 loadMemberInfo
     */
    fun loadMemberInfo2(token: String) {
        loadMemberInfo(token)

    }

    /**
     * 直接委托给 loadMemberInfo
     */
    fun loadMemberInfo3(token: String) {
        loadMemberInfo(token)

    }

    /**
     * Like the three numbered variants above, adds nothing beyond calling loadMemberInfo.
     */
    fun loadMemberInfo4(token: String) {
        loadMemberInfo(token)

    }
}
