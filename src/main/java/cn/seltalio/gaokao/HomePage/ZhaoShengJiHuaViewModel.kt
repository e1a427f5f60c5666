/*
 * Holds the state for an enrollment-plan list screen. On creation it reads the stored token,
 * fetches member info, and then pages through enrollment plans filtered by province, level, school
 * type, property, feature and school name. loadInitial fetches page 1 and replaces the list, while
 * loadMore appends the page after currentPage. Both share loadGeneration, so a response from an
 * older load is dropped once a newer loadInitial has started. The build*Param helpers turn the
 * selected labels into comma-joined request values, or null to leave a filter out.
 */
package cn.seltalio.gaokao.HomePage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.enrollmentPlan
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ZhaoShengJiHuaViewModel(application: Application):  AndroidViewModel(application){


    /**
     * Number of the last page merged into data. It stays 0 until a first page succeeds, and
     * loadMore requests currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Only loadInitial increments this. Each launched request captures the value, and any response
     * whose captured value no longer matches is discarded, so a slow older request cannot
     * overwrite newer results.
     */
    private var loadGeneration = 0
    private val authRepository = AuthRepository(application)


    private val _userProvince = MutableStateFlow<String?>(null)
    val userProvince: StateFlow<String?> = _userProvince.asStateFlow()

    private val _userSubject = MutableStateFlow<String?>(null)
    val userSubject: StateFlow<String?> = _userSubject.asStateFlow()

    private val _score = MutableStateFlow<Int?>(null)
    val score: StateFlow<Int?> = _score.asStateFlow()

    private val _rankNum = MutableStateFlow<Int?>(null)
    val rankNum: StateFlow<Int?> = _rankNum.asStateFlow()

    private val _infoLoading = MutableStateFlow(false)
    val infoLoading: StateFlow<Boolean> = _infoLoading.asStateFlow()

    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    /**
     * Reads the token once. If it is non-null, this also starts loadUserInfo. Callers of
     * loadInitial and loadMore must still pass a token themselves.
     */
    init {
        viewModelScope.launch {
            _token.value = authRepository.getToken()
            _token.value?.let {
                loadUserInfo(it)
            }
        }
    }

    private val _data = MutableStateFlow<List<enrollmentPlan>>(emptyList())
    val data: StateFlow<List<enrollmentPlan>> = _data.asStateFlow()

    /**
     * Starts true so the screen shows loading until the first page finishes. While it is true,
     * loadMore is also blocked.
     */
    private val _isDataLoading = MutableStateFlow(true)
    val isDataLoading: StateFlow<Boolean> = _isDataLoading.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    /**
     * 加载第一页数据
     */
    fun loadInitial(
        token: String,
        selectProvince: Set<String>,
        selectCengci: Set<String>,
        selectLeiXing: Set<String>,
        selectXingZhi: Set<String>,
        selectTeSe: Set<String>,
        searchText: String = ""
    ) {

        // With an empty token no request is sent and the loading flag stays on until a later call
        // passes a token.
        if (token.isEmpty()) {
            _isDataLoading.value = true
            return
        }
        // 开启读取
        _isDataLoading.value = true
        // Incrementing here makes every in-flight initial or more-load stale.
        val generation = ++loadGeneration

        viewModelScope.launch {
            try {
                val response = ZaXiangManager.getEnrollmentPlan(
                    token = token,
                    p = "1",
                    size = "10",
                    s = "",
                    provinceSearch = buildProvinceParam(selectProvince),
                    levelSearch = buildCengciParam(selectCengci), // 本科、专科、不限
                    schoolSearch = searchText,
                    schoolTypeSearch = buildLeiXingParam(selectLeiXing),
                    specificSearch = buildTeSeParam(selectTeSe),
                    propertySearch = buildXingZhiParam(selectXingZhi) // 公立，私立，不限
                )
                // A stale response changes nothing. Its finally block also leaves isDataLoading
                // alone, because the newer load owns that flag.
                if (generation != loadGeneration) return@launch
                if (response.success && response.result != null) {
                    _data.value = response.result
                    currentPage = 1
                    // 空列表时 hasMore 为 false
                    _hasMore.value = response.result.isNotEmpty()
                } else {
                    _data.value = emptyList()
                    _hasMore.value = false
                }
            } catch (e: Exception) {
                // On failure the list is cleared, but hasMore keeps its previous value.
                if (generation == loadGeneration) _data.value = emptyList()
            } finally {
                // 关闭读取
                if (generation == loadGeneration) _isDataLoading.value = false
            }
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMore(
        token: String,
        selectProvince: Set<String>,
        selectCengci: Set<String>,
        selectLeiXing: Set<String>,
        selectXingZhi: Set<String>,
        selectTeSe: Set<String>,
        searchText: String = ""
    ) {
        // Prevents paging while the first page is loading, while another page is in flight, or
        // after the end has been reached.
        if (_isDataLoading.value || _isLoadingMore.value || !_hasMore.value) {
            return
        }

        if (token.isEmpty()) {
            _isDataLoading.value = true
            return
        }
        // 开启读取
        _isLoadingMore.value = true
        // Captures the value without incrementing it, so a loadInitial started in the meantime
        // turns this result stale.
        val generation = loadGeneration

        viewModelScope.launch {
            try {
                val nextPage = currentPage + 1
                val response = ZaXiangManager.getEnrollmentPlan(
                    token = token,
                    p = nextPage.toString(),
                    size = "10",
                    s = "",
                    provinceSearch = buildProvinceParam(selectProvince),
                    levelSearch = buildCengciParam(selectCengci), // 本科、专科、不限
                    schoolSearch = searchText,
                    schoolTypeSearch = buildLeiXingParam(selectLeiXing),
                    specificSearch = buildTeSeParam(selectTeSe),
                    propertySearch = buildXingZhiParam(selectXingZhi) // 公立，私立，不限
                )

                if (generation != loadGeneration) return@launch
                if (response.success && response.result != null) {
                    if (response.result.isEmpty()) {
                        // 空 = 全部加载完
                        _hasMore.value = false
                        return@launch
                    }
                    // The page counter advances only on a non-empty success. After an exception
                    // the next call asks for the same page again, because hasMore is left
                    // unchanged.
                    currentPage += 1
                    _data.value = _data.value + response.result
                } else {
                    _hasMore.value = false
                }
            } catch (e: Exception) {
            } finally {
                // 关闭读取
                if (generation == loadGeneration) _isDataLoading.value = false
                // Cleared even for stale responses, so the guard in loadMore reopens.
                _isLoadingMore.value = false
            }
        }
    }




    // ----------- 数据转换helper --------------------------
    private fun buildCengciParam(selectCengci: Set<String>): String? {
        // For example, {"本科"} gives "1" and {"不限"} gives null. Every two-item selection also
        // returns null, so {"本科","专科"} sends no level filter.
        return when {
            selectCengci.size == 1 && selectCengci.contains("不限") -> null
            selectCengci.size == 2 -> null
            else -> selectCengci.filter { it != "不限" }
                .joinToString(",") { when (it) {
                    "本科" -> "1"
                    "专科" -> "2"
                    else -> it
                } }
        }
    }

    /**
     * Only a lone "不限" gives null. Otherwise "不限" is removed and the remaining labels are joined
     * as they are, for example {"公立","不限"} gives "公立".
     */
    private fun buildXingZhiParam(selectXingZhi: Set<String>): String? {
        return when {
            selectXingZhi.size == 1 && selectXingZhi.contains("不限") -> null
            else -> selectXingZhi.filter { it != "不限" }
                .joinToString(",")
        }
    }

    private fun buildTeSeParam(selectTeSe: Set<String>): String? {
        return when {
            selectTeSe.size == 1 && selectTeSe.contains("不限") -> null
            else -> selectTeSe.filter { it != "不限" }
                .joinToString(",")
        }
    }

    /**
     * Adds 类 to any label that lacks it, so {"综合"} gives "综合类".
     */
    private fun buildLeiXingParam(selectLeiXing: Set<String>): String? {
        return when {
            selectLeiXing.size == 1 && selectLeiXing.contains("不限") -> null
            else -> selectLeiXing.filter { it != "不限" }
                .joinToString(",") { if (!it.contains("类")) "${it}类" else it }
        }
    }

    /**
     * Looks up each name in nameToProvinceCodeMap and sends the raw name when there is no entry.
     * An empty set sends no province filter.
     */
    private fun buildProvinceParam(selectProvince: Set<String>): String? {
        return if (selectProvince.isEmpty()) null
        else selectProvince.joinToString(",") { nameToProvinceCodeMap[it] ?: it }
    }

    /**
     * While a fetch is running, further calls are dropped rather than queued. The four user fields
     * change only when the repository returns non-null info, and an exception keeps their previous
     * values.
     */
    fun loadUserInfo(token: String) {
        if (_infoLoading.value) return  // ❗ 防止重复加载

        _infoLoading.value = true

        viewModelScope.launch {
            try {
                val info = App.getMemberRepository().update(token)
                if (info != null) {
                    _userProvince.value = info.userProvince
                    _userSubject.value = info.userSubject
                    _score.value = info.score
                    _rankNum.value = info.rankNum
                }
            } catch (e: Exception) {
            } finally {
                _infoLoading.value = false
            }
        }
    }
}
