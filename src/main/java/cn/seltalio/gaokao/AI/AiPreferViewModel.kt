/*
 * Holds the state of the AI preference screen: the batch list, member info, the saved server
 * preference, the preference config, the major and career catalogues, and the user's current
 * choices in AIPreferUiState. Each of these is exposed as a read-only StateFlow over a private
 * MutableStateFlow. initLoadAllData starts four separate coroutines. loadMatchBatch picks a batch
 * and then calls loadMemberPreferenceConfig and either loadMemberPreference or a reset to
 * defaults, while loadMemberInfo fills the score line. Choices enter _uiState through the update
 * calls, are mapped to the server's wording by savePreferenceToServer, and are copied into
 * PreferenceRepository as the baseline for later comparisons. The plain fields _lastLoadedBatch,
 * savedPreferenceId, _allowMarkChanges and _isScoreChangedReload are shared by these coroutines
 * and decide whether a reload keeps or discards earlier choices.
 */
package cn.seltalio.gaokao.AI

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.MemberInfoResonse
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.MemberPreferenceResponse
import cn.seltalio.gaokao.network.models.PreferenceItem
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.network.models.zhiYe
import cn.seltalio.gaokao.woDe.getFSubject
import cn.seltalio.gaokao.woDe.getSSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * AI推荐页面ViewModel
 */
class AiPreferViewModel(application: Application) : AndroidViewModel(application) {
    

    // 状态管理：记录最近加载的批次
    private var _lastLoadedBatch: String? = null
    
    private val authRepository = AuthRepository(application)
    /**
     * Null makes the next savePreferenceToServer call addMemberPreference; a non-null id makes it
     * call updateMemberPreference. It is filled from query results, taken from the local
     * preference after other failures, and cleared when the query returns code 500.
     */
    private var savedPreferenceId: String? = null
    /**
     * Stays null until initLoadAllData or setPreferenceRepository runs; while null,
     * hasKeyInfoChanged reports no change and local loads, saves and clears do nothing.
     */
    private var preferenceRepository: PreferenceRepository? = null
    
    // 标记是否允许标记变化（用于避免初始加载时标记变化）
    private var _allowMarkChanges = false
    
    // 标记是否因分数变化触发重新加载
    private var _isScoreChangedReload = false
    
    /**
     * 安全构建用于展示的科目字符串，处理 "0" 等边界值
     */
    private fun buildSubjectDisplay(memberInfo: MemberInfoResonse?): String {
        // firstSubject goes through toString, so a value whose text is "0" reaches the first
        // branch below.
        val firstSubjectStr = memberInfo?.firstSubject?.toString() ?: ""
        val secondSubjectStr = memberInfo?.secondSubject ?: ""
        val firstSubjectName = getFSubject(firstSubjectStr)
        val secondSubjectName = getSSubject(secondSubjectStr)
        // Branch order matters: a first subject of "0" shows only the second name, whatever
        // getFSubject returned. Otherwise two non-empty names are joined with a comma, e.g. names
        // X and Y give "X,Y", and an empty first name leaves only the second.
        return when {
            firstSubjectStr == "0" -> secondSubjectName
            firstSubjectName.isNotEmpty() && secondSubjectName.isNotEmpty() -> "$firstSubjectName,$secondSubjectName"
            firstSubjectName.isNotEmpty() -> firstSubjectName
            else -> secondSubjectName
        }
    }
    
    /**
     * 转换学校属性：接口格式→前端格式
     */
    private fun convertSchoolAttrFromServerFormat(serverFormat: String): String {
        // Inverse of convertSchoolAttrToServerFormat; text outside the five known answers passes
        // through unchanged, so it still shows in the UI.
        return when (serverFormat) {
            "没特定要求，都能接受" -> "不限属性"
            "必须是“双一流”/211/985，有名校情结" -> "985/211/双一流"
            "公办普通本科即可" -> "公办"
            "民办独立学院也能接受" -> "民办"
            "更看重院校特色" -> "具有行业特色"
            else -> serverFormat
        }
    }
    
    /**
     * 将UI状态中的字符串转换为接口期望的格式（用于保存偏好）
     */
    private fun convertSchoolAttrToServerFormat(uiFormat: String): String {
        // Used only when building the save request; a label outside the five known ones is sent as
        // it is.
        return when (uiFormat) {
            "不限属性" -> "没特定要求，都能接受"
            "985/211/双一流" -> "必须是“双一流”/211/985，有名校情结"
            "公办" -> "公办普通本科即可"
            "民办" -> "民办独立学院也能接受"
            "具有行业特色" -> "更看重院校特色"
            else -> uiFormat
        }
    }
    
    /**
     * 转换学费偏好：接口格式→前端格式
     */
    private fun convertTuitionFromServerFormat(serverFormat: String): String {
        // Only two tuition answers are mapped; any other text, including the UI default, is shown
        // as received.
        return when (serverFormat) {
            "不在意，能上名校就行" -> "不限学费"
            "学费较低的" -> "8000以内"
            else -> serverFormat
        }
    }
    
    /**
     * 转换学费偏好：前端格式→接口格式
     */
    private fun convertTuitionToServerFormat(uiFormat: String): String {
        // Mirror of convertTuitionFromServerFormat, so a known label survives a save and reload
        // round trip unchanged.
        return when (uiFormat) {
            "不限学费" -> "不在意，能上名校就行"
            "8000以内" -> "学费较低的"
            else -> uiFormat
        }
    }
    
    /**
     * Starts null, and collectors see null until the read in init completes.
     */
    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    init {
        // 读取已保存的 token
        viewModelScope.launch {
            // The read runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before it finishes.
            _token.value = authRepository.getToken()
        }
    }

    /**
     * loadMatchBatch sets this back to Loading at the start of every call, so reloads also show
     * progress.
     */
    private val _matchBatchState = MutableStateFlow<MatchBatchState>(MatchBatchState.Loading)
    val matchBatchState: StateFlow<MatchBatchState> = _matchBatchState.asStateFlow()

    private val _selectedBatch = MutableStateFlow<MatchIndexBatchItem?>(null)
    val selectedBatch: StateFlow<MatchIndexBatchItem?> = _selectedBatch.asStateFlow()

    private val _memberInfoState = MutableStateFlow<PreferMemberInfoState>(PreferMemberInfoState.Loading)
    val memberInfoState: StateFlow<PreferMemberInfoState> = _memberInfoState.asStateFlow()

    /**
     * Only a Success value here lets loadMemberInfo copy the server preference into the UI;
     * resetBatchSelection puts it back to Loading so an older result is not applied.
     */
    private val _memberPreferenceState = MutableStateFlow<MemberPreferenceState>(MemberPreferenceState.Loading)
    val memberPreferenceState: StateFlow<MemberPreferenceState> = _memberPreferenceState.asStateFlow()

    private val _memberPreferenceConfigState = MutableStateFlow<MemberPreferenceConfigState>(MemberPreferenceConfigState.Loading)
    val memberPreferenceConfigState: StateFlow<MemberPreferenceConfigState> = _memberPreferenceConfigState.asStateFlow()

    /**
     * Holds every user choice and the score line. Each update replaces the whole object through
     * copy instead of mutating fields.
     */
    private val _uiState = MutableStateFlow(AIPreferUiState())
    val uiState: StateFlow<AIPreferUiState> = _uiState.asStateFlow()

    // 数据加载完成状态
    private val _isDataLoaded = MutableStateFlow(false)
    /**
     * Set true at the end of each preference load or reset path; only resetDataLoaded sets it back
     * to false.
     */
    val isDataLoaded: StateFlow<Boolean> = _isDataLoaded.asStateFlow()
    
    // 标记用户是否做了任何更改
    private val _hasChanges = MutableStateFlow(false)
    /**
     * Becomes true at most once between resetChanges calls, and only after allowMarkChanges has
     * run.
     */
    val hasChanges: StateFlow<Boolean> = _hasChanges.asStateFlow()
    
    // 缓存 majorId/careerId 到名称的映射关系（从接口返回的数据中获取）
    private var majorIdToNameMap: Map<String, String> = emptyMap()
    /**
     * Both maps are rebuilt from the config of the current batch and are the first lookup in
     * getMajorName and getCareerName.
     */
    private var careerIdToNameMap: Map<String, String> = emptyMap()

    /**
     * 初始化加载所有数据
     */
    fun initLoadAllData(token: String, context: android.content.Context) {
        // Kept so selectBatch can reload the config and preference without the caller passing the
        // token again.
        this.currentToken = token
        
        // 初始化偏好仓库
        if (preferenceRepository == null) {
            // Created on the first call only; later calls reuse the same repository.
            setPreferenceRepository(PreferenceRepository(context))
        }

        // 如果有批次，先从本地缓存加载数据
        if (_lastLoadedBatch != null) {
            // _lastLoadedBatch is non-null only after an earlier batch load in this ViewModel, so
            // the first call never reads the cache. Later calls show the cached choices until
            // network results replace them.
            loadFromLocalPreference()
        }
        
        // 开始并发加载所有数据
        loadMatchBatch(token)  // 会在成功后自动调用 loadMemberPreferenceConfig
        loadMemberInfo(token)
        loadSpecialList()      // 专业列表
        loadZhiYeList()        // 职业列表
    }

    /**
     * 加载批次数据
     */
    fun initLoadMatchBatch(token: String, aspirationId: String? = null) {
        // The aspiration id defaults to null and is sent as an empty string by loadMatchBatch.
        loadMatchBatch(token, aspirationId)
    }
    
    /**
     * 更新选中的省份
     */
    fun updateSelectedRegion(region: String) {
        // Each update replaces one field and then calls markAsChanged, which has no effect until a
        // load has finished and allowMarkChanges has run.
        _uiState.value = _uiState.value.copy(selectedRegion = region)
        markAsChanged()
    }
    
    /**
     * 更新自定义省份
     */
    fun updateSelectedCustomProvinces(provinces: List<String>) {
        _uiState.value = _uiState.value.copy(selectedCustomProvinces = provinces)
        markAsChanged()
    }
    
    /**
     * 更新学校属性
     */
    fun updateSelectedSchoolAttr(attr: String) {
        _uiState.value = _uiState.value.copy(selectedSchoolAttr = attr)
        markAsChanged()
    }
    
    /**
     * 更新学校类型选择
     */
    fun updateSelectedSchoolTypes(types: List<String>) {
        _uiState.value = _uiState.value.copy(selectedSchoolTypes = types)
        markAsChanged()
    }
    
    /**
     * 更新专业选择
     */
    fun updateSelectedMajorIds(majorIds: List<String>) {
        // The list may contain "0". Local saves drop that entry, and the server save turns a list
        // that contains it into a single unrestricted item.
        _uiState.value = _uiState.value.copy(selectedMajorIds = majorIds)
        markAsChanged()
    }
    
    /**
     * 更新职业选择
     */
    fun updateSelectedCareerIds(careerIds: List<String>) {
        _uiState.value = _uiState.value.copy(selectedCareerIds = careerIds)
        markAsChanged()
    }
    
    /**
     * 更新优先级
     */
    fun updateSelectedPriority(priority: String) {
        _uiState.value = _uiState.value.copy(selectedPriority = priority)
        markAsChanged()
    }
    
    /**
     * 更新学费偏好
     */
    fun updateSelectedTuition(tuition: String) {
        _uiState.value = _uiState.value.copy(selectedTuition = tuition)
        markAsChanged()
    }
    
    /**
     * 专业列表状态（存储所有专业数据）
     */
    private val _specialCategories = MutableStateFlow<Map<String, List<SpecialList2Response>>>(emptyMap())
    /**
     * Catalogue of all majors grouped by key; getMajorName searches its flattened values when the
     * config map has no entry for an id.
     */
    val specialCategories: StateFlow<Map<String, List<SpecialList2Response>>> = _specialCategories.asStateFlow()

    private val _specialListState = MutableStateFlow<SpecialListState>(SpecialListState.Loading)
    val specialListState: StateFlow<SpecialListState> = _specialListState.asStateFlow()

    /**
     * 职业列表状态（存储所有职业数据）
     */
    private val _zhiYeCategories = MutableStateFlow<Map<String, List<zhiYe>>>(emptyMap())
    /**
     * Career catalogue, used by getCareerName as its second lookup.
     */
    val zhiYeCategories: StateFlow<Map<String, List<zhiYe>>> = _zhiYeCategories.asStateFlow()

    private val _zhiYeListState = MutableStateFlow<ZhiYeListState>(ZhiYeListState.Loading)
    val zhiYeListState: StateFlow<ZhiYeListState> = _zhiYeListState.asStateFlow()

    fun loadMatchBatch(token: String, aspirationId: String? = null) {
        viewModelScope.launch {
            _matchBatchState.value = MatchBatchState.Loading
            try {
                // The last chosen batch is sent as batchName, and an empty string is sent on the
                // first load.
                val requestBody = MatchIndexRequestBody(
                    aspirationId = aspirationId ?: "",
                    batchName = _lastLoadedBatch ?: ""
                )
                val result = MatchSchool2026Manager.matchIndex(token, requestBody)

                if (result.success && result.result != null) {
                    val response = result.result
                    _matchBatchState.value = MatchBatchState.Success(response)

                    // 优先查找用户实际属于的批次（batchName 等于用户批次），否则查找状态为1的批次，否则使用第一个
                    val defaultBatch = response.batchList.find { it.batchName == response.batchName }
                        ?: response.batchList.find { it.status == 1 }
                        ?: response.batchList.firstOrNull()

                    // The batch is chosen in this order: the entry whose name equals
                    // response.batchName, then the first entry with status 1, then the first
                    // entry. E.g. batchName C with the list [A status 0, B status 1] picks B. With
                    // an empty list nothing is selected and no preference is loaded.
                    defaultBatch?.let {
                        // Computed before _lastLoadedBatch is overwritten; on the first load the
                        // old value is null, so a first load never counts as a batch change.
                        val isBatchChanged = _lastLoadedBatch != null && _lastLoadedBatch != it.batchName

                        _selectedBatch.value = it
                        _lastLoadedBatch = it.batchName
                        // Writes the batch into the UI before hasKeyInfoChanged runs below, so its
                        // batch comparison sees the new batch. Passing false keeps the major
                        // choices.
                        updateSelectedBatch(it.batchName, markAsChanged = false)
                        loadMemberPreferenceConfig(token, it.batchName)

                        // The saved server preference is used only when the batch is the same, no
                        // score reload is pending and the local province, subject and batch still
                        // match; in every other case the choices restart from defaults.
                        if (!isBatchChanged && !_isScoreChangedReload && !hasKeyInfoChanged()) {
                            loadMemberPreference(token)
                        } else {
                            // 批次切换、分数变化或本地关键信息变化时，重置所有选择
                            resetUiStateToDefault()
                            // resetUiStateToDefault also clears selectedBatch, so the chosen batch
                            // has to be written back right after it.
                            _uiState.value = _uiState.value.copy(selectedBatch = it.batchName)
                            _isDataLoaded.value = true
                            allowMarkChanges()
                            // The score-change flag is consumed here, so the next reload again
                            // loads the saved preference.
                            clearScoreChangedReload()
                        }
                    }
                } else {
                    _matchBatchState.value = MatchBatchState.Error(
                        result.message ?: "获取批次数据失败"
                    )
                }
            } catch (e: Exception) {
                // Any exception in this coroutine becomes an Error that carries the exception
                // message; the other three loads run independently and are not affected.
                _matchBatchState.value = MatchBatchState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    fun loadMemberInfo(token: String) {
        viewModelScope.launch {
            _memberInfoState.value = PreferMemberInfoState.Loading
            try {
                val result = if (_isScoreChangedReload) {
                    App.memberRepository.update(token)
                } else {
                    App.memberRepository.update(token)
                }

                if (result != null) {
                    // The score line is refreshed on every successful member load, including
                    // during a score-change reload.
                    _memberInfoState.value = PreferMemberInfoState.Success(result)
                    // 更新分数信息
                    updateScoreInfo(result)

                    // 检查 memberPreference 数据是否可用，如果有且不是分数变化重新加载的情况，加载偏好设置到uiState中
                    val preferenceState = _memberPreferenceState.value
                    // Skipped during a score-change reload, so the defaults set by loadMatchBatch
                    // are not overwritten by the older server preference.
                    if (!_isScoreChangedReload && preferenceState is MemberPreferenceState.Success) {
                        updateUiStateFromServer(preferenceState.data, result)  // 将接口数据加载到uiState
                    }
                } else {
                    _memberInfoState.value = PreferMemberInfoState.Error("获取用户信息失败")
                }
            } catch (e: Exception) {
                _memberInfoState.value = PreferMemberInfoState.Error("网络请求异常: ${e.message}")
            }
        }
    }

    fun loadMemberPreference(token: String) {
        viewModelScope.launch {
            _memberPreferenceState.value = MemberPreferenceState.Loading

            // 检查本地关键信息是否变化，如果变化则使用默认值
            if (hasKeyInfoChanged()) {
                // When province, subject or batch differ from the local copy, the server is not
                // queried at all and the current UI values stay as they are.
                _memberPreferenceState.value = MemberPreferenceState.Error("关键信息已变化，使用默认偏好")
                _isDataLoaded.value = true
                allowMarkChanges()  // 加载完成后允许标记变化
                return@launch
            }

            try {
                val result = MemberManager.queryMemberPreference(token)

                if (result.success && result.result != null) {
                    _memberPreferenceState.value = MemberPreferenceState.Success(result.result)
                    // 更新 savedPreferenceId，用于区分 add 和 update
                    savedPreferenceId = result.result.id
                    
                    // 从接口数据更新UI状态
                    val memberInfo = (_memberInfoState.value as? PreferMemberInfoState.Success)?.data
                    // Member info may still be loading here; in that case updateUiStateFromServer
                    // saves locally with empty province, subject-derived text and score.
                    updateUiStateFromServer(result.result, memberInfo)
                    _isDataLoaded.value = true
                    allowMarkChanges()  // 加载完成后允许标记变化
                } else if (result.code == 500) {
                    // 未找到保存的偏好设置，使用默认值继续
                    savedPreferenceId = null
                    // Because the id was cleared just above, the next savePreferenceToServer call
                    // adds a new record instead of updating one.
                    _memberPreferenceState.value = MemberPreferenceState.Error("未找到保存的偏好设置，使用默认数据")
                    val memberInfo = (_memberInfoState.value as? PreferMemberInfoState.Success)?.data
                    // Only the score line is filled here; the choices keep whatever values they
                    // already hold.
                    updateScoreInfo(memberInfo)  // 确保分数信息被设置
                    _isDataLoaded.value = true
                    allowMarkChanges()  // 加载完成后允许标记变化
                } else {
                    // 其他错误，使用本地偏好中的 preferenceId
                    savedPreferenceId = preferenceRepository?.getPreference()?.preferenceId
                    // Taking the id from the local cache lets a later save still update the
                    // existing server record after a failed query.
                    _memberPreferenceState.value = MemberPreferenceState.Error(
                        result.message ?: "获取AI偏好设置失败"
                    )
                    _isDataLoaded.value = true
                    allowMarkChanges()  // 加载完成后允许标记变化
                }
            } catch (e: Exception) {
                // 网络异常，使用本地偏好中的 preferenceId
                savedPreferenceId = preferenceRepository?.getPreference()?.preferenceId
                _memberPreferenceState.value = MemberPreferenceState.Error("网络请求异常: ${e.message}")
                _isDataLoaded.value = true
                // Every path ends by allowing change marks, so hasChanges reacts only to edits
                // made after a load has settled.
                allowMarkChanges()  // 加载完成后允许标记变化
            }
        }
    }

    fun loadMemberPreferenceConfig(token: String, batchName: String) {
        viewModelScope.launch {
            _memberPreferenceConfigState.value = MemberPreferenceConfigState.Loading

            try {
                // The config depends on the batch, which is why loadMatchBatch and selectBatch
                // call this whenever the batch is set.
                val result = MemberManager.queryMemberPreferenceConfig(token, batchName)

                if (result.success && result.result != null) {
                    _memberPreferenceConfigState.value = MemberPreferenceConfigState.Success(result.result)
                    
                    // 缓存专业和职业的ID到名称映射
                    result.result.majors?.let { majors ->
                        majorIdToNameMap = majors.mapNotNull { major ->
                            val majorId = major.id
                            // Entries with a null id are dropped and null names become empty
                            // strings. For duplicate ids, toMap keeps the last entry. A null
                            // majors list leaves the previous map in place.
                            if (majorId != null) {
                                majorId to (major.name ?: "")
                            } else {
                                null
                            }
                        }.toMap()
                    }
                    // Careers are cached the same way, with the same handling of null ids, null
                    // names and a null list.
                    result.result.careers?.let { careers ->
                        careerIdToNameMap = careers.mapNotNull { career ->
                            val careerId = career.id
                            if (careerId != null) {
                                careerId to (career.name ?: "")
                            } else {
                                null
                            }
                        }.toMap()
                    }
                    
                    // 保存到本地（当配置数据可用时也尝试保存）
                    val memberInfo = (_memberInfoState.value as? PreferMemberInfoState.Success)?.data
                    // Writes the current choices locally using the names from the maps just built;
                    // if member info has not loaded yet, province and score are stored empty.
                    saveToPreferenceRepository(memberInfo)
                } else {
                    _memberPreferenceConfigState.value = MemberPreferenceConfigState.Error(
                        result.message ?: "获取AI偏好配置失败"
                    )
                }
            } catch (e: Exception) {
                _memberPreferenceConfigState.value = MemberPreferenceConfigState.Error("网络请求异常: ${e.message}")
            }
        }
    }
    
    // 当前保存的 token
    private var currentToken: String? = null

    /**
     * 加载专业列表
     */
    fun loadSpecialList() {
        viewModelScope.launch {
            _specialListState.value = SpecialListState.Loading
            try {
                val result = SpecialManager.getSpecialList2(null, null) // 请求全部专业
                if (result.success && result.result != null) {
                    // The same map is published twice: the categories flow feeds the name lookup,
                    // and the list state drives the screen.
                    _specialCategories.value = result.result
                    _specialListState.value = SpecialListState.Success(result.result)
                } else {
                    _specialListState.value = SpecialListState.Error(
                        result.message ?: "获取专业列表失败"
                    )
                }
            } catch (e: Exception) {
                _specialListState.value = SpecialListState.Error(
                    "网络请求异常: ${e.message}"
                )
            }
        }
    }

    /**
     * 加载职业列表
     */
    fun loadZhiYeList() {
        viewModelScope.launch {
            _zhiYeListState.value = ZhiYeListState.Loading
            try {
                val result = HomeManager.getZhiYe()
                if (result.success && result.result != null) {
                    // The career map feeds both getCareerName and the list state, just as the
                    // major catalogue does.
                    _zhiYeCategories.value = result.result
                    _zhiYeListState.value = ZhiYeListState.Success(result.result)
                } else {
                    _zhiYeListState.value = ZhiYeListState.Error(
                        result.message ?: "获取职业列表失败"
                    )
                }
            } catch (e: Exception) {
                _zhiYeListState.value = ZhiYeListState.Error(
                    "网络请求异常: ${e.message}"
                )
            }
        }
    }

    /**
     * 手动选择批次
     * @param batch 要选择的批次项
     */
    fun selectBatch(batch: MatchIndexBatchItem) {
        // Computed before _lastLoadedBatch is updated. Choosing the same batch again, or choosing
        // one when none was loaded before, is not a change.
        val isBatchChanged = _lastLoadedBatch != null && _lastLoadedBatch != batch.batchName
        
        // 如果批次发生变化，清除分析缓存
        if (isBatchChanged) {
            // On a real change every entry in analysis_cache_prefs is removed, not only those of
            // the old batch; apply writes to disk asynchronously.
            val sharedPreferences = getApplication<Application>().getSharedPreferences("analysis_cache_prefs", Context.MODE_PRIVATE)
            sharedPreferences.edit().clear().apply()
        }
        
        // 更新状态
        _selectedBatch.value = batch
        _lastLoadedBatch = batch.batchName

        // 将选择的批次保存到 uiState
        updateSelectedBatch(batch.batchName, markAsChanged = false)

        // 重新加载偏好配置（显示接口返回的新数据）
        currentToken?.let { token ->
            loadMemberPreferenceConfig(token, batch.batchName)
        }
        
        // 接口返回的会员数据（省份、分数等）不会变化，不重置
        // 只重置用户的选择部分
        if (isBatchChanged) {
            // This reset must come after updateSelectedBatch because it clears the batch, which
            // the next line restores; myScore is kept.
            resetUiStateToDefault()
            // 确保批次不被清除
            _uiState.value = _uiState.value.copy(selectedBatch = batch.batchName)
        }

        // 重新加载偏好数据
        currentToken?.let { token ->
            viewModelScope.launch {
                // Without a token from initLoadAllData, neither the config nor the preference is
                // reloaded. After a batch change, loadMemberPreference usually finds that the key
                // info differs and keeps the defaults.
                loadMemberPreference(token)
            }
        }
    }
    
    /**
     * 批次列表加载完成后的回调 - 加载偏好配置和数据并更新选中的批次
     */
    fun onBatchLoaded(token: String, batchName: String?) {
        // A null batch name does nothing. Unlike loadMatchBatch, this path loads the preference
        // without checking for a batch change or a pending score reload.
        if (batchName != null) {
            loadMemberPreferenceConfig(token, batchName)
            loadMemberPreference(token)  // 加载保存的偏好设置并更新选中的批次
        }
    }

    /**
     * 检查关键信息是否变化（省份、科目、批次）
     */
    private fun hasKeyInfoChanged(): Boolean {
        // With no repository or no stored preference there is nothing to compare against, so no
        // change is reported.
        val repo = preferenceRepository ?: return false
        val localPreference = repo.getPreference() ?: return false

        // 从接口获取最新数据
        val currentMemberInfo = (_memberInfoState.value as? PreferMemberInfoState.Success)?.data
        // Until member info has loaded, currentProvince is empty, and the province comparison
        // counts as unchanged.
        val currentProvince = currentMemberInfo?.userProvince ?: ""
        val currentSubject = buildSubjectDisplay(currentMemberInfo)
        val currentBatch = _uiState.value.selectedBatch

        // 比较本地偏好中的关键信息
        val provinceChanged = localPreference.province.isNotEmpty() && currentProvince.isNotEmpty() && currentProvince != localPreference.province
        // Each comparison needs both sides non-empty, so a missing value on either side never
        // counts as a change; e.g. stored province A with an empty current province gives false.
        val subjectChanged = localPreference.subject.isNotEmpty() && currentSubject.isNotEmpty() && currentSubject != localPreference.subject
        // The batch placeholder is excluded on both sides, so after resetBatchSelection the batch
        // comparison cannot report a change.
        val batchChanged = localPreference.batch.isNotEmpty() && localPreference.batch != "请选择批次" &&
                currentBatch.isNotEmpty() && currentBatch != "请选择批次" &&
                currentBatch != localPreference.batch

        // Any single difference is enough to report a change.
        return provinceChanged || subjectChanged || batchChanged
    }

    /**
     * 更新分数信息
     */
    private fun updateScoreInfo(memberInfo: MemberInfoResonse?) {
        val subjectDisplay = buildSubjectDisplay(memberInfo)
        val score = memberInfo?.score?.toString() ?: ""
        val province = memberInfo?.userProvince ?: ""
        // E.g. province P, subject text S and score 600 give "P/S/600分"; with null member info the
        // province and score parts are empty.
        val myScoreText = "$province/$subjectDisplay/${score}分"
        _uiState.value = _uiState.value.copy(myScore = myScoreText)
    }

    /**
     * 从接口数据更新UI状态（统一入口，包含保存逻辑）
     */
    private fun updateUiStateFromServer(serverData: MemberPreferenceResponse, memberInfo: MemberInfoResonse?) {
        // 保存preferenceId用于后续更新
        serverData.id?.let { savedPreferenceId = it }

        // The batch field is left out of this copy, so the batch chosen by loadMatchBatch
        // survives. Missing server fields fall back to defaults: cityMore "A,,B" gives [A, B], and
        // a majorReq whose ids are all null gives ["0"].
        _uiState.value = _uiState.value.copy(
            // 批次由 loadMatchBatch 方法单独管理，不在此处覆盖
            // 目标地域
            selectedRegion = serverData.cityReq ?: "不限地域",
            // 自定义省份
            selectedCustomProvinces = serverData.cityMore?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            // 学校属性（接口格式→前端格式）
            selectedSchoolAttr = convertSchoolAttrFromServerFormat(serverData.schoolReq ?: "不限属性"),
            // 学校类型
            selectedSchoolTypes = serverData.schoolMore?.split(",")?.filter { it.isNotBlank() } ?: listOf("不限类型"),
            // 专业偏好（提取id列表）
            selectedMajorIds = serverData.majorReq?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() } ?: listOf("0"),
            // 职业方向（提取id列表）
            selectedCareerIds = serverData.careeReq?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() } ?: listOf("0"),
            // 志愿方式
            selectedPriority = serverData.aspirationReq ?: "院校优先",
            // 学费偏好（接口格式→前端格式）
            selectedTuition = convertTuitionFromServerFormat(serverData.sensitivity ?: "不限学费")
        )
        
        // 统一在这里保存
        saveToPreferenceRepository(memberInfo)
    }

    /**
     * 从本地缓存加载数据
     */
    private fun loadFromLocalPreference() {
        // Does nothing without a repository. Stored values are already in UI form, so no format
        // conversion is applied, and empty values fall back to the same defaults used by
        // updateUiStateFromServer.
        preferenceRepository?.let { repo ->
            val preference = repo.getPreference()
            _uiState.value = _uiState.value.copy(
                // 批次由 loadMatchBatch 单独管理，不在此处覆盖
                // 目标地域
                selectedRegion = preference.regionPreference.ifEmpty { "不限地域" },
                // 自定义省份
                selectedCustomProvinces = preference.customProvinces,
                // 学校属性
                selectedSchoolAttr = preference.schoolAttribute.ifEmpty { "不限属性" },
                // 学校类型
                selectedSchoolTypes = preference.schoolTypes.ifEmpty { listOf("不限类型") },
                // 专业偏好
                selectedMajorIds = preference.majorPreferences.ifEmpty { listOf("0") },
                // 职业方向
                selectedCareerIds = preference.careerDirections.ifEmpty { listOf("0") },
                // 志愿方式
                selectedPriority = preference.priorityStrategy.ifEmpty { "院校优先" },
                // 学费偏好
                selectedTuition = preference.tuitionPreference.ifEmpty { "不限学费" }
            )
            }
    }

    /**
     * 保存到本地偏好仓库（从当前选择保存）
     */
    private fun saveToPreferenceRepository(memberInfo: MemberInfoResonse?) {
        // Skipped without a repository. This record is also the baseline that hasKeyInfoChanged
        // compares against, so each save moves that baseline to the current province, subject and
        // batch.
        preferenceRepository?.let { repo ->
            // 过滤掉 "0"，保留有效的 ID 列表
            val validMajorIds = _uiState.value.selectedMajorIds.filter { it != "0" }
            val validCareerIds = _uiState.value.selectedCareerIds.filter { it != "0" }
            
            // 使用映射表将 ID 转换为 name
            val majorNames = validMajorIds.map { getMajorName(it) }
            val careerNames = validCareerIds.map { getCareerName(it) }
            
            repo.savePreference(
                UserPreference(
                    preferenceId = savedPreferenceId,
                    province = memberInfo?.userProvince ?: "",
                    subject = buildSubjectDisplay(memberInfo),
                    score = memberInfo?.score?.toString() ?: "",
                    batch = _uiState.value.selectedBatch,
                    regionPreference = _uiState.value.selectedRegion,
                    customProvinces = _uiState.value.selectedCustomProvinces,
                    schoolAttribute = _uiState.value.selectedSchoolAttr,
                    schoolTypes = _uiState.value.selectedSchoolTypes,
                    majorPreferences = validMajorIds,
                    careerDirections = validCareerIds,
                    majorPreferenceNames = majorNames,
                    careerDirectionNames = careerNames,
                    priorityStrategy = _uiState.value.selectedPriority,
                    tuitionPreference = _uiState.value.selectedTuition
                )
            )
        }
    }
    
    /**
     * 将专业ID转换为name（用于保存到本地缓存）
     */
    private fun getMajorName(majorId: String): String {
        // 优先从缓存的映射表中获取
        majorIdToNameMap[majorId]?.let { return it }
        
        // 从 specialCategories 中查找
        _specialCategories.value.values.flatten().firstOrNull { it.id == majorId }?.name?.let { return it }
        
        // 如果找不到，返回 ID
        return majorId
    }
    
    /**
     * 将职业ID转换为name
     */
    private fun getCareerName(careerId: String): String {
        // 优先从缓存的映射表中获取
        careerIdToNameMap[careerId]?.let { return it }
        
        // 从 zhiYeCategories 中查找
        _zhiYeCategories.value.values.flatten().firstOrNull { it.id == careerId }?.name?.let { return it }
        
        // 如果找不到，返回 ID
        return careerId
    }
    
    /**
     * 手动保存当前偏好设置到本地缓存
     */
    fun saveCurrentPreference(memberInfo: MemberInfoResonse?) {
        // Builds the same record as saveToPreferenceRepository but takes member info from the
        // caller; returns silently when no repository is set.
        val repo = preferenceRepository ?: return
        
        // 过滤掉 "0"，保留有效的 ID 列表
        val validMajorIds = _uiState.value.selectedMajorIds.filter { it != "0" }
        val validCareerIds = _uiState.value.selectedCareerIds.filter { it != "0" }
        
        // 使用映射表将 ID 转换为 name
        val majorNames = validMajorIds.map { getMajorName(it) }
        val careerNames = validCareerIds.map { getCareerName(it) }
        
        repo.savePreference(
            UserPreference(
                preferenceId = savedPreferenceId,
                province = memberInfo?.userProvince ?: "",
                subject = buildSubjectDisplay(memberInfo),
                score = memberInfo?.score?.toString() ?: "",
                batch = _uiState.value.selectedBatch,
                regionPreference = _uiState.value.selectedRegion,
                customProvinces = _uiState.value.selectedCustomProvinces,
                schoolAttribute = _uiState.value.selectedSchoolAttr,
                schoolTypes = _uiState.value.selectedSchoolTypes,
                majorPreferences = validMajorIds,
                careerDirections = validCareerIds,
                majorPreferenceNames = majorNames,
                careerDirectionNames = careerNames,
                priorityStrategy = _uiState.value.selectedPriority,
                tuitionPreference = _uiState.value.selectedTuition
            )
        )
    }
    
    /**
     * 清除本地偏好缓存
     */
    fun clearLocalPreference() {
        // Only the local copy is cleared; savedPreferenceId and the server record are left
        // untouched.
        preferenceRepository?.clearPreference()
    }

    /**
     * 标记用户已做出更改
     */
    fun markAsChanged() {
        // 只有在允许标记变化时才标记（避免初始加载时标记变化）
        if (_allowMarkChanges && !_hasChanges.value) {
            // Once true, the flag stays true until resetChanges; the extra check avoids writing
            // the same value again.
            _hasChanges.value = true
        }
    }
    
    /**
     * 允许标记变化（在数据加载完成后调用）
     */
    fun allowMarkChanges() {
        _allowMarkChanges = true
    }

    /**
     * 重置所有更改
     */
    fun resetChanges() {
        // Also blocks further marking, so after the next load allowMarkChanges has to run again
        // before edits count.
        _hasChanges.value = false
        _allowMarkChanges = false
    }
    
    /**
     * 重置所有选择到默认值（用于批次变化或关键信息变化时）
     */
    fun resetUiStateToDefault() {
        // Every choice returns to the AIPreferUiState defaults, including selectedBatch, which
        // callers restore themselves; only the score line is carried over.
        val currentMyScore = _uiState.value.myScore  // 保留当前分数信息
        _uiState.value = AIPreferUiState(
            myScore = currentMyScore
        )
    }

    /**
     * 标记为因分数变化而触发的重新加载
     */
    fun markAsScoreChangedReload() {
        // Read by loadMatchBatch and loadMemberInfo, so it has to be set before those loads start
        // to stop the old server preference from being reapplied.
        _isScoreChangedReload = true
    }
    
    /**
     * 清除分数变化重新加载标记
     */
    fun clearScoreChangedReload() {
        _isScoreChangedReload = false
    }
    
    /**
     * 重置批次选择
     */
    fun resetBatchSelection() {
        _selectedBatch.value = null
        _lastLoadedBatch = null
        // This placeholder is the value hasKeyInfoChanged ignores in its batch comparison.
        _uiState.value = _uiState.value.copy(selectedBatch = "请选择批次")
        // Returning to Loading stops loadMemberInfo from applying an older Success result.
        _memberPreferenceState.value = MemberPreferenceState.Loading
    }
    
    /**
     * 更新选中的批次
     */
    fun updateSelectedBatch(batch: String, markAsChanged: Boolean = true) {
        // 清除专业选择（批次改变时需要重新选择）
        // 检查是否真的改变了批次，避免相同值时也清除专业
        val oldBatch = _uiState.value.selectedBatch
        // The new batch is written first. Majors are cleared only when the caller asks for it and
        // the value really changed; e.g. B to B keeps them.
        _uiState.value = _uiState.value.copy(selectedBatch = batch)
        if (markAsChanged && oldBatch != batch) {
            // 只有在真正改变批次时才清除专业选择
            _uiState.value = _uiState.value.copy(selectedMajorIds = listOf("0"))
        }
        // This call runs whatever the parameter says; hasChanges still changes only after
        // allowMarkChanges has run.
        markAsChanged()
    }
    
    /**
     * 重置数据加载状态
     */
    fun resetDataLoaded() {
        // Callers reset this before a reload so observers wait for the next load to finish.
        _isDataLoaded.value = false
    }

    /**
     * 设置偏好仓库（用于保存和加载本地偏好）
     */
    fun setPreferenceRepository(repository: PreferenceRepository) {
        // Replaces any repository in use; the cached local preference is not reloaded here.
        preferenceRepository = repository
    }

    /**
     * 设置保存的偏好 ID
     */
    fun setSavedPreferenceId(preferenceId: String?) {
        // Decides whether the next server save adds a record or updates one.
        savedPreferenceId = preferenceId
    }

    /**
     * 将当前所有选择保存到服务器
     */
    fun savePreferenceToServer(token: String, memberInfo: MemberInfoResonse?, onResult: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            try {
                // 构建保存请求，使用 _uiState 中的所有选择
                val request = MemberPreferenceRequest(
                    id = savedPreferenceId,
                    batchName = _uiState.value.selectedBatch,
                    cityReq = _uiState.value.selectedRegion,
                    cityMore = _uiState.value.selectedCustomProvinces.joinToString(","),
                    schoolReq = convertSchoolAttrToServerFormat(_uiState.value.selectedSchoolAttr),
                    schoolMore = _uiState.value.selectedSchoolTypes.joinToString(","),
                    majorReq = if (_uiState.value.selectedMajorIds.contains("0") || _uiState.value.selectedMajorIds.isEmpty()) {
                        // A list that contains "0" anywhere, or that is empty, is sent as the
                        // single unrestricted item, so any ids selected alongside "0" are dropped.
                        listOf(PreferenceItem("0", "不限专业"))
                    } else {
                        // Names come from getMajorName, so an id that cannot be resolved is sent
                        // with itself as its name.
                        _uiState.value.selectedMajorIds.map { majorId ->
                            PreferenceItem(id = majorId, name = getMajorName(majorId))
                        }
                    },
                    careeReq = if (_uiState.value.selectedCareerIds.contains("0") || _uiState.value.selectedCareerIds.isEmpty()) {
                        // Careers follow the same rule as majors: a list that contains "0" or is
                        // empty becomes the single unrestricted item.
                        listOf(PreferenceItem("0", "不限职业"))
                    } else {
                        _uiState.value.selectedCareerIds.map { careerId ->
                            PreferenceItem(id = careerId, name = getCareerName(careerId))
                        }
                    },
                    aspirationReq = _uiState.value.selectedPriority,
                    sensitivity = convertTuitionToServerFormat(_uiState.value.selectedTuition)
                )

                // Whether savedPreferenceId is set decides on its own between update and add.
                val result = if (savedPreferenceId != null) {
                    MemberManager.updateMemberPreference(token, request)
                } else {
                    MemberManager.addMemberPreference(token, request)
                }

                if (result.success) {
                    // 新增成功后查询服务器记录的 id，后续保存改为更新
                    if (savedPreferenceId == null) {
                        // After an add, the new record's id is fetched so later saves update it. A
                        // failed or thrown query is ignored and the id stays null, so the next
                        // save adds again.
                        runCatching { MemberManager.queryMemberPreference(token) }.getOrNull()
                            ?.takeIf { it.success }?.result?.id?.let { savedPreferenceId = it }
                    }
                    // 保存成功后再保存到本地
                    saveCurrentPreference(memberInfo)
                }
                // Reports the server's success flag after the local save, on the same coroutine.
                onResult?.invoke(result.success)
            } catch (e: Exception) {
                // Any exception, including one from the follow-up query or the local save, reports
                // false.
                onResult?.invoke(false)
            }
        }
    }

}

