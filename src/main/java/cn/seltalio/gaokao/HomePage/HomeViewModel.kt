/*
 * Holds the home screen's state as pairs of a private MutableStateFlow and a public read-only
 * StateFlow, so the UI can observe values that it cannot assign. Each network load starts a
 * coroutine in viewModelScope, which is cancelled when the view model is cleared, and passes this
 * instance to the matching HomeViewModelImpl function. User profile inputs produce a derived user
 * state. The index and matching-count responses are also read through plain snapshot getters. The
 * news list keeps paging and loading flags that decide whether another load may start. Callers see
 * results only after a fetch finishes, either by collecting the flows or by calling the getters
 * again.
 */
package cn.seltalio.gaokao.HomePage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.network.models.index
import cn.seltalio.gaokao.network.models.matchingCountResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 首页ViewModel
 * 使用 viewModelScope 管理协程生命周期
 */
class HomeViewModel : ViewModel() {

    // ==========================================================
    // 用户相关状态
    // ==========================================================
    private val _userState = MutableStateFlow<UserStateType>(NotSet)
    /**
     * Starts at NotSet and changes only through updateUserInfo or resetPageState.
     */
    val userState: StateFlow<UserStateType> = _userState.asStateFlow()
    private val _isPageLoaded = MutableStateFlow(false)
    val isPageLoaded: StateFlow<Boolean> = _isPageLoaded.asStateFlow()
    private val _userProvince = MutableStateFlow<String?>(null)
    val userProvince: StateFlow<String?> = _userProvince.asStateFlow()
    private val _userScore = MutableStateFlow<Int?>(null)
    val userScore: StateFlow<Int?> = _userScore.asStateFlow()
    private val _userRank = MutableStateFlow<Long?>(null)
    val userRank: StateFlow<Long?> = _userRank.asStateFlow()

    // ==========================================================
    // 首页数据相关状态
    // ==========================================================
    private val _indexData = MutableStateFlow<index?>(null)
    val indexData: StateFlow<index?> = _indexData.asStateFlow()

    // ==========================================================
    // 其他页面数据
    // ==========================================================
    val _sameHomeData = MutableStateFlow<Any?>(null)
    val sameHomeData: StateFlow<Any?> = _sameHomeData.asStateFlow()
    private val _schoolScaleData = MutableStateFlow<Any?>(null)
    val schoolScaleData: StateFlow<Any?> = _schoolScaleData.asStateFlow()

    /** 首页匹配院校数量（chong/wen/bao/all） */
    private val _homeMatchingCount = MutableStateFlow<matchingCountResponse?>(null)
    val homeMatchingCount: StateFlow<matchingCountResponse?> = _homeMatchingCount.asStateFlow()

    // ==========================================================
    // 资讯列表（分页）
    // ==========================================================
    private val _ziXunList = MutableStateFlow<List<Information>>(emptyList())
    val ziXunList: StateFlow<List<Information>> = _ziXunList.asStateFlow()
    /**
     * Starts at 0; this class exposes the counter but never changes it itself.
     */
    private val _ziXunCurrentPage = MutableStateFlow(0)
    val ziXunCurrentPage: StateFlow<Int> = _ziXunCurrentPage.asStateFlow()
    /**
     * Starts true so the first loadMoreZiXun call is not blocked; once it is false, loadMoreZiXun
     * returns early.
     */
    private val _ziXunHasMore = MutableStateFlow(true)
    val ziXunHasMore: StateFlow<Boolean> = _ziXunHasMore.asStateFlow()

    /** 资讯列表加载中 */
    private val _ziXunIsLoading = MutableStateFlow(false)
    val ziXunIsLoading: StateFlow<Boolean> = _ziXunIsLoading.asStateFlow()

    // ==========================================================
    // 通用状态
    // ==========================================================
    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // ==========================================================
    // 页面状态缓存
    // ==========================================================

    /** 当前选中的资讯类型（默认 "1"） */
    private val _currentZiXunType = MutableStateFlow("1")
    val currentZiXunType: StateFlow<String> = _currentZiXunType.asStateFlow()

    /** 当前选中的资讯索引 */
    private val _selectedZiXunIndex = MutableStateFlow(0)
    val selectedZiXunIndex: StateFlow<Int> = _selectedZiXunIndex.asStateFlow()

    // ==========================================================
    // 用户相关方法
    // ==========================================================

    /**
     * 更新用户状态信息
     */
    fun updateUserInfo(
        province: String?,
        subject: String?,
        score: Int?,
        rank: Long?
    ) {
        // All three values are stored exactly as passed, nulls included, whatever state is derived
        // below.
        _userProvince.value = province
        _userScore.value = score
        _userRank.value = rank

        // 第一个参数为空时视为未设置；第二个参数有值但无分数时视为未导入成绩
        _userState.value = when {
            province.isNullOrEmpty() -> NotSet
            !subject.isNullOrEmpty() && score == null -> NoScore
            else -> ScoreImported
        }
    }

    /**
     * 设置页面加载状态
     */
    fun setPageLoaded(loaded: Boolean) {
        _isPageLoaded.value = loaded
    }

    /**
     * 设置选中的资讯索引
     */
    fun setSelectedZiXunIndex(index: Int) {
        _selectedZiXunIndex.value = index
    }

    /**
     * 清除错误信息
     */
    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * 重置页面状态
     */
    fun resetPageState() {
        _isPageLoaded.value = false
        // Only these two flows are reset; profile values, index data and the news list keep their
        // contents.
        _userState.value = NotSet
    }

    // ==========================================================
    // Index 数据管理
    // ==========================================================

    /** 从 index 接口获取数据 */
    fun getIndex(token: String) {
        // Returns at once and the response arrives later, so hasIndexData can still be false right
        // after this call.
        viewModelScope.launch {
            HomeViewModelImpl.fetchIndex(this@HomeViewModel, token)
        }
    }

    /** 以下getter统一从 indexData 获取 */
    fun getAdmissionNum(): String? = _indexData.value?.num
    /**
     * These getters, like getAdmissionNum above, read the index response and not the flows set by
     * updateUserInfo, so the two sources can disagree; each returns null while indexData is null.
     */
    fun getAdmissionRate(): String? = _indexData.value?.rate
    fun getBatchName(): String? = _indexData.value?.batchName
    fun getUserProvince(): String? = _indexData.value?.province
    fun getUserSubject(): String? = _indexData.value?.subject
    fun getUserScore(): Int? = _indexData.value?.score
    fun getUserRank(): Long? = _indexData.value?.rankNum

    /** 检查是否有首页数据 */
    fun hasIndexData(): Boolean = _indexData.value != null
    /**
     * After clearing, every index getter returns null until another fetch.
     */
    fun clearIndexData() { _indexData.value = null }

    // ==========================================================
    // 首页匹配院校数量
    // ==========================================================

    /**
     * 获取首页数据（匹配院校数量）。
     */
    fun getHomeMatchingCount(
        token: String,
        province: String? = null,
        subject: String? = null
    ) {
        viewModelScope.launch {
            HomeViewModelImpl.fetchHomeMatchingCount(this@HomeViewModel, token, province, subject)
        }
    }

    /**
     * Each read is computed from the current response, so these are snapshots that do not notify
     * anyone; collect homeMatchingCount to react to changes.
     */
    val chongCount: Int? get() = _homeMatchingCount.value?.chong
    val wenCount: Int? get() = _homeMatchingCount.value?.wen
    val baoCount: Int? get() = _homeMatchingCount.value?.bao
    val quanbuCount: Int? get() = _homeMatchingCount.value?.all
    fun hasHomeMatchingCount(): Boolean = _homeMatchingCount.value != null
    fun clearHomeMatchingCount() { _homeMatchingCount.value = null }

    // ==========================================================
    // 资讯列表（分页）
    // ==========================================================

    /**
     * 加载资讯列表。
     * type 为资讯类型，正在加载时忽略本次请求
     */
    fun loadZiXunList(type: String, reset: Boolean = false) {
        // This method only reads the loading flag and never sets it; while the flag is true, the
        // request is dropped rather than queued.
        if (_ziXunIsLoading.value) return
        viewModelScope.launch {
            HomeViewModelImpl.fetchZiXunList(this@HomeViewModel, reset = reset, type = type)
        }
    }

    fun loadMoreZiXun() {
        // Skips the call while a load is running or after the last page; otherwise it requests
        // with the stored type and reset false.
        if (_ziXunIsLoading.value || !_ziXunHasMore.value) return
        val nextType = _currentZiXunType.value
        loadZiXunList(nextType, reset = false)
    }

    fun refreshZiXunList(type: String) {
        // The same loading guard applies, so a refresh made during a load is dropped.
        loadZiXunList(type, reset = true)
    }

    // ==========================================================
    // 其他数据管理
    // ==========================================================

    /**
     * 获取同家乡等页面数据
     */

    fun getSameHomeData(token: String) {
        viewModelScope.launch {
            HomeViewModelImpl.fetchSameHomeData(this@HomeViewModel, token)
        }
    }


    /**
     * 获取高校规模数据
     */

    fun getSchoolScaleData(token: String, province: String?) {
        viewModelScope.launch {
            HomeViewModelImpl.fetchSchoolScaleData(this@HomeViewModel, token)
        }
    }


    /**
     * 清除数据方法
     */

    fun clearSameHomeData() {
        _sameHomeData.value = null
    }
    /**
     * Null means never loaded or cleared; any non-null payload counts as present.
     */
    fun hasSameHomeData(): Boolean = _sameHomeData.value != null

    fun clearSchoolScaleData() {
        _schoolScaleData.value = null
    }



    fun hasSchoolScaleData(): Boolean {
        return _schoolScaleData.value != null
    }

    /**
     * 加载首页数据
     */
    fun loadHomePageData(token: String?) {
        viewModelScope.launch {
            // Unlike the other fetch calls, the token here may be null, and it is passed on
            // unchanged.
            HomeViewModelImpl.fetchHomePageData(this@HomeViewModel, token)
        }
    }
}
