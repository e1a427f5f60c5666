/*
 * Paged news list. loadNext fetches page+1 with a page size of 10 and appends the result. The last
 * visible item triggers the next load while more pages remain. A footer item shows a spinner while
 * loading, "暂无数据" when nothing is loaded, and "没有更多了" at the end. All paging state lives in
 * remembered Compose state, so it resets when the page leaves composition.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.HomePage.widget.news.ExaminationNewsItem
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.models.records
import kotlinx.coroutines.launch

/**
 * 更多资讯：高考资讯分页列表，每页 10 条，滑到末尾加载下一页
 */
@Composable
fun NewsPage(navController: NavHostController) {
    val scope = rememberCoroutineScope()
    var list by remember { mutableStateOf<List<records>>(emptyList()) }
    var page by remember { mutableIntStateOf(0) }
    var hasMore by remember { mutableStateOf(true) }
    var isLoading by remember { mutableStateOf(false) }

    // The isLoading guard stops the initial effect and the last-item effect from starting
    // overlapping requests. The flag is checked and set before the coroutine is launched.
    fun loadNext() {
        if (isLoading || !hasMore) return
        isLoading = true
        scope.launch {
            // page starts at 0, so the first request asks for "1". Both numbers are sent as
            // strings.
            val records = HomeManager.getGaoKaoNews((page + 1).toString(), "10").result?.records
            if (records != null) {
                list = list + records
                page += 1
                // Only a full page of 10 suggests more may follow. For example, 7 records sets
                // hasMore to false. A null result also stops paging, with no retry.
                hasMore = records.size >= 10
            } else {
                hasMore = false
            }
            // isLoading is cleared only after list and hasMore are updated, so the last-item check
            // sees the new values.
            isLoading = false
        }
    }

    // Keyed on Unit, so the first page loads once when the page enters composition.
    LaunchedEffect(Unit) { loadNext() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageTitleBar("资讯", navController)
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            itemsIndexed(list) { index, news ->
                ExaminationNewsItem(news, navController)
                if (index < list.lastIndex) ListRowDivider()
                // The effect is keyed by index. When a page is appended, lastIndex moves and a
                // fresh effect runs for the new last item. The !isLoading condition keeps it from
                // entering while a request is still in flight.
                if (index == list.lastIndex && hasMore && !isLoading) {
                    LaunchedEffect(index) { loadNext() }
                }
            }
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    // The spinner takes priority over the empty text. When more pages remain and
                    // nothing is loading, the footer box is left empty.
                    when {
                        isLoading -> CircularProgressIndicator(color = Color(0xFFFF3830))
                        list.isEmpty() -> Text(text = "暂无数据", color = Color(0xFF999999), fontSize = 14.sp)
                        !hasMore -> Text(text = "没有更多了", color = Color(0xFF999999), fontSize = 14.sp)
                    }
                }
            }
        }
    }
}
