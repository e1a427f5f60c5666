/*
 * Renders the admission-probability screen. It has a header with a back button and a search entry,
 * three filter tabs, a row with the user's province, subject, score and rank, and a paged list of
 * school cards drawn by list_card. LQL_main_page reads user and school-list state from
 * LQLViewModel as StateFlows. It drives the view model through loadUserInfo, initialLoad,
 * refreshData, loadMore and clearData, and every list call passes the same five comma-joined
 * filter strings plus a fixed empty third argument. The token effect starts the first load and
 * sets initialLoadStarted, and filter changes call refreshData only after that. Scrolling near the
 * end calls loadMore, and non-members see at most three cards followed by a membership banner.
 */
package cn.seltalio.gaokao.admission

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.moNiTianBao.SchoolFilter
import cn.seltalio.gaokao.network.models.testSchoolDetailNew_list
import cn.seltalio.gaokao.ui.theme.DouyinSans
import cn.seltalio.gaokao.woDe.xiuGaiChengJi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.min

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LQL_main_page(navController: NavController, token: String?) {
    // The list, paging flags and user info live in the view model rather than in composition,
    // which is why the load effects below check hasData() before starting a load.
    val viewModel: LQLViewModel = viewModel()
    // Both inset heights are turned into Dp. The status bar height offsets the header and list,
    // and the navigation bar height pads the bottom of the whole screen.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val context = LocalContext.current

    // -------- 筛选器状态 ----------
    var subjectSelected = remember { mutableStateOf<Set<String>>(mutableSetOf()) }
    // These sets are handed to SchoolFilter and written back through its callbacks. Subject starts
    // empty while the others start with "不限", which is stripped before querying, so both starting
    // states give an empty filter string.
    var schoolTagSelected = remember { mutableStateOf(setOf("不限")) }
    var schoolNatureSelected = remember { mutableStateOf(setOf("不限")) }
    var schoolTypeSelected = remember { mutableStateOf(setOf("不限")) }
    var schoolFeatureSelected = remember { mutableStateOf(setOf("不限")) }

    // These query strings are derived from the sets by the filter effect. They are held as state
    // so every load call, including loadMore and pull-to-refresh, reads the latest joined values.
    var subjectFilter by remember { mutableStateOf("") }
    var tagFilter by remember { mutableStateOf("") }
    var natureFilter by remember { mutableStateOf("") }
    var typeFilter by remember { mutableStateOf("") }
    var featureFilter by remember { mutableStateOf("") }

    // Each collectAsState recomposes the screen when its flow emits. The score row and placeholder
    // header check userSubject, score and rankNum together for null.
    val userSubject by viewModel.userSubject.collectAsState()
    val score by viewModel.score.collectAsState()
    val rankNum by viewModel.rankNum.collectAsState()
    val userProvince by viewModel.userProvince.collectAsState()
    val vipType by viewModel.vipType.collectAsState()
    val schoolList by viewModel.schoolList.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // hasMore and isLoading gate loadMore and choose which of the spinner, empty state and
    // end-of-list footer is shown.
    val hasMore by viewModel.hasMore.collectAsState()

    // rememberSaveable keeps the filter sheet's open state and the scroll position across
    // configuration changes. LazyListState.Saver stores the first visible index and offset.
    var showFilter by rememberSaveable { mutableStateOf(false) }
    val listState = rememberSaveable(saver = LazyListState.Saver) { LazyListState(0, 0) }
    // initialLoadStarted is plain remember, so it resets to false whenever this composable
    // re-enters composition.
    var initialLoadStarted by remember { mutableStateOf(false) }

    // -------- Tab 状态 ----------
    var tab by remember { mutableStateOf(3) }
    // This is only assigned, to -1 here and in the DisposableEffect below.
    var fanhui_tab by remember { mutableStateOf(-1) }
    // page tells SchoolFilter which section to open. The province tab sets 0 and the other two
    // tabs set 1.
    var page by remember { mutableStateOf(0) }
    var showEditScore by remember { mutableStateOf(false) }

    val vmToken by viewModel.token.collectAsState()
    // A token held by the view model takes precedence over the navigation argument. Null is still
    // possible, and the load effects treat null differently from an empty string.
    val currentToken = vmToken ?: token

    // This effect is keyed on Unit, so it runs once per entry into composition. It fetches user
    // info only when a non-empty token is available.
    LaunchedEffect(Unit) {
        if (!currentToken.isNullOrEmpty()) {
            viewModel.loadUserInfo(currentToken!!)
        }
    }

    // Load the next page once the list is scrolled close to its end
    LaunchedEffect(listState, schoolList.size, hasMore, isLoading) {
        // snapshotFlow emits the index of the last visible row, or 0 when nothing is laid out. The
        // effect is keyed on size, hasMore and isLoading so the collector is restarted with fresh
        // captured values. Otherwise it would keep comparing against stale ones. With tab at 3 and
        // 20 schools, loadMore fires once the last visible index reaches 17 or more. That index
        // also counts the placeholder header row when it is present.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                if (hasMore && !isLoading && schoolList.isNotEmpty() && lastVisibleIndex >= schoolList.size - tab) {
                    // A null token is sent as "". The filter strings are the current ones, so the
                    // next page matches the filters of the list already shown.
                    viewModel.loadMore(currentToken ?: "", subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter)
                }
            }
    }

    // remember keeps one AuthRepository per entry into composition instead of building one on
    // every recomposition.
    val authRepository = remember { AuthRepository(context) }
    var needRefreshAfterVip by remember { mutableStateOf(false) }

    // SideEffect runs after every successful recomposition, so the repository flag is polled each
    // time the screen redraws. A true result only sets local state, which the effect below reacts
    // to.
    SideEffect {
        if (authRepository.consumeNeedRefreshAfterVip()) {
            needRefreshAfterVip = true
        }
    }

    // This effect is keyed on the flag, so it runs when the flag changes. User info is reloaded
    // first, then the held list is cleared and page 0 is loaded with the current filters. The flag
    // is reset only inside the token check, so with a null or empty token it stays true.
    LaunchedEffect(needRefreshAfterVip) {
        if (needRefreshAfterVip) {
            if (!currentToken.isNullOrEmpty()) {
                viewModel.loadUserInfo(currentToken)
                viewModel.clearData()
                viewModel.initialLoad(currentToken, subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter, 0)
                needRefreshAfterVip = false
            }
        }
    }

    // This runs on each entry into composition. restorePagingState is called only when a list is
    // already held and hasMore is false. onDispose does nothing.
    DisposableEffect(Unit) {
        fanhui_tab = -1
        if (schoolList.isNotEmpty() && !hasMore) {
            viewModel.restorePagingState()
        }
        onDispose { }
    }

    LaunchedEffect(currentToken) {
        // A null token still loads and is sent as "", but an empty string skips the load. The
        // hasData() check means a return to this screen with a list already held starts no new
        // load.
        if ((currentToken == null || currentToken.isNotEmpty()) && !viewModel.hasData()) {
            viewModel.initialLoad(currentToken ?: "", subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter, 0)
            // initialLoadStarted only becomes true after the first load has been started. The
            // filter effect therefore does not send a second, duplicate refresh when it runs on
            // first composition.
            initialLoadStarted = true
        }
    }

    // Turn the filter selections into query values and reload once the first load is done
    LaunchedEffect(
        subjectSelected.value,
        schoolTagSelected.value,
        schoolNatureSelected.value,
        schoolTypeSelected.value,
        schoolFeatureSelected.value
    ) {
        // Example: {"不限"} becomes "" and {"A","B"} becomes "A,B". Ordering follows the set's
        // iteration order.
        subjectFilter = subjectSelected.value.filterNot { it == "不限" }.joinToString(",")
        natureFilter = schoolNatureSelected.value.filterNot { it == "不限" }.joinToString(",")
        featureFilter = schoolFeatureSelected.value.filterNot { it == "不限" }.joinToString(",")
        typeFilter = schoolTypeSelected.value.filterNot { it == "不限" }.joinToString(",")
        tagFilter = schoolTagSelected.value.filterNot { it == "不限" }.joinToString(",")
        // Filter changes only trigger a reload after the first load has set initialLoadStarted. The
        // first run of this effect only builds the query strings.
        if (initialLoadStarted && (currentToken == null || currentToken.isNotEmpty())) {
            // refreshData always requests page 0, so a filter change restarts paging from the top.
            viewModel.refreshData(currentToken ?: "", subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter, 0)
        }
        // A list still held from an earlier visit counts as that first load, so later filter
        // changes reload it.
        if (viewModel.hasData()) initialLoadStarted = true
    }

    // The outer Box stacks the header, the content column and the two overlays, with the overlays
    // drawn last so they sit on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .padding(bottom = navigationBarHeight)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The gradient image is 120dp taller than the status bar. The header row is drawn over
            // it, and the content column starts at statusBarHeight + 70dp, below that 60dp row.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/LQL/背景渐变色.png")
                    .build(),
                contentDescription = "背景",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarHeight + 120.dp),
                contentScale = ContentScale.Crop
            )
            Row(
                modifier = Modifier
                    .padding(top = statusBarHeight)
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back icon's 30dp size includes its 10dp start padding. Its click handler is
                // separate from the title and search box.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/LQL/图标-返回.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(30.dp)
                        .padding(start = 10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The cast yields null when the composition context is not a
                            // ComponentActivity, and backToLastPage receives that null.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                Text(
                    "测录取率",
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = DouyinSans
                )
                // The whole search box is one click target that navigates to the search page. No
                // text is entered on this screen.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .height(40.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            navController.navigate("LQL_search_page")
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "搜索",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(16.dp)
                    )
                    Text(
                        "请输入院校名称...",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color(0xFFBDBDBD),
                        fontSize = 14.sp
                    )
                }
            }
        }

        Column(modifier = Modifier.padding(top = statusBarHeight + 70.dp)) {
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .height(50.dp)
                    .fillMaxWidth()
            ) {
                // Three equally weighted tabs. index 0 is the province tab and indexes 1 and 2
                // share the other page of the filter sheet.
                repeat(3) { index ->
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val label = when (index) {
                            0 -> "院校省份"
                            1 -> "院校层次"
                            else -> "院校类型"
                        }
                        Text(
                            label,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Only the label text is clickable, not the arrow icon beside it.
                                // A click opens the bottom filter overlay drawn at the end of the
                                // outer Box.
                                showFilter = true
                                if (index == 0) {
                                    page = 0
                                } else {
                                    page = 1
                                }
                            },
                            color = Color(0xFF666666),
                            fontSize = 14.sp
                        )
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = "搜索",
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 0.dp)
                                .size(16.dp)
                        )
                    }
                }
            }

            // The whole score row is hidden while any load is running, including loadMore, so it
            // disappears briefly during paging.
            if (!isLoading) {
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .height(38.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // All three values must be non-null to show the summary. Otherwise a prompt to
                    // complete the score appears, and the placeholder header in the list follows
                    // the same test.
                    if (userSubject != null && score != null && rankNum != null) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/LQL/图标-成绩.png")
                                .build(),
                            contentDescription = "成绩",
                            modifier = Modifier.size(24.dp)
                        )
                        // toString() prints "null" when userProvince is null, because this branch
                        // checks only the other three values.
                        Text(userProvince.toString(), fontSize = 12.sp)
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .height(12.dp),
                            thickness = 0.5.dp,
                            color = Color(0xFFDBDBDB)
                        )
                        Text(userSubject.toString(), fontSize = 12.sp)
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .height(12.dp),
                            thickness = 0.5.dp,
                            color = Color(0xFFDBDBDB)
                        )
                        Text("${score}分", fontSize = 12.sp)
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .height(12.dp),
                            thickness = 0.5.dp,
                            color = Color(0xFFDBDBDB)
                        )
                        Text("${rankNum}位", fontSize = 12.sp)
                    } else {
                        Text(
                            "完善成绩信息，为你精准计算录取概率",
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                    // The weighted Spacer pushes the edit-score button to the row's right end.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .height(28.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830))),
                                CircleShape
                            )
                            .padding(horizontal = 15.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // This opens the dimmed overlay that hosts xiuGaiChengJi.
                                showEditScore = true
                            },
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
                        Text(
                            "修改成绩",
                            modifier = Modifier.padding(start = 2.dp),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // The pull-refresh indicator counts as refreshing only when a load runs with an empty
            // list. Loads that append to a non-empty list show the footer spinner instead.
            val isRefreshing = isLoading && schoolList.isEmpty()
            // Unlike the filter effect, this callback does not wait for initialLoadStarted. It
            // applies only the null-or-non-empty token check.
            val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
                if (currentToken == null || currentToken.isNotEmpty()) {
                    viewModel.refreshData(currentToken ?: "", subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter, 0)
                }
            })

            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    state = listState
                ) {
                    // This placeholder is the first LazyColumn item whenever score data is
                    // missing, which shifts every school row's list index by one.
                    if (userSubject == null || score == null || rankNum == null) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .background(Color.White)
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/ZhiYuanBiao/空状态.png")
                                        .build(),
                                    contentDescription = "空状态",
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .size(96.dp)
                                )
                                Text(
                                    "暂无录取概率数据",
                                    modifier = Modifier
                                        .padding(top = 5.dp)
                                        .align(Alignment.CenterHorizontally),
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(30.dp)
                                        .background(Color(0xFFFAFAFA)),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The placeholder says the list is shown for userProvince with
                                    // 物/化/生 and 500 points. The string is built by concatenation,
                                    // so a null userProvince appears as "null".
                                    Text(
                                        "——以下为系统根据 " + userProvince + " 物/化/生 500分 成绩信息进行展示——",
                                        modifier = Modifier
                                            .padding(start = 5.dp)
                                            .align(Alignment.CenterVertically),
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }

                    // Members (vipType 2) see the whole list, everyone else only the first three
                    val itemCount = if (vipType == 2) schoolList.size else min(3, schoolList.size)
                    // Keys combine schoolId with the index, so duplicate ids in the list still
                    // give unique keys. Example: schoolId 12 at index 4 gives "12_4", and a null
                    // id at index 4 gives "item_4".
                    items(
                        count = itemCount,
                        key = { index ->
                            val item = schoolList[index]
                            if (item.schoolId != null) {
                                "${item.schoolId}_$index"
                            } else {
                                "item_$index"
                            }
                        }
                    ) { index ->
                        list_card(schoolList[index], navController)
                        // Each card is followed by a 10dp gap inside the same item.
                        Spacer(modifier = Modifier.height(10.dp))
                    }

                    // A footer spinner is shown while a page is appended to an existing list.
                    if (isLoading && schoolList.isNotEmpty()) {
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

                    // Non-members get the banner whenever no load is running, even if the list is
                    // empty. It opens the membership route with vip=3.
                    if (vipType != 2 && !isLoading) {
                        item {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/vip_page/会员开通-测录取率.png")
                                    .build(),
                                contentDescription = "背景",
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        navController.navigate("goVIP?vip=3")
                                    },
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    // The end marker needs all three conditions, so it is not shown during a load
                    // or for an empty list.
                    if (!hasMore && schoolList.isNotEmpty() && !isLoading) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text("没有更多了", color = Color(0xFF999999), fontSize = 12.sp)
                            }
                        }
                    }
                }

                // The indicator is drawn after the LazyColumn in the same Box, so it overlays the
                // top of the list.
                PullRefreshIndicator(
                    isRefreshing,
                    pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = Color(0xFFFF3830)
                )

                // The empty-state column fills the Box on top of the LazyColumn. Any placeholder
                // or banner items are still composed underneath it.
                if (schoolList.isEmpty() && !isLoading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/ZhiYuanBiao/空状态.png")
                                .build(),
                            contentDescription = "空状态",
                            modifier = Modifier.size(96.dp)
                        )
                        Text("暂无数据", color = Color.Gray, fontSize = 16.sp)
                    }
                }

                // A full-screen spinner is shown for loads that start from an empty list, together
                // with the pull-refresh indicator since isRefreshing is then true.
                if (isLoading && schoolList.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }

        // The sheet is composed only while showFilter is true. Its callbacks replace the selection
        // sets, which restarts the filter effect and rebuilds the query strings.
        if (showFilter) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // Arguments are positional: open state and its setter, a null third argument, then
                // each selection set followed by its setter, and finally page.
                SchoolFilter(
                    showFilter,
                    { showFilter = it },
                    null,
                    subjectSelected.value,
                    { subjectSelected.value = it },
                    schoolTagSelected.value,
                    { schoolTagSelected.value = it },
                    schoolNatureSelected.value,
                    { schoolNatureSelected.value = it },
                    schoolTypeSelected.value,
                    { schoolTypeSelected.value = it },
                    schoolFeatureSelected.value,
                    { schoolFeatureSelected.value = it },
                    page
                )
            }
        }

        // The backdrop covers the whole screen at half-alpha black, and clicking it closes the
        // overlay.
        if (showEditScore) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showEditScore = false
                    }
            ) {
                // Swallows clicks so they don't reach the dimmed background
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                ) {
                    // xiuGaiChengJi receives two callbacks. The first reloads user info, refreshes
                    // page 0 with the current filters and closes the overlay. The second only
                    // closes it.
                    xiuGaiChengJi(
                        navController,
                        {
                            // loadUserInfo runs even when the token is null, receiving "".
                            // refreshData keeps the same null-or-non-empty check used elsewhere.
                            viewModel.loadUserInfo(currentToken ?: "")
                            if (currentToken == null || currentToken.isNotEmpty()) {
                                viewModel.refreshData(currentToken ?: "", subjectFilter, "", natureFilter, featureFilter, typeFilter, tagFilter, 0)
                            }
                            showEditScore = false
                        },
                        { showEditScore = false }
                    )
                }
            }
        }
    }
}

/**
 * list_card draws one school card: name with optional group count, code and labels, location,
 * type, nature and rank. It also shows a colored probability badge keyed on rateName, the advice
 * text with its rate remark, and chips for specials that have a rate. Clicking the card opens the
 * detail route for its schoolId.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun list_card(data: testSchoolDetailNew_list, navController: NavController) {
    // split(",") always returns at least one element, so the label loop below draws one divider
    // per element. Example: "A,B" gives ["A","B"] and "" gives [""].
    val list_SchoolLabel = data.schoolLabel.split(",")
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                navController.navigate("LQL_xiangQing/" + data.schoolId)
            }
    ) {
        Row(modifier = Modifier) {
            Column(modifier = Modifier) {
                // The group count is appended as "(n组)" only when specialNum is neither null nor
                // empty.
                if (!data.specialNum.isNullOrEmpty()) {
                    Text(
                        data.schoolName + "(" + data.specialNum + "组)",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Text(data.schoolName, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                }
                // FlowRow wraps the code and labels onto new lines within 85% of the card width,
                // which leaves room for the badge on the right.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(0.85f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        "招生代码 " + data.schoolCode,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Each label is preceded by a divider, so the code is separated from the first
                    // label and the labels from each other.
                    for (label in list_SchoolLabel) {
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .height(12.dp),
                            thickness = 0.5.dp,
                            color = Color(0xFFDBDBDB)
                        )
                        Text(label, color = Color(0xFF999999), fontSize = 12.sp)
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .height(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(data.province.toString(), color = Color(0xFF999999), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    Text(data.schoolType.toString(), color = Color(0xFF999999), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    Text(data.schoolNature.toString(), color = Color(0xFF999999), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFDBDBDB)
                    )
                    // A null schoolRank is shown as "-".
                    Text(
                        "排名" + (data.schoolRank ?: "-"),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Badge colors map 冲 to red, 稳 to blue and 保 to green, and any other value, including
            // null, to dark grey. The same three-way mapping is repeated for the remark box and
            // the special chips.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        when (data.rateName) {
                            "冲" -> Color(0xFFFF3830)
                            "稳" -> Color(0xFF00A0E9)
                            "保" -> Color(0xFF16B565)
                            else -> Color(0xFF666666)
                        },
                        RoundedCornerShape(8.dp)
                    )
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(data.rate.toString(), color = Color.White, fontSize = 14.sp)
                    Text(data.rateName.toString(), color = Color.White, fontSize = 12.sp)
                }
            }
        }
        Text(
            "填报建议：",
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        Row(modifier = Modifier.padding(top = 10.dp)) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp)
                    .background(Color(0xFFFCFCFC))
            ) {
                Text(
                    data.remark.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The remark box uses pale tints of the badge colors, but its fallback is a mid grey.
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(54.dp)
                    .background(
                        when (data.rateName) {
                            "冲" -> Color(0xFFFFF7F7)
                            "稳" -> Color(0xFFF2F9FF)
                            "保" -> Color(0xFFF0FCF6)
                            else -> Color(0xFF999999)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    data.rateRemark.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = when (data.rateName) {
                        "冲" -> Color(0xFFFF3830)
                        "稳" -> Color(0xFF00A0E9)
                        "保" -> Color(0xFF16B565)
                        else -> Color(0xFF999999)
                    },
                    fontSize = 12.sp
                )
            }
        }
        // The header appears whenever specialList is non-empty. Specials with a null rate are
        // skipped, so the header can appear with no chips under it.
        if (!data.specialList.isEmpty()) {
            Text(
                "关注专业：",
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            FlowRow {
                for (special in data.specialList) {
                    if (special.rate != null) {
                        Row(
                            modifier = Modifier
                                .padding(5.dp)
                                .height(20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The rate chip's background and text color follow the special's own
                            // rateName, not the school's. Other values fall back to light grey
                            // with grey text.
                            Box(
                                modifier = Modifier.background(
                                    when (special.rateName) {
                                        "冲" -> Color(0xFFFFEBEB)
                                        "稳" -> Color(0xFFF2F9FF)
                                        "保" -> Color(0xFFE1FAED)
                                        else -> Color.LightGray
                                    }
                                )
                            ) {
                                Text(
                                    special.rate.toString(),
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(horizontal = 5.dp),
                                    color = when (special.rateName) {
                                        "冲" -> Color(0xFFFF3830)
                                        "稳" -> Color(0xFF00A0E9)
                                        "保" -> Color(0xFF16B565)
                                        else -> Color.Gray
                                    },
                                    fontSize = 12.sp
                                )
                            }
                            // The specialName is drawn inside a thin grey border beside its rate
                            // chip.
                            Text(
                                special.specialName.toString(),
                                modifier = Modifier
                                    .border(0.5.dp, Color(0xFFDBDBDB))
                                    .padding(horizontal = 5.dp),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
