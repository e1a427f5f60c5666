/*
 * Renders the AI chat screen from the flows of AIViewModel: messages, streaming text, loading
 * flag, error, input text, report statuses and VIP type. It turns them into a list of chat items
 * drawn in a LazyColumn, followed by a row of quick-action chips and an input bar. A one-shot
 * LaunchedEffect, guarded by a saveable started flag, restores a stored session or starts a new
 * chat, then may auto-send a prompt. Report-creating actions pass their ApiResult to
 * handleCreateReportResult, which writes messages or switches on the VIP banner through a shared
 * MutableState. ChatBubbleDetail picks each message's look, and ReportButtonCard picks a report
 * card's state from the statuses attached to it.
 */
package cn.seltalio.gaokao.AI

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.AI.widget.AspirationSelectDialog
import cn.seltalio.gaokao.network.models.AIChatMessage
import cn.seltalio.gaokao.network.models.AIReportStatusResponse
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse

/** 对话页底部的快捷操作，与 AI 首页的四张方案卡片相同 */
private val quickActions = listOf("生成定制方案", "生成专属志愿表", "志愿表风险评估", "志愿录取分析")

/**
 * AI 对话页（路由 ai_detail）：打开历史会话或新会话，发送消息并流式显示回复，显示报告卡片与会员横幅。
 * type 为 "1"（定制方案）或 "3"（志愿表评估，带 aspirationId/score/subject）时自动发起；prompt 非空时直接发送
 */
@Composable
fun AIDetailPage(
    navController: NavHostController,
    type: String? = null,
    sessionId: String? = null,
    prompt: String? = null,
    aspirationId: String? = null,
    score: Int? = null,
    subject: String? = null,
    needVip: Boolean = false,
    viewModel: AIViewModel = viewModel()
) {
    // The repositories are remembered, so one instance serves every recomposition of this page.
    val context = LocalContext.current
    val chatHistoryRepository = remember { AIChatHistoryRepository(context) }
    val preferenceRepository = remember { PreferenceRepository(context) }
    // messagesState and tokenState stay as State objects rather than delegated values, so the
    // lambdas below and aiDetailPageEffect read the value current when they run, not one captured
    // at composition.
    val messagesState = viewModel.messages.collectAsState()
    val tokenState = viewModel.token.collectAsState()
    val messages = messagesState.value
    val currentResponse by viewModel.currentResponse.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val inputText by viewModel.inputText.collectAsState()
    val reportStatuses by viewModel.reportStatuses.collectAsState()
    val evaluationReportStatuses by viewModel.evaluationReportStatuses.collectAsState()
    val vipType by viewModel.userVipType.collectAsState()
    // True only for a stored session opened without a type. For example, sessionId "abc" with type
    // null gives true, while the same id with type "1" gives false.
    val fromHistory = sessionId != null && type == null
    // 会员横幅：历史会话按历史记录的设置（prepareForNewReport 关闭），新会话在试用被拒（needVip 或本页创建被拒）后显示
    val showVipBanner = remember { mutableStateOf(needVip || (fromHistory && chatHistoryRepository.getCanShowVipBanner())) }
    var showAspirationSelectDialog by remember { mutableStateOf(false) }
    // Shared by the quick actions and the item content so both open the same VIP route.
    val goVip = { navController.navigate("goVIP?vip=3") }

    // 从本页打开的页面（报告等）返回时本页已开始过：保留对话，不再新建会话或自动发送
    var started by rememberSaveable { mutableStateOf(false) }
    // Re-runs whenever sessionId, type or prompt changes. The token refresh and the member-info
    // load run every time; the session setup below runs once per saved page state. A null token
    // becomes "", and member info is loaded only for a non-empty token.
    LaunchedEffect(sessionId, type, prompt) {
        viewModel.refreshToken()
        val token = tokenState.value ?: ""
        if (token.isNotEmpty()) viewModel.loadMemberInfo(token)
        // Coming back from a page opened here re-runs the effect, and this early return keeps the
        // existing conversation instead of starting a new chat.
        if (started) return@LaunchedEffect
        started = true
        // The aspiration id, score and subject are stored before the session is set up and before
        // aiDetailPageEffect runs.
        if (type == "3") {
            viewModel.setAspirationId(aspirationId)
            viewModel.setAspirationScore(score)
            viewModel.setAspirationSubject(subject)
        }
        // An empty sessionId is treated like null. An id with no stored session also yields null
        // and falls through to a new chat.
        val session = sessionId?.takeIf { it.isNotEmpty() }?.let { chatHistoryRepository.getChatSessionById(it) }
        if (session != null) {
            viewModel.loadSession(session)
            // Report polling starts only for a restored session, whose reports may still be
            // generating.
            viewModel.startMultipleReportPolling(token)
            viewModel.startMultipleEvaluationReportPolling(token)
        } else {
            viewModel.createNewChat()
        }
        // The sessionId is normalised here the same way as in the lookup above, so "" reaches the
        // helper as null.
        aiDetailPageEffect(type, sessionId?.takeIf { it.isNotEmpty() }, preferenceRepository, viewModel, messagesState, tokenState, context, showVipBanner)
        // The prompt is auto-sent only into a new chat, never into a restored session.
        if (!prompt.isNullOrBlank() && session == null) {
            viewModel.updateInputText(prompt)
            viewModel.sendMessage(token)
        }
    }

    // Enabled only while the aspiration dialog is open. Back then closes the dialog, and otherwise
    // the normal back navigation pops the page.
    BackHandler(enabled = showAspirationSelectDialog) { showAspirationSelectDialog = false }

    // 【生成报告】按钮消息带上在它之后创建的报告，在按钮处显示；其余报告按会话顺序排在消息之后；会员横幅消息单独成项
    val unclaimedReports = reportStatuses.toMutableList()
    // Each report-button message claims the first remaining report in list order whose createdAt
    // is not earlier than the message's timestamp. For example, with reports created at 100 and
    // 300 and buttons at 50 and 200, the first button takes 100 and the second takes 300. With
    // only a report at 100 and a button at 200, the button gets nothing and the report is appended
    // as a ReportItem.
    val items = buildList {
        messages.forEach { message ->
            val report = unclaimedReports.takeIf { message.content.orEmpty().startsWith(AIMessageParser.REPORT_MARK) }
                ?.firstOrNull { it.createdAt >= message.timestamp }?.also { unclaimedReports.remove(it) }
            // VIP-banner messages become their own item type and never carry a report.
            add(if (message.isVipBanner) ChatListItem.VipBannerItem(message) else ChatListItem.MessageItem(message, report))
        }
        // Reports that no button claimed follow all the messages, in their list order.
        unclaimedReports.forEach { add(ChatListItem.ReportItem(it)) }
        // Evaluation reports are always appended last and are never matched to a message here.
        evaluationReportStatuses.forEach { add(ChatListItem.EvaluationReportItem(it)) }
    }
    // 【重新生成】：评估报告的卡片重新创建它那张志愿表的评估报告，其余卡片重新创建定制方案报告
    val regenerate = { item: ChatListItem ->
        val aspirationId = ((item as? ChatListItem.EvaluationReportItem)?.reportStatus ?: (item as? ChatListItem.MessageItem)?.associatedEvaluationReportStatus)?.result?.aspirationId
        val onResult = { result: ApiResult<*> -> handleCreateReportResult(viewModel, context, result, "", "", "", showVipBanner) }
        val retry: () -> Unit = { if (aspirationId != null) viewModel.createEvaluationReport(tokenState.value ?: "", aspirationId, onResult) else viewModel.createReport(tokenState.value ?: "", onResult) }
        retry
    }
    // A fresh retry lambda is built for each item. The returned content is invoked with the
    // LazyItemScope and the index, and receives the whole items list.
    val itemContent = { item: ChatListItem -> ChatContentDetailItemContent(items, navController, regenerate(item), viewModel::markMessageFullyDisplayed, fromHistory, goVip, showVipBanner) }
    // The session type codes come from QuickActionButton. Only "scdzfa" calls the server; the
    // volunteer-table action navigates, and the risk assessment opens the aspiration dialog.
    val quickActionContent = QuickActionButtonsItemContent(quickActions, preferenceRepository, vipType, goVip) { message, title, sessionType ->
        val token = tokenState.value ?: ""
        when (sessionType) {
            "scdzfa" -> viewModel.createReport(token) { result -> handleCreateReportResult(viewModel, context, result, message, title, sessionType, showVipBanner) }
            "sczszyb" -> navController.navigate("ai_volunteer_intermediate")
            "zybfxpg" -> showAspirationSelectDialog = true
            else -> {
                // Any other action, including "志愿录取分析" (sent with type "0"), takes the same path
                // as typing the text and pressing send.
                viewModel.updateInputText(message)
                viewModel.sendMessage(token)
            }
        }
    }
    // A scroll to the last row runs whenever the item count or the streaming text changes. It uses
    // the lazy list's total count, which also includes the streaming and error rows. An empty list
    // is left alone.
    val listState = rememberLazyListState()
    LaunchedEffect(items.size, currentResponse) {
        val total = listState.layoutInfo.totalItemsCount
        if (total > 0) listState.scrollToItem(total - 1)
    }

    // The outer Box lets the aspiration dialog overlay draw above the whole column.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The IME padding lifts the input bar and chips above the keyboard.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().imePadding()) {
            Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
                Text("AI志愿助手", fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            // weight(1f) gives the list all the height left between the header and the chips plus
            // input bar.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // itemContent returns an extension lambda, so it is invoked with this
                // LazyItemScope as its receiver.
                items(items.size) { index -> itemContent(items[index]).invoke(this, index) }
                // The streaming row also shows while loading with empty text. ChatBubbleDetail
                // then falls to its spinner branch, and the "streaming" id keeps it from being
                // marked as displayed.
                if (currentResponse.isNotEmpty() || isLoading) {
                    item {
                        ChatBubbleDetail(AIChatMessage("streaming", false, currentResponse), navController, {}, {}, null, null, false, false)
                    }
                }
                // Error text is shown as the last row of the list, below any streaming bubble.
                if (!errorMessage.isNullOrEmpty()) {
                    item { Text(errorMessage ?: "", color = Color(0xFFFF4C45), fontSize = 14.sp) }
                }
            }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(quickActions.size) { index -> quickActionContent.invoke(this, index) }
            }
            // The token is read at click time, so a refresh that finishes after composition is
            // still used.
            AIInputBarDetail(inputText, viewModel::updateInputText, isLoading) { viewModel.sendMessage(tokenState.value ?: "") }
        }
        // The scrim's clickable uses no indication and its own interaction source, so tapping
        // outside the dialog dismisses it without a ripple.
        if (showAspirationSelectDialog) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { showAspirationSelectDialog = false }
            ) {
                // Choosing a table stores its aspiration fields, then creates an evaluation report
                // handled by handleReportResult. Viewing a report loads the session linked to its
                // evaluation id, and nothing happens when no such session exists.
                AspirationSelectDialog(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onDismiss = { showAspirationSelectDialog = false },
                    onItemClick = { _ -> },
                    onSelect = { item ->
                        showAspirationSelectDialog = false
                        viewModel.setAspirationId(item.id)
                        viewModel.setAspirationScore(item.score)
                        viewModel.setAspirationSubject(item.selectedSubject)
                        viewModel.createEvaluationReport(tokenState.value ?: "", item.id) { result ->
                            handleReportResult(viewModel, context, messagesState, showVipBanner, result)
                        }
                    },
                    onViewReport = { item ->
                        showAspirationSelectDialog = false
                        val session = item.evaluationId?.let { chatHistoryRepository.findSessionByEvaluationReportId(it) }
                        if (session != null) viewModel.loadSession(session)
                    }
                )
            }
        }
    }
}

/** 定制方案创建结果：成功或试用用完时写入会话（后者加会员横幅并显示），其余提示服务端消息 */
private fun handleCreateReportResult(model: AIViewModel, context: android.content.Context, result: ApiResult<*>, message: String, title: String, sessionType: String, showVipBanner: MutableState<Boolean>) {
    // Regenerate passes an empty message, so a 200 reply then adds nothing to the chat. Only the
    // quick action writes its message and title into the session.
    when {
        result.code == 200 -> if (message.isNotEmpty()) model.sendNormalMessage(message, title, sessionType)
        // The "upgrade first" case is matched on the exact server message text. It still records
        // the user's action, then shows the VIP banner.
        result.message == "请先升级会员" -> {
            if (message.isNotEmpty()) model.sendNormalMessage(message, title, sessionType)
            // The check keeps a repeated refusal from adding a second banner message.
            if (!model.messages.value.any { it.isVipBanner }) model.addVipBannerMessage()
            showVipBanner.value = true
        }
        else -> Toast.makeText(context, result.message.toString(), Toast.LENGTH_SHORT).show()
    }
}

/**
 * 对话气泡：用户消息靠右灰底；AI 的思考过程显示在浅灰框中；【生成报告】按钮消息显示为报告卡片，
 * 回复里的【生成报告】标记不显示；会员横幅消息不在这里显示
 */
@Composable
fun ChatBubbleDetail(
    message: AIChatMessage,
    navController: NavController?,
    onRegenerate: () -> Unit,
    onMessageFullyDisplayed: (String) -> Unit,
    reportStatus: AIReportStatus?,
    evaluationReportStatus: AIEvaluationReportStatus?,
    fromHistory: Boolean,
    canShowVipBanner: Boolean
) {
    // Keyed on the message id, so each AI message is reported as fully displayed once, when first
    // composed. User messages, messages already marked and the streaming placeholder are skipped.
    LaunchedEffect(message.id) {
        if (!message.isUser && !message.isFullyDisplayed && message.id != "streaming") onMessageFullyDisplayed(message.id)
    }
    // Literal backslash-n pairs become real newlines, and everything from the report mark onward
    // is dropped before trailing whitespace is trimmed; null content gives "". For example,
    // "A\\nB" followed by the mark and "x" gives "A" and "B" on two lines.
    val content = message.content?.replace("\\n", "\n")?.substringBefore(AIMessageParser.REPORT_MARK)?.trimEnd() ?: ""
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = if (message.isUser) Arrangement.End else Arrangement.Start) {
        // The branch order matters. A message that starts with the report mark has empty content
        // after the cut above, so it must be caught before the empty-content spinner branch.
        when {
            message.isUser -> Text(
                content,
                fontSize = 14.sp,
                modifier = Modifier
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
            message.isThinking -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF8F8F8), RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Text("思考过程", fontSize = 13.sp, color = Color(0xFF999999), fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(6.dp))
                Text(content, fontSize = 13.sp, color = Color(0xFF666666))
            }
            message.content.orEmpty().startsWith(AIMessageParser.REPORT_MARK) ->
                ReportButtonCard(message.content.orEmpty().removePrefix(AIMessageParser.REPORT_MARK), reportStatus, evaluationReportStatus, canShowVipBanner, navController, onRegenerate)
            content.isNotEmpty() -> Text(content, fontSize = 14.sp, color = Color(0xFF333333))
            else -> CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color(0xFFFF6B35), strokeWidth = 2.dp)
        }
    }
}

/**
 * Shared layout for every report card: a title, a subtitle and a full-width button. The button is
 * always clickable, so "generating" states pass an empty handler.
 */
@Composable
private fun ReportCardFrame(title: String, subtitle: String, buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFFFFE0D0), RoundedCornerShape(12.dp))
            .background(Color(0xFFFFFAF7), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        Spacer(modifier = Modifier.height(6.dp))
        Text(subtitle, fontSize = 13.sp, color = Color(0xFF666666))
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(20.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(buttonText, color = Color.White, fontSize = 14.sp)
        }
    }
}

/**
 * 【生成报告】按钮消息：报告（志愿表评估报告用它的卡片）生成中时等待，生成完成或失败时为对应的卡片；
 * 报告未创建时点击生成，会员横幅可显示（试用被拒）时改为开通会员
 */
@Composable
private fun ReportButtonCard(reportType: String, reportStatus: AIReportStatus?, evaluationReportStatus: AIEvaluationReportStatus?, canShowVipBanner: Boolean, navController: NavController?, onRegenerate: () -> Unit) {
    // An evaluation status, when present, decides the card before the plain report status is
    // looked at. In both cases a null result means still generating, and a status of 3 means
    // failed.
    val result = reportStatus?.result
    val evaluation = evaluationReportStatus?.result
    when {
        evaluationReportStatus != null -> when {
            evaluation == null -> ReportCardFrame(reportType, "报告生成中，请稍候", "生成中…") {}
            evaluation.status?.toInt() == 3 -> EvaluationReportErrorCard(onRegenerate)
            else -> EvaluationReportResultCard(evaluation) { navController?.navigate("ai_evaluation_report_detail/" + evaluationReportStatus.reportId) }
        }
        // With no report yet, the VIP-banner flag turns the generate button into an
        // open-membership button.
        reportStatus == null && canShowVipBanner -> ReportCardFrame(reportType, "开通会员后即可生成报告", "开通会员") { navController?.navigate("goVIP?vip=3") }
        // In the page this onRegenerate comes from regenerate, which creates a custom-plan report
        // unless the item carries an evaluation report.
        reportStatus == null -> ReportCardFrame(reportType, "根据你的成绩与偏好生成", "生成报告", onRegenerate)
        result == null -> ReportCardFrame(reportType, "报告生成中，请稍候", "生成中…") {}
        result.status?.toInt() == 3 -> ReportErrorCard("报告生成失败，请重新尝试", onRegenerate)
        else -> ReportResultCard(result) { navController?.navigate("ai_report_detail/" + reportStatus.reportId) }
    }
}

/** 志愿填报报告生成完成的卡片 */
@Composable
fun ReportResultCard(reportResult: AIReportStatusResponse, onClick: () -> Unit) {
    // Missing fields fall back to empty text or 0. For example, province "河南", subject "物理", score
    // 600 and rank 3000 give "河南 物理 600分 位次3000", while a missing rank shows "位次0".
    ReportCardFrame(
        reportResult.title ?: "AI志愿规划报告",
        "${reportResult.province ?: ""} ${reportResult.subject ?: ""} ${reportResult.score ?: 0}分 位次${reportResult.rank ?: 0}",
        "查看报告",
        onClick
    )
}

/** 报告生成失败的卡片 */
@Composable
fun ReportErrorCard(message: String, onRegenerate: () -> Unit) {
    // The caller's message becomes the subtitle, under a fixed failure title.
    ReportCardFrame("报告生成失败", message, "重新生成", onRegenerate)
}

/** 志愿表评估报告生成完成的卡片 */
@Composable
fun EvaluationReportResultCard(reportResult: EvaluationReportStatusResponse, onClick: () -> Unit) {
    // The risk level and the AI analysis are joined by one space, and either may be empty.
    ReportCardFrame(
        reportResult.title ?: "志愿表评估报告",
        "${reportResult.riskLevel ?: ""} ${reportResult.aiAnalysis ?: ""}",
        "查看报告",
        onClick
    )
}

/** 志愿表评估报告生成失败的卡片 */
@Composable
fun EvaluationReportErrorCard(onRegenerate: () -> Unit) {
    // Same layout as ReportErrorCard, with fixed texts for evaluation reports.
    ReportCardFrame("评估报告生成失败", "报告生成失败，请重新尝试", "重新生成", onRegenerate)
}

/**
 * 快捷操作按钮：生成专属志愿表与志愿表风险评估仅会员可用（同 AI 首页），
 * 点击交出（发给 AI 的消息、会话标题、会话类型）
 */
@Composable
fun QuickActionButton(
    text: String,
    preferenceRepository: PreferenceRepository,
    vipType: Int?,
    onVipClick: () -> Unit,
    onClick: (String, String, String) -> Unit
) {
    // The border is applied before clickable and padding, so the whole bordered chip is the tap
    // target.
    Box(
        modifier = Modifier
            .border(1.dp, Color(0xFFFFE0D0), RoundedCornerShape(16.dp))
            .clickable {
                // Any vipType other than 2, including null before member info loads, sends the two
                // member-only actions to the VIP page. The custom plan sends a message built from
                // the saved preferences, and an unknown label is sent as itself with type "0".
                when (text) {
                    "生成定制方案" -> onClick(buildPreferenceMessage(preferenceRepository.getPreference()), text, "scdzfa")
                    "生成专属志愿表" -> if (vipType != 2) onVipClick() else onClick(text, text, "sczszyb")
                    "志愿表风险评估" -> if (vipType != 2) onVipClick() else onClick("帮我对志愿表进行风险评估诊断", text, "zybfxpg")
                    else -> onClick(text, text, "0")
                }
            }
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(text, fontSize = 12.sp, color = Color(0xFF333333))
    }
}

/**
 * A single-line input with a send control that is replaced by a spinner while a reply is loading.
 */
@Composable
private fun AIInputBarDetail(value: String, onValueChange: (String) -> Unit, isLoading: Boolean, onSend: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(50.dp)
            .border(1.dp, Color(0xFFFFE0D0), RoundedCornerShape(25.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // singleLine keeps the field to one row inside the fixed 50dp bar.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 14.sp),
            singleLine = true,
            cursorBrush = SolidColor(Color(0xFFFF6B35)),
            decorationBox = { inner ->
                Box {
                    // The placeholder is drawn before the inner field, so the cursor and typed
                    // text sit over it. It disappears once any text is entered.
                    if (value.isEmpty()) Text("有什么问题尽管问我...", color = Color.Gray, fontSize = 14.sp)
                    inner()
                }
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // While loading, the send control is not shown at all, so a second message cannot be sent
        // until the reply ends.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color(0xFFFF6B35), strokeWidth = 2.dp)
        } else {
            // Blank input such as "   " shows grey text and disables the click, so only non-blank
            // text reaches onSend.
            Text(
                "发送",
                color = if (value.isNotBlank()) Color(0xFFFF6B35) else Color.Gray,
                fontSize = 14.sp,
                modifier = Modifier.clickable(enabled = value.isNotBlank(), onClick = onSend)
            )
        }
    }
}
