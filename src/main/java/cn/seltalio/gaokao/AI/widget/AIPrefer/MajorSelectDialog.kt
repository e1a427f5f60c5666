/*
 * Shows a picker for majors arranged as a three-level tree in specialCategories, where "id_0"
 * holds the top level and each key "id_<id>" holds the children of that id. Tabs pick a
 * first-level entry, the left column lists its second-level entries, and the right column lists
 * the third-level entries of the chosen second-level one. A non-blank search query swaps both
 * columns for one filtered list of all third-level entries under the current tab, built by
 * buildMajorList and labelled by findItemPath. Every tap in either view toggles the same
 * selectedIds set, and only the confirm button passes that set to onConfirm.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.SpecialListState
import cn.seltalio.gaokao.network.models.SpecialList2Response

/**
 * 专业方向选择弹窗
 *
 * 顶部：大类标签 → 左列：中类 → 右列：小类（支持搜索）
 */
@Composable
fun MajorSelectDialog(
    specialCategories: Map<String, List<SpecialList2Response>>,
    specialListState: SpecialListState,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    selectedSpecialIds: List<String> = emptyList(),
    onSpecialSelected: () -> Unit = {}
) {
    // Row model for the search list: the matched third-level entry, its name as the title, and the
    // "top-second" path shown beneath it.
    class SearchResultItem(val item: SpecialList2Response, val name: String, val path: String)

    // Index into topList, not an id. It is not reset when topList changes, so selectedTop uses
    // getOrNull and becomes null for an index past the end.
    var selectedTopIndex by remember { mutableIntStateOf(0) }

    // 第一层（大类）
    val topList = remember(specialCategories) {
        // Keeps only first-level entries whose id is "1" or "2", so the tab row shows just those.
        // A missing "id_0" key gives no tabs at all.
        specialCategories["id_0"]?.filter { it.id == "1" || it.id == "2" } ?: emptyList()
    }
    val selectedTop = remember(selectedTopIndex, topList) { topList.getOrNull(selectedTopIndex) }
    // 选中的大类 id
    val firstLevelId = selectedTop?.id ?: "1"

    // 第二层（中类）
    val secondLevelList = remember(specialCategories, firstLevelId) {
        // Second-level entries are the children of the chosen tab. With no tab selected,
        // firstLevelId falls back to "1", so this still reads "id_1".
        specialCategories["id_$firstLevelId"] ?: emptyList()
    }
    // Keyed on secondLevelList, so switching tabs drops the old second-level choice and starts on
    // the first entry of the new list. An empty list falls back to an empty id.
    var selectedSecondId by remember(secondLevelList) {
        mutableStateOf(secondLevelList.firstOrNull()?.id ?: "")
    }
    // Seeded from selectedSpecialIds only on first composition, because remember has no key, so
    // later changes to that parameter are not picked up while the dialog stays composed. It holds
    // ids from every tab at once, so picks survive switching tabs, switching columns and
    // searching.
    var selectedIds by remember { mutableStateOf(selectedSpecialIds.toSet()) }
    var searchQuery by remember { mutableStateOf("") }
    // Always set to searchQuery.isNotBlank() at both places that write searchQuery. It decides
    // whether the list area shows search results or the two columns, so a query of only spaces
    // keeps the columns.
    var isSearchMode by remember { mutableStateOf(false) }
    // Used only as a remember key for searchResult, with "1" when no tab is selected.
    val topCode = selectedTop?.code ?: "1"

    // 第三层（小类）
    val thirdLevelList = remember(specialCategories, selectedSecondId) {
        // Rebuilt whenever the left-column choice changes. An id with no "id_<id>" entry leaves
        // the right column empty.
        specialCategories["id_$selectedSecondId"] ?: emptyList()
    }

    // 搜索：当前大类下的所有小类及其中类名称
    val allMajorList = remember(specialCategories, firstLevelId) {
        // Holds (third-level entry, second-level name) pairs for the current tab only, so search
        // never finds majors under the other tab.
        buildMajorList(specialCategories, firstLevelId)
    }
    // Recomputed when the query or the current tab's data changes. A blank query gives no results,
    // and the search view is not shown then anyway, because isSearchMode is false.
    val searchResult = remember(searchQuery, allMajorList, topCode, selectedTop) {
        if (searchQuery.isBlank()) {
            emptyList()
        } else {
            // Surrounding spaces are trimmed, then each third-level name gets a case-insensitive
            // substring test. For example, " 工程 " matches every name containing "工程". Second-level
            // names are never searched.
            val query = searchQuery.trim()
            allMajorList
                .filter { it.first.name.contains(query, ignoreCase = true) }
                .map { (item, parentName) ->
                    SearchResultItem(item, item.name, findItemPath(selectedTop, parentName))
                }
        }
    }

    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The bottom inset keeps the confirm button above the navigation bar, while the top uses a
    // fixed 40 dp gap.
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // The list area below takes weight(1f). The title, tabs, search box and confirm button keep
    // their natural height, and the lists get whatever height is left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = navigationBarHeight)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            // 拦截点击，避免穿透到下层
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
    ) {
        // 标题
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                "专业方向",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Closing only calls onDismiss and hands nothing back; selectedIds reaches the caller
            // only through the confirm button.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Default.Close, contentDescription = "关闭")
            }
        }

        // 大类标签
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // One tab per topList entry, with a 12 dp gap between tabs but none after the last.
            topList.forEachIndexed { index, item ->
                val isSelected = selectedTopIndex == index
                Column(
                    modifier = Modifier
                        .height(40.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A new index changes firstLevelId. That rebuilds secondLevelList,
                            // resets selectedSecondId, and recomputes allMajorList and the search
                            // results. selectedIds is left as it is.
                            selectedTopIndex = index
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = item.name,
                        color = if (isSelected) Color(0xFFFF4D45) else Color(0xFF666666),
                        fontSize = 15.sp
                    )
                    // Only the selected tab gets the red bar under its name.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(3.dp)
                                .padding(top = 2.dp)
                                .background(Color(0xFFFF4D45), RoundedCornerShape(1.5.dp))
                        )
                    }
                }
                if (index < topList.size - 1) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }

        // 搜索框
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Search,
                    contentDescription = "搜索",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF999999)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Each keystroke writes searchQuery and isSearchMode together, so the view choice
                // always matches the text.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = {
                        searchQuery = it
                        isSearchMode = it.isNotBlank()
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier) {
                            // The placeholder shows whenever the query is blank, including when it
                            // holds only spaces.
                            if (searchQuery.isBlank()) {
                                Text(text = "请输入专业名称...", color = Color(0xFF999999), fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button appears only for non-blank text. It empties the query and
                // leaves search mode in one step.
                if (searchQuery.isNotBlank()) {
                    // 清空搜索输入并退出搜索模式
                    IconButton(
                        onClick = {
                            searchQuery = ""
                            isSearchMode = false
                        },
                        modifier = Modifier.size(20.dp)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = "清除", tint = Color(0xFF999999))
                    }
                }
            }
        }

        // 列表区域
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Lists are drawn only on Success. During Loading or Error the search box still takes
            // text, but no list appears.
            when (specialListState) {
                is SpecialListState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFF4D45))
                    }
                }
                is SpecialListState.Error -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = specialListState.message, color = Color(0xFF999999), fontSize = 14.sp)
                    }
                }
                is SpecialListState.Success -> {
                    // The search view replaces both columns. Clearing the query returns to the
                    // same tab and second-level choice, since those states are kept.
                    if (isSearchMode) {
                        // 搜索结果列表
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White)
                        ) {
                            // A non-blank query with no match shows one message row instead of an
                            // empty list.
                            if (searchResult.isEmpty()) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(32.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(text = "未找到相关专业", color = Color(0xFF999999), fontSize = 14.sp)
                                    }
                                }
                            } else {
                                // Each result row toggles its own id in selectedIds. isChecked is
                                // read during composition, and the new set written on click
                                // recolors the row.
                                items(searchResult) { result ->
                                    val isChecked = result.item.id in selectedIds
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Set minus/plus build a new set rather than
                                                // changing the old one, so assigning it triggers
                                                // recomposition. Kotlin's set plus keeps insertion
                                                // order, so confirmed ids come out with the initial
                                                // ones first, then the rest in the order picked.
                                                selectedIds = if (isChecked) {
                                                    selectedIds - result.item.id
                                                } else {
                                                    selectedIds + result.item.id
                                                }
                                            }
                                            .padding(horizontal = 16.dp, vertical = 12.dp)
                                    ) {
                                        Text(
                                            text = result.name,
                                            color = if (isChecked) Color(0xFFFF4D45) else Color(0xFF333333),
                                            fontSize = 14.sp
                                        )
                                        // Path in the form "top-second", produced by findItemPath.
                                        Text(text = result.path, color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                }
                            }
                        }
                    } else {
                        Row(modifier = Modifier.fillMaxSize()) {
                            // 左列：中类
                            LazyColumn(
                                modifier = Modifier
                                    .width(100.dp)
                                    .fillMaxHeight()
                                    .background(Color(0xFFFAFAFA))
                            ) {
                                // A tap changes selectedSecondId, which reloads thirdLevelList for
                                // the right column. The highlight compares ids.
                                items(secondLevelList) { item ->
                                    val isSelected = selectedSecondId == item.id
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(if (isSelected) Color.White else Color(0xFFFAFAFA))
                                            .clickable { selectedSecondId = item.id }
                                            .padding(horizontal = 12.dp, vertical = 14.dp)
                                    ) {
                                        Text(
                                            text = item.name,
                                            color = if (isSelected) Color(0xFFFF4D45) else Color(0xFF333333),
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                            // 右列：小类（可多选）
                            LazyColumn(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(Color.White)
                            ) {
                                // Uses the same toggle as the search rows, so a major picked here
                                // shows as checked in the search results, and the reverse.
                                items(thirdLevelList) { item ->
                                    val isChecked = item.id in selectedIds
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                selectedIds = if (isChecked) {
                                                    selectedIds - item.id
                                                } else {
                                                    selectedIds + item.id
                                                }
                                            }
                                            .padding(horizontal = 16.dp, vertical = 12.dp)
                                    ) {
                                        Text(
                                            text = item.name,
                                            color = if (isChecked) Color(0xFFFF4D45) else Color(0xFF333333),
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 底部确认按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color(0xFFFF4D45), RoundedCornerShape(8.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Passes every selected id from both tabs as a list. onDismiss is not called
                    // here.
                    onConfirm(selectedIds.toList())
                }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text("确认", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Walks two levels below topId. For each second-level entry in "id_<topId>", it adds each of that
 * entry's children paired with the second-level name. Example: "id_1" = [A, B], "id_A" = [x, y],
 * no "id_B" gives [(x, A's name), (y, A's name)]. Missing keys count as empty, and the order
 * follows the lists in the map.
 */
private fun buildMajorList(
    categories: Map<String, List<SpecialList2Response>>,
    topId: String
): List<Pair<SpecialList2Response, String>> {
    val result = mutableListOf<Pair<SpecialList2Response, String>>()
    val topItems = categories["id_$topId"] ?: emptyList()
    for (mid in topItems) {
        val lowerItems = categories["id_${mid.id}"] ?: emptyList()
        for (low in lowerItems) {
            result.add(Pair(low, mid.name))
        }
    }
    return result
}

/**
 * Joins the tab name and second-level name with "-". With no tab selected, the result starts with
 * "-", as in "-B".
 */
private fun findItemPath(top: SpecialList2Response?, secondName: String): String {
    return "${top?.name ?: ""}-$secondName"
}
