/*
 * Holds four read-only StateFlows for the matching-school, score, batch and special queries. Each
 * get method resets its flow to the type's a value and then, inside viewModelScope, calls a
 * top-level function from E2 with the token, the filters and this ViewModel. getMatchingRed resets
 * its flow only when loading page 1. getMatchingRed and getMatchSpecial also store their last
 * filter set in currentParams and currentSpecialParams. The refresh methods replay that set from
 * page 1 with size 10, and the clear methods drop it. The loadMore methods only forward to the get
 * methods, passing strSpecial as aspirationFlag.
 */
package cn.seltalio.gaokao.moNiTianBao

import E2.A_2
import E2.L_2
import E2.N_2
import E2.g0_2
import E2.v_2
import E2.y_2
import E2.fetchMatchSpecial
import E2.fetchMatchingRed
import E2.queryMatchBatch
import E2.queryMyScore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MatchSchoolViewModel : ViewModel() {
    private val _matchSchoolState = MutableStateFlow<A_2>(A_2.a)
    /**
     * Callers can read this, but only this class can set it. Both clear methods set it back to 1,
     * so clearing either list also resets the page number seen for the other.
     */
    var currentPageNo = 1
        private set
    /**
     * Each public flow is a read-only view of its private MutableStateFlow, so collectors cannot
     * assign values.
     */
    val matchSchoolState = _matchSchoolState.asStateFlow()
    private val _myScoreState = MutableStateFlow<g0_2>(g0_2.a)
    val myScoreState = _myScoreState.asStateFlow()
    private val _matchBatchState = MutableStateFlow<v_2>(v_2.a)
    val matchBatchState = _matchBatchState.asStateFlow()
    private val _matchSpecialState = MutableStateFlow<N_2>(N_2.a)
    val matchSpecialState = _matchSpecialState.asStateFlow()



    fun clearSpecialCacheData(token: Int) {
    }

    fun clearCacheData(token: Int) {
    }

    /**
     * After this, refreshMatchSpecial does nothing until getMatchSpecial is called again, because
     * currentSpecialParams is null.
     */
    fun clearSpecialData() {
        _matchSpecialState.value = N_2.a
        currentSpecialParams = null
        currentPageNo = 1
    }

    /**
     * After this, refreshMatchingRed does nothing until getMatchingRed stores new filters.
     */
    fun clearData() {
        _matchSchoolState.value = A_2.a
        currentParams = null
        currentPageNo = 1
    }
    /**
     * Last filter set passed to getMatchingRed; null before the first call and after clearData.
     */
    private var currentParams: y_2? = null
    fun getMatchingRed(
        token: String,
        province: String? = "",
        city: String? = "",
        schoolType: String? = "",
        schoolNature: String? = "",
        schoolLevel: String? = "",
        specialIds: String? = "",
        batch: String? = "",
        schoolId: String? = "",
        startScore: String? = "",
        endScore: String? = "",
        aspirationId: String? = "",
        sortName: String? = "",
        sortOrder: String? = "",
        aspirationFlag: String? = "",
        findType: String? = "",
        schoolBatch: String? = "",
        jobs: String? = "",
        pageNo: String = "1",
        pageSize: String = "10"
    ) {
        // The filters are stored before pageNo is parsed, so a page-2 request also overwrites
        // them. The order of these seventeen values fixes which field (a through q)
        // refreshMatchingRed reads back for each filter.
        currentParams = y_2(
            province, city, schoolType, schoolNature, schoolLevel,
            specialIds, batch, schoolId, startScore, endScore,
            aspirationId, sortName, sortOrder, aspirationFlag,
            findType, schoolBatch, jobs
        )
        // String.toInt throws NumberFormatException for "" or any non-digit text. In that case
        // currentParams has already been replaced, but the flow is not reset and nothing is
        // launched.
        val pageNoInt = pageNo.toInt()
        // For example, pageNo "1" resets the list to A_2.a before the fetch, while pageNo "2"
        // keeps the current value in place while the next page is requested.
        if (pageNoInt == 1) {
            _matchSchoolState.value = A_2.a
        }
        viewModelScope.launch {
            // In this argument order pageSize comes before pageNo, the reverse of this method's
            // own parameters, so keep the positions aligned when editing.
            fetchMatchingRed(
                token, province, city, schoolType, schoolNature, schoolLevel,specialIds, batch, schoolId,  pageSize,
                pageNo, startScore, endScore, aspirationId, sortName, sortOrder, aspirationFlag,
                findType, schoolBatch, jobs, this@MatchSchoolViewModel
            )
        }
    }
    /**
     * The flow is reset on every call. siteFilter defaults to null here, not to "".
     */
    fun getmatchBatch(token: String, siteFilter: String? = null) {
        _matchBatchState.value = v_2.a
        viewModelScope.launch {
            queryMatchBatch(token, siteFilter, this@MatchSchoolViewModel)
        }
    }
    /**
     * The flow is reset on every call, and year is passed through as given, null by default.
     */
    fun getmyScore(token: String, year: String? = null) {
        _myScoreState.value = g0_2.a
        viewModelScope.launch {
            queryMyScore(token, year, this@MatchSchoolViewModel)
        }
    }
    /**
     * Last filter set passed to getMatchSpecial, including subjectType; null before the first call
     * and after clearSpecialData.
     */
    private var currentSpecialParams: L_2? = null

    fun getMatchSpecial(
        token: String,
        province: String? = "",
        city: String? = "",
        schoolType: String? = "",
        schoolNature: String? = "",
        schoolLevel: String? = "",
        specialIds: String? = "",
        batch: String? = "",
        schoolId: String? = "",
        startScore: String? = "",
        endScore: String? = "",
        aspirationId: String? = "",
        sortName: String? = "",
        sortOrder: String? = "",
        aspirationFlag: String? = "",
        findType: String? = "",
        schoolBatch: String? = "",
        subjectType: Int = 0,
        jobs: String? = "",
        pageNo: String = "1",
        pageSize: String = "10"
    ) {
        // subjectType is the seventeenth value, so in L_2 it is read back as q and jobs as r. In
        // y_2, jobs is q.
        currentSpecialParams = L_2(
            province, city, schoolType, schoolNature, schoolLevel,
            specialIds, batch, schoolId, startScore, endScore,
            aspirationId, sortName, sortOrder, aspirationFlag,
            findType, schoolBatch, subjectType, jobs
        )
        // Unlike getMatchingRed, this resets on every call whatever pageNo is. pageNo is never
        // parsed here, so any string reaches fetchMatchSpecial unchanged.
        _matchSpecialState.value = N_2.a

        viewModelScope.launch {
            fetchMatchSpecial(
                token, province, city, schoolType, schoolNature, schoolLevel,specialIds, batch, schoolId,  pageSize,
                pageNo, startScore, endScore, aspirationId, sortName, sortOrder, aspirationFlag,
                findType, schoolBatch, subjectType, jobs, this@MatchSchoolViewModel
            )
        }
    }
    // 加载更多志愿推荐
    fun loadMoreMatchingRed(
        token: String,
        pageSize: String = "10",
        pageNo: String = "1",
        startScore: String = "",
        endScore: String = "",
        sortName: String = "lowerScore",
        sortOrder: String = "asc",
        schoolBatch: String = "",
        batch: String = "",
        findType: String = "",
        province: String? = "",
        city: String? = "",
        schoolType: String? = "",
        schoolNature: String? = "",
        schoolLevel: String? = "",
        specialIds: String = "",
        schoolId: String = "",
        aspirationId: String = "",
        strSpecial: String = "",
        jobs: String = ""
    ) {
        // strSpecial is forwarded as aspirationFlag. Sorting defaults to lowerScore ascending
        // rather than the empty strings of getMatchingRed. Because pageNo defaults to "1", a call
        // that omits pageNo resets the list instead of appending to it.
        getMatchingRed(
            token = token,
            province = province,
            city = city,
            schoolType = schoolType,
            schoolNature = schoolNature,
            schoolLevel = schoolLevel,
            specialIds = specialIds,
            batch = batch,
            schoolId = schoolId,
            startScore = startScore,
            endScore = endScore,
            aspirationId = aspirationId,
            sortName = sortName,
            sortOrder = sortOrder,
            aspirationFlag = strSpecial,
            findType = findType,
            schoolBatch = schoolBatch,
            jobs = jobs,
            pageNo = pageNo,
            pageSize = pageSize
        )
    }
    // 加载更多专业推荐
    fun loadMoreMatchSpecial(
        token: String,
        pageSize: String = "10",
        pageNo: String = "1",
        startScore: String = "",
        endScore: String = "",
        sortName: String = "lowerScore",
        sortOrder: String = "asc",
        schoolBatch: String = "",
        batch: String = "",
        findType: String? = "",
        province: String? = "",
        city: String = "",
        schoolType: String? = "",
        schoolNature: String? = "",
        schoolLevel: String? = "",
        specialIds: String = "",
        schoolId: String = "",
        aspirationId: String = "",
        strSpecial: String = "",
        jobs: String = "",
        subjectType: Int = 0
    ) {
        // Same forwarding as loadMoreMatchingRed, with subjectType added. getMatchSpecial resets
        // the special flow even for pages after the first.
        getMatchSpecial(
            token = token,
            province = province,
            city = city,
            schoolType = schoolType,
            schoolNature = schoolNature,
            schoolLevel = schoolLevel,
            specialIds = specialIds,
            batch = batch,
            schoolId = schoolId,
            startScore = startScore,
            endScore = endScore,
            aspirationId = aspirationId,
            sortName = sortName,
            sortOrder = sortOrder,
            aspirationFlag = strSpecial,
            findType = findType,
            schoolBatch = schoolBatch,
            subjectType = subjectType,
            jobs = jobs,
            pageNo = pageNo,
            pageSize = pageSize
        )
    }

    /**
     * Does nothing when no filters are stored. Otherwise it repeats the last getMatchingRed call
     * on page "1" with size "10", which also resets the school-match flow first. The stored
     * currentParams is replaced by an identical copy.
     */
    fun refreshMatchingRed(token: String) {
        currentParams?.let { params ->
            getMatchingRed(
                token = token,
                province = params.a,
                city = params.b,
                schoolType = params.c,
                schoolNature = params.d,
                schoolLevel = params.e,
                specialIds = params.f,
                batch = params.g,
                schoolId = params.h,
                startScore = params.i,
                endScore = params.j,
                aspirationId = params.k,
                sortName = params.l,
                sortOrder = params.m_3,
                aspirationFlag = params.n,
                findType = params.o,
                schoolBatch = params.p,
                jobs = params.q,
                pageNo = "1",
                pageSize = "10"
            )
        }
    }


    /**
     * Does nothing when currentSpecialParams is null. Otherwise it replays the stored filters on
     * page "1" with size "10", reading subjectType from q and jobs from r.
     */
    fun refreshMatchSpecial(token: String) {
        currentSpecialParams?.let { params ->
            getMatchSpecial(
                token = token,
                province = params.a,
                city = params.b,
                schoolType = params.c,
                schoolNature = params.d,
                schoolLevel = params.e,
                specialIds = params.f,
                batch = params.g,
                schoolId = params.h,
                startScore = params.i,
                endScore = params.j,
                aspirationId = params.k,
                sortName = params.l,
                sortOrder = params.m_3,
                aspirationFlag = params.n,
                findType = params.o,
                schoolBatch = params.p,
                subjectType = params.q,
                jobs = params.r,
                pageNo = "1",
                pageSize ="10"
            )
        }
    }
}
