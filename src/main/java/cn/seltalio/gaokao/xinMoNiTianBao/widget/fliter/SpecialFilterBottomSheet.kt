/*
 * Draws a bottom-sheet picker for majors with a hot-list tab, a three-level library tab and a
 * keyword search, all reading from and writing to one SpecialFilterViewModel.
 * SpecialFilterBottomSheet shows a dimmed overlay and a fixed-height panel while show is true and
 * starts the first load. SpecialFilterContent keeps the local UI state and switches between tab
 * bodies and search results depending on whether the search text is empty. Row taps call the view
 * model's toggle methods and check marks are read back from it, so the view model holds the shared
 * selection. A bottom bar drawn over the lists shows the count, reset and confirm.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.chaZhuanYe.SearchTextField
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 顶部Tab切换区域
 */
@Composable
private fun SpecialFilterTabSection(
    selectedTab: Int,
    onTabClicked: (Int) -> Unit
) {
    // Two text tabs share one row; the selected index comes from the caller, so this composable
    // keeps no state of its own.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp).height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // repeat(2) yields indices 0 and 1; the index picks the label, decides whether the red
        // selected color applies, and is reported back through onTabClicked on tap.
        repeat(2) { index ->
            Box(
                modifier = Modifier
                    .padding(end = 30.dp)
                    .height(31.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabClicked(index) }
            ) {
                Text(
                    text = if (index == 0) "热门填报" else "专业库",
                    modifier = Modifier.align(Alignment.Center),
                    color = if (selectedTab == index) Color(0xFFFF3830) else Color(0xFF666666),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                // The underline of an unselected tab is painted transparent rather than removed,
                // so both tabs keep the same layout and nothing shifts when the selection moves.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(3.dp)
                        .width(30.dp)
                        .background(
                            if (selectedTab == index) Color(0xFFFF3830) else Color.Transparent,
                            RectangleShape
                        )
                )
            }
        }
    }
}

/**
 * Renders nothing while show is false; when shown it covers the whole screen with a
 * half-transparent scrim whose tap calls onDismiss, and anchors the panel to the bottom.
 * onSpecialSelected and onConfirm are only passed through to SpecialFilterContent, where mode
 * decides which of them the confirm button uses.
 */
@Composable
fun SpecialFilterBottomSheet(
    show: Boolean,
    onDismiss: () -> Unit,
    onSpecialSelected: (List<String>) -> Unit = {},
    viewModel: SpecialFilterViewModel = viewModel(),
    mode: Int = 0,
    onConfirm: () -> Unit = {},
) {
    if (show) {
        // 组件首次显示时加载数据
        LaunchedEffect(viewModel) {
            // Because the effect sits inside if (show), hiding the sheet removes it from
            // composition and showing it again restarts it, so batch "1" is requested on every
            // opening; a different viewModel instance also restarts it.
            viewModel.loadAllFilterData("1")
        }

        // The scrim has no ripple, so a tap outside the panel dismisses without visual feedback.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
        ) {
            // The panel is a fixed 640dp tall whatever the screen size; its rounded top corners
            // come from the background shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(640.dp)
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    // 拦截面板内的点击，避免触发遮罩层的关闭
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
            ) {
                // State remembered inside the content is discarded whenever show turns false, so
                // tab and category choices start over on each opening, while anything held in the
                // view model is kept by the view model rather than by this composition.
                SpecialFilterContent(onDismiss, onSpecialSelected, viewModel, mode, onConfirm)
            }
        }
    }
}

@Composable
private fun SpecialFilterContent(
    onDismiss: () -> Unit,
    onSpecialSelected: (List<String>) -> Unit,
    viewModel: SpecialFilterViewModel,
    mode: Int = 0,
    onConfirm: () -> Unit = {},
) {
    // Index of the top tab: 0 shows the hot list and 1 shows the library, as chosen in
    // SpecialFilterContentSection.
    var leftSelected by remember { mutableStateOf(0) }
    // True while the selected-items dialog is shown; set from the bottom bar and cleared only by
    // the dialog's onDismiss.
    var leftSelectedChild by remember { mutableStateOf(false) }

    val searchKeyword by viewModel.searchText.collectAsState()
    // Any non-empty search text replaces the tabs with search results; clearing the text, by reset
    // or by a mode 2 confirm, brings the tabs back.
    val isSearching = searchKeyword.isNotEmpty()
    val specialCategories by viewModel.specialCategories.collectAsState()
    // classifyNames, batchIds and defaultFirstIds are parallel lists indexed by
    // selectedClassifyIndex: the name labels a category tab, the batch id goes to
    // loadAllFilterData, and the first id picks the map key for the library's left column.
    val classifyNames = remember { listOf("本科（普通）", "本科（职业）", "专科（高职）") }
    val batchIds = remember { listOf("1", "3", "2") }
    val defaultFirstIds = remember { listOf("1", "230", "2") }
    var selectedClassifyIndex by remember { mutableStateOf(0) }
    // Worked example: index 1 loads batch "3" and the left column reads key "id_230"; index 2
    // loads "2" and reads "id_2"; an index outside the lists falls back to "1" for both.
    val currentFirstId = defaultFirstIds.getOrElse(selectedClassifyIndex) { "1" }
    // Taken once per recomposition; the bottom bar's count and the guard on opening the dialog
    // both use this value.
    val selectedCount = viewModel.getSelectedCount()

    // The column holds header, search and body; the bottom bar and the dialog are later children
    // of the same Box and so are drawn over the column, which is why the lists keep extra bottom
    // padding.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {

            // 顶部标题
            SpecialFilterHeader(onClose = onDismiss)
            //搜索框
            SpecialFilterSearchSection(keyword = searchKeyword
            ) { viewModel.updateSearchText(it) }

            Text(
                text = "您可通过选择意向专业，来筛选出合适的可填报志愿",
                modifier = Modifier.padding(
                    start = 20.dp, top = 5.dp, end = 20.dp)
                , color = Color(0xFF999999), fontSize = 12.sp)

            // 显示搜索结果
            if (!isSearching) {
                // The tab choice is local state, so switching tabs starts no load; both tabs
                // render from data already in the view model.
                SpecialFilterTabSection(leftSelected, { leftSelected = it })
                HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0xFFDBDBDB))
                // Toggle callbacks forward the three-level path straight to
                // viewModel.toggleSpecial; choosing a category tab stores the index and reloads
                // with that category's batch id.
                SpecialFilterContentSection(
                    viewModel,
                    leftSelected,
                    { level1, level2, level3 -> viewModel.toggleSpecial(level1, level2, level3) },
                    classifyNames,
                    selectedClassifyIndex,
                    { index ->
                        selectedClassifyIndex = index
                        // The load runs on every tap, including a tap on the category that is
                        // already selected.
                        viewModel.loadAllFilterData(batchIds.getOrElse(index) { "1" })
                    },
                    currentFirstId
                )
            } else {
                // Search rows use the same toggleSpecial entry point, so a major picked here
                // counts in the same selection as one picked from the tabs.
                SpecialSearchResultContent(viewModel) { level1, level2, level3 ->
                    viewModel.toggleSpecial(level1, level2, level3)
                }
            }
        }
        // 底部已选数量和操作按钮
        SpecialFilterBottomActionSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedCount,
            onShowSelected = {
                if (selectedCount > 0) {
                    // The dialog opens only with at least one selection; a tap while the count is
                    // 0 does nothing.
                    leftSelectedChild = true
                }
            },
            onReset = {
                viewModel.clearAll()
                viewModel.updateSearchText("")
            },
            onConfirm = {
                // mode 为 2 时回传已选专业并关闭，其余情况清空后回调确认
                if (mode != 2) {
                    // Outside mode 2 the selection is cleared before onConfirm runs, and this
                    // lambda does not call onDismiss.
                    viewModel.clearAll()
                    onConfirm()
                } else {
                    // The saved selection is read before the search text is cleared and the sheet
                    // dismissed; unlike the other branch, the selection itself is not cleared.
                    onSpecialSelected(viewModel.getSelectedSpecialsForSave())
                    viewModel.updateSearchText("")
                    onDismiss()
                }
            }
        )

        // Drawn last in the Box so it covers the panel, including its bottom bar.
        if (leftSelectedChild) {
            // The dialog receives the view model's selectedSpecials list directly and deletes
            // entries through removeSpecial.
            SelectedSpecialsDialog(
                selectedSpecials = viewModel.selectedSpecials,
                onDismiss = {
                    leftSelectedChild = false
                },
                onRemoveSpecial = { viewModel.removeSpecial(it)
                }
            )
        }
    }
}

/**
 * Chooses the body for the top tab: 0 shows the hot list, any other value shows the category tabs
 * above the library. Both branches show the same centered spinner while isLoadingCategories is
 * true, since both read data filled by the same load. batchId here is the first-id key passed from
 * the caller, not the id that was loaded.
 */
@Composable
private fun SpecialFilterContentSection(
    viewModel: SpecialFilterViewModel,
    selectedTab: Int,
    onToggleSpecial: (String, String, String?) -> Unit,
    classifyNames: List<String>,
    selectedClassifyIndex: Int,
    onClassifySelected: (Int) -> Unit,
    batchId: String
) {
    val specialCategories by viewModel.specialCategories.collectAsState()
    val hotSpecials by viewModel.hotSpecials.collectAsState()
    val hotSpecialMap by viewModel.hotSpecialMap.collectAsState()
    val isLoadingCategories by viewModel.isLoadingCategories.collectAsState()

    if (selectedTab == 0) {
        if (isLoadingCategories) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp), color = Color(0xFFFF3830))
            }
        } else {
            HotSpecialContent(hotSpecials, hotSpecialMap, specialCategories, viewModel, onToggleSpecial)
        }
    } else {
        if (isLoadingCategories) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp), color = Color(0xFFFF3830))
            }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                CategoryTabs(
                    classifyNames,
                    selectedClassifyIndex,
                    onClassifySelected,
                    Modifier.padding(horizontal = 20.dp, vertical = 12.dp)
                )
                SpecialLibraryContent(specialCategories, viewModel, onToggleSpecial, batchId)
            }
        }
    }
}

/**
 * Segmented control with equal-width cells, each weighted 1f; the selected cell gets a filled red
 * background and white text. The outer 1dp border draws the frame, and every cell after the first
 * adds a 0.5dp border that serves as a divider.
 */
@Composable
private fun CategoryTabs(
    categories: List<String>,
    selectedIndex: Int,
    onCategorySelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
    ) {
        // With three names, index 0 gets the left corners, index 2 is last and gets the right
        // corners, and index 1 is square; with two names, index 1 is the last one.
        categories.forEachIndexed { index, category ->
            val isSelected = index == selectedIndex
            // 首尾两个选项分别保留左侧、右侧圆角
            val shape = if (index == 0) {
                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
            } else if (index == categories.size - 1) {
                RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
            } else {
                RoundedCornerShape(0.dp)
            }
            // clickable comes before padding in the chain, so the padded area is part of the tap
            // target.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(if (isSelected) Color(0xFFFF4D4F) else Color.White, shape)
                    .then(
                        if (index > 0) Modifier.border(
                            0.5.dp,
                            Color(0xFFE0E0E0),
                            if (index == 2) RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                            else RoundedCornerShape(0.dp)
                        ) else Modifier
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCategorySelected(index) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = category,
                    color = if (isSelected) Color.White else Color(0xFF666666),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Accordion list of hot groups; each group's children come from hotSpecialMap keyed by the group's
 * id, and a missing key shows no children. Child taps toggle a second-level entry with a null
 * third level, and the check mark is read from isSecondLevelSelected using the group name and
 * child name.
 */
@Composable
private fun HotSpecialContent(
    hotSpecials: List<HotSpecialResponse>,
    hotSpecialMap: Map<String, List<SpecialList2Response>>,
    specialCategories: Map<String, List<SpecialList2Response>>,
    viewModel: SpecialFilterViewModel,
    onToggleSpecial: (String, String, String?) -> Unit
) {
    val context = LocalContext.current
    // Holds the id of the one open group, with "0" meaning none is open, so opening a group closes
    // the one before it.
    var expandedId by remember { mutableStateOf("0") }

    // The 80dp bottom padding keeps the last rows clear of the bottom bar that overlaps this list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 80.dp)
    ) {
        items(hotSpecials) { hotSpecial ->
            val expanded = expandedId == hotSpecial.id
            val specials = hotSpecialMap[hotSpecial.id] ?: emptyList()
            Column(modifier = Modifier.fillMaxWidth()) {
                // Tapping the open group sets expandedId back to "0"; tapping a closed group
                // replaces the open id with its own.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable { expandedId = if (expanded) "0" else hotSpecial.id },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = hotSpecial.name, color = Color.Black, fontSize = 15.sp)
                }
                if (expanded) {
                    // Children are laid out with forEach inside a single lazy item, so an expanded
                    // group is composed all at once rather than row by row.
                    specials.forEach { special ->
                        val isSelected = viewModel.isSecondLevelSelected(hotSpecial.name, special.name)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp)
                                .clickable { onToggleSpecial(hotSpecial.name, special.name, null) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = special.name, color = Color(0xFF666666), fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // The two checkbox states are PNGs from the app's assets loaded
                            // through Coil; contentDescription follows the state for
                            // accessibility.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(
                                        if (isSelected) "file:///android_asset/match/图标-复选框-选中.png"
                                        else "file:///android_asset/match/图标-复选框-未选中.png"
                                    )
                                    .build(),
                                contentDescription = if (isSelected) "已选" else "未选",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Title row with a close icon loaded from assets; the icon has no ripple and calls onClose, which
 * the caller wires to onDismiss.
 */
@Composable
private fun SpecialFilterHeader(onClose: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .height(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "选择专业",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.weight(1f))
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
                    onClick = onClose
                )
        )
    }
}

/**
 * Wraps the shared SearchTextField; every keystroke goes to onKeywordChange, and the keyboard's
 * search action is a no-op, so it adds nothing beyond the text updates.
 */
@Composable
private fun SpecialFilterSearchSection(
    keyword: String,
    onKeywordChange: (String) -> Unit
) {
    SearchTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .border(1.dp, Color.Gray, RoundedCornerShape(4.dp)),
        text = keyword,
        enabled = true,
        onValueChange = onKeywordChange,
        onSearch = {}
    )
}

/**
 * Shows one of four states in a fixed order: loading wins over everything, then a prompt while
 * hasSearched is false, then an empty message, then the list. For example, with results present
 * but isLoading true, only the loading text is shown.
 */
@Composable
private fun SpecialSearchResultContent(viewModel: SpecialFilterViewModel,
                                       onToggleSpecial: (String, String, String?) -> Unit) {
    val searchResults by viewModel.searchResults.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val hasSearched by viewModel.hasSearched.collectAsState()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 80.dp)
    ) {

        Text(
            text = "搜索结果",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))

        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("搜索中...", color = Color.Gray, fontSize = 14.sp)
            }
        } else if (!hasSearched) {
            Box(
                modifier = Modifier.fillMaxWidth().height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("请输入关键词搜索", color = Color.Gray, fontSize = 14.sp)
            }
        } else if (searchResults.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("暂无搜索结果", color = Color.Gray, fontSize = 14.sp)
            }
        } else {
            LazyColumn {
                items(searchResults) { result ->
                    val isSelected = viewModel.selectedSpecials.contains(result.response.name)
                    // A tap passes the response's secondName, threeName and name as the three
                    // arguments of toggleSpecial.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickable { onToggleSpecial(result.response.secondName, result.response.threeName, result.response.name) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = result.response.name, color = Color.Black, fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    if (isSelected) "file:///android_asset/match/图标-复选框-选中.png"
                                    else "file:///android_asset/match/图标-复选框-未选中.png"
                                )
                                .build(),
                            contentDescription = if (isSelected) "已选" else "未选",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless bar: the count and all three actions come from the caller. The whole count group is a
 * single tap target for onShowSelected, and reset and confirm are fixed 118x44dp boxes pushed to
 * the right by the weighted spacer.
 */
@Composable
private fun SpecialFilterBottomActionSection(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    onShowSelected: () -> Unit,
    onReset: () -> Unit,
    onConfirm: () -> Unit
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onShowSelected
            )
        ) {
            Text(
                text = "已选",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            Text(text = "$selectedCount", color = Color(0xFFFF3830), fontSize = 14.sp)
            Text(
                text = "个 ▲",
                modifier = Modifier.padding(start = 5.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .width(118.dp)
                .height(44.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onReset
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "清除全部",
                color = Color(0xFF999999),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier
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
                text = "确定",
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

}


/**
 * Full-screen scrim with a 450dp sheet at the bottom that lists selectedSpecials, each row with a
 * remove icon. The scrim's clickable is disabled, so its handler never runs and only the header
 * close icon calls onDismiss.
 */
@Composable
private fun SelectedSpecialsDialog(
    selectedSpecials: List<String>,
    onDismiss: () -> Unit,
    onRemoveSpecial: (String) -> Unit
) {
    val context = LocalContext.current
    // 已选专业弹窗
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false
            ) { }
    ) {
        // The 44dp bottom padding shrinks the area left for the list inside the fixed 450dp
        // height.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(450.dp)
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(bottom = 44.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "已选内容", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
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
            // 显示已选专业列表
            if (selectedSpecials.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("暂无已选专业", color = Color.Gray, fontSize = 14.sp)
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(20.dp)) {
                    items(selectedSpecials) { special ->
                        Row(
                            modifier = Modifier.fillMaxWidth().height(44.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = special, color = Color.Black, fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // The close icon doubles as a per-row remove button; tapping it passes
                            // that row's name to onRemoveSpecial.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                    .build(),
                                contentDescription = "关闭",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable { onRemoveSpecial(special) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Three-column drill-down over specialCategories, a map from "id_" plus a parent id to that
 * parent's children. The left column lists the children of batchId, the middle the children of
 * selectedFirstId, and the right the children of selectedSecondId; a missing key gives an empty
 * column.
 */
@Composable
private fun SpecialLibraryContent(
    specialCategories: Map<String, List<SpecialList2Response>>,
    viewModel: SpecialFilterViewModel,
    onToggleSpecial: (String, String, String?) -> Unit,
    batchId: String = "1"
) {
    val context = LocalContext.current
    // Both ids start empty; the effects below fill them from the first entries once data arrives.
    var selectedFirstId by remember { mutableStateOf("") }
    var selectedSecondId by remember { mutableStateOf("") }

    val leftColumn = specialCategories["id_$batchId"] ?: emptyList()
    val rightColumn = specialCategories["id_$selectedFirstId"] ?: emptyList()

    // 数据到达后默认选中第一项
    LaunchedEffect(specialCategories) {
        // The first-level choice is filled only while it is still empty, so a later map update
        // does not override a pick the user has made.
        if (selectedFirstId.isEmpty() && specialCategories.isNotEmpty()) {
            selectedFirstId = specialCategories["id_$batchId"]?.firstOrNull()?.id ?: ""
        }
    }
    // Reruns whenever the first-level id changes and picks that item's first child. Example:
    // tapping left item "A" sets selectedFirstId to "A" and clears selectedSecondId; this effect
    // then sets it to the first id under "id_A", or "" if that list is empty or missing.
    LaunchedEffect(selectedFirstId) {
        if (selectedFirstId.isNotEmpty()) {
            selectedSecondId = specialCategories["id_$selectedFirstId"]?.firstOrNull()?.id ?: ""
        }
    }

    // Null when the middle column has no item with the chosen id, for example while
    // selectedSecondId is empty; the right column then shows nothing.
    val selectedSecond = rightColumn.firstOrNull { it.id == selectedSecondId }
    val thirdColumn = if (selectedSecondId.isNotEmpty()) {
        specialCategories["id_$selectedSecondId"] ?: emptyList()
    } else {
        emptyList()
    }
    // Name of the left choice, or an empty string if it is not in the left column; the view
    // model's selection methods take names, not ids.
    val firstName = leftColumn.firstOrNull { it.id == selectedFirstId }?.name ?: ""

    Row(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
        // Fixed 90dp left column; its bottom padding keeps rows above the overlapping bottom bar.
        LazyColumn(modifier = Modifier.padding(bottom = 70.dp).width(90.dp)) {
            items(leftColumn) { first ->
                val isSelected = first.id == selectedFirstId
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(if (isSelected) Color(0xFFFAFAFA) else Color.White, RectangleShape)
                        .clickable {
                            // Clearing the middle id here lets the selectedFirstId effect supply
                            // the default child of the new first item.
                            selectedFirstId = first.id
                            selectedSecondId = ""
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = first.name,
                        color = if (isSelected) Color(0xFFFF3830) else Color(0xFF666666),
                        fontSize = 14.sp
                    )
                }
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(Color(0xFFFAFAFA), RectangleShape)
                .padding(bottom = 75.dp)
                .width(100.dp)
                .fillMaxHeight()
        ) {
            items(rightColumn) { second ->
                val isSelected = second.id == selectedSecondId
                // A middle item turns red when it is the current one or when the view model
                // reports its level as fully or partly selected, so picks stay visible after
                // moving to another item.
                val hasSelection = viewModel.isSecondLevelSelected(firstName, second.name) ||
                    viewModel.isSecondLevelPartialSelected(firstName, second.name)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable { selectedSecondId = second.id },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = second.name,
                        color = if (isSelected || hasSelection) Color(0xFFFF3830) else Color(0xFF666666),
                        fontSize = 14.sp
                    )
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = 75.dp)) {
            // Everything in the right column depends on a resolved middle item; without one the
            // column stays empty.
            if (selectedSecond != null) {
                val secondName = selectedSecond.name
                // The header's check mark follows isSecondLevelSelected only, so a partly selected
                // level shows as unchecked here.
                val secondSelected = viewModel.isSecondLevelSelected(firstName, secondName)
                viewModel.isSecondLevelPartialSelected(firstName, secondName)
                item {
                    Row(
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The header row toggles the whole middle level, passing every
                                // third-level name currently listed under it.
                                viewModel.toggleSecondLevel(firstName, secondName, thirdColumn.map { it.name })
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = secondName,
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    if (secondSelected) "file:///android_asset/match/图标-复选框-选中.png"
                                    else "file:///android_asset/match/图标-复选框-未选中.png"
                                )
                                .build(),
                            contentDescription = if (secondSelected) "已选" else "未选",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFE5E5E5)
                    )
                }
                // Each third-level row toggles with the full path of firstName, secondName and its
                // own name; its check mark looks up selectedSpecials by name, as the search
                // results do.
                items(thirdColumn) { special ->
                    val isSelected = viewModel.selectedSpecials.contains(special.name)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 15.dp)
                            .clickable { onToggleSpecial(firstName, secondName, special.name) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = special.name, color = Color(0xFF666666), fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    if (isSelected) "file:///android_asset/match/图标-复选框-选中.png"
                                    else "file:///android_asset/match/图标-复选框-未选中.png"
                                )
                                .build(),
                            contentDescription = if (isSelected) "已选" else "未选",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }
    }

}
