/*
 * Holds the observable state of a school detail screen and fills it from SchoolManager calls run
 * in viewModelScope. loadSchoolDetail resets the detail, header and three round-evaluation flows
 * to Loading. It then starts the detail and header requests as separate coroutines and calls
 * loadSubjectEvaluations, which fetches all three rounds at once. loadSubjectEvaluationByRound
 * fetches one round for a given typeNum and keeps successful results in roundDataCache, so a
 * repeated key is served without a request. Each round has an evaluation flow and a loading flow,
 * which the load methods set together on success and on error. Collection status lives in
 * isCollected and collectState, and getSelectRankList reads the round picked by
 * currentSubjectEvaluationIndex.
 */
package cn.seltalio.gaokao.School_detals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.RankScoreItem
import cn.seltalio.gaokao.network.models.SubjectEvaluationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SchoolDetailViewModel : ViewModel() {

    // ============================================================================
    // StateFlow
    // ============================================================================

    private val _schoolDetailState = MutableStateFlow<SchoolDetailState>(SchoolDetailState.Loading)
    /**
     * Public flows are read-only views of the private mutable ones, so only this class can change
     * their values.
     */
    val schoolDetailState: StateFlow<SchoolDetailState> = _schoolDetailState.asStateFlow()

    /** 单独存储头部信息状态，与完整详情独立，互不阻塞 */
    private val _schoolHeaderState = MutableStateFlow<SchoolHeaderState>(SchoolHeaderState.Loading)
    val schoolHeaderState: StateFlow<SchoolHeaderState> = _schoolHeaderState.asStateFlow()

    /**
     * Round evaluation states start as Loading rather than an idle value, so the check in
     * loadSubjectEvaluations treats a round that has never loaded as one to fetch.
     */
    private val _round1EvaluationState = MutableStateFlow<SubjectEvaluationState>(SubjectEvaluationState.Loading)
    val round1EvaluationState: StateFlow<SubjectEvaluationState> = _round1EvaluationState.asStateFlow()

    private val _round2EvaluationState = MutableStateFlow<SubjectEvaluationState>(SubjectEvaluationState.Loading)
    val round2EvaluationState: StateFlow<SubjectEvaluationState> = _round2EvaluationState.asStateFlow()

    private val _round3EvaluationState = MutableStateFlow<SubjectEvaluationState>(SubjectEvaluationState.Loading)
    val round3EvaluationState: StateFlow<SubjectEvaluationState> = _round3EvaluationState.asStateFlow()

    /**
     * Round loading states start Idle and loadSchoolDetail does not reset them, so after a switch
     * to another school they keep the previous school's last value until a new result for that
     * round arrives.
     */
    private val _round1LoadingState = MutableStateFlow<RoundLoadingState>(RoundLoadingState.Idle)
    val round1LoadingState: StateFlow<RoundLoadingState> = _round1LoadingState.asStateFlow()

    private val _round2LoadingState = MutableStateFlow<RoundLoadingState>(RoundLoadingState.Idle)
    val round2LoadingState: StateFlow<RoundLoadingState> = _round2LoadingState.asStateFlow()

    private val _round3LoadingState = MutableStateFlow<RoundLoadingState>(RoundLoadingState.Idle)
    val round3LoadingState: StateFlow<RoundLoadingState> = _round3LoadingState.asStateFlow()

    private val _collectState = MutableStateFlow<CollectState>(CollectState.Idle)
    val collectState: StateFlow<CollectState> = _collectState.asStateFlow()

    /**
     * Stays false until checkSchoolCollected returns a value; collectSchool then flips it locally
     * instead of reading the new status from the response.
     */
    private val _isCollected = MutableStateFlow(false)
    val isCollected: StateFlow<Boolean> = _isCollected.asStateFlow()

    // 当前显示的轮次索引：0 -> 一轮, 1 -> 二轮, 2 -> 三轮
    var currentSubjectEvaluationIndex: Int = 0

    /**
     * Set by loadSchoolDetail and cleared by clearData; read by the early-return guard, by
     * loadSubjectEvaluations and by refreshSchoolDetail.
     */
    private var currentSchoolId: String? = null

    // 各轮次数据缓存（避免重复加载）
    private val roundDataCache = mutableMapOf<String, SubjectEvaluationResponse>()

    // ============================================================================
    // Sealed Classes
    // ============================================================================

    sealed class SubjectEvaluationState {
        object Loading : SubjectEvaluationState()
        data class Success(val data: SubjectEvaluationResponse) : SubjectEvaluationState()
        data class Error(val message: String) : SubjectEvaluationState()
    }

    // 用于轮次切换加载状态
    sealed class RoundLoadingState {
        /**
         * Idle means no round result has arrived yet; only loadSubjectEvaluationByRound ever sets
         * Loading here, while loadSubjectEvaluations goes straight to Success or Error.
         */
        object Idle : RoundLoadingState()
        object Loading : RoundLoadingState()
        data class Success(val data: SubjectEvaluationResponse) : RoundLoadingState()
        data class Error(val message: String) : RoundLoadingState()
    }

    // ============================================================================
    // Public Methods
    // ============================================================================

    fun loadSchoolDetail(schoolId: String, token: String? = null) {
        // Only the detail state is checked, so a repeat call for the same school returns early
        // even if the header or a round ended in Error.
        if (currentSchoolId == schoolId && _schoolDetailState.value is SchoolDetailState.Success) {
            return
        }

        // The id is stored and every flow is reset before any request starts, so observers see
        // Loading instead of the previous school's data while the new one loads.
        currentSchoolId = schoolId
        _schoolDetailState.value = SchoolDetailState.Loading
        _schoolHeaderState.value = SchoolHeaderState.Loading
        _round1EvaluationState.value = SubjectEvaluationState.Loading
        _round2EvaluationState.value = SubjectEvaluationState.Loading
        _round3EvaluationState.value = SubjectEvaluationState.Loading

        // 并行请求完整详情
        viewModelScope.launch {
            try {
                // Runs concurrently with the header coroutine below; neither waits for the other,
                // so either state may turn Success or Error first.
                val response = SchoolManager.getSchoolDetail(token, schoolId)
                if (response.success && response.result != null) {
                    _schoolDetailState.value = SchoolDetailState.Success(response.result)
                } else {
                    // Reached both when success is false and when success is true with a null
                    // result; a null message falls back to the default text.
                    _schoolDetailState.value = SchoolDetailState.Error(
                        response.message ?: "获取学校详情失败")
                }
            } catch (e: Exception) {
                // Any Exception becomes an Error; a null exception message is rendered as the text
                // null by the string template.
                _schoolDetailState.value = SchoolDetailState.Error(
                    "网络请求异常: ${e.message}")
            }
        }

        // 并行请求头部信息（独立状态，与详情主状态互不干扰）
        viewModelScope.launch {
            try {
                // The token is passed as given, which is null when the caller uses the default.
                val response = SchoolManager.getSchoolHeader(token, schoolId)
                if (response.success && response.result != null) {
                    _schoolHeaderState.value = SchoolHeaderState.Success(response.result!!)
                } else {
                    _schoolHeaderState.value = SchoolHeaderState.Error(
                        response.message ?: "获取学校头部信息失败")
                }
            } catch (e: Exception) {
                _schoolHeaderState.value = SchoolHeaderState.Error(
                    "网络请求异常: ${e.message}")
            }
        }

        // 学科评估默认加载全部数据
        loadSubjectEvaluations(schoolId)
    }

    // 按轮次加载学科评估数据，带缓存
    fun loadSubjectEvaluationByRound(schoolId: String, type: Int, typeNum: String) {
        // The cache key joins school id, round type and typeNum, e.g. school "s" with type 2 and
        // typeNum "5" gives "s_2_5"; the same typeNum under another round or school is a separate entry.
        val cacheKey = "${schoolId}_${type}_${typeNum}"

        // 1. 检查缓存，如果有则立即返回，避免重复加载
        if (roundDataCache.containsKey(cacheKey)) {
            // On a hit both flows of the round are set at once without starting a coroutine; a
            // type other than 1, 2 or 3 matches no branch but still returns.
            val cachedData = roundDataCache[cacheKey]
            if (cachedData != null) {
                when(type) {
                    1 -> {
                        _round1EvaluationState.value = SubjectEvaluationState.Success(cachedData)
                        _round1LoadingState.value = RoundLoadingState.Success(cachedData)
                    }
                    2 -> {
                        _round2EvaluationState.value = SubjectEvaluationState.Success(cachedData)
                        _round2LoadingState.value = RoundLoadingState.Success(cachedData)
                    }
                    3 -> {
                        _round3EvaluationState.value = SubjectEvaluationState.Success(cachedData)
                        _round3LoadingState.value = RoundLoadingState.Success(cachedData)
                    }
                }
                return
            }
        }

        // 2. 无缓存，发起网络请求
        viewModelScope.launch {
            // For a type outside 1 to 3 none of the when branches below match, so no flow changes,
            // though a successful result is still cached.
            try {
                // 设置加载状态
                when(type) {
                    1 -> _round1LoadingState.value = RoundLoadingState.Loading
                    2 -> _round2LoadingState.value = RoundLoadingState.Loading
                    3 -> _round3LoadingState.value = RoundLoadingState.Loading
                }

                val response: ApiResult<SubjectEvaluationResponse> =
                    SchoolManager.getSubjectEvaluation(schoolId, type.toString(), typeNum)

                val hh:String = response.message ?: ""
                val bb:String = response.result.toString()
                val cc:String = response.success.toString()

                // Only successful non-null results reach the cache; failures are not stored, so
                // the next call with the same key requests again.
                if (response.success && response.result != null) {
                    // 3. 缓存数据
                    if (response.result != null) {
                        roundDataCache[cacheKey] = response.result
                    }

                    // 4. 更新成功状态 - 广播到多个 StateFlow
                    val successState = SubjectEvaluationState.Success(response.result!!)
                    val roundState = RoundLoadingState.Success(response.result)

                    when(type) {
                        1 -> {
                            // Here the loading state is written before the evaluation state;
                            // loadSubjectEvaluations writes them in the opposite order.
                            _round1LoadingState.value = roundState
                            _round1EvaluationState.value = successState
                        }
                        2 -> {
                            _round2LoadingState.value = roundState
                            _round2EvaluationState.value = successState
                        }
                        3 -> {
                            _round3LoadingState.value = roundState
                            _round3EvaluationState.value = successState
                        }
                    }
                } else {
                    // 发生错误
                    val errorState = SubjectEvaluationState.Error(
                        response.message ?: "获取学科评估数据失败")
                    // Both error states carry the same text, so either flow can be used to show
                    // the message.
                    val roundErrorState = RoundLoadingState.Error(
                        response.message ?: "获取学科评估数据失败")

                    when(type) {
                        1 -> {
                            _round1LoadingState.value = roundErrorState
                            _round1EvaluationState.value = errorState
                        }
                        2 -> {
                            _round2LoadingState.value = roundErrorState
                            _round2EvaluationState.value = errorState
                        }
                        3 -> {
                            _round3LoadingState.value = roundErrorState
                            _round3EvaluationState.value = errorState
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception path mirrors the failure branch, with the exception message in
                // place of the server's.
                val errorState = SubjectEvaluationState.Error(
                    "网络请求异常: ${e.message}")
                val roundErrorState = RoundLoadingState.Error(
                    "网络请求异常: ${e.message}")

                when(type) {
                    1 -> {
                        _round1LoadingState.value = roundErrorState
                        _round1EvaluationState.value = errorState
                    }
                    2 -> {
                        _round2LoadingState.value = roundErrorState
                        _round2EvaluationState.value = errorState
                    }
                    3 -> {
                        _round3LoadingState.value = roundErrorState
                        _round3EvaluationState.value = errorState
                    }
                }
            }
        }
    }

    fun loadSubjectEvaluations(schoolId: String) {
        // Fetches when schoolId differs from currentSchoolId or any round is still Loading. Called
        // from loadSchoolDetail just after the id is stored and all three rounds are set to
        // Loading, so the first clause is false and the Loading clauses are true, and all three
        // rounds are fetched. Once every round is Success or Error for the current school, a call
        // does nothing. A different schoolId is fetched without updating currentSchoolId.
        if (currentSchoolId != schoolId ||
            _round1EvaluationState.value is SubjectEvaluationState.Loading ||
            _round2EvaluationState.value is SubjectEvaluationState.Loading ||
            _round3EvaluationState.value is SubjectEvaluationState.Loading) {
            // 三个轮次各自并行请求，不经过缓存
            for (type in 1..3) {
                // One coroutine per round runs in parallel; each captures its own type from the
                // loop, so results land in the matching flows whatever order they finish in.
                viewModelScope.launch {
                    try {
                        // No typeNum is passed and the result is not written to roundDataCache, so
                        // a later by-round call with a typeNum still goes to the network.
                        val response = SchoolManager.getSubjectEvaluation(schoolId, type.toString())
                        if (response.success && response.result != null) {
                            when(type) {
                                1 -> {
                                    _round1EvaluationState.value = SubjectEvaluationState.Success(response.result!!)
                                    // The round loading flow is also set to Success, so observers
                                    // of the loading state get the data without a separate
                                    // by-round load.
                                    _round1LoadingState.value = RoundLoadingState.Success(response.result!!)
                                }
                                2 -> {
                                    _round2EvaluationState.value = SubjectEvaluationState.Success(response.result!!)
                                    _round2LoadingState.value = RoundLoadingState.Success(response.result!!)
                                }
                                3 -> {
                                    _round3EvaluationState.value = SubjectEvaluationState.Success(response.result!!)
                                    _round3LoadingState.value = RoundLoadingState.Success(response.result!!)
                                }
                            }
                        } else {
                            // The failure branch sets both flows of the round to Error, using the
                            // server message or the default text.
                            val errorState = SubjectEvaluationState.Error(
                                response.message ?: "获取学科评估数据失败")
                            val roundErrorState = RoundLoadingState.Error(
                                response.message ?: "获取学科评估数据失败")

                            when(type) {
                                1 -> {
                                    _round1EvaluationState.value = errorState
                                    _round1LoadingState.value = roundErrorState
                                }
                                2 -> {
                                    _round2EvaluationState.value = errorState
                                    _round2LoadingState.value = roundErrorState
                                }
                                3 -> {
                                    _round3EvaluationState.value = errorState
                                    _round3LoadingState.value = roundErrorState
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception marks only its own round as Error; the other two coroutines
                        // are unaffected.
                        val errorState = SubjectEvaluationState.Error(
                            "网络请求异常: ${e.message}")
                        val roundErrorState = RoundLoadingState.Error(
                            "网络请求异常: ${e.message}")

                        when(type) {
                            1 -> {
                                _round1EvaluationState.value = errorState
                                _round1LoadingState.value = roundErrorState
                            }
                            2 -> {
                                _round2EvaluationState.value = errorState
                                _round2LoadingState.value = roundErrorState
                            }
                            3 -> {
                                _round3EvaluationState.value = errorState
                                _round3LoadingState.value = roundErrorState
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates only on success, with a null result read as false; a failed response or an exception
     * leaves the previous value.
     */
    fun checkSchoolCollected(token: String, schoolId: String) {
        viewModelScope.launch {
            try {
                val response = SchoolManager.checkSchoolCollected(token, schoolId)
                if (response.success) {
                    _isCollected.value = response.result ?: false
                }
            } catch (e: Exception) {
            }
        }
    }

    fun collectSchool(token: String, schoolId: String) {
        viewModelScope.launch {
            // Loading is set before the request, and the Success or Error that follows stays until
            // resetCollectState sets Idle.
            _collectState.value = CollectState.Loading
            try {
                val response = SchoolManager.collectSchool(token, schoolId)
                if (response.success) {
                    // The flag is toggled rather than taken from the response; for example, false
                    // becomes true and the message is 收藏成功, while true becomes false with 取消收藏成功.
                    _isCollected.value = !_isCollected.value
                    val message = if (_isCollected.value) "收藏成功" else "取消收藏成功"
                    _collectState.value = CollectState.Success(message)
                } else {
                    // On failure isCollected is left unchanged and only the error message is
                    // published.
                    _collectState.value = CollectState.Error(response.message ?: "操作失败")
                }
            } catch (e: Exception) {
                _collectState.value = CollectState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    fun refreshSchoolDetail() {
        // Calls loadSchoolDetail without a token, so the default null is used. It does nothing
        // when no school is loaded, and the guard returns early when the detail is already Success
        // for the current school.
        currentSchoolId?.let { loadSchoolDetail(it) }
    }

    fun clearData() {
        // Only the detail state and the id are reset; header, round flows, roundDataCache and
        // collection state keep their values. With the id null, the next loadSchoolDetail call
        // always passes the guard.
        _schoolDetailState.value = SchoolDetailState.Loading
        currentSchoolId = null
    }

    fun resetCollectState() {
        // The only place collectState returns to Idle after a Success or Error.
        _collectState.value = CollectState.Idle
    }

    // 获取当前显示轮次的排名列表
    fun getSelectRankList(): List<RankScoreItem> {
        // Index 0, 1 and 2 map to rounds 1, 2 and 3; for example, index 1 reads round 2. The
        // result is an empty list when that round is not Success or the index is outside 0 to 2.
        return when (currentSubjectEvaluationIndex) {
            0 -> (_round1EvaluationState.value as? SubjectEvaluationState.Success)?.data?.selectRankList ?: emptyList()
            1 -> (_round2EvaluationState.value as? SubjectEvaluationState.Success)?.data?.selectRankList ?: emptyList()
            2 -> (_round3EvaluationState.value as? SubjectEvaluationState.Success)?.data?.selectRankList ?: emptyList()
            else -> emptyList()
        }
    }
}
