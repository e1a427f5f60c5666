/*
 * Shows a career picker with a category column, a list of careers grouped by category, and a name
 * search that swaps both for one flat list of matches. The map uses "id_0" for categories and
 * "id_<code>" for each category's careers. Two LaunchedEffects and the isUserScrolling flag keep
 * the left column and the right list in step both ways. A left-column tap clears that flag while
 * its own animated scroll runs. Career codes, as strings, are toggled in localSelectedZhiYe, and
 * only the confirm button sends them to onConfirm.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import cn.seltalio.gaokao.AI.ZhiYeListState
import cn.seltalio.gaokao.network.models.zhiYe
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Search row model: a career plus its category's name for the subtitle. extra and extra2 default
 * to null, and the flattening below leaves them that way.
 */
private class SearchableZhiYe(
    val zhiYe: zhiYe,
    val parentName: String,
    val extra: String? = null, val extra2: String? = null,
)

/**
 * The dialog never removes itself: closing only calls onDismiss, and confirming only calls
 * onConfirm.
 */
@Composable
fun ZhiYeSelectDialog(
    zhiYeCategories: Map<String, List<zhiYe>>,
    zhiYeListState: ZhiYeListState,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    selectedCodes: List<String> = emptyList()
) {
    /**
     * Categories in "id_0" order. Each category's index is also its item index in the right list,
     * because that list emits exactly one item per category.
     */
    val categories = remember(zhiYeCategories) { zhiYeCategories["id_0"] ?: emptyList() }

    /**
     * Shared by the left highlight and both sync effects. It starts at 0, the first category.
     */
    var selectedCategoryIndex by remember { mutableIntStateOf(0) }
    /**
     * True while the right list may drive the left selection. It is false only from a left tap
     * until the scroll that tap started returns, so the effects do not react to that scroll.
     */
    var isUserScrolling by remember { mutableStateOf(true) }
    /**
     * Seeded once from selectedCodes, because remember has no key. It holds code strings, which is
     * why every check compares code.toString().
     */
    var localSelectedZhiYe by remember { mutableStateOf(selectedCodes.toSet()) }
    var searchText by remember { mutableStateOf("") }
    /**
     * Always set to searchText.isNotBlank() at both places that write searchText, and chooses
     * between search results and the two-column view.
     */
    var showSearchHint by remember { mutableStateOf(false) }

    /**
     * Shared by the right LazyColumn and both effects. Its firstVisibleItemIndex is read as a
     * category index.
     */
    val rightListState = rememberLazyListState()
    val leftScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // 全量数据（用于搜索）
    val allFlattenedItems = remember(zhiYeCategories) {
        // Walks categories in order and pairs each child with its category's name. It is keyed on
        // zhiYeCategories alone, which also covers categories, since categories comes from the
        // same map.
        buildList {
            for (category in categories) {
                val key = "id_${category.code}"
                val list = zhiYeCategories[key] ?: emptyList()
                for (item in list) {
                    add(SearchableZhiYe(item, category.name))
                }
            }
        }
    }

    // 过滤列表：有搜索词时按名称过滤，否则为空
    val displayFlattenedList = remember(searchText, allFlattenedItems) {
        if (searchText.isBlank()) {
            emptyList()
        } else {
            // A trimmed, case-insensitive substring match on career names only. A query that
            // matches only a category name gives the "not found" row.
            val query = searchText.trim()
            allFlattenedItems.filter { item ->
                item.zhiYe.name.contains(query, ignoreCase = true)
            }
        }
    }

    // 左侧分类变化时滚动右侧列表
    LaunchedEffect(selectedCategoryIndex) {
        // Scrolls the right list only when there are categories, the flag is set, no scroll is
        // running, and the list is not already at that index. After a left tap the flag is false,
        // so this effect leaves the scrolling to the tap's own coroutine.
        if (categories.isNotEmpty() && isUserScrolling &&
            !rightListState.isScrollInProgress &&
            rightListState.firstVisibleItemIndex != selectedCategoryIndex
        ) {
            coroutineScope.launch {
                rightListState.animateScrollToItem(selectedCategoryIndex)
            }
        }
    }

    // 右侧列表滚动时同步左侧选中的分类
    LaunchedEffect(rightListState.firstVisibleItemIndex) {
        if (isUserScrolling) {
            // The topmost category section on screen is used directly as the category index,
            // because each right-list item is one category. For example, scrolling until the third
            // section reaches the top gives 2, which highlights the third category on the left.
            val centerIndex = rightListState.firstVisibleItemIndex
            // The bounds check keeps the selection inside categories. An unchanged index needs no
            // update.
            if (centerIndex != selectedCategoryIndex && centerIndex < categories.size) {
                selectedCategoryIndex = centerIndex
                coroutineScope.launch {
                    leftScrollState.animateScrollTo(centerIndex)
                }
            }
        }
    }

    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    /**
     * The sheet fills the height between a 40 dp top gap and the navigation-bar inset. The list
     * box below takes whatever the header, search box and confirm button leave.
     */
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 40.dp, bottom = navigationBarPadding)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            // 拦截点击，避免穿透到底层
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = "职业方向",
                modifier = Modifier.align(Alignment.Center),
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Closing only calls onDismiss, so picks that were not confirmed are not reported.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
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
                .background(Color.White, RectangleShape)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "搜索",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF999999)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Each keystroke writes searchText and showSearchHint together. A query of only
                // spaces keeps the two-column view.
                BasicTextField(
                    value = searchText,
                    onValueChange = {
                        searchText = it
                        showSearchHint = it.isNotBlank()
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box {
                            if (searchText.isBlank()) {
                                Text(
                                    text = "请输入职业名称...",
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button appears only for non-blank text. It resets both states at once,
                // returning to the columns with the same category selection, since
                // selectedCategoryIndex and rightListState are kept.
                if (searchText.isNotBlank()) {
                    IconButton(
                        onClick = {
                            searchText = ""
                            showSearchHint = false
                        },
                        modifier = Modifier.size(20.dp)
                    ) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Lists are drawn only on Success. In Loading and Error the search box still takes
            // text, but nothing is listed.
            when (zhiYeListState) {
                is ZhiYeListState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFF4C45))
                    }
                }
                is ZhiYeListState.Error -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = zhiYeListState.message,
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                }
                is ZhiYeListState.Success -> {
                    if (showSearchHint) {
                        // 搜索结果
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White, RectangleShape)
                        ) {
                            // A non-blank query with no match shows one message row instead of an
                            // empty list.
                            if (displayFlattenedList.isEmpty()) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(32.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(text = "未找到相关职业", color = Color(0xFF999999), fontSize = 14.sp)
                                    }
                                }
                            } else {
                                // Each row toggles its career's code string in the same set as the
                                // right list, so a pick here shows as checked there too.
                                items(displayFlattenedList) { item ->
                                    val code = item.zhiYe.code.toString()
                                    val isSelected = code in localSelectedZhiYe
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Minus/plus build a new set, so the state write
                                                // triggers recomposition. Kotlin's set plus keeps
                                                // insertion order, which fixes the order of codes
                                                // passed to onConfirm.
                                                localSelectedZhiYe = if (isSelected) {
                                                    localSelectedZhiYe - code
                                                } else {
                                                    localSelectedZhiYe + code
                                                }
                                            }
                                            .padding(horizontal = 16.dp, vertical = 12.dp)
                                    ) {
                                        Text(
                                            text = item.zhiYe.name,
                                            color = if (isSelected) Color(0xFFFF4C45) else Color.DarkGray,
                                            fontSize = 14.sp
                                        )
                                        Text(
                                            text = item.parentName,
                                            color = Color(0xFF999999),
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        Row(modifier = Modifier.fillMaxSize()) {
                            // 左侧分类
                            LazyColumn(
                                modifier = Modifier
                                    .width(100.dp)
                                    .fillMaxHeight()
                                    .background(Color(0xFFFAFAFA), RectangleShape)
                            ) {
                                itemsIndexed(categories) { index, category ->
                                    val isSelected = index == selectedCategoryIndex
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(if (isSelected) Color.White else Color.Transparent)
                                            .clickable {
                                                // The flag is cleared before the index changes, so
                                                // neither effect reacts to the coming scroll, and it
                                                // is set again once animateScrollToItem returns. The
                                                // target item index equals the tapped category
                                                // index.
                                                isUserScrolling = false
                                                selectedCategoryIndex = index
                                                coroutineScope.launch {
                                                    rightListState.animateScrollToItem(index)
                                                    isUserScrolling = true
                                                }
                                            }
                                            .padding(horizontal = 8.dp, vertical = 14.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = category.name,
                                            color = if (isSelected) Color(0xFFFF4C45) else Color.DarkGray,
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                            // 右侧职业列表
                            LazyColumn(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(Color.White, RectangleShape),
                                state = rightListState
                            ) {
                                // One lazy item per category: a bold header and all of its careers
                                // in a plain Column, not as separate lazy items. This keeps item
                                // index equal to category index.
                                itemsIndexed(categories) { _, category ->
                                    val children = zhiYeCategories["id_${category.code}"] ?: emptyList()
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 12.dp, vertical = 8.dp)
                                    ) {
                                        Text(
                                            text = category.name,
                                            color = Color.DarkGray,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // A category with no "id_<code>" entry shows just its
                                        // header.
                                        children.forEach { child ->
                                            val code = child.code.toString()
                                            val isSelected = code in localSelectedZhiYe
                                            Text(
                                                text = child.name,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clickable {
                                                        // Uses the same toggle as the search rows, and also
                                                        // builds a new set so the change recomposes.
                                                        localSelectedZhiYe = if (isSelected) {
                                                            localSelectedZhiYe - code
                                                        } else {
                                                            localSelectedZhiYe + code
                                                        }
                                                    }
                                                    .padding(vertical = 10.dp),
                                                color = if (isSelected) Color(0xFFFF4C45) else Color.DarkGray,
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
        }

        // 确认按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color(0xFFFF4C45), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Sends every selected code as a list. onDismiss is not called here.
                    onConfirm(localSelectedZhiYe.toList())
                }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "确认",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
