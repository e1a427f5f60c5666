/*
 * Shows a ranked hot list for one category: ReSouXiangQing fetches the entries once through
 * ZaXiangManager.getListHot, then hands the result to ReSouXiangQing_Content for drawing. A
 * spinner covers the screen until the request returns. After that comes a title bar with a back
 * icon, then the header row and list. The type string passed in drives both the fetch and the
 * header labels. The system back gesture and the back icon both leave through
 * navController.backToLastPage.
 */
package cn.seltalio.gaokao.HomePage

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.listHotDetail
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

// 表头与榜单列表
@Composable
fun ReSouXiangQing_Content(
    detail: listHotDetail?,
    type: String,
    navController: NavController
) {
    // Fixed 28dp header row; the weighted Spacer pushes the value label to the right edge, so it
    // lines up with the end-aligned value text in each row below.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 20.dp)
            .height(28.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Types "2", "3" and "4" label the name column 专业; "1", "5", "6", "7" and any unknown type
        // use 院校.
        val title = when (type) {
            "1" -> "院校"
            "2" -> "专业"
            "3" -> "专业"
            "4" -> "专业"
            "5" -> "院校"
            "6" -> "院校"
            "7" -> "院校"
            else -> "院校"
        }
        Text(title, color = Color(0xFF666666), fontSize = 14.sp)
        Spacer(modifier = Modifier.weight(1f))
        // Each known type from "1" to "7" gets its own value label; any other string, including an
        // empty one, falls to 综合得分. For example, type "3" gives 专业 on the left and 就业率 on the
        // right.
        val valueHeader = when (type) {
            "1" -> "热度"
            "2" -> "评分"
            "3" -> "就业率"
            "4" -> "双高类型"
            "5" -> "类别"
            "6" -> "类别"
            "7" -> "保研率"
            else -> "综合得分"
        }

        Text(valueHeader, color = Color(0xFF666666), fontSize = 14.sp)
    }

    // The LazyColumn is a sibling of the header Row, so the caller's Column stacks the list under
    // the header.
    LazyColumn(modifier = Modifier.background(Color.White)) {
        // The item count is 0 when detail or its list is null, so a failed or empty fetch draws no
        // rows. Each row reads its entry by index, which stays below size while the list is
        // unchanged.
        items(detail?.list?.size ?: 0) { index ->
            Row(
                modifier = Modifier.padding(bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 排名，前三名使用不同颜色
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = when (index) {
                        // Rank colors for the top three: index 0 (shown as "1") red, 1 orange, 2
                        // yellow.
                        0 -> Color(0xFFFF3830)
                        1 -> Color(0xFFFF8800)
                        2 -> Color(0xFFFFEE33)
                        else -> Color.DarkGray
                    },
                    fontSize = 14.sp
                )
                // The weights 0.6 and 0.4 split the width left after the rank number between the
                // name column and the value text.
                Column(modifier = Modifier.weight(0.6f)) {
                    Text(
                        text = detail?.list?.get(index)?.title ?: "",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // A non-empty batchName takes precedence: the subtitle joins province, type,
                    // batchName and nature with slashes.
                    if (!detail?.list?.get(index)?.batchName.isNullOrEmpty()) {
                        Text(
                            text = "${detail?.list?.get(index)?.province}/${detail?.list?.get(index)?.type}/${detail?.list?.get(index)?.batchName}/${detail?.list?.get(index)?.nature}",
                            modifier = Modifier.padding(horizontal = 10.dp),
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    } else if (!detail?.list?.get(index)?.firstName.isNullOrEmpty()) {
                        // Only reached when batchName is null or empty but firstName is present;
                        // the three name levels are joined with hyphens. With neither field set,
                        // the row shows the title alone.
                        Text(
                            text = "${
                                detail?.list?.get(index)?.firstName
                            }-${detail?.list?.get(index)?.secondName}-${
                                detail?.list?.get(
                                    index
                                )?.threeName
                            }",
                            modifier = Modifier.padding(horizontal = 10.dp),
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // The value uses the same rank colors as the number. It sits end-aligned with 20dp
                // end padding, matching the header row's horizontal padding.
                Text(
                    text = detail?.list?.get(index)?.content.toString(),
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .weight(0.4f),
                    color = when (index) {
                        0 -> Color(0xFFFF3830)
                        1 -> Color(0xFFFF8800)
                        2 -> Color(0xFFFFEE33)
                        else -> Color.DarkGray
                    },
                    fontSize = 14.sp,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

// 主页面组件
@Composable
fun ReSouXiangQing(title: String, type: String, navController: NavController) {
    // The context serves both the back navigation (cast to ComponentActivity, or null if it is not
    // one) and the icon's ImageRequest.
    val context = LocalContext.current
    // The system back action is intercepted and routed through the same backToLastPage call as the
    // icon tap below.
    BackHandler {
        navController.backToLastPage(context as? ComponentActivity)
    }

    // Starts true so the first frame shows the spinner; it only becomes false once the request
    // coroutine finishes.
    var isLoading by remember { mutableStateOf(true) }
    // The status bar top inset and the system bar bottom inset pad the Column. The 200dp
    // background box ignores them and so draws behind the status bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    var data by remember { mutableStateOf<listHotDetail?>(null) }
    // The Unit key means the fetch runs once each time this screen enters composition; a new type
    // passed while the screen stays composed does not trigger a refetch.
    LaunchedEffect(Unit) {
        scope.launch {
            // The first two arguments are fixed strings, and only type varies per screen.
            val result = ZaXiangManager.getListHot("1", "100", type)
            val list = result.result
            // If result is null, data stays null and the page shows its header over an empty list
            // rather than an endless spinner.
            list?.let {
                data = it
            }
            // Set after data, so when the loaded branch first composes, data already holds the
            // result.
            isLoading = false
        }
    }

    when (isLoading) {
        true -> {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFF3830),
                    strokeWidth = 5.dp
                )
            }
        }
        false -> {
            // The Box stacks the tinted background under the Column, so the title bar and list
            // draw on top of the tint.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // 顶部背景
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .background(Color(0xFFFFF7F5))
                )
                Column(
                    modifier = Modifier.padding(top = topPadding, bottom = bottomPadding),
                ) {
                    // A 60dp title bar, with the back icon and title centered vertically.
                    Row(
                        modifier = Modifier
                            .height(60.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //返回按钮
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // indication = null with its own interaction source, so
                                    // tapping the icon shows no ripple.
                                    navController.backToLastPage(context as? ComponentActivity)
                                }
                        )
                        // The heading comes from the title parameter, not from the fetched data,
                        // so it is visible even when the list is empty.
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 10.dp),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = DouyinSans
                        )
                    }
                    // Also reached with null data when the request failed; the content treats
                    // detail as nullable and shows an empty list then.
                    ReSouXiangQing_Content(data, type, navController)
                }
            }
        }
    }
}
