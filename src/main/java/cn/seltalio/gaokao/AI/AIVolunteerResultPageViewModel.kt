/*
 * Holds an AI-generated volunteer table for a result screen, filling it either from the repository
 * cache or by polling a generation endpoint until a finished table arrives. Every poll response is
 * published to apiResult, and a code-200 response with a body is cached, published to result and
 * ends the polling. addToWishlist reads whatever result holds at that moment, so it fails until
 * loadFromCache or a poll has filled it. It then saves the collected special IDs through
 * AspirationManager, with isSaving true while the request runs. The polling job is cancelled when
 * polling restarts, on stopPolling and when the view model is cleared.
 */
package cn.seltalio.gaokao.AI

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.GenerateVolunteerTableResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AIVolunteerResultPageViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AIVolunteerResultPageRepository(application)
    private val authRepository = AuthRepository(application)
    
    // 缓存的结果
    private val _result = MutableStateFlow<GenerateVolunteerTableResult?>(null)
    val result: StateFlow<GenerateVolunteerTableResult?> = _result.asStateFlow()

    // 生成志愿表 API 响应
    private val _apiResult = MutableStateFlow<ApiResult<GenerateVolunteerTableResult>?>(null)
    val apiResult: StateFlow<ApiResult<GenerateVolunteerTableResult>?> = _apiResult.asStateFlow()

    // 保存志愿表状态
    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    // 保存志愿表到系统
    fun addToWishlist(onResult: (success: Boolean, message: String, wishId: String) -> Unit = { _, _, _ -> }) {
        // This is a snapshot, so a poll that finishes after this line does not change what gets
        // saved.
        val currentResult = _result.value
        if (currentResult == null) {
            onResult(false, "数据未加载", "")
            return
        }

        // 验证必要字段
        val name = currentResult.name ?: ""
        // A null name is treated like an empty one, and both end here with failure and an empty
        // wish ID.
        if (name.isEmpty()) {
            onResult(false, "志愿表名称为空", "")
            return
        }

        val batchName = currentResult.batchNo ?: ""
        val schoolScores = currentResult.schoolScores ?: emptyList()
        // 根据志愿表类型提取专业 ID
        val specialIds = mutableListOf<String>()
        // A missing type counts as 1, and any other value, such as 2, takes the second branch.
        val aspirationType = currentResult.aspirationType ?: 1
        // Type 1 collects every non-null ID of every special under each school, so two schools
        // with three specials each give six IDs, duplicates kept.
        if (aspirationType == 1) {
            // 普通专业排序志愿表：使用 schoolScores[].specials[].id
            schoolScores.forEach { schoolScore ->
                val specials = schoolScore.specials
                if (specials != null) {
                    specialIds.addAll(specials.mapNotNull { it.id })
                }
            }
        } else {
            // 专业服从调剂志愿表：使用 schoolScores[].special.id
            schoolScores.forEach { schoolScore ->
                val specialId = schoolScore.special?.id
                // Here each school adds at most one ID, and schools whose special or ID is null
                // are skipped.
                if (specialId != null) {
                    specialIds.add(specialId)
                }
            }
        }

        // This is also reached when schoolScores is null or empty, since no IDs can be collected.
        if (specialIds.isEmpty()) {
            onResult(false, "志愿表数据为空", "")
            return
        }

        // The flag is raised before launching so the UI sees the saving state at once, and the
        // finally block lowers it on every outcome.
        _isSaving.value = true
        viewModelScope.launch {
            try {
                // A missing token is treated like an empty one and reported as not logged in.
                val token = authRepository.getToken() ?: ""
                if (token.isNotEmpty()) {
                    // 调用保存志愿表接口
                    val saveResult = AspirationManager.saveAspiration2026WithBatchName(
                        token = token,
                        batchId = "",  // 传入空的 batchId
                        name = name,
                        batchName = batchName,
                        specialIds = specialIds
                    )

                    if (saveResult.success) {
                        // 从 saveResult.result 中提取 aspiration_id
                        val wishId = saveResult.result ?: ""
                        
                        onResult(true, "保存成功", wishId)
                    } else {
                        val errorMsg = saveResult.message ?: "保存失败"
                        onResult(false, errorMsg, "")
                    }
                } else {
                    onResult(false, "未登录", "")
                }
            } catch (e: Exception) {
                // Exceptions from the token lookup or the save call reach the callback with their
                // message appended.
                onResult(false, "网络请求异常: ${e.message}", "")
            } finally {
                _isSaving.value = false
            }
        }
    }

    
    /**
     * This replaces the current table with whatever the repository holds, which may be null.
     */
    fun loadFromCache() {
        _result.value = repository.getResult()
    }

    fun startPolling() {
        // 取消之前的轮询
        pollingJob?.cancel()
        
        // Cancelling the previous job first means that restarting polling leaves only this loop
        // updating the flows.
        pollingJob = viewModelScope.launch {
            val token = authRepository.getToken() ?: ""
            if (token.isEmpty()) {
                // The code -1 is set locally, and no request is made.
                _apiResult.value = ApiResult(false, -1, "未登录", null)
                return@launch
            }
            
            val interval = 2000L // 固定轮询间隔为2000毫秒（2秒）
            
            while (true) {
                // The delay comes before each request, so the first call goes out two seconds
                // after polling starts.
                delay(interval)
                // An exception leaves apiResult unchanged, and the next try comes after another
                // delay.
                try {
                    val result = AIManager.generateVolunteerTable(token)
                    _apiResult.value = result
                    // A non-200 code or a null body keeps the loop running, and that response
                    // stays visible in apiResult.
                    if (result.code == 200 && result.result != null) {
                        // 成功后保存结果
                        repository.saveResult(result.result)
                        // 更新内部状态
                        _result.value = result.result
                        // Breaking ends the coroutine, and pollingJob still points at the finished
                        // job until it is stopped or replaced.
                        break
                    }
                } catch (e: Exception) {
                    // 失败后继续轮询
                }
            }
        }
    }

    fun stopPolling() {
        // Clearing the reference lets a later startPolling launch a new job.
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    // 轮询任务 Job
    private var pollingJob: Job? = null
}
