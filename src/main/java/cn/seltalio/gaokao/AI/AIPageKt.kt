/*
 * Builds the AI assistant home screen in Compose: a full-screen background image, a scrolling
 * column with a top bar, welcome content and either a chat input bar or a login button, and
 * overlays stacked on top. Boolean flags held in AIPage decide which overlays are drawn: the
 * preference page, history panel, score dialog or aspiration picker. BackHandler closes the first
 * two. Report generation runs as a chain. A plan entry checks the token and score, then sets
 * pendingReportType, fromGenerate and isVolunteerTable and opens the preference page. Its confirm
 * callback either navigates to the volunteer flow or calls createReport, then sends the preference
 * message and navigates to the detail route with a fresh session id. The private composables below
 * draw the top bar, the input bar, the chat bubbles and a looping marquee of prompt chips.
 */
package cn.seltalio.gaokao.AI

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import cn.seltalio.gaokao.AI.widget.AIHistoryPanel
import cn.seltalio.gaokao.AI.widget.AIPlanBlock
import cn.seltalio.gaokao.AI.widget.AspirationSelectDialog
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.models.AIChatMessage
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.woDe.xiuGaiChengJi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.net.URLEncoder
import kotlinx.coroutines.delay

/**
 * Hosts all screen state for the AI home page. onStartChat receives a prompt and a session id: the
 * prompt is empty when opening a blank or existing chat, and the id is null for a new chat.
 * onPreferPageVisibilityChanged is called both when the preference page toggles and when the
 * history panel toggles.
 */
@Composable
fun AIPage(
    navController: NavHostController,
    onBack: () -> Unit = {},
    onStartChat: (String, String?) -> Unit = { _, _ -> },
    onPreferPageVisibilityChanged: (Boolean) -> Unit = {},
    viewModel: AIViewModel = viewModel()
) {
    val context = LocalContext.current
    // Both repositories are remembered so recompositions reuse one instance bound to this context.
    val chatHistoryRepository = remember { AIChatHistoryRepository(context) }
    val prefRepository = remember { PreferenceRepository(context) }
    val inputText by viewModel.inputText.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Throughout this page a null or empty token counts as logged out, and callbacks read the
    // latest collected value when they run.
    val viewModelToken by viewModel.token.collectAsState()
    val vipType by viewModel.userVipType.collectAsState()
    // Overlay flags: each one that is true draws its overlay after the main column, so it sits on
    // top.
    var showPreferPage by remember { mutableStateOf(false) }
    var showHistoryPanel by remember { mutableStateOf(false) }
    var showAspirationSelectDialog by remember { mutableStateOf(false) }
    var chatSessions by remember { mutableStateOf<List<AIChatSession>>(emptyList()) }

    // 键盘未弹出时底部留出 78dp
    val density = LocalDensity.current
    // The IME bottom inset is converted to dp and is 0 while the keyboard is hidden.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    // With the keyboard hidden the column keeps 78dp at the bottom; any positive inset, for
    // example 300dp, drops that padding to 0.
    val bottomPadding = if (imeBottom <= 0.dp) 78.dp else 0.dp

    // Set to "1" by onGenerate and "volunteer_table" by onVolunteer; the confirm callback only
    // calls createReport when this is non-empty.
    var pendingReportType by remember { mutableStateOf<String?>(null) }
    // Passed to AIPreferPage; true when the page is opened by a generate or volunteer entry and
    // false when opened from the top bar.
    var fromGenerate by remember { mutableStateOf(false) }
    // Chooses the confirm branch: true navigates to the volunteer generating route instead of
    // creating a report.
    var isVolunteerTable by remember { mutableStateOf(false) }
    val authRepository = remember { AuthRepository(context) }
    // Shows the score entry overlay when a generate or volunteer tap finds no user score.
    var ScoreDialog by remember { mutableStateOf(false) }
    var showReportDialog by remember { mutableStateOf(false) }

    // Observing the current back stack entry makes the effect below rerun each time navigation
    // lands on a new entry, such as returning to this screen.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    LaunchedEffect(navBackStackEntry) {
        viewModel.refreshToken()
        viewModel.loadPromptSuggestions()
        // Uses the token value collected when the effect started; a null or empty token skips the
        // member info load.
        val token = viewModelToken
        if (!token.isNullOrEmpty()) viewModel.loadMemberInfo(token)
    }
    // 加载聊天记录
    LaunchedEffect(showHistoryPanel) {
        // Sessions are read only when the panel opens; the nickname, when present, is set as the
        // current user first so the read is scoped to it.
        if (showHistoryPanel) {
            viewModel.nickname.value?.let { chatHistoryRepository.setCurrentUser(it) }
            chatSessions = chatHistoryRepository.getChatSessions()
        }
    }

    // 通知偏好页面的显示状态
    LaunchedEffect(showPreferPage) {
        // This callback is shared with the history panel effect below, so the last flag to change
        // is the one reported.
        onPreferPageVisibilityChanged(showPreferPage)
        if (showPreferPage) viewModelToken
    }

    // 记录面板打开/关闭时同样通知
    LaunchedEffect(showHistoryPanel) {
        onPreferPageVisibilityChanged(showHistoryPanel)
    }

    // Enabled only while an overlay is open, so otherwise back presses fall through to navigation;
    // the preference page closes first if both are open.
    BackHandler(enabled = showPreferPage || showHistoryPanel) {
        if (showPreferPage) {
            showPreferPage = false
        } else if (showHistoryPanel) {
            showHistoryPanel = false
        }
    }

    // Children are drawn in order: background, main column, then each open overlay on top.
    Box(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/AI/背景图-志愿助手.png")
                .build(),
            contentDescription = "右滑",
            modifier = Modifier.fillMaxSize()
        )
        // The whole column scrolls vertically, and its bottom padding follows the keyboard rule
        // above.
        Column(
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // History and preference buttons both require a token; the preference page also
            // requires a score, and opening it here sets fromGenerate to false.
            AITopBar(onHistoryClick = {
                // 打开前先校验登录状态
                if (!viewModelToken.isNullOrEmpty()) {
                    showHistoryPanel = true
                } else {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                }
            }, onPreferClick = {
                if (!viewModelToken.isNullOrEmpty()) {
                    if (viewModel.userScore.value == null) {
                        Toast.makeText(context, "请先填写成绩", Toast.LENGTH_SHORT).show()
                    } else {
                        fromGenerate = false
                        showPreferPage = true
                    }
                } else {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                }
            }, onBackClick = {
                navController.navigate("XinPingGuXiangQing/test_aspiration_id")
            })

            // Welcome content takes the space left between the top bar and the bottom input area.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val promptSuggestions by viewModel.promptSuggestions.collectAsState()
                val userVipType by viewModel.userVipType.collectAsState()
                WelcomeContent(
                    list = promptSuggestions,
                    onPromptClick = { prompt ->
                        if (!viewModelToken.isNullOrEmpty()) {
                            onStartChat(prompt, null)
                        } else {
                            onBack()
                        }
                    },
                    navController = navController,
                    VipType = userVipType,
                    onGenerate = {
                        if (!viewModelToken.isNullOrEmpty()) {
                            if (viewModel.userScore.value == null) {
                                ScoreDialog = true
                            } else {
                                // The view model is prepared before the preference page opens, so
                                // the later confirm starts from a fresh report state.
                                viewModel.prepareForNewReport()
                                pendingReportType = "1"
                                fromGenerate = true
                                isVolunteerTable = false
                                showPreferPage = true
                            }
                        }
                    },
                    onVolunteer = {
                        if (!viewModelToken.isNullOrEmpty()) {
                            // If a preference is already saved, the volunteer flow skips the
                            // preference page and navigates straight to the intermediate route.
                            if (viewModel.userScore.value == null) {
                                ScoreDialog = true
                            } else if (authRepository.isAIPreferenceSaved()) {
                                navController.navigate("ai_volunteer_intermediate")
                            } else {
                                pendingReportType = "volunteer_table"
                                fromGenerate = true
                                isVolunteerTable = true
                                showPreferPage = true
                            }
                        }
                    },
                    onAspiration = { showAspirationSelectDialog = true },
                    onChat = { onStartChat("", null) },
                )
            }

            // Logged-in users get the input bar; others get a gradient button whose tap runs
            // onBack.
            if (!viewModelToken.isNullOrEmpty()) {
                // onSend copies the text before clearing the field, so the cleared value never
                // reaches onStartChat.
                AIInputBar(
                    value = inputText,
                    onValueChange = viewModel::updateInputText,
                    onSend = {
                        val text = inputText
                        viewModel.updateInputText("")
                        onStartChat(text, null)
                    },
                    isLoading = isLoading
                )
            } else {
                // Clip comes before background so the gradient follows the 24dp rounded shape, and
                // the inner padding sets the button height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 30.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45))))
                        .clickable { onBack() }
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "登录后解锁AI能力 →",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // 偏好设置页面
        if (showPreferPage) {
            Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                // Remembered inside the overlay, so it starts as false each time the preference
                // page is opened.
                var hasNavigated by remember { mutableStateOf(false) }
                // Positional arguments: the close callback, the confirm callback and the
                // fromGenerate flag. Closing resets the pending type and the volunteer flag.
                AIPreferPage(
                    navController,
                    {
                        showPreferPage = false
                        pendingReportType = null
                        isVolunteerTable = false
                    },
                    {
                        // The volunteer table path only navigates and does not call createReport.
                        if (isVolunteerTable) {
                            showPreferPage = false
                            pendingReportType = null
                            isVolunteerTable = false
                            navController.navigate("ai_volunteer_generating")
                        } else {
                            // The type is copied to a local so the route still carries it after
                            // pendingReportType is cleared inside the callback.
                            val type = pendingReportType
                            if (!type.isNullOrEmpty()) {
                                // A null token is sent as an empty string; the result callback
                                // picks one of three branches by code and message.
                                viewModel.createReport(viewModelToken ?: "") { result: ApiResult<*> ->
                                    if (result.code == 200) {
                                        // On code 200 a new session id is generated, the
                                        // preference message is sent, and the route is built. For
                                        // example, type "1" gives
                                        // ai_detail?type=1&sessionId=<id>&t=<millis>, and the
                                        // timestamp makes each navigation route distinct.
                                        val sessionId = viewModel.generateNewSessionId()
                                        viewModel.sendNormalMessage(
                                            buildPreferenceMessage(prefRepository.getPreference()),
                                            "生成定制方案",
                                            "scdzfa"
                                        )
                                        pendingReportType = null
                                        hasNavigated = true
                                        val currentTime = System.currentTimeMillis()
                                        navController.navigate("ai_detail?type=$type&sessionId=$sessionId&t=$currentTime")
                                    } else if (result.message == "请先升级会员") {
                                        // 已有会员提示消息时不再重复生成
                                        if (viewModel.messages.value.any { it.isVipBanner }) {
                                            // A VIP banner already in the message list means the
                                            // limit was hit before, so the page only shows a toast
                                            // and closes instead of sending again.
                                            Toast.makeText(context, "试用次数已达上限", Toast.LENGTH_SHORT).show()
                                            showPreferPage = false
                                        } else {
                                            val sessionId = viewModel.generateNewSessionId()
                                            viewModel.sendNormalMessage(
                                                buildPreferenceMessage(prefRepository.getPreference()),
                                                "生成定制方案",
                                                "scdzfa"
                                            )
                                            // On the first membership refusal the flow matches the
                                            // success path but adds a banner message and appends
                                            // needVip=1 to the route.
                                            viewModel.addVipBannerMessage()
                                            pendingReportType = null
                                            hasNavigated = true
                                            val currentTime = System.currentTimeMillis()
                                            navController.navigate("ai_detail?type=$type&sessionId=$sessionId&t=$currentTime&needVip=1")
                                        }
                                    } else {
                                        // Any other failure shows the server message and closes
                                        // the page, leaving pendingReportType as it was.
                                        Toast.makeText(context, result.message.toString(), Toast.LENGTH_SHORT).show()
                                        showPreferPage = false
                                    }
                                }
                            } else {
                                // With no pending type, for example when the page was opened from
                                // the top bar after a cleared type, confirming just closes the
                                // page.
                                showPreferPage = false
                            }
                        }
                    },
                    fromGenerate
                )
            }
        }

        // 历史面板
        if (showHistoryPanel) {
            // Positional callbacks: dismiss, open a chosen session, start a new chat, and clear
            // all sessions.
            AIHistoryPanel(
                chatSessions,
                { showHistoryPanel = false },
                { session ->
                    showHistoryPanel = false
                    onStartChat("", session.id)
                },
                {
                    showHistoryPanel = false
                    onStartChat("", null)
                },
                {
                    // After clearing, the sessions are re-read so the panel shows the new, empty
                    // state for the same user.
                    viewModel.nickname.value?.let { chatHistoryRepository.setCurrentUser(it) }
                    chatHistoryRepository.clearAllSessions()
                    chatSessions = chatHistoryRepository.getChatSessions()
                },
            )
        }

        if (ScoreDialog) {
            // A half-transparent scrim whose empty click handler, with no indication, absorbs taps
            // so they do not reach the screen behind.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            ) {
                xiuGaiChengJi(
                    navController,
                    {
                        // After a score is saved, member info is reloaded with the current token
                        // before the overlay closes, so the next generate tap can see the score.
                        viewModel.loadMemberInfo(viewModelToken ?: "")
                        ScoreDialog = false
                    },
                    { ScoreDialog = false }
                )
            }
        }
        if (showAspirationSelectDialog) {
            // Unlike the score overlay, tapping this scrim closes the picker.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        showAspirationSelectDialog = false
                    }
            ) {
                // onSelect stores the id, score and subject in the view model, then opens a type=3
                // detail route. A null score is sent as 0, and the subject is URL-encoded, so a
                // space becomes "+" and null becomes an empty string. onViewReport opens the local
                // session matched by evaluationId and does nothing when there is no match.
                AspirationSelectDialog(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onDismiss = { showAspirationSelectDialog = false },
                    onItemClick = { _ -> },
                    onSelect = { item: AspirationList2026Response ->
                        showAspirationSelectDialog = false
                        viewModel.setAspirationId(item.id)
                        viewModel.setAspirationScore(item.score)
                        viewModel.setAspirationSubject(item.selectedSubject)
                        val currentTime = System.currentTimeMillis()
                        val subject = URLEncoder.encode(item.selectedSubject ?: "", "UTF-8")
                        navController.navigate(
                            "ai_detail?type=3&aspirationId=${item.id}&score=${item.score ?: 0}&subject=$subject&t=$currentTime"
                        )
                    },
                    onViewReport = { item: AspirationList2026Response ->
                        showAspirationSelectDialog = false
                        val session = item.evaluationId?.let { chatHistoryRepository.findSessionByEvaluationReportId(it) }
                        if (session != null) {
                            navController.navigate("ai_detail?sessionId=${session.id}&t=${System.currentTimeMillis()}")
                        }
                    }
                )
            }
        }
    }
}

/**
 * Top bar with history and preference buttons on the right; the empty first Row lets SpaceBetween
 * push the second Row to the end.
 */
@Composable
private fun AITopBar(
    onHistoryClick: () -> Unit = {},
    onPreferClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Status bar padding is applied before height, so the bar is 40dp tall below the status bar,
    // not 40dp in total.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(WindowInsets.statusBars.asPaddingValues())
            .height(40.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Row {}
        Row {
            // Each button uses a null indication, so taps show no ripple.
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onHistoryClick
                    )
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/AI/图标-记录-24-线-黑.png")
                        .build(),
                    contentDescription = "记录",
                    modifier = Modifier.size(24.dp)
                )
                Text("记录", modifier = Modifier.padding(start = 5.dp), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPreferClick
                )
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/AI/图标-偏好-24-线-黑.png")
                        .build(),
                    contentDescription = "偏好设置",
                    modifier = Modifier.size(24.dp)
                )
                Text("偏好", modifier = Modifier.padding(start = 5.dp), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * Stateless input bar: the caller owns the text and loading state and decides what onSend does.
 */
@Composable
private fun AIInputBar(value: String, onValueChange: (String) -> Unit, onSend: () -> Unit, isLoading: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .border(1.dp, Color(0xFFFFE0D0), RoundedCornerShape(25.dp))
                .background(Color.White, RoundedCornerShape(25.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 14.sp),
                singleLine = true,
                cursorBrush = SolidColor(Color(0xFFFF6B35)),
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder is drawn only for empty text, in the same Box beneath
                        // the real text field.
                        if (value.isEmpty()) {
                            Text(
                                "有什么问题尽管问我...",
                                style = LocalTextStyle.current.copy(color = Color.Gray, fontSize = 14.sp)
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // While loading, a spinner replaces the send button, so nothing can be sent until
            // loading ends.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFFFF6B35),
                    strokeWidth = 2.dp
                )
            } else {
                // Text made only of spaces counts as blank, which shows the disabled icon and
                // turns off the click below.
                val sendIcon = if (value.isNotBlank()) {
                    "file:///android_asset/AI/按钮-发送-34.png"
                } else {
                    "file:///android_asset/AI/按钮-不可发送-34.png"
                }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(sendIcon).build(),
                    contentDescription = "发送",
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = value.isNotBlank()
                        ) { onSend() }
                )
            }
        }
        Text(
            "内容由AI生成",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Gray,
            fontSize = 12.sp
        )
    }
}

/**
 * Shows the message list plus a streaming bubble and an optional error. It follows new output
 * unless the user scrolls up. userHasScrolled is reset when loading starts or the list reaches the
 * bottom, and it is set when the first visible index drops.
 */
@Composable
private fun ChatContent(messages: List<AIChatMessage>, currentResponse: String, isLoading: Boolean, errorMessage: String?) {
    var userHasScrolled by remember { mutableStateOf(false) }

    LaunchedEffect(isLoading) {
        if (isLoading) userHasScrolled = false
    }

    val listState = rememberLazyListState()

    // 列表回到底部时恢复自动滚动
    LaunchedEffect(listState) {
        // canScrollForward is false at the bottom, which turns auto-scroll back on.
        snapshotFlow { listState.canScrollForward }.collect { canScrollForward ->
            if (!canScrollForward) userHasScrolled = false
        }
    }

    // 检测用户是否手动向上滚动，一旦检测到就停止自动滚动
    LaunchedEffect(listState) {
        // The first visible index is polled every 250ms. A drop, for example from 5 to 3, counts
        // as an upward scroll, while scrolling within one item does not.
        var prevIndex = listState.firstVisibleItemIndex
        while (true) {
            val currentIndex = listState.firstVisibleItemIndex
            // firstVisibleItemIndex 减小说明用户向上滚了
            if (currentIndex < prevIndex) {
                userHasScrolled = true
            }
            prevIndex = currentIndex
            delay(250)
        }
    }

    // 流式内容追加时，自动滚动到底部（除非用户已手动滚动）
    LaunchedEffect(currentResponse) {
        if (!userHasScrolled && currentResponse.isNotEmpty()) {
            // The last item is the streaming bubble or the error bubble. The index is at least 0
            // here, because a non-empty response always adds the streaming item.
            listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(messages) { msg ->
            ChatBubble(message = msg)
        }
        // The streaming bubble also appears while loading with an empty response, but an assistant
        // bubble with empty content draws no text.
        if (currentResponse.isNotEmpty() || isLoading) {
            item {
                ChatBubble(message = AIChatMessage("streaming", false, currentResponse), isStreaming = true)
            }
        }
        if (!errorMessage.isNullOrEmpty()) {
            item {
                ErrorMessageBubble(errorMessage)
            }
        }
    }
}

@Composable
private fun ChatBubble(message: AIChatMessage, isStreaming: Boolean = false) {
    val isUser = message.isUser
    val alignment = if (isUser) Arrangement.End else Arrangement.Start
    val backgroundColor = if (isUser) Color(0xFFF5F5F5) else Color.Transparent

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = alignment
    ) {
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(if (isUser) 16.dp else 0.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            //用户消息直接显示
            if (isUser) {
                Text(
                    text = message.content ?: "",
                    fontSize = 14.sp,
                )
            } else {
                if (!message.content.isNullOrEmpty()) {
                    // 渲染收到的文本，会解析换行符
                    val displayContent = message.content?.replace("\\n", "\n") ?: ""
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(displayContent, Modifier.weight(1f), fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

@Composable
private fun ErrorMessageBubble(error: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/AI/图标-提醒-24-面-红.png")
                .build(),
            contentDescription = "错误",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = error,
            color = Color(0xFFFF4C45),
            fontSize = 14.sp)
    }
}

@Composable
private fun MarqueePrompts(list: List<String>, onClick: (String) -> Unit) {
    // 每行最多3个标签
    val display = list.take(6)
    val row1 = display.take(3)
    val row2 = display.drop(3).take(3)

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        MarqueeRow(row1, onClick, ScrollDirection.LEFT_TO_RIGHT)
        MarqueeRow(row2, onClick, ScrollDirection.LEFT_TO_RIGHT)
    }
}

@Composable
private fun MarqueeRow(prompts: List<String>, onClick: (String) -> Unit, scrollDirection: ScrollDirection) {
    // An empty row is not drawn at all, which also keeps the modulo below from dividing by zero.
    if (prompts.isEmpty()) return

    // 把提示重复 12 遍，供循环滚动
    val repeated = remember(prompts) { List(prompts.size * 12) { prompts[it % prompts.size] } }

    val scrollState = rememberScrollState()
    var isUserScrolling by remember { mutableStateOf(false) }

    // 每 16ms 滚动 1px，越过边界时跳回中段，形成循环
    LaunchedEffect(scrollState.maxValue, isUserScrolling) {
        if (isUserScrolling) return@LaunchedEffect
        while (true) {
            delay(16)
            // unit is a tenth of the scroll range. If maxValue is below 10, unit is 0 and nothing
            // moves.
            val unit = scrollState.maxValue / 10
            if (unit != 0) {
                when (scrollDirection) {
                    ScrollDirection.LEFT_TO_RIGHT -> {
                        val next = scrollState.value + 1
                        // For example, with maxValue 10000 and unit 1000, the value climbs 1px per
                        // tick from its start until it reaches 5000. It then jumps back to 4000,
                        // so it loops between 4000 and 5000.
                        if (next >= unit * 5) {
                            scrollState.scrollTo(unit * 4)
                        } else {
                            scrollState.scrollTo(next)
                        }
                    }
                    ScrollDirection.RIGHT_TO_LEFT -> {
                        val next = scrollState.value - 1
                        // The mirror case: the value falls 1px per tick, and at or below unit*4 it
                        // jumps up to unit*5.
                        if (next <= unit * 4) {
                            scrollState.scrollTo(unit * 5)
                        } else {
                            scrollState.scrollTo(next)
                        }
                    }
                }
            }
        }
    }

    LaunchedEffect(scrollState.isScrollInProgress) {
        // Mirrors the scroll state's in-progress flag into the value that gates the loop above.
        isUserScrolling = scrollState.isScrollInProgress
    }

    // 反向滚动时从中段开始
    LaunchedEffect(Unit) {
        // Runs once on entry; if the range is still 0 at that moment, no start offset is applied.
        if (scrollDirection == ScrollDirection.RIGHT_TO_LEFT && scrollState.maxValue > 0) {
            val unit = scrollState.maxValue / 10
            scrollState.scrollTo(unit * 5)
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    )
    {
        // The 4dp spacers give the first and last chips a small edge gap inside the scrolling row.
        Spacer(modifier = Modifier.width(4.dp))
        repeated.forEach { prompt ->
            PromptChip(prompt, { onClick(prompt) })
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

@Composable
private fun PromptChip(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .border(1.dp, Color(0xFFFFE0D0), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/AI/图标-星星-20-彩.png")
                .build(),
            contentDescription = "右滑",
            modifier = Modifier.size(20.dp)
        )
        Text(label, color = Color.Black, fontSize = 12.sp)
    }
}

@Composable
private fun WelcomeContent(list: List<String>, onPromptClick: (String) -> Unit, navController: NavHostController, VipType: Int? = null, onGenerate: () -> Unit = {}, onVolunteer: () -> Unit = {}, onAspiration: () -> Unit = {}, onChat: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column {
                // The first and third lines are indented 20dp. The second line indents only "你的",
                // so the orange title follows it directly on the same line.
                Text("Hi~我是帮帮", modifier = Modifier.padding(start = 20.dp), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Row {
                    Text("你的", modifier = Modifier.padding(start = 20.dp), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("AI智能填报助手", color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                Text("请问有什么可以帮到你？", modifier = Modifier.padding(start = 20.dp), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/AI/插图-卡通形象-80.png")
                    .build(),
                contentDescription = "小帮",
                modifier = Modifier.size(80.dp).align(Alignment.Bottom)
            )
        }
        // AIPlanBlock receives the navController, the four plan callbacks in order (generate,
        // volunteer, aspiration, chat) and the VIP type.
        AIPlanBlock(navController, onGenerate, onVolunteer, onAspiration, onChat, VipType)
        Spacer(modifier = Modifier.height(20.dp))
        Text("或者，试着这样问我：", modifier = Modifier.padding(start = 20.dp), color = Color.Gray, fontSize = 14.sp)
        Spacer(modifier = Modifier.height(20.dp))
        // Prompt taps go to onPromptClick, which AIPage gates on the login token.
        MarqueePrompts(
            list = list,
            onClick = onPromptClick
        )
    }
}
