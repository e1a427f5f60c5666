/*
 * Search screen for majors. Each change to the query text waits 300 ms, then fetches matches from
 * SpecialManager into results. Tapping a result records the query in history and navigates to the
 * detail route for that item's id. While the field is blank, the screen shows hot words (loaded
 * once on entry) and the saved history, and tapping either only sets searchText, which starts the
 * same fetch. History is a single in-memory list, read from SharedPreferences once on entry and
 * written back after every change.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.specialSearchResponse
import kotlinx.coroutines.delay

/**
 * 专业搜索：输入即搜（防抖 300ms），未输入时显示热门与搜索历史，点结果进入专业详情。
 */
@Composable
fun ChaZhuanYe_Search(navController: NavController) {
    val context = LocalContext.current
    // Insets are added by hand as top padding, so the search row starts below the status bar
    // instead of under it.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    var searchText by remember { mutableStateOf("") }
    // Holds the last fetched matches. They stay in place while a new query waits out its 300 ms,
    // so the previous list shows until isLoading turns true. On a first query, the empty-result
    // text shows instead.
    var results by remember { mutableStateOf<List<specialSearchResponse>>(emptyList()) }
    var isLoading by remember { mutableStateOf(false) }
    var hotWords by remember { mutableStateOf<List<HotSpecialResponse>>(emptyList()) }
    // A snapshot list, so adding, removing or clearing entries recomposes the history tags; the
    // newest entry is always at index 0.
    val history = remember { mutableStateListOf<String>() }

    // Runs once per entry into composition: it loads history from disk first, then hot words. A
    // null hot-word result becomes an empty list, which hides the hot-word block.
    LaunchedEffect(Unit) {
        history.addAll(getSpecialSearchHistory(context))
        hotWords = SpecialManager.getSpecialHot("1").result ?: emptyList()
    }
    // Keyed on the text, so every keystroke cancels the running effect and starts a new one. With
    // the delay below this acts as a debounce: typing 计, 计算, 计算机 less than 300 ms apart sends only
    // 计算机.
    LaunchedEffect(searchText) {
        // Blank input clears results at once, without waiting or calling the network.
        if (searchText.isBlank()) {
            results = emptyList()
            return@LaunchedEffect
        }
        delay(300)
        isLoading = true
        // A null result counts as no matches and leads to the 暂无搜索结果 text.
        results = SpecialManager.getSpecialSearch(searchText, "").result ?: emptyList()
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(top = statusBarHeight)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keyboard's search key starts no fetch here, since fetching already follows the
            // text; it only records the query in history.
            SearchTextField(
                modifier = Modifier.weight(1f).border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp)),
                text = searchText,
                enabled = true,
                onValueChange = { searchText = it },
                onSearch = { query ->
                    if (query.isNotBlank()) {
                        // Removing before inserting keeps each query once and moves a repeated one
                        // to the front. The in-memory list has no cap; only the saved copy is
                        // limited to ten.
                        history.remove(query)
                        history.add(0, query)
                        saveSpecialSearchHistory(context, history)
                    }
                }
            )
            // The activity is passed only when the context is a ComponentActivity; otherwise null
            // goes to backToLastPage.
            Text(
                "取消",
                modifier = Modifier.padding(start = 12.dp).clickable { navController.backToLastPage(context as? ComponentActivity) },
                color = Color(0xFF666666),
                fontSize = 15.sp
            )
        }
        // Blank text is checked before isLoading, so an empty field always shows hot words and
        // history, even while a request is still under way.
        if (searchText.isBlank()) {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                if (hotWords.isNotEmpty()) {
                    Text("热门搜索", modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // Tapping a hot word fills the field and triggers the debounced search, but it
                    // does not add the word to history.
                    TagFlow(hotWords.map { it.name }) { searchText = it }
                }
                // Clearing empties the in-memory list and then saves it, which stores an empty
                // string.
                SearchHistorySection(
                    modifier = Modifier.padding(top = 30.dp),
                    history = history,
                    onItemClick = { searchText = it },
                    onClear = {
                        history.clear()
                        saveSpecialSearchHistory(context, history)
                    }
                )
            }
        } else if (isLoading) {
            Box(modifier = Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
                Text("搜索中...", color = Color.Gray, fontSize = 14.sp)
            }
        } else if (results.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
                Text("暂无搜索结果", color = Color.Gray, fontSize = 14.sp)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(results) { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Stores the typed query, not the tapped item's name, then moves
                                // it to the front the same way as the keyboard search does.
                                history.remove(searchText)
                                history.add(0, searchText)
                                saveSpecialSearchHistory(context, history)
                                // The item's id becomes the path argument of the chaZhuanYe_Detail
                                // route.
                                navController.navigate("chaZhuanYe_Detail/${item.id}")
                            }
                            .padding(horizontal = 20.dp, vertical = 12.dp)
                    ) {
                        Text(item.name, fontSize = 15.sp)
                        // The subtitle joins secondName and threeName with a slash, e.g. 工学 /
                        // 计算机类.
                        Text("${item.secondName} / ${item.threeName}", color = Color(0xFF999999), fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

/**
 * 搜索输入框，带搜索图标；有内容时显示清除按钮，键盘上的搜索键触发 onSearch。
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit
) {
    // Stateless wrapper: the caller owns the text. The IME search key passes the current,
    // untrimmed text to onSearch. Indicator colours are transparent, so any visible border comes
    // from the caller's modifier.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        placeholder = { Text("请输入名称...", color = Color.Gray, fontSize = 14.sp) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = "搜索", tint = Color.Gray) },
        trailingIcon = {
            if (text.isNotEmpty()) {
                // Clearing goes through onValueChange with an empty string, so the caller reacts
                // exactly as it would to deleting by hand. The button exists only while there is
                // text.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(Icons.Default.Clear, contentDescription = "清除", tint = Color.Gray)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * 搜索历史：标题行带清空，下面是可点击的历史标签。
 */
@Composable
fun SearchHistorySection(
    modifier: Modifier = Modifier,
    history: List<String>,
    onItemClick: (String) -> Unit,
    onClear: () -> Unit
) {
    // Returning early emits nothing, so neither the title nor the 清空 link shows when history is
    // empty.
    if (history.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("搜索历史", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.weight(1f))
            Text("清空", modifier = Modifier.clickable(onClick = onClear), color = Color(0xFF999999), fontSize = 13.sp)
        }
        TagFlow(history, onItemClick)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagFlow(tags: List<String>, onClick: (String) -> Unit) {
    // spacedBy sets the gap between chips on one row; the bottom padding on each chip gives the
    // gap between rows.
    FlowRow(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Modifier order matters here. The bottom padding stays outside the grey pill, and
        // clickable sits inside the background, so the whole pill, including its inner padding, is
        // tappable.
        tags.forEach { tag ->
            Text(
                tag,
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(15.dp))
                    .clickable { onClick(tag) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * Returns an empty list when nothing is stored. Otherwise it splits the stored string on commas,
 * so an entry that itself held a comma comes back as several entries.
 */
private fun getSpecialSearchHistory(context: Context): List<String> {
    val json = context.getSharedPreferences("chaZhuanYe_search_history", Context.MODE_PRIVATE).getString("history", "")
    return if (json.isNullOrEmpty()) emptyList() else json.split(",")
}

// 只保留前10条
private fun saveSpecialSearchHistory(context: Context, history: List<String>) {
    // Keeps the first ten entries, which are the newest because queries are inserted at index 0.
    // apply writes in the background.
    context.getSharedPreferences("chaZhuanYe_search_history", Context.MODE_PRIVATE)
        .edit().putString("history", history.take(10).joinToString(",")).apply()
}
