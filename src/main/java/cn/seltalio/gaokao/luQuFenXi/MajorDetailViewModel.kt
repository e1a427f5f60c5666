/*
 * Holds the state for a major detail screen: it fetches detail data through
 * MatchSchool2026Manager, exposes it as read-only StateFlows, and runs a streamed AI analysis
 * whose text is cached in SharedPreferences. loadMajorDetail must run first, because it sets
 * currentId and currentAspirationId, which startStrategyAnalysis reads. A successful load also
 * restores any cached analysis for that pair. Moving to a different id or aspiration id cancels a
 * running stream, and clearData resets every flow and both ids.
 */
package cn.seltalio.gaokao.luQuFenXi

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.MajorDetailAiInterpretion
import cn.seltalio.gaokao.network.models.MajorDetailAnalysisResult
import cn.seltalio.gaokao.network.models.MajorDetailResult
import cn.seltalio.gaokao.network.models.MajorGroupSchoolScore
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MajorDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One private preferences file holds the analysis texts, each stored under
     * PREF_ANALYSIS_PREFIX plus the key from getCacheKey.
     */
    private val prefs: SharedPreferences =
        application.getSharedPreferences("major_detail_cache_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val PREF_ANALYSIS_PREFIX = "major_analysis_"
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    private val _schoolScore = MutableStateFlow<MajorGroupSchoolScore?>(null)
    val schoolScore: StateFlow<MajorGroupSchoolScore?> = _schoolScore

    private val _analysisResult = MutableStateFlow<MajorDetailAnalysisResult?>(null)
    val analysisResult: StateFlow<MajorDetailAnalysisResult?> = _analysisResult

    private val _specialAiInterpretion = MutableStateFlow<MajorDetailAiInterpretion?>(null)
    val specialAiInterpretion: StateFlow<MajorDetailAiInterpretion?> = _specialAiInterpretion

    /**
     * Accumulated analysis text. startStrategyAnalysis treats any non-empty value as an analysis
     * already present, whether it was streamed or restored from cache.
     */
    private val _analysisStreamContent = MutableStateFlow("")
    val analysisStreamContent: StateFlow<String> = _analysisStreamContent

    private val _isStreamingAnalysis = MutableStateFlow(false)
    val isStreamingAnalysis: StateFlow<Boolean> = _isStreamingAnalysis

    /**
     * Kept so stopAnalysisStream can cancel the collecting coroutine.
     */
    private var streamJob: Job? = null
    private val gson = Gson()
    /**
     * Set by loadMajorDetail. While it is empty, startStrategyAnalysis does nothing.
     */
    private var currentId: String = ""
    private var currentAspirationId: String = ""

    private fun applyDetailData(result: MajorDetailResult) {
        _schoolScore.value = result.schoolScoreEsDto
        _analysisResult.value = result.analysisResult
        _specialAiInterpretion.value = result.specialAiInterpretion
    }

    /**
     * A null aspirationId gives the same key as an empty one; for example, id "12" with null gives
     * "12_".
     */
    private fun getCacheKey(id: String, aspirationId: String?): String =
        "${id}_${aspirationId ?: ""}"

    /**
     * A cache hit shows the stored text as a finished analysis. A miss empties the text so the
     * previous pair's analysis is not left on screen.
     */
    private fun loadCachedAnalysis(id: String, aspirationId: String?) {
        val key = getCacheKey(id, aspirationId)
        val cached = prefs.getString(PREF_ANALYSIS_PREFIX + key, null)

        if (cached != null) {
            _analysisStreamContent.value = cached
            _isStreamingAnalysis.value = false
        } else {
            _analysisStreamContent.value = ""
        }
    }

    private fun saveCachedAnalysis(id: String, aspirationId: String?, content: String) {
        val key = getCacheKey(id, aspirationId)
        prefs.edit().putString(PREF_ANALYSIS_PREFIX + key, content).apply()
    }

    fun clearData() {
        _schoolScore.value = null
        _analysisResult.value = null
        _specialAiInterpretion.value = null
        _errorMessage.value = null
        _analysisStreamContent.value = ""
        _isStreamingAnalysis.value = false
        currentId = ""
        currentAspirationId = ""
    }

    fun loadMajorDetail(token: String, id: String, aspirationId: String? = null) {
        if (id.isEmpty()) {
            _errorMessage.value = "参数错误：缺少专业标识"
            return
        }

        // Both sides normalise null to empty, so reloading the same pair keeps a running stream
        // alive, while a new pair cancels it before the ids are overwritten.
        if (id != currentId || (aspirationId ?: "") != currentAspirationId) stopAnalysisStream()
        currentId = id
        currentAspirationId = aspirationId ?: ""

        // On failure only the error message changes, so previously applied detail values stay in
        // place.
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            val result = MatchSchool2026Manager.getMajorDetail(token, id, aspirationId ?: "")
            if (result.success && result.result != null) {
                applyDetailData(result.result)
                // The cache is read only after a successful fetch.
                loadCachedAnalysis(id, aspirationId)
            } else {
                _errorMessage.value = result.message ?: "获取数据失败"
            }
            _isLoading.value = false
        }
    }

    fun startStrategyAnalysis(token: String) {
        if (currentId.isEmpty()) return
        // Prevents a second concurrent stream and prevents requesting an analysis that is already
        // shown.
        if (_isStreamingAnalysis.value || _analysisStreamContent.value.isNotEmpty()) return

        _isStreamingAnalysis.value = true
        _analysisStreamContent.value = ""
        // The ids are captured so that a later loadMajorDetail changing the current ids cannot
        // redirect this stream's save to another key.
        val streamId = currentId
        val streamAspirationId = currentAspirationId

        streamJob = viewModelScope.launch {
            AIManager.streamMajorAnalysis(token, streamId, streamAspirationId)
                .collect { result ->
                    if (result.isError) {
                        // The text received so far is left in place.
                        _isStreamingAnalysis.value = false
                    } else {
                        val data = result.data
                        if (data != null) {
                            _analysisStreamContent.value += data.content
                            // Only the chunk that reports finish triggers the save, so the cache
                            // holds the complete concatenated text.
                            if (data.finish) {
                                saveCachedAnalysis(
                                    streamId,
                                    streamAspirationId,
                                    _analysisStreamContent.value
                                )
                                _isStreamingAnalysis.value = false
                            }
                        }
                    }
                }
        }
    }

    /**
     * Leaves analysisStreamContent as it is; only the job and the streaming flag are reset.
     */
    fun stopAnalysisStream() {
        streamJob?.cancel()
        streamJob = null
        _isStreamingAnalysis.value = false
    }
}
