/*
 * Renders a ranked, paged list of items from ZaXiangManager.getZhiShuZhuanYe and the card used for
 * each row. ZhuanYe keeps all list state in remembered Compose state: a toggle chooses the request
 * type, a LaunchedEffect keyed on that toggle reloads page 1, and composing the last card calls
 * loadMore, which fetches the next page of ten and appends it. loadData is the single path that
 * writes the response and hasMore, and on refresh the page counter; loadMore advances the counter
 * itself. ZSZY_Card draws one entry, choosing a tall decorated layout for positions 0 to 2 and a
 * compact one with a rank column for the rest.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_list
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response
import kotlinx.coroutines.launch

/**
 * Draws one list entry whose look depends only on its position: index 0 to 2 get a colored header,
 * a rank badge and a trophy image, and later indexes get a rank number and a change icon. A null
 * item still renders, with a blank name and the text null elsewhere.
 */
@Composable
fun ZSZY_Card(zhuanYe: zhiShuZhuanYe_list?, index: Int, navController: NavController) {
    // 前三名标题区的背景色
    val zhuanYePaiHangColor = when (index) {
        // This color is applied only when index is below 3, so in practice the else branch serves
        // index 2.
        0 -> Color(0xFFFFFAF0)
        1 -> Color(0xFFFAFAFA)
        else -> Color(0xFFFFF7F5)
    }

    // 关注 搜索 就业 一栏的背景色
    val zhuanYeDataColor = when (index) {
        // Unlike the header color, this one is used for every card, so index 3 and above need
        // their own branch.
        0 -> Color(0xFFFFF5E1)
        1 -> Color(0xFFF5F5F5)
        2 -> Color(0xFFFFF0EC)
        else -> Color(0xFFFAFAFA)
    }

    // 前三名的奖杯背景图
    val jiangBeiPath = when (index) {
        // The else branch serves index 2; the trophy image is drawn only for the first three
        // cards.
        0 -> "file:///android_asset/gaokaozhishu/背景图-金奖杯.png"
        1 -> "file:///android_asset/gaokaozhishu/背景图-银奖杯.png"
        else -> "file:///android_asset/gaokaozhishu/背景图-铜奖杯.png"
    }

    // The header row is 93dp or 66dp and the data row below it is 28dp, so 93 + 28 = 121 and 66 +
    // 28 = 94 fill the card exactly. The bottom padding comes before height in the modifier chain,
    // so each card takes 10dp more than this value.
    val zhuanYePaiBillHeight = if (index < 3) 121.dp else 94.dp
    
    // 添加点击事件
    val clickAction = remember(navController, zhuanYe) {
        {
            // The lambda is keyed on the item, so when the slot is recomposed with another item,
            // the route uses that item's specialId. The query flag follows the id.
            navController.navigate("chaZhuanYe_Detail/${zhuanYe?.specialId}?isZhiShu=true")
        }
    }
    
    // 创建交互源以避免点击涟漪效果
    val interactionSource = remember { MutableInteractionSource() }

    // Box lets the badge and trophy images, which are drawn after the Column, overlap its top
    // corners.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .height(zhuanYePaiBillHeight)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickAction
            )
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .height(zhuanYePaiBillHeight)
        ) {
            // The background is set only for the first three cards, so later cards show the list's
            // own background in the header.
            Row(
                Modifier
                    .height(if (index < 3) 93.dp else 66.dp)
                    .fillMaxWidth()
                    .then(if (index < 3) Modifier.background(zhuanYePaiHangColor) else Modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 专业名称 + 专业路线
                Column {
                    Text(
                        zhuanYe?.specialName ?: "",
                        Modifier.padding(start = 30.dp),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Nullable operands of + render as the text null, so a missing level shows as
                    // null between the separators.
                    Text(
                        zhuanYe?.firstName + ">" + zhuanYe?.twoName + ">" + zhuanYe?.threeName,
                        Modifier.padding(start = 30.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                // Pushes the score column and, for later cards, the rank column to the right edge.
                Spacer(Modifier.weight(1f))
                // 专业热度
                Column(
                    Modifier.padding(end = if (index < 3) 80.dp else 10.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AsyncImage(
                            ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                .build(),
                            "右",
                            Modifier.width(16.dp)
                        )
                        // A missing count shows the literal text null, as do the three data fields
                        // below.
                        Text(zhuanYe?.count?.toString() ?: "null", fontSize = 17.sp)
                    }
                    Text("综合指数", color = Color(0xFF999999), fontSize = 10.sp)
                }
                if (index >= 3) {
                    Row(
                        Modifier
                            .padding(end = 10.dp)
                            .width(56.dp)
                            .height(56.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 排名变化的图标
                        val sort = zhuanYe?.sort
                        // sort.toInt() is compared with zero. A positive value picks the rise
                        // icon, a negative one the fall icon, and zero the flat icon. A null sort
                        // draws no icon and leaves only the rank number.
                        val iconPath = when {
                            sort == null -> null
                            sort.toInt() > 0 -> "file:///android_asset/gaokaozhishu/图标-上涨.png"
                            sort.toInt() < 0 -> "file:///android_asset/gaokaozhishu/图标-下降.png"
                            else -> "file:///android_asset/gaokaozhishu/图标-持平.png"
                        }

                        iconPath?.let {
                            AsyncImage(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(it)
                                    .build(),
                                "右",
                                Modifier.width(16.dp)
                            )
                        }
                        // The rank is the list position plus one, for example index 3 shows 4. It
                        // is not a field of the item.
                        Text((index + 1).toString(), fontSize = 17.sp)
                    }
                }
            }
            // 关注 搜索 就业
            Row(
                Modifier
                    .height(28.dp)
                    .fillMaxWidth()
                    .background(zhuanYeDataColor)
                    .then(if (index < 3) Modifier.padding(end = 80.dp) else Modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are three equal-weight cells. The loop value picks both the label and the
                // value: 0 gives gzData, 1 gives searchData, and anything else gives jkData. For
                // the first three cards, the row's end padding comes after its background, so the
                // color spans the full width while the cells stop 80dp short, under the trophy.
                repeat(3) {
                    Row(
                        Modifier
                            .height(28.dp)
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the third label differs between the first three cards and later
                        // ones.
                        val label = when (it) {
                            0 -> "关注："
                            1 -> "搜索："
                            else -> if (index < 3) "就业：" else "就业健康度："
                        }
                        Text(label, color = Color(0xFF999999), fontSize = 10.sp)
                        AsyncImage(
                            ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                .build(),
                            "右",
                            Modifier.width(12.dp)
                        )
                        Text(
                            when (it) {
                                0 -> zhuanYe?.gzData?.toString() ?: "null"
                                1 -> zhuanYe?.searchData?.toString() ?: "null"
                                else -> zhuanYe?.jkData?.toString() ?: "null"
                            },
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // Both images are drawn after the Column, so they sit on top of it. The badge asset name
        // uses index + 1, which covers 1 to 3 here.
        if (index < 3) {
            // 前三名的序号和奖杯
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/gaokaozhishu/序号-${index + 1}.png")
                    .build(),
                "右",
                Modifier
                    .width(20.dp)
                    .align(Alignment.TopStart)
            )
            // Crop scales the trophy to fill its bounds and cuts off the overflow instead of
            // leaving empty margins.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data(jiangBeiPath)
                    .build(),
                "右",
                Modifier
                    .width(76.dp)
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Crop
            )
        }
    }
}

// 专业指数列表
@Composable
fun ZhuanYe(navController: NavController) {

    // true requests type 1 and false requests type 2. Flipping it re-runs the LaunchedEffect
    // below.
    val isRiZhiShu = remember { mutableStateOf(true) }
    // This starts as true, so the first frame shows the spinner instead of the empty-state text
    // before page 1 arrives.
    val isLoading = remember { mutableStateOf(true) }
    // Guards loadMore so that only one append request runs at a time. It also controls the footer
    // spinner.
    val isLoadingMore = remember { mutableStateOf(false) }
    // The last page appended to the list. A refresh resets it to 1 and loadMore advances it.
    val currentPage = remember { mutableStateOf(1) }
    // Cleared when a page returns fewer than ten items or a request fails. That stops further
    // loadMore calls until the next refresh sets it again.
    val hasMore = remember { mutableStateOf(true) }
    // Holds the merged response. The list accumulates across pages, while other fields such as
    // dateTime come from the latest page.
    val zhuanYeData = remember { mutableStateOf<zhiShuZhuanYe_response?>(null) }
    // This scope belongs to this composable. Its coroutines are not cancelled when the
    // LaunchedEffect key changes, only when ZhuanYe leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // 刷新时替换列表并回到第一页，否则追加到现有列表
    suspend fun loadData(page: Int, isRefresh: Boolean = false) {
        // The type is captured before the request, so the check after it can tell whether the
        // toggle flipped while waiting.
        val riZhiShu = isRiZhiShu.value
        try {
            // 获取专业指数数据
            val result = ZaXiangManager.getZhiShuZhuanYe(
                if (riZhiShu) "1" else "2",
                page.toString(),
                "10"
            )
            // A page for the previous index type is dropped once the toggle has changed.
            if (!isRefresh && riZhiShu != isRiZhiShu.value) return

            // A false success flag or a null payload is treated like an empty final page.
            if (result.success && result.result != null) {
                val zhiShuData = result.result as zhiShuZhuanYe_response

                if (isRefresh) {
                    zhuanYeData.value = zhiShuData
                    // A refresh replaces the whole response and resets the counter, so the next
                    // loadMore asks for page 2. A full page of ten means there may be more: 10
                    // items gives true, while 7 gives false.
                    currentPage.value = 1
                    // 使用实际接收到的数据项数量判断是否有更多数据
                    hasMore.value = zhiShuData.list.size >= 10
                } else {
                    // 合并数据
                    val currentList = zhuanYeData.value?.list ?: emptyList()
                    val newList = zhiShuData.list
                    // copy keeps the new page's other fields and swaps in the old items followed
                    // by the new ones. Items repeated across pages are kept as they arrive.
                    zhuanYeData.value = zhiShuData.copy(
                        list = currentList + newList
                    )
                    // 使用实际接收到的数据项数量判断是否有更多数据
                    hasMore.value = zhiShuData.list.size >= 10
                }
            } else {
                // A failed refresh clears the list so the empty state shows. A failed append keeps
                // what was already loaded.
                if (isRefresh) {
                    zhuanYeData.value = null
                }
                hasMore.value = false
            }
        } catch (e: Exception) {
            // The same stale-toggle check as after a successful request, so an append that throws
            // after a switch leaves the new type's state alone.
            if (!isRefresh && riZhiShu != isRiZhiShu.value) return
            if (isRefresh) {
                zhuanYeData.value = null
            }
            hasMore.value = false
        }
    }

    // 初始加载数据
    LaunchedEffect(isRiZhiShu.value) {
        // isLoading brackets only the refresh, so the toggle row stays hidden behind the spinner
        // until page 1 of the new type arrives.
        coroutineScope.launch {
            isLoading.value = true
            loadData(1, true)
            isLoading.value = false
        }
    }

    // 可组合函数中调用的触发加载更多函数
    val loadMore = remember(coroutineScope) {
        {
            // Calls made while an append is running, or after the last page, are ignored. This
            // matters because the last card calls this on each of its recompositions.
            if (!isLoadingMore.value && hasMore.value) {
                isLoadingMore.value = true
                coroutineScope.launch {
                    // Example: after a refresh currentPage is 1, so this requests page 2. If the
                    // type did not change in the meantime, the counter records 2 even when that
                    // page failed; the failure has already cleared hasMore.
                    val nextPage = currentPage.value + 1
                    val riZhiShu = isRiZhiShu.value
                    loadData(nextPage)
                    if (riZhiShu == isRiZhiShu.value) currentPage.value = nextPage
                    // Cleared in every case so the guard opens again. A switch during the request
                    // leaves the counter set by the refresh untouched.
                    isLoadingMore.value = false
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // The list is read once here to choose between the list and the empty state; the item
        // blocks below read the state again.
        val list = zhuanYeData.value?.list
        when {
            isLoading.value -> {
                // 初始加载状态
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }
            // The toggle and date row stay above the list or the empty state, so a switch that
            // returns no items can be switched back.
            else -> {
                // Header row: the type toggle on the left, and on the right the response's
                // dateTime and a fixed region label.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(28.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 日指数 / 总指数 切换
                    Row(
                        Modifier
                            .width(112.dp)
                            .height(28.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { isRiZhiShu.value = !isRiZhiShu.value }
                            )
                    ) {
                        // The whole 112dp toggle flips the flag on any tap, so tapping the half
                        // that is already selected also switches type. Segment 0 is selected when
                        // the flag is true and segment 1 when it is false.
                        repeat(2) { i ->
                            val selected = if (i == 0) isRiZhiShu.value else !isRiZhiShu.value
                            // Only the outer sides are rounded, so the two segments read as one
                            // control.
                            val shape = if (i == 0) {
                                RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                            } else {
                                RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                            }
                            Box(
                                Modifier
                                    .weight(1f)
                                    .height(28.dp)
                                    .background(if (selected) Color(0xFFFF3830) else Color.White, shape)
                                    .border(0.5.dp, if (selected) Color.Blue else Color(0xFFDBDBDB), shape)
                            ) {
                                Text(
                                    if (i == 0) "日指数" else "总指数",
                                    Modifier.align(Alignment.Center),
                                    color = if (selected) Color.White else Color.DarkGray,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    // A null response or null dateTime shows no date.
                    Text(
                        zhuanYeData.value?.dateTime ?: "",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                    Row(
                        Modifier.padding(start = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("全国", fontSize = 14.sp)
                    }
                }

                // 专业列表
                if (!list.isNullOrEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxSize()
                ) {
                    // One card per loaded item; the count grows as pages are appended.
                    items(zhuanYeData.value?.list?.size ?: 0) { index ->
                        ZSZY_Card(zhuanYeData.value?.list?.get(index), index, navController)

                        // 前三名之后显示列表表头
                        if (index == 2) {
                            // The header lives inside the third item, so it scrolls with that card
                            // and never appears if fewer than three items are loaded.
                            Row(
                                Modifier
                                    .fillMaxSize()
                                    .height(24.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "专业名称",
                                    Modifier.weight(0.65f),
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                                Text(
                                    "综合热度",
                                    Modifier.weight(0.25f),
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                                Text(
                                    "排名",
                                    Modifier.weight(0.1f),
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                            }
                        }

                        // Composing the last item starts the next page: with 10 items loaded,
                        // index 9 calls loadMore for page 2. The call happens during composition
                        // and relies on loadMore's guard to avoid repeat requests.
                        if (index == (zhuanYeData.value?.list?.size ?: 0) - 1 && hasMore.value) {
                            loadMore()
                        }
                    }

                    // The footer spinner is a separate trailing item, present only while an append
                    // runs.
                    if (isLoadingMore.value) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    Modifier.size(24.dp),
                                    color = Color(0xFFFF3830)
                                )
                            }
                        }
                    }
                }
                } else {
                // 空数据状态
                Box(modifier = Modifier.fillMaxSize()) {
                    // This also shows after a failed or empty refresh, since both leave the list
                    // null or empty.
                    Text(
                        "暂无数据",
                        Modifier.align(Alignment.Center),
                        color = Color.Gray,
                        fontSize = 16.sp
                    )
                }
                }
            }
        }
    }
}
