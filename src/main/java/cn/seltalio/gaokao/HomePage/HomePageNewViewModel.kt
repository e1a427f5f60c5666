/*
 * Holds the home screen's state as a set of StateFlows and fills them from network managers and
 * repositories, each load running in viewModelScope. Construction reads the phone-number flag and
 * starts loadUserInfo and loadNotice. loadUserInfo turns the stored token into province, subject,
 * score and avatar, then sets isLoaded and userState; the other loaders and updateUserInfo read or
 * rewrite these values. Each section keeps a list flow plus a loading flag that makes repeat calls
 * return while a load runs, and paged sections add a page counter and a hasMore flag tied to a
 * page size of 10. Tab switches through setSelectedTabIndex trigger the per-tab loads, and the
 * reset methods clear cached state so the guarded loaders fetch again.
 */
package cn.seltalio.gaokao.HomePage

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolRepository
import cn.seltalio.gaokao.QuickLoginManager
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.managers.IndexManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.AddListRequest
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.network.models.CollectSchool
import cn.seltalio.gaokao.network.models.ExamNews
import cn.seltalio.gaokao.network.models.FeatureSchool
import cn.seltalio.gaokao.network.models.GaokaoProgress
import cn.seltalio.gaokao.network.models.HotSchoolItem
import cn.seltalio.gaokao.network.models.MatchIndexResult
import cn.seltalio.gaokao.network.models.MatchingCount2026Response
import cn.seltalio.gaokao.network.models.Notice
import cn.seltalio.gaokao.network.models.SchoolScaleTop5
import cn.seltalio.gaokao.network.models.TopInformation
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.index
import cn.seltalio.gaokao.network.models.records
import cn.seltalio.gaokao.network.models.sameHome
import cn.seltalio.gaokao.woDe.ProvinceUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so the Application can be handed to AuthRepository and
 * QuickLoginManager; every coroutine started here runs in viewModelScope and is cancelled when the
 * ViewModel is cleared.
 */
class HomePageNewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Source of the stored token: loadUserInfo and several section loaders call getToken on it,
     * and onLoginSuccess writes a new token through saveToken before reloading.
     */
    private val authRepository = AuthRepository(application)
    
    /**
     * Used only by loadHotSchoolList.
     */
    private val hotSchoolRepository = HotSchoolRepository()

    // 用户信息相关状态
    private val _token = MutableStateFlow<String?>(null)
    /**
     * Holds the token last read or saved. loadCollectSchool and resetPreferenceBatchName read this
     * value instead of asking authRepository, so they see null until loadUserInfo or
     * onLoginSuccess has set it.
     */
    val token: StateFlow<String?> = _token

    // tokenChecking: 0=初始, 1=检查中, 2=未登录或检查失败
    private val _tokenChecking = MutableStateFlow(0)
    /**
     * loadUserInfo and onLoginSuccess set 1, and the success path of loadUserInfo leaves it at 1.
     * The value 2 is set only when no token is stored or loading throws, and resetCommonDataState
     * puts it back to 0.
     */
    val tokenChecking: StateFlow<Int> = _tokenChecking.asStateFlow()

    private val _province = MutableStateFlow("北京")
    /**
     * Display province, defaulting to 北京 until a user record supplies one; loadHotSchoolList and
     * loadExamNews read it when they build their requests.
     */
    val province: StateFlow<String> = _province

    private val _userSubject = MutableStateFlow("")
    val userSubject: StateFlow<String> = _userSubject

    private val _userScore = MutableStateFlow("")
    /**
     * Display text such as "563分". loadUserInfo leaves it empty when the score is missing or not
     * positive, and loadHotSchoolList passes this formatted string, suffix included, as its score
     * argument.
     */
    val userScore: StateFlow<String> = _userScore

    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar

    private val _indexData = MutableStateFlow<index?>(null)
    /**
     * Set by getIndex and by loadIndexForLoggedIn; only getIndex can overwrite it with a null
     * result.
     */
    val indexData: StateFlow<index?> = _indexData

    private val _aspirationList = MutableStateFlow<List<AspirationList2026Response>>(emptyList())
    val aspirationList: StateFlow<List<AspirationList2026Response>> = _aspirationList.asStateFlow()

    private val _phoneNumberObtained = MutableStateFlow(false)
    /**
     * Read once in init from QuickLoginManager; nothing else in this class changes it.
     */
    val phoneNumberObtained: StateFlow<Boolean> = _phoneNumberObtained.asStateFlow()

    // 用户状态
    private val _userState = MutableStateFlow<HomeUserState>(HomeUserState.NotLoggedIn)
    /**
     * Derived from isLoaded in loadUserInfo and updateUserInfo, and forced to NotLoggedIn by
     * resetPageState. The no-token and exception paths of loadUserInfo leave it unchanged.
     */
    val userState: StateFlow<HomeUserState> = _userState.asStateFlow()

    // 信息加载状态: 0=未登录, 1=已登录无分数, 2=信息完整, 4=加载中
    private val _isLoaded = MutableStateFlow(4)
    /**
     * Starts at 4 so observers see the loading code before loadUserInfo decides; loadUserInfo,
     * resetCommonDataState and resetPageState set it back to 4.
     */
    val isLoaded: StateFlow<Int> = _isLoaded.asStateFlow()

    private val _sameHomeData = MutableStateFlow<sameHome?>(null)
    val sameHomeData: StateFlow<sameHome?> = _sameHomeData.asStateFlow()

    internal val _homeMatchingCount = MutableStateFlow<MatchingCount2026Response?>(null)
    /**
     * Internal, so code elsewhere in the module can write it; within this class it is only
     * cleared, in resetCommonDataState.
     */
    val homeMatchingCount: StateFlow<MatchingCount2026Response?> = _homeMatchingCount.asStateFlow()

    // 全局加载状态
    private val _isLoading = MutableStateFlow(false)
    /**
     * Only getIndex raises and lowers this flag.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 系统公告相关状态
    private val _noticeList = MutableStateFlow<List<Notice>>(emptyList())
    val noticeList: StateFlow<List<Notice>> = _noticeList

    private val _noticeIsLoading = MutableStateFlow(false)
    /**
     * Guard for loadNotice: true from the start of a request until its finally block, and further
     * calls return during that time.
     */
    val noticeIsLoading: StateFlow<Boolean> = _noticeIsLoading

    // 底部导航选中的索引
    private val _selectedNavIndex = MutableStateFlow(0)
    val selectedNavIndex: StateFlow<Int> = _selectedNavIndex

    // Tab 选中的索引
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    // 上次选中的Tab索引（用于检测切换）
    private val _lastSelectedTabIndex = MutableStateFlow(0)

    // 高考资讯列表数据
    private val _examinationNewsList = MutableStateFlow<List<records>>(emptyList())
    val examinationNewsList: StateFlow<List<records>> = _examinationNewsList

    // 高考资讯分页相关状态
    private val _examinationCurrentPage = MutableStateFlow(0)
    /**
     * Stays true until a page returns fewer than 10 records or the request fails, and
     * loadMoreExaminationNews checks it before asking for the next page. The page counter above
     * holds the last page merged into the list, 0 before any load.
     */
    private val _examinationHasMore = MutableStateFlow(true)
    val examinationHasMore: StateFlow<Boolean> = _examinationHasMore
    private val _examinationIsLoading = MutableStateFlow(false)
    val examinationIsLoading: StateFlow<Boolean> = _examinationIsLoading
    /**
     * Sent unchanged as the type argument of every HomeManager.getZiXun call; nothing in this
     * class changes it.
     */
    private val _examinationType = MutableStateFlow("1")

    // 校园风光相关状态
    private val _schoolScaleData = MutableStateFlow<SchoolScaleTop5?>(null)
    val schoolScaleData: StateFlow<SchoolScaleTop5?> = _schoolScaleData

    private val _schoolScaleIsLoading = MutableStateFlow(false)
    val schoolScaleIsLoading: StateFlow<Boolean> = _schoolScaleIsLoading

    // 推荐学校列表相关状态
    private val _featureSchoolList = MutableStateFlow<List<FeatureSchool>>(emptyList())
    val featureSchoolList: StateFlow<List<FeatureSchool>> = _featureSchoolList

    // 推荐学校分页相关状态
    private val _featureSchoolCurrentPage = MutableStateFlow(0)
    private val _featureSchoolHasMore = MutableStateFlow(true)
    val featureSchoolHasMore: StateFlow<Boolean> = _featureSchoolHasMore
    private val _featureSchoolIsLoading = MutableStateFlow(false)
    val featureSchoolIsLoading: StateFlow<Boolean> = _featureSchoolIsLoading
    /**
     * Type argument for IndexManager.getFeatureSchoolList; setFeatureSchoolType replaces it and
     * reloads from page 1.
     */
    private val _featureSchoolType = MutableStateFlow("2")

    // 热门好学校相关状态
    private val _hotSchoolList = MutableStateFlow<List<HotSchoolItem>>(emptyList())
    val hotSchoolList: StateFlow<List<HotSchoolItem>> = _hotSchoolList.asStateFlow()

    private val _hotSchoolIsLoading = MutableStateFlow(false)
    val hotSchoolIsLoading: StateFlow<Boolean> = _hotSchoolIsLoading.asStateFlow()

    private val _hotSchoolTipText = MutableStateFlow("")
    /**
     * Built in loadHotSchoolList before the request, so it is set even when the request fails;
     * resetCommonDataState empties it.
     */
    val hotSchoolTipText: StateFlow<String> = _hotSchoolTipText.asStateFlow()

    // 匹配分析相关状态
    private val _matchIndex = MutableStateFlow<MatchIndexResult?>(null)
    val matchIndex: StateFlow<MatchIndexResult?> = _matchIndex.asStateFlow()

    private val _matchIndexIsLoading = MutableStateFlow(false)
    val matchIndexIsLoading: StateFlow<Boolean> = _matchIndexIsLoading.asStateFlow()

    // 高考新闻相关状态
    private val _gaokaoNewsList = MutableStateFlow<List<records>>(emptyList())
    val gaokaoNewsList: StateFlow<List<records>> = _gaokaoNewsList

    private val _gaokaoNewsCurrentPage = MutableStateFlow(0)
    private val _gaokaoNewsHasMore = MutableStateFlow(true)
    val gaokaoNewsHasMore: StateFlow<Boolean> = _gaokaoNewsHasMore

    private val _gaokaoNewsIsLoading = MutableStateFlow(false)
    val gaokaoNewsIsLoading: StateFlow<Boolean> = _gaokaoNewsIsLoading

    // 顶部资讯相关状态
    private val _topInformationList = MutableStateFlow<List<TopInformation>>(emptyList())
    val topInformationList: StateFlow<List<TopInformation>> = _topInformationList

    private val _topInformationIsLoading = MutableStateFlow(false)
    val topInformationIsLoading: StateFlow<Boolean> = _topInformationIsLoading

    // 热点相关状态
    private val _hotspotList = MutableStateFlow<List<records>>(emptyList())
    val hotspotList: StateFlow<List<records>> = _hotspotList

    private val _hotspotIsLoading = MutableStateFlow(false)
    val hotspotIsLoading: StateFlow<Boolean> = _hotspotIsLoading

    // 高考进度相关状态
    private val _gaokaoProgressList = MutableStateFlow<List<GaokaoProgress>>(emptyList())
    val gaokaoProgressList: StateFlow<List<GaokaoProgress>> = _gaokaoProgressList

    private val _gaokaoProgressIsLoading = MutableStateFlow(false)
    val gaokaoProgressIsLoading: StateFlow<Boolean> = _gaokaoProgressIsLoading

    // 考试资讯相关状态
    private val _examNewsList = MutableStateFlow<List<ExamNews>>(emptyList())
    val examNewsList: StateFlow<List<ExamNews>> = _examNewsList

    private val _examNewsCurrentPage = MutableStateFlow(0)
    private val _examNewsHasMore = MutableStateFlow(true)
    val examNewsHasMore: StateFlow<Boolean> = _examNewsHasMore

    private val _examNewsIsLoading = MutableStateFlow(false)
    val examNewsIsLoading: StateFlow<Boolean> = _examNewsIsLoading

    // 收藏学校相关状态
    private val _collectSchoolList = MutableStateFlow<List<CollectSchool>>(emptyList())
    val collectSchoolList: StateFlow<List<CollectSchool>> = _collectSchoolList

    private val _collectSchoolCurrentPage = MutableStateFlow(0)
    private val _collectSchoolHasMore = MutableStateFlow(true)
    val collectSchoolHasMore: StateFlow<Boolean> = _collectSchoolHasMore

    private val _collectSchoolIsLoading = MutableStateFlow(false)
    val collectSchoolIsLoading: StateFlow<Boolean> = _collectSchoolIsLoading

    // 标记是否已经加载过通用数据，避免重复加载
    private var _hasLoadedCommonData = false

    // 用户分数、省份和位次信息
    private var _userScoreInt: Int? = null
    /**
     * Raw values behind the display flows. When set by loadUserInfo, _userScoreInt is null unless
     * the score is positive, and that choice decides between isLoaded 1 and 2 there.
     */
    private var _userProvince: String? = null
    private var _userRank: Long? = null

    init {
        // 初始化时加载数据
        _phoneNumberObtained.value = QuickLoginManager(application, "gaokao").isPhoneNumberObtained()
        loadUserInfo()
        // 加载系统公告
        loadNotice()
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Set before launching so observers see the loading state at once, even though the token
        // read happens later inside the coroutine.
        _isLoaded.value = 4
        viewModelScope.launch {
            try {
                // getToken is awaited inside the coroutine, and the result is stored in _token so
                // that methods reading _token see it.
                val token = authRepository.getToken()
                _token.value = token
                // A null or empty token means no login: tokenChecking becomes 2 and isLoaded
                // becomes 0, and userState keeps whatever value it had.
                if (token.isNullOrEmpty()) {
                    _tokenChecking.value = 2
                    _isLoaded.value = 0
                } else {
                    _tokenChecking.value = 1 // Checking...

                    // Fetches the user record for the token. A null result is handled below as
                    // logged in without a score, not as logged out.
                    val userBean = App.memberRepository.update(token)

                    if (userBean != null) {
                        val userProvince = userBean.userProvince
                        _province.value = userProvince ?: "北京"
                        _userProvince = userProvince
                        _userSubject.value = userBean.userSubject ?: ""

                        // 安全处理score和rank_num
                        val score = userBean.score
                        // Only a positive score counts. For example, 563 gives _userScoreInt 563
                        // and the text "563分", while 0, a negative value or null gives null and an
                        // empty string, which later makes isLoaded 1.
                        _userScoreInt = if (score != null && score > 0) score else null
                        _userScore.value =
                            if (score != null && score > 0) "$score" + "分" else ""

                        val rankNum = userBean.rankNum
                        _userRank = rankNum?.toLong()

                        // Blank avatars become null: "  " trims to "" and ifEmpty maps it to null,
                        // so observers see either a non-blank value or null.
                        _avatar.value = userBean.avatar?.trim()?.ifEmpty { null }

                        // 初始状态判断
                        if (userProvince == null) {
                            _isLoaded.value = 0
                        } else if (_userScoreInt == null) {
                            // 已登录但无分数
                            _isLoaded.value = 1
                        } else {
                            // 异步加载志愿指数和志愿列表，不阻塞
                            launch {
                                loadIndexForLoggedIn(token)
                            }
                            _isLoaded.value = 2
                        }

                        // 更新用户状态
                        _userState.value = when {
                            _isLoaded.value == 0 -> HomeUserState.NotLoggedIn
                            _isLoaded.value == 1 -> HomeUserState.LoggedInNoScore
                            else -> HomeUserState.LoggedInWithCompleteInfo
                        }

                    } else {
                        // 返回为空时按已登录无分数处理
                        _isLoaded.value = 1
                        _userState.value = HomeUserState.LoggedInNoScore
                    }
                }
            } catch (e: Exception) {
                // Any failure in the token read or the user fetch counts as logged out for
                // isLoaded, but userState is not touched here.
                _tokenChecking.value = 2
                _isLoaded.value = 0
            }
        }
    }

    /**
     * 已登录时加载志愿指数和志愿列表
     */
    private suspend fun loadIndexForLoggedIn(token: String) {
        // The two requests sit in separate try blocks, so a failed index fetch does not stop the
        // aspiration list from loading. Unsuccessful or null results leave the previous values in
        // place.
        try {
            val result = MemberManager.getIndex(token)
            if (result.success && result.result != null) {
                _indexData.value = result.result
            }
        } catch (e: Exception) {
            // 静默失败
        }
        try {
            val result = AspirationManager.getAspirationList2026(token, 500, 1)
            if (result.success && result.result != null) {
                _aspirationList.value = result.result
            }
        } catch (e: Exception) {
            // 静默失败
        }
    }

    /**
     * 获取志愿指数数据
     */
    fun getIndex(token: String) {
        // Unlike loadIndexForLoggedIn, a successful response replaces indexData even when its
        // result is null, and failures are logged rather than ignored; isLoading is lowered in
        // finally either way.
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = MemberManager.getIndex(token)
                if (result.success) {
                    _indexData.value = result.result
                } else {
                    Log.d("HomePageNew", "获取index数据失败: " + result.message)
                }
            } catch (e: Exception) {
                Log.e("HomePageNew", "获取index数据异常: " + e.message)
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * 获取首页匹配数量
     */
    fun getHomeMatchingCount(
        token: String,
        startScore: String? = null,
        endScore: String? = null,
        batch: String? = null,
        aspirationType: Int = 0
    ) {
        // Calls a getHomeMatchingCount with a different parameter order (batch, startScore,
        // endScore, aspirationType, token). A nullable batch cannot fill this method's non-null
        // token slot, so the call resolves to that other function rather than recursing.
        viewModelScope.launch {
            // 按批次与分数区间统计冲/稳/保数量（GetHomeMatchingCount.kt）
            getHomeMatchingCount(batch, startScore, endScore, aspirationType, token)
        }
    }

    /**
     * 获取同省数据
     */
    fun getSameHomeData(token: String) {
        viewModelScope.launch {
            try {
                // Only a successful non-null result replaces sameHomeData. There is no loading
                // flag, so overlapping calls all run.
                val result = MatchSchool2026Manager.getSameHomeData(token)
                if (result.success && result.result != null) {
                    _sameHomeData.value = result.result
                }
            } catch (e: Exception) {
                // 静默失败
            }
        }
    }

    /**
     * 加载首页通用数据
     */
    fun loadCommonData() {
        // 避免重复加载
        if (_hasLoadedCommonData) {
            return
        }
        _hasLoadedCommonData = true

        // Each loader called here is a plain function that starts its own coroutine and returns.
        // This try block therefore only covers the launching, not the request failures, and the
        // four loads proceed independently. loadNotice already ran in init and fetches again here
        // unless that load is still in progress.
        viewModelScope.launch {
            try {
                // 加载系统公告
                loadNotice()
                
                // 加载热门高校
                loadHotSchoolList()

                // 加载推荐学校
                loadFeatureSchoolList(isRefresh = false)

                // 加载校园风光数据
                loadSchoolScaleData()

            } catch (e: Exception) {
                // 静默失败，不影响其他功能
            }
        }
    }

    /**
     * 加载系统公告
     */
    fun loadNotice() {
        // Returns while an earlier notice load is in progress. The flag is cleared in finally, so
        // a failed load does not block later calls.
        if (_noticeIsLoading.value) {
            return
        }
        
        viewModelScope.launch {
            _noticeIsLoading.value = true
            try {
                val result = IndexManager.getNotice()
                if (result.success && result.result != null) {
                    _noticeList.value = result.result
                } else {
                    // 静默失败
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _noticeIsLoading.value = false
            }
        }
    }

    /**
     * 加载校园风光数据
     */
    fun loadSchoolScaleData() {
        if (_schoolScaleIsLoading.value) {
            return
        }

        viewModelScope.launch {
            _schoolScaleIsLoading.value = true
            try {
                // A missing token is sent as an empty string rather than skipping the request.
                val token = authRepository.getToken() ?: ""
                val result = ZaXiangManager.getSchoolScaleListTop5(token)
                // On success the result replaces the data even if it is null.
                if (result.success) {
                    _schoolScaleData.value = result.result
                } else {
                    // 静默失败
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _schoolScaleIsLoading.value = false
            }
        }
    }

    /**
     * 加载高考资讯数据
     */
    fun loadExaminationNews(isRefresh: Boolean = false) {
        if (_examinationIsLoading.value) {
            return
        }

        viewModelScope.launch {
            _examinationIsLoading.value = true
            try {
                // A refresh always asks for page 1; otherwise the page after the last one merged
                // is requested, e.g. a counter of 2 leads to a request for page 3.
                val page = if (isRefresh) 1 else _examinationCurrentPage.value + 1
                val type = _examinationType.value

                val result = HomeManager.getZiXun(page.toString(), "10", type)

                if (result.success && result.result != null) {
                    val records = result.result.records
                    if (records != null) {

                        // page == 1 also covers a non-refresh call made while the counter is 0, so
                        // the first load replaces the list instead of appending to it.
                        if (isRefresh || page == 1) {
                            _examinationNewsList.value = records
                            _examinationCurrentPage.value = 1
                        } else {
                            _examinationNewsList.value =
                                _examinationNewsList.value + records
                            _examinationCurrentPage.value = page
                        }
                        // A full page of 10 keeps paging open. For example, a third page of 7
                        // records is appended, the counter becomes 3 and hasMore turns false. A
                        // page of exactly 10 keeps hasMore true, so the next load may come back
                        // empty.
                        _examinationHasMore.value = records.size >= 10
                    } else {
                        // 返回null，设置为空列表，不显示错误
                        if (isRefresh || page == 1) {
                            _examinationNewsList.value = emptyList()
                        }
                        // A null record list ends paging; for a later page, the items already
                        // shown are kept.
                        _examinationHasMore.value = false
                    }
                } else {
                    // 返回null或失败，设置为空列表，不显示错误
                    if (isRefresh || page == 1) {
                        _examinationNewsList.value = emptyList()
                    }
                    _examinationHasMore.value = false
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                // An exception changes neither the list, the counter nor hasMore, so a later
                // loadMore requests the same page again.
                _examinationIsLoading.value = false
            }
        }
    }

    /**
     * 加载更多高考资讯
     */
    fun loadMoreExaminationNews() {
        // Checks both flags up front; loadExaminationNews repeats the loading check itself.
        if (!_examinationIsLoading.value && _examinationHasMore.value) {
            loadExaminationNews(false)
        }
    }

    /**
     * 重置高考资讯分页状态
     */
    fun resetExaminationPagination() {
        // Clears the list before reloading so the old items disappear at once, and the refresh
        // then asks for page 1.
        _examinationCurrentPage.value = 0
        _examinationHasMore.value = true
        _examinationNewsList.value = emptyList()
        loadExaminationNews(isRefresh = true)
    }

    /**
     * 设置底部导航选中的索引
     */
    fun setSelectedNavIndex(index: Int) {
        _selectedNavIndex.value = index
    }

    /**
     * 设置Tab选中的索引
     */
    fun setSelectedTabIndex(index: Int) {
        // The previous index is captured before the update so each tab's loads run only when
        // arriving from another tab: 0 to 1 loads tab 1's data, while 1 to 1 loads nothing.
        val previousIndex = _selectedTabIndex.value
        _lastSelectedTabIndex.value = previousIndex
        _selectedTabIndex.value = index

        // 如果选中的是高考资讯Tab（index == 1）
        if (index == 1) {
            // 仅在从其他Tab切换过来时请求接口
            if (previousIndex != 1) {
                // 加载顶部信息和热点
                loadTopInformation()
                loadHotspotList()
                // 加载高考新闻
                resetGaokaoNewsPagination()
            }
        }
        // 如果选中的是高考信息Tab（index == 2）
        if (index == 2) {
            // 仅在从其他Tab切换过来时请求接口
            if (previousIndex != 2) {
                // 加载高考进度
                loadGaokaoProgress()
                // 加载考试资讯
                resetExamNewsPagination()
                // 加载高考资讯
                resetExaminationPagination()
            }

        }
        // 如果选中的是收藏学校Tab（index == 3）
        if (index == 3 && previousIndex != 3) {
            // Tab 3 reloads collected schools from page 1 on each arrival. If _token holds no
            // token, the list is cleared and stays empty.
            resetCollectSchoolPagination()
        }
    }

    /**
     * 更新用户信息（例如修改分数、省份后刷新）
     */
    fun updateUserInfo(
        selectedSubjectText: String?,
        userProvince: String?,
        userScore: Int?,
        rankNum: Long?
    ) {
        // The raw fields take the arguments as given, nulls included, while the display flows
        // below change only for non-null values, so a null province leaves the old province text
        // shown.
        _userProvince = userProvince
        _userScoreInt = userScore
        _userRank = rankNum

        if (userProvince != null) {
            _province.value = userProvince
        }
        if (userScore != null) {
            // Formatted without the positive check used in loadUserInfo: a score of 0 shows as
            // "0分", while isLoaded below becomes 1.
            _userScore.value = "${userScore}分"
        }

        // 判定 UI 状态
        _isLoaded.value = when {
            // Example: a province with score 600 gives 2, a score of 0 or null gives 1, and a null
            // province gives 0 regardless of score.
            userProvince == null -> 0
            userScore == null || userScore <= 0 -> 1
            else -> 2
        }

        _userState.value = when {
            // A null or empty subject maps to NotLoggedIn regardless of isLoaded. Otherwise only
            // isLoaded 1 maps to LoggedInNoScore, and any other value maps to
            // LoggedInWithCompleteInfo.
            selectedSubjectText.isNullOrEmpty() -> HomeUserState.NotLoggedIn
            _isLoaded.value == 1 -> HomeUserState.LoggedInNoScore
            else -> HomeUserState.LoggedInWithCompleteInfo
        }
    }

    /**
     * 微信登录成功后更新 token 并重新加载用户信息
     */
    fun onWechatLoginSuccess(wechatToken: String) {
        // Goes through the same steps as any other login.
        onLoginSuccess(wechatToken)
    }

    /**
     * 登录成功后更新 token 并重新加载用户信息
     */
    fun onLoginSuccess(loginToken: String) {
        // 保存登录返回的 token
        viewModelScope.launch {
            // The token must be saved before loadUserInfo runs, because loadUserInfo reads it back
            // from authRepository rather than from _token.
            authRepository.saveToken(loginToken)
            _token.value = loginToken
            // 更新 tokenChecking 状态为 1（检查中）
            _tokenChecking.value = 1
            // 清空旧状态
            resetCommonDataState()
            // 重新加载用户信息
            loadUserInfo()
        }
    }

    /**
     * 重置通用数据状态
     */
    fun resetCommonDataState() {
        // A reload needs both this flag cleared and the hot school list emptied: loadCommonData
        // returns while the flag is set, and loadHotSchoolList returns while its list is
        // non-empty.
        _hasLoadedCommonData = false
        // 重置 tokenChecking 状态，确保下次 loadUserInfo 能正确执行
        _tokenChecking.value = 0
        // 重置 isLoaded 状态，确保下次 loadUserInfo 能正确执行
        _isLoaded.value = 4
        
        // 重置其他相关状态
        _hotSchoolList.value = emptyList()
        _hotSchoolTipText.value = ""
        _featureSchoolList.value = emptyList()
        _featureSchoolCurrentPage.value = 0
        _featureSchoolHasMore.value = true
        _schoolScaleData.value = null
        _matchIndex.value = null
        _homeMatchingCount.value = null
        // The paged lists, index data, aspiration list and notices are not cleared here.
        _sameHomeData.value = null
    }

    /**
     * 重置页面状态（用于重新进入页面时）
     */
    fun resetPageState() {
        // Lighter than resetCommonDataState: loaded data stays and the next loadCommonData call
        // runs again, but the hot school list is still non-empty, so loadHotSchoolList keeps
        // skipping. The user state reads as NotLoggedIn until loadUserInfo or updateUserInfo sets
        // it.
        _hasLoadedCommonData = false
        // 重置用户状态相关的状态（但不清空数据）
        _userState.value = HomeUserState.NotLoggedIn
        _isLoaded.value = 4
    }

    /**
     * 重置推荐学校分页状态
     */
    fun resetFeatureSchoolPagination() {
        // Same reset pattern as the other paged sections, applied to the feature school list.
        _featureSchoolCurrentPage.value = 0
        _featureSchoolHasMore.value = true
        _featureSchoolList.value = emptyList()
        loadFeatureSchoolList(isRefresh = true)
    }

    /**
     * 设置推荐学校类型，改变后立即刷新
     */
    fun setFeatureSchoolType(newType: String) {
        // Selecting the current type again does nothing, so the list is not cleared and refetched.
        if (_featureSchoolType.value == newType) return
        _featureSchoolType.value = newType
        resetFeatureSchoolPagination()
    }

    /**
     * 加载热门好学校列表
     */
    fun loadHotSchoolList() {
        // Has two guards: a load already in progress, and a list that is already non-empty.
        // Because of the second, a new province or score takes effect only after
        // resetCommonDataState empties the list.
        if (_hotSchoolIsLoading.value) {
            return
        }
        
        // 如果已经加载过，避免重复加载
        if (_hotSchoolList.value.isNotEmpty()) {
            return
        }

        viewModelScope.launch {
            _hotSchoolIsLoading.value = true
            try {
                val token = authRepository.getToken() ?: ""
                // Reads the current flows, so a run before loadUserInfo finishes uses the
                // defaults: 北京, an empty subject and an empty score.
                val provinceCode = _province.value
                val score = _userScore.value
                val subject = _userSubject.value
                
                // 根据省份、选科和分数生成提示文案
                val subjectText = subject.ifEmpty { "物化生" }
                // The fallbacks apply only to the tip text. With no subject and no score it shows
                // "物化生" and "500分", while the request still receives the empty score string.
                val scoreText = score.ifEmpty { "500分" }
                _hotSchoolTipText.value = "以下为系统根据 $provinceCode $subjectText $scoreText 成绩信息推荐"

                val result = hotSchoolRepository.getHotSchoolList(
                    userId = token,
                    province = provinceCode,
                    score = score
                )

                if (result.success && result.result != null) {
                    _hotSchoolList.value = result.result.list
                } else {
                    // 静默失败
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _hotSchoolIsLoading.value = false
            }
        }
    }

    /**
     * 加载推荐学校列表
     */
    fun loadFeatureSchoolList(isRefresh: Boolean = false) {
        if (_featureSchoolIsLoading.value) {
            return
        }

        viewModelScope.launch {
            _featureSchoolIsLoading.value = true
            try {
                val page = if (isRefresh) 1 else _featureSchoolCurrentPage.value + 1
                val token = authRepository.getToken() ?: ""
                val type = _featureSchoolType.value

                val result = IndexManager.getFeatureSchoolList(
                    token = token,
                    type = type,
                    size = "10",
                    page = page.toString()
                )

                if (result.success && result.result != null) {
                    val list = result.result
                    if (isRefresh || page == 1) {
                        _featureSchoolList.value = list
                        _featureSchoolCurrentPage.value = 1
                    } else {
                        _featureSchoolList.value = _featureSchoolList.value + list
                        _featureSchoolCurrentPage.value = page
                    }
                    _featureSchoolHasMore.value = list.size >= 10
                } else {
                    // 请求失败，设置为空列表，不显示错误
                    if (isRefresh || page == 1) {
                        _featureSchoolList.value = emptyList()
                    }
                    _featureSchoolHasMore.value = false
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _featureSchoolIsLoading.value = false
            }
        }
    }

    /**
     * 加载更多推荐学校
     */
    fun loadMoreFeatureSchoolList() {
        if (!_featureSchoolIsLoading.value && _featureSchoolHasMore.value) {
            loadFeatureSchoolList(false)
        }
    }

    /**
     * 重置志愿批次名称
     */
    fun resetPreferenceBatchName(batchName: String) {
        // 获取当前token
        val currentToken = _token.value ?: return

        // Returns before launching only when _token is null; an empty string still sends the
        // request. The response is ignored and failures are swallowed, so callers get no signal
        // either way.
        viewModelScope.launch {
            try {
                val request = AddListRequest(liveNameBatch = batchName)

                MemberManager.setLiveNameBatch(currentToken, request)
            } catch (e: Exception) {
                // 静默失败
            }
        }
    }

    /**
     * 加载匹配分析数据
     */
    fun loadMatchIndex(token: String, batchName: String = "") {
        // There is no in-flight guard here: each call starts its own request, and whichever
        // finishes last decides matchIndex.
        viewModelScope.launch {
            _matchIndexIsLoading.value = true
            try {
                val requestBody = MatchIndexRequestBody(batchName = batchName)
                val result = MatchSchool2026Manager.matchIndex(token, requestBody)
                if (result.success && result.result != null) {
                    _matchIndex.value = result.result
                } else {
                    // 静默失败
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _matchIndexIsLoading.value = false
            }
        }
    }

    // ==========================================
    // 高考资讯Tab相关方法
    // ==========================================

    /**
     * 加载顶部资讯
     */
    fun loadTopInformation() {
        if (_topInformationIsLoading.value) return
        
        viewModelScope.launch {
            _topInformationIsLoading.value = true
            try {
        val result = IndexManager.getTopInformation()
        if (result.success && result.result != null) {
            _topInformationList.value = result.result
        } else {
            // 静默失败
        }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _topInformationIsLoading.value = false
            }
        }
    }

    /**
     * 加载热点列表
     */
    fun loadHotspotList() {
        if (_hotspotIsLoading.value) return
        
        viewModelScope.launch {
            _hotspotIsLoading.value = true
            try {
        val result = HomeManager.getHotspotList()
        if (result.success && result.result != null) {
            // 只取前5条
            _hotspotList.value = result.result.list.take(5)
        } else {
            // 静默失败
        }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _hotspotIsLoading.value = false
            }
        }
    }

    /**
     * 加载高考新闻列表
     */
    fun loadGaokaoNews(isRefresh: Boolean = false) {
        if (_gaokaoNewsIsLoading.value) {
            return
        }

        viewModelScope.launch {
            _gaokaoNewsIsLoading.value = true
            try {
                val page = if (isRefresh) 1 else _gaokaoNewsCurrentPage.value + 1

                val result = HomeManager.getGaoKaoNews(page.toString(), "10")

                if (result.success && result.result != null) {
                    val records = result.result.records

                    if (isRefresh || page == 1) {
                        _gaokaoNewsList.value = records
                        _gaokaoNewsCurrentPage.value = 1
                    } else {
                        _gaokaoNewsList.value = _gaokaoNewsList.value + records
                        _gaokaoNewsCurrentPage.value = page
                    }
                    _gaokaoNewsHasMore.value = records.size >= 10
                } else {
                    if (isRefresh || page == 1) {
                        _gaokaoNewsList.value = emptyList()
                    }
                    _gaokaoNewsHasMore.value = false
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _gaokaoNewsIsLoading.value = false
            }
        }
    }

    /**
     * 加载更多高考新闻
     */
    fun loadMoreGaokaoNews() {
        if (!_gaokaoNewsIsLoading.value && _gaokaoNewsHasMore.value) {
            loadGaokaoNews(false)
        }
    }

    /**
     * 重置高考新闻分页状态
     */
    fun resetGaokaoNewsPagination() {
        _gaokaoNewsCurrentPage.value = 0
        _gaokaoNewsHasMore.value = true
        _gaokaoNewsList.value = emptyList()
        loadGaokaoNews(isRefresh = true)
    }

    // ==========================================
    // 高考信息Tab相关方法
    // ==========================================

    /**
     * 加载高考进度列表
     */
    fun loadGaokaoProgress() {
        if (_gaokaoProgressIsLoading.value) return
        
        viewModelScope.launch {
            _gaokaoProgressIsLoading.value = true
            try {
        val result = IndexManager.getGaokaoProgress()
        if (result.success && result.result != null) {
            _gaokaoProgressList.value = result.result
        } else {
            // 静默失败
        }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _gaokaoProgressIsLoading.value = false
            }
        }
    }

    /**
     * 加载考试资讯列表
     */
    fun loadExamNews(isRefresh: Boolean = false) {
        if (_examNewsIsLoading.value) {
            return
        }

        viewModelScope.launch {
            _examNewsIsLoading.value = true
            try {
                val page = if (isRefresh) 1 else _examNewsCurrentPage.value + 1
                val province = _province.value
                // The stored province name is converted through ProvinceUtils before the request,
                // so the default 北京 is used until a province has been loaded.
                val provinceCode = ProvinceUtils.getProvinceCode(province)
                val result = IndexManager.getExamNews(page.toString(), "10", provinceCode)

                if (result.success && result.result != null) {
                    val list = result.result
                    if (isRefresh || page == 1) {
                        _examNewsList.value = list
                        _examNewsCurrentPage.value = 1
                    } else {
                        _examNewsList.value = _examNewsList.value + list
                        _examNewsCurrentPage.value = page
                    }
                    _examNewsHasMore.value = list.size >= 10
                } else {
                    if (isRefresh || page == 1) {
                        _examNewsList.value = emptyList()
                    }
                    _examNewsHasMore.value = false
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _examNewsIsLoading.value = false
            }
        }
    }

    /**
     * 加载更多考试资讯
     */
    fun loadMoreExamNews() {
        if (!_examNewsIsLoading.value && _examNewsHasMore.value) {
            loadExamNews(false)
        }
    }

    /**
     * 重置考试资讯分页状态
     */
    fun resetExamNewsPagination() {
        _examNewsCurrentPage.value = 0
        _examNewsHasMore.value = true
        _examNewsList.value = emptyList()
        loadExamNews(isRefresh = true)
    }

    // ==========================================
    // 收藏学校Tab相关方法
    // ==========================================

    /**
     * 加载收藏学校列表
     */
    fun loadCollectSchool(isRefresh: Boolean = false) {
        if (_collectSchoolIsLoading.value) return

        viewModelScope.launch {
            _collectSchoolIsLoading.value = true
            try {
                val page = if (isRefresh) 1 else _collectSchoolCurrentPage.value + 1
                // Reads the token from _token, not from authRepository.
                val token = _token.value
                // Without a token no request is made, and the page counter, list and hasMore stay
                // unchanged, so after a reset the list remains empty.
                if (token.isNullOrEmpty()) {
                    _collectSchoolIsLoading.value = false
                    return@launch
                }

                val result = IndexManager.getCollectSchool(token, page.toString(), "10")

                if (result.success && result.result != null) {
                    val list = result.result
                    if (isRefresh || page == 1) {
                        _collectSchoolList.value = list
                        _collectSchoolCurrentPage.value = 1
                    } else {
                        _collectSchoolList.value = _collectSchoolList.value + list
                        _collectSchoolCurrentPage.value = page
                    }
                    _collectSchoolHasMore.value = list.size >= 10
                } else {
                    if (isRefresh || page == 1) {
                        _collectSchoolList.value = emptyList()
                    }
                    _collectSchoolHasMore.value = false
                }
            } catch (e: Exception) {
                // 静默失败
            } finally {
                _collectSchoolIsLoading.value = false
            }
        }
    }

    /**
     * 加载更多收藏学校
     */
    fun loadMoreCollectSchool() {
        if (!_collectSchoolIsLoading.value && _collectSchoolHasMore.value) {
            loadCollectSchool(false)
        }
    }

    /**
     * 重置收藏学校分页状态
     */
    fun resetCollectSchoolPagination() {
        _collectSchoolCurrentPage.value = 0
        _collectSchoolHasMore.value = true
        _collectSchoolList.value = emptyList()
        loadCollectSchool(isRefresh = true)
    }
}
