/*
 * Loads one volunteer table by id through ZhiYuanBiaoDetailViewModel and shows header, statistics
 * and diagnosis items above a sticky search box and the group cards. A bottom button bar overlays
 * the list, along with the edit sheet, export dialog, rename dialog and add-volunteer hint. Local
 * remembered flags open each overlay, while view model flows carry the data and the save results.
 * Every edit path is blocked while isDiagnosing holds. Changes to a group's majors or its 服从调剂 are
 * written into SelectedRepository first and then saved as a whole table with saveFromRepository.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

// 志愿表详情 of a group table (院校专业组), the route ZhiYuanBiaoDetailGroup/{id}:
// the same page as ZhiYuanBiaoDetailMajor with the group cards (DetailModeGroupCard /
// SimpleModeGroupCard, SearchResult*GroupCard while searching), the per-group 服从调剂 switch and
// GroupDetailSpecialSheet for the majors of a group, which saves through the selected-majors
// repository the view model fills from the loaded table.

import android.content.Context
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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AI.AIChatHistoryRepository
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.AddVolunteerHintDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailHeader
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DiagnosisSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheet
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ExportDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheet
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.RenameDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SearchSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeGroupCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.StatisticsSection
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ZhiYuanBiaoInfoHeader
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultGroupCard
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultSimpleGroupCard
import java.net.URLEncoder

/**
 * Needs ExperimentalFoundationApi for the stickyHeader that holds the search box. The aspirationId
 * argument drives the load, the add-volunteer route, the school and major routes, and the rename
 * call.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZhiYuanBiaoDetailGroup(navController: NavController, aspirationId: String) {
    val context = LocalContext.current
    val viewModel: ZhiYuanBiaoDetailViewModel = viewModel()
    val detailState by viewModel.detailState.collectAsState()
    val result by viewModel.detailData.collectAsState()
    val userVipType by viewModel.userVipType.collectAsState()
    val showAddVolunteerHint by viewModel.showAddVolunteerHint.collectAsState()
    val renameResult by viewModel.renameResult.collectAsState()

    var isSimpleMode by remember { mutableStateOf(false) }
    var showRenameDialog by remember { mutableStateOf(false) }
    var renameText by remember { mutableStateOf("") }
    var isEditing by remember { mutableStateOf(false) }
    var showExportDialog by remember { mutableStateOf(false) }
    // The group whose majors are open in GroupDetailSpecialSheet.
    var sheetScore by remember { mutableStateOf<SchoolScore2026?>(null) }
    // 诊断中（evaluationStatus == 4）时禁止编辑
    val isDiagnosing = result?.evaluationStatus == 4

    // Keyed on aspirationId, so the detail loads once per id and again only if the id changes. An
    // empty id never calls loadDetail, which leaves detailState as the view model starts it.
    LaunchedEffect(aspirationId) {
        if (aspirationId.isNotEmpty()) {
            viewModel.loadDetail(aspirationId)
        }
    }
    // Runs whenever renameResult changes and ignores null. A success shows a fixed text, a failure
    // shows the result's message, and clearRenameResult is called after each toast.
    LaunchedEffect(renameResult) {
        renameResult?.let {
            Toast.makeText(context, if (it.success) "保存成功" else it.message, Toast.LENGTH_SHORT).show()
            viewModel.clearRenameResult()
        }
    }

    fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    // Leaves by navigating to the list with popUpTo(0) inclusive instead of popping this page.
    // DetailHeader's first callback and the system Back at the end both use it.
    fun backToList() = navController.navigate("ZhiYuanBiaoList") { popUpTo(0) { inclusive = true } }
    fun goAddVolunteer() {
        // currentInstanceId is set before navigating, so the add flow is tied to this table's id.
        // The name goes in as an encoded query value, and it is empty when the detail hasn't
        // loaded.
        SelectedRepository.currentInstanceId = aspirationId
        navController.navigate("TianBaoMainNew/$aspirationId?name=${Uri.encode(result?.name ?: "")}")
    }
    fun aiDiagnosis() {
        if (userVipType != 2) {
            navController.navigate("goVIP?vip=3")
        } else {
            // The subject is form-encoded with URLEncoder, while the other routes here use
            // Uri.encode. The t parameter, the current time in milliseconds, makes each route
            // string differ from the last.
            val subject = URLEncoder.encode(result?.selectedSubject ?: "", "UTF-8")
            navController.navigate(
                "ai_detail?type=3&aspirationId=${result?.id ?: ""}&score=${result?.score ?: 0}&subject=$subject&t=${System.currentTimeMillis()}"
            )
        }
    }
    fun aiChat() {
        // Looks up a chat session linked to evaluationId. With no evaluationId or no session the
        // tap does nothing and shows no message, unlike evaluationReport below.
        val session = result?.evaluationId?.let { AIChatHistoryRepository(context).findSessionByEvaluationReportId(it) }
        if (session != null) {
            navController.navigate("ai_detail?sessionId=${session.id}&t=${System.currentTimeMillis()}")
        }
    }
    fun evaluationReport() {
        val evaluationId = result?.evaluationId
        if (evaluationId != null) {
            navController.navigate("ai_evaluation_report_detail/$evaluationId")
        } else {
            toast("暂未找到对应诊断记录")
        }
    }
    // Opens the admission analysis for the group's docId, and a null docId leaves that path
    // segment empty. The two query flags are always passed with the same values.
    val onSchoolClick: (SchoolScore2026) -> Unit = { score ->
        navController.navigate("luQuFenXi/${score.docId ?: ""}/$aspirationId?isSpecialGroupMode=true&selectType=1")
    }
    val onMajorClick: (String) -> Unit = { id -> navController.navigate("majorDetail/$id?aspirationId=$aspirationId") }
    val onEditGroup: (SchoolScore2026) -> Unit = { score ->
        if (isDiagnosing) toast("诊断中，暂无法编辑") else sheetScore = score
    }
    // Both card types route their 服从调剂 tap here. The save callback's success flag is ignored, and
    // the message is toasted either way.
    val onAdjust: (SchoolScore2026) -> Unit = { score ->
        if (isDiagnosing) {
            toast("诊断中，暂无法编辑")
        } else {
            saveAcceptAdjustment(context, viewModel, score) { _, message -> toast(message) }
        }
    }

    // The Box stacks the scrolling page, the bottom bar and the overlays. Later children draw on
    // top, so the bar covers the list's end and the sheets cover the bar.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
            DetailHeader({ backToList() }, isSimpleMode, { isSimpleMode = it })
            when (val state = detailState) {
                is ZhiYuanBiaoDetailState.Loading -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFF3830))
                    }
                }
                is ZhiYuanBiaoDetailState.Error -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(state.message, color = Color.Gray, fontSize = 14.sp)
                    }
                }
                is ZhiYuanBiaoDetailState.Success -> {
                    // The cards come from detailData rather than from the Success state itself,
                    // and a null detail gives an empty list.
                    val schoolScores = result?.schoolScores.orEmpty()
                    // Keyed on schoolScores, so a new list instance, as after a reload, clears the
                    // search text and shows the full list again.
                    var searchText by remember(schoolScores) { mutableStateOf("") }
                    LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        item {
                            // The rename tap seeds renameText with the current name, so the dialog
                            // opens pre-filled. Diagnosis blocks it with a toast.
                            ZhiYuanBiaoInfoHeader(result, {
                                if (isDiagnosing) {
                                    toast("诊断中，暂无法编辑")
                                } else {
                                    renameText = result?.name ?: ""
                                    showRenameDialog = true
                                }
                            }, isDiagnosing)
                        }
                        item {
                            StatisticsSection(
                                result, isDiagnosing, userVipType,
                                { aiDiagnosis() }, { showExportDialog = true }, { navController.navigate("goVIP?vip=3") }, { aiChat() }
                            )
                        }
                        item {
                            DiagnosisSection(
                                result, isDiagnosing, userVipType,
                                { aiDiagnosis() }, { evaluationReport() }, { aiDiagnosis() }, { aiChat() },
                                { navController.navigate("goVIP?vip=3") }
                            )
                        }
                        // The search box stays pinned at the top while the cards scroll under it.
                        // Each edit updates searchText and re-filters the items below.
                        stickyHeader { SearchSection(searchText) { searchText = it } }
                        if (searchText.isEmpty()) {
                            // The key carries acceptAdjustment, so a saved 服从调剂 change redraws its card.
                            itemsIndexed(schoolScores, key = { index, s -> "${index}_${s.docId}_${s.acceptAdjustment}" }) { index, score ->
                                if (isSimpleMode) {
                                    SimpleModeGroupCard(
                                        index + 1, score, { onAdjust(score) }, { onSchoolClick(score) }, onMajorClick, { onEditGroup(score) }
                                    )
                                } else {
                                    DetailModeGroupCard(
                                        index + 1, score, { onEditGroup(score) }, true, { onAdjust(score) }, { onSchoolClick(score) }, onMajorClick
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        } else {
                            // The index shown is the position within the matches.
                            val matched = schoolScores.filter { score ->
                                score.schoolName?.contains(searchText, ignoreCase = true) == true ||
                                    score.specials?.any { it.spName?.contains(searchText, ignoreCase = true) == true } == true
                            }
                            // Search cards get only the school tap, so 服从调剂 changes and group
                            // edits need the search cleared first.
                            itemsIndexed(matched) { index, score ->
                                if (isSimpleMode) {
                                    SearchResultSimpleGroupCard(index + 1, score) { onSchoolClick(score) }
                                } else {
                                    SearchResultGroupCard(index + 1, score) { onSchoolClick(score) }
                                }
                            }
                        }
                        // Trailing space lets the last card scroll above the bottom button bar
                        // that overlays the list.
                        item { Spacer(modifier = Modifier.height(80.dp)) }
                    }
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).background(Color.White)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Diagnosis only greys the buttons; their clicks still run and toast. Adding goes
                // straight to the add screen only when checkAddVolunteerHint returns false. When
                // it returns true nothing navigates from here, and goAddVolunteer is then reached
                // through the hint dialog's confirm.
                GroupBottomButton("添加志愿", Color(0xFFFFF5F5), Color(0xFFFF3830), isDiagnosing, Modifier.weight(1f)) {
                    if (isDiagnosing) toast("诊断中，暂无法添加") else if (!viewModel.checkAddVolunteerHint()) goAddVolunteer()
                }
                GroupBottomButton("编辑志愿表", Color(0xFFF5F5F5), Color(0xFF333333), isDiagnosing, Modifier.weight(1f)) {
                    if (isDiagnosing) toast("诊断中，暂无法编辑") else isEditing = true
                }
            }
            Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
        }

        // The sheet stays open while sheetScore is set. Its save writes the whole table from
        // SelectedRepository and closes the sheet only on success. A failure keeps it open with
        // the message shown.
        sheetScore?.let { score ->
            GroupDetailSpecialSheet(
                true,
                { sheetScore = null },
                {
                    viewModel.saveFromRepository { success, message ->
                        toast(message)
                        if (success) sheetScore = null
                    }
                },
                score,
                viewModel,
                { schoolId -> navController.navigate("school_detail/$schoolId") },
                navController,
                aspirationId,
                result?.oneCount
            )
        }
        // Tapping the dimmed area outside the sheet closes the editor without saving. A save
        // closes it only on success, and the message is toasted in both cases.
        if (isEditing) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isEditing = false },
                contentAlignment = Alignment.BottomCenter
            ) {
                EditVolunteerSheet(
                    true, result?.id ?: "", result?.name ?: "", result?.aspirationType ?: 1, result, { isEditing = false }
                ) { id, name, items ->
                    viewModel.saveEditAspiration(id, name, items) { success, message ->
                        if (success) isEditing = false
                        toast(message)
                    }
                }
            }
        }
        // The mail route takes eight path segments. The text ones are Uri-encoded, so slashes or
        // spaces in the name, subject, batch or create time can't split the path. Fields come from
        // a snapshot of result taken when the confirm runs: missing numbers become 0, and missing
        // text becomes an empty segment.
        if (showExportDialog) {
            ExportDialog(result?.id ?: "", result?.name ?: "", { showExportDialog = false }, context) {
                val r = result
                navController.navigate(
                    "mail_screen/${Uri.encode(r?.name ?: "")}/${r?.id ?: ""}/${r?.score ?: 0}/${Uri.encode(r?.selectedSubject ?: "")}/${Uri.encode(r?.batchNo ?: "")}/0/0/${Uri.encode(r?.createTime?.toString() ?: "")}"
                )
            }
        }
    }

    // Drawn outside the Box, so it sits above every overlay. A blank name leaves the dialog open
    // and makes no call. Otherwise the rename is sent, and its outcome arrives through
    // renameResult.
    if (showRenameDialog) {
        RenameDialog(renameText, { renameText = it }, { showRenameDialog = false }) {
            if (renameText.isNotBlank()) {
                viewModel.renameAspiration(aspirationId, renameText)
                showRenameDialog = false
            }
        }
    }
    // Confirm records that the hint was shown before going to the add screen, and dismiss only
    // hides the hint.
    if (showAddVolunteerHint) {
        AddVolunteerHintDialog(
            {
                viewModel.markAddVolunteerHintShown()
                goAddVolunteer()
            },
            { viewModel.dismissAddVolunteerHint() }
        )
    }
    // System Back always returns to the list through backToList rather than popping this page.
    BackHandler { backToList() }
}

/**
 * Flips a group's 服从调剂 in the selected-majors repository (a missing value counts as accepting)
 * and saves the whole table from it.
 */
private fun saveAcceptAdjustment(
    context: Context,
    viewModel: ZhiYuanBiaoDetailViewModel,
    score: SchoolScore2026,
    onResult: (Boolean, String) -> Unit,
) {
    // Worked through: acceptAdjustment of null or 1 counts as accepted and is written as 0. A
    // value of 0 is written as 1, and any other non-zero value is also written as 0.
    val accepted = (score.acceptAdjustment ?: 1) != 0
    // A null schoolCode is passed as an empty string. The change stays in the repository until
    // saveFromRepository sends the whole table, and onResult reports that save.
    SelectedRepository.getInstance(context).updateAcceptAdjustment(score.schoolCode ?: "", score.specialNum, if (accepted) 0 else 1)
    viewModel.saveFromRepository(onResult)
}

/**
 * Shared by both bottom buttons. The caller's modifier carries weight(1f), so the two split the
 * row equally with 12 dp between them.
 */
@Composable
private fun GroupBottomButton(
    text: String,
    background: Color,
    color: Color,
    isDiagnosing: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Diagnosing greys the buttons; the click still runs and explains why nothing happens.
    Box(
        modifier = modifier
            .height(44.dp)
            .background(if (isDiagnosing) Color(0xFFF5F5F5) else background, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (isDiagnosing) Color(0xFFCCCCCC) else color, fontSize = 15.sp)
    }
}
