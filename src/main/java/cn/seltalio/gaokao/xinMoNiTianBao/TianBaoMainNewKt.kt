/*
 * Builds the matching screen for one aspiration id. It shows a three-way priority toggle, four
 * count tabs (all, chong, wen, bao), a paged result list, and a stack of filter, AI, batch,
 * preview and message overlays. TianBaoMainNewViewModel holds the list data, counts, range bounds
 * and filter selections. This composable collects those flows, keeps local open/closed flags and
 * the slider range, and calls applyFilters when the data first becomes ready, a tab changes or a
 * filter is removed. Many helpers receive State holders instead of plain values, so they can read
 * current values and write flags back. One BackHandler closes open layers one at a time before
 * leaving the screen.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.app.Activity
import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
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
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.HomePage.widget.mainPage.BatchSheet
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.network.models.careers
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.CareerAnalysisViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.BottomActionBar
import cn.seltalio.gaokao.xinMoNiTianBao.widget.ChunJingDuBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.TianBaoMainNewAIChooseDialog
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialog
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CustomBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.MsgSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewMode
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.ScoreDialog
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialListBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AICareerSearchSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AIMajorSearchSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.AllFilterSelectedDialog
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.FilterSectionData
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.FilterSectionItem
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.roundToInt

/**
 * Entry composable for the screen. aspiration is the aspiration id and asName its display name;
 * both are turned into empty strings when null. autoShowBatch opens the batch picker once the data
 * becomes ready. The function reads the token once, wires several view models, and renders
 * everything inside one Box so that later children draw above earlier ones.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TianBaoMainNew(
    navController: NavController,
    aspiration: String? = "",
    asName: String? = "",
    autoShowBatch: Boolean = false
) {
    val context = LocalContext.current
    // This call runs on every recomposition, not once, so the repository's current instance id
    // always follows the aspiration argument; null is passed on as an empty string.
    SelectedRepository.setCurrentInstanceId(aspiration ?: "")

    val viewModel: TianBaoMainNewViewModel = viewModel()

    // The token is read once and kept for the life of this composition. Every load, filter and
    // refresh call below uses this captured value, and isDataReady stays false while it is empty.
    val token = remember { AuthRepository(context).getToken() ?: "" }

    // 特殊字段 ViewModel & 状态

    // 初始化 SpecialGroupViewModel
    val specialGroupViewModel = remember {
        // Built by hand inside remember rather than through viewModel(), so this instance belongs
        // to this composition and is created again if the composable leaves and re-enters. It
        // takes the application context from App instead of LocalContext, and both
        // SpecialListBottomSheet calls share it.
        SpecialGroupViewModel(App.getContext() as Application)
    }
    val specialFilterViewModel: SpecialFilterViewModel = viewModel()

    val bottomActionViewModel: BottomActionViewModel = viewModel()
    val previewVM: PreviewVolunteerViewModel = viewModel()
    // The State object is kept next to the delegated var because helpers such as
    // previewVolunteerSheetContent take the holder itself. The same holder-plus-delegate pairing
    // repeats for many flags below.
    val showPreviewSheetState = remember { mutableStateOf(false) }
    var showPreviewSheet by showPreviewSheetState
    val aiChooseViewModel: AIChooseViewModel = viewModel()
    val careerAnalysisViewModel: CareerAnalysisViewModel = viewModel()

    val showAISheet by aiChooseViewModel.showAISheet.collectAsState()
    val showAISchoolSearch by aiChooseViewModel.showAISchoolSearch.collectAsState()
    val showAIMajorSearch by aiChooseViewModel.showAIMajorSearch.collectAsState()
    val showAICareerSearch by aiChooseViewModel.showAICareerSearch.collectAsState()
    // Same pairing for the three AI selection lists. aiSend receives the holders, so whatever it
    // reads is the value the holder has at that moment, not a copy taken when the lambda was
    // built.
    val aiSelectedSchoolsState = aiChooseViewModel.aiSelectedSchools.collectAsState()
    val aiSelectedSchools by aiSelectedSchoolsState
    val aiSelectedMajorsState = aiChooseViewModel.aiSelectedMajors.collectAsState()
    val aiSelectedMajors by aiSelectedMajorsState
    val aiSelectedCareersState = aiChooseViewModel.aiSelectedCareers.collectAsState()
    val aiSelectedCareers by aiSelectedCareersState
    val aiSubtitle by aiChooseViewModel.aiSubtitle.collectAsState()
    val aiLoading by aiChooseViewModel.isLoading.collectAsState()
    val aiInputText by aiChooseViewModel.aiInputText.collectAsState()
    val selectYouXian by viewModel.selectYouXian.collectAsState()
    val selectWenChongBaoState = viewModel.selectWenChongBao.collectAsState()
    val selectWenChongBao by selectWenChongBaoState

    // A separate AuthRepository instance, handed to aiSend and AIFilterHintCard and used for the
    // login card text.
    val authRepository = remember { AuthRepository(context) }
    var loginSuccess by remember { mutableStateOf(false) }
    var showLoginDialog by remember { mutableStateOf(false) }


    // 初次加载：缓存志愿信息，并加载筛选参数、匹配批次与消息
    LaunchedEffect(Unit) {
        // 将 aspiration 与 asName 缓存到 ViewModel
        viewModel.setAspirationId(aspiration ?: "")
        // Because the effect is keyed on Unit, these calls happen only on first entry. A later
        // change of the aspiration argument does not rerun them, although setCurrentInstanceId
        // above does follow it.
        viewModel.setAspirationName(asName ?: "")
        viewModel.loadFilterParams(token)
        viewModel.loadMatchIndex(token)
        viewModel.loadMsg(token)
    }

    val schoolFirstListState = viewModel.schoolFirstList.collectAsState()
    val schoolFirstList by schoolFirstListState
    val specialFirstListState = viewModel.specialFirstList.collectAsState()
    val specialFirstList by specialFirstListState
    val selectedIdsState = viewModel.selectedIds.collectAsState()
    val selectedIds by selectedIdsState
    val isLoadingSchoolFirst by viewModel.isLoadingSchoolFirst.collectAsState()
    val isLoadingSpecialFirst by viewModel.isLoadingSpecialFirst.collectAsState()
    val hasMoreSchoolFirst by viewModel.hasMoreSchoolFirst.collectAsState()
    val hasMoreSpecialFirst by viewModel.hasMoreSpecialFirst.collectAsState()
    val isLoadingMoreSchoolFirst by viewModel.isLoadingMoreSchoolFirst.collectAsState()
    val isLoadingMoreSpecialFirst by viewModel.isLoadingMoreSpecialFirst.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val minStart by viewModel.minStart.collectAsState()
    val maxStart by viewModel.maxStart.collectAsState()
    val minEnd by viewModel.minEnd.collectAsState()
    val maxEnd by viewModel.maxEnd.collectAsState()
    val isLoadingFilterParams by viewModel.isLoadingFilterParams.collectAsState()
    val matchIndexState = viewModel.matchIndex.collectAsState()
    val matchIndex by matchIndexState
    val vipTypeState = viewModel.vipType.collectAsState()
    val vipType by vipTypeState

    // matchIndex 变化后：按当前批次的年份检查本地 selected 缓存是否需清理
    LaunchedEffect(matchIndex) {
        // Returns early when nothing has been matched yet or when no entry of batchList has the
        // current batchName. The cache check therefore only runs against a batch found in the
        // list.
        val mi = matchIndex ?: return@LaunchedEffect
        val batchItem = mi.batchList?.find { it.batchName == mi.batchName } ?: return@LaunchedEffect
        val year = batchItem.year
        val selectedRepo = SelectedRepository.getInstance(context)
        selectedRepo.getCachedYear()
        // Passes the year of the batch whose name equals matchIndex.batchName to the repository
        // singleton; the check runs again each time matchIndex emits a new value.
        selectedRepo.checkAndClearByYear(year)
    }

    // 当前批次的 aspirationType 是否为 1
    val isAspirationTypeOne = remember(matchIndex) {
        // False when matchIndex is null, when no batch matches the current name, or when that
        // batch's aspirationType is anything other than 1; recomputed only when matchIndex
        // changes. It picks the mode argument (1 or 2) of both SpecialListBottomSheet calls,
        // decides whether unitCount reaches them, and is passed to every card builder.
        matchIndex?.let { mi ->
            mi.batchList?.find { it.batchName == mi.batchName }?.aspirationType == 1
        } ?: false
    }
    val unitCount = remember(matchIndex) {
        // unitCount of the current batch, or 0 when there is no match. It is forwarded to the
        // special and career cards and, only for aspiration type 1, to the group sheets.
        matchIndex?.let { mi ->
            mi.batchList?.find { it.batchName == mi.batchName }?.unitCount
        } ?: 0
    }

    val vipAuthRepository = remember { AuthRepository(context) }
    var needRefreshAfterVip by remember { mutableStateOf(false) }
    // SideEffect runs after every successful recomposition, so the listener is registered again
    // each time. The lambda only raises needRefreshAfterVip; the LaunchedEffect keyed on that flag
    // does the actual reload.
    SideEffect {
        vipAuthRepository.setVipChangeListener { needRefreshAfterVip = true }
    }

    // Keyed on the flag: a change to true launches the reload, and setting it back to false
    // relaunches the effect, which then does nothing. If the listener fires again while the flag
    // is still true, the key does not change and no second reload starts.
    LaunchedEffect(needRefreshAfterVip) {
        if (needRefreshAfterVip) {
            // 按当前批次与冲稳保类型重新加载匹配批次与列表
            viewModel.loadMatchIndexAndRefresh(
                token,
                matchIndex?.batchName ?: "", // 若无 batchName，传空即可
                selectWenChongBao
            )
            // 重置标志，避免重复触发
            needRefreshAfterVip = false
        }
    }

    // 匹配到的批次 aspirationType 为 2 时，默认选择优先类型 1
    LaunchedEffect(matchIndex) {
        // Only a batch with aspirationType 2 forces a default. For type 1, or when no batch
        // matches, the current priority tab is left alone. The effect reruns on every new
        // matchIndex, so switching into a type-2 batch calls setDefaultSelectYouXian(1) again.
        val mi = matchIndex ?: return@LaunchedEffect
        val selectedBatch = mi.batchList?.find { it.batchName == mi.batchName }

        if (selectedBatch?.aspirationType == 2) {
            viewModel.setDefaultSelectYouXian(1)
        }
    }

    val totalFilterSelectedCount by viewModel.totalFilterSelectedCount.collectAsState()
    val allCount by viewModel.allCount.collectAsState()
    val chongCount by viewModel.chongCount.collectAsState()
    val wenCount by viewModel.wenCount.collectAsState()
    val baoCount by viewModel.baoCount.collectAsState()

    // Both range states are recreated whenever any of the four bounds changes, starting from
    // minStart and minEnd. A value dragged in before the bounds moved is therefore dropped.
    // Helpers holding rangeStartState get the new holder on the next recomposition.
    val rangeStartState = remember(minStart, maxStart, minEnd, maxEnd) { mutableIntStateOf(minStart) }
    var rangeStart by rangeStartState
    val rangeEndState = remember(minStart, maxStart, minEnd, maxEnd) { mutableIntStateOf(minEnd) }
    var rangeEnd by rangeEndState

    // 最小值就绪后，将区间重置为默认起止值
    LaunchedEffect(minStart, minEnd) {
        // The zero check keeps the defaults from being applied while either bound is 0. Together
        // with the > 0 test in isDataReady, it holds back the first list load until both bounds
        // are non-zero.
        if (minStart != 0 && minEnd != 0) {
            rangeStart = minStart
            rangeEnd = minEnd
        }
    }

    // Maps rangeStart onto 0..1 over the span maxStart..maxEnd for the slider. Example: maxStart
    // 400, maxEnd 600, rangeStart 450 gives (450 - 400) / 200 = 0.25. When maxEnd is not above
    // maxStart the span would be zero or negative, so 0f is returned instead of dividing.
    val rangeStartFraction by remember(rangeStart, minStart, minEnd, maxStart, maxEnd) {
        derivedStateOf {
            if (maxEnd > maxStart) (rangeStart - maxStart).toFloat() / (maxEnd - maxStart) else 0f
        }
    }
    // Same mapping for rangeEnd. With the numbers above, rangeEnd 560 gives (560 - 400) / 200 =
    // 0.8.
    val rangeEndFraction by remember(rangeEnd, minStart, minEnd, maxStart, maxEnd) {
        derivedStateOf {
            if (maxEnd > maxStart) (rangeEnd - maxStart).toFloat() / (maxEnd - maxStart) else 0f
        }
    }

    val filterDataReady by viewModel.filterDataReady.collectAsState()
    // All four conditions must hold before any list load: filter data loaded, both range ends
    // above 0, and a non-empty token. Range values change during drags, but only a flip of the
    // overall true/false result restarts the effects keyed on it.
    val isDataReady = filterDataReady && rangeStart > 0 && rangeEnd > 0 && token.isNotEmpty()

    // 当数据准备完成时触发加载数据
    LaunchedEffect(isDataReady) {
        // Fires on the transition to true, using the tab and range read in this composition. It
        // runs again only if isDataReady goes false and later true.
        if (isDataReady) {
            viewModel.applyFilters(
                token,
                selectWenChongBao,
                rangeStart,
                rangeEnd
            )
        }
    }

    // 切换优先类型或冲稳保时触发加载数据
    LaunchedEffect(selectYouXian, selectWenChongBao) {
        // This effect also launches on first composition with the initial tab values. The
        // isDataReady guard keeps it from loading before the data is ready; after that, each tab
        // change reloads with the current range.
        if(isDataReady) {
            viewModel.applyFilters(
                token,
                selectWenChongBao,
                rangeStart,
                rangeEnd
            )
        }
    }

    // Picks the spinner flag for the list on screen. Tab 0 shows school-first data, tabs 1 and 2
    // share the special-first list, and any other value shows no spinner.
    val isLoading = remember(selectYouXian, isLoadingSchoolFirst, isLoadingSpecialFirst) {
        when (selectYouXian) {
            0 -> isLoadingSchoolFirst
            1, 2 -> isLoadingSpecialFirst
            else -> false
        }
    }
    // Set by the range slider while it is dragged. It turns off list scrolling so the same gesture
    // does not also scroll the LazyColumn.
    var isSliderDragging by remember { mutableStateOf(false) }
    // Pull-to-refresh reloads with the current tab and range. isRefreshing from the view model
    // drives the refresh state and also keeps the full-screen spinner hidden.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        viewModel.refresh(token, selectWenChongBao, rangeStart, rangeEnd)
    })

    val showSchoolFilterState = remember { mutableStateOf(false) }
    var showSchoolFilter by showSchoolFilterState
    val schoolFilterSearchModeState = remember { mutableStateOf(false) }
    var schoolFilterSearchMode by schoolFilterSearchModeState
    val showSpecialFilterState = remember { mutableStateOf(false) }
    var showSpecialFilter by showSpecialFilterState
    val showCareerFilterState = remember { mutableStateOf(false) }
    var showCareerFilter by showCareerFilterState
    val showAdvancedFilterState = remember { mutableStateOf(false) }
    var showAdvancedFilter by showAdvancedFilterState
    var showMoreFilterSheet by remember { mutableStateOf(false) }

    // The navigation-bar inset is applied once as bottom padding on the root Box, so the bottom
    // bar and every overlay end above the system bar. The status-bar inset only pads the top
    // header.
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val expandedKeys = remember { mutableStateListOf<String>() }

    var showSchoolDetailSheet by remember { mutableStateOf(false) }
    val showSchoolSpecialSheetState = remember { mutableStateOf(false) }
    var showSchoolSpecialSheet by showSchoolSpecialSheetState
    // The card that opened the school-side sheets. It is read by the school
    // SpecialListBottomSheet, the detail sheet and ChunJingDuBottomSheet, and handed as a holder
    // to SchoolFirstItemContent.
    val selectedSchoolItemState = remember { mutableStateOf<MatchingSchoolSchoolFirstItem?>(null) }
    var selectedSchoolItem by selectedSchoolItemState
    val showSpecialGroupSheetState = remember { mutableStateOf(false) }
    var showSpecialGroupSheet by showSpecialGroupSheetState
    val selectedSpecialItemState = remember { mutableStateOf<MatchingSchoolSpecialFirstItem?>(null) }
    var selectedSpecialItem by selectedSpecialItemState
    val showChunJingDuSheetState = remember { mutableStateOf(false) }
    var showChunJingDuSheet by showChunJingDuSheetState
    val showSortPanelState = remember { mutableStateOf(false) }
    var showSortPanel by showSortPanelState
    // Visibility and handled flags of the AI filter hint. Only aiSend and AIFilterHintCard receive
    // these holders; this file itself only reads the visibility flag.
    val aiHintVisibleState = remember { mutableStateOf(false) }
    val aiHintHandledState = remember { mutableStateOf(false) }
    val showBatchSheetState = remember { mutableStateOf(false) }
    var showBatchSheet by showBatchSheetState

    // 数据就绪且调用方要求时，自动弹出批次选择
    LaunchedEffect(isDataReady) {
        // Runs whenever isDataReady flips. With autoShowBatch set, the picker opens on the first
        // flip to true and again on any later false-to-true flip.
        if (isDataReady && autoShowBatch) {
            showBatchSheet = true
        }
    }

    val showScoreDialogState = remember { mutableStateOf(false) }
    var showScoreDialog by showScoreDialogState
    var showAllFilterDialog by remember { mutableStateOf(false) }
    val showCareerAnalysisState = remember { mutableStateOf(false) }
    var showCareerAnalysis by showCareerAnalysisState
    // Handed as a holder to CareerFirstItemContent. The career analysis dialog shows only while
    // this list is non-empty.
    val careerAnalysisListState = remember { mutableStateOf(emptyList<careers>()) }
    val careerAnalysisList by careerAnalysisListState
    val msgResult by viewModel.msgResult.collectAsState()
    val needShowMsg by viewModel.needShowMsg.collectAsState()

    // Each back press closes only the first open layer in this order, so layers listed earlier win
    // when several are open. For example, with the sort panel and the batch sheet both open, the
    // first press closes the sort panel and the second the batch sheet. With nothing open, the
    // back stack is popped; the Activity is finished when there is nothing to pop and the context
    // is an Activity.
    BackHandler {
        when {
            showAISheet -> aiChooseViewModel.dismissAISheet()
            showAISchoolSearch -> aiChooseViewModel.onSchoolSearchDismiss()
            showAIMajorSearch -> aiChooseViewModel.onMajorSearchDismiss()
            showAICareerSearch -> aiChooseViewModel.onCareerSearchDismiss()
            showChunJingDuSheet -> showChunJingDuSheet = false
            showSortPanel -> showSortPanel = false
            showSchoolFilter -> showSchoolFilter = false
            showSpecialFilter -> showSpecialFilter = false
            showCareerFilter -> showCareerFilter = false
            showAdvancedFilter -> showAdvancedFilter = false
            showMoreFilterSheet -> showMoreFilterSheet = false
            showSchoolDetailSheet -> showSchoolDetailSheet = false
            showSchoolSpecialSheet -> showSchoolSpecialSheet = false
            showSpecialGroupSheet -> showSpecialGroupSheet = false
            showPreviewSheet -> showPreviewSheet = false
            showBatchSheet -> showBatchSheet = false
            showAllFilterDialog -> showAllFilterDialog = false
            showScoreDialog -> showScoreDialog = false
            showCareerAnalysis -> showCareerAnalysis = false
            // The message sheet is checked last among the layers, so it closes only after every
            // sheet and dialog listed above is shut.
            needShowMsg -> viewModel.dismissMsg()
            else -> if (!navController.popBackStack()) (context as? Activity)?.finish()
        }
    }

    // Children of this Box are stacked in declaration order. The spinner, the bottom bar and every
    // sheet or dialog declared after the Column therefore draw above the list.
    Box(
        modifier = Modifier
            .padding(bottom = navigationBarBottom)
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFF7F6))
                    .padding(start = 8.dp, top = statusBarTop, end = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The back icon is loaded from the app assets through Coil. Tapping it uses the
                // same pop-or-finish fallback as the back handler but skips the open-layer checks.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            if (!navController.popBackStack()) (context as? Activity)?.finish()
                        }
                )
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .background(Color.White, RoundedCornerShape(18.dp))
                        .align(Alignment.Center)
                        .padding(horizontal = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Three segments whose index is the priority value itself; the one equal to
                    // selectYouXian gets the red fill and white text. Tapping only reports the
                    // index to the view model, and the reload happens through the effect keyed on
                    // selectYouXian.
                    repeat(3) { index ->
                        Box(
                            modifier = Modifier
                                .width(80.dp)
                                .height(32.dp)
                                .background(
                                    if (index == selectYouXian) Color(0xFFFF3830) else Color.Transparent,
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    viewModel.setSelectYouXian(index)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Index 0 is the school-first mode, 1 the special-first mode and 2 the
                            // career-first mode. These match the three card builders used in the
                            // list below.
                            val label = when (index) {
                                0 -> "院校优先"
                                1 -> "专业优先"
                                2 -> "职业优先"
                                else -> ""
                            }
                            Text(
                                text = label,
                                color = if (index == selectYouXian) Color.White else Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                // Four tabs indexed 0 to 3, compared against selectWenChongBao. Each shows its
                // count from the view model, and tapping one only sets the index.
                repeat(4) { index ->
                    val isSelected = selectWenChongBao == index
                    // 选中项圆角朝上，相邻项朝选中项一侧的底角做圆角
                    val shape = if (isSelected) {
                        // Example with tab 2 selected: tab 2 rounds both top corners, tab 3
                        // (selected == index - 1) rounds bottomStart, tab 1 (selected == index +
                        // 1) rounds bottomEnd, and tab 0 stays square.
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    } else if (selectWenChongBao == index - 1) {
                        RoundedCornerShape(bottomStart = 16.dp)
                    } else if (selectWenChongBao == index + 1) {
                        RoundedCornerShape(bottomEnd = 16.dp)
                    } else {
                        RoundedCornerShape(0.dp)
                    }
                    // The outer and inner fills are swapped. The selected tab has a tinted outer
                    // box under a white inner one, while the other tabs have a white outer box
                    // under a tinted inner one. Each rounded corner therefore reveals the
                    // contrasting colour underneath.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .background(if (isSelected) Color(0xFFFFF7F5) else Color.White)
                    ) {
                        // The padding comes before clickable, so the tappable area is inset 8dp on
                        // each side of the tab.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(if (isSelected) Color.White else Color(0xFFFFF7F5), shape)
                                .padding(horizontal = 8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    viewModel.setSelectWenChongBao(index)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Tab 0 shows allCount, and tabs 1 to 3 show chongCount, wenCount and
                            // baoCount. The last two take their colour from RateColorUtil; any
                            // other index would give empty text.
                            val (label, count, color) = when (index) {
                                0 -> Triple("全部", allCount.toString(), Color(0xFFFF3830))
                                1 -> Triple("冲", chongCount.toString(), Color(0xFFFF3830))
                                2 -> Triple("稳", wenCount.toString(), RateColorUtil.COLOR_WEN)
                                3 -> Triple("保", baoCount.toString(), RateColorUtil.COLOR_BAO)
                                else -> Triple("", "", Color(0xFF999999))
                            }
                            Row {
                                // The label turns grey when the tab is not selected, while the
                                // count keeps its tab colour in both states.
                                Text(
                                    text = "$label ",
                                    color = if (isSelected) color else Color(0xFF999999),
                                    fontSize = 15.sp
                                )
                                Text(
                                    text = count,
                                    color = color,
                                    fontSize = 15.sp
                                )
                            }
                        }
                    }
                }
            }

            val listState = rememberLazyListState()
            // One lazy list holds the header, a tips row, the cards of the current priority mode,
            // and trailing rows. Pull-to-refresh is attached here, and scrolling is disabled while
            // the slider is dragged.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                state = listState,
                userScrollEnabled = !isSliderDragging
            ) {
                item {
                    // The header gets fractions for display and reports fractions back; steps
                    // equals maxEnd - maxStart, so each step is one unit. onRangeChange maps back
                    // with roundToInt: with maxStart 400 and maxEnd 600, a start fraction of 0.333
                    // gives 400 + round(66.6) = 467. The range is written on every move, but
                    // reloading waits until onRangeDragging reports the drag has ended.
                    TianBaoFormHeader(
                        selectYouXian = selectYouXian,
                        filterCount = totalFilterSelectedCount,
                        rangeStart = rangeStart,
                        rangeEnd = rangeEnd,
                        rangeStartFraction = rangeStartFraction,
                        rangeEndFraction = rangeEndFraction,
                        steps = maxEnd - maxStart,
                        onSchoolFilterClick = { showSchoolFilter = true },
                        onSpecialFilterClick = { showSpecialFilter = true },
                        onCareerFilterClick = { showCareerFilter = true },
                        onAdvancedFilterClick = { showAdvancedFilter = true },
                        onSortClick = { showSortPanel = true },
                        onFilterCountClick = { showAllFilterDialog = true },
                        onRangeChange = { startFraction, endFraction ->
                            rangeStart = maxStart + (startFraction * (maxEnd - maxStart)).roundToInt()
                            rangeEnd = maxStart + (endFraction * (maxEnd - maxStart)).roundToInt()
                        },
                        onRangeDragging = { dragging ->
                            isSliderDragging = dragging
                            // 松手后按新的推荐范围重新加载
                            if (!dragging) viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        },
                        onSearchClick = {
                            schoolFilterSearchMode = true
                            showSchoolFilter = true
                        }
                    )
                }
                // The tips row sits at index 1, so with N cards the card rows run from index 2 to
                // N + 1.
                item { tipsItem() }
                // 列表卡片：院校优先、专业优先、职业优先各用其卡片
                when (selectYouXian) {
                    // Each builder returns a function of the item scope and index, invoked here
                    // with this LazyItemScope. The card receives the current lists, the selection
                    // holders and the sheet flags it may open.
                    0 -> items(schoolFirstList.size) { index ->
                        SchoolFirstItemContent(
                            schoolFirstList, null, navController, isAspirationTypeOne,
                            viewModel.getAspirationId(), selectedSchoolItemState, showSchoolSpecialSheetState,
                            showScoreDialogState, showChunJingDuSheetState, selectedIdsState, schoolFirstListState
                        ).invoke(this, index)
                    }
                    // Tabs 1 and 2 both draw from specialFirstList. They differ in the card
                    // builder and in the career-analysis holders given only to tab 2.
                    1 -> items(specialFirstList.size) { index ->
                        SpecialFirstItemContent(
                            specialFirstList, navController, viewModel.getAspirationId(), isAspirationTypeOne,
                            viewModel, unitCount, context, bottomActionViewModel, selectedIdsState,
                            selectedSpecialItemState, showSpecialGroupSheetState, showScoreDialogState,
                            specialFirstListState
                        ).invoke(this, index)
                    }
                    2 -> items(specialFirstList.size) { index ->
                        CareerFirstItemContent(
                            specialFirstList, viewModel, navController, viewModel.getAspirationId(),
                            isAspirationTypeOne, unitCount, context, bottomActionViewModel, selectedIdsState,
                            selectedSpecialItemState, showSpecialGroupSheetState, showScoreDialogState,
                            careerAnalysisListState, showCareerAnalysisState, specialFirstListState
                        ).invoke(this, index)
                    }
                }
                // Emptiness is judged on the list of the current mode. The row appears only when
                // neither list is loading, so a load on the other list also hides it.
                val listEmpty = if (selectYouXian == 0) schoolFirstList.isEmpty() else specialFirstList.isEmpty()
                if (listEmpty && !isLoadingSchoolFirst && !isLoadingSpecialFirst) {
                    item { emptyResultItem() }
                }
                // The loading-more row shows during a page load of either list, whichever mode is
                // on screen.
                if (isLoadingMoreSchoolFirst || isLoadingMoreSpecialFirst) {
                    item { loadingMoreItem() }
                }
                item { spacerItem() }
            }

            // Type string sent with next-page requests. Tabs 1 to 3 map to named types, and tab 0
            // sends an empty string.
            val findType = when (selectWenChongBao) {
                1 -> "chong"
                2 -> "wen"
                3 -> "bao"
                else -> ""
            }
            // Paging is allowed only when the current list is idle, not empty, and the view model
            // reports more pages. Tabs 1 and 2 share the special-first flags.
            val shouldLoadMore = when (selectYouXian) {
                0 -> !isLoadingSchoolFirst && !isLoadingMoreSchoolFirst && hasMoreSchoolFirst && schoolFirstList.isNotEmpty()
                1, 2 -> !isLoadingSpecialFirst && !isLoadingMoreSpecialFirst && hasMoreSpecialFirst && specialFirstList.isNotEmpty()
                else -> false
            }

            // 滚动到倒数第二项附近时加载下一页
            LaunchedEffect(listState.firstVisibleItemIndex, listState.layoutInfo.totalItemsCount, shouldLoadMore) {
                // The effect restarts when the first visible row, the total row count or
                // shouldLoadMore changes. It asks for more only when vipType is 2; for any other
                // type this effect never requests another page.
                if (shouldLoadMore && vipType == 2) {
                    val totalCount = listState.layoutInfo.totalItemsCount
                    val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    // Example: 20 cards give 23 rows (header, tips, cards at 2 to 21, spacer), so
                    // the threshold is 21 and paging starts once the last card is visible. With
                    // nothing visible, the index defaults to 0.
                    if (lastVisibleIndex >= totalCount - 2) {
                        when (selectYouXian) {
                            // Page requests carry the slider range as minStart and minEnd, not the
                            // view model's own bounds.
                            0 -> viewModel.loadMoreSchoolFirstData(
                                token, findType, minStart = rangeStart, minEnd = rangeEnd
                            )
                            1 -> viewModel.loadMoreSpecialFirstData(
                                token, findType, minStart = rangeStart, minEnd = rangeEnd
                            )
                            // Mode 2 reuses the special-first loader but passes selectYouXian = 3. The
                            // tab index and the value sent to the loader are not the same number
                            // here.
                            2 -> viewModel.loadMoreSpecialFirstData(
                                token, findType, minStart = rangeStart, minEnd = rangeEnd, selectYouXian = 3
                            )
                        }
                    }
                }
            }
        }

        // The overlay covers the screen in translucent white with an empty click handler and no
        // ripple, which takes taps meant for the list. It is skipped during pull-to-refresh.
        if (isLoading && !isRefreshing) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80FFFFFF))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {},
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = Color(0xFFFF3830),
                    strokeWidth = 3.dp
                )
            }
        }

        // The bar is removed while the all-filters dialog is open, so it does not cover that
        // dialog.
        if (!showAllFilterDialog) {
            // The bar shows the current batch name or a fixed default label, opens the batch and
            // preview sheets, and passes AI clicks with vipType to the AI view model. The preview
            // mode is worked out again on every recomposition from hasGroupEntries.
            BottomActionBar(
                Modifier
                    .background(Color.White)
                    .align(Alignment.BottomCenter),
                matchIndex?.batchName ?: "本科批",
                { showBatchSheet = true },
                { showPreviewSheet = true },
                { aiChooseViewModel.onAIClick(vipType, navController) },
                if (viewModel.hasGroupEntries()) PreviewMode.BY_GROUP else PreviewMode.BY_SPECIAL,
                status = vipType
            )
        }

        if (showSchoolDetailSheet) {
            // Shows only the school name of the selected card.
            CustomBottomSheet({ showSchoolDetailSheet = false }) {
                Text(
                    text = selectedSchoolItem?.schoolName ?: "",
                    modifier = Modifier.padding(16.dp)
                )
            }
        }

        if (showAISheet) {
            // Every callback goes to a top-level helper that takes aiChooseViewModel. aiSend also
            // gets the main view model, the token, the tab and range holders and the hint flags,
            // while aiInputText is passed as the value of this composition.
            TianBaoMainNewAIChooseDialog(
                subtitle = aiSubtitle,
                inputText = aiInputText,
                isLoading = aiLoading,
                selectedSchools = aiSelectedSchools,
                selectedMajors = aiSelectedMajors,
                selectedCareers = aiSelectedCareers,
                onInputChange = { aiSetInputText(aiChooseViewModel, it) },
                onOpenSchoolSearch = { aiOpenSchoolSearch(aiChooseViewModel) },
                onOpenMajorSearch = { aiOpenMajorSearch(aiChooseViewModel) },
                onOpenCareerSearch = { aiOpenCareerSearch(aiChooseViewModel) },
                onRemoveSchool = { aiRemoveSchool(aiChooseViewModel, it) },
                onRemoveMajor = { aiRemoveMajor(aiChooseViewModel, it) },
                onRemoveCareer = { aiRemoveCareer(aiChooseViewModel, it) },
                onSend = {
                    aiSend(
                        aiChooseViewModel, token, viewModel, authRepository, selectWenChongBaoState,
                        rangeStartState, rangeEndState, aiSelectedSchoolsState, aiSelectedMajorsState,
                        aiSelectedCareersState, aiHintVisibleState, aiHintHandledState, aiInputText
                    )
                },
                onDismiss = { aiDismissSheet(aiChooseViewModel) }
            )
        }

        // The three search sheets are always composed and take their visibility as the first
        // argument instead of being wrapped in an if.
        AISchoolSearchSheet(
            showAISchoolSearch,
            { aiSchoolSearchDismiss(aiChooseViewModel) },
            { aiSchoolSearchConfirm(aiChooseViewModel, it) }
        )
        AIMajorSearchSheet(
            showAIMajorSearch,
            { aiMajorSearchDismiss(aiChooseViewModel) },
            { aiMajorSearchConfirm(aiChooseViewModel, it) }
        )
        AICareerSearchSheet(
            showAICareerSearch,
            { aiCareerSearchDismiss(aiChooseViewModel) },
            { aiCareerSearchConfirm(aiChooseViewModel, it) }
        )

        // Group sheet opened from a school-first card. It passes 0 where the special-side sheet
        // below passes 1, mode 1 or 2 from isAspirationTypeOne, and unitCount only for type 1.
        // Missing item fields fall back to empty strings or an empty list, which is what it
        // receives before any card is chosen. One callback refreshes the selected count for the
        // current aspiration id.
        SpecialListBottomSheet(
            showSchoolSpecialSheet,
            { schoolPickerDone(viewModel, bottomActionViewModel, showSchoolSpecialSheetState) },
            selectedSchoolItem?.schoolCode ?: "",
            selectedSchoolItem?.schoolName ?: "",
            selectedSchoolItem?.specialNum ?: "",
            if (isAspirationTypeOne) 1 else 2,
            0,
            selectedSchoolItem?.otherGroups ?: emptyList(),
            { bottomActionViewModel.refreshSelectedCount(viewModel.getAspirationId()) },
            specialGroupViewModel,
            viewModel.getAspirationId(),
            selectedSchoolItem?.docId ?: "",
            { openSpecialDetail(navController, it) },
            navController,
            if (isAspirationTypeOne) unitCount else 0,
            selectedSchoolItem?.enrollmentType
        )

        // The same sheet for special-first and career-first cards, driven by selectedSpecialItem.
        // It is closed through majorPickerDone and opens details through
        // openSpecialDetailFromMajor.
        SpecialListBottomSheet(
            showSpecialGroupSheet,
            { majorPickerDone(viewModel, bottomActionViewModel, showSpecialGroupSheetState) },
            selectedSpecialItem?.schoolCode ?: "",
            selectedSpecialItem?.schoolName ?: "",
            selectedSpecialItem?.specialNum ?: "",
            if (isAspirationTypeOne) 1 else 2,
            1,
            selectedSpecialItem?.otherGroups ?: emptyList(),
            { bottomActionViewModel.refreshSelectedCount(viewModel.getAspirationId()) },
            specialGroupViewModel,
            viewModel.getAspirationId(),
            selectedSpecialItem?.docId ?: "",
            { openSpecialDetailFromMajor(navController, it) },
            navController,
            if (isAspirationTypeOne) unitCount else 0,
            selectedSpecialItem?.enrollmentType
        )

        if (showPreviewSheet) {
            // Closing the preview also asks bottomActionViewModel to refresh the selected count
            // for the current aspiration id.
            CustomBottomSheet({
                showPreviewSheet = false
                bottomActionViewModel.refreshSelectedCount(viewModel.getAspirationId())
            }) {
                // Receives the preview flag and matchIndex as holders rather than values, together
                // with the three view models, the navController and the context.
                previewVolunteerSheetContent(
                    viewModel, bottomActionViewModel, previewVM, navController, context,
                    showPreviewSheetState, matchIndexState
                )
            }
        }

        // Dismiss and confirm both get the visibility and search-mode holders. Confirm also gets
        // the tab and range holders plus the chosen provinces, types and schools. The sheet opens
        // in search mode when entered from the header search action.
        SchoolFilterBottomSheet(
            showSchoolFilter,
            { closeSchoolAndMajorSearch(showSchoolFilterState, schoolFilterSearchModeState) },
            { provinces, types, schools ->
                applySchoolSearchFilters(
                    viewModel, token, showSchoolFilterState, schoolFilterSearchModeState,
                    selectWenChongBaoState, rangeStartState, rangeEndState, provinces, types, schools
                )
            },
            viewModel,
            vipType,
            { openVipFromSchool(navController) },
            schoolFilterSearchMode
        )

        // 打开专业筛选时，将已存的专业 key（以逗号分隔）同步到 specialFilterViewModel
        if (showSpecialFilter) {
            // The effect sits inside the if, so it enters composition each time the sheet opens
            // and runs once per opening. Both branches clear the filter view model first. Example:
            // a stored value of a,,b adds a and b, because blank pieces are skipped.
            LaunchedEffect(showSpecialFilter) {
                if (!viewModel.selectedSpecialFullKeys.value.isNullOrEmpty()) {
                    specialFilterViewModel.clearAll()
                    viewModel.selectedSpecialFullKeys.value.split(",")
                        .filter { it.isNotBlank() }
                        .forEach { key ->
                            specialFilterViewModel.selectedSpecials.add(key)
                        }
                }
                else{
                    // With no stored keys, the sheet opens empty rather than keeping earlier picks
                    // made inside it.
                    specialFilterViewModel.clearAll()
                }
            }
        }

        // Confirm hands the picked specials to applySpecialFilter together with both view models,
        // the token, and the tab and range holders.
        SpecialFilterBottomSheet(
            showSpecialFilter,
            { closeSpecialFilter(showSpecialFilterState) },
            { specials ->
                applySpecialFilter(
                    viewModel, specialFilterViewModel, token, showSpecialFilterState,
                    selectWenChongBaoState, rangeStartState, rangeEndState, specials
                )
            },
            specialFilterViewModel,
            vipType,
            { openVipFromSpecial(navController) }
        )

        // Collected here so the career sheet gets the current names as a plain value on each
        // recomposition.
        val selectedCareerNames by viewModel.selectedCareerNames.collectAsState()
        CareerFilterBottomSheet(
            showCareerFilter,
            { closeCareerFilter(showCareerFilterState) },
            { careers ->
                applyCareerFilter(
                    viewModel, token, showCareerFilterState, selectWenChongBaoState,
                    rangeStartState, rangeEndState, careers
                )
            },
            selectedCareerNames,
            vipType,
            { openVipFromCareer(navController) }
        )

        // Confirm forwards six choices as named by the lambda: plan types, excluded types,
        // requirements, tuition, count range and purity.
        AdvancedFilterBottomSheet(
            showAdvancedFilter,
            { closePlanFilter(showAdvancedFilterState) },
            { planTypes, excludeTypes, requirements, tuition, countRange, purity ->
                applyPlanFilter(
                    viewModel, token, showAdvancedFilterState, selectWenChongBaoState, rangeStartState,
                    rangeEndState, planTypes, excludeTypes, requirements, tuition, countRange, purity
                )
            },
            viewModel,
            vipType,
            { openVipFromPlan(navController) }
        )

        // Shows only the total count of selected filters.
        if (showMoreFilterSheet) {
            CustomBottomSheet({ showMoreFilterSheet = false }) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = totalFilterSelectedCount.toString())
                }
            }
        }

        if (showScoreDialog) {
            ScoreDialog({ showScoreDialog = false })
        }

        // The dialog needs both the flag and a non-empty list; with an empty list the flag can be
        // true and nothing shows.
        if (showCareerAnalysis && careerAnalysisList.isNotEmpty()) {
            CareerAnalysisDialog(careerAnalysisList, careerAnalysisViewModel, { showCareerAnalysis = false })
        }

        if (showLoginDialog) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {},
                contentAlignment = Alignment.Center
            ) {
                Card(
                    modifier = Modifier.offset(y = (-120).dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                ) {
                    Text(
                        text = authRepository.getToken() ?: "",
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                showLoginDialog = false
                                loginSuccess = true
                            }
                    )
                }
            }
        }

        if (showAllFilterDialog) {
            // Sections are rebuilt on every recomposition while the dialog is open, reading the
            // view model's current selections. Each chip removes one selection and then reloads
            // with the current tab and range.
            val sections = buildList {
                val schoolItems = buildList {
                    viewModel.selectedProvinces.forEach { province ->
                        add(FilterSectionItem(province) {
                            viewModel.removeProvince(province)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    // Display names and keys are paired by position. When selectedTypes has no
                    // entry at an index, the name itself is used as the key.
                    viewModel.getSelectedTypeNames().forEachIndexed { index, typeName ->
                        val typeKey = viewModel.selectedTypes.getOrNull(index) ?: typeName
                        add(FilterSectionItem(typeName) {
                            viewModel.removeType(typeKey)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    viewModel.selectedSchools.forEach { school ->
                        add(FilterSectionItem(school) {
                            viewModel.removeSchool(school)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                }
                // A section is added only when it has items, so empty groups never appear. With
                // nothing selected, the dialog gets an empty list.
                if (schoolItems.isNotEmpty()) {
                    add(FilterSectionData("院校筛选", schoolItems))
                }

                // Names come from one comma-joined string, with blank pieces dropped. Removal goes
                // through removeFilterTag with type special, which receives the token, tab and
                // range itself instead of a separate applyFilters call.
                val specialNames = viewModel.selectedSpecialNames.value.split(",").filter { it.isNotBlank() }
                if (specialNames.isNotEmpty()) {
                    add(FilterSectionData("专业筛选", specialNames.map { name ->
                        FilterSectionItem(name) {
                            viewModel.removeFilterTag(
                                TianBaoMainNewViewModel.FilterTag(name, "special", ""),
                                token, selectWenChongBao, rangeStart, rangeEnd
                            )
                        }
                    }))
                }

                // buildList is inline, so this composable collection is allowed inside it. It
                // reads the same flow the career sheet uses.
                val careerNamesValue by viewModel.selectedCareerNames.collectAsState()
                val careerNames = careerNamesValue.split(",").filter { it.isNotBlank() }
                if (careerNames.isNotEmpty()) {
                    add(FilterSectionData("职业筛选", careerNames.map { name ->
                        FilterSectionItem(name) {
                            viewModel.removeFilterTag(
                                TianBaoMainNewViewModel.FilterTag(name, "career", ""),
                                token, selectWenChongBao, rangeStart, rangeEnd
                            )
                        }
                    }))
                }

                val advancedItems = buildList {
                    // Entries equal to 不限 are left out, so that choice never shows as a removable
                    // chip; the same filter applies to every advanced group.
                    viewModel.selectedPlanTypes.filter { it != "不限" }.forEach { planType ->
                        add(FilterSectionItem(planType) {
                            viewModel.togglePlanType(planType)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    viewModel.selectedExcludeTypes.filter { it != "不限" }.forEach { excludeType ->
                        add(FilterSectionItem(excludeType) {
                            viewModel.toggleExcludeType(excludeType)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    viewModel.selectedRequirements.filter { it != "不限" }.forEach { requirement ->
                        add(FilterSectionItem(requirement) {
                            viewModel.toggleRequirement(requirement)
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    // 学费与纯度的移除操作清空整组选择
                    viewModel.selectedTuition.filter { it != "不限" }.forEach { tuition ->
                        add(FilterSectionItem(tuition) {
                            viewModel.removeTuition()
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                    viewModel.selectedPurity.filter { it != "不限" }.forEach { purity ->
                        add(FilterSectionItem(purity) {
                            viewModel.removePurity()
                            viewModel.applyFilters(token, selectWenChongBao, rangeStart, rangeEnd)
                        })
                    }
                }
                if (advancedItems.isNotEmpty()) {
                    add(FilterSectionData("高级筛选", advancedItems))
                }
            }
            AllFilterSelectedDialog(sections, { showAllFilterDialog = false })
        }

        if (showBatchSheet) {
            // A half-transparent full-screen scrim that closes the sheet when tapped, with the
            // sheet aligned to the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showBatchSheet = false
                    },
                contentAlignment = Alignment.BottomCenter
            ) {
                // Receives the batch list, the current batch name, a close callback and the
                // batch-selected callback. Empty values are used while matchIndex is null.
                BatchSheet(
                    matchIndex?.batchList ?: emptyList(),
                    matchIndex?.batchName ?: "",
                    { showBatchSheet = false },
                    { batchName ->
                        // The page's batch change: drops the cached analysis and the selections,
                        // reloads with the current rush/steady/safe tab and closes the sheet.
                        onBatchSelected(context, viewModel, token, selectWenChongBaoState, showBatchSheetState, batchName)
                    }
                )
            }
        }

        // Always composed. It shows the purity data of the selected school card, with empty
        // strings when no card has been chosen.
        ChunJingDuBottomSheet(
            showChunJingDuSheet,
            { showChunJingDuSheet = false },
            selectedSchoolItem?.schoolName ?: "",
            selectedSchoolItem?.purity ?: "",
            selectedSchoolItem?.groupPurity
        )

        if (showSortPanel) {
            // Same scrim pattern as the batch sheet. SortFilterSection gets holders for the tab,
            // its own panel flag, both range ends and vipType.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { showSortPanel = false },
                contentAlignment = Alignment.BottomCenter
            ) {
                SortFilterSection(
                    viewModel, selectWenChongBaoState, showSortPanelState, rangeStartState,
                    navController, token, rangeEndState, vipTypeState
                )
            }
        }

        // Read straight from the holder, which is handed only to aiSend and AIFilterHintCard.
        // Unlike the other scrims, this one has no click handler.
        if (aiHintVisibleState.value) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Column(modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp))) {
                    AIFilterHintCard(authRepository, aiHintVisibleState, aiHintHandledState)
                }
            }
        }

        if (needShowMsg && msgResult != null) {
            // msgResult is a delegated property, which Kotlin cannot smart-cast, so the code uses
            // !! after the null check. A null title or content shows as an empty string, and
            // dismissing goes to the view model, as the back handler does.
            MsgSheet(
                msgResult!!.title ?: "",
                msgResult!!.content ?: "",
                { viewModel.dismissMsg() }
            )
        }
    }
}
