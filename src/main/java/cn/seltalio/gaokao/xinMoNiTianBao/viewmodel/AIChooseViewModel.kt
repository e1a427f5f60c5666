/*
 * Keeps the UI state for an AI filter-picking sheet and its school, major and career search pages
 * as StateFlows, along with the chosen items, the typed request, a status subtitle and a loading
 * flag. Opening a search page hides the sheet. Confirming or dismissing that page shows the sheet
 * again, and confirming also replaces that category's selections. onSend either applies filters
 * with null when the text is blank, or asks AIManager.getBusinessHelp and passes the result on
 * only when at least one filter field came back non-empty.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.models.BusinessHelpResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AIChooseViewModel(application: Application) : AndroidViewModel(application) {

    // ==================== 弹窗显示状态 ====================

    private val _showAISheet = MutableStateFlow(false)
    val showAISheet: StateFlow<Boolean> = _showAISheet.asStateFlow()

    private val _showAISchoolSearch = MutableStateFlow(false)
    val showAISchoolSearch: StateFlow<Boolean> = _showAISchoolSearch.asStateFlow()

    private val _showAIMajorSearch = MutableStateFlow(false)
    val showAIMajorSearch: StateFlow<Boolean> = _showAIMajorSearch.asStateFlow()

    private val _showAICareerSearch = MutableStateFlow(false)
    val showAICareerSearch: StateFlow<Boolean> = _showAICareerSearch.asStateFlow()

    // ==================== 已选数据 ====================

    private val _aiSelectedSchools = MutableStateFlow<List<String>>(emptyList())
    val aiSelectedSchools: StateFlow<List<String>> = _aiSelectedSchools.asStateFlow()

    private val _aiSelectedMajors = MutableStateFlow<List<String>>(emptyList())
    val aiSelectedMajors: StateFlow<List<String>> = _aiSelectedMajors.asStateFlow()

    private val _aiSelectedCareers = MutableStateFlow<List<String>>(emptyList())
    val aiSelectedCareers: StateFlow<List<String>> = _aiSelectedCareers.asStateFlow()

    // ==================== AI 需求描述 ====================

    private val _aiInputText = MutableStateFlow("")
    val aiInputText: StateFlow<String> = _aiInputText.asStateFlow()

    // ==================== Subtitle ====================

    private val _aiSubtitle = MutableStateFlow("告诉我你的需求，我来帮你筛选志愿")
    /**
     * The same default sentence is written again in openAISheet, dismissAISheet, dismissAll and
     * onSend, so changing it means updating every copy.
     */
    val aiSubtitle: StateFlow<String> = _aiSubtitle.asStateFlow()

    // ==================== Loading ====================

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // ==================== 操作方法 ====================

    fun setAiInputText(text: String) {
        _aiInputText.value = text
    }

    fun clearAiInputText() {
        _aiInputText.value = ""
    }

    // --- 主弹窗开关 ---

    /**
     * 底部栏「AI帮选」：会员（vipType 为 2）打开帮选弹窗，其他用户前往开通会员。
     */
    fun onAIClick(vipType: Int, navController: NavController) {
        // Only exactly 2 opens the sheet; any other value, including 0 or other tiers, navigates
        // to the membership route string.
        if (vipType == 2) openAISheet() else navController.navigate("goVIP?vip=3")
    }

    fun openAISheet() {
        // Selections from an earlier session are wiped on every open, so dismissAISheet keeping
        // them does not carry them into the next open.
        _aiSelectedSchools.value = emptyList()
        _aiSelectedMajors.value = emptyList()
        _aiSelectedCareers.value = emptyList()
        _aiSubtitle.value = "告诉我你的需求，我来帮你筛选志愿"
        clearAiInputText()
        _showAISheet.value = true
    }

    fun dismissAISheet() {
        _showAISheet.value = false
        _aiSubtitle.value = "告诉我你的需求，我来帮你筛选志愿"
        clearAiInputText()
    }

    /**
     * Closes the sheet and all three search flags but leaves the selected lists and isLoading
     * untouched.
     */
    fun dismissAll() {
        _showAISheet.value = false
        _showAISchoolSearch.value = false
        _showAIMajorSearch.value = false
        _showAICareerSearch.value = false
        _aiSubtitle.value = "告诉我你的需求，我来帮你筛选志愿"
        clearAiInputText()
    }

    // --- 子搜索页互斥开关 ---

    fun openSchoolSearch() {
        // Only the sheet flag is cleared, not the other search flags, so calling two open methods
        // in a row leaves both search flags true.
        _showAISheet.value = false
        _showAISchoolSearch.value = true
    }

    fun openMajorSearch() {
        _showAISheet.value = false
        _showAIMajorSearch.value = true
    }

    fun openCareerSearch() {
        _showAISheet.value = false
        _showAICareerSearch.value = true
    }

    // --- 从搜索页返回 ---

    fun onSchoolSearchConfirm(selectedSchools: List<String>) {
        // The confirmed list replaces the previous one rather than merging with it; the dismiss
        // variants keep whatever was selected before.
        _aiSelectedSchools.value = selectedSchools
        _showAISchoolSearch.value = false
        _showAISheet.value = true
    }

    fun onSchoolSearchDismiss() {
        _showAISchoolSearch.value = false
        _showAISheet.value = true
    }

    fun onMajorSearchConfirm(selectedMajors: List<String>) {
        _aiSelectedMajors.value = selectedMajors
        _showAIMajorSearch.value = false
        _showAISheet.value = true
    }

    fun onMajorSearchDismiss() {
        _showAIMajorSearch.value = false
        _showAISheet.value = true
    }

    fun onCareerSearchConfirm(selectedCareers: List<String>) {
        _aiSelectedCareers.value = selectedCareers
        _showAICareerSearch.value = false
        _showAISheet.value = true
    }

    fun onCareerSearchDismiss() {
        _showAICareerSearch.value = false
        _showAISheet.value = true
    }

    // --- 移除已选标签 ---

    fun removeSchool(school: String) {
        // minus drops only the first matching entry. If the value is absent, the new list equals
        // the old one, and StateFlow, which compares by equality, does not emit.
        _aiSelectedSchools.value = _aiSelectedSchools.value.minus(school)
    }

    fun removeMajor(major: String) {
        _aiSelectedMajors.value = _aiSelectedMajors.value.minus(major)
    }

    fun removeCareer(career: String) {
        _aiSelectedCareers.value = _aiSelectedCareers.value.minus(career)
    }

    // --- AI 需求发送 ---

    fun onSend(inputText: String, token: String, onApplyFilters: (BusinessHelpResult?) -> Unit) {
        // isBlank treats whitespace-only text such as "   " as empty, so it takes the no-request
        // branch below.
        if (!inputText.isBlank()) {
            // 有文本：调用 AI 识别
            _aiSubtitle.value = "正在理解你的需求..."
            _isLoading.value = true
            // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared
            // before it finishes.
            viewModelScope.launch {
                try {
                    // A returned failure and a thrown exception both end in the same retry
                    // subtitle, so the user sees no difference between them.
                    AIManager.getBusinessHelp(token, inputText)
                        .onSuccess { result ->
                            // 至少识别出一个筛选项才应用
                            val hasFilter = !result.region.isNullOrEmpty() ||
                                !result.schoolFeature.isNullOrEmpty() ||
                                !result.nature.isNullOrEmpty() ||
                                !result.level.isNullOrEmpty() ||
                                !result.type.isNullOrEmpty() ||
                                !result.planType.isNullOrEmpty() ||
                                !result.planExclude.isNullOrEmpty() ||
                                !result.requirement.isNullOrEmpty()
                            // For example, a result with only region filled and the other seven
                            // fields null or "" still counts; if all eight are null or empty, the
                            // sheet stays open and the typed text is kept so it can be edited.
                            if (hasFilter) {
                                // AI 识别成功，传递识别结果
                                onApplyFilters(result)
                                // The sheet closes only after the callback has run with the
                                // result.
                                _showAISheet.value = false
                                _aiSubtitle.value = "告诉我你的需求，我来帮你筛选志愿"
                                clearAiInputText()
                            } else {
                                _aiSubtitle.value = "未识别出筛选项，请修改描述后重试"
                            }
                        }
                        .onFailure {
                            _aiSubtitle.value = "未识别出筛选项，请修改描述后重试"
                        }
                } catch (e: Exception) {
                    // ========== 错误处理区域（AI 识别失败时执行）==========
                    _aiSubtitle.value = "未识别出筛选项，请修改描述后重试"
                } finally {
                    // Runs on success, failure and exception alike, so the loading indicator
                    // cannot stay on after a response.
                    _isLoading.value = false
                }
            }
        } else {
            // 无文本：不带识别结果直接应用
            onApplyFilters(null)
            _showAISheet.value = false
            _aiSubtitle.value = "告诉我你的需求，我来帮你筛选志愿"
        }
    }
}
