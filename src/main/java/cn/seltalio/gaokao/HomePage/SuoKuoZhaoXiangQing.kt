/*
 * Shows a searchable, filterable and sortable list of schools with their enrolment counts for two
 * years and the change between them. SchoolScaleCard renders one row. SuoKuoZhaoXiangQing keeps
 * all page state in separate MutableState holders and hands those same objects to top-level
 * loaders, a search helper and a scroll collector, which write results back into them. A filter
 * effect resets and reloads the first page whenever a selection changes. A search effect reacts to
 * typing, and a snapshotFlow over the visible items drives paging. The sort sheet edits temporary
 * values and commits them only on confirm.
 */
package cn.seltalio.gaokao.HomePage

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
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AppNavigationActions
import cn.seltalio.gaokao.moNiTianBao.SchoolFilter
import cn.seltalio.gaokao.network.models.schoolScaleList
import cn.seltalio.gaokao.ui.theme.DouyinSans
import cn.seltalio.gaokao.woDe.InfoViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Renders one school row: badge, name, a location line and comma-separated level tags, then three
 * columns for the year1 count, the year2 count and the change. A null list leaves every text
 * empty. The change column is coloured by sign: num 12 shows +12 in red with the up icon, -5 shows
 * -5 in green with the down icon, and 0 shows 0 in black with no icon.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SchoolScaleCard(
    list: schoolScaleList?,
    navController: NavController,
    scaleType: String,
    year1: String,
    year2: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(list?.badgeUrl)
                    .build(),
                contentDescription = "学校徽标",
                modifier = Modifier.size(48.dp)
            )
            Column(modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)) {
                Text(text = list?.name ?: "",
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    fontFamily = DouyinSans)
                Row {
                    Text(
                        text = "${list?.province ?: ""} ${list?.nature ?: ""} ${list?.type ?: ""}",
                        color = Color(0xFF999999),
                        fontSize = 10.sp
                    )
                }
                // Tags come from splitting levelLabel on commas. An empty label shows no tags, and
                // FlowRow wraps tags that do not fit on one line.
                list?.levelLabel?.let { label ->
                    if (label.isNotEmpty()) {
                        FlowRow {
                            label.split(",").forEach { tag ->
                                Box(
                                    modifier = Modifier
                                        .padding(end = 5.dp, bottom = 2.dp)
                                        .border(0.5.dp, Color(0xFF999999), RoundedCornerShape(4.dp))
                                        .padding(horizontal = 2.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(text = tag, color = Color(0xFF999999), fontSize = 10.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
        Row {
            // The header labels are the two year strings from the page followed by a fixed change
            // label; the else branch is never reached because i runs 0 to 2.
            for (i in 0 until 3) {
                Text(
                    text = when (i) {
                        0 -> year1
                        1 -> year2
                        2 -> "较上年招生数"
                        else -> ""
                    },
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
        Row {
            for (i in 0 until 3) {
                Row(modifier = Modifier.weight(1f)) {
                    Text(
                        text = when (i) {
                            0 -> "${list?.count ?: ""}"
                            1 -> "${list?.count1 ?: ""}"
                            // A positive change gets an explicit plus sign, a negative number
                            // keeps its own minus, and a null num prints an empty string.
                            2 -> if ((list?.num ?: 0) > 0) "+" + "${list?.num ?: ""}" else "${list?.num ?: ""}"
                            else -> ""
                        },
                        color = if (i == 2 && (list?.num ?: 0) > 0) {
                            Color(0xFFFF3830)
                        } else if (i != 2 || (list?.num ?: 0) >= 0) {
                            Color.Black
                        } else {
                            Color(0xFF16B565)
                        },
                        fontSize = 12.sp
                    )
                    // The arrow appears only in the change column and only for a non-zero change.
                    if ((list?.num ?: 0) != 0 && i == 2) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(
                                    if ((list?.num ?: 0) > 0) "file:///android_asset/homePage/图标-向上.png"
                                    else "file:///android_asset/homePage/图标-向下.png"
                                )
                                .build(),
                            contentDescription = "图片",
                            modifier = Modifier.height(16.dp)
                        )
                    }
                }
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE0E0E0))
    }
}

/**
 * scaleType seeds the scale-type selection only on first composition. token is checked before
 * every load, and infoViewModel is only passed through to SchoolFilter.
 */
@Composable
fun SuoKuoZhaoXiangQing(
    navController: NavController,
    scaleType: String,
    token: String?,
    infoViewModel: InfoViewModel
) {
    val context = LocalContext.current
    val navigationActions = remember { AppNavigationActions(navController) }

    // The holders are kept as separate vals next to their delegates, so the page reads them by
    // property while the helpers receive the holder objects and can change what the page shows.
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    var isRefreshing by remember { mutableStateOf(false) }
    val isLoadingMoreState = remember { mutableStateOf(false) }
    var isLoadingMore by isLoadingMoreState
    val scope = rememberCoroutineScope()
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val searchTextState = remember { mutableStateOf("") }
    var searchText by searchTextState
    val searchResultsState = remember { mutableStateOf<List<schoolScaleList>>(emptyList()) }
    val errorMessageState = remember { mutableStateOf<String?>(null) }
    var errorMessage by errorMessageState
    val hasMoreState = remember { mutableStateOf(true) }
    var hasMore by hasMoreState
    val currentPageState = remember { mutableIntStateOf(0) }
    var currentPage by currentPageState
    val focusRequester = remember { FocusRequester() }
    var showFilter by remember { mutableStateOf(false) }
    var showSort by remember { mutableStateOf(false) }
    var sortTab by remember { mutableStateOf("1") }
    val year1State = remember { mutableStateOf("") }
    val year1 by year1State
    val year2State = remember { mutableStateOf("") }
    val year2 by year2State
    val dataState = remember { mutableStateOf<List<schoolScaleList>>(emptyList()) }
    var data by dataState
    val isFirstLoadState = remember { mutableStateOf(true) }
    var isFirstFilterLoad by remember { mutableStateOf(true) }

    // Filter selections use rememberSaveable, so they survive configuration changes; the plain
    // remember state above starts over. Every selection except province starts as the set {不限},
    // and province starts empty.
    val selectProvinceState = rememberSaveable { mutableStateOf<Set<String>>(mutableSetOf()) }
    var selectProvince by selectProvinceState
    val selectCengciState = rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectCengci by selectCengciState
    val selectLeiXingState = rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectLeiXing by selectLeiXingState
    val selectXingZhiState = rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectXingZhi by selectXingZhiState
    val selectTeSeState = rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectTeSe by selectTeSeState
    // Seeded from scaleType once; later changes to the parameter do not reach it.
    val selectScaleTypeState = rememberSaveable { mutableStateOf(scaleType) }
    var selectScaleType by selectScaleTypeState
    val selectScaleSortState = rememberSaveable { mutableStateOf("1") }
    var selectScaleSort by selectScaleSortState

    // A new Ref holding the current sort is built on every recomposition, and the filter effect
    // may rewrite it before the loader reads element. Example: scale type 2 with sort 3 sends 4.
    val cScaleSort = Ref.ObjectRef<String>().apply { element = selectScaleSort }

    // Sets isLoading before launching, so the full-screen spinner replaces the page at once. The
    // coroutine runs in the composition's scope and is cancelled when the page leaves composition.
    fun loadNewType() {
        // An empty token keeps the page in its loading state
        if (token != null && token.isEmpty()) {
            isLoading = true
            return
        }
        isLoading = true
        scope.launch {
            loadNewType(
                token, cScaleSort, selectCengciState, selectProvinceState, selectLeiXingState, selectTeSeState,
                selectXingZhiState, searchTextState, selectScaleTypeState, dataState, currentPageState, hasMoreState,
                isLoadingState, year1State, year2State
            )
        }
    }

    // Runs only when no load of either kind is active and more pages exist, so repeated calls
    // cannot start overlapping page requests. It sets isLoadingMore rather than isLoading, which
    // leaves the list on screen.
    fun loadMore() {
        if (!isLoading && !isLoadingMore && hasMore) {
            if (token != null && token.isEmpty()) {
                isLoading = true
                return
            }
            isLoadingMore = true
            scope.launch {
                loadMore(
                    token, currentPageState, selectCengciState, selectProvinceState, selectLeiXingState, selectTeSeState,
                    selectXingZhiState, searchTextState, selectScaleTypeState, selectScaleSortState, hasMoreState,
                    dataState, year1State, year2State, isLoadingState, isLoadingMoreState
                )
            }
        }
    }

    // Runs on first composition and whenever any filter, the scale type or the sort changes.
    LaunchedEffect(
        selectProvince,
        selectTeSe,
        selectXingZhi,
        selectCengci,
        selectLeiXing,
        selectScaleType,
        selectScaleSort
    ) {
        if (token != null && token.isNotEmpty()) {
            // For scale type "2" the two change-count sort orders are swapped
            if (selectScaleType == "2") {
                if (selectScaleSort == "3") {
                    cScaleSort.element = "4"
                }
                if (selectScaleSort == "4") {
                    cScaleSort.element = "3"
                }
            }
            // While a search term is present, filter changes do not reload here.
            if (searchText.isNotEmpty()) {
                return@LaunchedEffect
            }
            // After the first run, a change that arrives during a load is dropped rather than
            // queued.
            if (!isFirstFilterLoad && isLoading) {
                return@LaunchedEffect
            }
            if (isFirstFilterLoad) {
                isFirstFilterLoad = false
                currentPage = 0
                data = emptyList()
                scope.launch { loadNewType() }
                return@LaunchedEffect
            }
            // The page counter and the list are cleared before reloading, so the new first page
            // replaces the old results instead of being appended.
            currentPage = 0
            data = emptyList()
            scope.launch { loadNewType() }
        }
    }

    LaunchedEffect(searchText) {
        // On first composition searchText is "". Skipping that run leaves the initial load to the
        // filter effect, so the list is not loaded twice. A cleared search box reloads the first page.
        SuoKuoZhaoXiangQingSearch(
            token, cScaleSort, scope, searchTextState, isFirstLoadState, isLoadingState, errorMessageState,
            selectCengciState, selectProvinceState, selectLeiXingState, selectTeSeState, selectXingZhiState,
            selectScaleTypeState, searchResultsState, currentPageState, dataState, hasMoreState, year1State, year2State
        ).search()
    }

    // While isLoading is true, one spinner replaces the whole page, including the search field and
    // the list. Everything in the else branch, including the list state and scroll collector,
    // leaves composition and starts fresh afterwards, so each full reload returns to the top.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF3830),
                strokeWidth = 5.dp
            )
        }
    } else {
        Box(modifier = Modifier.fillMaxSize()) {
            // A 250dp tinted band behind the top of the page; the Column below is drawn over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .background(Color(0xFFFFF7F5))
            )
            // Padded by the status-bar and navigation-bar insets so the content stays clear of
            // both.
            Column(modifier = Modifier.padding(top = statusBarHeight, bottom = navigationBarHeight)) {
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
                                // Goes back through navigationActions. The context is passed as an
                                // activity only when it is a ComponentActivity; otherwise null is
                                // passed.
                                navigationActions.backToLastPage(context as? ComponentActivity)
                            }
                    )
                    Text(
                        text = "扩缩招院校",
                        modifier = Modifier.padding(start = 10.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = DouyinSans
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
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
                                .fillMaxSize()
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
                            // Each keystroke writes searchText directly, which re-keys the search
                            // effect on every character. ImeAction.None shows no keyboard action
                            // button.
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
                                // Clearing sets searchText to empty, which re-keys the search
                                // effect.
                                IconButton(
                                    onClick = { searchText = "" },
                                    modifier = Modifier.size(20.dp)
                                ) {
                                    Icon(Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .height(40.dp)
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons only open their sheets; nothing reloads until a selection in a
                    // sheet changes.
                    Row(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(0.45f)
                            .padding(horizontal = 10.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { showFilter = true }
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "筛选院校")
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = "筛选", tint = Color.Gray)
                    }
                    Row(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(0.45f)
                            .padding(horizontal = 10.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { showSort = true }
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "筛选排序")
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = "筛选", tint = Color.Gray)
                    }
                }

                val listState = rememberLazyListState()
                // Every change in the visible items emits a new list to the collector, which
                // receives the same state holders as loadMore plus a fresh IntRef.
                LaunchedEffect(listState) {
                    // Load the next page once the last items become visible
                    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
                        .collect(
                            SuoKuoZhaoXiangQingScrollCollector(
                                listState, Ref.IntRef(), hasMoreState, isLoadingState, isLoadingMoreState, token,
                                scope, currentPageState, selectCengciState, selectProvinceState, selectLeiXingState,
                                selectTeSeState, selectXingZhiState, searchTextState, selectScaleTypeState,
                                selectScaleSortState, dataState, year1State, year2State
                            )
                        )
                }

                // When set, an error text appears above the list; it does not replace the list.
                if (errorMessage != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = errorMessage ?: "", color = Color.Red, fontSize = 14.sp)
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color.White)
                        .padding(horizontal = 20.dp),
                    state = listState
                ) {
                    // Every card gets the page's two year labels, so all rows share the same
                    // column headers.
                    items(data) { item ->
                        SchoolScaleCard(item, navController, selectScaleType, year1, year2)
                    }
                    if (isLoading && hasMore) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                    // The end marker needs no further pages and at least one row. With no rows and
                    // no load running, the empty text shows instead.
                    if (!hasMore && data.isNotEmpty()) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = "没有更多了", color = Color(0xFF999999), fontSize = 12.sp)
                            }
                        }
                    }
                    if (data.isEmpty() && !isLoading) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = "暂无数据", color = Color(0xFF999999), fontSize = 12.sp)
                            }
                        }
                    }
                }
            }

            if (showFilter) {
                Box(modifier = Modifier.padding(bottom = navigationBarHeight)) {
                    // Selections come back through the setters. Each new set changes a key of the
                    // filter effect, which clears the list and reloads.
                    SchoolFilter(
                        showFilter,
                        { showFilter = it },
                        infoViewModel,
                        selectProvince,
                        { selectProvince = it },
                        selectCengci,
                        { selectCengci = it },
                        selectLeiXing,
                        { selectLeiXing = it },
                        selectXingZhi,
                        { selectXingZhi = it },
                        selectTeSe,
                        { selectTeSe = it }
                    )
                }
            }

            if (showSort) {
                // The temporary copies are remembered inside the if, so closing the sheet discards
                // unapplied choices, and reopening starts from the applied values.
                var tempScaleType by remember { mutableStateOf(selectScaleType) }
                var tempScaleSort by remember { mutableStateOf(selectScaleSort) }
                // Tapping the dimmed area closes the sheet without applying anything.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { showSort = false }
                ) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = navigationBarHeight)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(400.dp)
                            .background(Color.White)
                            .padding(20.dp)
                    ) {
                        Row {
                            Text(text = "筛选排序", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "关闭",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { showSort = false }
                            )
                        }
                        Text(text = "筛选院校扩缩招情况", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Row {
                            // Scale types are the strings 0 to 3, in the display order 全部, 扩招, 缩招,
                            // 持平.
                            for (i in 0 until 4) {
                                Box(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .weight(1f)
                                        .height(24.dp)
                                        .background(
                                            if (tempScaleType == i.toString()) Color(0xFFFFEBEB) else Color.White,
                                            RoundedCornerShape(4.dp)
                                        )
                                        .border(
                                            0.5.dp,
                                            if (tempScaleType == i.toString()) Color(0xFFFF3830) else Color.LightGray,
                                            RoundedCornerShape(4.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { tempScaleType = i.toString() },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = when (i) {
                                            0 -> "全部"
                                            1 -> "扩招"
                                            2 -> "缩招"
                                            else -> "持平"
                                        },
                                        color = if (tempScaleType == i.toString()) Color(0xFFFF3830) else Color.Black,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                        Text(text = "排序条件", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        // Sort codes are 1 to 4, built as (i + 1), so the third option stores code
                        // 3.
                        for (i in 0 until 4) {
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .border(
                                        1.dp,
                                        if (tempScaleSort == (i + 1).toString()) Color(0xFFFF3830) else Color.LightGray,
                                        RoundedCornerShape(4.dp)
                                    )
                                    .background(
                                        if (tempScaleSort == (i + 1).toString()) Color(0xFFFFEBEB) else Color.LightGray,
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(10.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { tempScaleSort = (i + 1).toString() },
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = when (i) {
                                        0 -> "按招生人数从高到低"
                                        1 -> "按招生人数从低到高"
                                        2 -> "按变化人数从高到低"
                                        else -> "按变化人数从低到高"
                                    },
                                    color = if (tempScaleSort == (i + 1).toString()) Color(0xFFFF3830) else Color.Black,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(118.dp)
                                    .height(44.dp)
                                    .background(Color(0xFFF5F5F5), CircleShape)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Clear only resets the temporary picks to 0 and 1;
                                        // nothing is applied until the confirm button is tapped.
                                        tempScaleType = "0"
                                        tempScaleSort = "1"
                                    },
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
                                    .padding(horizontal = 10.dp)
                                    .width(118.dp)
                                    .height(44.dp)
                                    .background(Color(0xFFFF3830), CircleShape)
                                    .clickable {
                                        // Confirm commits both values together. If either differs
                                        // from the applied value, the filter effect reruns and
                                        // reloads the first page.
                                        selectScaleType = tempScaleType
                                        selectScaleSort = tempScaleSort
                                        showSort = false
                                    },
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
                }
            }
        }
    }
}
