/*
 * Backs a score-editing screen. Each public operation launches a coroutine in viewModelScope,
 * calls a network manager or repository, and publishes its progress through its own StateFlow for
 * the UI to observe. The member loaded by loadMemberInfo feeds every derived getter (score,
 * subjects, rank, province, modify count); until that state is Success they return null or 0.
 * Saving either runs alone through saveScore, or runs as a chain in saveScoreAndResetPreference:
 * save the score, clear local selections, refresh the member, then reset the AI preferences. The
 * reset and clear methods put a flow back to its initial value.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.SchoolEnrollmentManager
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.PreferenceItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 修改成绩页面 ViewModel
 */
class XiuGaiChengJiViewModel : ViewModel() {

    // 保存成绩并重置偏好的流程状态
    private val _saveFlowState = MutableStateFlow<SaveFlowState>(SaveFlowState.Idle)
    /**
     * Only saveScoreAndResetPreference and resetSaveFlowState write this flow; the UI sees a
     * read-only view.
     */
    val saveFlowState: StateFlow<SaveFlowState> = _saveFlowState.asStateFlow()

    // 保存成绩状态
    private val _saveScoreState = MutableStateFlow<SaveScoreState>(SaveScoreState.Idle)
    /**
     * Written only by saveScore and resetSaveScoreState, so it is separate from the combined
     * save-and-reset flow.
     */
    val saveScoreState: StateFlow<SaveScoreState> = _saveScoreState.asStateFlow()

    // 获取成绩状态
    private val _getScoreState = MutableStateFlow<GetScoreState>(GetScoreState.Idle)
    val getScoreState: StateFlow<GetScoreState> = _getScoreState.asStateFlow()

    // 计算排名状态
    private val _calculateRankState = MutableStateFlow<CalculateRankState>(CalculateRankState.Idle)
    val calculateRankState: StateFlow<CalculateRankState> = _calculateRankState.asStateFlow()

    // 用户信息状态
    private val _memberInfoState = MutableStateFlow<XiuGaiMemberInfoState>(XiuGaiMemberInfoState.Loading)
    /**
     * This starts as Loading rather than Idle, so every derived getter reports "not loaded" from
     * construction; clearMemberInfo restores that same starting value.
     */
    val memberInfoState: StateFlow<XiuGaiMemberInfoState> = _memberInfoState.asStateFlow()

    // 首页数据状态
    private val _indexData = MutableStateFlow<Any?>(null)
    /**
     * Null means not yet loaded or cleared; the payload is stored untyped exactly as the manager
     * returned it.
     */
    val indexData: StateFlow<Any?> = _indexData.asStateFlow()

    // 匹配数量状态（初始化）
    private val _matchingCountState = MutableStateFlow<MatchingCountState>(MatchingCountState.Idle)
    val matchingCountState: StateFlow<MatchingCountState> = _matchingCountState.asStateFlow()

    /**
     * 获取成绩
     */
    fun getScore(token: String) {
        // Loading is published before the request. Success needs both the success flag and a
        // non-null result; otherwise the server message or a fixed fallback text becomes the
        // error.
        viewModelScope.launch {
            _getScoreState.value = GetScoreState.Loading
            try {
                val result = MemberManager.getScoreNew(token)
                if (result.success && result.result != null) {
                    _getScoreState.value = GetScoreState.Success(result.result)
                } else {
                    _getScoreState.value = GetScoreState.Error(
                        result.message ?: "获取成绩失败"
                    )
                }
            } catch (e: Exception) {
                // If the exception has no message, the string template inserts the text "null".
                _getScoreState.value = GetScoreState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    /**
     * 获取成绩
     */
    val score: Int? get() {
        // The value is computed on each read from the current member state and is not a flow
        // itself, so callers must collect memberInfoState to notice changes.
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.score
        } else {
            null
        }
    }

    /**
     * 计算排名
     */
    fun calculateRank(
        score: String,
        province: String,
        firstSubject: String?,
        scoreType: String?
    ) {
        viewModelScope.launch {
            _calculateRankState.value = CalculateRankState.Loading
            try {
                // A null first subject or score type is sent as an empty string.
                val result = ScoreRankManager.getRankNew(
                    score,
                    province,
                    firstSubject ?: "",
                    scoreType ?: ""
                )
                if (result.success && result.result != null) {
                    // A present result with a null rankNum still counts as success, carrying an
                    // empty string.
                    _calculateRankState.value = CalculateRankState.Success(
                        result.result.rankNum ?: ""
                    )
                } else {
                    // 获取失败，使用成绩+3作为默认值（成绩无法解析时为0）
                    val defaultRank = score.toIntOrNull()?.plus(3) ?: 0
                    // Example: score "600" gives Success("603"), and "6a0" gives Success("0"). No
                    // path in this method sets an error state, so callers only ever see Idle,
                    // Loading or Success.
                    _calculateRankState.value = CalculateRankState.Success(defaultRank.toString())
                }
            } catch (e: Exception) {
                // 失败使用成绩+3作为默认值（成绩无法解析时为0）
                val defaultRank = score.toIntOrNull()?.plus(3) ?: 0
                // A thrown request ends up in the same Success-with-default state as a failed
                // response.
                _calculateRankState.value = CalculateRankState.Success(defaultRank.toString())
            }
        }
    }

    /**
     * 清除首页数据
     */
    fun clearIndexData() {
        // Index data goes back to null, the same value observers saw before the first getIndex.
        _indexData.value = null
    }

    /**
     * 清除匹配数量状态
     */
    fun clearMatchingCount() {
        // Returns the matching count to Idle, which initMatchingCount never sets itself.
        _matchingCountState.value = MatchingCountState.Idle
    }

    /**
     * 清除用户信息
     */
    fun clearMemberInfo() {
        // Member info returns to Loading, so score, rankNum and the other getters go back to null
        // and modifyCount to 0.
        _memberInfoState.value = XiuGaiMemberInfoState.Loading
    }

    /**
     * 获取首科
     */
    val firstSubject: Int? get() {
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.firstSubject
        } else {
            null
        }
    }

    /**
     * 获取修改次数
     */
    val modifyCount: Int get() {
        // Unlike the other getters this falls back to 0, so 0 also stands for "member not loaded".
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.count
        } else {
            0
        }
    }

    /**
     * 获取排名
     */
    val rankNum: Int? get() {
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.rankNum
        } else {
            null
        }
    }

    /**
     * 获取次科
     */
    val secondSubject: String? get() {
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.secondSubject
        } else {
            null
        }
    }

    /**
     * 获取用户省份
     */
    val userProvince: String? get() {
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.userProvince
        } else {
            null
        }
    }

    /**
     * 获取用户科目
     */
    val userSubject: String? get() {
        val state = _memberInfoState.value
        return if (state is XiuGaiMemberInfoState.Success) {
            state.data.userSubject
        } else {
            null
        }
    }

    /**
     * 获取首页数据
     */
    fun getIndex(token: String) {
        viewModelScope.launch {
            try {
                // No loading state is published, and a non-success result or an exception leaves
                // the previous index data in place.
                val result = MemberManager.getIndex(token)
                if (result.success) {
                    _indexData.value = result.result
                }
            } catch (e: Exception) {
                // 忽略错误
            }
        }
    }

    /**
     * 初始化数据（获取匹配数量）
     */
    fun initMatchingCount(token: String) {
        viewModelScope.launch {
            _matchingCountState.value = MatchingCountState.Loading
            try {
                // The second argument is passed as null. On success only a bare Success marker is
                // published; the response payload is not kept.
                val result = SchoolEnrollmentManager.getScoreFloat(
                    token,
                    null
                )
                if (result.success) {
                    _matchingCountState.value = MatchingCountState.Success
                } else {
                    _matchingCountState.value = MatchingCountState.Error(
                        result.message ?: "初始化失败"
                    )
                }
            } catch (e: Exception) {
                _matchingCountState.value = MatchingCountState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    /**
     * 加载用户信息
     */
    fun loadMemberInfo(token: String) {
        viewModelScope.launch {
            _memberInfoState.value = XiuGaiMemberInfoState.Loading
            try {
                // A null member from the repository is reported as an error rather than an empty
                // success.
                val member = App.memberRepository.update(token)
                if (member != null) {
                    _memberInfoState.value = XiuGaiMemberInfoState.Success(member)
                } else {
                    _memberInfoState.value = XiuGaiMemberInfoState.Error("获取用户信息失败")
                }
            } catch (e: Exception) {
                _memberInfoState.value = XiuGaiMemberInfoState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    /**
     * 重置计算排名状态
     */
    fun resetCalculateRankState() {
        _calculateRankState.value = CalculateRankState.Idle
    }

    /**
     * 重置获取成绩状态
     */
    fun resetGetScoreState() {
        _getScoreState.value = GetScoreState.Idle
    }

    /**
     * 将用户偏好重置为默认值
     */
    fun resetMemberPreference(
        token: String,
        context: Context
    ){
        viewModelScope.launch {
            try {
                // 获取AI偏好状态管理类
                val preferenceRepository = PreferenceRepository(context)
                // The preference id comes from the local PreferenceRepository built with the
                // caller's context, not from the server.
                val preferenceId = preferenceRepository.getPreference().preferenceId

                // The batch name argument is left empty here, whereas saveScoreAndResetPreference
                // fills it from the refreshed member.
                val preferenceRequest = MemberPreferenceRequest(
                    preferenceId,
                    "",
                    "不限地域",
                    "",
                    "没特定要求，都能接受",
                    "不限类型",
                    listOf(PreferenceItem("0", "不限专业")),
                    listOf(PreferenceItem("0", "不限职业")),
                    "院校优先",
                    "不在意，能上名校就行"
                )

                // The response is discarded, and nothing is published to any state flow, so
                // callers get no signal of the outcome.
                MemberManager.updateMemberPreference(token, preferenceRequest)
            } catch (e: Exception) {
                // 忽略错误
            }
        }
    }

    /**
     * 重置保存流程状态
     */
    fun resetSaveFlowState() {
        _saveFlowState.value = SaveFlowState.Idle
    }

    /**
     * 重置保存成绩状态
     */
    fun resetSaveScoreState() {
        _saveScoreState.value = SaveScoreState.Idle
    }

    /**
     * 保存成绩
     */
    fun saveScore(
        token: String,
        score: String?,
        rankNum: String?,
        province: String,
        firstSubject: String?,
        secondSubject: String?,
        scoreType: String?
    ) {
        viewModelScope.launch {
            _saveScoreState.value = SaveScoreState.Loading
            try {
                val result = MemberManager.saveScoreNew(
                    token,
                    score,
                    rankNum,
                    province,
                    firstSubject,
                    secondSubject,
                    scoreType
                )
                // Success is judged by code 200, not by the success flag that the fetch methods
                // check.
                if (result.code == 200) {
                    // 保存成功，清除相关数据
                    SelectedRepository.getInstance(App.context).clear()
                    App.memberRepository.clear()
                    // An exception here lands in the catch block, which reports an error even
                    // though the score was already saved.
                    App.memberRepository.update(token)
                    _saveScoreState.value = SaveScoreState.Success(result.message ?: "保存成功")
                } else {
                    _saveScoreState.value = SaveScoreState.Error(result.message ?: "保存失败")
                }
            } catch (e: Exception) {
                _saveScoreState.value = SaveScoreState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    /**
     * 保存成绩并重置AI偏好
     */
    fun saveScoreAndResetPreference(
        token: String,
        score: String?,
        rankNum: String?,
        province: String,
        firstSubject: String?,
        secondSubject: String?,
        scoreType: String?,
        context: Context
    ) {
        viewModelScope.launch {
            // A single Loading state covers every step that follows; it ends only in Success or
            // Error.
            _saveFlowState.value = SaveFlowState.Loading

            try {
                // 第一步：保存成绩
                val saveResult = MemberManager.saveScoreNew(
                    token,
                    score,
                    rankNum,
                    province,
                    firstSubject,
                    secondSubject,
                    scoreType
                )

                if (saveResult.code != 200) {
                    _saveFlowState.value = SaveFlowState.Error(saveResult.message ?: "保存成绩失败")
                    // Leaving early means a failed save neither clears the selections nor touches
                    // the preferences.
                    return@launch
                }

                // 清除选择数据
                SelectedRepository.getInstance(App.context).clear()

                // 更新用户信息
                App.memberRepository.clear()
                // The batch name comes from the freshly refetched member, and becomes an empty
                // string if that refetch returns null.
                val memberResponse = App.memberRepository.update(token)
                val batchName = memberResponse?.batchName ?: ""

                // 获取偏好ID，查询不到时从本地获取
                val prefResult = MemberManager.queryMemberPreference(token)
                // The server's preference id is preferred. The local stored id is used only when
                // the query fails or returns no result.
                val id = if (prefResult.success && prefResult.result != null) {
                    prefResult.result.id
                } else {
                    PreferenceRepository(context).getPreference().preferenceId
                }

                // 第二步：将AI偏好重置为默认值
                val preferenceRequest = MemberPreferenceRequest(
                    id,
                    batchName,
                    "不限地域",
                    "",
                    "没特定要求，都能接受",
                    "不限类型",
                    listOf(PreferenceItem("0", "不限专业")),
                    listOf(PreferenceItem("0", "不限职业")),
                    "院校优先",
                    "不在意，能上名校就行"
                )

                // The outcome of the preference update is not acted on, so the flow reports
                // success even when this call returns a failure response; only a thrown exception
                // turns the flow into an error.
                MemberManager.updateMemberPreference(token, preferenceRequest)

                // 两步都完成，返回成功
                _saveFlowState.value = SaveFlowState.Success("保存成功")

            } catch (e: Exception) {
                // An exception from any step, including those after a committed save, gives the
                // same error state. The message alone does not tell which step failed.
                _saveFlowState.value = SaveFlowState.Error("网络请求异常: ${e.message}")
            }
        }
    }
}
