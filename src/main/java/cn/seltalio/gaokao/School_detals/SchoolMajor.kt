/*
 * Shows a school's majors as a table: the name column stays fixed while the other five columns
 * scroll sideways together. The rows are filtered by a category and a 0/1 flag and are fetched
 * page by page from SchoolManager. A first effect loads the category list for schoolId and selects
 * its first entry. That change restarts a second effect, keyed on the category and flag, which
 * replaces the rows with page 1. A third effect, keyed on the row count, then calls loadData(true)
 * until at least 40 rows are held or a page comes back empty. The bottom sheet and the switch
 * image write the category and the flag, and those writes drive every reload.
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
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.getschoolSpecialDetail
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

//院校信息页面
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolMajor(schoolId: String = "") {
    // Only 0 or 1 is ever stored here, through the switch image. It is sent to the server as its
    // string form and is one of the two keys that restart the page-1 reload.
    var guojiatese by remember { mutableIntStateOf(0) }
    // Holds the placeholder "选择类别" until a category arrives. While it does, loadData returns
    // without requesting anything.
    var SpecialSelect by remember { mutableStateOf("选择类别") }
    // Set by the category row and cleared by the sheet's dismiss, its close mark and each category
    // pick.
    var sheetOpen by remember { mutableStateOf(false) }
    // Filled once by the category effect. While it stays empty, tapping the category row does not
    // open the sheet.
    var categoryList by remember { mutableStateOf<List<String>>(emptyList()) }
    // Page 1 replaces it and each load-more appends to it. Its size is the key of the auto-fill
    // effect, so every change in length can trigger another load-more.
    var tableData by remember { mutableStateOf<List<getschoolSpecialDetail>>(emptyList()) }
    // Holds the page that the next load-more will request. It is set to 2 by every first-page load
    // and advanced by one on each non-empty appended page.
    var currentPage by remember { mutableIntStateOf(1) }
    // Cleared when a load-more returns an empty page, or a first-page load returns nothing or fails;
    // once false, loadData(true) returns at once until a category or flag change resets it.
    var hasMore by remember { mutableStateOf(true) }
    // Only loadData(false) sets this, and it swaps the whole table for a large spinner. The reload
    // effect never touches it.
    var isLoading by remember { mutableStateOf(false) }
    // True while a load-more request is in flight. It shows the footer spinner under the table and
    // blocks the auto-fill effect.
    var isLoadingMore by remember { mutableStateOf(false) }
    // The context is captured once here for the switch image requests.
    val context = LocalContext.current

    // 表格列宽
    val columnWeights = listOf(160.dp, 100.dp, 50.dp, 80.dp, 70.dp, 100.dp)
    // Each header is paired by index with a width from columnWeights. Index 0 is the fixed name
    // column and indexes 1 to 5 sit in the scrolling part.
    val headers = listOf("专业名称", "学科建设", "学制", "层次", "专业排名", "推荐指数")

    // Coroutines launched here are tied to this composable's presence in composition, not to any
    // effect key. Changing an effect key therefore does not cancel them.
    val coroutineScope = rememberCoroutineScope()

    // 加载数据 - 专门用于院校专业信息
    fun loadData(isLoadMore: Boolean = false) {
        // 校验参数
        if (schoolId.isEmpty() ||
            SpecialSelect == "选择类别" ||
            isLoading ||
            (!isLoadMore && isLoadingMore) ||
            (isLoadMore && !hasMore)) {
            // The function returns without a request in these cases: no school, the category is
            // still the placeholder, a first-page load is running, a fresh load is asked for while
            // a load-more runs, or a load-more is asked for after the end was reached.
            return
        }

        coroutineScope.launch {
            // The category and flag are captured at the start so the response can be compared with
            // the live state once it arrives.
            val select = SpecialSelect
            val flag = guojiatese
            if (isLoadMore) {
                isLoadingMore = true
            } else {
                isLoading = true
            }

            try {
                // Asks for page currentPage with a page size of "20" under the current category,
                // school and flag.
                val response = SchoolManager.getSchoolSpecialDetail(
                    "",
                    currentPage.toString(),
                    "20",
                    SpecialSelect,
                    schoolId,
                    guojiatese.toString(),

                )

                // A response is dropped if the category or flag changed while it was in flight, so
                // rows from an old filter are never mixed into the new list. Failed or null
                // responses also leave tableData and currentPage untouched.
                if (response.success && response.result != null && select == SpecialSelect && flag == guojiatese) {
                    val result = response.result
                    if (isLoadMore) {
                        // Example: with 20 rows held, page 2 returns 20, giving 40 rows and
                        // currentPage 3. If page 3 returns an empty list, only hasMore is cleared.
                        if (result.isNotEmpty()) {
                            tableData = tableData + result
                            currentPage++
                        } else {
                            // Clearing hasMore stops the auto-fill chain and every later load-more
                            // until the next category or flag change resets it.
                            hasMore = false
                        }
                    } else {
                        // A fresh load shows page 1 and points the next load-more at page 2. An
                        // empty first page means there is nothing more to fetch.
                        tableData = result
                        currentPage = 2
                        hasMore = result.isNotEmpty()
                    }
                } else {
                    val message = response.message
                }
            } catch (e: Exception) {
                // Errors are only logged. The finally block still runs and releases the loading
                // flag.
                e.printStackTrace()
            } finally {
                // Whichever flag this call set is cleared here, even after a failure, a dropped
                // response or a cancellation. Without this, later loads would stay blocked.
                if (isLoadMore) {
                    isLoadingMore = false
                } else {
                    isLoading = false
                }
            }
        }
    }

    // 初始化数据：获取专业类别
    LaunchedEffect(schoolId) {
        // With an empty schoolId no categories are fetched and the category stays the placeholder.
        if (schoolId.isNotEmpty()) {
            // This coroutine runs in the composition scope, so a later schoolId change does not
            // cancel a fetch that is still running.
            coroutineScope.launch {
                try {
                    val response = SchoolManager.getSchoolSpecialCategory(schoolId)
                    if (response.success && response.result != null) {
                        categoryList = response.result
                        if (categoryList.isNotEmpty()) {
                            // Writing the first category restarts the reload effect, which fetches
                            // page 1. If the list is empty or the call fails, the placeholder
                            // stays and the sheet cannot open.
                            SpecialSelect = categoryList[0]
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 切换类别或国家特色时从第一页重新加载
    LaunchedEffect(SpecialSelect, guojiatese) {
        // Set before the fetch so a load-more started meanwhile asks for the page after the one
        // fetched below, instead of that same first page, which it would append a second time.
        currentPage = 2
        // Keeping hasMore true means the empty table shows a spinner while page 1 is pending, not
        // "暂无数据".
        hasMore = true
        // This fetch runs in the effect's own scope, so it is cancelled when the category or flag
        // changes again and the effect restarts.
        launch {
            try {
                // Always asks for page 1 of the current category and flag. The old rows stay on
                // screen until this result replaces them.
                val response = SchoolManager.getSchoolSpecialDetail(
                    "",
                    "1",
                    "20",
                    SpecialSelect,
                    schoolId,
                    guojiatese.toString(),
                )
                if (response.success && response.result != null) {
                    val result = response.result
                    tableData = result
                    currentPage = 2
                    hasMore = result.isNotEmpty()
                } else {
                    // An unsuccessful or null result ends paging. With no rows held, the empty
                    // state then shows "暂无数据".
                    hasMore = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancellation comes from a newer restart of this effect. Leaving hasMore alone
                // keeps the value that the newer run set.
                if (e !is CancellationException) hasMore = false
            }
        }
    }

    // 数据少于40条时自动加载更多
    LaunchedEffect(tableData.size) {
        // The chain starts from the first page. Example: page 1 gives 20 rows, this loads page 2,
        // the count reaches 40 and the chain stops. With pages of 15 rows the count goes 15, 30,
        // 45. A count of 0 never starts the chain. An empty load-more does not change the size, so
        // the effect does not run again.
        if (tableData.size < 40 && hasMore && !isLoading && !isLoadingMore && tableData.size > 0) {
            loadData(true)
        }
    }

    // The controls row comes first. Below it sits exactly one of: a loading spinner, the empty
    // state, or the table.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White)
    ) {
        // 选择类别和切换仅看国家特色
        Row(
            modifier = Modifier.padding(top = 20.dp).height(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row has no ripple and opens the sheet only after the categories have arrived.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (categoryList.isNotEmpty()) {
                        sheetOpen = true
                    }
                }
            ) {
                // Shows the current category, or the placeholder before any category arrives.
                Text(SpecialSelect, modifier = Modifier.padding(start = 20.dp), fontSize = 14.sp)
                Text(" ▼", color = Color.Gray, fontSize = 8.sp)
            }

            Spacer(modifier = Modifier.weight(1f))

            // The label sits before the switch image, and the spacer above pushes both to the end
            // of the row.
            Text("仅看国家特色", modifier = Modifier.padding(end = 10.dp), fontSize = 14.sp)

            // 国家特色开关
            if (guojiatese == 0) {
                // The off image sets the flag to 1 and the on image sets it back to 0. Each tap
                // restarts the reload effect from page 1.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/开关-关.png")
                        .build(),
                    contentDescription = "右滑",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .width(28.dp)
                        .clickable { guojiatese = 1 }
                )
            } else {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/开关-开.png")
                        .build(),
                    contentDescription = "右滑",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .width(28.dp)
                        .clickable { guojiatese = 0 }
                )
            }
        }

        // 表格内容
        if (isLoading) {
            // This spinner appears only while loadData(false) runs. The reload effect never
            // reaches this branch.
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                        color = Color(0xFFFF3830),
                        strokeWidth = 3.dp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        } else if (tableData.isEmpty() && !isLoading) {
            // With no rows, a small spinner shows while hasMore is still true, and the text shows
            // once it is false.
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                if (hasMore) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color(0xFFFF3830),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("暂无数据", color = Color.Gray, fontSize = 14.sp)
                }
            }
        } else if (tableData.isNotEmpty()) {
            // 显示数据
            Column(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                val scrollState = rememberScrollState()
                // 表头与各数据行共用的横向滚动状态
                val horizontalScrollState = rememberScrollState()

                // The hint row is drawn over the header. zIndex keeps it on top, it is aligned to
                // the top end and shifted up 10dp to straddle the header's top edge.
                Box(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 左滑提示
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
                        // The hint text and arrow icon sit side by side in that row.
                        Text(
                            "左滑查看更多",
                            modifier = Modifier.padding(start = 10.dp),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/sc_detal/图标-右滑.png")
                                .build(),
                            contentDescription = "右滑",
                            modifier = Modifier.width(16.dp)
                        )
                    }

                    // The header is laid out the same way as each data row: one fixed cell, then a
                    // horizontally scrolling row.
                    Column {
                        // 表头
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(Color.White)
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            // The name header sits outside the scroller at columnWeights[0], so it
                            // stays in place while the other columns slide.
                            Box(
                                modifier = Modifier
                                    .width(columnWeights[0])
                                    .fillMaxHeight()
                                    .background(Color.White)
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    headers[0],
                                    color = Color(0xFF9E9E9E),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            // This scroller shares horizontalScrollState with every data row, so
                            // the header slides in step with the rows.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .horizontalScroll(horizontalScrollState)
                            ) {
                                // Dropping the first header shifts the indexes down by one, so
                                // index + 1 picks the matching width. For example "学制" has index 1
                                // and gets columnWeights[2], which is 50dp.
                                headers.drop(1).forEachIndexed { index, header ->
                                    Box(
                                        modifier = Modifier
                                            .width(columnWeights[index + 1])
                                            .fillMaxHeight()
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            header,
                                            color = Color(0xFF9E9E9E),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Every row is composed at once with forEach, not lazily. All loaded pages stay in
                // the layout.
                Column(modifier = Modifier.fillMaxWidth().border(0.5.dp, Color(0xFFE0E0E0))) {
                    // Each row is measured at its tallest cell's intrinsic height. That lets the
                    // fillMaxHeight cells all match the tall 学科建设 cell.
                    tableData.forEach { detail ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            // The name cell keeps the first column's fixed width and wraps the
                            // name to at most two lines.
                            Column(
                                modifier = Modifier
                                    .width(columnWeights[0])
                                    .padding(horizontal = 8.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    detail.name,
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                            // This uses the same scroll state as the header, so dragging any row
                            // moves the header and every row together.
                            Row(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .horizontalScroll(horizontalScrollState)
                            ) {
                                Box(
                                    modifier = Modifier
                                        .width(columnWeights[1])
                                        .fillMaxHeight()
                                        .background(Color.White)
                                        .border(0.5.dp, Color(0xFFE0E0E0))
                                        .padding(horizontal = 8.dp, vertical = 2.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // This cell stacks up to two badges and an evaluation line,
                                    // and is often the tallest cell in the row.
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The badge is drawn for any isFeature value other than
                                        // the string "0". isDoubleFirst below follows the same
                                        // rule.
                                        if (detail.isFeature != "0") {
                                            Box(
                                                modifier = Modifier.background(
                                                    Color(0xFFFFC9C7),
                                                    RoundedCornerShape(4.dp)
                                                ),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                Text(
                                                    "国家特色",
                                                    modifier = Modifier.padding(horizontal = 5.dp),
                                                    color = Color(0xFFFF3830),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                        if (detail.isDoubleFirst != "0") {
                                            Box(
                                                modifier = Modifier.background(
                                                    Color(0xFFFFC9C7),
                                                    RoundedCornerShape(4.dp)
                                                ),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                Text(
                                                    "国家一流本科",
                                                    modifier = Modifier.padding(horizontal = 5.dp),
                                                    color = Color(0xFFFF3830),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                        // The evaluation line appears only when rankScore is
                                        // non-null, so the cell may hold nothing.
                                        detail.rankScore?.let {
                                            Text("学科评估：${it}", color = Color.Black, fontSize = 12.sp)
                                        }
                                    }
                                }
                                Box(
                                    modifier = Modifier
                                        .width(columnWeights[2])
                                        .fillMaxHeight()
                                        .background(Color.White)
                                        .border(0.5.dp, Color(0xFFE0E0E0))
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // A null limitYear shows as a blank cell, while the three
                                    // columns after it show "-".
                                    Text(
                                        detail.limitYear ?: "",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .width(columnWeights[3])
                                        .fillMaxHeight()
                                        .background(Color.White)
                                        .border(0.5.dp, Color(0xFFE0E0E0))
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        detail.batchName ?: "-",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .width(columnWeights[4])
                                        .fillMaxHeight()
                                        .background(Color.White)
                                        .border(0.5.dp, Color(0xFFE0E0E0))
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        detail.sort ?: "-",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .width(columnWeights[5])
                                        .fillMaxHeight()
                                        .background(Color.White)
                                        .border(0.5.dp, Color(0xFFE0E0E0))
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        detail.zytjRank ?: "-",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                            }
                        }
                    }
                }

                // The footer appears under the rows while a load-more is in flight, and the table
                // stays visible above it.
                if (isLoadingMore) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color(0xFFFF3830),
                            strokeWidth = 2.dp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("加载中...", color = Color.Gray, fontSize = 14.sp)
                    }
                }
            }
        }
    }

    // 说明文字
    Text(
        "录取数据来源于各省份考试院及院校官网，仅供参考",
        modifier = Modifier.padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 12.sp
    )

    // 类别选择弹窗
    if (sheetOpen) {
        // The sheet is composed only while sheetOpen is true. Dismissing it by swipe or by tapping
        // outside sets the flag back to false.
        ModalBottomSheet(
            onDismissRequest = { sheetOpen = false },
            sheetState = rememberModalBottomSheetState(),
            containerColor = Color.White
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("选择类别", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "×",
                        modifier = Modifier.clickable { sheetOpen = false },
                        color = Color.Gray,
                        fontSize = 20.sp
                    )
                }
                // The category list is capped at 300dp tall and scrolls vertically beyond that.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The current category gets a red border, a faint red fill and red text. Every
                    // other category gets a grey border.
                    categoryList.forEach { category ->
                        val isSelected = SpecialSelect == category
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(vertical = 4.dp)
                                .background(
                                    if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.Transparent,
                                    RoundedCornerShape(4.dp)
                                )
                                .border(
                                    1.dp,
                                    if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB),
                                    RoundedCornerShape(4.dp)
                                )
                                .clickable {
                                    // Picking a new category restarts the reload effect from page
                                    // 1. Picking the current one leaves the effect keys equal, so
                                    // nothing is reloaded.
                                    SpecialSelect = category
                                    sheetOpen = false
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                category,
                                color = if (isSelected) Color(0xFFFF3830) else Color.Black,
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
