/*
 * Builds the screen for searching schools by name, with a header showing the user's province,
 * subject, score and rank. Keystrokes update one `searchText` state. A restartable effect
 * debounces that state and fetches results from `MatchSchoolManager`. When the text is blank the
 * page shows search history; otherwise it shows results. History lives in two places: an in-memory
 * list that drives the UI, and a comma-joined string in SharedPreferences. Both are capped at ten
 * entries and updated together whenever a query is submitted or a result is opened.
 */
package cn.seltalio.gaokao.admission

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.navigation.NavController
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.chaZhuanYe.SearchTagItem
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNew
import cn.seltalio.gaokao.woDe.InfoViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Shows a header row with a delete icon, then either the saved queries as tappable tags or an
 * empty-state picture. The tag list is passed in and changed only by the caller's callbacks.
 */
@Composable
fun LQLSearchHistorySection(
    modifier: Modifier = Modifier,
    historyList: List<String>,
    onHistoryClick: (String) -> Unit,
    onClearHistory: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/sc_detal/图标-历史.png")
                    .build(),
                contentDescription = "背景",
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = "历史记录",
                modifier = Modifier.padding(start = 8.dp),
                color = Color.DarkGray,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp

            )
            // The weighted spacer takes all spare width, so the delete icon sits at the far right
            // of the header row.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping this icon only calls `onClearHistory`. Clearing both the in-memory list and
            // the stored preferences is the caller's job.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .clickable { onClearHistory() },
                tint = Color.Gray
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // An empty list falls through to the placeholder picture and text, so the section never
        // collapses to just its header.
        if (historyList.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each tag hands its own string back to the caller. On the search page this
                // becomes the new search text and starts a search.
                historyList.forEach { history ->
                    SearchTagItem(
                        text = history,
                        onClick = { onHistoryClick(history) }
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/LQL/空状态-无数据.png")
                        .build(),
                    contentDescription = "背景",
                    modifier = Modifier.size(96.dp)
                )
                Text(
                    text = "暂无历史记录",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Picks one of four states in a fixed order: loading first, then error, then no results, then the
 * list. A stale non-empty `results` is hidden while `isLoading` is true.
 */
@Composable
fun LQLSearchResultsSection(
    modifier: Modifier = Modifier,
    results: List<testSchoolDetailSearchNew>,
    isLoading: Boolean,
    errorMessage: String?,
    score: Int?,
    onItemClick: (testSchoolDetailSearchNew) -> Unit
) {
    // 因为外部已经使用了 if (searchText.isNotBlank()) {}，满足条件直接渲染结果
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = "搜索结果",
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each placeholder state uses a fixed 100dp box, so the layout below does not jump as the
        // state changes.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp), // 给一个默认高度
                contentAlignment = Alignment.Center
            ) {
                Text(text = "搜索中...", color = Color.Gray, fontSize = 14.sp)
            }
        } else if (errorMessage != null) {
            // Only a fixed label is shown here. The text of `errorMessage` is used just to choose
            // this branch.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "搜索错误", color = Color.Red, fontSize = 14.sp)
            }
        } else if (results.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无搜索结果", color = Color.Gray, fontSize = 14.sp)
            }
        } else {
            // `score` is passed through to the list, where it decides which kind of rate badge is
            // drawn.
            LQLsearchResult(
                results = results,
                score = score,
                onItemClick = onItemClick
            )
        }
    }
}

/**
 * A stateless rounded search box: the text comes in as `value`, and each edit goes out through
 * `onValueChange`.
 */
@Composable
fun LQLSearchTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
    onSearch: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "搜索",
                modifier = Modifier.size(20.dp),
                tint = Color.Gray
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The keyboard's action key is set to Search. Pressing it calls `onSearch` only when
            // `value` has non-blank text, so whitespace-only input is never submitted.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.DarkGray, fontSize = 16.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        if (value.isNotBlank()) {
                            onSearch(value)
                        }
                    }
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint is drawn underneath `innerTextField` inside the same box. It
                        // shows only when the value is exactly empty, so a single space hides it.
                        if (value.isEmpty()) {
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
            // The clear button sends an empty string through `onValueChange` rather than changing
            // any state itself. On the search page that blanks `searchText` and switches back to
            // the history view.
            if (value.isNotEmpty()) {
                IconButton(
                    onClick = { onValueChange("") },
                    modifier = Modifier.size(20.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Holds all page state. Typing updates `searchText`, and the effect keyed on it runs the network
 * search. Submitting from the keyboard only records history, because the search itself is driven
 * by the text. Opening a result records its school name in both history stores, then navigates to
 * `LQL_xiangQing/` with the school id. Tapping a history tag sets the search text, which starts a
 * search through the same effect.
 */
@Composable
fun LQL_search_page(authViewModel: AuthViewModel,navController: NavController ,infoViewModel: InfoViewModel) {
    // Until the token flow emits, the initial null becomes an empty string, so the search call
    // always receives a non-null token.
    val token = authViewModel.token.collectAsState(initial = null).value ?: ""

    var searchText by remember { mutableStateOf("") }
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    var searchResults by remember { mutableStateOf<List<testSchoolDetailSearchNew>>(emptyList()) }
    var isLoading by remember { mutableStateOf(false) }
    var searchError by remember { mutableStateOf<String?>(null) }
    // Derived from `searchText`, so the history/results switch recomposes only when blankness
    // flips, not on every keystroke.
    val showResults = remember { derivedStateOf { searchText.isNotBlank() } }
    // A snapshot list, so adding to or clearing it recomposes the history tags without any extra
    // state.
    val searchHistory = remember { mutableStateListOf<String>() }
    var showDialog by remember { mutableStateOf(false) }
    var selectedIndex by remember { mutableStateOf(0) }
    val context = LocalContext.current
    // These four profile values feed the header strip. `score` is also passed down to choose the
    // badge style in the result list.
    val subject by remember { derivedStateOf { infoViewModel.userSubject } }
    val score by remember { derivedStateOf { infoViewModel.score } }
    val rankNum by remember { derivedStateOf { infoViewModel.rankNum } }
    val province by remember { derivedStateOf { infoViewModel.userProvince } }

    // Keyed on `Unit`, so stored history is loaded only once, when the page enters composition.
    LaunchedEffect(Unit) {
        searchHistory.addAll(getSearchHistory(context))
    }
    // Compose cancels and restarts this effect each time `searchText` changes. Blank text resets
    // the results and error at once, without waiting.
    LaunchedEffect(searchText) {
        if (searchText.isBlank()) {
            searchResults = emptyList()
            searchError = null
            return@LaunchedEffect
        }
        
        // 防抖延迟
        kotlinx.coroutines.delay(300)
        // This check runs after the 300ms delay has passed. If another keystroke arrives during
        // the delay, the effect is cancelled before it reaches the request, so the delay works as
        // a debounce.
        if (searchText.isBlank()) {
            return@LaunchedEffect
        }
        
        // The error is reset together with the loading flag, so the results section shows
        // "searching" and not the previous failure.
        isLoading = true
        searchError = null
        
        try {
            // The query text is sent as typed. The two string arguments are passed unchanged to
            // the manager.
            val result = MatchSchoolManager.getTestSchoolDetailSearch(token, searchText,"10","1")
            // A response counts as results only when it is successful and carries a non-null list.
            // Otherwise the message, or a default, becomes the error and the list is emptied.
            if (result.success && result.result != null) {
                searchResults = result.result
            } else {
                searchError = result.message ?: "搜索失败"
                searchResults = emptyList()
            }
        } catch (e: Exception) {
            // Any thrown exception is turned into an error state with an empty list.
            searchError = "网络请求异常: ${e.message}"
            searchResults = emptyList()
        } finally {
            // `finally` makes sure the loading flag is cleared on every path, including a failed
            // request.
            isLoading = false
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(top = statusBarHeight)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LQLSearchTextField(
                    modifier = Modifier.weight(1f),
                    value = searchText,
                    onValueChange = { searchText = it },
                    onSearch = { query ->
                        if (query.isNotBlank()) {
                            // The query goes into the on-screen list and the stored list in two
                            // separate calls. The two functions treat a repeated query differently
                            // (see below).
                            addToSearchHistory(searchHistory, query)
                            addSearchHistory(context, query)
                        }
                    }
                )
                // A tap pops the navigation back stack. The null indication turns off the ripple
                // on the text.
                Text(
                    text = "取消",
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.popBackStack() },
                    color = Color.Unspecified,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal

                )
            }

            // A read-only strip of profile values, separated by thin vertical dividers.
            Row(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .height(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/LQL/图标-成绩.png")
                        .build(),
                    contentDescription = "学校图标",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(24.dp)
                )
                // These values are inserted through string templates, so each prints however its
                // type turns into text.
                androidx.compose.material.Text("$province",fontSize = 12.sp)
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(12.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFDBDBDB)
                )
                androidx.compose.material.Text("$subject",fontSize = 12.sp)
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(12.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFDBDBDB)
                )
                androidx.compose.material.Text("${score}分",fontSize = 12.sp)
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(12.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFDBDBDB)
                )
                androidx.compose.material.Text("${rankNum}位",fontSize = 12.sp)
            }

            // 根据搜索文本状态切换显示
            if (showResults.value) {
                // 显示搜索结果
                LQLSearchResultsSection(
                    modifier = Modifier.padding(top = 20.dp),
                    results = searchResults,
                    isLoading = isLoading,
                    errorMessage = searchError,
                    score = score,
                    onItemClick = { result ->
                        val schoolName = result.schoolName
                        addToSearchHistory(searchHistory, schoolName)
                        addSearchHistory(context, schoolName)
                        navController.navigate("LQL_xiangQing/${result.schoolId}")
                    }
                )
            } else {
                // 显示历史记录
                LQLSearchHistorySection(
                    modifier = Modifier.padding(top = 30.dp),
                    historyList = searchHistory,
                    onHistoryClick = { history ->
                        searchText = history
                    },
                    onClearHistory = {
                        searchHistory.clear()
                        clearSearchHistory(context)
                    }
                )
            }
        }
    }
}

/**
 * Draws one row per result, with the school name, an optional group count and a rate badge.
 * Tapping a row passes that result to `onItemClick`. The column scrolls and is padded at the
 * bottom by the navigation bar height.
 */
@Composable
fun LQLsearchResult(
    modifier: Modifier = Modifier,
    results: List<testSchoolDetailSearchNew>,
    score: Int?,
    onItemClick: (testSchoolDetailSearchNew) -> Unit
) {
    // The bottom padding equals the navigation bar inset, so the last row is not covered by the
    // system bar.
    Column(
        modifier = Modifier
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Rows are looked up by index. Each row builds its own remembered interaction source, and
        // the null indication removes the ripple.
        for (index in 0 until results.size) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onItemClick(results[index]) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .weight(0.6f)
                ) {
                    // 学校名称
                    Text(
                        text = results[index].schoolName,
                        fontSize = 17.sp
                    )
                    // The group line appears only when `specialNum` is non-null. For example, 3
                    // shows as "3组".
                    results[index].specialNum?.let {
                        Text(
                            text = "${it}组",
                            modifier = Modifier.padding(top = 5.dp),
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                    }
                }
                // The badge branch below depends on the text of `score`. The first branch draws a
                // grey badge with "?%", and the second colours the badge by `rateName`.
                Spacer(modifier = Modifier.width(10.dp))
                // 录取率标签（带颜色区分）
                if (score.toString().isEmpty()) {
                    // This grey badge shows a fixed question mark instead of the result's rate.
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .background(Color(0xFFBDBDBD), RoundedCornerShape(4.dp))
                    ) {
                        Text(
                            text = "录取率 ?%",
                            modifier = Modifier.padding(horizontal = 0.dp),
                            fontSize = 10.sp,
                            color = Color.White
                        )
                    }
                } else {
                    // 根据 rateName 设置不同的颜色
                    val rateColor = when (results[index].rateName) {
                        "冲" -> Color(0xFFFF3830)  // 红色
                        "稳" -> Color(0xFF00A0E9)  // 蓝色
                        "保" -> Color(0xFF16B565)  // 绿色
                        else -> Color(0xFF999999)  // 默认灰色
                    }

                    // The colour follows `rateName`: "冲" red, "稳" blue, "保" green, and anything
                    // else grey. The badge text joins `rate` between "录取率 " and "%", so a rate of
                    // 85 reads "录取率 85%".
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .background(rateColor, RoundedCornerShape(4.dp))
                    ) {
                        Text(
                            text = "录取率 " + results[index].rate + "%",
                            modifier = Modifier.padding(horizontal = 0.dp),
                            fontSize = 10.sp,
                            color = Color.White
                        )
                    }
                }
            }
            // The divider after each row separates entries. There is no divider before the first
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // The divider is drawn after every row, including the last one.
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
        }
    }
}

/**
 * Updates the stored history: reads it, moves or inserts the query at the front, trims it to ten
 * and writes it back. Every call does a full read and write of the preference string.
 */
private fun addSearchHistory(
    context: Context,
    searchText: String
) {
    // Blank queries are dropped, so whitespace-only text is never stored.
    if (searchText.isBlank()) return

    val history = getSearchHistory(context).toMutableList()
    // The existing copy is removed before inserting, so a repeated query moves to the front and is
    // not stored twice. For example, [a,b,c] plus b gives [b,a,c].
    history.remove(searchText)
    history.add(0, searchText)
    // Only one entry is added per call, so removing one from the tail is enough to keep ten. Ten
    // entries plus a new one gives eleven, then the oldest is dropped and ten remain.
    if (history.size > 10) {
        history.removeAt(history.size - 1)
    }

    // The stored list and the in-memory list are updated separately, so their order can differ
    // after repeated queries.
    saveSearchHistory(context, history)
}

/**
 * Removes the key instead of writing an empty string. `getSearchHistory` treats a missing key as
 * an empty list.
 */
private fun clearSearchHistory(context: Context) {
    context.getSharedPreferences("LQL_search_history", Context.MODE_PRIVATE)
        .edit { remove("history") }
}

/**
 * Reads the same preferences file and key that the save and clear functions write. All three must
 * use the same names, or they will stop seeing each other's data.
 */
private fun getSearchHistory(context: Context): List<String> {
    val prefs = context.getSharedPreferences("LQL_search_history", Context.MODE_PRIVATE)
    // A missing key gives the default empty string, which the check below maps to an empty list.
    val historyString = prefs.getString("history", "")

    // A non-empty string is split on commas, so stored "b,a,c" becomes [b,a,c]. This mirrors the
    // join in `saveSearchHistory`.
    return if (!historyString.isNullOrEmpty()) {
        historyString.split(",")
    } else {
        emptyList()
    }
}

/**
 * The whole list is written as one comma-joined string, which replaces the previous value. `edit`
 * from core-ktx applies the change.
 */
private fun saveSearchHistory(context: Context, history: List<String>) {
    context.getSharedPreferences("LQL_search_history", Context.MODE_PRIVATE)
        .edit { putString("history", history.joinToString(",")) }
}

/**
 * Updates the on-screen list only. A query that is already present is left where it is; a new one
 * goes to the front.
 */
private fun addToSearchHistory(historyList: MutableList<String>, text: String) {
    // The membership check is an exact string match, so text that differs only in spaces or case
    // is added as a new entry.
    if (text !in historyList) {
        historyList.add(0, text)
        // As in the stored version, one insert followed by one tail removal keeps the list at no
        // more than ten entries.
        if (historyList.size > 10) {
            historyList.removeAt(historyList.size - 1)
        }
    }
}
