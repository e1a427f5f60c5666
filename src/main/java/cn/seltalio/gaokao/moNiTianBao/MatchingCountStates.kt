/*
 * Holds the UI states for three requests of MatchingCountViewModel, the filter record for count
 * requests, and the top-level suspend functions that run those requests. Each fetch awaits a
 * MatchSchoolManager or SchoolEnrollmentManager call that returns an ApiResult. It then writes
 * Success only when the success flag is true and the result is non-null; otherwise it writes Error
 * carrying the server message or a fixed fallback. All results go straight into the view model's
 * underscore-prefixed state holders. The count and special-count fetches first publish Loading,
 * while the score-float fetch only resets a boolean flag afterwards.
 */
package cn.seltalio.gaokao.moNiTianBao

import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.managers.SchoolEnrollmentManager
import cn.seltalio.gaokao.network.models.ScoreFloatResponse
import cn.seltalio.gaokao.network.models.matchSpecialCountResponse
import cn.seltalio.gaokao.network.models.matchingCountResponse

// States, request parameters and request bodies of MatchingCountViewModel.

sealed class MatchingCountState {
    /**
     * Idle is the state before any request. ScoreFloatState has no Idle, only Loading, Success and
     * Error.
     */
    object Idle : MatchingCountState()
    object Loading : MatchingCountState()
    data class Success(val result: matchingCountResponse) : MatchingCountState()
    data class Error(val message: String) : MatchingCountState()
}

sealed class SpecialCountState {
    object Idle : SpecialCountState()
    object Loading : SpecialCountState()
    data class Success(val result: matchSpecialCountResponse) : SpecialCountState()
    data class Error(val message: String) : SpecialCountState()
}

sealed class ScoreFloatState {
    object Loading : ScoreFloatState()
    data class Success(val result: ScoreFloatResponse) : ScoreFloatState()
    data class Error(val message: String) : ScoreFloatState()
}

/** The filters of the last count request, kept so a refresh can replay them. */
data class RequestParams(
    val sg_id: String?,
    val local_id: String?,
    val tuition: String?,
    val sg_special: String?,
    val subject: String?,
    val sg_info: String?,
    val plan: String?,
    val batch: String?,
    val remarks: String?,
    val page: String?,
    val remarks2: String?,
    val vol_guide: String?,
    val start_score: String?,
    val end_score: String?,
    val grade: String?,
    val number: Int? = null
) {
    /**
     * This secondary constructor takes a non-null number before grade, the reverse of the primary
     * order, and rearranges the arguments into the primary constructor. A positional call that
     * passes an Int in the fifteenth slot resolves here.
     */
    constructor(
        sg_id: String?, local_id: String?, tuition: String?, sg_special: String?, subject: String?,
        sg_info: String?, plan: String?, batch: String?, remarks: String?, page: String?,
        remarks2: String?, vol_guide: String?, start_score: String?, end_score: String?,
        number: Int, grade: String?
    ) : this(
        sg_id, local_id, tuition, sg_special, subject, sg_info, plan, batch, remarks, page,
        remarks2, vol_guide, start_score, end_score, grade, number
    )
}

/**
 * This is shared by the count fetches. For example, success=true with a null result still yields
 * Error, carrying result.message or "获取匹配数量失败".
 */
private fun MatchingCountViewModel.postCount(result: cn.seltalio.gaokao.network.models.ApiResult<matchingCountResponse>) {
    _matchingCountState.value = if (result.success && result.result != null) {
        MatchingCountState.Success(result.result)
    } else {
        MatchingCountState.Error(result.message ?: "获取匹配数量失败")
    }
}

suspend fun fetchMatchingCount(
    viewModel: MatchingCountViewModel, token: String, sg_id: String?, local_id: String?,
    tuition: String?, sg_special: String?, subject: String?, sg_info: String?, plan: String?,
    batch: String?, remarks: String?, page: String?, remarks2: String?, vol_guide: String?,
    start_score: String?, end_score: String?, grade: String?
) {
    // Loading is published before the network call is awaited, so observers move from Loading to
    // either Success or Error.
    viewModel._matchingCountState.value = MatchingCountState.Loading
    viewModel.postCount(
        MatchSchoolManager.getMatchingCount(
            token, sg_id, local_id, tuition, sg_special, subject, sg_info, plan, batch, remarks,
            page, remarks2, vol_guide, start_score, end_score, grade
        )
    )
}

/**
 * The parameters are the same as fetchMatchingCount's, but vol_guide and start_score come first;
 * they are forwarded in fetchMatchingCount's own order.
 */
suspend fun fetchMatchingCountWithParams(
    viewModel: MatchingCountViewModel, vol_guide: String?, start_score: String?, token: String,
    sg_id: String?, local_id: String?, tuition: String?, sg_special: String?, subject: String?,
    sg_info: String?, plan: String?, batch: String?, remarks: String?, page: String?,
    remarks2: String?, end_score: String?, grade: String?
) = fetchMatchingCount(
    viewModel, token, sg_id, local_id, tuition, sg_special, subject, sg_info, plan, batch,
    remarks, page, remarks2, vol_guide, start_score, end_score, grade
)

/**
 * Every filter is passed as null, so the first count is requested with no filters.
 */
suspend fun loadInitialCount(viewModel: MatchingCountViewModel, token: String) = fetchMatchingCount(
    viewModel, token, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null
)

suspend fun fetchMatchSpecialCount(
    token: String, sg_id: String?, local_id: String?, tuition: String?, sg_special: String?,
    subject: String?, sg_info: String?, plan: String?, batch: String?, remarks: String?,
    page: String?, remarks2: String?, vol_guide: String?, start_score: String?,
    end_score: String?, number: Int, grade: String?, viewModel: MatchingCountViewModel
) {
    viewModel._matchSpecialCountState.value = SpecialCountState.Loading
    // Unlike the count request, every null filter becomes "" before it is sent; number and token
    // are passed as they are.
    val result = MatchSchoolManager.getMatchSpecialCount(
        token, sg_id ?: "", local_id ?: "", tuition ?: "", sg_special ?: "", subject ?: "",
        sg_info ?: "", plan ?: "", batch ?: "", remarks ?: "", page ?: "", remarks2 ?: "",
        vol_guide ?: "", start_score ?: "", end_score ?: "", number, grade ?: ""
    )
    viewModel._matchSpecialCountState.value = if (result.success && result.result != null) {
        SpecialCountState.Success(result.result)
    } else {
        SpecialCountState.Error(result.message ?: "获取专业数量失败")
    }
}

/**
 * The finally block clears isScoreFloatLoading even when refetchScoreFloat throws or the coroutine
 * is cancelled; refetchScoreFloat never touches the flag itself.
 */
suspend fun fetchScoreFloat(token: String, local_id: String?, viewModel: MatchingCountViewModel) {
    try {
        refetchScoreFloat(viewModel, token, local_id)
    } finally {
        viewModel.isScoreFloatLoading = false
    }
}

/**
 * No Loading state is written here, so the previous state stays visible until the new result
 * replaces it.
 */
suspend fun refetchScoreFloat(viewModel: MatchingCountViewModel, token: String, local_id: String? = null) {
    val result = SchoolEnrollmentManager.getScoreFloat(token, local_id)
    viewModel._scoreFloatState.value = if (result.success && result.result != null) {
        ScoreFloatState.Success(result.result)
    } else {
        ScoreFloatState.Error(result.message ?: "获取分数区间失败")
    }
}
