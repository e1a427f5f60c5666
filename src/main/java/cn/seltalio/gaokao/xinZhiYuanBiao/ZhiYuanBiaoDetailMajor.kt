/*
 * Shows one application form and its list of majors. The outer composable gets a view model,
 * starts loading by aspirationId and collects its flows. It keeps the rename, edit and export
 * flags and turns every callback into a navigation route or a Toast. ZhiYuanBiaoDetailMajorContent
 * gets that state as parameters and keeps only the simple/full card mode, the list scroll state
 * and the search text. When evaluationStatus is 4, the add, edit and rename actions are refused.
 * Each back path clears the whole back stack and opens the form list.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.AI.AIChatHistoryRepository
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.AddVolunteerHintDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailHeader
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DiagnosisSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerItem
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheet
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ExportDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.MajorItemCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.RenameDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SearchSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleMajorItemCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.StatisticsSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ZhiYuanBiaoInfoHeader
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultMajorCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultSimpleMajorCard
import java.net.URLEncoder

/**
 * Holds the screen state and maps callbacks to routes. The rename, edit and export flags live here
 * and are passed down, so the content composable never changes them itself.
 */
@Composable
fun ZhiYuanBiaoDetailMajor(navController: NavController, aspirationId: String) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
    // keeps the same loaded data.
    val viewModel: ZhiYuanBiaoDetailViewModel = viewModel()
    // Each collectAsState recomposes this function when its flow emits. The lambdas below read
    // detailData at call time, so they always see the latest value.
    val detailState by viewModel.detailState.collectAsState()
    val detailData by viewModel.detailData.collectAsState()
    val userVipType by viewModel.userVipType.collectAsState()

    // These flags use plain remember, not rememberSaveable. They are lost if the activity is
    // recreated, so an open dialog or sheet closes.
    val showRenameDialog = remember { mutableStateOf(false) }
    val renameText = remember { mutableStateOf("") }
    val isEditing = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }


    // 加载详情数据
    LaunchedEffect(aspirationId) {
        // An empty id requests no load, and detailState keeps whatever value the view model
        // started with.
        if (aspirationId.isNotEmpty()) {
            viewModel.loadDetail(aspirationId)
        }
    }

    // 同步 renameText
    LaunchedEffect(detailData?.name) {
        // Keyed on the name, so a loaded or renamed name resets the dialog text. A null result
        // gives an empty string.
        renameText.value = detailData?.name ?: ""
    }

    val showAddVolunteerHint by viewModel.showAddVolunteerHint.collectAsState()
    val renameResult by viewModel.renameResult.collectAsState()

    // Runs each time renameResult changes. It shows success or the returned message and then calls
    // clearRenameResult, so one result is not handled twice.
    LaunchedEffect(renameResult) {
        renameResult?.let { result ->
            if (result.success) {
                Toast.makeText(navController.context, "保存成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(navController.context, result.message, Toast.LENGTH_SHORT).show()
            }
            viewModel.clearRenameResult()
        }
    }

    // The content composable only reports events. Every decision about navigation, VIP gating and
    // diagnosing status is made in the lambdas below.
    ZhiYuanBiaoDetailMajorContent(
        onBack = {
            navController.navigate("ZhiYuanBiaoList") {
                // popUpTo(0) with inclusive pops every destination before opening the list. Back
                // from the list therefore cannot return to this screen.
                popUpTo(0) { inclusive = true }
            }
        },
        state = detailState,
        result = detailData,
        showRename = showRenameDialog.value,
        renameText = renameText.value,
        onRenameTextChange = { renameText.value = it },
        onRenameClick = {
            if (detailData?.evaluationStatus == 4) {
                // Rename is refused while diagnosing, with a Toast and without opening the dialog.
                Toast.makeText(navController.context, "诊断中，暂无法编辑", Toast.LENGTH_SHORT).show()
            } else {
                // The text is reset to the current name on every opening, so an edit that was
                // never confirmed is discarded.
                renameText.value = detailData?.name ?: ""
                showRenameDialog.value = true
            }
        },
        onRenameDismiss = { showRenameDialog.value = false },
        onRenameConfirm = {
            if (renameText.value.isNotBlank()) {
                // Blank or whitespace-only text does nothing, and the dialog stays open. Otherwise
                // the dialog closes at once, and the outcome arrives later through renameResult.
                viewModel.renameAspiration(aspirationId, renameText.value)
                showRenameDialog.value = false
            }
        },
        showEditSheet = isEditing.value,
        onEditDismiss = { isEditing.value = false },
        onEditClick = {
            if (detailData?.evaluationStatus == 4) {
                // Same diagnosing guard as rename, applied to the edit sheet.
                Toast.makeText(navController.context, "诊断中，暂无法编辑", Toast.LENGTH_SHORT).show()
            } else {
                isEditing.value = true
            }
        },
        onEditSave = { id, name, items ->
            viewModel.saveEditAspiration(id, name, items) { success, message ->
                if (success) {
                    // The sheet closes only on success. On failure it stays open and shows the
                    // message, so the user's edits are kept.
                    isEditing.value = false
                    Toast.makeText(navController.context, "保存成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(navController.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        },
        viewModel = viewModel,
        userVipType = userVipType,
        onAddVolunteer = {
            if (detailData?.evaluationStatus == 4) {
                // Adding is blocked while diagnosing. Otherwise checkAddVolunteerHint decides:
                // when it returns false, the code navigates straight away; when it returns true,
                // nothing happens here and the hint dialog shown through showAddVolunteerHint
                // takes over.
                Toast.makeText(navController.context, "诊断中，暂无法添加", Toast.LENGTH_SHORT).show()
            } else if (!viewModel.checkAddVolunteerHint()) {
                // The current instance is stored before navigating, and the hint dialog's confirm
                // path does the same. The destination therefore reads which form it is filling
                // from SelectedRepository, not only from the route.
                SelectedRepository.setCurrentInstanceId(aspirationId)
                val name = detailData?.name ?: ""
                // Uri.encode keeps special characters in the name from breaking the route. For
                // example, "A/B?" becomes "A%2FB%3F".
                navController.navigate("TianBaoMainNew/$aspirationId?name=${Uri.encode(name)}")
            }
        },
        onAiChatClick = {
            val repository = AIChatHistoryRepository(navController.context)
            val evaluationId = detailData?.evaluationId
            val session = if (evaluationId != null) {
                // The chat session is found through the evaluation report id. With no
                // evaluationId, or no matching session, the click does nothing and shows no
                // message.
                repository.findSessionByEvaluationReportId(evaluationId)
            } else {
                null
            }
            if (session != null) {
                // The current time in t gives every navigation different arguments, even when the
                // same session is opened twice.
                navController.navigate("ai_detail?sessionId=${session.id}&t=${System.currentTimeMillis()}")
            }
        },
        onAiDiagnosisClick = {
            if (userVipType != 2) {
                // Any value other than 2, null included, sends the user to the VIP page instead of
                // starting a diagnosis.
                navController.navigate("goVIP?vip=3")
            } else {
                // URLEncoder uses form encoding, so a space becomes "+", not "%20" as Uri.encode
                // gives. For example, "a b" becomes "a+b".
                val subject = URLEncoder.encode(detailData?.selectedSubject ?: "", "UTF-8")
                val id = detailData?.id ?: ""
                // A missing score is sent as 0, and a missing id as an empty aspirationId value.
                val score = detailData?.score ?: 0
                navController.navigate(
                    "ai_detail?type=3&aspirationId=$id&score=$score&subject=$subject&t=${System.currentTimeMillis()}"
                )
            }
        },
        onEvaluationReportClick = {
            val evaluationId = detailData?.evaluationId
            if (evaluationId != null) {
                // The report screen needs evaluationId in its path, so a null id shows a Toast
                // instead of navigating.
                navController.navigate("ai_evaluation_report_detail/$evaluationId")
            } else {
                Toast.makeText(navController.context, "暂未找到对应诊断记录", Toast.LENGTH_SHORT).show()
            }
        },
        onReDiagnosisClick = {
            if (userVipType != 2) {
                // Re-diagnosis uses the same VIP check and builds exactly the same route as
                // onAiDiagnosisClick.
                navController.navigate("goVIP?vip=3")
            } else {
                val subject = URLEncoder.encode(detailData?.selectedSubject ?: "", "UTF-8")
                val id = detailData?.id ?: ""
                val score = detailData?.score ?: 0
                navController.navigate(
                    "ai_detail?type=3&aspirationId=$id&score=$score&subject=$subject&t=${System.currentTimeMillis()}"
                )
            }
        },
        onGoVipClick = { navController.navigate("goVIP?vip=3") },
        onSchoolClick = { docId ->
            navController.navigate("luQuFenXi/$docId/$aspirationId?isSpecialGroupMode=false&selectType=1")
        },
        onMajorClick = { specialId ->
            navController.navigate("majorDetail/$specialId?aspirationId=$aspirationId")
        },
        onExportClick = { showExportDialog.value = true },
        showExportDialog = showExportDialog.value,
        onExportDismiss = { showExportDialog.value = false },
        onMailClick = {
            val result = detailData
            val name = result?.name ?: ""
            val id = result?.id ?: ""
            val score = result?.score?.toString() ?: "0"
            val subject = result?.selectedSubject ?: ""
            val batchNo = result?.batchNo ?: ""
            val createTime = result?.createTime ?: ""
            navController.navigate(
                "mail_screen/${Uri.encode(name)}/${Uri.encode(id)}/$score/${Uri.encode(subject)}/${Uri.encode(batchNo)}/0/0/${Uri.encode(createTime)}"
            )
        },
    )

    // The hint dialog is composed after the content, so it draws above it.
    if (showAddVolunteerHint) {
        AddVolunteerHintDialog(
            {
                // The hint is marked as shown before navigating. The instance id is then set
                // exactly as in onAddVolunteer.
                viewModel.markAddVolunteerHintShown()
                SelectedRepository.setCurrentInstanceId(aspirationId)
                val name = detailData?.name ?: ""
                navController.navigate("TianBaoMainNew/$aspirationId?name=${Uri.encode(name)}")
            },
            { viewModel.dismissAddVolunteerHint() }
        )
    }

    // The system back button does the same as the header's back action and replaces the default
    // pop.
    BackHandler {
        navController.navigate("ZhiYuanBiaoList") {
            popUpTo(0) { inclusive = true }
        }
    }
}


/**
 * Two equal-width buttons for adding and editing. While diagnosing, both are greyed and clickable
 * is left out entirely, so taps are ignored and no ripple appears.
 */
@Composable  // 水平排列，做为底部动作行
private fun BottomActionButtons(
    onEdit: () -> Unit = {}, onAddVolunteer: () -> Unit = {}, isDiagnosing: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) on both boxes splits the width evenly around the 12dp spacer.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(44.dp)
                .background(
                    if (isDiagnosing) Color(0xFFF5F5F5) else Color(0xFFFFF5F5),
                    RoundedCornerShape(8.dp)
                )
                .then(
                    if (!isDiagnosing) {
                        // Added through then() only when not diagnosing. indication = null turns
                        // off the press ripple.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onAddVolunteer
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isDiagnosing) Color(0xFFCCCCCC) else Color(0xFFFF3830)
                )
                Text(
                    text = "添加志愿",
                    modifier = Modifier.padding(start = 4.dp),
                    color = if (isDiagnosing) Color(0xFFCCCCCC) else Color(0xFFFF3830),
                    fontSize = 15.sp
                )
            }
        }
        // Fixed gap between the two buttons.
        Spacer(modifier = Modifier.width(12.dp))
        // The edit box keeps the same grey background in both states. Only its icon and text
        // colours show the disabled state.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(44.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                .then(
                    if (!isDiagnosing) {
                        // Same conditional clickable as the add button, but it calls onEdit.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onEdit
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (isDiagnosing) Color(0xFFCCCCCC) else Color(0xFF333333)
                )
                Text(
                    text = "编辑志愿表",
                    modifier = Modifier.padding(start = 4.dp),
                    color = if (isDiagnosing) Color(0xFFCCCCCC) else Color(0xFF333333),
                    fontSize = 15.sp
                )
            }
        }
    }
}
/**
 * Every parameter has a default, so the composable can be built with none of them. The default
 * state is Loading, with no result. stickyHeader below needs the ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZhiYuanBiaoDetailMajorContent(
    onBack: () -> Unit = {},
    state: ZhiYuanBiaoDetailState = ZhiYuanBiaoDetailState.Loading,
    result: AspirationDetail2026Result? = null,
    showRename: Boolean = false,
    renameText: String = "",
    onRenameTextChange: (String) -> Unit = {},
    onRenameClick: () -> Unit = {},
    onRenameDismiss: () -> Unit = {},
    onRenameConfirm: () -> Unit = {},
    showEditSheet: Boolean = false,
    onEditDismiss: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onEditSave: (String, String, List<EditVolunteerItem>) -> Unit = { _, _, _ -> },
    viewModel: ZhiYuanBiaoDetailViewModel? = null,
    userVipType: Int? = null,
    onAddVolunteer: () -> Unit = {},
    onAiChatClick: () -> Unit = {},
    onAiDiagnosisClick: () -> Unit = {},
    onEvaluationReportClick: () -> Unit = {},
    onReDiagnosisClick: () -> Unit = {},
    onGoVipClick: () -> Unit = {},
    onSchoolClick: (String) -> Unit = {},
    onMajorClick: (String) -> Unit = {},
    onExportClick: () -> Unit = {},
    showExportDialog: Boolean = false,
    onExportDismiss: () -> Unit = {},
    onMailClick: () -> Unit = {},
) {
    // Toggled by DetailHeader. It picks the simple or full card for both the plain list and the
    // search results.
    var isSimpleMode by remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    // The content draws behind the system bars. These insets become spacers at the top of the
    // column and the bottom of the action bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // 诊断中（evaluationStatus == 4）时禁止编辑
    val isDiagnosing = result?.evaluationStatus == 4
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // 前几项滚过的高度占 254dp 的比例，用于背景图渐隐
    val scrollProgress by remember {
        // derivedStateOf notifies readers only when the computed fraction changes. Once it is
        // clamped at 1, further scrolling causes no recomposition.
        derivedStateOf {
            with(density) {
                val totalHeight = 254.dp.toPx()
                val firstIndex = listState.firstVisibleItemIndex
                val offset = listState.firstVisibleItemScrollOffset.toFloat()
                val itemHeights = listOf(86.dp, 104.dp, 64.dp)
                var scrolled = 0f
                // The index is capped at 3. Past the headers, scrolled equals 254dp, and any
                // offset pushes the fraction past 1 before the clamp.
                for (i in 0 until firstIndex.coerceAtMost(itemHeights.size)) {
                    scrolled += itemHeights[i].toPx()
                }
                ((scrolled + offset) / totalHeight).coerceIn(0f, 1f)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/xinZhiYuanBiao/背景图-志愿表.png")
                .build(),
            contentDescription = "背景",
            modifier = Modifier
                .fillMaxWidth()
                .alpha(1f - scrollProgress),
            contentScale = ContentScale.FillWidth
        )
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(statusBarHeight))
            // The header gets the current mode and a setter, so the mode state stays in this
            // composable.
            DetailHeader(onBack, isSimpleMode, { isSimpleMode = it })

            // Only Success builds the list. Loading and Error fill the rest of the column with a
            // centred indicator or message.
            when (state) {
                is ZhiYuanBiaoDetailState.Loading -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFF3830))
                    }
                }
                is ZhiYuanBiaoDetailState.Error -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The error message from the state is shown as it is, with no retry
                        // action.
                        Text(state.message, color = Color.Gray, fontSize = 14.sp)
                    }
                }
                is ZhiYuanBiaoDetailState.Success -> {
                    val schoolScores = result?.schoolScores
                    // Keyed on the schoolScores instance, so a reload or a saved edit clears the
                    // search text.
                    var searchText by remember(schoolScores) { mutableStateOf("") }

                    // weight(1f) lets the list take the height left in the column under the
                    // header.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        state = listState
                    ) {
                        item {
                            // The first three items are the info header, statistics and diagnosis
                            // sections. Their heights are the ones assumed in scrollProgress.
                            ZhiYuanBiaoInfoHeader(result, onRenameClick, isDiagnosing)
                        }
                        item {
                            StatisticsSection(
                                result, isDiagnosing, userVipType,
                                onAiDiagnosisClick, onExportClick, onGoVipClick, onAiChatClick
                            )
                        }
                        item {
                            DiagnosisSection(
                                result, isDiagnosing, userVipType,
                                onAiDiagnosisClick, onEvaluationReportClick, onReDiagnosisClick,
                                onAiChatClick, onGoVipClick
                            )
                        }
                        // The search bar stays pinned at the top once the header items have
                        // scrolled off.
                        stickyHeader {
                            SearchSection(searchText, { searchText = it })
                        }

                        // With no search text, every entry that has a special is shown. Numbering
                        // starts at 1 and follows the filtered list, so skipped entries leave no
                        // gaps.
                        if (!schoolScores.isNullOrEmpty() && searchText.isEmpty()) {
                            val majors = schoolScores.filter { it.special != null }
                            if (isSimpleMode) {
                                itemsIndexed(majors) { index, schoolScore2026 ->
                                    SimpleMajorItemCard(index + 1, schoolScore2026, onSchoolClick, onMajorClick)
                                }
                            } else {
                                itemsIndexed(majors) { index, schoolScore2026 ->
                                    MajorItemCard(index + 1, schoolScore2026, onSchoolClick, onMajorClick)
                                }
                            }
                        } else if (!schoolScores.isNullOrEmpty() && searchText.isNotEmpty()) {
                            // An entry matches if its school name or major name contains the text,
                            // ignoring case. An entry without a special is dropped even when its
                            // school name matches. Null names never match.
                            val matched = schoolScores.mapNotNull { schoolScore2026 ->
                                val matchSchool =
                                    schoolScore2026.schoolName?.contains(searchText, ignoreCase = true) == true
                                val matchMajor =
                                    schoolScore2026.special?.spName?.contains(searchText, ignoreCase = true) == true
                                if ((matchSchool || matchMajor) && schoolScore2026.special != null) {
                                    Pair(schoolScore2026.special, schoolScore2026)
                                } else {
                                    null
                                }
                            }
                            // Each result gets its own keyed item. LazyColumn needs keys to be
                            // unique, so each schoolCode and specialNum pair must appear only
                            // once. A null field becomes an empty segment.
                            matched.forEachIndexed { index, (special2026, schoolScore2026) ->
                                val key = "search_major_${schoolScore2026.schoolCode ?: ""}_${schoolScore2026.specialNum ?: ""}"
                                // The special is passed separately from the pair, already known to
                                // be non-null, next to its parent entry.
                                item(key = key) {
                                    if (isSimpleMode) {
                                        SearchResultSimpleMajorCard(index + 1, schoolScore2026, special2026)
                                    } else {
                                        SearchResultMajorCard(index + 1, schoolScore2026, special2026)
                                    }
                                }
                            }
                        }

                        // Leaves room under the last card, because the action bar is drawn over
                        // the list, not below it.
                        item {
                            Spacer(modifier = Modifier.height(80.dp))
                        }
                    }
                }
            }
        }

        // Aligned to the bottom of the outer Box, on top of the list. Its white background hides
        // the cards behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The diagnosing flag disables both buttons here, while the lambdas in the outer
                // composable keep their own status check.
                BottomActionButtons(
                    onEdit = onEditClick,
                    onAddVolunteer = onAddVolunteer,
                    isDiagnosing = isDiagnosing
                )
            }
            // Keeps the buttons above the navigation bar while the white background reaches the
            // screen edge.
            Spacer(modifier = Modifier.height(navigationBarHeight))
        }
    }

    // Visibility is owned by the caller. This composable only forwards the text and the three
    // callbacks.
    if (showRename) {
        RenameDialog(renameText, onRenameTextChange, onRenameDismiss, onRenameConfirm)
    }
    if (showEditSheet) {
        // 半透明遮罩，点击空白处关闭
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onEditDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Without a result, the sheet gets an empty id and name and an aspirationType of 2.
            EditVolunteerSheet(
                showEditSheet,
                result?.id ?: "",
                result?.name ?: "",
                result?.aspirationType ?: 2,
                result,
                onEditDismiss,
                onEditSave
            )
        }
    }
    if (showExportDialog) {
        // Export is given this composable's context and the mail callback, so its mail option
        // follows the route built in onMailClick.
        ExportDialog(result?.id ?: "", result?.name ?: "", onExportDismiss, context, onMailClick)
    }
}
