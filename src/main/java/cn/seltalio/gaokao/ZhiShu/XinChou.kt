/*
 * Shows a paged ranking of index entries. A two-part toggle switches between 日指数 and 总指数. Pages of
 * ten come from ZaXiangManager.getZhiShuXinChou, and ZSXC_Card draws each entry. Flipping the
 * toggle restarts the LaunchedEffect, which reloads page one and replaces the list. Composing the
 * last row calls loadMore, which fetches the next page and appends it. The merged response, the
 * page counter, hasMore and the two loading flags are Compose state shared by loadData, loadMore
 * and the layout. ZSXC_Card draws the first three positions as taller trophy cards and the rest as
 * plain rows, each opening a detail route built from the entry's code and region.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.zhiShuXinChou_list
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response
import kotlinx.coroutines.launch

/**
 * The region parameter only reaches ZSXC_Card for its navigation routes. The request in loadData
 * and the label in the header both use the fixed text 全国 instead.
 */
@Composable
fun XinChou(
    navController: NavController,
    region: String = "全国"
) {
    // Both the first-page load and every loadMore request are launched in this one remembered
    // scope, so they share the composition's lifetime rather than a single effect's.
    val coroutineScope = rememberCoroutineScope()
    // true selects 日指数 and is sent as date "1"; false selects 总指数 and is sent as "2". It is also
    // the key of the LaunchedEffect, so every flip triggers a fresh first-page load.
    var isRiZhiShu by remember { mutableStateOf(true) }
    // Starts true so the very first frame shows the centred spinner instead of the empty-data text
    // while page one is in flight.
    var isLoading by remember { mutableStateOf(true) }
    // Guards loadMore against starting a second page request while one is running, and adds the
    // footer spinner to the list while it is true.
    var isLoadingMore by remember { mutableStateOf(false) }
    // The number of the last page merged into the list; loadMore always asks for currentPage + 1.
    var currentPage by remember { mutableStateOf(1) }
    // Turns false once a page comes back with fewer than 10 rows, or once any request fails or
    // throws. After that, loadMore does nothing until a successful first-page load computes it
    // again.
    var hasMore by remember { mutableStateOf(true) }
    // After paging, this holds the list of every page merged so far. Every other field comes from
    // the most recent page's response, through the copy in loadData.
    var ZSXC_Data by remember { mutableStateOf<zhiShuXinChou_response?>(null) }

    // 按页请求数据，每页 10 条；不足 10 条时视为没有更多
    suspend fun loadData(page: Int, isFirstPage: Boolean = false) {
        // Every exception thrown by the request falls into the catch below and is handled exactly
        // like an unsuccessful response, so callers never see loadData throw an Exception.
        try {
            // The mode is read when the request starts; the guard after the call compares it with
            // the mode at return time.
            val date = if (isRiZhiShu) "1" else "2"
            // Page size "10" must agree with the >= 10 checks below, which decide hasMore from how
            // many rows a page returned.
            val response = ZaXiangManager.getZhiShuXinChou("全国", date, page.toString(), "10")
            // A later page that was requested in the other mode is dropped.
            if (!isFirstPage && date != (if (isRiZhiShu) "1" else "2")) return
            // Success needs both the flag and a non-null result; a successful response with a null
            // result goes down the failure branch.
            if (response.success && response.result != null) {
                // Non-null here because of the check above; its list is what the two branches
                // below store or append.
                val apiData = response.result
                if (isFirstPage) {
                    // 首次加载：直接设置新的数据
                    ZSXC_Data = apiData
                    // Reset so that loadMore counts from page one again after a mode switch or
                    // reload.
                    currentPage = 1
                    // A page of 10 rows leaves hasMore true; a page of 7 sets it false. If the
                    // final page has exactly 10 rows, one more request is made, and that request
                    // returns fewer rows (possibly none), which then ends paging.
                    hasMore = apiData.list.size >= 10
                } else {
                    // 加载更多：追加到现有列表
                    val currentList = ZSXC_Data?.list ?: emptyList()
                    // Builds a new list rather than changing the old one, so assigning it to state
                    // triggers recomposition. For example, 10 existing rows plus 10 new ones give
                    // 20 rows at indices 0 to 19.
                    val newList = currentList + apiData.list

                    // 创建新的响应对象，更新列表
                    ZSXC_Data = apiData.copy(list = newList)
                    // Same threshold as the first-page branch: fewer than 10 new rows means this
                    // was the last page.
                    hasMore = apiData.list.size >= 10
                }
            } else {
                // 接口调用失败
                if (isFirstPage) {
                    ZSXC_Data = null // 清空数据以便显示"暂无数据"
                }
                // On a failed later page the rows already shown are kept; only further paging
                // stops.
                hasMore = false
            }
        } catch (e: Exception) {
            // The exception path clears data and stops paging exactly as the failure branch above
            // does, so the UI cannot tell the two apart.
            if (isFirstPage) {
                ZSXC_Data = null // 清空数据以便显示"暂无数据"
            }
            hasMore = false
        }
    }

    // Runs on first composition and again each time isRiZhiShu changes value. It is the only place
    // a first-page load is started.
    LaunchedEffect(isRiZhiShu) {
        coroutineScope.launch {
            // While true, the whole content, including the toggle and date, is replaced by the
            // spinner until page one is handled.
            isLoading = true
            loadData(1, isFirstPage = true)
            // Always reached, whether the page succeeded or failed, because loadData handles its
            // own exceptions.
            isLoading = false
        }
    }

    // Invoked from the list while its last row is being composed. The guard below turns repeated
    // calls during recomposition, or calls after paging has ended, into no-ops.
    val loadMore: () -> Unit = {
        if (!isLoadingMore && hasMore) {
            // Set synchronously, before the coroutine starts, so that another composition of the
            // last row in the meantime already sees the request as running.
            isLoadingMore = true
            coroutineScope.launch {
                // Captures the mode at request time. If the toggle flips before the page returns,
                // the check below leaves the page counter alone for the new mode.
                val mode = isRiZhiShu
                // With currentPage 1 this requests page 2. Once page 2 is appended, currentPage
                // becomes 2, and the next call asks for page 3.
                val nextPage = currentPage + 1
                loadData(nextPage)
                // currentPage is moved forward after loadData returns, unless the mode changed
                // meanwhile, and it moves forward even when that page failed. Because the failure
                // sets hasMore to false, loadMore will not run again until a first-page load resets it.
                if (mode == isRiZhiShu) currentPage = nextPage
                // Cleared whether the page succeeded, failed or was dropped; loadMore can start
                // again only if hasMore is still true.
                isLoadingMore = false
            }
        }
    }

    // Everything below shares the 20dp horizontal margin, including the spinner, the header row,
    // the list and the empty-data text.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Shown only during a first-page load; requests started by loadMore use the footer spinner
        // inside the list instead.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(24.dp),
                    color = Color(0xFFFF3830)
                )
            }
        } else {
            // 顶部控制区
            Row(
                modifier = Modifier.fillMaxWidth().height(28.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole 112dp control is one click target. A tap on either half, even the half
                // already selected, flips the mode, and indication = null removes the press
                // ripple.
                Row(
                    modifier = Modifier
                        .width(112.dp)
                        .height(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Flipping this state restarts the LaunchedEffect keyed on it, which
                            // shows the full-screen spinner and reloads page one.
                            isRiZhiShu = !isRiZhiShu
                        }
                ) {
                    // Draws the two halves: i = 0 is 日指数 and i = 1 is 总指数.
                    for (i in 0..1) {
                        // Exactly one half is selected at a time: the left one when isRiZhiShu is
                        // true, otherwise the right one.
                        val selected = if (i == 0) isRiZhiShu else !isRiZhiShu
                        // Only the outer corners are rounded, so the two halves join into a single
                        // rounded pill.
                        val shape = if (i == 0) {
                            RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                        } else {
                            RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                        }
                        // weight(1f) splits the 112dp row into two equal 56dp halves. The selected
                        // half gets the red fill and a transparent border; the other half gets
                        // white with a grey border.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(28.dp)
                                .background(if (selected) Color(0xFFFF3830) else Color.White, shape)
                                .border(0.5.dp, if (selected) Color.Transparent else Color(0xFFDBDBDB), shape)
                        ) {
                            Text(
                                text = if (i == 0) "日指数" else "总指数",
                                modifier = Modifier.align(Alignment.Center),
                                color = if (selected) Color.White else Color.DarkGray,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // The flexible spacer pushes the date text and the region label to the right-hand
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                // No data (a failed load) or a null dateTime shows no date.
                Text(text = ZSXC_Data?.dateTime ?: "", color = Color(0xFF999999), fontSize = 14.sp)
                Row(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed text; it does not follow the region parameter.
                    Text(text = "全国", fontSize = 14.sp)
                }
            }
            // The list is shown only when there is data with at least one row. A null value from a
            // failed first load and an empty list both fall through to 暂无数据.
            if (!ZSXC_Data?.list.isNullOrEmpty()) {
            LazyColumn(modifier = Modifier.padding(top = 10.dp).fillMaxWidth(1f)) {
                // The item count and each row are read from ZSXC_Data, so appending a page simply
                // extends the list on the next recomposition.
                items(ZSXC_Data?.list?.size ?: 0) { index ->
                    ZSXC_Card(
                        item = ZSXC_Data?.list?.get(index),
                        index = index,
                        navController = navController,
                        region = region
                    )
                    // The column header lives inside item 2, drawn right after the third trophy
                    // card. It therefore sits between the three trophy cards and the plain rows
                    // that start at index 3. Its 0.65 / 0.25 / 0.1 weights split the full row
                    // width.
                    if (index == 2) {
                        Row(
                            modifier = Modifier.fillMaxWidth().height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "职业名称", modifier = Modifier.weight(0.65f), color = Color(0XFF999999), fontSize = 12.sp)
                            Text(text = "综合热度", modifier = Modifier.weight(0.25f), color = Color(0XFF999999), fontSize = 12.sp)
                            Text(text = "排名", modifier = Modifier.weight(0.1f), color = Color(0XFF999999), fontSize = 12.sp)
                        }
                    }

                    // 检查是否需要加载更多
                    val currentList = ZSXC_Data?.list
                    // Paging is triggered by composing the last row, not by a scroll listener.
                    // With 10 rows loaded, composing index 9 asks for page 2. Recompositions that
                    // compose it again are absorbed by the isLoadingMore guard in loadMore.
                    if (currentList != null && index == currentList.size - 1 && hasMore) {
                        loadMore()
                    }
                }
                // The footer spinner is an extra item after the rows, so it does not change the
                // indices that ZSXC_Card styles by.
                if (isLoadingMore) {
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFFFF3830))
                        }
                    }
                }
            }
            } else {
            // Reached after a completed first load that returned no rows, failed or threw; the
            // header with the toggle stays visible above it.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "暂无数据",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Gray,
                    fontSize = 16.sp
                )
            }
            }
        }
    }
}

// 前三名使用奖杯样式，其余使用普通样式
@Composable
fun ZSXC_Card(
    item: zhiShuXinChou_list?,
    index: Int,
    navController: NavController,
    region: String = "全国"
) {
    // The style is chosen by list position, not by any rank field: positions 0, 1 and 2 get trophy
    // cards, and every later position gets the plain row. All four branches navigate with the same
    // route on tap.
    when (index) {
        0 -> {
            // Trophy cards are 121dp tall: a 93dp tinted upper row plus a 28dp stats strip. The
            // 10dp bottom padding spaces cards apart.
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(121.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The route carries item.code, the region and isZhiShu=true. If item is
                        // null, the string template writes the text null into the code segment.
                        navController.navigate("ChaZhiYe_XiangQing/${item?.code}/$region?isZhiShu=true")
                    }
            ) {
                // This column holds the text content; the number badge and trophy image declared
                // after it in the Box are drawn on top of it.
                Column(modifier = Modifier.fillMaxWidth().height(121.dp)) {
                    Row(
                        modifier = Modifier.height(93.dp).fillMaxWidth().background(Color(0xFFFFFAF0)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title falls back to an empty string when item is null. The subtitle
                        // below uses toString, so a null majorParentName or item shows the text
                        // null.
                        Column {
                            Text(
                                text = item?.majorName ?: "",
                                modifier = Modifier.padding(start = 30.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = item?.majorParentName.toString(),
                                modifier = Modifier.padding(start = 30.dp),
                                color = Color(0XFF999999),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // The 80dp end padding keeps the score clear of the 76dp trophy image,
                        // which is drawn over the card's top-right corner.
                        Column(
                            modifier = Modifier.padding(end = 80.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The upward triangle is always drawn beside the score, whatever
                                // the value of count.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                // toString on a nullable value shows the text null when count or
                                // the item is missing.
                                Text(text = item?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", color = Color(0XFF999999), fontSize = 10.sp)
                        }
                    }
                    // The stats strip uses the same 80dp end padding as the score column, so its
                    // three cells also stay left of the trophy image.
                    Row(
                        modifier = Modifier
                            .height(28.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFFFF5E1))
                            .padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Three equal cells: i = 0 shows gzData, i = 1 shows searchData and i = 2
                        // shows pfData. The labels for these cells come from the when just below.
                        for (i in 0..2) {
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = when (i) {
                                    0 -> "关注："
                                    1 -> "搜索："
                                    else -> "职业："
                                }, color = Color(0XFF999999), fontSize = 10.sp)
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = when (i) {
                                    0 -> item?.gzData.toString()
                                    1 -> item?.searchData.toString()
                                    else -> item?.pfData.toString()
                                }, fontSize = 12.sp)
                            }
                        }
                    }
                }
                // The position badge is drawn after the content column, so it overlaps the card's
                // top-left corner.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/序号-1.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                // Declared last, so the trophy image is drawn above everything else. It is cropped
                // to fill its 76dp width at the top-right.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/背景图-金奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The same layout as position 0, with grey backgrounds and the second badge and trophy
        // images. A layout change made in one trophy branch has to be repeated in the other two.
        1 -> {
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(121.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("ChaZhiYe_XiangQing/${item?.code}/$region?isZhiShu=true")
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(121.dp)) {
                    Row(
                        modifier = Modifier.height(93.dp).fillMaxWidth().background(Color(0xFFFAFAFA)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = item?.majorName ?: "",
                                modifier = Modifier.padding(start = 30.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = item?.majorParentName.toString(),
                                modifier = Modifier.padding(start = 30.dp),
                                color = Color(0XFF999999),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.padding(end = 80.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = item?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", color = Color(0XFF999999), fontSize = 10.sp)
                        }
                    }
                    Row(
                        modifier = Modifier
                            .height(28.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFF5F5F5))
                            .padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = when (i) {
                                    0 -> "关注："
                                    1 -> "搜索："
                                    else -> "职业："
                                }, color = Color(0XFF999999), fontSize = 10.sp)
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = when (i) {
                                    0 -> item?.gzData.toString()
                                    1 -> item?.searchData.toString()
                                    else -> item?.pfData.toString()
                                }, fontSize = 12.sp)
                            }
                        }
                    }
                }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/序号-2.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/背景图-银奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The same layout again for the third position, with a reddish tint and the third badge
        // and trophy images.
        2 -> {
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(121.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("ChaZhiYe_XiangQing/${item?.code}/$region?isZhiShu=true")
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(121.dp)) {
                    Row(
                        modifier = Modifier.height(93.dp).fillMaxWidth().background(Color(0xFFFFF7F5)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = item?.majorName ?: "",
                                modifier = Modifier.padding(start = 30.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = item?.majorParentName.toString(),
                                modifier = Modifier.padding(start = 30.dp),
                                color = Color(0XFF999999),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.padding(end = 80.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = item?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", color = Color(0XFF999999), fontSize = 10.sp)
                        }
                    }
                    Row(
                        modifier = Modifier
                            .height(28.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFFFF0EC))
                            .padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = when (i) {
                                    0 -> "关注："
                                    1 -> "搜索："
                                    else -> "职业："
                                }, color = Color(0XFF999999), fontSize = 10.sp)
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = when (i) {
                                    0 -> item?.gzData.toString()
                                    1 -> item?.searchData.toString()
                                    else -> item?.pfData.toString()
                                }, fontSize = 12.sp)
                            }
                        }
                    }
                }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/序号-3.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/gaokaozhishu/背景图-铜奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        else -> {
            // Plain rows are 94dp tall: a 66dp content row plus the same 28dp stats strip. They
            // have no badge or trophy overlay.
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(94.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("ChaZhiYe_XiangQing/${item?.code}/$region?isZhiShu=true")
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(94.dp)) {
                    Row(
                        modifier = Modifier.height(66.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = item?.majorName ?: "",
                                modifier = Modifier.padding(start = 30.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = item?.majorParentName.toString(),
                                modifier = Modifier.padding(start = 30.dp),
                                color = Color(0XFF999999),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // Only 10dp end padding here, because no trophy image takes up the right
                        // side; the rank column follows instead.
                        Column(
                            modifier = Modifier.padding(end = 10.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = item?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", color = Color(0XFF999999), fontSize = 10.sp)
                        }
                        // A fixed 56 x 56dp box, right-aligned, holding the trend icon and the
                        // rank number.
                        Row(
                            modifier = Modifier.padding(end = 10.dp).width(56.dp).height(56.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 排名变化：上涨、下降或持平
                            item?.sort?.let { sort ->
                                if (sort > 0) {
                                    // Only the sign of sort picks the icon: for example 3 shows
                                    // the rise icon, -2 the fall icon and 0 the flat icon. The
                                    // size of the change is never shown, and a null sort shows no
                                    // icon.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/gaokaozhishu/图标-上涨.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                } else if (sort < 0) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/gaokaozhishu/图标-下降.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                } else {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/gaokaozhishu/图标-持平.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                }
                            }
                            // The displayed rank is the list position plus one, so index 3 shows
                            // 4. It appears even when sort is null.
                            Text(text = (index + 1).toString(), fontSize = 17.sp)
                        }
                    }
                    // Unlike the trophy cards, this strip has no end padding and spans the full
                    // width. Its third label reads 综合评分 rather than 职业, although it shows the same
                    // pfData field.
                    Row(
                        modifier = Modifier
                            .height(28.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFFAFAFA)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = when (i) {
                                    0 -> "关注："
                                    1 -> "搜索："
                                    else -> "综合评分："
                                }, color = Color(0XFF999999), fontSize = 10.sp)
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = when (i) {
                                    0 -> item?.gzData.toString()
                                    1 -> item?.searchData.toString()
                                    else -> item?.pfData.toString()
                                }, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
