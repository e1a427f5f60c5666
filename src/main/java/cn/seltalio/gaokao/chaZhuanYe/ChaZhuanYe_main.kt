/*
 * Builds the "查专业" page for browsing majors in Jetpack Compose. The page has three levels: top
 * tabs chosen by inid1, a left category column chosen by inid2, and right-hand rows that expand by
 * inid3. CZYPage watches the CZYViewModel flows and shows a spinner, an error with retry, or the
 * full layout. benKe_PT then reads the same specialCategories map through keys of the form "id_" +
 * id. The key "id_0" lists the top tabs. The state of each level is reset whenever the level above
 * it changes.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Top-level screen. It picks the whole page body from loadingState, so the top bar and tabs only
 * appear outside the Loading and Error states. The selected tab's id, inid1, is the single value
 * passed down to benKe_PT and to the ViewModel reload calls.
 */
@Composable
fun CZYPage(navController: NavController) {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // ViewModel and its loaded data are reused across recompositions.
    val CZYViewModel: CZYViewModel = viewModel() // 获取ViewModel
    val context = LocalContext.current // 获取上下文（用于导航等操作）
    // The rememberSaveable values survive configuration changes. The plain remember values below
    // (showList, selectedIndex, inid1) are rebuilt with their defaults when the activity is
    // recreated.
    var searchText by rememberSaveable { mutableStateOf("") }
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    var isSearchFocused by rememberSaveable { mutableStateOf(false) } // 是否聚焦在搜索框上
    var showList by remember { mutableStateOf(true) } // 是否显示列表（聚焦搜索框时隐藏）
    var selectedIndex by remember { mutableStateOf(0) } // 选中的按钮索引
    // Starts as "1" and is replaced by the clicked tab's id. It keys both LaunchedEffect(inid1)
    // here and the reset effect inside benKe_PT.
    var inid1 by remember { mutableStateOf("1") } // 当前选中的分类id
    // Insets are read as padding values: the status bar height pads the top bar, and the
    // navigation bar height pads the bottom of the root Box.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // 观察数据
    val specialCategories by CZYViewModel.specialCategories.collectAsState()
    // Together with errorMessage, this decides which of the three branches of the when below is
    // drawn.
    val loadingState by CZYViewModel.loadingState.collectAsState()
    val errorMessage by CZYViewModel.errorMessage.collectAsState()

    // 页面加载时加载所有数据
    LaunchedEffect(Unit) { 
        // The Unit key runs this once, on first composition only, with the initial inid1. Later
        // tab changes go through the effect below.
        CZYViewModel.loadAllData(inid1)
    }

    // 当inid1改变时刷新数据
    LaunchedEffect(inid1) {
        // This effect also runs on first composition. So on first entry both loadAllData and
        // reloadHotSpecialData are called with the same inid1, and afterwards only this call
        // repeats, on each tab switch.
        CZYViewModel.reloadHotSpecialData(inid1)
    }

    // Keeps showList as the inverse of isSearchFocused. It runs on first composition too, so
    // showList starts true while focus is false.
    LaunchedEffect(isSearchFocused) { 
        // Runs on first composition and whenever isSearchFocused changes.
        showList = !isSearchFocused
    }

    // 主布局使用Box包含加载状态和内容
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFF7F5))
            .padding(bottom = navigationBarHeight)
    ) {
        // 根据加载状态显示相应内容
        when (loadingState) {
            is CZYLoadingState.Loading -> {
                // 加载中状态
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A 48dp spinner centered over the whole screen. No top bar is shown while
                    // loading, so the back button is not reachable in this state.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }
            is CZYLoadingState.Error -> {
                // 错误状态
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Falls back to the fixed text when the ViewModel sets the Error state
                        // without a message.
                        Text(
                            text = errorMessage ?: "加载失败",
                            color = Color.Gray,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Retry calls loadAllData with the current inid1, so the data reloads for
                        // the tab that was active and does not jump back to the first tab.
                        Text(
                            text = "点击重试",
                            modifier = Modifier.clickable { CZYViewModel.loadAllData(inid1) },
                            color = Color(0xFFFF3830),
                            fontSize = 16.sp
                        )
                    }
                }
            }
            else -> {
                // The else branch covers every loadingState other than Loading and Error. The tabs
                // and lists therefore draw from whatever is in specialCategories at that moment.
                Column {
                    // 顶栏
                    Box(
                        modifier = Modifier
                            .padding(top = statusBarHeight)
                            .fillMaxWidth()
                            .height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The back icon is loaded as an asset file through Coil. The context
                            // is cast with as?, so backToLastPage receives null when the context
                            // is not a ComponentActivity.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                                    .build(),
                                contentDescription = "返回",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .size(24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { navController.backToLastPage(context as? ComponentActivity) }
                            )
                            Text(
                                "查专业",
                                modifier = Modifier.padding(start = 10.dp),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = DouyinSans
                            )

                            // 搜索框 - 点击跳转到搜索页面
                            Box(
                                modifier = Modifier
                                    .padding(start = 10.dp, end = 20.dp)
                                    .height(40.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
                                    .background(Color.White)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { navController.navigate("chaZhuanYe_Search") }
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(start = 12.dp, end = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Search,
                                        contentDescription = "搜索",
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.Gray
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text("请输入专业名称...", color = Color.Gray, fontSize = 14.sp)
                                }
                            }
                        }
                    }

                    // 分类按钮
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .height(44.dp)
                    ) {
                        // The tab count comes from the "id_0" list. It falls back to 3 before that
                        // list exists, and in that case the labels below show "未知分类".
                        val tabCount = specialCategories["id_0"]?.size ?: 3
                        for (index in 0 until tabCount) {
                            // The shape is chosen relative to selectedIndex so that the selected
                            // tab and its neighbours join visually. For example, with
                            // selectedIndex = 1 and three tabs, tab 0 gets a bottomEnd corner, tab
                            // 1 gets top corners, and tab 2 gets a bottomStart corner. Tabs two or
                            // more away stay square.
                            val isSelected = selectedIndex == index
                            // 选中项及其两侧按钮用圆角衔接
                            val shape = if (isSelected) {
                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            } else if (selectedIndex == index - 1) {
                                RoundedCornerShape(bottomStart = 16.dp)
                            } else if (selectedIndex == index + 1) {
                                RoundedCornerShape(bottomEnd = 16.dp)
                            } else {
                                RoundedCornerShape(0.dp)
                            }
                            // The outer box is painted in the opposite color from the inner box.
                            // Each rounded corner therefore shows the outer color through the cut,
                            // which draws the curve joining the selected tab to the page
                            // background.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(44.dp)
                                    .background(if (isSelected) Color(0xFFFFF7F5) else Color.White)
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (isSelected) Color.White else Color(0xFFFFF7F5), shape)
                                        .padding(horizontal = 8.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Updates the highlight and the category id together.
                                            // The change to inid1 triggers reloadHotSpecialData
                                            // and the reset inside benKe_PT.
                                            selectedIndex = index
                                            // A missing list, a missing index or a null id all
                                            // fall back to "0", which then becomes the key prefix
                                            // "id_0" for benKe_PT's left column.
                                            inid1 = specialCategories["id_0"]?.getOrNull(index)?.id ?: "0"
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        specialCategories["id_0"]?.getOrNull(index)?.name ?: "未知分类",
                                        color = if (isSelected) Color(0xFFFF3830) else Color(0xFF999999),
                                        fontSize = 15.sp
                                    )
                                }
                            }
                        }
                    }
                    // 主内容区域 - 根据inid1显示对应分类
                    benKe_PT(CZYViewModel, inid1, navController)
                }
            }
        }
    }
}

/**
 * Two-column body for one top tab. The left column lists the "热门" entry plus the categories under
 * "id_" + inid1. The right column shows either the hot majors or the rows of the category under
 * "id_" + inid2. A row can be expanded to list its children under "id_" + inid3.
 */
@Composable
fun benKe_PT(CZYViewModel: CZYViewModel, inid1: String, navController: NavController) {
    val context = LocalContext.current
    // The State object is kept as well as the delegated value, because the helper functions and
    // action builders below take the State itself rather than a snapshot map.
    val specialCategoriesState = CZYViewModel.specialCategories.collectAsState()
    val specialCategories by specialCategoriesState
    val hotSpecialMap by CZYViewModel.hotSpecialMap.collectAsState()
    // The value 103501 marks the "热门" row as selected. Category clicks set it to 0, which removes
    // that highlight.
    var selected by remember { mutableStateOf(103501) }
    // The string "hot" is a sentinel that makes the right column show the hot list instead of a
    // category.
    var inid2 by remember { mutableStateOf("hot") }
    // Holds the id of the single expanded row, or "0" when none is expanded. It is kept as a raw
    // MutableState so it can be passed to getBenKeInid3 and the click-action builders, while the
    // delegate below is used for direct writes.
    val inid3State = remember { mutableStateOf("0") }
    var inid3 by inid3State
    // inid1改变时重置为热门
    LaunchedEffect(inid1) {
        // Resetting all three levels when the tab changes stops ids from the previous tab being
        // used as keys into the new tab's lists.
        selected = 103501
        inid2 = "hot"
        inid3 = "0"
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // 左侧分类列表
        LazyColumn {
            // The "热门" row is a fixed first item, not part of the category list. Clicking it
            // restores both sentinels but leaves inid3 as it was.
            item {
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .width(112.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            selected = 103501
                            inid2 = "hot"
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 3dp bar at the left edge. It is red when "热门" is selected and blue
                    // otherwise.
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(3.dp)
                            .background(if (selected == 103501) Color(0xFFFF3830) else Color.Blue)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (selected == 103501) Color.White else Color(0xFFFAFAFA)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "热门",
                            color = if (selected == 103501) Color(0xFFFF3830) else Color.DarkGray,
                            fontSize = 15.sp
                        )
                    }
                }
            }
            // When the map has no list for the current tab, this falls back to an empty list, so
            // only the "热门" row is shown.
            items(specialCategories["id_$inid1"] ?: emptyList()) { special ->
                val specialId = special.id ?: "0"
                // A category is highlighted by comparing its id with inid2, not by using selected.
                // Exactly one category matches, unless "hot" is active.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .width(112.dp)
                        .background(if (inid2 == specialId) Color.White else Color(0xFFFAFAFA))
                        .clickable {
                            // Setting selected to 0 clears the "热门" highlight at the same time as
                            // the category is chosen.
                            selected = 0
                            inid2 = specialId
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(special.name ?: "未知分类", fontSize = 15.sp)
                }
            }
        }

        // 右侧专业列表
        LazyColumn {
            // The right column switches on inid2. Any value other than "hot" is treated as a
            // category id to look up.
            if (inid2 != "hot") {
                // 按inid2取出对应分类下的专业列表
                val specialList = specialCategories["id_$inid2"] ?: emptyList()
                // Each row shows the major's name, a count of its children looked up under "id_" +
                // special.id, and an arrow that toggles expansion.
                items(specialList) { special ->
                    Row(
                        modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(special.name, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        Spacer(modifier = Modifier.weight(1f))
                        // The count is read through the State helper on each composition, so it
                        // follows updates to specialCategories.
                        val childCategories = getBenKeSpecialCategories(specialCategoriesState)["id_" + special.id]
                        Text("${childCategories?.size}个专业", modifier = Modifier.padding(end = 2.dp), color = Color(0xFF999999), fontSize = 12.sp)
                        // Only one row can be expanded at a time, because inid3 holds a single id.
                        // Expanding a second row replaces the first.
                        val isExpanded = getBenKeInid3(inid3State) == special.id
                        // The arrow image switches between the up and down assets. The click
                        // handler also switches: it comes from BenKeInid3ResetAction while the row
                        // is expanded and from BenKeInid3SetAction otherwise.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(if (isExpanded) "file:///android_asset/xiuGaiChengJi/图标-上.png" else "file:///android_asset/xiuGaiChengJi/图标-下.png")
                                .build(),
                            contentDescription = "图标",
                            modifier = Modifier.size(20.dp).clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = if (isExpanded) BenKeInid3ResetAction(inid3State) else BenKeInid3SetAction(special, inid3State)
                            ),
                            colorFilter = ColorFilter.tint(Color(0xFF999999))
                        )
                    }
                    // Children are drawn inline inside the same lazy item, directly under the
                    // expanded row and above its divider.
                    if (getBenKeInid3(inid3State) == special.id) {
                        val expandedCategories = getBenKeSpecialCategories(specialCategoriesState)["id_" + getBenKeInid3(inid3State)]
                        // The loop runs over the child list's size, using 0 when the list is
                        // missing. For example, three children under "id_" + inid3 produce three
                        // 48dp indented rows with indices 0 to 2.
                        for (categoryIndex in 0 until (expandedCategories?.size ?: 0)) {
                            Box(modifier = Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.CenterStart) {
                                // The detail action receives the child's index and the two State
                                // objects, rather than the child item itself.
                                Text(
                                    expandedCategories?.get(categoryIndex)?.name.orEmpty(),
                                    modifier = Modifier.padding(start = 30.dp).clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = BenKeOpenDetailAction(navController, categoryIndex, specialCategoriesState, inid3State)
                                    ),
                                    color = Color.Black,
                                    fontSize = 13.sp
                                )
                            }
                        }
                    }
                    // The divider is drawn after the row and after any expanded children, so one
                    // divider separates each major's whole block.
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 15.dp), thickness = 0.5.dp, color = Color(0xFFE5E5E5))
                }
            } else {
                // Header row for the hot list. Its click handler is empty and has no indication,
                // so taps on it do nothing visible.
                item {
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {},
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The hot-search icon is loaded from assets through Coil, in the same way
                        // as the other icons on this page.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/chaZhuanYe/图标-热搜.png")
                                .build(),
                            contentDescription = "热搜",
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .size(20.dp)
                        )
                        // Static caption. It has no left spacing from the icon beyond the icon's
                        // own padding.
                        Text("大家都在搜的热门专业", color = Color(0xFF666666), fontSize = 13.sp)
                    }
                }
                // hotSpecialMap is nullable. While it is null, only the header above is shown.
                hotSpecialMap?.let { map ->
                    items(map.entries.toList()) { entry ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Each map entry becomes one Column of names. The click handler for
                            // each name is built from that entry's whole list and the name's
                            // index.
                            entry.value.forEachIndexed { index, special ->
                                Text(
                                    special.name ?: "未知分类",
                                    modifier = Modifier.clickable(onClick = BenKeCategoryOpenAction(navController, entry.value, index))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// 委托状态的读写（本科专业列表的展开与选中）
internal fun getBenKeSpecialCategories(state: State<Map<String, List<SpecialList2Response>>>) = state.value
/**
 * Reads the current value of the expansion state. Because the read happens during composition, the
 * calling composable recomposes when inid3 changes.
 */
internal fun getBenKeInid3(state: MutableState<String>) = state.value
/**
 * Writes the expansion id into the shared MutableState. Any composable that reads it through
 * getBenKeInid3 recomposes.
 */
internal fun setBenKeInid3(state: MutableState<String>, value: String) { state.value = value }
/**
 * Setter for a string state such as inid2. It takes the MutableState itself, so the caller needs
 * the State object rather than a delegated var.
 */
internal fun setBenKeInid2(state: MutableState<String>, value: String) { state.value = value }
/**
 * Setter for an integer state such as selected. It follows the same pattern of passing the
 * MutableState itself.
 */
internal fun setBenKeSelected(state: MutableState<Int>, value: Int) { state.value = value }
