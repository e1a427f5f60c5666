/*
 * Holds three StateFlows: one for the matching-count result, one for the special-count result and
 * one for the score-float range. Load calls start coroutine requests in viewModelScope that are
 * meant to fill them. Each load stores the token and a RequestParams of filters, so the refresh
 * methods can repeat a request with only the score range, grade or number changed. The getters
 * read a flow's current value and return a field only in its Success state, otherwise null.
 * Score-float state starts as Loading, and loadMatchingCount returns early while it is Loading, so
 * a matching-count load only proceeds once something has moved that state on.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MatchingCountViewModel : ViewModel() {

    /**
     * The mutable flows are public as well as the read-only views. Code that receives this
     * ViewModel, such as the fetch calls below, can therefore set their values.
     */
    val _matchingCountState = MutableStateFlow<MatchingCountState>(MatchingCountState.Idle)
    val matchingCountState: StateFlow<MatchingCountState> = _matchingCountState.asStateFlow()

    val _matchSpecialCountState =
        MutableStateFlow<SpecialCountState>(SpecialCountState.Idle)
    val matchSpecialCountState: StateFlow<SpecialCountState> =
        _matchSpecialCountState.asStateFlow()

    /**
     * Unlike the other two flows, this one starts as Loading rather than Idle, so
     * loadMatchingCount is blocked from the start.
     */
    val _scoreFloatState = MutableStateFlow<ScoreFloatState>(ScoreFloatState.Loading)
    val scoreFloatState: StateFlow<ScoreFloatState> = _scoreFloatState.asStateFlow()

    /**
     * Guard flag for loadScoreFloat. While it is true, further loadScoreFloat calls return without
     * starting a request.
     */
    var isScoreFloatLoading = false
    private var isMatchingCountLoading = false
    /**
     * The last token passed to a load. The refresh methods read it, and while it is null they do
     * nothing.
     */
    private var currentToken: String? = null
    /**
     * The filters from the last load or init. refreshMatchingCountWithNewScoreRange copies every
     * filter from here except the score range and grade.
     */
    private var currentRequestParams: RequestParams? = null

    /**
     * Returns the matching-count and score-float flows to their starting values and forgets the
     * token and filters, so the refresh methods do nothing until the next load. The special-count
     * state is left as it is.
     */
    fun clearData() {
        _matchingCountState.value = MatchingCountState.Idle
        _scoreFloatState.value = ScoreFloatState.Loading
        currentToken = null
        currentRequestParams = null
    }

    /**
     * Each score getter returns null unless the score-float state is Success. A caller cannot tell
     * "still loading" from "failed" through these methods.
     */
    fun getMinStart(): Int? {
        return when (val state = _scoreFloatState.value) {
            is ScoreFloatState.Success -> state.result.minStart
            else -> null
        }
    }
    fun getMaxEnd(): Int? {
        return when (val state = _scoreFloatState.value) {
            is ScoreFloatState.Success -> state.result.maxEnd
            else -> null
        }
    }
    fun getMaxStart(): Int? {
        return when (val state = _scoreFloatState.value) {
            is ScoreFloatState.Success -> state.result.maxStart
            else -> null
        }
    }
    fun getMinEnd(): Int? {
        return when (val state = _scoreFloatState.value) {
            is ScoreFloatState.Success -> state.result.minEnd
            else -> null
        }
    }



    /**
     * Like the getters below, this reads the matching-count state at call time and gives null in
     * Idle or any non-Success state.
     */
    fun getCount(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.all
            else -> null
        }
    }
    fun getMatchingCount(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.matchingCount
            else -> null
        }
    }

    fun getMatchingPercent(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.matchingPercent
            else -> null
        }
    }
    fun getDateTime(): String? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.dateTime
            else -> null
        }
    }
    fun getBaoCount(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.bao
            else -> null
        }
    }
    fun getChongCount(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.chong
            else -> null
        }
    }

    fun getWenCount(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.wen
            else -> null
        }
    }

    // 从原始数据获取的属性，直接返回
    fun getNumber(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.number
            else -> null
        }
    }
    fun isVip(): Int? {
        return when (val state = _matchingCountState.value) {
            is MatchingCountState.Success -> state.result.isVip
            else -> null
        }
    }

    fun loadMatchingCount(
        token: String,
        sg_id: String? = null,
        local_id: String? = null,
        tuition: String? = null,
        sg_special: String? = null,
        subject: String? = null,
        sg_info: String? = null,
        plan: String? = null,
        batch: String? = null,
        remarks: String? = null,
        page: String? = null,
        remarks2: String? = null,
        vol_guide: String? = null,
        start_score: String? = null,
        end_score: String? = null,
        grade: String? = null
    ) {
        // The request is dropped, not queued, while the score-float state is Loading. A call made
        // before the score range is ready has no later effect.
        if (_scoreFloatState.value is ScoreFloatState.Loading) {
            return
        }

        currentToken = token
        // The filters are stored before the request starts, so a refresh issued while this request
        // is in flight already sees the new filters.
        currentRequestParams = RequestParams(
            sg_id, local_id, tuition, sg_special,
            subject, sg_info, plan, batch, remarks, page, remarks2,
            vol_guide, start_score, end_score, grade
        )

        // The request runs in viewModelScope and is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            fetchMatchingCount(
                this@MatchingCountViewModel,
                token,
                sg_id,
                local_id,
                tuition,
                sg_special,
                subject,
                sg_info,
                plan,
                batch,
                remarks,
                page,
                remarks2,
                vol_guide,
                start_score,
                end_score,
                grade
            )
        }
    }

    /**
     * 单独请求匹配专业数量
     */
    fun loadMatchSpecialCount(
        token: String,
        sg_id: String? = "",
        local_id: String? = "",
        tuition: String? = "",
        sg_special: String? = "",
        subject: String? = "",
        sg_info: String? = "",
        plan: String? = "",
        batch: String? = "",
        remarks: String? = "",
        page: String? = "",
        remarks2: String? = "",
        vol_guide: String? = "",
        start_score: String? = "",
        end_score: String? = "",
        number: Int,
        grade: String? = "",
    ) {
        // Unlike loadMatchingCount, this method has no score-float guard. Its optional filters
        // default to empty strings instead of null.
        currentToken = token
        currentRequestParams = RequestParams(
            sg_id, local_id, tuition, sg_special,
            subject, sg_info, plan, batch, remarks, page, remarks2,
            vol_guide, start_score, end_score, number, grade
        )

        viewModelScope.launch {
            fetchMatchSpecialCount(
                token,
                sg_id,
                local_id,
                tuition,
                sg_special,
                subject,
                sg_info,
                plan,
                batch,
                remarks,
                page,
                remarks2,
                vol_guide,
                start_score,
                end_score,
                number,  // 直接传递数字
                grade,
                this@MatchingCountViewModel
            )
        }
    }

    /**
     * 使用当前 token 重新请求匹配专业数量，未请求过时不做任何事
     */
    fun refreshMatchSpecialCountWithNewScoreRange(
        token: String,
        sg_id: String? = "",
        local_id: String? = "",
        tuition: String? = "",
        sg_special: String? = "",
        subject: String? = "",
        sg_info: String? = "",
        plan: String? = "",
        batch: String? = "",
        remarks: String? = "",
        page: String? = "",
        remarks2: String? = "",
        vol_guide: String? = "",
        start_score: String? = "",
        end_score: String? = "",
        number: Int?,
        grade: String? = ""
    ) {
        // 如果有新的 number 值，使用新值；否则使用 0
        val numberValue = if (number != null) {
            // Example: number = 5 sends 5, and number = null sends 0.
            number
        } else {
            0
        }

        // Both a stored token and stored filters are required. The request then uses the stored
        // token, but the filters come from this call's arguments rather than from
        // currentRequestParams.
        if (currentToken != null && currentRequestParams != null) {
            // Because this goes through loadMatchSpecialCount, currentToken and
            // currentRequestParams are overwritten with these arguments. A null grade becomes an
            // empty string.
            loadMatchSpecialCount(
                currentToken!!,
                sg_id,
                local_id,
                tuition,
                sg_special,
                subject,
                sg_info,
                plan,
                batch,
                remarks,
                page,
                remarks2,
                vol_guide,
                start_score,
                end_score,
                numberValue,  // 使用计算出的 numberValue
                grade ?: ""
            )
        }
    }
    /**
     * Example: after a load with batch = "1", calling with startScore = "500" and endScore = "550"
     * repeats the request with batch "1" and the new range. A null new_grade is passed on as null.
     */
    fun refreshMatchingCountWithNewScoreRange(
        startScore: String,
        endScore: String,
        new_grade: String? = null
    ) {
        if (currentToken != null && currentRequestParams != null) {
            // This goes through loadMatchingCount, so the score-float Loading guard still applies.
            // The stored filters are replaced by the copy that carries the new range.
            loadMatchingCount(
                currentToken!!,
                currentRequestParams!!.sg_id,
                currentRequestParams!!.local_id,
                currentRequestParams!!.tuition,
                currentRequestParams!!.sg_special,
                currentRequestParams!!.subject,
                currentRequestParams!!.sg_info,
                currentRequestParams!!.plan,
                currentRequestParams!!.batch,
                currentRequestParams!!.remarks,
                currentRequestParams!!.page,
                currentRequestParams!!.remarks2,
                currentRequestParams!!.vol_guide,
                startScore,
                endScore,
                new_grade
            )
        }
    }

    /**
     * This only works after some load has stored a token. The state is set to Loading before the
     * coroutine starts, so observers and the loadMatchingCount guard see Loading at once.
     */
    fun refreshScoreFloat() {
        val token = currentToken
        if (token != null) {
            _scoreFloatState.value = ScoreFloatState.Loading
            viewModelScope.launch {
                refetchScoreFloat(this@MatchingCountViewModel, token)
            }
        }
    }

    /**
     * 简化的初始化方法：仅使用 token
     */
    fun initData(token: String) {
        // The score-float load and the initial count request are started side by side, and nothing
        // here orders their completion.
        loadScoreFloat(token)
        viewModelScope.launch {
            loadInitialCount(this@MatchingCountViewModel, token)
        }
    }

    /**
     * 完整的初始化方法：包含更多筛选条件
     */
    fun initDataWithParams(
        token: String,
        sg_id: String? = null,
        local_id: String? = null,
        tuition: String? = null,
        sg_special: String? = null,
        subject: String? = null,
        sg_info: String? = null,
        plan: String? = null,
        batch: String? = null,
        remarks: String? = null,
        page: String? = null,
        remarks2: String? = null,
        vol_guide: String? = null,
        start_score: String? = null,
        end_score: String? = null,
        new_grade: String? = null
    ) {
        // The new parameters are built first so they can be compared with the stored ones before
        // anything is overwritten.
        val newParams = RequestParams(
            sg_id, local_id, tuition, sg_special,
            subject, sg_info, plan, batch, remarks, page, remarks2,
            vol_guide, start_score, end_score, new_grade
        )

        // 缓存检查
        if (token == currentToken && currentRequestParams == newParams) {
            // The call returns early only when the token and the filters equal the stored ones and
            // the score float has already succeeded. A failed or still-loading score float
            // triggers a full reload with the same filters.
            if (_scoreFloatState.value is ScoreFloatState.Success) {
                return
            }
        }

        // The token and filters are stored before the requests start, so later refresh calls reuse
        // these values.
        currentToken = token
        currentRequestParams = newParams

        // This is subject to the isScoreFloatLoading guard, so it may not start a new request if
        // one is already flagged as running.
        loadScoreFloat(token)

        viewModelScope.launch {
            // The arguments are positional, and vol_guide and start_score come before token here,
            // unlike the order used by the other fetch calls.
            fetchMatchingCountWithParams(
                this@MatchingCountViewModel,
                vol_guide,
                start_score,
                token,
                sg_id,
                local_id,
                tuition,
                sg_special,
                subject,
                sg_info,
                plan,
                batch,
                remarks,
                page,
                remarks2,
                end_score,
                new_grade
            )
        }
    }

    fun loadScoreFloat(token: String, local_id: String? = null) {
        // A second call while the flag is set returns at once, even if it passes a different token
        // or local_id.
        if (isScoreFloatLoading) {
            return
        }

        isScoreFloatLoading = true
        // The token is stored here too, so refreshScoreFloat can work after a call to
        // loadScoreFloat alone, while the other refresh methods still need stored filters.
        currentToken = token

        _scoreFloatState.value = ScoreFloatState.Loading

        viewModelScope.launch {
            fetchScoreFloat(token, local_id, this@MatchingCountViewModel)
        }
    }
}
