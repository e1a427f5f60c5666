/*
 * Runs an AI chat screen. It holds the conversation, the streamed reply in progress, pending
 * report jobs and pending evaluation report jobs, and gives each to the UI as a StateFlow. Input
 * takes one of two paths. sendMessage collects AIManager's stream and folds thinking, content and
 * report events into the message list. sendNormalMessage only records the message and a canned
 * thinking text chosen by session type. Each list lives twice: a Compose snapshot list that gets
 * mutated, and a StateFlow that is reassigned a fresh copy after every change. Most changes end in
 * saveCurrentSession, which writes the whole session to AIChatHistoryRepository.
 */
package cn.seltalio.gaokao.AI

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.models.AIChatMessage
import cn.seltalio.gaokao.network.models.AIReportStatusResponse
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AIViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read only in init and in refreshToken, which both copy the stored token into _token.
     */
    private val authRepository = AuthRepository(application)
    
    // 对话历史仓库
    internal val chatHistoryRepository = AIChatHistoryRepository(application.applicationContext)
    /**
     * Supplies the stored preference fields that the two canned thinking-text builders turn into
     * step lists.
     */
    private val preferenceRepository = PreferenceRepository(application.applicationContext)
    
    // Token管理
    private val _token = MutableStateFlow<String?>(null)
    /**
     * Starts as null and is filled from AuthRepository during construction. After that it changes
     * only when refreshToken runs.
     */
    val token: StateFlow<String?> = _token.asStateFlow()

    init {
        _token.value = authRepository.getToken()
    }
    
    /**
     * Backing list for the conversation. Every add, remove or replace in this class is followed by
     * assigning a toList() copy to messagesFlow. Assigning the mutable list itself would leave the
     * flow holding the same object, so later edits would not count as a new value.
     */
    private val _messages = mutableStateListOf<AIChatMessage>()
    private val messagesFlow = MutableStateFlow<List<AIChatMessage>>(emptyList())
    val messages: StateFlow<List<AIChatMessage>> = messagesFlow.asStateFlow()
    
    private val _inputText = MutableStateFlow("")
    val inputText: StateFlow<String> = _inputText.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    /**
     * Reply text streamed so far. It is cleared when a stream starts, when Done arrives, and when
     * stopStreaming turns it into a message.
     */
    private val _currentResponse = MutableStateFlow("")
    val currentResponse: StateFlow<String> = _currentResponse.asStateFlow()
    
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    
    /**
     * showWelcome and hasStartedChat flip together when a chat begins. createNewChat restores
     * both, while prepareForNewReport resets only hasStartedChat.
     */
    private val _showWelcome = MutableStateFlow(true)
    val showWelcome: StateFlow<Boolean> = _showWelcome.asStateFlow()
    
    private val _hasStartedChat = MutableStateFlow(false)
    val hasStartedChat: StateFlow<Boolean> = _hasStartedChat.asStateFlow()

    private val _promptSuggestions = MutableStateFlow<List<String>>(emptyList())
    val promptSuggestions: StateFlow<List<String>> = _promptSuggestions.asStateFlow()

    /**
     * Internal, so code elsewhere in the module can write the nickname directly while the UI sees
     * only the read-only flow.
     */
    internal val _nickname = MutableStateFlow<String?>(null)
    val nickname: StateFlow<String?> = _nickname.asStateFlow()
    
    // 报告状态管理
    private val _reportStatuses = mutableStateListOf<AIReportStatus>()
    /**
     * Follows the same pairing as the messages: _reportStatuses is mutated, and reportStatusesFlow
     * receives a copy after each change.
     */
    private val reportStatusesFlow = MutableStateFlow<List<AIReportStatus>>(emptyList())
    val reportStatuses: StateFlow<List<AIReportStatus>> = reportStatusesFlow.asStateFlow()
    
    /**
     * Serves as both guard and stop signal. startMultipleReportPolling returns early while it is
     * true, and its loop exits once it turns false between rounds.
     */
    private val _isPollingReport = MutableStateFlow(false)
    val isPollingReport: StateFlow<Boolean> = _isPollingReport.asStateFlow()

    private val _reportErrorMessage = MutableStateFlow<String?>(null)
    val reportErrorMessage: StateFlow<String?> = _reportErrorMessage.asStateFlow()
    
    // 志愿表评估报告状态管理（独立于志愿填报报告）
    private val _evaluationReportStatuses = mutableStateListOf<AIEvaluationReportStatus>()
    private val evaluationReportStatusesFlow = MutableStateFlow<List<AIEvaluationReportStatus>>(emptyList())
    val evaluationReportStatuses: StateFlow<List<AIEvaluationReportStatus>> = evaluationReportStatusesFlow.asStateFlow()
    
    private val _isPollingEvaluationReport = MutableStateFlow(false)
    val isPollingEvaluationReport: StateFlow<Boolean> = _isPollingEvaluationReport.asStateFlow()
    
    // 当前会话ID
    var currentSessionId: String? = null
        private set

    /**
     * Handle of the coroutine collecting the current stream. stopStreaming cancels it, and
     * isStreaming reports whether it is still active.
     */
    private var streamJob: Job? = null

    /**
     * Cancelled and replaced each time multi-report polling starts, so at most one loop is held
     * through this handle.
     */
    private var reportPollingJob: Job? = null

    private var evaluationReportPollingJob: Job? = null

    /**
     * Set before the request in loadPromptSuggestions, so suggestions are requested at most once
     * per view model, even when that request fails.
     */
    private var hasLoadedPrompts = false

    /**
     * Registers a new evaluation report id with a null result, which makes
     * getPendingEvaluationReportIds return it. createdAt and thinkingStartTime share one
     * timestamp. The save that follows does nothing while the conversation is still empty.
     */
    internal fun addEvaluationReportStatus(reportId: String) {
        val now = System.currentTimeMillis()
        val status = AIEvaluationReportStatus(
            reportId = reportId,
            createdAt = now,
            thinkingStartTime = now
        )
        _evaluationReportStatuses.add(status)
        evaluationReportStatusesFlow.value = _evaluationReportStatuses.toList()
        saveCurrentSession()
    }
    
    /**
     * Same pattern as addEvaluationReportStatus, for the report list. The id becomes pending and
     * is picked up by the next startMultipleReportPolling call.
     */
    internal fun addReportStatus(reportId: String) {
        val now = System.currentTimeMillis()
        val status = AIReportStatus(
            reportId = reportId,
            createdAt = now,
            thinkingStartTime = now
        )
        _reportStatuses.add(status)
        reportStatusesFlow.value = _reportStatuses.toList()
        saveCurrentSession()
    }

    /**
     * Builds the canned thinking text for an "scdzfa" session from the stored preference. Subject
     * codes map one by one after trimming, so "1,3, 4" becomes 物理、化学、生物. An unknown code such as
     * "9" is kept as it is. A blank school attribute and the literal 不限属性 both end up as the same
     * ranking phrase. A blank priority strategy falls back to 院校优先.
     */
    private fun generateScdzfaThinkingContent(): String {
        val preference = preferenceRepository.getPreference()
        var schoolAttribute = preference.schoolAttribute.takeIf { it.isNotBlank() } ?: "不限属性"
        if (schoolAttribute == "不限属性") {
            schoolAttribute = "高层次、综合排名靠前"
        }
        val subject = preference.subject.takeIf { it.isNotBlank() } ?: ""
        var subjectText = ""
        if (subject.isNotBlank()) {
            // 将选科编码转换为科目名称
            subjectText = subject.split(",").map {
                when (it.trim()) {
                    "1" -> "物理"
                    "2" -> "历史"
                    "3" -> "化学"
                    "4" -> "生物"
                    "5" -> "地理"
                    "6" -> "政治"
                    "7" -> "技术"
                    else -> it
                }
            }.joinToString("、")
        }
        val priorityStrategy = preference.priorityStrategy.takeIf { it.isNotBlank() } ?: "院校优先"
        val builder = StringBuilder("正在为你制作志愿方案，预计等待1-2分钟\n我将按照以下步骤进行方案设计\n- 成绩/选科/分数的精准定位\n")
        builder.appendLine("- 优先推荐${schoolAttribute}的院校")
        // With no subject the line still appears, just without subject names. appendLine and the
        // explicit "\n" produce the same line ending here.
        if (subjectText.isNotBlank()) {
            builder.appendLine("- 推荐${subjectText}的适配专业")
        } else {
            builder.append("- 推荐适配专业\n")
        }
        return builder.appendLine("- 按照【${priorityStrategy}】的形式进行推荐志愿").toString()
    }

    /**
     * Builds the canned thinking text for a "zybfxpg" session from values set through
     * setAspirationScore and setAspirationSubject, plus the stored batch. For example, score 600
     * and subject "物理,化学" give "600分/物理、化学". A null score reads 未知, a blank subject 不限选科, and a
     * blank batch 未知批次. Unlike the scdzfa text, subject entries are joined as they are, with no
     * code-to-name mapping.
     */
    private fun generateZybfxpgThinkingContent(): String {
        val scoreText = aspirationScore?.let { "${it}分" } ?: "未知"
        val subject = aspirationSubject?.takeIf { it.isNotBlank() } ?: ""
        val subjectText = if (subject.isNotBlank()) {
            subject.split(",").joinToString("、")
        } else {
            "不限选科"
        }
        val batch = preferenceRepository.getPreference().batch.takeIf { it.isNotBlank() } ?: "未知批次"
        val checkLine = "- 校验志愿表与$scoreText/$subjectText 成绩位次的适配情况"
        val analyzeLine = "- 分析${batch}各院校专业的录取概率与风险等级"
        return "正在对志愿表进行风险评估诊断，并生成诊断报告\n我将按照以下步骤进行评估\n" +
            checkLine + "\n" + analyzeLine +
            "\n- 检查冲稳保结构是否均衡合理\n- 识别高风险志愿与潜在填报隐患\n- 生成诊断结果及优化方向建议\n"
    }
    
    /**
     * Appends a banner message at the end of the conversation and saves. The +2 offset on the
     * clock keeps its id apart from ids built in the same millisecond from the plain timestamp or
     * the +1 offset.
     */
    fun addVipBannerMessage() {
        val bannerMessage = AIChatMessage(
            id = (System.currentTimeMillis() + 2).toString(),
            isUser = false,
            content = "VIP_UPGRADE_BANNER",
            isVipBanner = true
        )
        _messages.add(bannerMessage)
        messagesFlow.value = _messages.toList()
        saveCurrentSession()
    }
    
    /**
     * Clears only the list and its flow. The polling flag is left as it is and nothing is saved. A
     * running loop keeps its own id copy, and updateEvaluationReportStatusResult ignores results
     * whose id is gone.
     */
    fun clearEvaluationReportState() {
        _evaluationReportStatuses.clear()
        evaluationReportStatusesFlow.value = emptyList()
    }
    
    /**
     * Counterpart of clearEvaluationReportState for the report list, with the same effect on a
     * running loop: updateReportStatusResult finds no entry and drops the result.
     */
    fun clearReportState() {
        _reportStatuses.clear()
        reportStatusesFlow.value = emptyList()
    }
    
    /**
     * A returned task id is recorded before the callback, which gets the raw result. Polling
     * starts only after the status has been added.
     */
    fun createEvaluationReport(token: String, aspirationId: String, onResult: (ApiResult<*>) -> Unit) {
        viewModelScope.launch {
            createEvaluationReportJob(token, aspirationId, onResult)
            // If an evaluation polling loop is already running, this call returns at once. The
            // running loop does not see the new id, because it works on the id list it copied when
            // it started.
            startMultipleEvaluationReportPolling(token)
        }
    }
    
    /**
     * Resets to the welcome state. stopStreaming runs first, so a partial reply is saved into the
     * old session before currentSessionId is cleared. Nothing is saved afterwards, and the next
     * save creates a fresh session id.
     */
    fun createNewChat() {
        stopStreaming()
        stopReportPolling()
        _messages.clear()
        messagesFlow.value = emptyList()
        _reportStatuses.clear()
        reportStatusesFlow.value = emptyList()
        _evaluationReportStatuses.clear()
        evaluationReportStatusesFlow.value = emptyList()
        currentSessionId = null
        currentSessionType = "0"
        _showWelcome.value = true
        _hasStartedChat.value = false
        _inputText.value = ""
        _currentResponse.value = ""
        _errorMessage.value = null
    }
    
    /**
     * The flow matches createEvaluationReport: record the id, hand the caller the raw result,
     * then start polling.
     */
    fun createReport(token: String, onResult: (ApiResult<*>) -> Unit) {
        viewModelScope.launch {
            createReportJob(token, onResult)
            startMultipleReportPolling(token)
        }
    }
    
    /**
     * Assigns a fresh id and marks the chat as started. Unlike the lazy id in saveCurrentSession,
     * this replaces any id already in use.
     */
    fun generateNewSessionId(): String {
        val newSessionId = chatHistoryRepository.generateSessionId()
        currentSessionId = newSessionId
        _showWelcome.value = false
        _hasStartedChat.value = true
        return newSessionId
    }
    
    /**
     * Includes finished reports as well as pending ones, in list order.
     */
    fun getAllReportIds(): List<String> {
        return _reportStatuses.map { it.reportId }
    }

    /**
     * A failed ApiResult and a thrown exception both become null. The polling loops treat null as
     * "not finished" and ask again after the next wait.
     */
    suspend fun getEvaluationReportStatusSync(token: String, reportId: String): EvaluationReportStatusResponse? {
        return try {
            val response = AIManager.getEvaluationReportStatus(token, reportId)
            response.getOrNull()
        } catch (_: Exception) {
            null
        }
    }
    
    /**
     * An entry is pending while its result is null. Polling starts from exactly this set.
     */
    fun getPendingEvaluationReportIds(): List<String> {
        return _evaluationReportStatuses.filter { it.result == null }.map { it.reportId }
    }
    
    fun getPendingReportIds(): List<String> {
        return _reportStatuses.filter { it.result == null }.map { it.reportId }
    }
    
    /**
     * Same contract as getEvaluationReportStatusSync: any failure yields null, which polling
     * treats as still running.
     */
    suspend fun getReportStatusSync(token: String, reportId: String): AIReportStatusResponse? {
        return try {
            val response = AIManager.getReportStatus(token, reportId)
            response.getOrNull()
        } catch (_: Exception) {
            null
        }
    }
    
    fun getUserScoreAndVipType(token: String, onResult: (Int?, Int?) -> Unit) {
        viewModelScope.launch { getUserScoreAndVipTypeJob(token, onResult) }
    }
    
    /**
     * False when no stream was ever started, after stopStreaming nulls the handle, and once the
     * collecting job has finished.
     */
    fun isStreaming() = streamJob?.isActive == true
    
    fun loadMemberInfo(token: String) {
        viewModelScope.launch { loadMemberInfoJob(token) }
    }

    fun loadPromptSuggestions() {
        // The flag is set before launching. A second call during an in-flight request also
        // returns, and only a successful result updates _promptSuggestions.
        if (hasLoadedPrompts) return
        hasLoadedPrompts = true
        viewModelScope.launch {
            AIManager.getQuestions().onSuccess { list ->
                _promptSuggestions.value = list
            }
        }
    }
    
    /**
     * Replaces the current state with a stored session. Streaming stops first, and a partial reply
     * from it is saved into the previous session because currentSessionId still points there. Each
     * list is then copied in and republished. The loaded session is not saved again here, and a
     * null sessionType falls back to "0".
     */
    fun loadSession(session: AIChatSession) {
        stopStreaming()
        stopReportPolling()
        
        val sessionMessages = session.messages.toMutableList()
        _messages.clear()
        _messages.addAll(sessionMessages)
        messagesFlow.value = _messages.toList()
        
        val sessionReportStatuses = session.reportStatuses.toMutableList()
        _reportStatuses.clear()
        _reportStatuses.addAll(sessionReportStatuses)
        reportStatusesFlow.value = _reportStatuses.toList()
        
        val sessionEvaluationReportStatuses = session.evaluationReportStatuses.toMutableList()
        _evaluationReportStatuses.clear()
        _evaluationReportStatuses.addAll(sessionEvaluationReportStatuses)
        evaluationReportStatusesFlow.value = _evaluationReportStatuses.toList()
        
        currentSessionId = session.id
        currentSessionType = session.sessionType ?: "0"
        _showWelcome.value = false
        _hasStartedChat.value = true
    }
    
    /**
     * Changes a message at most once. An unknown id or an already displayed message is ignored, so
     * repeated calls cause no extra saves.
     */
    fun markMessageFullyDisplayed(messageId: String) {
        val index = _messages.indexOfFirst { it.id == messageId }
        if (index != -1) {
            val message = _messages[index]
            if (!message.isFullyDisplayed) {
                // Replacing the element, rather than changing it in place, is what lets the
                // snapshot list record the change.
                _messages[index] = message.copy(isFullyDisplayed = true)
                messagesFlow.value = _messages.toList()
                saveCurrentSession()
            }
        }
    }
    
    /**
     * Clears the conversation for a report flow. Unlike createNewChat, it leaves a running stream
     * alone and does not touch showWelcome, inputText or currentSessionType. It also turns off the
     * banner flag in chatHistoryRepository.
     */
    fun prepareForNewReport() {
        stopReportPolling()
        _messages.clear()
        messagesFlow.value = emptyList()
        _reportStatuses.clear()
        reportStatusesFlow.value = emptyList()
        _evaluationReportStatuses.clear()
        evaluationReportStatusesFlow.value = emptyList()
        currentSessionId = null
        _hasStartedChat.value = false
        _currentResponse.value = ""
        _errorMessage.value = null
        chatHistoryRepository.setCanShowVipBanner(false)
    }
    
    fun refreshToken() {
        _token.value = authRepository.getToken()
    }
    
    /**
     * Blank or whitespace-only input does nothing. The user message is published at once but
     * persisted only when Done arrives or stopStreaming runs.
     */
    fun sendMessage(token: String) {
        val message = _inputText.value.trim()
        if (message.isEmpty()) return
        
        _showWelcome.value = false
        _hasStartedChat.value = true
        
        _errorMessage.value = null
        
        // 添加用户消息
        val userMessage = AIChatMessage(
            id = System.currentTimeMillis().toString(),
            isUser = true,
            content = message
        )
        _messages.add(userMessage)
        messagesFlow.value = _messages.toList()
        _inputText.value = ""
        
        _isLoading.value = true
        _currentResponse.value = ""
        
        // Reset before launching, so text from an earlier stream cannot leak into this reply.
        contentBuffer.clear()
        _isStreamFinished.value = false
        // Start point for the 800 ms minimum thinking display that Done enforces.
        var thinkingStartTime = System.currentTimeMillis()
        
        streamJob = viewModelScope.launch {
            // Local to this job, so each stream updates only the thinking message it created.
            // Thinking and ThinkingTag events share it and write to one message.
            var thinkingMsgId: String? = null
            
            AIManager.sendMessageStream(token, message).collect { event ->
                when (event) {
                    is AIStreamEvent.Error -> {
                        // Stops the loading state but leaves the thinking message and buffered
                        // text in place. The handler does not end the collection itself.
                        _errorMessage.value = event.message
                        _isLoading.value = false
                    }
                    is AIStreamEvent.Content -> {
                        // 追加到缓冲区并更新当前回复
                        contentBuffer.append(event.delta)
                        _currentResponse.value = contentBuffer.toString()
                    }
                    is AIStreamEvent.Thinking -> {
                        // 生成拼接后的思考内容
                        val thinkingItem = AIThinkingItem(event.status, event.message)
                        // The first Thinking event starts the parser's combined format, and later
                        // ones go through appendToCombinedThinkingContent on the stored text.
                        val combinedContent = AIMessageParser.generateCombinedThinkingContent(listOf(thinkingItem))
                        
                        if (thinkingMsgId == null) {
                            // 第一次收到 thinking，创建消息
                            val newThinkingMsgId = System.currentTimeMillis().toString()
                            thinkingMsgId = newThinkingMsgId
                            val aiMessage = AIChatMessage(
                                id = newThinkingMsgId,
                                isUser = false,
                                content = combinedContent,
                                isThinking = true
                            )
                            _messages.add(aiMessage)
                            messagesFlow.value = _messages.toList()
                        } else {
                            // 更新已有的 thinking 消息
                            val index = _messages.indexOfFirst { it.id == thinkingMsgId }
                            // If the thinking message is no longer in the list, the event is
                            // dropped.
                            if (index != -1) {
                                val oldContent = _messages[index].content
                                val newContent = AIMessageParser.appendToCombinedThinkingContent(oldContent, thinkingItem)
                                _messages[index] = _messages[index].copy(
                                    content = newContent,
                                    isThinking = true
                                )
                                messagesFlow.value = _messages.toList()
                            }
                        }
                    }
                    is AIStreamEvent.ThinkingTag -> {
                        // THINK 标签信息：仅显示给用户
                        val thinkingItem = AIThinkingItem(event.status, event.message)
                        
                        if (thinkingMsgId == null) {
                            // 第一次创建 thinking 消息
                            val newThinkingMsgId = System.currentTimeMillis().toString()
                            thinkingMsgId = newThinkingMsgId
                            val aiMessage = AIChatMessage(
                                id = newThinkingMsgId,
                                isUser = false,
                                content = thinkingItem.toDisplayText(),
                                isThinking = true
                            )
                            _messages.add(aiMessage)
                            messagesFlow.value = _messages.toList()
                        } else {
                            // 更新已有的 thinking 消息
                            val index = _messages.indexOfFirst { it.id == thinkingMsgId }
                            if (index != -1) {
                                val oldContent = _messages[index].content
                                // ThinkingTag lines are appended as plain display text, one per
                                // line, rather than through the parser's combined format.
                                val newContent = if (oldContent.isNullOrEmpty()) {
                                    thinkingItem.toDisplayText()
                                } else {
                                    "$oldContent\n${thinkingItem.toDisplayText()}"
                                }
                                _messages[index] = _messages[index].copy(
                                    content = newContent,
                                    isThinking = true
                                )
                                messagesFlow.value = _messages.toList()
                            }
                        }
                    }
                    is AIStreamEvent.ReportTag -> {
                        // REPORT 标签：添加到聊天内容中显示
                        val reportContent = "\n\n【生成报告】${event.reportType}"
                        // The report marker becomes part of the visible reply. For example,
                        // reportType "A" adds two newlines, then 【生成报告】A.
                        contentBuffer.append(reportContent)
                        _currentResponse.value = contentBuffer.toString()
                    }
                    is AIStreamEvent.Done -> {
                        // 等待 thinking 动画播放完毕后再显示内容
                        val elapsed = System.currentTimeMillis() - thinkingStartTime
                        if (elapsed < 800L) {
                            delay(800L - elapsed)
                        }
                        
                        // 检查是否有预测报告需要创建
                        val thinkingContent = AIMessageParser.extractAllThinkingContent(_messages)
                        val reportTypes = AIMessageParser.extractAllReportTypes(_messages)
                        val shouldCreatePrediction = AIMessageParser.checkPredictionReportTypeInContent(thinkingContent)

                        var removedThinkingMsgIndex = -1
                        
                        // 移除 thinking 消息并在同一位置插入回复
                        if (thinkingMsgId != null) {
                            // The reply replaces the thinking message in place and reuses its id,
                            // so [user, thinking] becomes [user, reply]. Without a thinking
                            // message, the reply gets a clock id and goes at the end.
                            val thinkingIndex = _messages.indexOfFirst { it.id == thinkingMsgId }
                            if (thinkingIndex != -1) {
                                // 移除 thinking 消息
                                _messages.removeAt(thinkingIndex)
                                // 记录当前位置，这里将是插入回复的位置
                                removedThinkingMsgIndex = thinkingIndex
                            }
                        }
                        
                        // 创建回复消息
                        val replyMessageId = thinkingMsgId ?: System.currentTimeMillis().toString()
                        val aiMessage = AIChatMessage(
                            id = replyMessageId,
                            isUser = false,
                            content = contentBuffer.toString()
                        )
                        
                        // 在 thinking 消息所在位置插入回复（原地替换）
                        if (removedThinkingMsgIndex >= 0) {
                            _messages.add(removedThinkingMsgIndex, aiMessage)
                        } else {
                            _messages.add(aiMessage)
                        }
                        
                        messagesFlow.value = _messages.toList()
                        
                        // 处理报告相关内容
                        if (thinkingContent != null || reportTypes != null) {
                            // 在填报志愿报告开始提示消息前插入VIP升级横幅
                            if (thinkingContent != null) {
                                // Runs after the thinking message was swapped for the reply. The
                                // banner goes at the message index equal to the last index of the
                                // extracted item list: three items put it at index 2. With no
                                // items, lastIndex is -1 and nothing is inserted.
                                val thinkingItems = AIMessageParser.extractAllThinkingItems(_messages)
                                
                                // 在最后一条 thinkingItem 之前插入横幅
                                val lastThinkingItemIndex = thinkingItems.lastIndex
                                val bannerInsertIndex = lastThinkingItemIndex
                                if (bannerInsertIndex >= 0 && bannerInsertIndex < _messages.size) {
                                    val vipBannerMessage = AIChatMessage(
                                        id = (System.currentTimeMillis() + 1).toString(),
                                        isUser = false,
                                        content = "VIP_UPGRADE_BANNER",
                                        isVipBanner = true,
                                        isFullyDisplayed = true
                                    )
                                    _messages.add(bannerInsertIndex, vipBannerMessage)
                                    messagesFlow.value = _messages.toList()
                                }
                            }
                            
                            // 需要创建预测报告时刷新 Token 并创建报告
                            if (shouldCreatePrediction) {
                                refreshToken()
                                // The callback discards the raw result. Polling for the new report
                                // is started by createReport itself.
                                createReport(token) { _ -> }
                            }
                            // 添加报告按钮消息
                            if (reportTypes != null) {
                                // Only the first pair whose first component is false becomes a
                                // button message. isFullyDisplayed stays false until
                                // markMessageFullyDisplayed is called for it.
                                reportTypes.find { !it.first }?.let { (_, content) ->
                                    val reportBtnMsg = AIChatMessage(
                                        id = (System.currentTimeMillis() + 2).toString(),
                                        isUser = false,
                                        content = content,
                                        isFullyDisplayed = false
                                    )
                                    _messages.add(reportBtnMsg)
                                    messagesFlow.value = _messages.toList()
                                }
                            }
                        }
                        
                        // 添加完成后再重置会话状态
                        _isStreamFinished.value = true
                        contentBuffer.clear()
                        _currentResponse.value = ""
                        thinkingMsgId = null
                        _isLoading.value = false
                        
                        saveCurrentSession()
                    }
                }
            }
        }
    }
    
    /**
     * Makes no network request. It records the user message plus a thinking message whose text
     * depends on sessionType: fixed for "sczszyb", built from stored values for "zybfxpg" and
     * "scdzfa", and none otherwise. The stored type is "1" only for "scdzfa". Every other value,
     * null included, overwrites the current type with "0".
     */
    fun sendNormalMessage(message: String, sessionTitle: String? = null, sessionType: String? = null) {
        _showWelcome.value = false
        _hasStartedChat.value = true
        _errorMessage.value = null
        
        // 添加用户消息（不包含前缀提示）
        val userMessage = AIChatMessage(
            id = System.currentTimeMillis().toString(),
            isUser = true,
            content = message
        )
        _messages.add(userMessage)
        
        // 根据会话类型添加思考消息
        val prefixText = when (sessionType) {
            "sczszyb" -> """
                正在为你制作志愿方案，预计等待1-2分钟
                我将按照以下步骤进行志愿表生成
                - 分析成绩、位次与选科信息
                - 匹配可填报院校及专业范围
                - 结合个人偏好筛选更合适的目标院校
                - 按冲、稳、保策略优化志愿结构
                - 输出专属志愿表
            """.trimIndent()
            "zybfxpg" -> generateZybfxpgThinkingContent()
            "scdzfa" -> generateScdzfaThinkingContent()
            else -> null
        }

        if (prefixText != null) {
            // The +1 offset keeps this id apart from the user message id taken from the clock
            // moments earlier.
            val thinkingMessageId = (System.currentTimeMillis() + 1).toString()
            val thinkingMessage = AIChatMessage(
                id = thinkingMessageId,
                isUser = false,
                content = prefixText,
                isThinking = true
            )
            _messages.add(thinkingMessage)
        }
        messagesFlow.value = _messages.toList()
        _inputText.value = ""
        
        // 保存会话
        saveCurrentSession(sessionTitle, if (sessionType == "scdzfa") "1" else "0")
    }
    
    /**
     * Set by callers before a "zybfxpg" message. Only the score and the subject are read in this
     * class, by generateZybfxpgThinkingContent.
     */
    private var aspirationId: String? = null
    private var aspirationScore: Int? = null
    private var aspirationSubject: String? = null

    fun getAspirationId(): String? = aspirationId
    fun setAspirationId(id: String?) { aspirationId = id }
    fun setAspirationScore(score: Int?) { aspirationScore = score }
    fun setAspirationSubject(subject: String?) { aspirationSubject = subject }
    
    // 用户志愿分数和VIP状态
    internal val _userScore = MutableStateFlow<Int?>(null)
    val userScore: StateFlow<Int?> = _userScore.asStateFlow()
    
    internal val _userVipType = MutableStateFlow<Int?>(null)
    val userVipType: StateFlow<Int?> = _userVipType.asStateFlow()
    
    // 公开接口
    fun setPollingReport(polling: Boolean) {
        _isPollingReport.value = polling
    }
    
    fun setPromptText(text: String) {
        _inputText.value = text
    }

    /**
     * Every 30 s, asks about each pending evaluation id. Status 2 or 3 counts as final: the result
     * is stored and the id dropped. For example, with [a, b, c] and b final in round one, round
     * two checks a and c after 30000 ms. The loop ends once the list is empty or after a wait
     * finds the flag false.
     */
    fun startMultipleEvaluationReportPolling(token: String) {
        if (_isPollingEvaluationReport.value) return
        val reportIds = getPendingEvaluationReportIds()
        if (reportIds.isEmpty()) return

        _isPollingEvaluationReport.value = true

        // Cancels any earlier loop still held in the handle before a new one takes its place.
        evaluationReportPollingJob?.cancel()
        evaluationReportPollingJob = viewModelScope.launch {
            val remainingIds = reportIds.toMutableList()

            while (_isPollingEvaluationReport.value && remainingIds.isNotEmpty()) {
                val iterator = remainingIds.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    val response = getEvaluationReportStatusSync(token, id)
                    if (response?.status == 2 || response?.status == 3) {
                        updateEvaluationReportStatusResult(id, response)
                        iterator.remove()
                    }
                }

                if (remainingIds.isEmpty()) break
                kotlinx.coroutines.delay(30000L)
            }

            // Reached when the loop exits normally. A cancelled job skips this line.
            _isPollingEvaluationReport.value = false
        }
    }
    
    /**
     * Same round-based loop as startMultipleEvaluationReportPolling, for report ids, using
     * getReportStatusSync and updateReportStatusResult.
     */
    fun startMultipleReportPolling(token: String) {
        if (_isPollingReport.value) return
        val reportIds = getPendingReportIds()
        if (reportIds.isEmpty()) return

        _isPollingReport.value = true

        reportPollingJob?.cancel()
        reportPollingJob = viewModelScope.launch {
            val remainingIds = reportIds.toMutableList()

            while (_isPollingReport.value && remainingIds.isNotEmpty()) {
                val iterator = remainingIds.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    val response = getReportStatusSync(token, id)
                    if (response?.status == 2 || response?.status == 3) {
                        updateReportStatusResult(id, response)
                        iterator.remove()
                    }
                }

                if (remainingIds.isEmpty()) break
                kotlinx.coroutines.delay(30000L)
            }

            _isPollingReport.value = false
        }
    }
    
    /**
     * Clears only the evaluation flag, whereas stopReportPolling clears both.
     */
    fun stopEvaluationReportPolling() {
        _isPollingEvaluationReport.value = false
    }
    
    fun stopReportPolling() {
        _isPollingReport.value = false
        _isPollingEvaluationReport.value = false
    }
    
    /**
     * Cancels the collecting job and keeps any partial streamed text as a normal assistant
     * message, then saves. With no partial text, nothing is added or saved. The buffer is left for
     * sendMessage to clear on its next start.
     */
    fun stopStreaming() {
        streamJob?.cancel()
        streamJob = null
        _isLoading.value = false
        if (_currentResponse.value.isNotEmpty()) {
            val message = AIChatMessage(
                id = System.currentTimeMillis().toString(),
                isUser = false,
                content = _currentResponse.value
            )
            _messages.add(message)
            messagesFlow.value = _messages.toList()
            _currentResponse.value = ""
            saveCurrentSession()
        }
    }
    
    fun updateInputText(text: String) {
        _inputText.value = text
    }
    
    /**
     * Shared across streams. It is cleared when sendMessage starts and again after Done.
     */
    private val contentBuffer = StringBuilder()
    /**
     * Set false when a stream starts and true once Done has added all of its messages.
     */
    private val _isStreamFinished = MutableStateFlow(false)
    
    // 当前会话类型："1" 表示 scdzfa 会话，其余为 "0"
    private var currentSessionType: String = "0"
    
    /**
     * Does nothing while the conversation is empty. The title comes from the argument first, then
     * the stored session title, then the first user message. A 25-character message becomes its
     * first 20 characters plus "...", and with no user message the title is 新对话. A stored title
     * therefore wins over later messages.
     */
    private fun saveCurrentSession(title: String? = null, sessionType: String? = null) {
        if (_messages.isEmpty()) return
        
        // The session id is created lazily on the first save and kept for later saves.
        val sessionId = currentSessionId ?: chatHistoryRepository.generateSessionId()
        if (currentSessionId == null) {
            currentSessionId = sessionId
        }
        
        // A null type keeps the current one, so only sendNormalMessage, loadSession and
        // createNewChat change it.
        if (sessionType != null) {
            currentSessionType = sessionType
        }
        
        val sessionTitle = title ?: run {
            chatHistoryRepository.getChatSessionById(sessionId)?.title ?: run {
                val firstUserMessage = _messages.firstOrNull { it.isUser }?.content ?: "新对话"
                if (firstUserMessage.length > 20) {
                    firstUserMessage.substring(0, 20) + "..."
                } else {
                    firstUserMessage
                }
            }
        }
        
        // Each save writes a full snapshot of all three lists with a new timestamp.
        val session = AIChatSession(
            id = sessionId,
            title = sessionTitle,
            messages = _messages.toList(),
            reportStatuses = _reportStatuses.toList(),
            evaluationReportStatuses = _evaluationReportStatuses.toList(),
            timestamp = System.currentTimeMillis(),
            sessionType = currentSessionType
        )
        
        chatHistoryRepository.saveChatSession(session)
    }

    /**
     * Single-report variant: polls one id every 30 s until status 2 or 3, stores the result and
     * clears the flag. It checks the flag after each wait, so stopReportPolling ends it then.
     */
    private fun startReportPolling(token: String, reportId: String) {
        _isPollingReport.value = true
        
        viewModelScope.launch {
            while (_isPollingReport.value) {
                val response = getReportStatusSync(token, reportId)
                if (response?.status == 2 || response?.status == 3) {
                    // 报告完成或失败，更新状态并停止轮询
                    updateReportStatusResult(reportId, response)
                    _isPollingReport.value = false
                    break
                }
                kotlinx.coroutines.delay(30000L)
                if (!_isPollingReport.value) break
            }
        }
    }
    
    /**
     * Swaps the entry for a copy with the result at the same index, so order is kept, then
     * republishes and saves. An id not in the list is ignored.
     */
    private fun updateEvaluationReportStatusResult(reportId: String, result: EvaluationReportStatusResponse) {
        val index = _evaluationReportStatuses.indexOfFirst { it.reportId == reportId }
        if (index != -1) {
            val status = _evaluationReportStatuses[index].copy(result = result)
            _evaluationReportStatuses.removeAt(index)
            _evaluationReportStatuses.add(index, status)
            evaluationReportStatusesFlow.value = _evaluationReportStatuses.toList()
            saveCurrentSession()
        }
    }
    
    /**
     * Report-list counterpart of updateEvaluationReportStatusResult, with the same
     * order-preserving swap and the same handling of unknown ids.
     */
    private fun updateReportStatusResult(reportId: String, result: AIReportStatusResponse) {
        val index = _reportStatuses.indexOfFirst { it.reportId == reportId }
        if (index != -1) {
            val status = _reportStatuses[index].copy(result = result)
            _reportStatuses.removeAt(index)
            _reportStatuses.add(index, status)
            reportStatusesFlow.value = _reportStatuses.toList()
            saveCurrentSession()
        }
    }
}
