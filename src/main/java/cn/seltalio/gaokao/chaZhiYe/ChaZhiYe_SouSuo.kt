/*
 * Builds a Compose search screen with a header and back icon, a text field, and either a
 * search-history list or search results below it. Each change to searchText restarts a
 * LaunchedEffect that waits 300 ms, calls MajorManager.ZhiYeSearch, and writes the loading, error
 * and result states that ZhiYeSearchResultsSection reads. History is kept twice: an in-memory
 * state list loaded once from SharedPreferences and shown on screen, and a comma-joined stored
 * string that submitting a query rewrites. Tapping a result navigates to a detail route built from
 * the item's code and the region.
 */
package cn.seltalio.gaokao.chaZhiYe

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.chaZhuanYe.SearchHistorySection
import cn.seltalio.gaokao.chaZhuanYe.SearchTextField
import cn.seltalio.gaokao.network.managers.MajorManager
import cn.seltalio.gaokao.network.models.listSearch
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay

/**
 * Shows exactly one body below the header, checked in priority order: loading, then error, then
 * empty, then the list. With isLoading true and a non-null errorMessage, only the loading text
 * appears.
 */
@Composable
fun ZhiYeSearchResultsSection(
    modifier: Modifier = Modifier,
    results: List<listSearch>,
    isLoading: Boolean,
    errorMessage: String?,
    onItemClick: (listSearch) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = "搜索结果",
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        when {
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("搜索中...", color = Color.Gray, fontSize = 14.sp)
                }
            }
            errorMessage != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // errorMessage decides only whether this branch is chosen; its text is not
                    // displayed, so every failure shows the same fixed label.
                    Text("搜索错误", color = Color.Red, fontSize = 14.sp)
                }
            }
            results.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("暂无搜索结果", color = Color.Gray, fontSize = 14.sp)
                }
            }
            else -> {
                // Reached only when not loading, no error and at least one result exists.
                ZhiYeSearchResultList(
                    results = results,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * region is nullable with a default; a caller passing null explicitly still gets the same default,
 * applied when the route is built.
 */
@Composable
fun chaZhiYe_SouSuo(
    navController: NavController,
    region: String? = "全国"
) {
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val context = LocalContext.current
    val systemBarsBottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()

    // 搜索历史
    val searchHistory = remember { mutableStateListOf<String>() }

    // 热门搜索词（未在界面中使用）
    val hotSearches = listOf(
        "临床医学", "商业经济", "中医学", "口腔医学",
        "电气工程", "护理学", "土木工程", "工商管理"
    )

    // 添加到当前显示的搜索历史（已存在则不重复添加）
    fun addToSearchHistory(query: String) {
        // A query already in the list is left where it is and is not moved to the front.
        // addSearchHistory does move it, so with [a, b] and query b the screen keeps [a, b] while
        // storage becomes [b, a].
        if (!searchHistory.contains(query)) {
            searchHistory.add(0, query)
            // Only one item is added per call, so the size is at most 11 here and dropping the
            // last entry restores the cap of 10.
            if (searchHistory.size > 10) {
                searchHistory.removeAt(searchHistory.size - 1)
            }
        }
    }

    // Keyed on Unit, so the stored history is appended to the in-memory list once when this
    // composable enters composition.
    LaunchedEffect(Unit) {
        // 从 SharedPreferences 加载搜索历史
        searchHistory.addAll(getSearchHistory(context))
    }

    // 搜索状态
    val searchText = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val searchError = remember { mutableStateOf<String?>(null) }
    val searchResults = remember { mutableStateOf<List<listSearch>>(emptyList()) }
    // Recomputes only when searchText changes and chooses between showing results and showing
    // history.
    val showResults = remember { derivedStateOf { searchText.value.isNotBlank() } }

    // 实时搜索逻辑
    LaunchedEffect(searchText.value) {
        // A new key cancels the previous run, including one waiting in delay or in the request, so
        // only the latest text reaches the network. This is what makes the 300 ms wait a debounce.
        // Blank text clears results and error without a request.
        if (searchText.value.isBlank()) {
            searchResults.value = emptyList()
            searchError.value = null
            return@LaunchedEffect
        }

        // 防抖：延迟 300ms 后再搜索
        delay(300)

        if (searchText.value.isNotBlank()) {
            isLoading.value = true
            searchError.value = null

            try {

                val result = MajorManager.ZhiYeSearch(
                    query = searchText.value
                )

                // Both the success flag and a non-null result are required; otherwise the server
                // message is stored, or a fixed fallback when that message is null.
                if (result.success && result.result != null) {
                    searchResults.value = result.result
                } else {
                    searchError.value = result.message ?: "搜索失败"
                    searchResults.value = emptyList()
                }
            } catch (e: Exception) {
                // The exception's message is embedded in the stored error, which also switches the
                // section to its error branch.
                searchError.value = "网络请求异常: ${e.message}"
                searchResults.value = emptyList()
            } finally {
                // Runs on success, failure and exception alike, so the loading text never stays on
                // after a finished or aborted attempt.
                isLoading.value = false
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
        ) {
            // 顶部标题行
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(top = statusBarHeight)
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                // The icon is loaded by Coil from the app's assets; the click has no ripple
                // because indication is null.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The cast yields null when the context is not a ComponentActivity,
                            // and that null is passed on as is.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                Text(
                    text = "查薪酬",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.DarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // 搜索框
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .border(1.dp, Color.DarkGray, RoundedCornerShape(10.dp)),
                    text = searchText.value,
                    enabled = true,
                    onValueChange = {
                        searchText.value = it
                    },
                    onSearch = { query ->
                        // 添加到搜索历史
                        if (query.isNotBlank()) {
                            // Both copies of the history are updated, the on-screen list first,
                            // then the stored string; blank queries change neither.
                            addToSearchHistory(query)
                            addSearchHistory(context, query)
                        }
                    }
                )

                // Results replace the history section while the text is non-blank, even before the
                // first debounced request finishes.
                if (showResults.value) {
                    // The route gets item.code and the region inserted as raw path segments.
                    ZhiYeSearchResultsSection(
                        modifier = Modifier.padding(top = 20.dp),
                        results = searchResults.value,
                        isLoading = isLoading.value,
                        errorMessage = searchError.value,
                        onItemClick = { item ->
                            // 点击搜索结果，导航到详情页
                            val encodedRegion = region ?: "全国"
                            navController.navigate("ChaZhiYe_XiangQing/${item.code}/${encodedRegion}")
                        }
                    )
                } else {
                    // Tapping a history entry only sets the text, which triggers the debounced
                    // search. It does not call onSearch, so the entry's position in history is
                    // unchanged. Clear empties both the screen list and the stored key.
                    SearchHistorySection(
                        modifier = Modifier.padding(top = 30.dp),
                        history = searchHistory,
                        onItemClick = { item ->
                            searchText.value = item
                        },
                        onClear = {
                            searchHistory.clear()
                            clearSearchHistory(context)
                        }
                    )
                }
            }
        }
    }
}

// 添加到搜索历史
private fun addSearchHistory(context: Context, query: String) {
    // Defensive check that repeats the caller's blank test.
    if (query.isBlank()) return
    // Reads the stored list fresh rather than using the in-memory one, so the two can differ in
    // order.
    val history = getSearchHistory(context).toMutableList()
    // 移除重复项
    history.remove(query)
    // 添加到开头
    history.add(0, query)
    // 只保留前10条
    if (history.size > 10) {
        // After removing a duplicate and prepending, the list grows by at most one, so one removal
        // keeps it at 10.
        history.removeAt(history.size - 1)
    }
    // 保存
    saveSearchHistory(context, history)
}

// 获取搜索历史
private fun getSearchHistory(context: Context): List<String> {
    // History is one comma-joined string under a single key. A query that contains a comma is
    // split into separate entries when read back.
    val prefs = context.getSharedPreferences("chaZhiYe_search_history", Context.MODE_PRIVATE)
    val json = prefs.getString("history", "")
    // A missing key yields the "" default, which becomes an empty list rather than a list holding
    // one empty string.
    return if (json.isNullOrEmpty()) {
        emptyList()
    } else {
        json.split(",")
    }
}

// 保存搜索历史
private fun saveSearchHistory(context: Context, history: List<String>) {
    val prefs = context.getSharedPreferences("chaZhiYe_search_history", Context.MODE_PRIVATE)
    // apply() writes asynchronously, so a read made immediately after may come from the in-memory
    // preferences cache.
    prefs.edit().putString("history", history.joinToString(",")).apply()
}

// 清空搜索历史
private fun clearSearchHistory(context: Context) {
    val prefs = context.getSharedPreferences("chaZhiYe_search_history", Context.MODE_PRIVATE)
    // Removing the key makes later reads fall back to the empty default.
    prefs.edit().remove("history").apply()
}

/**
 * Every row is composed at once in a plain Column rather than a lazy list, so cost grows with the
 * result count.
 */
@Composable
fun ZhiYeSearchResultList(
    modifier: Modifier = Modifier,
    results: List<listSearch>,
    onItemClick: (listSearch) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The remembered interaction source for each row is tied to its position in this loop, so
        // it belongs to the row's index rather than to the item.
        results.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onItemClick(results[index]) }
            ) {
                Text(
                    text = item.name,
                    fontSize = 17.sp
                )
                // A thin divider is drawn under each row, including the last one.
                HorizontalDivider(thickness = .5.dp)
            }
        }
    }
}
