/*
 * Defines two composables: a card that renders one enrollment plan and a screen that lists plans
 * with a search box, school filters, paging and a score header. The screen collects the list,
 * loading flags, paging flag, score, rank and token from ZhaoShengJiHuaViewModel as Compose state.
 * Keyed LaunchedEffects turn search-text and filter changes into loadInitial calls, and a scroll
 * observer calls loadMore near the end of the list. A score overlay built around xiuGaiChengJi
 * opens from a button or on its own, at most five times per day. The daily count for that overlay
 * is kept in SharedPreferences.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.util.Log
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
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.moNiTianBao.SchoolFilter
import cn.seltalio.gaokao.network.models.enrollmentPlan
import cn.seltalio.gaokao.ui.theme.DouyinSans
import cn.seltalio.gaokao.woDe.xiuGaiChengJi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * 渲染单个招生计划卡片。
 * @param plan enrollmentPlan实体
 * @param navController 导航控制器
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EnrollmentPlanCard(plan: enrollmentPlan?, navController: NavController) {
    // The whole card is one tap target, and indication = null turns off the ripple. The plan id is
    // placed into the route text, so the destination receives it as a path segment.
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            navController.navigate("school_detail/${plan?.id}")
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge loads from plan.badgeUrl through Coil at a fixed 48dp square, so cards keep
        // the same height while images are still loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(plan?.badgeUrl).build(),
            contentDescription = "成绩",
            modifier = Modifier.size(48.dp)
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(text = plan?.name ?: "", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Row {
                // Province, nature and type are joined with single spaces into one grey line. Each
                // value comes from a string template, so it is shown as text even when it is not a
                // string.
                Text(
                    text = "${plan?.province} ${plan?.nature} ${plan?.type}",
                    color = Color(0xFF999999),
                    fontSize = 10.sp
                )
            }
            // This check confirms that plan and its levelLabel are non-null, which is why the next
            // line can use both without safe calls.
            if (plan?.levelLabel != null) {
                FlowRow {
                    // Each comma-separated segment becomes its own bordered tag, and FlowRow wraps
                    // tags onto new lines when the width runs out. For example, a label with two
                    // commas gives three tags. An empty label gives one empty tag, because split
                    // on an empty string returns a single empty element.
                    plan.levelLabel.split(",").forEach {
                        Box(
                            modifier = Modifier
                                .padding(end = 5.dp, bottom = 2.dp)
                                .border(0.5.dp, Color(0xFF999999), RoundedCornerShape(4.dp))
                                .padding(horizontal = 2.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = it, color = Color(0xFF999999), fontSize = 10.sp)
                        }
                    }
                }
            }
            // The summary line is built from alternating plain and red Text pieces so that only
            // the numbers are highlighted. For example, specialNum = 12 and enrollmentNum = 30
            // show 12 and 30 in red between the fixed words. The values go through toString, so
            // nullable numbers are printed as text.
            Row {
                Text(text = "共计", fontSize = 12.sp)
                Text(text = plan?.specialNum.toString(), color = Color(0xFFFF3830), fontSize = 12.sp)
                Text(text = "个专业，", fontSize = 12.sp)
                Text(text = plan?.year.toString(), color = Color(0xFFFF3830), fontSize = 12.sp)
                Text(text = "年计划招生", fontSize = 12.sp)
                Text(text = plan?.enrollmentNum.toString(), color = Color(0xFFFF3830), fontSize = 12.sp)
                Text(text = "人", fontSize = 12.sp)
            }
        }
    }
}

/**
 * 渲染招生计划列表。
 * @param navController 导航控制器
 */
@Composable
fun ZhaoShengJiHua(title: String?, navController: NavController) {

    // The context is used for the SharedPreferences counter, for image requests and for the
    // activity cast in the back button.
    val context = LocalContext.current
    // viewModel() gives back the same instance for the current ViewModelStoreOwner, so the loaded
    // list and flags survive recomposition.
    val viewModel: ZhaoShengJiHuaViewModel = viewModel()

    // The inset paddings are applied to the main column so that the header and list avoid the
    // status bar and the navigation bar.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val coroutineScope = rememberCoroutineScope()

    // data is nullable, so every later use goes through isNullOrEmpty or falls back to an empty
    // list.
    val data by viewModel.data.collectAsState()

    //  加载状态控制
    val isDataLoading by viewModel.isDataLoading.collectAsState() // 数据加载状态
    val isLoadingMore by viewModel.isLoadingMore.collectAsState() // 分页加载状态
    val hasMore by viewModel.hasMore.collectAsState() // 是否还有更多数据

    //  接口数据
    val score by viewModel.score.collectAsState()
    // The auto-popup effect below is keyed on this flag and only acts once user info has stopped
    // loading.
    val infoLoading by viewModel.infoLoading.collectAsState()
    // showXiuGai decides whether the score overlay is composed. The effect, the edit button and
    // the overlay callbacks all write it.
    var showXiuGai by remember { mutableStateOf(false) }
    // checkCount mirrors the persisted daily counter. The effect reloads it from preferences on
    // every run before comparing it with the limit.
    var checkCount by remember { mutableStateOf(0) }

    val rankNum by viewModel.rankNum.collectAsState()
    val userProvince by viewModel.userProvince.collectAsState()
    val userSubject by viewModel.userSubject.collectAsState()
    val viewModelToken by viewModel.token.collectAsState()

    // 弹窗相关
    var showFilter by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }

    //  筛选条件
    var searchText by remember { mutableStateOf("") }
    var planList by remember { mutableStateOf(emptyList<enrollmentPlan>()) }
    var searchError by remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }

    // Both effects run on first composition. This flag makes the search effect skip that run when
    // the text is empty, so the filter effect alone makes the first load.
    var isInitialLoad by remember { mutableStateOf(true) }
    var showSearch by remember { mutableStateOf(true) }
    var isFirstFilterLoad by remember { mutableStateOf(true) }

    // rememberSaveable keeps the filter selections across configuration changes. Province starts
    // empty, while every other filter starts as a set holding one default option.
    var selectProvince by rememberSaveable { mutableStateOf<Set<String>>(mutableSetOf()) }
    var selectCengci by rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectLeiXing by rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectXingZhi by rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectTeSe by rememberSaveable { mutableStateOf(setOf("不限")) }

    // The overlay's save callback increments count, and count is the key of the effect below, so
    // that effect restarts.
    var count by remember { mutableStateOf(0) }

    // 延迟控制
    LaunchedEffect(count) {
        if (count > 0) {
            delay(500)
        }
    }

    // 每天最多自动弹出5次成绩填写弹窗
    LaunchedEffect(infoLoading) {
        // The block runs whenever infoLoading becomes false, including on first composition if it
        // already is false. This means the check sees the score only after user info has loaded.
        if (!infoLoading) {
            val sp = context.getSharedPreferences("tongfen_check", Context.MODE_PRIVATE)
            val lastDate = sp.getString("last_check_date", "")
            // The date string is built from the default locale and the device clock, so the
            // counter resets whenever the formatted day changes.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

            // On the first check of a new day, the stored date is replaced and the count is reset
            // to 0. Example: if the stored date is yesterday with count 5, today's first check
            // stores count 0, and the overlay can show again.
            if (lastDate != today) {
                sp.edit().putString("last_check_date", today).putInt("check_count", 0).apply()
                checkCount = 0
            } else {
                checkCount = sp.getInt("check_count", 0)
                Log.d("招生计划", "同一天，当前计数: $checkCount")
            }

            // The count only increases when the overlay is actually shown. Example: with no score,
            // the first five checks of the day show it and store 1 to 5. From the sixth check on,
            // checkCount is 5 and the overlay stays hidden. Once a score exists, nothing is shown
            // or counted.
            if (score == null && checkCount < 5) {
                showXiuGai = true
                checkCount++
                sp.edit().putInt("check_count", checkCount).apply()
                Log.d("招生计划", "弹窗已显示，计数更新为: $checkCount")
            }
        }
    }

    // 搜索变化时加载数据（防抖动300ms）
    LaunchedEffect(searchText) {
        // This skips only the very first empty run. After that, clearing the text does reload,
        // with an empty search term.
        if (isInitialLoad && searchText.isEmpty()) {
            isInitialLoad = false
            return@LaunchedEffect
        }
        // Each keystroke changes searchText and restarts this effect, which cancels the pending
        // delay. Example: if "a" and then "ab" are typed within 300 ms, only "ab" reaches
        // loadInitial.
        delay(300)

        // Both branches send the current filter sets, so a search is always narrowed by the active
        // filters. Only a non-empty term clears searchError.
        if (searchText.isNotEmpty()) {
            searchError = null
            viewModel.loadInitial(token = viewModelToken ?: "", selectProvince = selectProvince, selectCengci = selectCengci, selectLeiXing = selectLeiXing, selectXingZhi = selectXingZhi, selectTeSe = selectTeSe, searchText = searchText)
        } else {
            viewModel.loadInitial(token = viewModelToken ?: "", selectProvince = selectProvince, selectCengci = selectCengci, selectLeiXing = selectLeiXing, selectXingZhi = selectXingZhi, selectTeSe = selectTeSe, searchText = "")
        }
    }

    // 筛选条件变化时加载数据
    LaunchedEffect(selectProvince, selectTeSe, selectXingZhi, selectCengci, selectLeiXing) {
        // After the first filter load, a filter change that arrives while a load is in progress
        // waits for that load to finish and is then requested. The very first run always goes
        // through, whatever the loading state.
        if (!isFirstFilterLoad) snapshotFlow { isDataLoading }.first { !it }
        // While a search term is present, filter changes reload together with the current search
        // term.
        if (searchText.isNotEmpty()) searchError = null

        // Clearing the flag before the call means every later run waits for an in-progress load
        // as above.
        isFirstFilterLoad = false
        // A null token is sent as an empty string, the same as in every other load call on this
        // screen.
        viewModel.loadInitial(token = viewModelToken ?: "", selectProvince = selectProvince, selectCengci = selectCengci, selectLeiXing = selectLeiXing, selectXingZhi = selectXingZhi, selectTeSe = selectTeSe, searchText = searchText )
    }

    // 首次加载且无数据时全屏显示加载中
    if (isDataLoading && data.isNullOrEmpty()) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF3830),
                strokeWidth = 5.dp
            )
        }
        // The early return leaves out the header, the list, the list-scroll effect and both
        // overlays for this composition. The effects declared above stay active.
        return
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The 200dp tinted band is drawn first, so the header column that follows sits on top of
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color(0xFFFFF7F5))
        )
        // The column's top and bottom padding come from the inset values measured above.
        Column(modifier = Modifier.padding(top = statusBarTop, bottom = navigationBarBottom)) {
            Row(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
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
                            // The safe cast passes null when the context is not a
                            // ComponentActivity.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                Text(
                    "招生计划",
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = DouyinSans
                )
            }

            // 成绩信息栏
            Row(
                modifier = Modifier
                    .background(Color(0xFFFFF7F5))
                    .height(38.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The score summary needs subject, score and rank to all be present. Province is
                // not part of this check and is shown through toString. If any of the three is
                // missing, the prompt text is shown instead.
                if (userSubject != null && score != null && rankNum != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/LQL/图标-成绩.png")
                            .build(),
                        contentDescription = "成绩",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(text = userProvince.toString(), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    Text(text = userSubject.toString(), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    Text(text = "${score}分", fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    Text(text = "${rankNum}位", fontSize = 12.sp)
                } else {
                    Text(
                        text = "完善成绩信息，为你精准计算录取概率",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .height(28.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830))),
                            CircleShape
                        )
                        .padding(horizontal = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ZhiYuanBiao/图标-编辑-16.png")
                            .build(),
                        contentDescription = "成绩",
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // The label depends only on whether a score exists. Only this text is
                    // clickable, not the whole gradient pill.
                    Text(
                        text = if (score != null) "修改成绩" else "填写成绩",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                showXiuGai = true
                            },
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }

            // 筛选按钮与搜索框
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clickable modifier comes after the horizontal padding, so the tap area is
                // the padded content region. A tap here only opens the filter sheet.
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .fillMaxHeight()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            showFilter = true
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "筛选院校", fontSize = 12.sp)
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .height(48.dp)
                        .weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Default.Search,
                            contentDescription = "搜索",
                            modifier = Modifier.size(20.dp),
                            tint = Color.Gray
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Every edit writes searchText, which restarts the debounced search
                        // effect. Tapping the field requests focus through focusRequester.
                        BasicTextField(
                            value = searchText,
                            onValueChange = { searchText = it },
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester)
                                .clickable { focusRequester.requestFocus() },
                            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // The placeholder is drawn under the inner text field and only
                                    // while the text is empty.
                                    if (searchText.isEmpty()) {
                                        Text(
                                            text = "请输入院校名称...",
                                            modifier = Modifier.fillMaxWidth(),
                                            color = Color.Gray,
                                            fontSize = 16.sp
                                        )
                                    }
                                    innerTextField()
                                }
                            }
                        )
                        if (searchText.isNotEmpty()) {
                            // Clearing sets the text to an empty string. After the debounce, that
                            // reloads the list with no search term, with the filters kept.
                            IconButton(
                                onClick = { searchText = "" },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }

            val listState = rememberLazyListState()

            // 滚动到底部时加载更多
            LaunchedEffect(listState) {
                // snapshotFlow emits when the index of the last visible item changes. The guards
                // read the current state values each time it emits. Example: with 20 items and no
                // footer, totalItemsCount is 20, so index 19 meets lastIndex >= 19 and loadMore
                // runs if more pages exist and no load is running.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                    .collect { lastIndex ->
                        val totalCount = listState.layoutInfo.totalItemsCount
                        if (lastIndex != null && lastIndex >= totalCount - 1 && hasMore && !isDataLoading && !isLoadingMore) {
                            // loadMore gets the same token, filters and search text as the initial
                            // load, so the next page follows the current query.
                            viewModel.loadMore(token = viewModelToken ?: "", selectProvince = selectProvince, selectCengci = selectCengci, selectLeiXing = selectLeiXing, selectXingZhi = selectXingZhi, selectTeSe = selectTeSe, searchText = searchText)
                        }
                    }
            }

            // The error banner sits above the list and only appears while searchError holds text.
            if (searchError != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = searchError ?: "", color = Color.Red, fontSize = 14.sp)
                }
            }

            // Without a score, this banner notes that the list is based on a preset profile. The
            // user's province is filled in, or left blank when it is null.
            if (score == null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(Color(0xFFFAFAFA)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "以下为系统根据 ${userProvince ?: ""} 物/化/生 500分 成绩信息进行展示",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }

            // weight(1f) gives the list all the column height that remains after the header rows
            // and banners.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White)
                    .padding(horizontal = 20.dp),
                state = listState
            ) {
                // Null data renders as an empty list, so the footer items below decide what the
                // user sees.
                items(data ?: emptyList()) { plan ->
                    EnrollmentPlanCard(plan = plan, navController = navController)
                }
                // The small spinner is added as the last list item while a load runs and more
                // pages remain. This item also counts toward totalItemsCount in the scroll check.
                if (isDataLoading && hasMore) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    }
                }
                // The end-of-list text needs both no further pages and at least one item, so an
                // empty result never shows it.
                if (!hasMore && !data.isNullOrEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "没有更多数据了", color = Color.Gray, fontSize = 12.sp)
                        }
                    }
                }
                // The empty-state message is chosen by whether a search term is present, and it
                // only shows once loading has stopped.
                if (data.isNullOrEmpty() && !isDataLoading) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = if (searchText.isNotEmpty()) "未找到相关院校" else "暂无招生计划数据",
                                color = Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        }

        // The filter sheet is a sibling drawn above the page. Each selection callback replaces a
        // whole set, which restarts the filter effect and triggers a reload.
        if (showFilter) {
            Box(modifier = Modifier.padding(bottom = navigationBarBottom)) {
                SchoolFilter(
                    isVisible = showFilter,
                    onshowTanChuang = { showFilter = it },
                    selectProvince = selectProvince,
                    onSelectProvinceChange = { selectProvince = it },
                    selectCengci = selectCengci,
                    onSelectCengciChange = { selectCengci = it },
                    selectLeiXing = selectLeiXing,
                    onSelectLeiXingChange = { selectLeiXing = it },
                    selectXingZhi = selectXingZhi,
                    onSelectXingZhiChange = { selectXingZhi = it },
                    selectTeSe = selectTeSe,
                    onSelectTeSeChange = { selectTeSe = it }
                )
            }
        }

        // The scrim covers the whole screen above everything else. A tap on it outside the dialog
        // hides the overlay.
        if (showXiuGai) {
            // 半透明遮罩，点击关闭弹窗
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showXiuGai = false
                    }
            ) {
                // 拦截点击，避免穿透到遮罩
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                ) {
                    // The first callback reloads user info with the current token, increments
                    // count and hides the overlay. The second callback only hides it.
                    xiuGaiChengJi(
                        navController,
                        {
                            // 加载用户信息并隐藏弹窗
                            viewModel.loadUserInfo(token = viewModelToken ?: "")
                            // Changing count restarts the count-keyed effect above.
                            count += 1
                            showXiuGai = false
                        },
                        { showXiuGai = false }
                    )
                }
            }
        }
    }
}
