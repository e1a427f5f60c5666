/*
 * Builds a Compose screen with a static recommendation page and, layered above it, a dimmed bottom
 * sheet that lists admission batches. On first composition it reads a token through AuthRepository
 * and calls MatchSchool2026Manager.matchIndex inside LaunchedEffect. It stores the returned batch
 * list and current batch name in remembered state, and only the sheet reads that state. The outer
 * Box stacks three children in declaration order: a column with the header, tabs and scrolling
 * body, then the bottom bar, then the sheet, which is drawn last and covers the rest. Tapping the
 * scrim, the close icon or an enabled batch row calls navController.backToLastPage.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * The NavController is used only to leave the screen. Each call passes the hosting activity when
 * the context is a ComponentActivity, and null otherwise.
 */
@Composable
fun TianBaoMainNewDemo(navController: NavController) {
    val context = LocalContext.current

    // remember with no keys reads the token once each time the screen enters composition. A
    // missing token becomes an empty string, and that string is still sent to matchIndex.
    val token = remember { AuthRepository(context).getToken() ?: "" }
    // Both values start empty, so the sheet shows only its title row until a request succeeds. A
    // failed request leaves them empty.
    var batchList by remember { mutableStateOf<List<MatchIndexBatchItem>>(emptyList()) }
    var currentBatchName by remember { mutableStateOf("") }

    // 加载批次数据
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so the request runs once when the screen enters composition
        // and is cancelled if the screen leaves first. A default MatchIndexRequestBody is sent.
        val result = MatchSchool2026Manager.matchIndex(token, MatchIndexRequestBody())
        // The state is written only when success is true and result is non-null. Otherwise the
        // earlier values stay, which are empty on first load.
        if (result.success && result.result != null) {
            batchList = result.result.batchList
            currentBatchName = result.result.batchName
        }
    }

    // Bottom system-bar padding comes before fillMaxSize. The whole stack, including the overlaid
    // bottom bar and the sheet, therefore ends above the navigation bar.
    Box(
        modifier = Modifier
            .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // --- 头部区域 ---
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFF7F6))
                    .padding(
                        start = 8.dp,
                        top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                        end = 8.dp,
                        bottom = 10.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // The back icon has no click handler, so leaving the screen goes through the
                // sheet's controls.
                AsyncImage(
                    model = imageRequest(context, "file:///android_asset/sc_detal/图标-返回-24-线-黑.png"),
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                )
                // This is a two-segment switch centred in the header while the back icon sits at
                // the start. Nothing holds a selection, so index 0 is always drawn as the active
                // segment.
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .background(Color.White, RoundedCornerShape(18.dp))
                        .align(Alignment.Center)
                        .padding(horizontal = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for (index in 0 until 2) {
                        Box(
                            modifier = Modifier
                                .width(80.dp)
                                .height(32.dp)
                                .background(
                                    if (index == 0) Color(0xFFFF3830) else Color.Transparent,
                                    RoundedCornerShape(16.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Colors and labels are chosen per index: segment 0 gets white text on
                            // red, and segment 1 gets grey text on a transparent fill.
                            Text(
                                text = if (index == 0) "院校优先" else "专业优先",
                                color = if (index == 0) Color.White else Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            // --- 选项卡 ---
            val tabs = listOf(
                Triple("全部", "0", Color(0xFFFF3830)),
                Triple("冲", "0", Color(0xFFFF3830)),
                Triple("稳", "0", Color(0xFF3CAB5E)),
                Triple("保", "0", Color(0xFF3790E3))
            )

            // Each Triple holds the label, the count text and the count color. Every count here is
            // the literal "0".
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                // isSelected is true only for index 0, so the first tab always looks selected.
                tabs.forEachIndexed { index, tab ->
                    val isSelected = index == 0
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .background(if (isSelected) Color(0xFFFFF7F5) else Color.White)
                    ) {
                        // The inner fill swaps colors with its outer box and rounds one corner
                        // fixed by index: 0 top-start, 1 bottom-start, 2 bottom-end, 3 top-end.
                        // The outer color shows through that corner. For example, tab 1 is
                        // unselected, so its outer box is white and its rounded bottom-start
                        // corner shows white next to the selected tab 0.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    if (isSelected) Color.White else Color(0xFFFFF7F5),
                                    RoundedCornerShape(
                                        topStart = if (index == 0) 16.dp else 0.dp,
                                        topEnd = if (index == 3) 16.dp else 0.dp,
                                        bottomEnd = if (index == 2) 16.dp else 0.dp,
                                        bottomStart = if (index == 1) 16.dp else 0.dp
                                    )
                                )
                                .padding(horizontal = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label and the count sit side by side. The appended space in the
                            // label separates them, and the count keeps its own color whether or
                            // not the tab is selected.
                            Row {
                                Text(
                                    text = tab.first + " ",
                                    color = if (isSelected) Color(0xFFFF3830) else Color(0xFF999999),
                                    fontSize = 15.sp
                                )
                                Text(
                                    text = tab.second,
                                    color = tab.third,
                                    fontSize = 15.sp
                                )
                            }
                        }
                    }
                }
            }

            // Only this column scrolls. The header and tabs above it stay fixed, and the bottom
            // bar floats over its lower part.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // --- 筛选栏 ---
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The four filter labels each carry a down-arrow icon and are spread
                        // across the width by SpaceBetween. None of them has a click handler.
                        listOf("院校", "专业", "高级", "排序方式").forEach { label ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(label, color = Color(0xFF333333), fontSize = 13.sp)
                                        AsyncImage(
                                            model = imageRequest(context, "file:///android_asset/MoNiTianBao/图标-三角下-16-面-灰.png"),
                                            contentDescription = "下拉",
                                            modifier = Modifier.size(16.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // This spacer separates the filter labels from the recommended-range row
                    // inside the same white block.
                    Spacer(modifier = Modifier.height(8.dp))

                    // --- 推荐范围 ---
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("推荐范围", color = Color(0xFF666666), fontSize = 12.sp)
                        Spacer(modifier = Modifier.width(8.dp))
                        // This is a static range bar. weight(1f) gives it whatever width is left
                        // after the label and the 8dp spacer.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The pale full track is inset 30dp on each side, and the thumbs below
                            // align to its edges, not to the outer box.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 30.dp)
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .background(Color(0xFFFFE0E0), RoundedCornerShape(32.dp))
                            ) {
                                // The red segment fills the track minus 30dp at the start and 15dp
                                // at the end. Its extent is fixed by padding and does not follow
                                // the thumbs.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 30.dp, end = 15.dp)
                                        .fillMaxWidth()
                                        .height(6.dp)
                                        .background(Color(0xFFFF3830), RoundedCornerShape(32.dp))
                                )
                                // 范围两端的滑块
                                Box(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .align(Alignment.CenterStart)
                                        .offset(x = (-10).dp)
                                        .background(Color.White, CircleShape)
                                )
                                // Each 20dp thumb is shifted by half its width, −10dp at the start
                                // and +10dp at the end, so its centre sits on the track end. The
                                // thumbs are taller than the 10dp box and draw outside it.
                                Box(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .align(Alignment.CenterEnd)
                                        .offset(x = 10.dp)
                                        .background(Color.White, CircleShape)
                                )
                            }
                        }
                    }
                }

                // --- 搜索栏 ---
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = imageRequest(context, "file:///android_asset/MoNiTianBao/搜索-16-线-灰.png"),
                            contentDescription = "搜索",
                            modifier = Modifier.size(16.dp)
                        )
                        // This is hint text in a plain Text, not an input field, so nothing can be
                        // typed here.
                        Text(
                            "请输入意向院校...",
                            modifier = Modifier.padding(start = 10.dp),
                            color = Color(0xFFBDBDBD),
                            fontSize = 14.sp
                        )
                    }

                    // The divider is inset 16dp to match the search row's horizontal padding, so
                    // it lines up under the icon and hint.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = Color(0xFFF0F0F0)
                    )
                }

                // --- 空状态 ---
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This request is built inline instead of through imageRequest so it can
                    // enable crossfade. The other asset images load without one.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/MoNiTianBao/空状态-暂无推荐志愿.png")
                            .crossfade(true)
                            .build(),
                        contentDescription = "无匹配数据",
                        modifier = Modifier.size(128.dp)
                    )
                    // The empty state is always shown, whatever matchIndex returns. Batch data
                    // only changes the sheet.
                    Text(
                        "根据您的成绩，暂没有合适的推荐志愿\n建议切换其他层次进行查看",
                        color = Color(0xFF999999),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }

                // The bottom bar is overlaid on this column rather than placed after it. This 80dp
                // spacer lets the last content scroll clear of the bar.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }

        // --- 底部栏 ---
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both lines show the literal "--". No batch data reaches the bottom bar.
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("--", color = Color(0xFF333333), fontSize = 14.sp)
                        AsyncImage(
                            model = imageRequest(context, "file:///android_asset/match/图标-右箭头-灰.png"),
                            contentDescription = "切换",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("--", color = Color(0xFF666666), fontSize = 10.sp)
                }
                // The orange button has no click handler. The count in its label is fixed at 0, in
                // step with the zero counts on the tabs.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .background(Color(0xFFFF8800), RoundedCornerShape(8.dp))
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "预览志愿表 (0)",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // --- 批次选择弹窗 ---
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { navController.backToLastPage(context as? ComponentActivity) },
            contentAlignment = Alignment.BottomCenter
        ) {
            // 拦截面板内的点击，避免关闭弹窗
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
            ) {
                // This second empty click handler comes before background and padding. That makes
                // the whole white panel, its 16dp padding included, consume taps as well.
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(16.dp)
                ) {
                    // The column holds the title row and then one entry per batch. Its height
                    // grows with batchList, and it is anchored to the bottom by the scrim's
                    // BottomCenter alignment.
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "选择批次",
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = Color(0xFF333333),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // weight(1f) takes the free width, which pushes the close icon to the
                            // end of the title row.
                            Spacer(modifier = Modifier.weight(1f))

                            // --- 关闭按钮 ---
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "关闭",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { navController.backToLastPage(context as? ComponentActivity) },
                                tint = Color(0xFF999999)
                            )
                        }

                        // 没有可切换的批次时，整个列表置灰
                        val allDisabled = batchList.none { it.status == 1 }

                        // With an empty list nothing is drawn below the title. In that case
                        // allDisabled is true, because none returns true for an empty list.
                        for (item in batchList) {
                            // The current batch is matched by name equality, so every item whose
                            // batchName equals currentBatchName is marked current.
                            val isCurrent = item.batchName == currentBatchName
                            val canSwitch = item.status == 1
                            // Precedence is allDisabled first, then current, then switchable.
                            // Example: statuses [1 current, 2, 0] give red, grey, grey. Statuses
                            // [2, 0] give grey for both, even the current one.
                            val titleColor = if (allDisabled) {
                                Color(0xFFB0B0B0)
                            } else if (isCurrent) {
                                Color(0xFFFF3830)
                            } else if (canSwitch) {
                                Color(0xFF333333)
                            } else {
                                Color(0xFFB0B0B0)
                            }
                            // The description color follows the same precedence as the title. The
                            // current batch gets the same red at 70% alpha.
                            val descColor = if (allDisabled) {
                                Color(0xFFB0B0B0)
                            } else if (isCurrent) {
                                Color(0xFFFF3830).copy(alpha = 0.7f)
                            } else if (canSwitch) {
                                Color(0xFF666666)
                            } else {
                                Color(0xFFB0B0B0)
                            }

                            // A row is tappable only when some batch is switchable, the row's
                            // status is 1 and it is not the current batch. A tap calls
                            // backToLastPage, the same as closing, and leaves currentBatchName
                            // unchanged.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = !allDisabled && canSwitch && !isCurrent
                                    ) { navController.backToLastPage(context as? ComponentActivity) }
                                    .padding(vertical = 12.dp)
                            ) {
                                Row {
                                    Text(
                                        item.batchName,
                                        color = titleColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.weight(1f))
                                    // Rows whose status is not 1 show a reason beside the name.
                                    // Status 2 gets the below-batch-line message, and every other
                                    // status gets the no-recommendation message, both in the title
                                    // color.
                                    if (!canSwitch) {
                                        Text(
                                            if (item.status == 2) "成绩未达到该批次线，请更改分数" else "当前批次暂无推荐志愿，请选择其他批次",
                                            color = titleColor,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                                // Status 2 shows only the year and the batch score. Every other
                                // status, including 1, also appends matchingCount as the number
                                // recommended.
                                Text(
                                    if (item.status == 2) {
                                        "${item.year}年批次线${item.score}分"
                                    } else {
                                        "${item.year}年批次线${item.score}分，推荐${item.matchingCount}个"
                                    },
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = descColor,
                                    fontSize = 13.sp
                                )
                                // This line always shows maxCount and unitCount, whatever the
                                // status, in the description color.
                                Text(
                                    "填报数量${item.maxCount}个（每个志愿${item.unitCount}个专业）",
                                    color = descColor,
                                    fontSize = 13.sp
                                )
                            }

                            // The check uses equals, so an item equal to the last one also gets no
                            // divider. last() is only called inside the loop, so it is never
                            // reached for an empty list.
                            if (item != batchList.last()) {
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
                            }
                        }
                    }
                }
            }
        }
    }
}

private fun imageRequest(context: Context, url: String): ImageRequest {
    return ImageRequest.Builder(context).data(url).build()
}
