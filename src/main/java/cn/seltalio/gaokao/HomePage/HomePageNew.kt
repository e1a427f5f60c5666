/*
 * Builds the home screen in Jetpack Compose from the state of HomePageNewViewModel. HomePageNew
 * collects many StateFlows and derives display values from them. For navigation index 0 it lays
 * out a LazyColumn: a header block chosen by the numeric tokenChecking and isLoaded states, then a
 * pinned tab row, then one of four paged feeds. LaunchedEffect blocks keyed on those states start
 * user-info, matching and login work on the view model and on a remembered QuickLoginManager.
 * Overlays for the AI preference page, score editing and batch choice are drawn after the main Box
 * and are switched by remembered booleans. The private helpers at the end turn clicks into
 * navigation routes or view-model calls.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.content.res.Resources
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import cn.seltalio.gaokao.AI.AIPreferPage
import cn.seltalio.gaokao.AI.AIViewModel
import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.AI.buildPreferenceMessage
import cn.seltalio.gaokao.HomePage.favorites.FavoritesPage
import cn.seltalio.gaokao.HomePage.hotSchool.CategoryTabs
import cn.seltalio.gaokao.HomePage.hotSchool.FeatureSchoolItem
import cn.seltalio.gaokao.HomePage.hotSchool.HotSchoolPager
import cn.seltalio.gaokao.HomePage.hotSchool.ProvinceSchoolHeader
import cn.seltalio.gaokao.HomePage.hotSchool.categories
import cn.seltalio.gaokao.HomePage.hotSchool.categoryTypes
import cn.seltalio.gaokao.HomePage.rank.RankPage
import cn.seltalio.gaokao.HomePage.widget.ActionButtonsRow
import cn.seltalio.gaokao.HomePage.widget.AdmissionInfoRow
import cn.seltalio.gaokao.HomePage.widget.FunctionGrid
import cn.seltalio.gaokao.HomePage.widget.HomeHeader
import cn.seltalio.gaokao.HomePage.widget.HomeNavigationBar
import cn.seltalio.gaokao.HomePage.widget.NoticeBanner
import cn.seltalio.gaokao.HomePage.widget.RingChartSection
import cn.seltalio.gaokao.HomePage.widget.UserScoreRow
import cn.seltalio.gaokao.HomePage.widget.examinationCommission.ExamScheduleItem
import cn.seltalio.gaokao.HomePage.widget.examinationCommission.ExamScheduleProgress
import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchool
import cn.seltalio.gaokao.HomePage.widget.mainPage.BatchSheet
import cn.seltalio.gaokao.HomePage.widget.news.ExamNewsItem
import cn.seltalio.gaokao.HomePage.widget.news.ExaminationNewsItem
import cn.seltalio.gaokao.HomePage.widget.news.HotspotNewsItem
import cn.seltalio.gaokao.HomePage.widget.news.TopInformationItem
import cn.seltalio.gaokao.QuickLoginManager
import cn.seltalio.gaokao.ShuJu.ShuJu
import cn.seltalio.gaokao.ZhiShu.XuanZeKuang
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotSchoolItem
import cn.seltalio.gaokao.woDe.xiuGaiChengJi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * 首页
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomePageNew(
    navController: NavHostController = rememberNavController(),
    model: HomePageNewViewModel = viewModel(),
    onAIPreferPageVisibilityChanged: (Boolean) -> Unit = {},//AI 偏好页显隐变化回调
    onLoginSuccess: ((Boolean) -> Unit)? = null,//发起一键登录时回调
) {
    // 存储前端数据
    val context = LocalContext.current
    // Each collectAsState here subscribes to one view-model flow. A new emission recomposes this
    // function, so every derived value further down is computed again on each change rather than
    // cached.
    val userState by model.userState.collectAsState()
    val homeMatchingCount by model.homeMatchingCount.collectAsState()
    val token by model.token.collectAsState()
    //  其他状态
    val tokenChecking by model.tokenChecking.collectAsState()
    val selectedNavIndex by model.selectedNavIndex.collectAsState()
    val selectedTabIndex by model.selectedTabIndex.collectAsState()//nav下面的tab
    // Tab order matters. Index 0 drives the school feed, and index 3 is the tab that
    // onHomeTabSelected gates behind login. The sticky header also aligns the text of 0 and 3
    // toward the row edges.
    val tabs = listOf("院校", "高考资讯", "考试院", "关注")
    val province by model.province.collectAsState()
    val userSubject by model.userSubject.collectAsState()
    val userScore by model.userScore.collectAsState()
    //首页接口
    val avatar by model.avatar.collectAsState()
    val indexData by model.indexData.collectAsState()
    val aspirationList by model.aspirationList.collectAsState()
    val examinationNewsList by model.examinationNewsList.collectAsState()
    val examinationIsLoading by model.examinationIsLoading.collectAsState()
    val examinationHasMore by model.examinationHasMore.collectAsState()
    val schoolScaleData by model.schoolScaleData.collectAsState()
    val schoolScaleIsLoading by model.schoolScaleIsLoading.collectAsState()
    val hotSchoolList by model.hotSchoolList.collectAsState()
    val hotSchoolIsLoading by model.hotSchoolIsLoading.collectAsState()
    val hotSchoolTipText by model.hotSchoolTipText.collectAsState()
    val featureSchoolList by model.featureSchoolList.collectAsState()
    val featureSchoolIsLoading by model.featureSchoolIsLoading.collectAsState()
    val featureSchoolHasMore by model.featureSchoolHasMore.collectAsState()
    //呈现Ui的状态
    val categoryState = remember { mutableIntStateOf(0) }//特色学校中的类型筛选状态
    val showEditScore = remember { mutableStateOf(false) }//修改成绩弹层
    val showPreferPage = remember { mutableStateOf(false) }//显隐 AI 生成方案偏好弹窗
    val showAiDialog = remember { mutableStateOf(false) }//传给偏好页的状态，进入偏好页时置为 true
    val showRefresh = remember { mutableStateOf(false) }//刷新，批次
    val scope = rememberCoroutineScope()
    // Remembered, so one QuickLoginManager lives for the whole composition. Both
    // LaunchedEffect(manager) blocks below are keyed on it, so recomposition starts them only once
    // and never restarts them.
    val manager = remember { QuickLoginManager(context, "gaokao") }
    //高考资讯
    val gaokaoNewsList by model.gaokaoNewsList.collectAsState()
    val gaokaoNewsIsLoading by model.gaokaoNewsIsLoading.collectAsState()
    val gaokaoNewsHasMore by model.gaokaoNewsHasMore.collectAsState()
    //考试院
    val topInformationList by model.topInformationList.collectAsState()
    val topInformationIsLoading by model.topInformationIsLoading.collectAsState()
    val hotspotList by model.hotspotList.collectAsState()
    val hotspotIsLoading by model.hotspotIsLoading.collectAsState()
    val gaokaoProgressList by model.gaokaoProgressList.collectAsState()
    val examNewsList by model.examNewsList.collectAsState()
    val examNewsIsLoading by model.examNewsIsLoading.collectAsState()
    val examNewsHasMore by model.examNewsHasMore.collectAsState()
    //关注
    val collectSchoolList by model.collectSchoolList.collectAsState()
    val collectSchoolIsLoading by model.collectSchoolIsLoading.collectAsState()
    val collectSchoolHasMore by model.collectSchoolHasMore.collectAsState()

    //前端可操作的
    val matchIndex by model.matchIndex.collectAsState()
    val matchIndexIsLoading by model.matchIndexIsLoading.collectAsState()
    // True only if some batch has status 1; a null matchIndex or a null batchList gives false.
    // Example: statuses [0, 1] give true and [0, 0] give false, and false makes openTianBaoMain
    // open the batch picker first.
    val hasBatch = matchIndex?.batchList?.any { it.status == 1 } == true
    // Missing counts fall back to 0, so the ring chart always receives three numbers. total stays
    // nullable so the chart can fall back to their sum.
    val chong = homeMatchingCount?.chong ?: 0
    val wen = homeMatchingCount?.wen ?: 0
    val bao = homeMatchingCount?.bao ?: 0
    val total = homeMatchingCount?.total
    //是否登录
    val isLoaded by model.isLoaded.collectAsState()
    val phoneNumberObtained by model.phoneNumberObtained.collectAsState()

    // 获取用户数据
    LaunchedEffect(tokenChecking, isLoaded) {
        if (tokenChecking == 1 && isLoaded == 0 && !token.isNullOrEmpty()) {
            model.loadUserInfo()
        }
    }
    // 加载匹配批次数据
    LaunchedEffect(matchIndex, matchIndex?.batchName) {
        // Keyed on the whole matchIndex and its batchName, so any new match result requests the
        // counts again. The aspiration type comes from the batch entry whose name equals the
        // selected batchName, or 0 if none matches. Example: selected 本科批 with an entry of that
        // name carrying aspirationType 2 sends 2. Without a token nothing is requested.
        val currentToken = token
        val resultItem = matchIndex
        if (resultItem != null && !currentToken.isNullOrEmpty()) {
            val batchItem = resultItem.batchList.firstOrNull { it.batchName == resultItem.batchName }
            model.getHomeMatchingCount(
                currentToken,
                resultItem.minStart.toString(),
                resultItem.minEnd.toString(),
                resultItem.batchName,
                batchItem?.aspirationType ?: 0
            )
            model.getSameHomeData(currentToken)
        }
    }

    LaunchedEffect(showPreferPage.value) {
        // Reports every change in the preference page's visibility to the caller, including the
        // initial false on first composition.
        onAIPreferPageVisibilityChanged(showPreferPage.value)
    }
    // 偏好页打开时，返回键先关闭偏好页
    BackHandler(enabled = showPreferPage.value) {
        showPreferPage.value = false
    }
    // 一键登录结果回调
    LaunchedEffect(manager) {
        // Collects login results for the life of this composition. When the caller supplied a
        // callback, it receives false on every result. Success reloads user info in the remembered
        // scope, and failure opens the Login route.
        manager.loginResult.collect { result ->
            val success = result.isSuccess
            onLoginSuccess?.invoke(false)
            if (success) {
                scope.launch { model.loadUserInfo() }
            } else {
                navController.navigate("Login")
            }
        }
    }
    // 一键登录与微信登录回调：换取 token 后刷新首页
    LaunchedEffect(manager) {
        QuickLoginSetupSuspend(manager, onLoginSuccess, scope, model, navController, context)()
    }
    // 首次登录跳转补全信息，其余状态加载首页数据
    val isLoadedState = model.isLoaded.collectAsState()
    val tokenCheckingState = model.tokenChecking.collectAsState()
    val tokenState = model.token.collectAsState()
    LaunchedEffect(isLoaded, tokenChecking) {
        LoadedStateSuspend(model, navController, isLoadedState, tokenCheckingState, tokenState)()
    }
    // 主容器
    if (isLoaded == 4) {
        // While isLoaded is 4 only a centred spinner is drawn. The return also skips every overlay
        // further down, so an open score or preference overlay is not drawn until isLoaded
        // changes.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(50.dp), color = Color(0xFFFF3830))
        }
        return
    }
    // Keeps the bottom system-bar inset plus 55dp free below the content. Example: a 24dp inset
    // gives 79dp of bottom padding.
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 55.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding)
    ) {
        // Decodes the background at the screen width by 490dp in pixels, so the bitmap matches its
        // drawn size; at density 3 it is 1470 px high. FillBounds stretches it to exactly that
        // box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/homePage/背景图-已登录.png")
                .size(
                    Resources.getSystem().displayMetrics.widthPixels,
                    with(LocalDensity.current) { 490.dp.roundToPx() }
                )
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(490.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            HomeHeader(
                onSearch = { openSchoolMsgPage(navController) },
                onAiClick = { openAiDetail(navController) },
                //客服功能
                onCustomerService = { openCustomerService(context) },
            )
            HomeNavigationBar(
                selectedIndex = selectedNavIndex,
                onSelect = {
                    selectNavIndex(model, it)
                }
            )
            // Navigation index 0 shows the feed below, 1 and 2 show their own pages, and any other
            // value falls through to ShuJu.
            when (selectedNavIndex) {
                0 -> {
                    // Created inside this branch, so switching to another navigation index drops
                    // the list state, and the scroll position starts at the top on return.
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState
                    ) {
                        item {
                            Column {
                                // The score row needs both tokenChecking 1 and isLoaded 2. An
                                // empty subject shows 物化生 and an empty score shows 500分. The chart
                                // area below tests tokenChecking first, so tokenChecking 2 shows
                                // the login image whatever isLoaded is.
                                if (tokenChecking == 1 && isLoaded == 2) {
                                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                    UserScoreRow(
                                        province,
                                        userSubject.ifEmpty { "物化生" },
                                        userScore.ifEmpty { "500分" },
                                        avatar,
                                        { showEditScore.value = true },
                                        { openTianBaoMain(navController, hasBatch) }
                                    )
                                }
                                if (tokenChecking == 2) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/homePage/HomePageNew/首页图表-未登录.png")
                                            .build(),
                                        contentDescription = "未登录",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) {
                                                // phoneNumberObtained decides between one-tap login
                                                // and the Login route; see quickLoginOrNavigate.
                                                quickLoginOrNavigate(onLoginSuccess, manager, navController, phoneNumberObtained)
                                            },
                                        contentScale = ContentScale.Crop
                                    )
                                } else if (isLoaded == 1) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/homePage/HomePageNew/首页图表-未填写.png")
                                            .build(),
                                        contentDescription = "未填写成绩",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) {
                                                showEditScore.value = true
                                            },
                                        contentScale = ContentScale.Crop
                                    )
                                    // Without a score, all three action buttons open the score
                                    // editor, and no aspiration is passed.
                                    ActionButtonsRow(
                                        { showEditScore.value = true },
                                        { showEditScore.value = true },
                                        { showEditScore.value = true },
                                        aspiration = null,
                                        isScoreFilled = false
                                    )
                                } else if (isLoaded == 2) {
                                    // The chart total prefers the server total; without it the
                                    // three counts are summed, for example 3 + 5 + 2 = 10.
                                    RingChartSection(
                                        total ?: (chong + wen + bao),
                                        listOf(chong, wen, bao),
                                        listOf("可冲刺", "较稳妥", "可保底")
                                    )
                                    // Fallback chain: a non-empty matchIndex batch name wins, then
                                    // a non-empty indexData batch name, else 本科批. Example: an
                                    // empty matchIndex name with a null indexData makes the inner
                                    // ifEmpty return null, so the elvis gives 本科批.
                                    val batchName = matchIndex?.batchName?.ifEmpty {
                                        indexData?.batchName?.ifEmpty { "本科批" }
                                    } ?: "本科批"
                                    // A null rankNum shows 112, and a null or empty rate shows
                                    // 99%.
                                    val rankNum = indexData?.rankNum?.toInt() ?: 112
                                    val rate = indexData?.rate.takeUnless { it.isNullOrEmpty() } ?: "99%"
                                    AdmissionInfoRow(
                                        batchName,
                                        hasBatch,
                                        aspirationList.size,
                                        rankNum,
                                        rate,
                                        { openTianBaoMainAutoBatch(navController) },
                                        { openZhiYuanBiaoList(navController) }
                                    )
                                    // The second and fourth callbacks both call openTianBaoMain,
                                    // and the third opens the list only when a token exists. The
                                    // last argument is always true inside this branch.
                                    ActionButtonsRow(
                                        {
                                            // 未填写成绩时先填写成绩，否则打开 AI 偏好页
                                            if (!token.isNullOrEmpty()) {
                                                if (userScore.isEmpty()) {
                                                    showEditScore.value = true
                                                } else {
                                                    showAiDialog.value = true
                                                    showPreferPage.value = true
                                                }
                                            }
                                        },
                                        { openTianBaoMain(navController, hasBatch) },
                                        {
                                            if (!token.isNullOrEmpty()) {
                                                openZhiYuanBiaoList(navController)
                                            }
                                        },
                                        { openTianBaoMain(navController, hasBatch) },
                                        aspirationList.firstOrNull(),
                                        isLoaded == 2
                                    )
                                }
                                // FunctionGrid gets an empty string rather than null when no token
                                // is held.
                                FunctionGrid(navController, token ?: "", phoneNumberObtained, manager, province)
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                val noticeList by model.noticeList.collectAsState()
                                // An empty notice list is replaced by one placeholder line, so the
                                // banner never receives an empty list.
                                val notices = noticeList.map { it.content }.ifEmpty { listOf("消息公告：暂无新消息") }
                                NoticeBanner(notices, { openNewsPage(navController) })
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                            }
                        }
                        // stickyHeader keeps the tab row pinned to the top of the list while the
                        // feed scrolls beneath it. The white background covers rows passing
                        // underneath.
                        stickyHeader {
                            Column {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    tabs.forEachIndexed { index, title ->
                                        val isSelected = index == selectedTabIndex
                                        Column(
                                            modifier = Modifier
                                                .weight(1f)
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null
                                                ) {
                                                    // Clicks go through onHomeTabSelected, which may
                                                    // start login instead of changing the tab.
                                                    onHomeTabSelected(
                                                        index,
                                                        onLoginSuccess,
                                                        manager,
                                                        navController,
                                                        model,
                                                        tokenChecking,
                                                        phoneNumberObtained
                                                    )
                                                },
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The outer tabs align their text toward the row edges
                                            // (start for 0, end for 3), and the inner tabs centre
                                            // it.
                                            Text(
                                                text = title,
                                                modifier = Modifier.padding(vertical = 8.dp),
                                                color = if (isSelected) Color(0xFFFF3830) else Color(0xFF999999),
                                                fontSize = 14.sp,
                                                textAlign = when (index) {
                                                    0 -> TextAlign.Start
                                                    3 -> TextAlign.End
                                                    else -> TextAlign.Center
                                                }
                                            )
                                            // Every tab draws the same 28dp bar and colours it
                                            // only when selected, so changing the selection never
                                            // shifts the layout.
                                            Box(
                                                modifier = Modifier
                                                    .width(28.dp)
                                                    .height(3.dp)
                                                    .background(if (isSelected) Color(0xFFFF3830) else Color.Transparent)
                                            )
                                        }
                                    }
                                }
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                            }
                        }
                        // Each branch adds its rows to the same LazyColumn after the sticky
                        // header, and switching tabs replaces them.
                        when (selectedTabIndex) {
                            0 -> {
                                // The hot-school pager appears only once a score exists. Its fixed
                                // key lets the lazy list keep this item's state when the rows
                                // around it change.
                                if (userScore.isNotEmpty()) {
                                    item(key = "hot_school_pager") {
                                        HotSchoolPager(
                                            items = hotSchoolList,
                                            isLoading = hotSchoolIsLoading,
                                            emptyMessage = hotSchoolTipText,
                                            onHeaderClick = { openSchoolMsgPage(navController) },
                                            onCardClick = { index -> openSchoolDetailAt(navController, hotSchoolList, index) }
                                        )
                                    }
                                }
                                item {
                                    SuoKuoZhao(navController, schoolScaleData, schoolScaleIsLoading)
                                }
                                item {
                                    ProvinceSchoolHeader(province, { openSchoolMsgPage(navController) })
                                }
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(Color.White)
                                    ) {
                                        CategoryTabs(
                                            categories,
                                            categoryState.intValue,
                                            { index -> selectFeatureSchoolType(model, categoryState, index) }
                                        )
                                    }
                                }
                                item {
                                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                }
                                // The loading item shows only while the list is empty. Once rows
                                // exist, further loading appears as a footer spinner after them.
                                if (featureSchoolList.isEmpty() && featureSchoolIsLoading) {
                                    item { ListLoadingItem() }
                                } else if (featureSchoolList.isEmpty()) {
                                    item { ListEmptyItem() }
                                } else {
                                    itemsIndexed(featureSchoolList) { index, school ->
                                        FeatureSchoolItem(school, index, {}, index < featureSchoolList.lastIndex)
                                        // 滑到末尾时加载下一页
                                        if (index == featureSchoolList.lastIndex && featureSchoolHasMore && !featureSchoolIsLoading) {
                                            // Keyed on the index, this fires once for each new
                                            // last row. With 20 rows, index 19 requests a page;
                                            // after the list grows to 40, index 39 requests the
                                            // next. The isLoading check stops a second request
                                            // while one is running.
                                            LaunchedEffect(index) { model.loadMoreFeatureSchoolList() }
                                        }
                                    }
                                    if (featureSchoolIsLoading) {
                                        item { ListLoadingItem() }
                                    }
                                    // The end marker needs both no further pages and at least one
                                    // row, so an empty result shows the empty item instead.
                                    if (!featureSchoolHasMore && featureSchoolList.isNotEmpty()) {
                                        item { ListNoMoreItem() }
                                    }
                                }
                            }
                            1 -> {
                                // Only the news list's emptiness and loading flag decide this
                                // branch. The top-information and hotspot sections render whatever
                                // they hold, each followed by an 8dp grey band.
                                if (gaokaoNewsList.isEmpty() && gaokaoNewsIsLoading) {
                                    item { ListLoadingItem() }
                                } else {
                                    itemsIndexed(topInformationList) { index, information ->
                                        TopInformationItem(information, navController)
                                        // Dividers go between rows only, never after the last one.
                                        if (index < topInformationList.lastIndex) ListRowDivider()
                                    }
                                    item {
                                        HorizontalDivider(thickness = 8.dp, color = Color(0xFFF5F5F5))
                                    }
                                    itemsIndexed(hotspotList) { index, hotspot ->
                                        HotspotNewsItem(index, hotspot, navController)
                                        if (index < hotspotList.lastIndex) ListRowDivider()
                                    }
                                    item {
                                        HorizontalDivider(thickness = 8.dp, color = Color(0xFFF5F5F5))
                                    }
                                    itemsIndexed(gaokaoNewsList) { index, news ->
                                        ExaminationNewsItem(news, navController)
                                        if (index < gaokaoNewsList.lastIndex) ListRowDivider()
                                        if (index == gaokaoNewsList.lastIndex && gaokaoNewsHasMore && !gaokaoNewsIsLoading) {
                                            LaunchedEffect(index) { model.loadMoreGaokaoNews() }
                                        }
                                    }
                                    if (gaokaoNewsIsLoading) {
                                        item { ListLoadingItem() }
                                    }
                                    if (!gaokaoNewsHasMore && gaokaoNewsList.isNotEmpty()) {
                                        item { ListNoMoreItem() }
                                    }
                                }
                            }
                            2 -> {
                                if (examNewsList.isEmpty() && examNewsIsLoading) {
                                    item { ListLoadingItem() }
                                } else {
                                    item {
                                        Column {
                                            // Rebuilt only when gaokaoProgressList changes. A flag
                                            // equal to the string "1" becomes true, and any other
                                            // value becomes false.
                                            val scheduleItems = remember(gaokaoProgressList) {
                                                gaokaoProgressList.map { progress ->
                                                    ExamScheduleItem(progress.title, progress.remark, progress.flag == "1")
                                                }
                                            }
                                            ExamScheduleProgress(scheduleItems)
                                            HorizontalDivider(thickness = 8.dp, color = Color(0xFFF5F5F5))
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(Color.White)
                                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // A 4dp by 16dp dark bar placed before the 招生信息
                                                // section title.
                                                Box(
                                                    modifier = Modifier
                                                        .width(4.dp)
                                                        .height(16.dp)
                                                        .background(Color(0xFF333333))
                                                )
                                                Spacer(modifier = Modifier.width(8.dp))
                                                Text(
                                                    text = "招生信息",
                                                    color = Color(0xFF333333),
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight.Bold
                                                )
                                            }
                                        }
                                    }
                                    itemsIndexed(examNewsList) { index, news ->
                                        ExamNewsItem(news, navController)
                                        if (index < examNewsList.lastIndex) ListRowDivider()
                                        // Same last-row paging rule as the feature school list,
                                        // using the exam news flags.
                                        if (index == examNewsList.lastIndex && examNewsHasMore && !examNewsIsLoading) {
                                            LaunchedEffect(index) { model.loadMoreExamNews() }
                                        }
                                    }
                                    if (examNewsIsLoading) {
                                        item { ListLoadingItem() }
                                    }
                                    if (!examNewsHasMore && examNewsList.isNotEmpty()) {
                                        item { ListNoMoreItem() }
                                    }
                                }
                            }
                            3 -> {
                                if (collectSchoolList.isEmpty() && collectSchoolIsLoading) {
                                    item { ListLoadingItem() }
                                } else {
                                    item {
                                        // The favourites page takes one item placed above the
                                        // collected-school rows.
                                        FavoritesPage(
                                            navController = navController,
                                            onFavoriteSchoolSelected = { school -> openFavoriteSchoolDetail(navController, school) }
                                        )
                                    }
                                    itemsIndexed(collectSchoolList) { index, school ->
                                        CollectSchoolItem(school, navController)
                                        if (index < collectSchoolList.lastIndex) ListRowDivider()
                                        if (index == collectSchoolList.lastIndex && collectSchoolHasMore && !collectSchoolIsLoading) {
                                            LaunchedEffect(index) { model.loadMoreCollectSchool() }
                                        }
                                    }
                                    if (collectSchoolIsLoading) {
                                        item { ListLoadingItem() }
                                    }
                                    if (!collectSchoolHasMore && collectSchoolList.isNotEmpty()) {
                                        item { ListNoMoreItem() }
                                    }
                                }
                            }
                        }
                    }
                }
                1 -> XuanZeKuang(navController)
                2 -> RankPage()
                else -> ShuJu(navController)
            }
        }
    }
    // AI 生成方案偏好页
    if (showPreferPage.value) {
        // viewModel() is called inside the condition, but the instance belongs to the surrounding
        // ViewModel owner, so reopening the page gets the same AIViewModel.
        val aiViewModel: AIViewModel = viewModel() // 获取 ViewModel 实例
        val repository = remember { PreferenceRepository(context) } // 缓存 Repository

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            AIPreferPage(
                navController,
                { showPreferPage.value = false },
                {
                    // Copied into a local val so the null check smart-casts. Without a token no
                    // report is requested, and the page stays open.
                    val currentToken = token
                    if (currentToken != null) {
                        aiViewModel.createReport(currentToken) { result ->
                            handleAiReportResult(aiViewModel, repository, navController, context, showPreferPage, result)
                        }
                    }
                },
                showAiDialog.value
            )
        }
    }

    // 修改成绩弹层
    if (showEditScore.value) {
        // Tapping the dimmed area outside the editor closes it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    showEditScore.value = false
                }
        ) {
            // 拦截内容区域的点击，避免关闭弹层
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
            ) {
                // The first callback reloads home data and then closes the editor; the second only
                // closes it.
                xiuGaiChengJi(
                    navController,
                    { refreshHomeData(model, token, showEditScore) },
                    { showEditScore.value = false }
                )
            }
        }
    }

    // Batch picker overlay, padded by the same system-bar inset plus 55dp as the main content,
    // with the sheet aligned to the bottom.
    if (showRefresh.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 55.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    showRefresh.value = false
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // On selection, every entry in the analysis_cache_prefs file is wiped first. Then the
            // match index is reloaded for the chosen batch (with an empty token if none is held),
            // the preference batch name is reset, and the sheet closes. The new matchIndex
            // retriggers the matching-count effect above.
            BatchSheet(
                batchList = matchIndex?.batchList ?: emptyList(),
                currentBatchName = matchIndex?.batchName ?: "",
                onDismiss = { showRefresh.value = false },
                onBatchSelected = { batchName ->
                    context.getSharedPreferences("analysis_cache_prefs", Context.MODE_PRIVATE).edit().clear().apply()
                    model.loadMatchIndex(token ?: "", batchName)
                    model.resetPreferenceBatchName(batchName)
                    showRefresh.value = false
                }
            )
        }
    }
}

/**
 * 列表加载中
 */
@Composable
private fun ListLoadingItem() {
    // Footer spinner: 24dp, with 16dp vertical padding, in the page's red accent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFFFF3830))
    }
}

/**
 * 列表为空
 */
@Composable
private fun ListEmptyItem() {
    // Shown only when a list is empty and not loading; same box as the loading item.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "暂无数据", color = Color(0xFF999999), fontSize = 14.sp)
    }
}

/**
 * 列表没有更多数据
 */
@Composable
private fun ListNoMoreItem() {
    // Same box again, with grey end-of-list text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "没有更多了", color = Color(0xFF999999), fontSize = 14.sp)
    }
}

// 导航跳转与工具方法
/**
 * 打开客服沟通页。
 */
private fun openCustomerService(context: Context) {
    wxKeFu(context)
}

/**
 * 打开院校信息页面。
 */
private fun openSchoolMsgPage(navController: NavController) {
    navController.navigate("School_Msg")
}

/**
 * 打开志愿填报页，并自动弹出批次选择。
 */
private fun openTianBaoMainAutoBatch(navController: NavController) {
    navController.navigate("TianBaoMainNew?autoShowBatch=true")
}

/**
 * 有可用批次时直接打开志愿填报页，否则先弹出批次选择。
 */
private fun openTianBaoMain(navController: NavController, hasBatch: Boolean) {
    // Example: hasBatch true goes straight to TianBaoMainNew, and false goes to
    // TianBaoMainNew?autoShowBatch=true.
    if (hasBatch) {
        navController.navigate("TianBaoMainNew")
    } else {
        openTianBaoMainAutoBatch(navController)
    }
}

/**
 * 打开志愿表列表。
 */
private fun openZhiYuanBiaoList(navController: NavController) {
    navController.navigate("ZhiYuanBiaoList")
}

/**
 * 打开更多资讯页面。
 */
private fun openNewsPage(navController: NavController) {
    navController.navigate("NewsPage")
}

/**
 * 打开 AI 分析详情页。
 */
private fun openAiDetail(navController: NavController) {
    // launchSingleTop stops a repeated tap from stacking a second copy when this route is already
    // on top. Both query parameters are sent empty.
    navController.navigate("ai_detail?prompt=&sessionId=") {
        launchSingleTop = true
    }
}

/**
 * 根据当前下标打开学校详情。
 */
private fun openSchoolDetailAt(navController: NavController, hotSchoolList: List<HotSchoolItem>, index: Int) {
    // Indices at or beyond the list size are ignored. Example: a tap on index 5 after the list
    // shrank to 5 items does nothing.
    if (index < hotSchoolList.size) {
        navController.navigate("LQL_xiangQing/" + hotSchoolList[index].schoolId)
    }
}

/**
 * 打开收藏学校详情。
 */
private fun openFavoriteSchoolDetail(navController: NavController, school: FavoriteSchool) {
    // Uses the school_detail route with the favourite's id, while hot-school cards use
    // LQL_xiangQing with schoolId.
    navController.navigate("school_detail/" + school.id)
}

// 页面状态与动作
/**
 * 更新底部导航选中项。
 */
private fun selectNavIndex(model: HomePageNewViewModel, index: Int) {
    model.setSelectedNavIndex(index)
}

/**
 * 更新特色学校分类并拉取对应数据。
 */
private fun selectFeatureSchoolType(model: HomePageNewViewModel, categoryState: MutableIntState, index: Int) {
    categoryState.intValue = index
    // The position must match between categories and categoryTypes. The state is updated
    // before the request, so the tab highlight changes at once.
    model.setFeatureSchoolType(categoryTypes[index])
}

/**
 * 成绩修改完成后，登录态下重新加载首页数据。
 */
private fun refreshHomeData(model: HomePageNewViewModel, token: String?, showEditScore: MutableState<Boolean>) {
    // Reloads first, then hides the editor, all in the same click.
    reloadHomeData(model, token)
    showEditScore.value = false
}

/** 登录态下按新成绩重新加载首页数据（首页自己的成绩修改，以及其他页面保存了新成绩后回到首页时）。 */
internal fun reloadHomeData(model: HomePageNewViewModel, token: String?) {
    // Does nothing without a token. resetCommonDataState runs before the user-info and match-index
    // loads are started.
    if (!token.isNullOrEmpty()) {
        model.resetCommonDataState()
        model.loadUserInfo()
        model.loadMatchIndex(token)
    }
}

/**
 * 处理 AI 生成方案完成后的跳转与提示。
 */
private fun handleAiReportResult(
    model: AIViewModel,
    repository: PreferenceRepository,
    navController: NavController,
    context: Context,
    showPreferPage: MutableState<Boolean>,
    result: ApiResult<*>
) {
    // Code 200 starts a fresh session, queues the preference prompt, closes the page and opens the
    // AI detail route with that session. The millisecond timestamp makes each route string
    // distinct.
    if (result.code == 200) {
        val sid = model.generateNewSessionId()
        model.sendNormalMessage(buildPreferenceMessage(repository.getPreference()), "生成定制方案", "scdzfa")
        showPreferPage.value = false
        navController.navigate("ai_detail?type=1&sessionId=$sid&t=${System.currentTimeMillis()}")
    } else if (result.message == "请先升级会员") {
        val sid = model.generateNewSessionId()
        model.sendNormalMessage(buildPreferenceMessage(repository.getPreference()), "生成定制方案", "scdzfa")
        model.addVipBannerMessage()
        showPreferPage.value = false
        navController.navigate("ai_detail?type=1&sessionId=$sid&t=${System.currentTimeMillis()}&needVip=1")
    } else {
        // Any other result shows its message as a short toast and closes the page without
        // navigating; a null message shows the text null.
        Toast.makeText(context, result.message.toString(), Toast.LENGTH_SHORT).show()
        showPreferPage.value = false
    }
}

/**
 * Example: index 3 with tokenChecking 2 starts login and leaves the selected tab unchanged, index
 * 3 with tokenChecking 1 selects tab 3, and index 0 with tokenChecking 2 still selects tab 0.
 */
private fun onHomeTabSelected(
    index: Int,
    onLoginRequested: ((Boolean) -> Unit)?,
    manager:  cn.seltalio.gaokao.QuickLoginManager,
    navController: NavController,
    model: HomePageNewViewModel,
    tokenChecking: Int,
    phoneNumberObtained: Boolean
) {
    // 未登录时点击关注标签先去登录，否则切换标签
    if (index == 3 && tokenChecking == 2) {
        quickLoginOrNavigate(onLoginRequested, manager, navController, phoneNumberObtained)
    } else {
        model.setSelectedTabIndex(index)
    }
}

/**
 * With the flag set, the caller's callback receives true before quickLogin starts, and the outcome
 * arrives later through manager.loginResult, which HomePageNew collects. Without the flag the
 * Login route opens and the callback is not called.
 */
private fun quickLoginOrNavigate(
    onLoginRequested: ((Boolean) -> Unit)?,
    manager: cn.seltalio.gaokao.QuickLoginManager,
    navController: NavController,
    isEnabled: Boolean
) {
    if (isEnabled) {
        onLoginRequested?.invoke(true)
        manager.quickLogin()
    } else {
        navController.navigate("Login")
    }
}
