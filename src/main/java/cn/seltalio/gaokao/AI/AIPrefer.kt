/*
 * Renders the preference form shown before a personalised plan is generated. It reads score, batch
 * and preference state from AiPreferViewModel flows and draws each section with callbacks that
 * write choices back through the model's update methods. Full-screen overlays for score editing
 * and for batch, province, major and career selection are each switched on by a local Boolean. A
 * LaunchedEffect keyed on the auth token and a score-change counter clears the change flag and
 * reloads everything, and a spinner replaces the form until isDataLoaded is true. The bottom
 * button saves locally, marks the preference saved in AuthRepository, posts it to the server and
 * navigates from the result callback.
 */
package cn.seltalio.gaokao.AI

import android.widget.Toast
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AI.widget.AIPrefer.BatchSelectionBottomSheet
import cn.seltalio.gaokao.AI.widget.AIPrefer.CareerDirectionSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.MajorDirectionSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.MajorSelectDialog
import cn.seltalio.gaokao.AI.widget.AIPrefer.PriorityStrategySection
import cn.seltalio.gaokao.AI.widget.AIPrefer.ProvinceSelectDialog
import cn.seltalio.gaokao.AI.widget.AIPrefer.RegionPreferenceSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.SchoolAttributeSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.SchoolTypeSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.TuitionPreferenceSection
import cn.seltalio.gaokao.AI.widget.AIPrefer.ZhiYeSelectDialog
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.woDe.xiuGaiChengJi

/**
 * 布局说明：
 * - 外层：Box，占满屏幕
 * - 中间区域：可上下滚动的内容（成绩信息 + 意愿偏好各栏）
 * - 最底部：固定在屏幕底部的「保存」按钮
 * - 成绩修改、批次、省份、专业、职业选择以覆盖层方式弹出
 */
@Composable
fun AIPreferPage(
    navController: NavController,
    onBack: () -> Unit = {},
    onHome: () -> Unit = {},
    isEditing: Boolean,
    model: AiPreferViewModel = viewModel(),
) {
    val context = LocalContext.current

    // Wrapped in remember so the same repository instance survives recompositions instead of being
    // rebuilt each frame; it is only used by the save button to record that a preference was
    // saved.
    val repository = remember { AuthRepository(context) }
    val authViewModel: AuthViewModel = viewModel()

    // Each of these five flags controls one overlay drawn after the main Box; setting one to true
    // shows that overlay, and every dismiss or confirm path sets it back to false.
    var showScoreDialog by remember { mutableStateOf(false) }
    var showBatchSheet by remember { mutableStateOf(false) }
    var showProvinceSheet by remember { mutableStateOf(false) }
    var showMajorDirectionSheet by remember { mutableStateOf(false) }
    var showCareerDirectionSheet by remember { mutableStateOf(false) }

    val memberInfoState by model.memberInfoState.collectAsState()
    // memberInfo is null whenever the state is anything other than Success, and the save button
    // relies on that to refuse saving before a score exists.
    val memberInfo = (memberInfoState as? PreferMemberInfoState.Success)?.data
    val token by authViewModel.token.collectAsState()
    // A plain counter whose only job is to change: incrementing it, for example from 0 to 1,
    // restarts the LaunchedEffect below even when the token is unchanged, which is how a score
    // edit forces a full reload.
    var scoreChangedTrigger by remember { mutableStateOf(0) }

    val batchState by model.matchBatchState.collectAsState()
    val selectedBatch by model.selectedBatch.collectAsState()
    val memberPreferenceConfigState by model.memberPreferenceConfigState.collectAsState()
    val uiState by model.uiState.collectAsState()
    val specialListCategories by model.specialCategories.collectAsState()
    val schoolSpecialListState by model.specialListState.collectAsState()
    val zhiYeListCategories by model.zhiYeCategories.collectAsState()
    val zhiYeListState by model.zhiYeListState.collectAsState()
    val isDataLoaded by model.isDataLoaded.collectAsState()
    val hasChanges by model.hasChanges.collectAsState()

    // token 或成绩变化时重新加载全部数据
    LaunchedEffect(token, scoreChangedTrigger) {
        // Runs before the reload so the hasChanges flag starts clean for the freshly loaded data.
        // If the token is null at that moment, only the reset happens and nothing is fetched until
        // the token flow emits a value.
        model.resetChanges()
        token?.let { t ->
            model.initLoadAllData(t, context)
        }
    }

    // These option lists are rebuilt on every recomposition and handed to the section composables
    // as display strings; the selected values stored in uiState are compared against these same
    // strings.
    val regionOptions = listOf("不限地域", "本省", "一线城市", "新一线城市", "省会城市")
    val schoolAttrOptions = listOf("不限属性", "985/211/双一流")
    val schoolFeatureOptions = listOf("具有行业特色", "公办", "民办")
    val schoolTypeOptions = listOf(
        "不限类型", "综合类", "理工类", "师范类", "财经类", "政法类", "医药类",
        "语言类", "农林类", "民族类", "体育类", "艺术类", "军事类", "其他"
    )

    // Builds an id-to-name map from the configured majors, falling back to an empty map until the
    // config is in Success. A null id or name becomes an empty string, and for duplicate ids
    // associate keeps the last entry. For example, majors [{id "12", name "计算机"}] give {"12" →
    // "计算机"}.
    val majorMap: Map<String, String> = when (memberPreferenceConfigState) {
        is MemberPreferenceConfigState.Success ->
            (memberPreferenceConfigState as MemberPreferenceConfigState.Success)
                .data.majors?.associate { (it.id ?: "") to (it.name ?: "") } ?: emptyMap()
        else -> emptyMap()
    }
    // Prepends the "0" sentinel for no restriction, so the example above yields [("0","不限专业"),
    // ("12","计算机")]; the same "0" id is what the dialogs write back when nothing is picked.
    val majorOptions = listOf("0" to "不限专业") + majorMap.toList()

    // Same derivation as majorMap but over the configured careers; careerOptions then prepends the
    // "0" entry for no career restriction.
    val careerMap: Map<String, String> = when (memberPreferenceConfigState) {
        is MemberPreferenceConfigState.Success ->
            (memberPreferenceConfigState as MemberPreferenceConfigState.Success)
                .data.careers?.associate { (it.id ?: "") to (it.name ?: "") } ?: emptyMap()
        else -> emptyMap()
    }
    val careerOptions = listOf("0" to "不限职业") + careerMap.toList()

    val priorityOptions = listOf("院校优先", "专业优先", "职业优先")
    val tuitionOptions = listOf("不限学费", "8000以内")

    // Insets are read as padding values so the page starts below the status bar and the save
    // button stays above the navigation bar.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Box(
        modifier = Modifier
            .padding(top = statusBarTop)
            .fillMaxSize()
            .background(Color.White)
    ) {
        // While isDataLoaded is false only the centred progress indicator is drawn, so none of the
        // sections or the save button can be used before the load finishes.
        if (isDataLoaded) {
            // The 80dp bottom padding reserves room for the fixed save button so the last section
            // can scroll clear of it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // ---------- 标题栏 ----------
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    // The close button calls onBack directly, leaving without saving; any edits
                    // made here are not sent anywhere on this path.
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                    Text(
                        text = "我的偏好",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Text(
                    text = "生成专属方案之前，需要确认你的成绩和偏好信息",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color(0xFF999999),
                    fontSize = 13.sp
                )

                // ---------- 1. 成绩信息 ----------
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text(
                        text = "成绩信息",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "请确认你的成绩和目标批次",
                        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                        color = Color(0xFF999999),
                        fontSize = 13.sp
                    )

                    // 我的成绩：点击打开成绩修改页
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { showScoreDialog = true }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "我的成绩", color = Color.Black, fontSize = 15.sp)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // myScore and selectedBatch are preformatted strings in uiState; this
                            // row only displays them, and tapping it opens the score overlay
                            // rather than editing in place.
                            Text(text = uiState.myScore, color = Color(0xFF666666), fontSize = 15.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "›", color = Color(0xFFCCCCCC), fontSize = 18.sp)
                        }
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(Color(0xFFEEEEEE))
                    )

                    // 填报批次：点击弹出批次选择
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { showBatchSheet = true }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "填报批次", color = Color.Black, fontSize = 15.sp)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = uiState.selectedBatch, color = Color(0xFF666666), fontSize = 15.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "›", color = Color(0xFFCCCCCC), fontSize = 18.sp)
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color(0xFFF5F5F5))
                )

                // ---------- 2. 地区偏好 ----------
                RegionPreferenceSection(
                    regionOptions,
                    uiState.selectedRegion,
                    uiState.selectedCustomProvinces,
                    { option -> model.updateSelectedRegion(option) },
                    { showProvinceSheet = true }
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color(0xFFF5F5F5))
                )

                // ---------- 3. 学校偏好 ----------
                SchoolAttributeSection(
                    schoolAttrOptions,
                    schoolFeatureOptions,
                    uiState.selectedSchoolAttr,
                    { model.updateSelectedSchoolAttr(it) }
                )

                SchoolTypeSection(
                    schoolTypeOptions,
                    uiState.selectedSchoolTypes,
                    { model.updateSelectedSchoolTypes(it) }
                )

                // ---------- 4. 专业方向 ----------
                // 专业 ID → 名称：配置中的专业 + 专业列表中加载到的专业
                val allMajorNames = remember(specialListCategories, majorMap) {
                    // Starts from the configured majors and overlays every item loaded into the
                    // major list categories, so a list entry replaces a config name with the same
                    // id. Items with a null id or null name are skipped rather than stored as
                    // empty strings.
                    val names = majorMap.toMutableMap()
                    specialListCategories.values.flatten().forEach { item ->
                        val id = item.id
                        if (id != null) {
                            val name = item.name
                            if (name != null) {
                                names[id] = name
                            }
                        }
                    }
                    names
                }
                // Turns selected ids into display names, dropping the "0" sentinel and any id with
                // no known name. With allMajorNames {"12" → "计算机"}, selection ["0"] gives [] and
                // ["12","99"] gives ["计算机"].
                val selectedMajorNames = remember(allMajorNames, uiState.selectedMajorIds) {
                    uiState.selectedMajorIds.mapNotNull { id ->
                        if (id == "0") null else allMajorNames[id]
                    }
                }

                MajorDirectionSection(
                    majorOptions,
                    uiState.selectedMajorIds,
                    selectedMajorNames,
                    { model.updateSelectedMajorIds(it) },
                    { showMajorDirectionSheet = true }
                )

                // ---------- 5. 职业方向 ----------
                val allCareerNames = remember(careerMap, zhiYeListCategories) {
                    // Career equivalent of allMajorNames: config names first, then names from the
                    // loaded career list categories override entries with the same id.
                    val names = careerMap.toMutableMap()
                    zhiYeListCategories.values.flatten().forEach { item ->
                        val id = item.id
                        if (id != null) {
                            val name = item.name
                            if (name != null) {
                                names[id] = name
                            }
                        }
                    }
                    names
                }
                // Unlike selectedMajorNames this mapping is not remembered, so it is recomputed on
                // each recomposition; the result follows the same rules of dropping "0" and
                // unknown ids.
                val selectedCareerNames = uiState.selectedCareerIds.mapNotNull { id ->
                    if (id == "0") null else allCareerNames[id]
                }

                CareerDirectionSection(
                    careerOptions,
                    uiState.selectedCareerIds,
                    selectedCareerNames,
                    { model.updateSelectedCareerIds(it) },
                    { showCareerDirectionSheet = true }
                )

                // ---------- 6. 优先策略 & 学费 ----------
                PriorityStrategySection(
                    priorityOptions,
                    uiState.selectedPriority,
                    { model.updateSelectedPriority(it) }
                )

                TuitionPreferenceSection(
                    tuitionOptions,
                    uiState.selectedTuition,
                    { model.updateSelectedTuition(it) }
                )

                Spacer(modifier = Modifier.height(20.dp))
            }

            // ---------- 底部保存按钮 ----------
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
                    .padding(bottom = navBarBottom)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (hasChanges) {
                            // The gradient only signals whether anything changed. The click
                            // handler below does not check hasChanges, so tapping "无需调整" still
                            // runs the full save.
                            Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830)))
                        } else {
                            Brush.horizontalGradient(listOf(Color(0xFFFAFAFA), Color(0xFFFAFAFA)))
                        }
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Guard kept inside the handler so a tap that arrives before loading
                        // completes shows a toast instead of saving.
                        if (!isDataLoaded) {
                            Toast.makeText(context, "数据加载中，请稍候", Toast.LENGTH_SHORT).show()
                            return@clickable
                        }
                        // Saving requires a loaded member with a score; memberInfo is null both
                        // before the info loads and when its state is not Success, and both cases
                        // show the same toast.
                        if (memberInfo == null || memberInfo.score == null) {
                            Toast.makeText(context, "请先填写分数", Toast.LENGTH_SHORT).show()
                            return@clickable
                        }
                        // The local save and the saved flag in the repository are written before
                        // the server call, so they are already set even if the request later
                        // fails.
                        model.saveCurrentPreference(memberInfo)
                        repository.setAIPreferenceSaved(true)
                        // With no token the server call is skipped and neither navigation callback
                        // runs, leaving the user on this page after the local save.
                        token?.let { t ->
                            model.savePreferenceToServer(t, memberInfo) { success ->
                                if (success && isEditing) {
                                    onHome()
                                }
                                onBack()
                            }
                        }
                    }
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (hasChanges) "保存" else "无需调整",
                    color = if (hasChanges) Color.White else Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        } else {
            // Loading placeholder shown in place of the whole form and the save button until
            // isDataLoaded becomes true.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = Color(0xFFFF4D45),
                    strokeWidth = 3.dp
                )
            }
        }
    }

    // 成绩修改页：修改后重新加载数据并重置批次
    if (showScoreDialog) {
        // The score overlay covers the screen with a white background and is emitted after the
        // main Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The empty click handler absorbs taps that land on this Box instead of letting them
            // fall through beneath it, and indication null suppresses the ripple.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
            ) {
                xiuGaiChengJi(
                    navController,
                    {
                        // The model is flagged and the batch is cleared first. Bumping the counter
                        // then restarts the LaunchedEffect, which resets hasChanges and reloads
                        // every list for the new score.
                        model.markAsScoreChangedReload()
                        model.resetBatchSelection()
                        scoreChangedTrigger = scoreChangedTrigger + 1
                        // The overlay is closed in the same callback, so the page returns to its
                        // loading state while the reload runs.
                        showScoreDialog = false
                    },
                    { showScoreDialog = false }
                )
            }
        }
    }

    if (showBatchSheet) {
        // The semi-transparent scrim closes the sheet when tapped; the sheet itself sits in a
        // full-width Box aligned to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showBatchSheet = false }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Picking a batch writes it through model.selectBatch and closes the sheet in one
                // step; the sheet's own dismiss callback only closes it.
                BatchSelectionBottomSheet(
                    batchState,
                    selectedBatch,
                    { showBatchSheet = false },
                    { batch ->
                        model.selectBatch(batch)
                        showBatchSheet = false
                    }
                )
            }
        }
    }

    // The province dialog receives the current custom provinces as its starting selection;
    // confirming replaces them through updateSelectedCustomProvinces, and only the region
    // section's callback opens it.
    if (showProvinceSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showProvinceSheet = false }
        ) {
            ProvinceSelectDialog(
                { showProvinceSheet = false },
                { provinces ->
                    model.updateSelectedCustomProvinces(provinces)
                    showProvinceSheet = false
                },
                uiState.selectedCustomProvinces
            )
        }
    }

    if (showMajorDirectionSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showMajorDirectionSheet = false }
        ) {
            // The dialog receives the loaded categories, the list load state and a callback to
            // load the major list. Its starting selection is the current ids without the "0"
            // sentinel, so "不限专业" never appears as a checked item.
            MajorSelectDialog(
                specialListCategories,
                schoolSpecialListState,
                { showMajorDirectionSheet = false },
                { majorIds ->
                    // 未选择任何专业时视为「不限专业」
                    if (majorIds.isEmpty()) {
                        // An empty confirmation is stored as ["0"] so the selection is never empty
                        // and the section shows the unrestricted option.
                        model.updateSelectedMajorIds(listOf("0"))
                    } else {
                        model.updateSelectedMajorIds(majorIds)
                    }
                    showMajorDirectionSheet = false
                },
                uiState.selectedMajorIds.filter { it != "0" },
                { model.loadSpecialList() }
            )
        }
    }

    // Career overlay mirrors the major one: same scrim, same "0" handling, but ZhiYeSelectDialog
    // is given no load callback.
    if (showCareerDirectionSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showCareerDirectionSheet = false }
        ) {
            ZhiYeSelectDialog(
                zhiYeListCategories,
                zhiYeListState,
                { showCareerDirectionSheet = false },
                { careerIds ->
                    // 未选择任何职业时视为「不限职业」
                    if (careerIds.isEmpty()) {
                        // An empty career selection is likewise stored as ["0"], which
                        // selectedCareerNames then drops when building display names.
                        model.updateSelectedCareerIds(listOf("0"))
                    } else {
                        model.updateSelectedCareerIds(careerIds)
                    }
                    showCareerDirectionSheet = false
                },
                uiState.selectedCareerIds.filter { it != "0" }
            )
        }
    }
}
