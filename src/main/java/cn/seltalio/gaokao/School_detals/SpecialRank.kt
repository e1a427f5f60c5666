/*
 * Shows a school's per-major admission ranking. The screen has a filter bar for province, year,
 * category and batch, a strip of special-group chips, the first required subject, and a table
 * whose first column stays fixed while the rest scroll sideways. All filter values, option lists,
 * the cached selection response and the table rows live in remembered MutableStates, which
 * specialRankLoad fills on the first load and on retry. A pick from the bottom sheet or a tap on a
 * group chip passes these states to the matching handler, which rewrites the lower filters and
 * reloads the rows. The loading and error flags decide which top section shows, while the table is
 * always drawn from tableData.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import cn.seltalio.gaokao.network.models.schoolSpecialRankDetailRedResonse
import cn.seltalio.gaokao.woDe.ProvinceUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * ExperimentalMaterial3Api is opted into for ModalBottomSheet. All state here uses remember rather
 * than rememberSaveable, so every filter resets when the composable leaves composition and comes
 * back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialRank(schoolId: String, defaultProvince: String) {
    // An empty defaultProvince stays "": the load then picks the first province.
    val selectedProvince = remember { mutableStateOf<String>(defaultProvince.takeIf { it.isNotEmpty() } ?: "") }
    // Year, category, batch and group start empty, and the filter bar shows them as blank labels
    // until they are set.
    val selectedYear = remember { mutableStateOf<String>("") }
    val selectedCategory = remember { mutableStateOf<String>("") }
    val selectedBatch = remember { mutableStateOf<String>("") }
    val selectedSpecialGroup = remember { mutableStateOf<String>("") }
    // expanded opens the bottom sheet and filterText decides which list it shows. The filter
    // buttons always set both together.
    val expanded = remember { mutableStateOf(false) }
    val filterText = remember { mutableStateOf("") }
    val provinces = remember { mutableStateOf<List<String>>(emptyList()) }
    val years = remember { mutableStateOf<List<String>>(emptyList()) }
    val categories = remember { mutableStateOf<List<String>>(emptyList()) }
    val batches = remember { mutableStateOf<List<String>>(emptyList()) }
    val specialGroups = remember { mutableStateOf<List<String>>(emptyList()) }
    // subjects is passed to every load and selection call but is read only by the 选科 line.
    val subjects = remember { mutableStateOf<List<String>>(emptyList()) }
    // isLoading starts as true, so the first frame shows the spinner rather than an empty filter
    // bar before the effect runs.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // apiData holds the last selection response. It is passed to each selection handler and set to
    // null whenever a load throws.
    val apiData = remember { mutableStateOf<SpecialRankSelectionResponse?>(null) }

    // 表格列名和宽度
    val columns = remember { mutableStateOf(listOf("专业名称", "年份", "计划数", "最低分", "最低位次", "录取数", "最高分", "平均分")) }
    // The widths are in the same order as columns. Adding a column means adding a width here too,
    // or the width lookup goes out of range.
    val widths = remember { mutableStateOf(listOf<Dp>(120.dp, 100.dp, 80.dp, 80.dp, 100.dp, 80.dp, 80.dp, 80.dp)) }
    // Both halves of the table iterate this same list, so row i of the fixed column lines up with
    // row i of the scrolling cells.
    val tableData = remember { mutableStateOf<List<schoolSpecialRankDetailRedResonse>>(emptyList()) }
    // The scope belongs to this composable, so the loads it launches are cancelled when the
    // composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // API 请求
    LaunchedEffect(schoolId) {
        // This starts a separate job in the remembered scope rather than running in the effect's
        // own coroutine. A change of schoolId therefore starts a new load without cancelling the
        // one already running.
        coroutineScope.launch {
            try {
                isLoading.value = true
                specialRankLoad(schoolId, isLoading, apiData, provinces, selectedProvince, years, selectedYear, categories, selectedCategory, batches, selectedBatch, specialGroups, selectedSpecialGroup, subjects, coroutineScope, tableData, errorMessage)
                isLoading.value = false
            } catch (e: Exception) {
                isLoading.value = false
                // Clearing apiData means the selection handlers see no cached response after a
                // failed load.
                apiData.value = null
                // Some exceptions have no message, so toString is used to give the error view
                // non-empty text.
                errorMessage.value = e.message ?: e.toString()
            }
        }
    }

    // The bottom sheet, the table and the source note sit outside the loading and error branches.
    // They are composed in every state.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Loading is checked first, then the error, then the filters. While a retry is running,
        // the spinner shows even though the old error has already been cleared.
        if (isLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        } else if (errorMessage.value != null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败: ${errorMessage.value}", color = Color.Red)
                    Button(onClick = {
                        coroutineScope.launch {
                            try {
                                // The error is cleared before loading starts, so once the request
                                // succeeds the screen leaves the error branch.
                                errorMessage.value = null
                                isLoading.value = true
                                // This call uses the same arguments as the first load, so a retry
                                // fetches exactly what the first attempt asked for.
                                specialRankLoad(schoolId, isLoading, apiData, provinces, selectedProvince, years, selectedYear, categories, selectedCategory, batches, selectedBatch, specialGroups, selectedSpecialGroup, subjects, coroutineScope, tableData, errorMessage)
                                isLoading.value = false
                            } catch (e: Exception) {
                                // This repeats the first load's failure handling, so a failed
                                // retry returns to this error view with the new message.
                                isLoading.value = false
                                apiData.value = null
                                errorMessage.value = e.message ?: e.toString()
                            }
                        }
                    }) {
                        Text("重试")
                    }
                }
            }
        } else {
            // 顶部筛选按钮
            Row(modifier = Modifier.fillMaxWidth().height(40.dp).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // indication = null removes the press ripple. The whole padded box is the tap
                // target, not just the text.
                Box(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = 20.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { filterText.value = "province"; expanded.value = true }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // The province name comes from ProvinceUtils rather than the stored value, in
                    // the same way as the sheet's province options.
                    Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                        Text(ProvinceUtils.getProvinceName(selectedProvince.value), fontSize = 14.sp)
                        Text(" ▼", color = Color.Gray, fontSize = 8.sp)
                    }
                }
                // Each filter button stores its key in filterText before opening the sheet. These
                // keys must match the branches in the sheet.
                Box(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = 20.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { filterText.value = "year"; expanded.value = true }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                        Text(selectedYear.value, fontSize = 14.sp)
                        Text(" ▼", color = Color.Gray, fontSize = 8.sp)
                    }
                }
                Box(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = 20.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { filterText.value = "category"; expanded.value = true }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                        Text(selectedCategory.value, fontSize = 14.sp)
                        Text(" ▼", color = Color.Gray, fontSize = 8.sp)
                    }
                }
                Box(
                    modifier = Modifier.fillMaxHeight().padding(start = 20.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { filterText.value = "batch"; expanded.value = true }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                        Text(selectedBatch.value, fontSize = 14.sp)
                        Text(" ▼", color = Color.Gray, fontSize = 8.sp)
                    }
                }
            }

            // 专业组选择
            if (specialGroups.value.isNotEmpty()) {
                // The chips scroll sideways on their own scroll state, separate from the table's.
                // A chip tap passes the group and the current filters to subjectSelectionAction,
                // which, unlike the sheet handlers, does not receive isLoading.
                Row(
                    modifier = Modifier.height(40.dp).padding(10.dp).horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The group equal to selectedSpecialGroup is highlighted in the background,
                    // border and text colour. Comparison is by string value, so two identical
                    // group names would both appear selected.
                    specialGroups.value.forEach { group ->
                        Box(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .height(28.dp)
                                .background(
                                    if (group == selectedSpecialGroup.value) Color(0xFFFFF7F7) else Color.Transparent,
                                    RoundedCornerShape(4.dp)
                                )
                                .border(
                                    1.dp,
                                    Color(if (group == selectedSpecialGroup.value) 0xFFFFC9C7 else 0xFFDBDBDB),
                                    RoundedCornerShape(4.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { subjectSelectionAction(group, selectedSpecialGroup, selectedProvince, selectedYear, selectedCategory, selectedBatch, apiData, subjects, coroutineScope, schoolId, tableData) }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight().padding(horizontal = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each chip shows the group name after the 专业组 prefix, so group 01
                                // reads 专业组01.
                                Text(
                                    "专业组$group",
                                    color = if (group == selectedSpecialGroup.value) Color(0xFFFF3830) else Color.Black,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }

            // This line sits outside the chip block, so it shows even when there are no groups.
            Row(modifier = Modifier.padding(start = 20.dp)) {
                Text("选科：", color = Color(0xFF999999), fontSize = 12.sp)
                // Only the first subject is shown. An empty list shows 不限.
                Text(subjects.value.firstOrNull() ?: "不限", fontSize = 12.sp)
            }
        }

        // 筛选项选择弹窗
        if (expanded.value) {
            // Dismissing the sheet only clears expanded. filterText keeps its last value until the
            // next button press.
            ModalBottomSheet(
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.White
            ) {
                // filterText decides which list the sheet shows. Any value other than province,
                // year or category falls to batches, so a new filter key needs its own branch here
                // and in the click handler below.
                val options = when (filterText.value) {
                    "province" -> provinces.value
                    "year" -> years.value
                    "category" -> categories.value
                    else -> batches.value
                }
                // Each option is a full-width row. Province options are displayed through
                // ProvinceUtils, but a tap still passes the raw option value.
                options.forEach { option ->
                    Text(
                        text = if (filterText.value == "province") ProvinceUtils.getProvinceName(option) else option,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // This mapping must stay in step with the options choice above.
                                // Otherwise a tap would write the chosen option into a different
                                // filter.
                                when (filterText.value) {
                                    "province" -> applySpecialRankSelection(option, selectedProvince, years, apiData, years, selectedYear, categories, selectedCategory, batches, selectedBatch, specialGroups, selectedSpecialGroup, subjects, coroutineScope, schoolId, tableData, isLoading)
                                    "year" -> applySpecialRankCategory(option, selectedYear, selectedProvince, apiData, categories, selectedCategory, batches, selectedBatch, specialGroups, selectedSpecialGroup, subjects, coroutineScope, schoolId, tableData, isLoading)
                                    "category" -> applySpecialRankBatch(option, selectedCategory, selectedProvince, selectedYear, apiData, batches, selectedBatch, specialGroups, selectedSpecialGroup, subjects, coroutineScope, schoolId, tableData, isLoading)
                                    else -> applySpecialRankSubject(option, selectedBatch, selectedProvince, selectedYear, selectedCategory, apiData, specialGroups, selectedSpecialGroup, subjects, coroutineScope, schoolId, tableData, isLoading)
                                }
                                // The sheet closes after any pick, so each selection is a single
                                // tap.
                                expanded.value = false
                            }
                            .padding(16.dp)
                    )
                }
            }
        }

        // 首列固定，其余列随横向滚动
        val scrollState = rememberScrollState()
        // The hint row is stacked over the table. zIndex keeps it above the header, and the -10dp
        // offset lifts it half its height above the table's top edge.
        Box(modifier = Modifier.padding()) {
            Row(
                modifier = Modifier
                    .height(20.dp)
                    .zIndex(1f)
                    .align(Alignment.TopEnd)
                    .offset(y = (-10).dp)
                    .border(0.5.dp, Color.Gray, RoundedCornerShape(2.dp))
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("左滑查看更多", modifier = Modifier.padding(start = 10.dp), color = Color(0xFF666666), fontSize = 12.sp)
                // The icon is loaded from the app's assets through an explicit ImageRequest built
                // with the current context.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/sc_detal/图标-右滑.png")
                        .build(),
                    contentDescription = "右滑",
                    modifier = Modifier.width(16.dp)
                )
            }

            // The header row comes before the body rows. Both are split into a fixed first part
            // and a part that scrolls sideways.
            Column {
                // 表格标题
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(Color(0xFFF5F5F5))
                        .border(0.5.dp, Color(0xFFE0E0E0))
                ) {
                    // The fixed header cell is aligned to the start, while the scrolling header
                    // cells are centred.
                    Box(
                        modifier = Modifier
                            .width(widths.value[0])
                            .fillMaxHeight()
                            .background(Color.White)
                            .border(0.5.dp, Color(0xFFE0E0E0))
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            columns.value[0],
                            color = Color(0xFF9E9E9E),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // Uses the same scrollState as the body, so every header cell stays above its
                    // own column while the user scrolls.
                    Row(modifier = Modifier.fillMaxWidth().fillMaxHeight().horizontalScroll(scrollState)) {
                        // The first column is left out here because it is drawn as the fixed cell
                        // above. index + 1 picks the matching width, so columns and widths must
                        // keep the same length and order.
                        columns.value.drop(1).forEachIndexed { index, col ->
                            Box(
                                modifier = Modifier
                                    .width(widths.value[index + 1])
                                    .fillMaxHeight()
                                    .background(Color.White)
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    col,
                                    color = Color(0xFF9E9E9E),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }

                // 表格内容
                Row(modifier = Modifier.fillMaxWidth().border(0.5.dp, Color(0xFFE0E0E0))) {
                    // The fixed column uses widths[0], the same width as the header's first cell.
                    // Both must use the same value or the grid will not line up.
                    Column(modifier = Modifier.width(widths.value[0]).border(0.5.dp, Color(0xFFE0E0E0))) {
                        // Each fixed cell is 50dp high, matching the scrolling rows, so both sides
                        // stay level.
                        tableData.value.forEach { row ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .background(Color.White)
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                    .padding(horizontal = 8.dp),
                                verticalArrangement = Arrangement.Center
                            ) {
                                // A null name shows as blank. Up to two lines are allowed before
                                // the text is cut off, within the 50dp row.
                                Text(row.spname ?: "", fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                            }
                        }
                    }
                    // This column shares scrollState with the header row, so header cells and body
                    // cells scroll sideways together. A separate scroll state would let them drift
                    // out of line.
                    Column(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)) {
                        // Rows are built with forEach inside a plain Column, so every row is
                        // composed at once rather than lazily.
                        tableData.value.forEach { row ->
                            Row(modifier = Modifier.fillMaxWidth().height(50.dp).background(Color.White)) {
                                // The cell value is chosen by the header text. Renaming an entry
                                // in columns without changing this when gives an empty cell
                                // through the else branch.
                                columns.value.drop(1).forEachIndexed { index, col ->
                                    val cellText = when (col) {
                                        "年份" -> row.year
                                        "平均分" -> row.average ?: "-"
                                        "录取数" -> row.enterNum ?: "-"
                                        "最低分" -> row.min ?: "-"
                                        "最高分" -> row.max ?: "-"
                                        "计划数" -> row.enrollmentNum ?: "-"
                                        "最低位次" -> row.minSection ?: "-"
                                        else -> ""
                                    }
                                    // drop(1) shifts the indices down by one, hence index + 1. For
                                    // example, 年份 at index 0 gets widths[1], which is 100dp.
                                    Box(
                                        modifier = Modifier
                                            .width(widths.value[index + 1])
                                            .fillMaxHeight()
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // toString is needed because cellText may mix the field
                                        // types with the "-" and "" strings.
                                        Text(cellText.toString(), fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is the last child of the outer Column, so it appears below the table in every
        // state.
        Text(
            "录取数据来源于各省份考试院及院校官网，仅供参考",
            modifier = Modifier.padding(16.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}
