/*
 * Holds the state for a paged school list and the user's profile values, exposing each as a
 * read-only StateFlow backed by a private mutable flow. On creation it reads a token from
 * AuthRepository and, if there is one, fetches the member profile. The list arrives in pages of 5
 * from TestSchoolPagingSource.getTestSchoolDetail: initialLoad fetches page 1, loadMore appends
 * page currentPage + 1, and refreshData clears the list and calls initialLoad again. _isLoading
 * serves as the guard that keeps a second request from starting, and requestGeneration lets
 * refreshData discard a loadMore that is still running.
 */
package cn.seltalio.gaokao.admission

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.models.testSchoolDetailNew_list
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so the Application can be handed to AuthRepository; every coroutine
 * runs in viewModelScope, which is cancelled when the view model is cleared.
 */
class LQLViewModel(application: Application ) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    // 用户信息
    private val _userProvince = MutableStateFlow<String?>(null)
    val userProvince: StateFlow<String?> = _userProvince.asStateFlow()

    private val _userSubject = MutableStateFlow<String?>(null)
    val userSubject: StateFlow<String?> = _userSubject.asStateFlow()

    private val _score = MutableStateFlow<Int?>(null)
    val score: StateFlow<Int?> = _score.asStateFlow()

    private val _rankNum = MutableStateFlow<Int?>(null)
    val rankNum: StateFlow<Int?> = _rankNum.asStateFlow()

    private val _vipType = MutableStateFlow<Int?>(null)
    val vipType: StateFlow<Int?> = _vipType.asStateFlow()

    // 学校列表
    private val _schoolList = MutableStateFlow<List<testSchoolDetailNew_list>>(emptyList())
    val schoolList: StateFlow<List<testSchoolDetailNew_list>> = _schoolList.asStateFlow()

    // 分页状态
    private var currentPage = 1
    /**
     * Holds res.size from the latest successful page, read as the total number of rows available;
     * hasMore and restorePagingState compare the list size against it.
     */
    private var totalSize = 0
    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Raised when refreshData drops a loadMore in flight, so that page is not appended
    private var requestGeneration = 0

    // ✅ 以这个表示“本次进入是否已经初始化成功过”
    private var _hasInitialized = false

    // Token
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    /**
     * The token is read inside a coroutine, and loadUserInfo runs only when it is non-null; with
     * no token the user flows stay null.
     */
    init {
        viewModelScope.launch {
            _token.value = authRepository.getToken()
            _token.value?.let { t ->
                loadUserInfo(t)
            }
        }
    }

    /**
     * Copies five fields from the App-wide member repository's response; a null response or a
     * thrown exception leaves the previous values unchanged.
     */
    fun loadUserInfo(token: String) {
        viewModelScope.launch {
            try {
                // 直接使用App中的MemberRepository实例
                val repository = App.getMemberRepository()
                val response = repository.update(token)

                response?.let {
                    _userProvince.value = it.userProvince
                    _userSubject.value = it.userSubject
                    _score.value = it.score
                    _rankNum.value = it.rankNum
                    _vipType.value = it.vipType
                }
            } catch (e: Exception) {
            }
        }
    }

    // 首次加载数据
    fun initialLoad(
        token: String,
        province: String? = "",
        city: String? = "",
        type: String? = "",
        levelLabel: String? = "",
        nature: String? = "",
        schoolBatch: String? = "",
        status: Int? = 0
    ) {
        // Returns when a list has already loaded in this instance or when any request is running;
        // after refreshData empties the list, or resetData clears _hasInitialized, the first half
        // is false.
        if ((_hasInitialized && _schoolList.value.isNotEmpty()) || _isLoading.value) {
            return
        }

        // The flag is set before launch, so a second call made before the coroutine runs sees true
        // and returns at the guard.
        _isLoading.value = true
        _errorMessage.value = null

        viewModelScope.launch {
            try {
                val result = TestSchoolPagingSource.getTestSchoolDetail(
                    token = token,
                    province = province,
                    city = city,
                    type = type,
                    levelLabel = levelLabel,
                    nature = nature,
                    schoolBatch = schoolBatch,
                    status = status,
                    pageNum = "1",
                    pageSize = "5"
                )

                // Example: page 1 returns 5 rows with size 12, so hasMore = 5 < 12 = true; 3 rows
                // with size 3 gives false.
                result.onSuccess { res ->
                    _schoolList.value = res.list
                    totalSize = res.size
                    currentPage = 1
                    _hasMore.value = res.list.size < totalSize
                    _hasInitialized = true

                    Log.d(
                        "LQL_PAGING",
                        "初始加载完成 - 数据量: ${res.list.size}, 总数据量: $totalSize, 是否有更多数据: ${_hasMore.value}"
                    )
                }.onFailure { error ->
                    _errorMessage.value = error?.message ?: "加载失败"
                }

            } catch (e: Exception) {
                _errorMessage.value = e?.message ?: "加载失败"
            } finally {
                // finally runs on success, failure, exception and cancellation, so the flag never
                // stays set after this request ends.
                _isLoading.value = false
            }
        }
    }

    // 加载更多
    fun loadMore(
        token: String,
        province: String? = "",
        city: String? = "",
        type: String? = "",
        levelLabel: String? = "",
        nature: String? = "",
        schoolBatch: String? = "",
        status: Int? = 0
    ) {
        if (_isLoading.value || !_hasMore.value) {
            Log.d("LQL_PAGING", "跳过加载 - isLoading: ${_isLoading.value}, hasMore: ${_hasMore.value}")
            return
        }

        val beforeOffset = _schoolList.value.size
        Log.d("LQL_PAGING", "加载下一页 - offset: $beforeOffset, 当前数据量: ${_schoolList.value.size}")

        _isLoading.value = true
        _errorMessage.value = null
        // Snapshot compared after the await; refreshData increments the counter to mark this
        // request as stale.
        val generation = requestGeneration

        viewModelScope.launch {
            try {
                // With currentPage at 1 after the first page, this asks for page 2 with size 5.
                val result = TestSchoolPagingSource.getTestSchoolDetail(
                    token = token,
                    province = province,
                    city = city,
                    type = type,
                    levelLabel = levelLabel,
                    nature = nature,
                    schoolBatch = schoolBatch,
                    status = status,
                    pageNum = (currentPage + 1).toString(),
                    pageSize = "5"
                )
                // A stale result is dropped so rows from an old page are not appended to the
                // refreshed list; finally still runs.
                if (generation != requestGeneration) return@launch

                result.onSuccess { res ->
                    val datesize = res.list.size
                    val totalsize = res.size
                    Log.d("LQL_PAGING", "API响应 - 数据量: $datesize, 总大小: $totalsize")

                    // An empty page ends paging even if the list is shorter than totalSize;
                    // restorePagingState can later switch hasMore back on in that case.
                    if (res.list.isNotEmpty()) {
                        // Example: 5 rows plus 5 gives 10 of 12, so hasMore stays true; a next
                        // page of 2 gives 12, which is not < 12, so hasMore becomes false and
                        // currentPage becomes 3.
                        _schoolList.value += res.list

                        currentPage += 1
                        totalSize = res.size
                        _hasMore.value = _schoolList.value.size < totalSize

                        Log.d("LQL_PAGING", "加载完成 - 当前数据量: ${_schoolList.value.size}, 总数据量: $totalSize, 是否有更多: ${_hasMore.value}")
                    } else {
                        // 空数据：强制结束分页
                        _hasMore.value = false
                        Log.d("LQL_PAGING", "无更多数据 - 空list继续重试")
                    }
                }.onFailure { error ->
                    _errorMessage.value = error?.message ?: "加载失败"
                    Log.e("LQL_PAGING", "加载失败: ${error?.message}")
                }

            } catch (e: Exception) {
                _errorMessage.value = e?.message ?: "加载失败"
                Log.e("LQL_PAGING", "异常: ${e?.message}")
            } finally {
                // A stale request must not clear the flag, because refreshData already reset it
                // and the new initialLoad may now own it.
                if (generation == requestGeneration) _isLoading.value = false
            }
        }
    }

    // 强制重置数据（下拉刷新）
    fun refreshData(
        token: String,
        province: String? = "",
        city: String? = "",
        type: String? = "",
        levelLabel: String? = "",
        nature: String? = "",
        schoolBatch: String? = "",
        status: Int? = 0
    ) {
        // refreshData leaves _hasInitialized true but empties the list, which is what lets
        // initialLoad's guard pass; currentPage set to 0 here is overwritten with 1 once the first
        // page succeeds. A load in flight while rows are shown is a loadMore: it is dropped, so
        // the first page loads in its place.
        if (_isLoading.value && _schoolList.value.isNotEmpty()) {
            requestGeneration++
            _isLoading.value = false
        }
        _schoolList.value = emptyList()
        currentPage = 0
        _hasMore.value = true
        _errorMessage.value = null

        // If a first-page request is still running (list empty, loading set), this call returns at
        // initialLoad's guard and the running request fills the list instead.
        initialLoad(token, province, city, type, levelLabel, nature, schoolBatch, status)
    }

    // 重置数据（仅在必要时调用）
    fun resetData() {
        // Also clears _hasInitialized, so the next initialLoad passes its guard; unlike
        // refreshData it starts no request and leaves isLoading and totalSize as they are.
        _schoolList.value = emptyList()
        currentPage = 1
        _hasMore.value = true
        _hasInitialized = false
        _errorMessage.value = null
    }

    /**
     * Writes the flag directly, with no generation check; while it is true, initialLoad and
     * loadMore return at their guards.
     */
    fun setLoading(v: Boolean) {
        _isLoading.value = v
    }

    fun clearError() {
        _errorMessage.value = null
    }

    // 恢复分页状态
    fun restorePagingState() {
        Log.d("LQL_PAGING", "恢复分页状态 - 当前数据量: ${_schoolList.value.size}, hasMore: ${_hasMore.value}")
        // Paging is reopened only when rows exist, hasMore is false and the list is still shorter
        // than totalSize, e.g. 10 of 12 after an empty page; when all rows are present it stays
        // false.
        if (_schoolList.value.isNotEmpty() && !_hasMore.value) {
            if (_schoolList.value.size < totalSize) {
                Log.d("LQL_PAGING", "数据量 ${_schoolList.value.size} 小于总数据量 $totalSize，重置 hasMore = true")
                _hasMore.value = true
            }
        }
    }

    /**
     * True only when rows are present and a first page has succeeded since the last resetData.
     */
    fun hasData(): Boolean = _schoolList.value.isNotEmpty() && _hasInitialized
    /**
     * Matches refreshData's reset without starting a load and keeps _hasInitialized, so
     * initialLoad proceeds because the list is empty; currentPage 0 becomes 1 when the next first
     * page succeeds.
     */
    fun clearData() {
        _schoolList.value = emptyList()
        currentPage = 0
        _hasMore.value = true
        _errorMessage.value = null
    }
}
