/*
 * Provides the school-search sheet for AI choose and the sheet body it shares with the major and
 * career sheets. AISchoolSearchSheet only plugs a school lookup into AISearchSheet, which owns the
 * query, the results, a loading flag and the selected names. Each change of query restarts a
 * LaunchedEffect that waits, then calls the given search function and stores its names. Tapping a
 * result toggles it in the selection, which is shown as removable chips and counted in
 * BottomActionSection. Confirming hands a copy of the selection to onConfirm.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.BottomActionSection
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay

/**
 * AI 帮选的院校搜索弹框：输入院校名搜索，多选后确定回传院校名列表
 */
@Composable
fun AISchoolSearchSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit
) {
    // HomeManager.getSearchSchool is called with the fixed arguments "1" and "20". School names
    // are passed on without removing duplicates, and an unsuccessful reply gives an empty list.
    AISearchSheet(visible, "选择院校", "请输入院校名称...", onDismiss, onConfirm) { query ->
        val result = HomeManager.getSearchSchool(query, "1", "20")
        if (result.success) result.result.orEmpty().map { it.name } else emptyList()
    }
}

/**
 * AI 帮选的三个搜索弹框共用的内容：标题、搜索框、结果列表、已选标签与底部操作栏。
 * 每次打开都从空的已选列表开始；输入停顿 300 ms 后才搜索。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AISearchSheet(
    visible: Boolean,
    title: String,
    placeholder: String,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    search: suspend (String) -> List<String>
) {
    // Returning before any remember drops the sheet's state whenever it is hidden, which is why
    // each opening starts with an empty query and selection.
    if (!visible) return
    val context = LocalContext.current
    var query by remember { mutableStateOf("") }
    var results by remember { mutableStateOf(emptyList<String>()) }
    var isLoading by remember { mutableStateOf(false) }
    // A snapshot state list, so add, remove and clear recompose the chips, the checkboxes and the
    // count in the bottom bar.
    val selected = remember { mutableStateListOf<String>() }

    // Keyed on query: every edit cancels the previous run, whether it is still in the delay or
    // waiting on search, and starts a new one. Typing "ab" then "abc" within 300 ms therefore
    // searches only "abc".
    LaunchedEffect(query) {
        // A blank query clears the results right away without calling search.
        if (query.isBlank()) {
            results = emptyList()
            return@LaunchedEffect
        }
        delay(300)
        isLoading = true
        // Any exception from search becomes an empty list, which shows the no-results hint.
        results = try { search(query) } catch (e: Exception) { emptyList() }
        isLoading = false
    }

    // A dimmed full-screen backdrop; a tap outside the sheet calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // A fixed 640 dp sheet at the bottom; its empty onClick keeps taps inside from reaching
        // the backdrop.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(640.dp)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // The bottom padding leaves room for BottomActionSection, which is drawn over the
            // bottom of the same Box rather than inside this Column.
            Column(modifier = Modifier.fillMaxSize().padding(bottom = 68.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.weight(1f))
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDismiss
                            )
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                        .height(40.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(20.dp))
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder sits under the field in the same Box and shows only for an
                    // empty query. Whitespace hides it yet still counts as blank below, so the
                    // enter-a-keyword hint is shown.
                    if (query.isEmpty()) {
                        Text(text = placeholder, color = Color(0xFF999999), fontSize = 14.sp)
                    }
                    BasicTextField(
                        value = query,
                        onValueChange = { query = it },
                        singleLine = true,
                        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Selected names are shown as chips in the order they were picked; tapping a chip
                // removes it.
                if (selected.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        selected.forEach { name ->
                            Text(
                                text = "$name ×",
                                modifier = Modifier
                                    .background(Color(0xFFFFF5F5), RoundedCornerShape(8.dp))
                                    .clickable { selected.remove(name) }
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                color = Color(0xFFFF4C45),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
                when {
                    // Order matters: loading wins over every other state, then a blank query, then
                    // an empty result list. The list is shown only when results are present.
                    isLoading -> AISearchHint("搜索中...")
                    query.isBlank() -> AISearchHint("请输入关键词搜索")
                    results.isEmpty() -> AISearchHint("暂无搜索结果")
                    else -> LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
                        // Selection is matched by name, so a name picked under one query is still
                        // ticked when it shows up under another. Names not in the current results
                        // stay selected as chips. Tapping a row removes the name if present and
                        // adds it otherwise.
                        items(results) { name ->
                            val isSelected = name in selected
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .clickable { if (isSelected) selected.remove(name) else selected.add(name) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = name, color = Color.Black, fontSize = 14.sp)
                                Spacer(modifier = Modifier.weight(1f))
                                // The checkbox image swaps between the checked and unchecked
                                // assets on isSelected.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(
                                            if (isSelected) "file:///android_asset/match/图标-复选框-选中.png"
                                            else "file:///android_asset/match/图标-复选框-未选中.png"
                                        )
                                        .build(),
                                    contentDescription = if (isSelected) "已选" else "未选",
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                    }
                }
            }
            // Tapping the count does nothing, and clearing empties the selection. Confirming
            // passes toList(), a copy that later edits to selected leave unchanged, and does not
            // call onDismiss itself.
            BottomActionSection(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedCount = selected.size,
                onSelectedCountClick = {},
                onClearAll = { selected.clear() },
                onConfirm = { onConfirm(selected.toList()) }
            )
        }
    }
}

/**
 * A fixed 100 dp box with centred grey text, used for the loading, empty-query and no-result
 * hints.
 */
@Composable
private fun AISearchHint(text: String) {
    Box(modifier = Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
        Text(text, color = Color.Gray, fontSize = 14.sp)
    }
}
