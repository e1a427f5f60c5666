/*
 * Renders a school-ranking screen driven by RankPageViewModel: a row of four source tabs, a row of
 * filter dropdowns, a searchable ranking list and a bottom sheet with one school's rank trend.
 * RankPage collects the view model's uiState and calls initialize() once. It keeps the open or
 * closed state of each filter panel and of the trend sheet in local remembered state, and passes
 * filter choices and search text back through the view model's setters. The list comes from
 * getFilteredRankList(). Tapping a row stores that row, opens the sheet and calls loadTrendData,
 * and both ways of closing the sheet call clearTrendData.
 */
package cn.seltalio.gaokao.HomePage.rank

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.charts.MPAndroidRankTrendChart
import cn.seltalio.gaokao.network.models.SchoolRankItem
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

// ═══════════════════════════════════════════════════════════════════════
// RankPage - 学校排名板块
// ═══════════════════════════════════════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RankPage(
    modifier: Modifier = Modifier,
    viewModel: RankPageViewModel = viewModel()
) {
    // Each new state from the view model recomposes the page, and every tab highlight, filter
    // label, option list and loading flag below is read from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // 初始化
    LaunchedEffect(Unit) {
        // Keyed on Unit, so initialize() runs when RankPage first enters the composition and not
        // on later recompositions; it runs again only if the page leaves the composition and comes
        // back.
        viewModel.initialize()
    }

    // 筛选器面板展开状态
    var yearExpanded by remember { mutableStateOf(false) }
    // The four panel flags are kept mutually exclusive by the FilterBox click handlers, each of
    // which clears the other three before opening its own; the ranking list is composed only while
    // all four are false.
    var batchExpanded by remember { mutableStateOf(false) }
    var rankTypeExpanded by remember { mutableStateOf(false) }
    var provinceExpanded by remember { mutableStateOf(false) }

    // 趋势底部弹窗
    var showTrendSheet by remember { mutableStateOf(false) }
    // The tapped row is stored here before loadTrendData is called, and it is not reset on
    // dismiss, so the sheet header can show the school name and rank from the row while trendData
    // is still null or loading.
    var selectedItemForTrend by remember { mutableStateOf<SchoolRankItem?>(null) }

    // The outer Box stacks the bottom sheet over the Column that holds the tabs, filters and list,
    // and lets the sheet be aligned to the bottom centre.
    Box(modifier = modifier.fillMaxSize().background(Color.White)) {
        Column {

            // ═══════════════════════════════════════════════
            // 第一行：Tab切换（软科 / 武书连 / 校友会 / QS世界）
            // ═══════════════════════════════════════════════
            Column {
                Row(
                    modifier = Modifier.height(40.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tab indices 0 to 3 are what setTab receives and what selectedTab is compared
                    // with; the same index picks the label here and the ranking name passed to the
                    // trend sheet, so adding a tab means changing this range and both when tables.
                    for (index in 0 until 4) {
                        val isSelected = uiState.selectedTab == index
                        // Each tab takes an equal share of the row by weight, and clickable with a
                        // null indication gives no ripple on tap.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .padding(vertical = 11.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { viewModel.setTab(index) },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val className = when (index) {
                                0 -> "软科"
                                1 -> "武书连"
                                2 -> "校友会"
                                else -> "QS世界"
                            }
                            // The selected tab is shown by a larger, bold, darker label, and the
                            // other tabs use a smaller, normal-weight label.
                            Text(
                                text = className,
                                fontSize = if (isSelected) 15.sp else 12.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                color = if (isSelected) Color.Black else Color(0xFF62748E)
                            )
                            // Only the selected tab draws the underline, so exactly one tab is
                            // marked at a time.
                            if (isSelected) {
                                HorizontalDivider(
                                    modifier = Modifier.width(30.dp),
                                    thickness = 3.dp,
                                    color = Color(0xFFFF3830)
                                )
                            }
                        }
                    }
                }
            }

            // ═══════════════════════════════════════════════
            // 第二行：筛选器（年份、批次、排名类型、地区）
            // ═══════════════════════════════════════════════
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The FilterBoxes share the row by weight, so tab 0 shows four equal boxes and the
                // other tabs show only year and batch, each taking half the width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // 年份选择器
                    FilterBox(
                        text = uiState.selectedYear?.toString() ?: "年份",
                        isExpanded = yearExpanded,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            // 互斥：关闭其他面板
                            if (!yearExpanded) {
                                // The other panels are cleared only when this one is about to
                                // open; the year box has no emptiness check, so it opens even when
                                // availableYears is empty and then shows an empty grid.
                                batchExpanded = false
                                rankTypeExpanded = false
                                provinceExpanded = false
                            }
                            yearExpanded = !yearExpanded
                        }
                    )

                    // 批次选择器
                    FilterBox(
                        text = uiState.selectedBatchType?.let { getBatchTypeDisplayName(it) } ?: "批次",
                        isExpanded = batchExpanded,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            if (uiState.availableBatchTypes.isNotEmpty()) {
                                // The batch panel toggles only when there are batch options, so
                                // with an empty availableBatchTypes a tap does nothing and the
                                // arrow stays down.
                                if (!batchExpanded) {
                                    yearExpanded = false
                                    rankTypeExpanded = false
                                    provinceExpanded = false
                                }
                                batchExpanded = !batchExpanded
                            }
                        }
                    )

                    // 排名类型与地区选择器（仅软科可见）
                    if (uiState.selectedTab == 0) {
                        // The rank-type and region boxes are composed only while tab 0 is
                        // selected; like the batch box, each opens only when it has options.
                        FilterBox(
                            text = uiState.selectedRankType ?: "榜单类型",
                            isExpanded = rankTypeExpanded,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                if (uiState.availableRankTypes.isNotEmpty()) {
                                    // Opening clears the other three flags so at most one panel is
                                    // ever expanded.
                                    if (!rankTypeExpanded) {
                                        yearExpanded = false
                                        batchExpanded = false
                                        provinceExpanded = false
                                    }
                                    rankTypeExpanded = !rankTypeExpanded
                                }
                            }
                        )

                        // A null or blank selectedProvince shows the placeholder label, and the !!
                        // is reached only after isNullOrBlank has ruled out null.
                        val provinceText = if (!uiState.selectedProvince.isNullOrBlank()) {
                            uiState.selectedProvince!!
                        } else {
                            "地区"
                        }
                        FilterBox(
                            text = provinceText,
                            isExpanded = provinceExpanded,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                if (uiState.availableProvinces.isNotEmpty()) {
                                    // Same pattern as the other boxes: clear the other panels only
                                    // when opening, then flip this flag.
                                    if (!provinceExpanded) {
                                        yearExpanded = false
                                        batchExpanded = false
                                        rankTypeExpanded = false
                                    }
                                    provinceExpanded = !provinceExpanded
                                }
                            }
                        )
                    }
                }

                // 展开面板（仅同一时间打开一个）
                if (yearExpanded) {
                    // Years are shown as strings and parsed back with toInt() on tap; the round
                    // trip works because every option was built from an Int with toString().
                    FilterOptionsGrid(
                        options = uiState.availableYears.map { it.toString() },
                        selectedOption = uiState.selectedYear?.toString(),
                        onOptionClick = { year ->
                            viewModel.setSelectedYear(year.toInt())
                            yearExpanded = false
                        }
                    )
                }
                if (batchExpanded) {
                    // Batch codes are shown by display name and mapped back by searching
                    // availableBatchTypes for the first code with a matching name; if none
                    // matches, no setter is called but the panel still closes. Example: codes [1,
                    // 2, 5] show as 本科, 专科 and 5, and tapping 专科 finds 2.
                    FilterOptionsGrid(
                        options = uiState.availableBatchTypes.map { getBatchTypeDisplayName(it) },
                        selectedOption = uiState.selectedBatchType?.let { getBatchTypeDisplayName(it) },
                        onOptionClick = { batchName ->
                            uiState.availableBatchTypes
                                .firstOrNull { getBatchTypeDisplayName(it) == batchName }
                                ?.let { viewModel.setSelectedBatchType(it) }
                            batchExpanded = false
                        }
                    )
                }
                // The rank-type grid also checks tab 0, so on other tabs no grid is drawn even
                // while rankTypeExpanded is true.
                if (rankTypeExpanded && uiState.selectedTab == 0) {
                    FilterOptionsGrid(
                        options = uiState.availableRankTypes,
                        selectedOption = uiState.selectedRankType,
                        onOptionClick = { rankType ->
                            viewModel.setSelectedRankType(rankType)
                            rankTypeExpanded = false
                        }
                    )
                }
                if (provinceExpanded) {
                    // "全国" is always put first and any copy of it in availableProvinces is
                    // dropped, so it appears once; a null or empty selection highlights it.
                    // Example: [北京, 全国, 上海] becomes [全国, 北京, 上海].
                    FilterOptionsGrid(
                        options = listOf("全国") + uiState.availableProvinces.filter { it != "全国" },
                        selectedOption = if (uiState.selectedProvince.isNullOrEmpty()) "全国" else uiState.selectedProvince,
                        onOptionClick = { province ->
                            // "全国" 对应空地区
                            viewModel.setSelectedProvince(if (province == "全国") "" else province)
                            provinceExpanded = false
                        }
                    )
                }
            }

            // ═══════════════════════════════════════════════
            // 主要内容区：排名列表（有面板展开时显示遮罩）
            // ═══════════════════════════════════════════════
            if (!yearExpanded && !batchExpanded && !rankTypeExpanded && !provinceExpanded) {
                // getFilteredRankList() is called whenever this branch recomposes, and the search
                // keyword and its change handler are passed through so the text field reflects
                // uiState.
                RankListContent(
                    rankList = viewModel.getFilteredRankList(),
                    isLoading = uiState.isListLoading,
                    searchKeyword = uiState.searchKeyword,
                    onSearchKeywordChange = { viewModel.setSearchKeyword(it) },
                    onItemClick = { item ->
                        selectedItemForTrend = item
                        showTrendSheet = true
                        viewModel.loadTrendData(item)
                    },
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // 点击遮罩关闭所有面板
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Tapping the overlay closes whichever panel is open and leaves every
                            // selection unchanged.
                            yearExpanded = false
                            batchExpanded = false
                            rankTypeExpanded = false
                            provinceExpanded = false
                        }
                )
            }
        }

        // ═══════════════════════════════════════════════
        // 趋势底部弹窗
        // ═══════════════════════════════════════════════
        if (showTrendSheet) {
            // skipPartiallyExpanded makes the sheet open straight to full height within the 600dp
            // cap; the state is remembered only while showTrendSheet is true, so each opening
            // creates a new one.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Dismissing by gesture or outside tap and pressing the close icon inside the content
            // run the same two steps: hide the sheet, then call clearTrendData.
            ModalBottomSheet(
                onDismissRequest = {
                    showTrendSheet = false
                    viewModel.clearTrendData()
                },
                modifier = Modifier
                    .heightIn(max = 600.dp)
                    .align(Alignment.BottomCenter),
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                dragHandle = null
            ) {
                RankTrendBottomSheetContent(
                    item = selectedItemForTrend,
                    trendData = uiState.trendData,
                    isLoading = uiState.isTrendLoading,
                    rankTypeName = when (uiState.selectedTab) {
                        // The ranking name uses the same index-to-source mapping as the tab labels
                        // above, with every index above 2 falling to the last name.
                        0 -> "软科中国大学排名"
                        1 -> "武书连中国大学排名"
                        2 -> "校友会中国大学排名"
                        else -> "QS世界大学排名"
                    },
                    onDismiss = {
                        showTrendSheet = false
                        viewModel.clearTrendData()
                    }
                )
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════
// 筛选器
// ═══════════════════════════════════════════════════════════════════════
@Composable
fun FilterBox(
    text: String,
    isExpanded: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole row is the tap target, and the arrow points up while its panel is open and down
    // otherwise.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, fontSize = 12.sp, color = Color(0xFF333333))
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color(0xFF999999)
        )
    }
}

/**
 * Lays options out four per row with equal cell widths and highlights any cell whose text equals
 * selectedOption; a null selectedOption highlights nothing, and duplicate strings would all be
 * highlighted together.
 */
@Composable
fun FilterOptionsGrid(
    options: List<String>,
    selectedOption: String?,
    onOptionClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 8.dp)
    ) {
        // A thin divider separates the grid from the filter row above it.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp, color = Color(0xFFE8E8E8))
        Spacer(modifier = Modifier.height(8.dp))
        // 每行 4 个选项
        options.chunked(4).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Selection is decided by string equality, which is why callers convert years and
                // batch codes to their display strings before passing them in.
                row.forEach { option ->
                    val isSelected = option == selectedOption
                    // clickable comes before background, border and padding in the chain, so the
                    // tap area covers the whole padded cell; unselected cells get a zero-width
                    // transparent border so both states share one modifier chain.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onOptionClick(option) }
                            .background(
                                if (isSelected) Color(0xFFE6F2FF) else Color(0xFFF5F7FA),
                                RoundedCornerShape(2.dp)
                            )
                            .border(
                                width = if (isSelected) 1.dp else 0.dp,
                                color = if (isSelected) Color(0xFF155DFC) else Color.Transparent,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = option,
                            fontSize = 12.sp,
                            color = if (isSelected) Color(0xFF155DFC) else Color(0xFF666666)
                        )
                    }
                }
                // 补齐不足 4 个的行
                repeat(4 - row.size) {
                    // Weighted spacers fill a short last row so its cells keep the width of a full
                    // row. Example: 10 options give rows of 4, 4 and 2, and the last row gets 2
                    // spacers.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // An 8dp gap follows every row, including the last.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════
// 排名列表内容
// ═══════════════════════════════════════════════════════════════════════
@Composable
fun RankListContent(
    rankList: List<SchoolRankItem>,
    isLoading: Boolean,
    searchKeyword: String,
    onSearchKeywordChange: (String) -> Unit,
    onItemClick: (SchoolRankItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading is checked first, so while isLoading is true neither the search box nor any earlier
    // rows are shown.
    when {
        isLoading -> {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "加载中...",
                    color = Color.Gray
                )
            }
        }
        // An empty list still shows the search box so the keyword can be changed or cleared; only
        // the message below it depends on the keyword.
        rankList.isEmpty() -> {
            // 显示搜索框 + 空状态
            Box(modifier = modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    SearchBox(
                        keyword = searchKeyword,
                        onKeywordChange = onSearchKeywordChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // A non-empty keyword with no rows means the search matched nothing; with
                        // no keyword the list itself has no data.
                        if (searchKeyword.isNotEmpty()) {
                            Text(
                                text = "榜单中无该内容，\n换个关键词试试吧",
                                fontSize = 14.sp,
                                color = Color(0xFF999999)
                            )
                        } else {
                            Text(
                                text = "暂无数据",
                                color = Color.Gray
                            )
                        }
                    }
                }
            }
        }
        else -> {
            // The horizontal padding is set on the LazyColumn here, while the empty branch pads
            // the search box directly, so both branches place the search box at the same inset.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
            ) {
                // The search box is the first lazy item, so it scrolls away with the list instead
                // of staying pinned at the top.
                item {
                    SearchBox(
                        keyword = searchKeyword,
                        onKeywordChange = onSearchKeywordChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )
                }
                // The index is ignored and no key is given, so rows are tracked by position when
                // the filtered list changes.
                itemsIndexed(rankList) { _, item ->
                    RankItemView(
                        item = item,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * A controlled text field: it shows keyword and reports each edit through onKeywordChange, so the
 * shown text changes only once the caller feeds the new value back.
 */
@Composable
fun SearchBox(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "请输入院校名称..."
) {
    // The fixed 50dp height and transparent indicator colors give a flat box with no underline in
    // any focus state.
    TextField(
        value = keyword,
        onValueChange = onKeywordChange,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        placeholder = { Text(hint, fontSize = 14.sp, color = Color(0xFF999999)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = Color(0xFF999999)
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color(0xFFF5F7FA),
            unfocusedContainerColor = Color(0xFFF5F7FA),
            disabledContainerColor = Color(0xFFF5F7FA),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

// ═══════════════════════════════════════════════════════════════════════
// 单项排名卡片
// ═══════════════════════════════════════════════════════════════════════
@Composable
fun RankItemView(
    item: SchoolRankItem,
    onClick: () -> Unit
) {
    // The context is needed to build the Coil ImageRequest for the rank badge asset.
    val ctx = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 序号元素（前三名使用专属底图）
            val roeIndex = item.rankNum?.toIntOrNull()?.let { it - 1 } ?: -1
            // roeIndex is the zero-based rank parsed from rankNum, or -1 when rankNum is null or
            // not an integer. Example: "1" gives 0 and the first image, "12" gives 11 and the
            // fourth, and a non-numeric value gives -1 and the fourth.
            val drawableRes = when (roeIndex) {
                0 -> "file:///android_asset/homePage/HomePageNew/序号底图1.png"
                1 -> "file:///android_asset/homePage/HomePageNew/序号底图2.png"
                2 -> "file:///android_asset/homePage/HomePageNew/序号底图3.png"
                else -> "file:///android_asset/homePage/HomePageNew/序号底图4.png"
            }
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = ImageRequest.Builder(ctx).data(drawableRes).build(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // The rank text is drawn over the badge image in the same Box; the raw rankNum is
                // shown even when it did not parse, with "-" only for null, and only ranks 1 to 3
                // switch to the light text color.
                Text(
                    text = item.rankNum ?: "-",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (roeIndex in 0..2) Color.White else Color(0xFF666666)
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // 学校信息
            Column(modifier = Modifier.weight(1f)) {
                // A null school name shows as an empty line rather than a placeholder.
                Text(
                    text = item.schoolName ?: "",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row {
                    // Null fields become empty strings but both separators are always kept.
                    // Example: nature 公办, type null and batchName1 本科 give "公办 |  | 本科".
                    Text(
                        text = buildString {
                            append(item.nature ?: "")
                            append(" | ")
                            append(item.type ?: "")
                            append(" | ")
                            append(item.batchName1 ?: "")
                        },
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }

            // 趋势
            val trend = item.trend
            // No trend text is drawn when trend is null, so the row then ends at the school info.
            if (trend != null) {
                // The trend is converted with toInt(); positive values show an up arrow with the
                // number, negative values a down arrow with the absolute value, and zero shows
                // "--". Example: -3 shows ↓3.
                val trendValue = trend.toInt()
                Text(
                    text = when {
                        trendValue > 0 -> "↑$trendValue"
                        trendValue < 0 -> "↓${kotlin.math.abs(trendValue)}"
                        else -> "--"
                    },
                    fontSize = 14.sp,
                    color = when {
                        trendValue > 0 -> Color(0xFF009966)
                        trendValue < 0 -> Color(0xFFFB2C36)
                        else -> Color(0xFF999999)
                    }
                )
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════
// 趋势底部弹窗内容
// ═══════════════════════════════════════════════════════════════════════
@Composable
fun RankTrendBottomSheetContent(
    item: SchoolRankItem?,
    trendData: SchoolRankTrendResponse?,
    isLoading: Boolean,
    rankTypeName: String,
    onDismiss: () -> Unit
) {
    // The year prefers the trend response, then the tapped row, then a fixed fallback, so the
    // subtitle has a year before the response arrives.
    val year = trendData?.year ?: item?.year ?: 2025

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 600.dp)
            .padding(horizontal = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null row gives an empty name after the title prefix.
            val schoolName = item?.schoolName ?: ""
            Text(
                text = "院校排名 · $schoolName",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            )
            // The close icon calls onDismiss, which RankPage wires to hide the sheet and call
            // clearTrendData.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    ),
                tint = Color(0xFF999999)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The subtitle joins the chosen year with the ranking name passed in for the current tab.
        Text(
            text = "$year 年  $rankTypeName",
            fontSize = 14.sp,
            color = Color(0xFF666666)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // While loading, a fixed 200dp placeholder replaces the whole body, including the rank
        // header, chart and summary.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("加载中...", color = Color.Gray)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp)
            ) {
                // 排名名次与排名变化
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The rank falls back from the response to the row's rankNum and then to
                        // "-".
                        val rankDisplay = trendData?.rank ?: item?.rankNum ?: "-"
                        Text(
                            text = rankDisplay,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF333333)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "名",
                            fontSize = 14.sp,
                            color = Color(0xFF666666)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // The year-over-year change is shown only when the response has a trend;
                        // the row's own trend is not used here.
                        val trendVal = trendData?.trend
                        if (trendVal != null) {
                            // Same sign rules as the list row, prefixed with 较上年. Example: 4 shows
                            // "较上年 ↑4".
                            val trendValue = trendVal.toInt()
                            Text(
                                text = when {
                                    trendValue > 0 -> "较上年 ↑$trendValue"
                                    trendValue < 0 -> "较上年 ↓${kotlin.math.abs(trendValue)}"
                                    else -> "较上年 --"
                                },
                                fontSize = 14.sp,
                                color = when {
                                    trendValue > 0 -> Color(0xFF009966)
                                    trendValue < 0 -> Color(0xFFFB2C36)
                                    else -> Color(0xFF999999)
                                }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // 趋势图表
                if (!trendData?.list.isNullOrEmpty()) {
                    // The chart item is added only when trendData has a non-empty list, and the !!
                    // below is reached only after that check has ruled out a null trendData.
                    item {
                        // The column has a fixed 200dp height, and the chart takes what remains
                        // after the unit label through its weight.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                        ) {
                            Text("单位：名", fontSize = 12.sp, color = Color(0xFF999999))
                            Spacer(modifier = Modifier.height(4.dp))
                            MPAndroidRankTrendChart(
                                dataList = trendData!!.list,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // AI介绍
                if (!trendData?.remark.isNullOrBlank()) {
                    // The summary is added only for a non-blank remark, which is what makes both
                    // !! in this call hold.
                    item {
                        AISummarySection(trendData!!.remark!!)
                    }
                }
            }
        }
    }
}

@Composable
fun AISummarySection(remark: String) {
    // The context is needed to build the Coil ImageRequest for the header image asset.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header image fills the width and is cropped to fit its measured bounds by
            // ContentScale.Crop.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/homePage/HomePageNew/背景图-AI总结.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The remark is shown as given, with a fixed line height for multi-line text.
        Text(
            text = remark,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The label is aligned to the end of the column, below the remark.
        Text(
            text = "AI生成",
            modifier = Modifier.align(Alignment.End),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}

/**
 * 批次编号转显示名：1 本科，2 专科，其余显示编号
 */
private fun getBatchTypeDisplayName(batchType: Int): String = when (batchType) {
    // Used both to label batch options and to map a tapped label back to its code, so two codes
    // with the same label could not be told apart in the grid; a code outside 1 and 2, such as 7,
    // shows as "7".
    1 -> "本科"
    2 -> "专科"
    else -> batchType.toString()
}
