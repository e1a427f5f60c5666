/*
 * Renders a full-screen career picker as a bottom sheet over a dimmed backdrop, keeping the chosen
 * career names in one mutable state list owned by CareerFilterContent. When it enters composition,
 * that function parses the comma-separated initial selection and loads the job list once from
 * EmploymentManager. From the loaded data it derives a top-ten "hot" list and a two-level category
 * map. Three views read the same list and write to it through one toggle rule, add if absent and
 * remove if present: the hot grid, the category library and the name search. A fixed action bar
 * shows the count and can open a removal dialog, clear the list, or confirm, and confirming hands
 * the list to the caller only when initialTabIndex is 2.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.chaZhuanYe.SearchTextField
import cn.seltalio.gaokao.network.managers.EmploymentManager
import cn.seltalio.gaokao.network.models.JobItemData
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 职业筛选底部弹窗
 * @param isShow 是否显示
 * @param onDismiss 关闭回调
 * @param onConfirm 确定回调，传递选中的职业列表
 * @param initialSelectedCareers 初始选中的职业（逗号分隔）
 * @param initialTabIndex 为 2 时点击确定回传已选职业并关闭，否则点击确定调用 onClearAll
 * @param onClearAll initialTabIndex 不为 2 时点击确定触发的回调
 */
@Composable
fun CareerFilterBottomSheet(
    isShow: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    initialSelectedCareers: String = "",
    initialTabIndex: Int = 0,
    onClearAll: () -> Unit = {}
) {
    // Returning before any remember means CareerFilterContent leaves composition while hidden, so
    // each reopen starts with fresh state, reparses the initial selection and fetches the job list
    // again.
    if (!isShow) return

    // The translucent black backdrop fills the screen, and tapping it dismisses the sheet;
    // indication = null suppresses any ripple on the backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // The 640dp sheet is pinned to the bottom; its own no-op clickable consumes taps so they
        // never reach the backdrop's dismiss handler.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(640.dp)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // 拦截点击，避免点到内容区域时关闭弹窗
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
        ) {
            // All state lives inside the content function, so hiding the sheet through isShow
            // discards it.
            CareerFilterContent(
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                initialSelectedCareers = initialSelectedCareers,
                initialTabIndex = initialTabIndex,
                onClearAll = onClearAll
            )
        }
    }
}

/**
 * 底部操作区 ：显示已选数量、清除全部按钮和确定按钮
 *
 * @param modifier 修饰符
 * @param selectedCount 已选职业数量
 * @param onCancel 打开已选职业弹窗回调
 * @param onClearAll 清除全部回调
 * @param onConfirm 确定回调
 */
@Composable
private fun CareerFilterBottomActionSection(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    onCancel: () -> Unit,
    onClearAll: () -> Unit,
    onConfirm: () -> Unit
) {
    // The bar is overlaid at the bottom of the content Box rather than placed in the Column, so
    // the scrolling lists reserve bottom padding beneath it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole "已选 N 个 ▲" group is one click target that opens the selected-careers dialog
        // through onCancel.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCancel
            )
        ) {
            Text("已选", color = Color(0xFF999999), fontSize = 14.sp)
            Text(
                text = selectedCount.toString(),
                color = Color(0xFFFF3830),
                fontSize = 14.sp
            )
            Text(
                "个 ▲",
                modifier = Modifier.padding(start = 5.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }

        // The weighted spacer takes the remaining width, pushing both 118dp buttons to the right
        // edge.
        Spacer(Modifier.weight(1f))

        // The grey button only calls onClearAll; the caller decides what clearing means.
        Box(
            Modifier
                .width(118.dp)
                .height(44.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClearAll
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "清除全部",
                color = Color(0xFF999999),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        // The red confirm button sits 10dp after the clear button.
        Box(
            Modifier
                .padding(start = 10.dp)
                .width(118.dp)
                .height(44.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onConfirm
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "确定",
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 职业筛选内容
 * @param onDismiss 关闭回调
 * @param onConfirm 确定回调，传递选中的职业列表
 * @param initialSelectedCareers 初始选中的职业（逗号分隔）
 * @param initialTabIndex 为 2 时点击确定回传已选职业并关闭，否则点击确定调用 onClearAll
 * @param onClearAll initialTabIndex 不为 2 时点击确定触发的回调
 */
@Composable
private fun CareerFilterContent(
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    initialSelectedCareers: String = "",
    initialTabIndex: Int = 0,
    onClearAll: () -> Unit = {}
) {
    // 搜索相关 
    var searchText by remember { mutableStateOf("") }
    // This value is derived on every recomposition, so typing any character, including a lone
    // space, swaps the tabbed area for search results.
    val isSearching = searchText.isNotEmpty()
    // The search effect below writes this field; it always holds a filtered subset of allCareers.
    var searchResults by remember { mutableStateOf<List<JobItemData>>(emptyList()) }
    // This is the flat career list from the response, used as the search source and as the input
    // for hotCareers.
    var allCareers by remember { mutableStateOf<List<JobItemData>>(emptyList()) }

    // Tab 状态（0：热门职业，1：职业库）
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    // 列表数据 
    var jobListData by remember { mutableStateOf<Map<String, Map<String, List<JobItemData>>>>(emptyMap()) }
    // It holds at most ten careers, and each has a non-null salaryAvg.
    var hotCareers by remember { mutableStateOf<List<JobItemData>>(emptyList()) }

    // loading 状态 
    var isLoading by remember { mutableStateOf(true) }
    // The flag is set on a failed response or on an exception; the content area then shows the
    // failure text instead of the tabs' lists.
    var loadError by remember { mutableStateOf(false) }

    // 职业库左侧选中的分类
    var selectedCategoryIndex by remember { mutableIntStateOf(0) }

    // 已选职业弹窗 
    var showSelectedDialog by remember { mutableStateOf(false) }

    // 已选职业列表
    val selectedCareers = remember { mutableStateListOf<String>() }
    // 解析 initialSelectedCareers
    LaunchedEffect(Unit) {
        // Blank pieces are dropped but pieces are not trimmed: "a,, b," gives ["a", " b"].
        // Repeated names are kept too, so "a,a" shows a count of 2.
        val careers = initialSelectedCareers.split(",").filter { it.isNotBlank() }
        selectedCareers.clear()
        selectedCareers.addAll(careers)
    }

    // 加载职业数据 
    LaunchedEffect(Unit) {
        // Keyed on Unit, this load runs once per entry into composition and never on
        // recomposition.
        isLoading = true
        try {
            val response = EmploymentManager.getJobList()
            // Data is used only when the success flag is set and result is present; anything else
            // counts as a load failure.
            if (response.success && response.result != null) {
                val result = response.result
                jobListData = result.jobList
                // A null careers list becomes empty, so hot careers and search then simply show no
                // entries.
                val careers = result.careers ?: emptyList()
                allCareers = careers
                // Careers without a salary are removed, the rest are sorted by salary in
                // descending order, and the top ten are kept; for salaries 8000, null and 12000
                // this gives [12000, 8000].
                hotCareers = careers.filter { it.salaryAvg != null }.sortedByDescending { it.salaryAvg }.take(10)
            } else {
                loadError = true
            }
        } catch (e: Exception) {
            // Any exception from the request ends in the same failure state as an unsuccessful
            // response.
            loadError = true
        } finally {
            // The flag is cleared in finally so the spinner stops on success, failure and
            // exception alike.
            isLoading = false
        }
    }

    // 搜索逻辑 
    LaunchedEffect(searchText) {
        if (searchText.isNotEmpty()) {
            // Matching is a case-insensitive substring test on the trimmed text. A query of only
            // spaces trims to "", which every name contains, so all careers are listed.
            val keyword = searchText.trim().lowercase()
            searchResults = allCareers.filter { car ->
                car.name.lowercase().contains(keyword)
            }
        } else {
            // Clearing the text resets the results, and isSearching returns the view to the tabs.
            searchResults = emptyList()
        }
    }

    // The map's key order supplies the left-hand category list in the library tab.
    val categoryNames = remember(jobListData) { jobListData.keys.toList() }
    // An index past the end, such as 0 while data is still empty, resolves to "", which the next
    // step treats as having no category.
    val selectedCategory = categoryNames.getOrNull(selectedCategoryIndex) ?: ""
    // It is recomputed only when the data or the chosen category changes; an unknown or empty
    // category gives an empty map, and the right panel then shows "暂无数据".
    val categoryMap = remember(jobListData, selectedCategory) {
        if (selectedCategory.isNotEmpty()) jobListData[selectedCategory] ?: emptyMap() else emptyMap()
    }
    // These subcategory names give the section order for the right panel.
    val subCategoryNames = remember(categoryMap) { categoryMap.keys.toList() }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // 标题 + 关闭按钮 
            CareerFilterHeader(onDismiss = onDismiss)

            // 搜索框 
            SearchTextField(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .border(1.dp, Color.Gray, RoundedCornerShape(4.dp)),
                searchText,
                true,
                { searchText = it },
                { }
            )

            // 副标题 
            Text(
                text = "您可通过选择意向职业，来筛选出合适的可填报志愿",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp)
            )

            // 内容区域 
            if (!isSearching) {
                // Tab 切换
                CareerFilterTabSection(
                    selectedIndex = selectedTabIndex,
                    onTabSelected = { selectedTabIndex = it }
                )

                // 分割线
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFDBDBDB)
                )

                // The loading spinner takes priority over both the list and the error text until
                // the load effect finishes.
                if (isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = Color(0xFFFF3830))
                    }
                } else if (!loadError) {
                    // 根据 Tab 显示不同内容
                    if (selectedTabIndex == 0) {
                        // 热门职业
                        HotCareerContent(
                            hotCareers = hotCareers,
                            selectedCareers = selectedCareers,
                            onCareerToggle = { career ->
                                if (selectedCareers.contains(career)) {
                                    // The three views share this toggle rule: if a name is present
                                    // its first occurrence is removed, otherwise it is appended.
                                    selectedCareers.remove(career)
                                } else {
                                    selectedCareers.add(career)
                                }
                            }
                        )
                    } else {
                        // 职业库
                        CareerLibraryContent(
                            provinceList = categoryNames,
                            selectedIndex = selectedCategoryIndex,
                            onProvinceSelected = { selectedCategoryIndex = it },
                            classList = subCategoryNames,
                            rightContentMap = categoryMap,
                            selectedCareers = selectedCareers,
                            onCareerToggle = { career ->
                                if (selectedCareers.contains(career)) {
                                    selectedCareers.remove(career)
                                } else {
                                    selectedCareers.add(career)
                                }
                            }
                        )
                    }
                } else {
                    // This branch is reached only when loading has finished with loadError set; no
                    // retry is triggered from here.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("加载失败，请重试", color = Color(0xFF999999), fontSize = 14.sp)
                    }
                }
            } else {
                // 搜索结果
                CareerSearchResultContent(
                    searchResults = searchResults,
                    selectedCareers = selectedCareers,
                    onCareerToggle = { career ->
                        if (selectedCareers.contains(career)) {
                            selectedCareers.remove(career)
                        } else {
                            selectedCareers.add(career)
                        }
                    }
                )
            }
        }

        // 底部区域
        CareerFilterBottomActionSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedCount = selectedCareers.size,
            onCancel = { showSelectedDialog = true },
            onClearAll = { selectedCareers.clear() },
            onConfirm = {
                // 仅当 initialTabIndex 为 2 时回传已选职业并关闭
                if (initialTabIndex != 2) {
                    // For any initialTabIndex other than 2, confirm neither returns the selection
                    // nor closes the sheet; it only calls onClearAll.
                    onClearAll()
                } else {
                    // The caller gets a snapshot copy, so later edits to the state list do not
                    // change it, and the sheet is then closed.
                    onConfirm(selectedCareers.toList())
                    onDismiss()
                }
            }
        )

        // 已选职业弹窗
        if (showSelectedDialog) {
            // The dialog receives a copy made on each recomposition, so after a removal it redraws
            // from the updated list.
            SelectedCareersDialog(
                selectedCareers = selectedCareers.toList(),
                onDismiss = { showSelectedDialog = false },
                onConfirm = { career ->
                    selectedCareers.remove(career)
                    if (selectedCareers.isEmpty()) {
                        // Removing the last entry also closes the dialog, so it is not left open
                        // on an empty state.
                        showSelectedDialog = false
                    }
                }
            )
        }
    }
}

/**
 * 标题 + 关闭按钮
 */
@Composable
private fun CareerFilterHeader(
    onDismiss: () -> Unit
) {
    // The context is needed only to build Coil image requests for the close icon.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .height(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "选择职业",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.weight(1f))
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                .build(),
            contentDescription = "关闭",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
        )
    }
}

/**
 * Tab 切换区域
 */
@Composable
private fun CareerFilterTabSection(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly two tabs are drawn, and their indices match selectedTabIndex in
        // CareerFilterContent: 0 for hot careers and 1 for the library.
        for (index in 0 until 2) {
            Box(
                modifier = Modifier
                    .padding(end = 30.dp)
                    .height(31.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabSelected(index) }
            ) {
                // The title is chosen by index, so a tab's label and its content stay paired by
                // position.
                val title = when (index) {
                    0 -> "热门职业"
                    1 -> "职业库"
                    else -> ""
                }
                Text(
                    text = title,
                    color = Color(if (selectedIndex == index) 0xFF333333 else 0xFF999999),
                    fontSize = 15.sp,
                    fontWeight = if (selectedIndex == index) FontWeight.Bold else FontWeight.Normal
                )
                // 选中指示条
                if (selectedIndex == index) {
                    // The 20×3dp red bar is drawn inside the same 31dp Box as the title and
                    // aligned to its bottom centre, so it appears under the active tab's text.
                    Box(
                        Modifier
                            .width(20.dp)
                            .height(3.dp)
                            .background(Color(0xFFFF3830), RoundedCornerShape(2.dp))
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}

/**
 * 热门职业内容，每行三个职业
 */
@Composable
private fun HotCareerContent(
    hotCareers: List<JobItemData>,
    selectedCareers: List<String>,
    onCareerToggle: (String) -> Unit
) {
    // The outer padding reserves 56dp below the list; the inner padding sets the side and top
    // insets.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        item {
            Text("热门职业", color = Color(0xFFFF3830), fontWeight = FontWeight.Bold)
        }

        // When no career has a salary, the header stays and a single "暂无数据" line replaces the
        // grid.
        if (hotCareers.isEmpty()) {
            item {
                Text("暂无数据", color = Color(0xFF999999), fontSize = 14.sp)
            }
        } else {
            // chunked(3) makes rows of up to three, so ten careers give rows of 3, 3, 3 and 1.
            items(hotCareers.chunked(3)) { rowCareers ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each chip takes weight 1f, so a short last row stretches its chips across
                    // the full width.
                    rowCareers.forEach { career ->
                        CareerChip(
                            text = career.name,
                            isSelected = selectedCareers.contains(career.name),
                            onClick = { onCareerToggle(career.name) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * 职业库内容：左侧分类列表，右侧分类下的职业
 */
@Composable
private fun CareerLibraryContent(
    provinceList: List<String>,
    selectedIndex: Int,
    onProvinceSelected: (Int) -> Unit,
    classList: List<String>,
    rightContentMap: Map<String, List<JobItemData>>,
    selectedCareers: List<String>,
    onCareerToggle: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp)
            .background(Color.White)
    ) {
        // The category column is a fixed 90dp wide, and the right panel fills the rest.
        LazyColumn(modifier = Modifier.width(90.dp)) {
            // Selection is tracked by index, so the highlight follows position, not name. Unlike
            // the other click targets, this one keeps the default ripple.
            itemsIndexed(provinceList) { index, province ->
                val isSelected = index == selectedIndex
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(if (isSelected) Color.White else Color(0xFFF5F5F5))
                        .clickable { onProvinceSelected(index) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        province,
                        color = Color(if (isSelected) 0xFFFF3830 else 0xFF333333),
                        fontSize = 14.sp
                    )
                }
            }
            // A trailing 20dp spacer adds empty space after the last category.
            item {
                Spacer(Modifier.height(20.dp))
            }
        }

        // An empty subcategory list, from no data or an unknown category, shows a centred "暂无数据"
        // instead of the right panel.
        if (classList.isNotEmpty()) {
            RightSideContent(
                classList = classList,
                rightContent = rightContentMap,
                selectedCareers = selectedCareers,
                onCareerToggle = onCareerToggle
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text("暂无数据", color = Color(0xFF999999), fontSize = 14.sp)
            }
        }
    }
}

/**
 * 搜索结果内容
 */
@Composable
private fun CareerSearchResultContent(
    searchResults: List<JobItemData>,
    selectedCareers: List<String>,
    onCareerToggle: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
    ) {
        // With no match, one placeholder line is shown instead of chips.
        if (searchResults.isEmpty()) {
            item {
                Text("暂无已选职业", color = Color(0xFF999999), fontSize = 14.sp)
            }
        } else {
            // Search results are one full-width chip per row, not a grid, and each toggles through
            // the same shared rule.
            items(searchResults) { career ->
                CareerChip(
                    text = career.name,
                    isSelected = selectedCareers.contains(career.name),
                    onClick = { onCareerToggle(career.name) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                )
            }
        }
    }
}

/**
 * 已选内容弹窗
 *
 * @param selectedCareers 已选职业列表
 * @param onDismiss 关闭弹窗
 * @param onConfirm 确认删除回调，传递被删除的职业
 */
@Composable
private fun SelectedCareersDialog(
    selectedCareers: List<String>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // The context is shared by the header icon and every per-row delete icon below.
    val context = LocalContext.current
    // This half-black overlay covers the whole sheet; its clickable is created with enabled =
    // false, so it registers no handler of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false
            ) { }
    ) {
        // The 450dp panel sits at the bottom, and its 44dp bottom padding keeps the list clear of
        // the panel's lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(450.dp)
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(bottom = 44.dp)
        ) {
            // 标题
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "已选内容",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }

            // This branch shows only if the dialog is opened with nothing selected, because
            // removing the last entry closes it from the caller.
            if (selectedCareers.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text("暂无已选职业", color = Color.Gray, fontSize = 14.sp)
                }
            } else {
                // 已选列表
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp)
                ) {
                    // Each row is keyed by position in the snapshot, and tapping its small close
                    // icon passes that name back to be removed.
                    items(selectedCareers) { career ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(career, color = Color(0xFF333333), fontSize = 14.sp)
                            Spacer(Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable { onConfirm(career) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 职业库右侧：按分类展示职业，每行两个
 */
@Composable
private fun RightSideContent(
    classList: List<String>,
    rightContent: Map<String, List<JobItemData>>,
    selectedCareers: List<String>,
    onCareerToggle: (String) -> Unit
) {
    // One LazyColumn holds every subcategory, so the whole right panel scrolls as a single list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
    ) {
        // Each subcategory adds a title item, zero or more chip rows and a divider, in that order;
        // a name missing from the map counts as having no careers.
        classList.forEach { key ->
            val careers = rightContent[key] ?: emptyList()

            item {
                Text(
                    key,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // A subcategory with no careers still shows its title and divider, with no rows
            // between them.
            if (careers.isNotEmpty()) {
                // chunked(2) pairs careers two per row, so five careers give rows of 2, 2 and 1,
                // and the single weighted chip fills its row.
                items(careers.chunked(2)) { rowCareers ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        rowCareers.forEach { career ->
                            CareerChip(
                                text = career.name,
                                isSelected = selectedCareers.contains(career.name),
                                onClick = { onCareerToggle(career.name) },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
            // The divider closes each subcategory block, including the last one.
            item {
                HorizontalDivider()
            }
        }
    }
}

/**
 * 职业选择标签
 */
@Composable
private fun CareerChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // All three colours come from the single isSelected flag, so the background, border and text
    // switch to the red palette together.
    val backgroundColor = if (isSelected) Color(0xFFFFF5F5) else Color.White
    val borderColor = if (isSelected) Color(0xFFFF3830) else Color(0xFFE5E5E5)
    val textColor = if (isSelected) Color(0xFFFF3830) else Color(0xFF333333)
    // The caller's modifier is applied first, so a weight or width given by the row comes before
    // the fixed 36dp height, rounded background, border and click handling.
    Box(
        modifier = modifier
            .height(36.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp
        )
    }
}
