/*
 * Loads and holds the data for one major-group admission analysis screen and shares it through
 * StateFlows. loadMajorGroupDetail builds a cache key and looks in four places in turn: saved
 * analysis text, the in-memory detailCache, serialized detail in SharedPreferences, and finally
 * the network through MatchSchool2026Manager. Every detail found goes through applyDetailData. The
 * analysis text is streamed by startAnalysisStream and saved when it finishes.
 * startStrategyAnalysis reuses that text, or restarts the stream from the ids that the last load
 * remembered, so a load must come first. setSelectType should be called before loading, because
 * the key and the request depend on it.
 */
package cn.seltalio.gaokao.luQuFenXi

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.AdmissionAnalysis
import cn.seltalio.gaokao.network.models.AiInterpretion
import cn.seltalio.gaokao.network.models.MajorGroupDetailResult
import cn.seltalio.gaokao.network.models.MajorGroupHisItem
import cn.seltalio.gaokao.network.models.MajorGroupSchoolScore
import cn.seltalio.gaokao.network.models.YearNumItem
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LuQuFenXiViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One file holds analysis text under bare cache keys, serialized details under the
     * detail_cache_ prefix, the last ids, and the mode and type settings; clearAllCache wipes all
     * of them at once.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences("analysis_cache_prefs", Context.MODE_PRIVATE)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    private val _schoolScore = MutableStateFlow<MajorGroupSchoolScore?>(null)
    val schoolScore: StateFlow<MajorGroupSchoolScore?> = _schoolScore

    private val _admissionAnalysis = MutableStateFlow<AdmissionAnalysis?>(null)
    val admissionAnalysis: StateFlow<AdmissionAnalysis?> = _admissionAnalysis

    private val _specialList = MutableStateFlow<List<YearNumItem>>(emptyList())
    val specialList: StateFlow<List<YearNumItem>> = _specialList

    private val _enrollmentList = MutableStateFlow<List<YearNumItem>>(emptyList())
    val enrollmentList: StateFlow<List<YearNumItem>> = _enrollmentList

    private val _schoolScoreList = MutableStateFlow<List<YearNumItem>>(emptyList())
    val schoolScoreList: StateFlow<List<YearNumItem>> = _schoolScoreList

    private val _aiInterpretion = MutableStateFlow<AiInterpretion?>(null)
    val aiInterpretion: StateFlow<AiInterpretion?> = _aiInterpretion

    private val _historyList = MutableStateFlow<List<MajorGroupHisItem>>(emptyList())
    val historyList: StateFlow<List<MajorGroupHisItem>> = _historyList

    private val _analysisStreamContent = MutableStateFlow("")
    val analysisStreamContent: StateFlow<String> = _analysisStreamContent

    private val _isStreamingAnalysis = MutableStateFlow(false)
    val isStreamingAnalysis: StateFlow<Boolean> = _isStreamingAnalysis

    /**
     * At most one stream job is kept; stopAnalysisStream cancels it before any new stream starts
     * or cached text is shown, so chunks from an old stream cannot mix in.
     */
    private var streamJob: Job? = null

    /**
     * These remember the arguments of the latest loadMajorGroupDetail, so startStrategyAnalysis
     * can start a stream without parameters; lastCacheKey also lets a finished request check
     * whether it is still the current one.
     */
    private var lastToken: String = ""
    private var lastDocId: String = ""
    private var lastAspirationId: String = ""
    private var lastEnrollId: String = ""
    private var lastCacheKey: String = ""

    /**
     * Picks which request argument docId fills and is part of every cache key; its default of 1
     * matches getCachedSelectType.
     */
    private var selectType: Int = 1

    private var isSpecialGroupMode: Boolean = true

    private val gson = Gson()
    /**
     * In-memory layer, lost with the ViewModel; it is checked before the preferences so a repeated
     * load skips JSON parsing.
     */
    private val detailCache: MutableMap<String, MajorGroupDetailResult> = mutableMapOf()

    /**
     * For example, enrollId "E", schoolCode "S" and type 2 give "E_S_2". An empty enrollId falls
     * back to lastEnrollId.
     */
    private fun getCacheKey(enrollId: String, schoolCode: String, type: Int): String {
        val effectiveEnrollId = if (enrollId.isEmpty()) lastEnrollId else enrollId
        return "${effectiveEnrollId}_${schoolCode}_$type"
    }

    private fun getCachedAnalysis(cacheKey: String): String? = prefs.getString(cacheKey, null)
    private fun saveCachedAnalysis(cacheKey: String, content: String) { prefs.edit().putString(cacheKey, content).apply() }

    private fun saveCachedIds(docId: String, aspirationId: String) {
        prefs.edit()
            .putString(PREF_LAST_DOC_ID, docId)
            .putString(PREF_LAST_ASPIRATION_ID, aspirationId)
            .apply()
    }

    /**
     * Returns null both when no entry exists and when the JSON fails to parse, so a bad entry
     * falls through to a network request.
     */
    private fun getCachedDetail(cacheKey: String): MajorGroupDetailResult? {
        return try {
            val json = prefs.getString("$PREF_DETAIL_PREFIX$cacheKey", null) ?: return null
            gson.fromJson(json, MajorGroupDetailResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Serialization failures are ignored; the detail then still sits in the memory cache for this
     * ViewModel.
     */
    private fun saveDetailToCache(cacheKey: String, detail: MajorGroupDetailResult) {
        try {
            val json = gson.toJson(detail)
            prefs.edit().putString("$PREF_DETAIL_PREFIX$cacheKey", json).apply()
        } catch (_: Exception) {}
    }

    /**
     * Null lists become empty lists, so collectors of the list flows never see null; historyList
     * is taken from schoolScore.his, not from a separate field.
     */
    private fun applyDetailData(detail: MajorGroupDetailResult) {
        _schoolScore.value = detail.schoolScore
        _admissionAnalysis.value = detail.admissionAnalysis
        _specialList.value = detail.specialList ?: emptyList()
        _enrollmentList.value = detail.enrollmentList ?: emptyList()
        _schoolScoreList.value = detail.schoolScoreList ?: emptyList()
        _aiInterpretion.value = detail.aiInterpretion
        _historyList.value = detail.schoolScore?.his ?: emptyList()
    }

    /**
     * Unlike clearData, this also drops the saved ids and settings, so the getCached methods
     * return their defaults afterwards.
     */
    fun clearAllCache() {
        clearData()
        prefs.edit().clear().apply()
    }

    /**
     * The stream is stopped first so that no chunk lands after the reset. Clearing lastCacheKey
     * makes startStrategyAnalysis do nothing until the next load. Disk entries stay, so a later
     * load can restore them.
     */
    fun clearData() {
        stopAnalysisStream()
        _schoolScore.value = null
        _admissionAnalysis.value = null
        _specialList.value = emptyList()
        _enrollmentList.value = emptyList()
        _schoolScoreList.value = emptyList()
        _aiInterpretion.value = null
        _historyList.value = emptyList()
        _analysisStreamContent.value = ""
        _errorMessage.value = null
        detailCache.clear()
        lastCacheKey = ""
    }

    /**
     * A null aspirationId is treated as an empty string for the key and the saved ids. It is still
     * passed as null to the request.
     */
    fun loadMajorGroupDetail(token: String, docId: String, aspirationId: String? = "") {
        val enrollId = docId.ifEmpty { lastEnrollId }
        lastCacheKey = getCacheKey(enrollId, aspirationId ?: "", selectType)

        lastToken = token
        lastDocId = docId
        lastAspirationId = aspirationId ?: ""

        // An empty docId never overwrites the ids saved by an earlier load.
        if (docId.isNotEmpty()) {
            saveCachedIds(docId, aspirationId ?: "")
        }

        // 优先加载分析缓存
        val cachedAnalysis = getCachedAnalysis(lastCacheKey)
        // This stops any stream that may still be running, then sets the analysis text, so no
        // chunks are appended to this cached text.
        if (cachedAnalysis != null) {
            stopAnalysisStream()
            _analysisStreamContent.value = cachedAnalysis
            _isStreamingAnalysis.value = false
        }

        // 内存缓存
        val memDetail = detailCache[lastCacheKey]
        // A memory hit returns without a request. A request from an earlier call may still be
        // running and will store its own result under its own key.
        if (memDetail != null) {
            applyDetailData(memDetail)
            _isLoading.value = false
            return
        }

        // SP 缓存
        val diskDetail = getCachedDetail(lastCacheKey)
        if (diskDetail != null) {
            detailCache[lastCacheKey] = diskDetail
            applyDetailData(diskDetail)
            _isLoading.value = false
            return
        }

        // The key is captured here, because lastCacheKey may change before the coroutine resumes.
        val cacheKey = lastCacheKey
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            // With type 1, docId is sent as enrollId; with any other type, it is sent as docId and
            // enrollId is left empty.
            val result = if (selectType == 1) {
                MatchSchool2026Manager.getMajorGroupDetail(
                    token = token,
                    enrollId = docId,
                    schoolCode = aspirationId,
                    docId = ""
                )
            } else {
                MatchSchool2026Manager.getMajorGroupDetail(
                    token = token,
                    enrollId = "",
                    schoolCode = aspirationId,
                    docId = docId
                )
            }

            if (result.success && result.result != null) {
                // This uses the key as it was when the request started. If a second call has
                // changed it in the meantime, this result is stored but not shown.
                detailCache[cacheKey] = result.result
                saveDetailToCache(cacheKey, result.result)
                if (cacheKey == lastCacheKey) {
                    applyDetailData(result.result)
                }
            } else {
                // On failure, the data shown before stays in the flows; only the error message
                // changes.
                _errorMessage.value = result.message ?: "获取数据失败"
            }

            _isLoading.value = false
        }
    }

    /**
     * 获取上次缓存的 docId
     */
    fun getCachedDocId(): String {
        // Returns an empty string until loadMajorGroupDetail has run once with a non-empty docId.
        return prefs.getString(PREF_LAST_DOC_ID, "") ?: ""
    }

    fun getCachedAspirationId(): String {
        return prefs.getString(PREF_LAST_ASPIRATION_ID, "") ?: ""
    }

    /**
     * Defaults are true and 1 when nothing was saved, so they agree with the field initial values.
     */
    fun getCachedSpecialGroupMode(): Boolean {
        return prefs.getBoolean(PREF_SPECIAL_GROUP_MODE, true)
    }

    fun getCachedSelectType(): Int {
        return prefs.getInt(PREF_SELECT_TYPE, 1)
    }

    /**
     * 释放时停止分析流
     */
    override fun onCleared() {
        super.onCleared()
        stopAnalysisStream()
    }

    /**
     * 设置错误信息
     */
    fun setError(message: String) {
        _errorMessage.value = message
    }

    /**
     * The value is persisted, so getCachedSpecialGroupMode can restore it after the ViewModel is
     * recreated.
     */
    fun setIsSpecialGroupMode(isSpecialGroupMode: Boolean) {
        this.isSpecialGroupMode = isSpecialGroupMode
        prefs.edit().putBoolean(PREF_SPECIAL_GROUP_MODE, isSpecialGroupMode).apply()
    }

    /**
     * 设置加载状态
     */
    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    /**
     * Only affects the next load's key and request branch; data already shown is not reloaded.
     */
    fun setSelectType(selectType: Int) {
        this.selectType = selectType
        prefs.edit().putInt(PREF_SELECT_TYPE, selectType).apply()
    }

    /**
     * 开始分析流式请求
     */
    fun startAnalysisStream(
        token: String,
        docId: String,
        aspirationId: String?,
        selectType: Int = 1
    ) {
        // Stopping first ensures that the reset below cannot be followed by chunks from the
        // previous job.
        stopAnalysisStream()

        _analysisStreamContent.value = ""
        _isStreamingAnalysis.value = true

        // The text is saved under the key current at start. The selectType parameter here is
        // separate from the field, which is used only for the key.
        val cacheKey = lastCacheKey
        streamJob = viewModelScope.launch {
            MatchSchool2026Manager.streamMajorGroupAnalysis(
                token, docId, aspirationId, "", selectType
            ).collect { result ->
                when {
                    // An error ends the streaming flag but keeps the partial text and writes no
                    // cache entry.
                    result.isError -> {
                        _isStreamingAnalysis.value = false
                    }
                    result.data != null -> {
                        _analysisStreamContent.value += result.data.content
                        // The text is only saved once the finish flag arrives, so a cancelled
                        // stream leaves no cache entry. It is saved under lastCacheKey as it
                        // stood when the stream started.
                        if (result.data.finish) {
                            // 完成时保存到缓存
                            saveCachedAnalysis(cacheKey, _analysisStreamContent.value)
                            _isStreamingAnalysis.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * 触发策略分析，优先使用已缓存的分析内容
     */
    fun startStrategyAnalysis() {
        // 检查是否有缓存键
        if (lastCacheKey.isEmpty()) return

        // This is the same entry that loadMajorGroupDetail checks, so a finished stream is never
        // requested twice for one key.
        val cachedContent = getCachedAnalysis(lastCacheKey)
        if (cachedContent != null) {
            // 直接使用缓存内容
            _analysisStreamContent.value = cachedContent
            _isStreamingAnalysis.value = false
            return
        }

        // 无缓存，发起请求
        val currentDocId = _schoolScore.value?.docId ?: lastDocId
        if (currentDocId.isEmpty()) return

        _analysisStreamContent.value = ""
        startAnalysisStream(lastToken, currentDocId, lastAspirationId, selectType)
    }

    /**
     * 停止分析流式请求
     */
    fun stopAnalysisStream() {
        // Also called by onCleared and clearData, so a cancelled stream never saves a partial
        // text.
        streamJob?.cancel()
        streamJob = null
        _isStreamingAnalysis.value = false
    }

    /**
     * These preference keys share the file with bare cache keys; the prefix keeps detail entries
     * apart from analysis text.
     */
    companion object {
        private const val PREF_LAST_DOC_ID = "last_doc_id"
        private const val PREF_LAST_ASPIRATION_ID = "last_aspiration_id"
        private const val PREF_SPECIAL_GROUP_MODE = "last_special_group_mode"
        private const val PREF_SELECT_TYPE = "last_select_type"
        private const val PREF_DETAIL_PREFIX = "detail_cache_"
    }
}
