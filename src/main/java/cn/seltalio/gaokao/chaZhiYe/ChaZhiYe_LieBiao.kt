/*
 * Shows a two-pane salary browser: a left column of category labels and a right lazy list of job
 * tiles, both built from the map of job lists that ChaZhiYeViewModel exposes as state. The screen
 * asks the view model to load that map once, then reads fixed keys from it: "id_hot" and "id_tj"
 * for the hot group, "id_0" for the category list, and "id_<code>" for each category's jobs. Both
 * panes share the selection index daLei, so tapping a label scrolls the right list and scrolling
 * the right list moves the selection. The flag isUserScrolling blocks that second path while a
 * tap-driven scroll is running. Tapping any job tile navigates to a detail route that carries the
 * job code and the province.
 */
package cn.seltalio.gaokao.chaZhiYe

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.zhiYe
import cn.seltalio.gaokao.ui.theme.DouyinSans
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the whole screen, with province defaulting to "全国" and a null province replaced by "全国"
 * wherever it enters a route. In the right list, item 0 is the hot title, item 1 holds the hot
 * tiles and category i sits at item i + 2. In the left column, daLei 0 is the hot label and
 * category i is daLei i + 1.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChaZhiYeLieBiao(chaZhiYeViewModel: ChaZhiYeViewModel, navController: NavController, province: String? = "全国") {
    val context = LocalContext.current
    // Guards the load in LaunchedEffect(Unit). Because it uses remember rather than
    // rememberSaveable, a fresh entry into composition starts it at true again, and the load
    // repeats.
    var isFirstLoad by remember { mutableStateOf(true) }
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val zhiYeCategories by chaZhiYeViewModel.zhiYeCategories.collectAsState()
    val isLoading by chaZhiYeViewModel.isLoading.collectAsState()
    val errorMessage by chaZhiYeViewModel.errorMessage.collectAsState()

    // Selected left row, where 0 means the hot label and n > 0 means category n - 1 of "id_0". It
    // is saved across recreation.
    var daLei by rememberSaveable { mutableStateOf(0) }
    // True while the right list's own scrolling may change daLei. A left-row tap sets it false
    // until its scroll animation and a 500 ms wait are over, so the first-visible indices passed
    // during that animation cannot overwrite the tapped selection.
    var isUserScrolling by rememberSaveable { mutableStateOf(true) }
    // Left column scroll position in pixels, moved by the sync effect below.
    val leftScrollState = rememberScrollState()
    val rightLazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // A missing key yields an empty list, so before loading fills the map every group here renders
    // empty rather than failing.
    val categoryHot = zhiYeCategories["id_hot"] ?: emptyList()
    val categoryTj = zhiYeCategories["id_tj"] ?: emptyList()
    // 合并并去重
    val totalHot = ArrayList(categoryHot).apply {
        addAll(categoryTj)
    }.distinctBy { it.name }
    // Both the left labels and the right category items are built from this list, so their counts
    // and order match.
    val categories = zhiYeCategories["id_0"] ?: emptyList()

    // 首次进入时加载职业分类
    LaunchedEffect(Unit) {
        if (isFirstLoad) {
            isFirstLoad = false
            chaZhiYeViewModel.getZhiYe()
        }
    }

    // 右侧列表滚动时同步左侧选中的分类
    LaunchedEffect(rightLazyListState.firstVisibleItemIndex) {
        // The effect restarts each time the first visible right item changes and does nothing
        // while a tap-driven scroll has sync switched off.
        if (isUserScrolling) {
            val newVisibleItemIndex = rightLazyListState.firstVisibleItemIndex
            // Mapping runs only while the first visible index is below the total item count minus
            // 4. For example, with 10 categories the list has 12 items, so first-visible indices 8
            // and above leave daLei unchanged.
            if (newVisibleItemIndex < rightLazyListState.layoutInfo.totalItemsCount - 4) {
                // Items 0 and 1, the hot title and the hot tiles, both map to row 0. Index n in
                // 2..size+1 maps to row n - 1, so first-visible item 4, which is category 2,
                // selects row 3. Any other index keeps the current selection.
                val newIndex = when {
                    newVisibleItemIndex == 0 -> 0
                    newVisibleItemIndex == 1 -> 0
                    newVisibleItemIndex in 2..categories.size + 1 -> newVisibleItemIndex - 1
                    else -> daLei
                }
                // The left column scrolls only when the selection actually changes, not on every
                // index change.
                if (newIndex != daLei) {
                    daLei = newIndex
                    // Row 0 is already the top of the left column, so only later rows scroll it.
                    // The offset (daLei - 1) * 48dp puts the previous row at the top, for example
                    // 96dp for daLei 3.
                    if (daLei > 0) {
                        // Launched in the remembered scope rather than inside the effect, so a
                        // later index change that restarts the effect does not cancel this
                        // animation.
                        coroutineScope.launch {
                            // 按照每项48dp算
                            leftScrollState.animateScrollTo(with(density) { ((daLei - 1) * 48).dp.roundToPx() })
                        }
                    }
                }
            }
        }
    }

    // 主UI
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFF7F5))
            .padding(bottom = bottomPadding)
    ) {
        // Stacks the fixed-height top bar above the rounded content area.
        Column {
            // 顶部导航栏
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
                    // Back arrow loaded by Coil from the app's assets. indication = null removes
                    // the press ripple, as on every clickable here.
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
                            ) {
                                // The safe cast gives null when the context is not a
                                // ComponentActivity, and that value is passed on to backToLastPage
                                // as is.
                                navController.backToLastPage(context as? ComponentActivity)
                            }
                    )
                    Text(
                        "查薪酬",
                        modifier = Modifier.padding(start = 10.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = DouyinSans
                    )
                    // A tappable placeholder with no text field. Tapping anywhere on it opens the
                    // "chaZhiYe_SouSuo" route, where the search takes place.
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
                            ) {
                                navController.navigate("chaZhiYe_SouSuo")
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 12.dp, end = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Default.Search,
                                contentDescription = "搜索",
                                modifier = Modifier.size(20.dp),
                                tint = Color.Gray
                            )
                            Spacer(Modifier.width(8.dp))
                            Text("请输入职业名称...", color = Color.Gray, fontSize = 14.sp)
                        }
                    }
                }
            }
            // 主内容区
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            ) {
                // Weights split the width 0.3 for the labels and 0.7 for the job list.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // 左侧分类列表
                    Column(
                        modifier = Modifier
                            .weight(0.3f)
                            .background(Color(0xFFFAFAFA), RoundedCornerShape(topStart = 16.dp))
                            .verticalScroll(leftScrollState)
                    ) {
                        // The fixed 48dp row height is the per-row step assumed by the sync
                        // effect's scroll offset, so changing this height means changing that 48
                        // too.
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth()
                                .background(
                                    if (daLei == 0) Color.White else Color.Transparent,
                                    RoundedCornerShape(topStart = 16.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Tapping the hot label selects it at once, switches sync off,
                                    // scrolls the right list to the top, waits 500 ms and then
                                    // switches sync back on.
                                    daLei = 0
                                    isUserScrolling = false
                                    coroutineScope.launch {
                                        rightLazyListState.animateScrollToItem(0)
                                        delay(500)
                                        isUserScrolling = true
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(3.dp)
                                    .height(16.dp)
                                    .background(if (daLei == 0) Color(0xFFFF3830) else Color.Transparent)
                            )
                            Text(
                                "热门职业",
                                modifier = Modifier.fillMaxWidth(),
                                color = if (daLei == 0) Color(0xFFFF3830) else Color(0xFF666666),
                                fontSize = 13.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                        // One 48dp row per category, in the same order as the right list. The
                        // row's daLei is index + 1.
                        for (index in 0 until (zhiYeCategories["id_0"]?.size ?: 0)) {
                            // With 10 categories, indices 6 to 9 count as the last four. These
                            // rows scroll the right list to its final item instead of to index +
                            // 2.
                            val isLastFour = index >= (zhiYeCategories["id_0"]?.size ?: 0) - 4
                            Row(
                                modifier = Modifier
                                    .height(48.dp)
                                    .fillMaxWidth()
                                    .background(if (daLei == index + 1) Color.White else Color.Transparent)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The selection is set before the scroll starts, so the
                                        // highlight changes at once rather than waiting for the
                                        // animation.
                                        daLei = index + 1
                                        isUserScrolling = false
                                        if (isLastFour) {
                                            coroutineScope.launch {
                                                // The final item index is totalItemsCount - 1, which
                                                // is 11 when there are 10 categories.
                                                rightLazyListState.animateScrollToItem(rightLazyListState.layoutInfo.totalItemsCount - 1)
                                                delay(500)
                                                isUserScrolling = true
                                            }
                                        } else {
                                            // Other rows target item index + 2, so category index
                                            // 3 scrolls to item 5. The 500 ms wait after the
                                            // animation lets index changes settle before sync is
                                            // switched back on.
                                            coroutineScope.launch {
                                                // 前两项为热门职业标题和列表
                                                rightLazyListState.animateScrollToItem(index + 2)
                                                delay(500)
                                                isUserScrolling = true
                                            }
                                        }
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .width(3.dp)
                                        .height(16.dp)
                                        .background(if (daLei == index + 1) Color(0xFFFF3830) else Color.Transparent)
                                )
                                // The label is the name of the category at this index in "id_0",
                                // the same list that supplies the right-hand item at index + 2.
                                Text(
                                    zhiYeCategories["id_0"]?.get(index)?.name.toString(),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = if (daLei == index + 1) Color(0xFFFF3830) else Color(0xFF666666),
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // 右侧薪酬列表
                    LazyColumn(
                        modifier = Modifier
                            .weight(0.7f)
                            .fillMaxWidth(),
                        state = rightLazyListState
                    ) {
                        // Item 0 is the hot title, which maps to left row 0.
                        item { Text("热门职业", fontSize = 13.sp) }
                        // Item 1 holds every merged hot tile in a single item, so however many
                        // there are, they take up only one list index.
                        item {
                            // Each tile is 0.45 of the row width plus 5dp padding per side. Two
                            // tiles share a line whenever the pane is at least 200dp wide, since
                            // 0.9W + 20dp ≤ W.
                            FlowRow(modifier = Modifier.fillMaxWidth()) {
                                totalHot.forEach { ye ->
                                    Box(
                                        modifier = Modifier
                                            .padding(5.dp)
                                            .fillMaxWidth(0.45f)
                                            .height(40.dp)
                                            .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) {
                                                // The route carries the job code and the province,
                                                // with "全国" used when province is null.
                                                navController.navigate("ChaZhiYe_XiangQing/${ye.code}/${province ?: "全国"}")
                                            }
                                    ) {
                                        Text(
                                            ye.name,
                                            modifier = Modifier.align(Alignment.Center),
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        }
                        // Each category becomes one item, and the index is ignored. Its jobs are
                        // looked up under "id_" plus the category code, and a missing key gives an
                        // empty list, so only the header shows.
                        itemsIndexed(categories) { _, item ->
                            ZhiYeItem(item.name, zhiYeCategories["id_${item.code}"] ?: emptyList(), province ?: "全国", navController)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one category as a bold header followed by its job tiles, in the same wrapping two-column
 * tile layout as the hot group. An empty list leaves just the header. Each tile navigates to the
 * detail route with its job code and the province, using "全国" when province is null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ZhiYeItem(DaLeiMingCheng: String, DaLeiLieBiao: List<zhiYe>, province: String?, navController: NavController) {
    val context = LocalContext.current
    // Full width so the tiles' 0.45 width fraction is measured against the whole right pane.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(DaLeiMingCheng, modifier = Modifier.padding(start = 5.dp, top = 10.dp), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        FlowRow(modifier = Modifier.fillMaxWidth()) {
            DaLeiLieBiao.forEach { ye ->
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxWidth(0.45f)
                        .height(40.dp)
                        .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The same route shape as the hot tiles, so the detail screen receives
                            // the same arguments whichever group a job was tapped from.
                            navController.navigate("ChaZhiYe_XiangQing/${ye.code}/${province ?: "全国"}")
                        }
                ) {
                    Text(
                        ye.name,
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
