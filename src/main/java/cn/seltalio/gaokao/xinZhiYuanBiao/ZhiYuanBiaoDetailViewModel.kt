/*
 * Loads one aspiration's detail by id, publishes it through StateFlows, and copies its school
 * scores into the shared SelectedRepository so that other code works on the same selections. Three
 * save paths (rename, edited item list, repository contents) send the specials through
 * AspirationManager.saveAspiration2026, and each one reloads the detail after a successful save. A
 * separate load fetches one school document's matching and non-matching specials, and a remembered
 * doc id stops it from repeating. The member VIP type and a one-time add-volunteer hint are
 * tracked beside the detail. detailData must have been filled by loadDetail or refreshSilently
 * before rename, saveFromRepository or saveToSelectedRepository have anything to send.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026SpecialItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.AddEntry
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The token always comes from authRepository at call time, so a method that finds no token stops
 * without touching the network.
 */
class ZhiYuanBiaoDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)
    private val _detailState =
        MutableStateFlow<ZhiYuanBiaoDetailState>(ZhiYuanBiaoDetailState.Loading)
    val detailState: StateFlow<ZhiYuanBiaoDetailState> = _detailState

    // 保存完整的详情数据，供编辑保存时使用
    private val _detailData = MutableStateFlow<AspirationDetail2026Result?>(null)
    val detailData: StateFlow<AspirationDetail2026Result?> = _detailData
    private val _userVipType = MutableStateFlow<Int?>(null)
    val userVipType: StateFlow<Int?> = _userVipType

    private val _showAddVolunteerHint =
        MutableStateFlow(false)
    val showAddVolunteerHint: StateFlow<Boolean> = _showAddVolunteerHint

    /**
     * Null means there is no pending result; the UI is expected to call clearRenameResult after
     * showing one.
     */
    private val _renameResult = MutableStateFlow<RenameResult?>(null)
    val renameResult: StateFlow<RenameResult?> = _renameResult


    // 院校文档对应的专业列表、不匹配专业列表、招生方式
    private val _docDetailSpecials = MutableStateFlow<List<MatchingSchoolSpecialItem>>(emptyList())
    val docDetailSpecials: StateFlow<List<MatchingSchoolSpecialItem>> = _docDetailSpecials

    private val _docDetailNotMatchSpecials =
        MutableStateFlow<List<MatchingSchoolSpecialItem>>(emptyList())
    val docDetailNotMatchSpecials: StateFlow<List<MatchingSchoolSpecialItem>> =
        _docDetailNotMatchSpecials

    private val _docDetailEnrollmentType = MutableStateFlow<String?>(null)
    val docDetailEnrollmentType: StateFlow<String?> = _docDetailEnrollmentType

    private val _docDetailLoading = MutableStateFlow(false)
    val docDetailLoading: StateFlow<Boolean> = _docDetailLoading

    /**
     * Holds the doc id whose load has started or succeeded, and an empty string means none. It is
     * set before the request goes out, so repeated calls for the same id are ignored while a load
     * is still in flight.
     */
    private val _loadedDocId = MutableStateFlow("")


    /**
     * Only reads the persisted flag and does not set it. The hint will come back on the next check
     * until markAddVolunteerHintShown is called.
     */
    fun checkAddVolunteerHint(): Boolean {
        if (authRepository.isAddVolunteerHintShown) {
            return false // 已显示过则不重复显示
        }
        _showAddVolunteerHint.value = true
        return true
    }

    fun clearRenameResult() {
        _renameResult.value = null
    }

    fun dismissAddVolunteerHint() {
        _showAddVolunteerHint.value = false
    }

    fun loadDetail(aspirationId: String) {
        viewModelScope.launch {
            // Set before the token check, so every call, including refresh and the reloads after a
            // save, shows the Loading state first.
            _detailState.value = ZhiYuanBiaoDetailState.Loading
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                _detailState.value = ZhiYuanBiaoDetailState.Error("未登录")
                return@launch
            }

            // Starts its own coroutine and is not awaited, so userVipType may update before or
            // after the detail arrives.
            loadMemberInfo(token)

            val response = AspirationManager.getAspirationDetail2026(token, aspirationId)
            if (response.success && response.result != null) {
                _detailData.value = response.result
                _detailState.value = ZhiYuanBiaoDetailState.Success(response.result)
                SelectedRepository.currentInstanceId = aspirationId
                // Runs later on IO and reads _detailData at that time rather than this response,
                // then clears and refills the repository.
                viewModelScope.launch(Dispatchers.IO) {
                    saveToSelectedRepository()
                }
            } else {
                _detailState.value =
                    ZhiYuanBiaoDetailState.Error(response.message ?: "加载失败")
            }
        }
    }

    fun loadDocDetail(docId: String) {
        // 同一 docId 不重复加载
        if (docId.isEmpty() || docId == _loadedDocId.value) return
        // The token is checked before the doc id is remembered, so a call made while logged out
        // does not block a later retry for the same doc.
        val token = authRepository.getToken()
        if (token.isNullOrEmpty()) return
        _loadedDocId.value = docId
        // If the detail has not loaded yet, an empty aspiration id is sent.
        val aspirationId = _detailData.value?.id ?: ""
        viewModelScope.launch {
            _docDetailLoading.value = true
            try {
                val response = MatchSchool2026Manager.matchingSchoolDoc(token, docId, aspirationId)
                if (response.success && response.result != null) {
                    val result: MatchingSchoolSchoolFirstItem = response.result
                    _docDetailSpecials.value = result.specials ?: emptyList()
                    _docDetailNotMatchSpecials.value = result.notMatchSpecials ?: emptyList()
                    _docDetailEnrollmentType.value = result.enrollmentType
                } else if (_loadedDocId.value == docId) {
                    _loadedDocId.value = ""
                }
            } catch (e: Exception) {
                if (_loadedDocId.value == docId) _loadedDocId.value = ""
            } finally {
                _docDetailLoading.value = false
            }
        }
    }

    /**
     * Failures are ignored and a null response leaves the VIP type unchanged, so the screen keeps
     * the last known value.
     */
    fun loadMemberInfo(token: String) {
        viewModelScope.launch {
            try {
                val repository = App.memberRepository
                val resonse = repository.update(token)
                if (resonse != null) {
                    _userVipType.value = resonse.vipType
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Persists the flag and hides the hint, unlike dismissAddVolunteerHint, which only hides it
     * for now.
     */
    fun markAddVolunteerHintShown() {
        authRepository.isAddVolunteerHintShown = true
        _showAddVolunteerHint.value = false
    }

    fun refresh(aspirationId: String) {
        loadDetail(aspirationId)
    }

    /**
     * 静默刷新：重新加载详情数据但不触发 Loading 状态。
     */
    suspend fun refreshSilently(aspirationId: String) {
        val token = authRepository.getToken()
        if (token.isNullOrEmpty()) return
        val response = AspirationManager.getAspirationDetail2026(token, aspirationId)
        if (response.success && response.result != null) {
            _detailData.value = response.result
            _detailState.value = ZhiYuanBiaoDetailState.Success(response.result)
            SelectedRepository.currentInstanceId = aspirationId
            saveToSelectedRepository()
        }
    }

    fun renameAspiration(aspirationId: String, newName: String) {
        viewModelScope.launch {
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                _renameResult.value = RenameResult(false, "未登录")
                return@launch
            }

            // The save request carries the full special list as well as the name, so the current
            // specials are rebuilt from the loaded detail. For each score the single special comes
            // first, then its list, and null ids are skipped.
            val detail = _detailData.value
            val specialIds = buildList {
                detail?.schoolScores?.forEach { score ->
                    score.special?.id?.let { add(SaveAspiration2026SpecialItem(it)) }
                    score.specials?.forEach { special ->
                        special.id?.let { add(SaveAspiration2026SpecialItem(it)) }
                    }
                }
            }

            val requestBody = SaveAspiration2026RequestBody(
                aspirationId = aspirationId,
                name = newName,
                specialIds = specialIds
            )

            val response = AspirationManager.saveAspiration2026(token, requestBody)
            if (response.success) {
                _renameResult.value = RenameResult(true, "重命名成功")
                // Reloads with the Loading state, so the screen switches to loading after the
                // success message is set.
                loadDetail(aspirationId)
            } else {
                _renameResult.value = RenameResult(false, response.message ?: "重命名失败")
            }
        }
    }

    fun saveEditAspiration(
        aspirationId: String,
        name: String,
        items: List<EditVolunteerItem>,
        onResult: (isSuccess: Boolean, message: String) -> Unit
    ) {
        viewModelScope.launch {
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                onResult(false, "未登录")
                return@launch
            }
            // Only the special ids are taken, in the order of items, so the list order is the
            // order sent to the server.
            val specialsList = items.map { item ->
                SaveAspiration2026SpecialItem(item.specialId)
            }
            val requestBody = SaveAspiration2026RequestBody(
                aspirationId = aspirationId,
                name = name,
                specialIds = specialsList
            )
            val response = AspirationManager.saveAspiration2026(token, requestBody)
            if (response.success) {
                onResult(true, "保存成功")
                loadDetail(aspirationId)
            } else {
                onResult(false, response.message ?: "保存失败")
            }
        }
    }

    fun saveFromRepository(onResult: (Boolean, String) -> Unit) {
        // The detail, its id and the repository entries are read synchronously before the
        // coroutine starts. Changes made to the repository after this call are not included in the
        // save.
        val detail = _detailData.value
        if (detail == null) {
            onResult(false, "数据未加载")
            return
        }
        val instanceId = detail.id
        if (instanceId == null) {
            onResult(false, "志愿表ID为空")
            return
        }
        val name = detail.name ?: ""

        val repo = SelectedRepository.getInstance(getApplication())
        val entries = repo.getAllEntries()
        // Each special inherits its entry's acceptAdjustment. For example, an entry with two
        // specials and acceptAdjustment 0 gives two items, each with 0.
        val specials = entries.flatMap { e ->
            e.specials.map { SaveAspiration2026SpecialItem(it.id, e.acceptAdjustment) }
        }

        viewModelScope.launch {
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                onResult(false, "未登录")
                return@launch
            }
            val requestBody = SaveAspiration2026RequestBody(
                aspirationId = instanceId,
                name = name,
                specialIds = specials
            )
            val response = AspirationManager.saveAspiration2026(token, requestBody)
            if (response.success) {
                // Local selections stay as saved, so a refresh that fails leaves them matching the
                // server and the next save does not send an empty list; a failed save keeps them too.
                // Refreshes without the Loading state so the screen does not flash, and refills
                // the repository from the server's saved result.
                refreshSilently(instanceId)
                // Called only after the silent refresh has finished, so when the caller is told
                // the save succeeded, the detail and the repository already reflect the server's
                // result.
                onResult(true, "保存成功")
            } else {
                onResult(false, response.message ?: "保存失败")
            }
        }
    }

    /**
     * Returns the instance id, or an empty string when no detail or id is loaded, and in that case
     * the repository is left untouched.
     */
    fun saveToSelectedRepository(): String {
        val data = _detailData.value ?: return ""
        val instanceId = data.id ?: return ""
        val repo = SelectedRepository.getInstance(getApplication())
        // Clears before adding, so the repository mirrors only this detail and entries left over
        // from an earlier aspiration are dropped.
        repo.clear()
        // Each special becomes its own entry and repeats the school fields. A score with one
        // single special and two listed specials gives three entries. A missing acceptAdjustment
        // becomes 1.
        val entries = buildList {
            data.schoolScores?.forEach { score ->
                score.special?.let { sp ->
                    add(AddEntry(
                        schoolId = score.schoolId ?: "",
                        schoolCode = score.schoolCode ?: "",
                        schoolName = score.schoolName ?: "",
                        specialNum = score.specialNum?.toString(),
                        rate = score.rate ?: "",
                        rateType = score.rateType,
                        specialId = sp.id ?: "",
                        specialName = sp.spName ?: "",
                        specialRate = sp.rate ?: "",
                        specialRemark = sp.remark ?: "",
                        acceptAdjustment = score.acceptAdjustment ?: 1
                    ))
                }
                // Unlike the single special above, listed specials take rateType from the special
                // itself rather than from the score.
                score.specials?.forEach { m ->
                    add(AddEntry(
                        schoolId = score.schoolId ?: "",
                        schoolCode = score.schoolCode ?: "",
                        schoolName = score.schoolName ?: "",
                        specialNum = score.specialNum?.toString(),
                        rate = score.rate ?: "",
                        rateType = m.rateType,
                        specialId = m.id ?: "",
                        specialName = m.spName ?: "",
                        specialRate = m.rate ?: "",
                        specialRemark = m.remark ?: "",
                        acceptAdjustment = score.acceptAdjustment ?: 1
                    ))
                }
            }
        }
        repo.addAll(entries)
        return instanceId
    }

}
