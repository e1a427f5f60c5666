/*
 * Shows a university search page with two modes: a filtered school list that pages in 10 at a
 * time, and a name search that pages in 20 at a time with a saved search history. Five filter
 * selection sets are keys of one LaunchedEffect, so any change restarts it. The restart reloads
 * page one and then watches the list for scrolling near the end. Whether the filter list or the
 * search area is shown depends only on whether the search text is non-blank or results exist.
 * Search history lives in SharedPreferences as one comma-joined string, newest first.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.chaZhuanYe.SearchHistorySection
import cn.seltalio.gaokao.chaZhuanYe.SearchTextField
import cn.seltalio.gaokao.chaZhuanYe.handleSelection
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.models.sc_search_response
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

// 筛选项：层次、类型、性质、特色
private val levelOptions = listOf("不限", "本科", "专科")
/**
 * Each option list is shown in the bottom sheet in this order, and its first entry "不限" means no
 * restriction.
 */
private val typeOptions = listOf("不限", "综合", "理工", "师范", "财经", "政法", "医药", "语言", "农林", "民族", "体育", "艺术", "军事", "其他")
private val natureOptions = listOf("不限", "公办", "民办", "中外合作", "内地与港澳台地区合作办学")
private val featureOptions = listOf("不限", "985", "211", "双一流", "教育部直属", "中央部委", "强基计划", "双高计划")
/**
 * The index in this list is the value of selectDialog and is also the position in the selections
 * list built for the filter bar.
 */
private val filterTitles = listOf("省份", "层次", "类型", "性质", "特色")

/**
 * 查大学：按省份、层次、类型、性质、特色筛选的院校列表（滚动到底自动加载下一页），
 * 以及按校名搜索（带搜索历史）。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun School_Msg(navController: NavController) {
    // The context is used both for the SharedPreferences history and, cast to ComponentActivity,
    // for the back action.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The filtered list pages by 10, while name search always requests 20 per page.
    val pageSize = 10

    // Province starts as an empty set rather than {"不限"}, so the province filter reads as inactive
    // until something is picked.
    val selectProvince = remember { mutableStateOf<Set<String>>(emptySet()) }
    val selectCengci = remember { mutableStateOf(setOf("不限")) }
    val selectLeiXing = remember { mutableStateOf(setOf("不限")) }
    val selectXingZhi = remember { mutableStateOf(setOf("不限")) }
    val selectTeSe = remember { mutableStateOf(setOf("不限")) }
    // 当前打开的筛选弹窗：-1 无，0~4 对应 filterTitles
    var selectDialog by remember { mutableIntStateOf(-1) }

    // Holds the pages loaded so far for the current filters; loadData receives it together with
    // pageNo to fill or extend it.
    val schools = remember { mutableStateOf<List<sc_search_response>>(emptyList()) }
    val pageNo = remember { mutableStateOf(1) }
    val hasMore = remember { mutableStateOf(true) }
    val isLoadingMore = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    // The value -1 means no load-more has been triggered yet for the current filters; it is reset
    // whenever the filters change.
    val lastTriggeredIndex = remember { mutableStateOf(-1) }
    val listState = rememberLazyListState()

    var searchText by remember { mutableStateOf("") }
    // A null value means no search has run, and the page shows history; an empty list means a
    // search ran and found nothing.
    var searchResults by remember { mutableStateOf<List<searchSchoolResponse>?>(null) }
    // 当前搜索结果所对应的查询词
    var searchQuery by remember { mutableStateOf("") }
    // Read once from preferences; it is refreshed only on clear or through the callback given to
    // SchoolIdClickListener.
    var history by remember { mutableStateOf(getSchoolSearchHistory(context)) }

    // 筛选条件变化时从第一页重新加载
    LaunchedEffect(selectProvince.value, selectCengci.value, selectLeiXing.value, selectXingZhi.value, selectTeSe.value) {
        // Resetting before the reload lets the observer fire again for indexes it already
        // triggered on under the old filters.
        lastTriggeredIndex.value = -1
        loadData(
            isLoadingMore, hasMore, isLoading, isRefreshing, pageSize, selectCengci.value, selectProvince.value,
            selectLeiXing.value, selectTeSe.value, selectXingZhi.value, pageNo, schools, false
        )
        // This is called inside the same effect after the first page, so the watcher is cancelled
        // and restarted with the new filter values on every change.
        observeListForLoadMore(
            listState, hasMore, isLoadingMore, isLoading, isRefreshing, lastTriggeredIndex, pageSize,
            selectCengci.value, selectProvince.value, selectLeiXing.value, selectTeSe.value, selectXingZhi.value,
            pageNo, schools
        )
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(top = statusBarHeight)) {
        Row(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier.size(24.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { navController.backToLastPage(context as? ComponentActivity) }
            )
            Text("查大学", modifier = Modifier.padding(horizontal = 10.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            SearchTextField(
                modifier = Modifier.weight(1f).border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp)),
                text = searchText,
                enabled = true,
                onValueChange = {
                    searchText = it
                    if (it.isBlank()) searchResults = null
                },
                onSearch = { query ->
                    if (query.isNotBlank()) {
                        scope.launch {
                            searchResults = loadSearchResults(query, 1)
                            // searchQuery is set only after the request returns, so a failed
                            // launch leaves the previous query for paging.
                            searchQuery = query
                        }
                    }
                }
            )
        }

        // Non-blank text with no results shows history, and any result list, even an empty one,
        // shows results.
        if (searchText.isNotBlank() || searchResults != null) {
            val results = searchResults
            if (results == null) {
                SearchHistorySection(
                    modifier = Modifier.padding(20.dp),
                    history = history,
                    onItemClick = { item ->
                        searchText = item
                        scope.launch {
                            searchResults = loadSearchResults(item, 1)
                            searchQuery = item
                        }
                    },
                    onClear = {
                        clearSchoolSearchHistory(context)
                        history = emptyList()
                    }
                )
            } else if (results.isEmpty()) {
                Text("暂无搜索结果", modifier = Modifier.fillMaxWidth().padding(40.dp), color = Color.Gray, textAlign = TextAlign.Center)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(results) { index, school ->
                        SchoolSearchItem(school, SchoolIdClickListener(context, school, { history = getSchoolSearchHistory(context) }, navController))
                        // 滑到最后一条时加载下一页
                        if (index == results.size - 1 && results.size % 20 == 0) {
                            LaunchedEffect(results.size) {
                                searchResults = results + loadMoreSearchResults(searchQuery, results.size / 20 + 1)
                            }
                        }
                    }
                }
            }
        } else {

        // 筛选栏
        Row(modifier = Modifier.fillMaxWidth().height(44.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // The order must match filterTitles so that index links each title to its selection
            // state.
            val selections = listOf(selectProvince, selectCengci, selectLeiXing, selectXingZhi, selectTeSe)
            filterTitles.forEachIndexed { index, title ->
                val active = selections[index].value.any { it != "不限" }
                Text(
                    "$title ▼",
                    modifier = Modifier.clickable { selectDialog = index },
                    color = if (active) Color(0xFFFF3830) else Color(0xFF333333),
                    fontSize = 14.sp
                )
            }
        }
        // The spinner replaces the list only on an empty list, so reloading over existing rows
        // keeps them visible until new data arrives.
        if (isLoading.value && schools.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        } else if (schools.value.isEmpty()) {
            Text("暂无院校", modifier = Modifier.fillMaxWidth().padding(40.dp), color = Color.Gray, textAlign = TextAlign.Center)
        } else {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // The item scope is passed as this so the row content can use LazyItemScope
                // modifiers.
                items(schools.value.size) { index ->
                    SchoolListItemContent(this, index, schools.value, navController)
                }
                // The footer is an extra item after the schools, so it never shifts school
                // indexes.
                if (isLoadingMore.value) {
                    item {
                        Text("加载中...", modifier = Modifier.fillMaxWidth().padding(10.dp), color = Color.Gray, textAlign = TextAlign.Center)
                    }
                }
            }
        }
        }
    }

    // Each tap in the sheet writes a selection state directly, which restarts the reload effect at
    // once; closing the sheet applies nothing more.
    if (selectDialog >= 0) {
        ModalBottomSheet(onDismissRequest = { selectDialog = -1 }, containerColor = Color.White) {
            Text(
                "选择" + filterTitles[selectDialog],
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (selectDialog == 0) 4 else 3),
                modifier = Modifier.heightIn(max = 480.dp).padding(15.dp)
            ) {
                when (selectDialog) {
                    0 -> {
                        // The grid order follows the key order of nameToProvinceCodeMap.
                        val provinces = nameToProvinceCodeMap.keys.toList()
                        // The cell is built once per sheet composition and then invoked for each
                        // index with the item scope.
                        val cell = ProvinceToggleCell(provinces, selectProvince, context)
                        items(provinces.size) { index -> cell(this, index) }
                    }
                    else -> {
                        // Indexes 1 to 3 map explicitly, and any other value falls to the feature
                        // list; index 0 never reaches here.
                        val (options, state) = when (selectDialog) {
                            1 -> levelOptions to selectCengci
                            2 -> typeOptions to selectLeiXing
                            3 -> natureOptions to selectXingZhi
                            else -> featureOptions to selectTeSe
                        }
                        items(options.size) { index -> FilterCell(options[index], state) }
                    }
                }
            }
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFFFF3830), RoundedCornerShape(22.dp))
                    .clickable { selectDialog = -1 },
                contentAlignment = Alignment.Center
            ) {
                Text("确定", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

// 层次/类型/性质/特色的筛选格：选"不限"清空其它，选其它去掉"不限"
@Composable
private fun FilterCell(item: String, state: MutableState<Set<String>>) {
    // The selected look (red border, tint and corner badge) depends only on membership in the
    // current set.
    val selected = state.value.contains(item)
    Box(
        modifier = Modifier
            .padding(5.dp)
            .height(40.dp)
            .border(1.dp, if (selected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
            .background(if (selected) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                state.value = handleSelection(state.value, item)
            },
        contentAlignment = Alignment.Center
    ) {
        Text(item, color = if (selected) Color(0xFFFF3830) else Color.DarkGray, fontSize = 14.sp, maxLines = 1)
        if (selected) {
            AsyncImage(
                model = "file:///android_asset/sc_detal/角标-选中.png",
                contentDescription = "已选",
                modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
            )
        }
    }
}

/**
 * 院校列表的一行：校徽、校名、所在地与办学标签。点击把院校 id 交给 onClick。
 */
@Composable
fun SchoolItem(school: sc_search_response, onClick: (String) -> Unit) {
    // Padding is applied after clickable, so the padded area is part of the tap target.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(school.id) }.padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = school.badgeUrl, contentDescription = "校徽", modifier = Modifier.size(48.dp))
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(school.name, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(
                listOfNotNull(school.province, school.city, school.type, school.nature, school.batchName).joinToString(" · "),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            // The level label line appears only when the label is both non-null and non-empty.
            school.levelLabel?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = Color(0xFFFF3830), fontSize = 12.sp)
            }
        }
    }
}

/**
 * 搜索结果的一行。
 */
@Composable
fun SchoolSearchItem(school: searchSchoolResponse, onClick: (String) -> Unit) {
    // Same layout as SchoolItem but for search results, with a smaller badge and only the location
    // and type line.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(school.id) }.padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = school.badgeUrl, contentDescription = "校徽", modifier = Modifier.size(40.dp))
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(school.name, fontSize = 15.sp)
            Text(listOfNotNull(school.province, school.city, school.type).joinToString(" · "), color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}

/**
 * 加载院校列表：第一页或下一页（loadMore）。
 */
internal suspend fun loadData(
    isLoadingMore: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    pageSize: Int,
    selectCengci: Set<String>,
    selectProvince: Set<String>,
    selectLeiXing: Set<String>,
    selectTeSe: Set<String>,
    selectXingZhi: Set<String>,
    pageNo: MutableState<Int>,
    schools: MutableState<List<sc_search_response>>,
    loadMore: Boolean
) {
    // The matching flag is raised before the request so the UI shows the spinner or the "加载中..."
    // footer during it; both flags are passed on to loadSchools.
    if (loadMore) isLoadingMore.value = true else isLoading.value = true
    loadSchools(
        loadMore, pageSize, selectCengci, selectProvince, selectLeiXing, selectTeSe, selectXingZhi,
        pageNo, schools, hasMore, isLoadingMore, isLoading, isRefreshing
    )
}

// 按校名搜索，每页20条；失败时为空
internal suspend fun loadSearchResults(query: String, page: Int): List<searchSchoolResponse> =
    HomeManager.getSearchSchool(query, page.toString(), "20").result ?: emptyList()

/**
 * Same request as loadSearchResults; page is 1-based, so callers pass 2 or more here.
 */
internal suspend fun loadMoreSearchResults(query: String, page: Int): List<searchSchoolResponse> =
    loadSearchResults(query, page)

// 搜索历史（最近10条，逗号分隔存于 SharedPreferences）
internal fun addSearchHistory(context: Context, name: String) {
    // Blank names are never stored.
    if (name.isBlank()) return
    // The name moves to the front and any earlier copy is removed. For example, [A, B, C] plus B
    // gives [B, A, C].
    val history = listOf(name) + getSchoolSearchHistory(context).filter { it != name }
    context.getSharedPreferences("school_search_history", Context.MODE_PRIVATE)
        .edit().putString("history", history.take(10).joinToString(",")).apply()
}

private fun getSchoolSearchHistory(context: Context): List<String> {
    // A missing key returns the default "" here, and both cases produce an empty list below.
    val json = context.getSharedPreferences("school_search_history", Context.MODE_PRIVATE).getString("history", "")
    // Entries are recovered by splitting on ",", the same separator used when saving.
    return if (json.isNullOrEmpty()) emptyList() else json.split(",")
}

private fun clearSchoolSearchHistory(context: Context) {
    // After removal, getSchoolSearchHistory falls back to its default and returns an empty list.
    context.getSharedPreferences("school_search_history", Context.MODE_PRIVATE).edit().remove("history").apply()
}

// 层次、类型格（以 MutableList 保存选中项的版本）的状态读取与点击切换
internal fun schoolMsgSelectedCengci(state: MutableState<MutableList<String>>): List<String> = state.value
internal fun schoolMsgSelectedLeixing(state: MutableState<MutableList<String>>): List<String> = state.value

/**
 * Returns a click handler that does nothing until invoked. Each call goes through a Set, so
 * duplicates collapse, and the list order follows the set that handleSelection returns.
 */
internal fun schoolCengciToggle(item: String, state: MutableState<MutableList<String>>): () -> Unit = {
    state.value = handleSelection(state.value.toSet(), item).toMutableList()
}

/**
 * Identical to schoolCengciToggle; it is kept separate for the type filter's state.
 */
internal fun schoolLeixingToggle(item: String, state: MutableState<MutableList<String>>): () -> Unit = {
    state.value = handleSelection(state.value.toSet(), item).toMutableList()
}
