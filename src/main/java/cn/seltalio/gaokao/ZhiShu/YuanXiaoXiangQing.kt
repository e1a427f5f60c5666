/*
 * Builds a school heat-index detail screen in Compose. YuanXiaoXiangQing reads a view model's UI
 * state and starts loads keyed on the school id and the selected province. It lays out a fixed
 * header, a scrolling card of index figures and trend charts, a title bar that fades in on scroll,
 * and a bottom link to the school detail route. ReDu draws the regional distribution from the
 * detail's gzTotalList, and FenBu turns one percentage into a row of twenty coloured segments. The
 * selected province is local state: it is first set from the loaded province, then toggled between
 * that province and "全国", and each change reloads the data for the new selection.
 */
package cn.seltalio.gaokao.ZhiShu

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.charts.MPAndroidGzTrendChart
import cn.seltalio.gaokao.network.models.exponentSchoolDetail
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.roundToInt

/**
 * 将百分比值转换为图形化分布显示
 * 使用20个色块和颜色变化来显示百分比，让数据更直观
 */
@Composable
fun FenBu(percentage: Int) {
    // Integer division turns the percentage into a count of filled segments: 37 gives 7, 4 gives 0
    // and 100 gives 20. Values above 100 fill all twenty and negative values fill none.
    val progress = percentage / 5  // 20个段位，每个代表5%

    // Height is fixed at 10.dp but no width is set, so the bar takes whatever width the caller's
    // layout leaves it; in ReDu that is the space after the 48.dp label slot.
    Row(
        modifier = Modifier
            .height(10.dp)
            .padding(start = 10.dp)
    ) {
        // Twenty segments of five percent each cover 0 to 100. Changing this count also needs the
        // divisor of 5 above changed, or the number of filled segments will no longer match the
        // percentage.
        val numberOfSegments = 20
        val segmentColor = Color(0xFFFF7040) // Orange
        val backgroundColor = Color(0xFFEBEBEB) // Light Gray
        val segmentHeight = 10.dp
        val spaceBetween = 3.dp

        (0 until numberOfSegments).forEach { index ->
            Box(
                modifier = Modifier
                    .padding(end = spaceBetween)
                    .height(segmentHeight)
                    .weight(1f)
                    .background(if (index < progress) segmentColor else backgroundColor)
            )
        }
    }
}

/**
 * 热度区域分布：前五个省份逐行显示，其余省份以流式布局两列显示
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReDu(detail: exponentSchoolDetail?) {
    // A null detail or a null list both give length 0. In that case neither the first five rows
    // nor the flow section is drawn, leaving an empty column.
    val length = detail?.gzTotalList?.size ?: 0
    // The same 20.dp value is also used as the horizontal padding of the column below.
    val height = 20.dp

    Column(
        modifier = Modifier
            .padding(horizontal = height)
            .fillMaxWidth()
    ) {
        // 查看前五个值
        for (i in 0 until 5) {
            if (i < length) {
                Row(
                    modifier = Modifier.padding(bottom = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 48.dp label slot makes every bar start at the same x position;
                    // longer province names are cut to one line with an ellipsis.
                    Box(
                        modifier = Modifier.width(48.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = detail?.gzTotalList?.get(i)?.province + ":",
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // A missing entry or rate falls back to 0, which draws an all-grey bar.
                    FenBu(detail?.gzTotalList?.get(i)?.rateStr ?: 0)
                }
            }
        }

        // 剩余KV值对：流式布局，用于显示超过5个的热度分布数据
        if (length > 5) {
            // SpaceBetween with children at 48% width fits two items per line and pushes them to
            // the left and right edges; an odd last item sits alone at the start.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Uses the same label-plus-bar layout as the first five rows, but each item is
                // limited to 48% of the width, so its bar is shorter.
                for (i in 5 until length) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.48f)
                            .padding(bottom = 15.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier.width(48.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = detail?.gzTotalList?.get(i)?.province + ":",
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            FenBu(detail?.gzTotalList?.get(i)?.rateStr ?: 0)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point. It owns the selected province and the scroll position, while the fetched
 * detail, the home province, the loading flag and the error message come from
 * YuanXiaoXiangQingViewModel.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun YuanXiaoXiangQing(navController: NavController, id: String) {
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same object and its state.
    val viewModel: YuanXiaoXiangQingViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    // The status bar and navigation bar insets offset the header, the title bar, the back icon and
    // the bottom button bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val scrollState = rememberScrollState()
    // An empty string means no province has been chosen yet; the selectProvince effect below skips
    // loading while it stays empty.
    var selectProvince by remember { mutableStateOf("") }
    // Guards the one-time default, so later province values from the state do not overwrite a
    // choice the user made with the toggle icon.
    var isProvinceInit by remember { mutableStateOf(false) }

    BackHandler {
        // System back goes through backToLastPage. The safe cast passes null when the context is
        // not a ComponentActivity.
        navController.backToLastPage(context as? ComponentActivity)
    }

    // 加载学校数据
    LaunchedEffect(id) {
        // Runs again only when id changes. This first load supplies uiState.province, which the
        // effect further down turns into the initial selection.
        viewModel.loadData(id)
    }

    // 当选中的省份变化时，加载对应省份的数据
    LaunchedEffect(selectProvince) {
        // On first composition selectProvince is empty, so nothing extra loads yet. After that,
        // every change, including each toggle, calls loadDataWithProvince with the same id.
        if (selectProvince.isNotEmpty()) {
            viewModel.loadDataWithProvince(id, selectProvince)
        }
    }

    // 首次获取省份后，设置默认选中属地省份
    LaunchedEffect(uiState.province) {
        // Order of events on open: loadData fills province, this effect copies it into
        // selectProvince and marks init as done, and the selectProvince effect then starts the
        // province-specific load.
        if (!isProvinceInit && uiState.province.isNotEmpty()) {
            selectProvince = uiState.province
            isProvinceInit = true
        }
    }

    // 错误处理 - 使用Toast提示
    LaunchedEffect(uiState.errorMessage) {
        // The effect is keyed on the message itself, so the same text arriving twice in a row does
        // not show a second toast; a null message shows nothing.
        val errorMessage = uiState.errorMessage
        if (errorMessage != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // These values are read again on every recomposition. data may be null until a load succeeds,
    // which is why the reads below go through ?.
    val data = uiState.data
    val loading = uiState.isLoading
    // The home province from the state; the toggle icon compares the current selection against it.
    val province = uiState.province

    // Shared span styles for the two summary sentences: grey body text, red for the index and for
    // rises, green for falls, and bold black for the province and school name.
    val normalStyle = SpanStyle(color = Color(0xFF666666), fontSize = 14.sp)
    val redStyle = SpanStyle(color = Color(0xFFFF3830), fontSize = 14.sp)
    val greenStyle = SpanStyle(color = Color(0xFF16B565), fontSize = 14.sp)
    val boldStyle = SpanStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    // headerHeight is the space the scrolling card leaves above itself for the fixed header;
    // topBarHeight is the height of the title bar below the status bar.
    val headerHeight = 165.dp
    val topBarHeight = 40.dp
    val density = LocalDensity.current
    val topBarHeightPx by remember { mutableIntStateOf(with(density) { topBarHeight.toPx() }.roundToInt()) }
    // 滚动超过该距离后顶部标题栏完全显示
    val scrollThresholdPx by remember {
        // The threshold is the header height minus the bar height, 125.dp, which is 375 px at a
        // density of 3. It is computed once inside remember, so it keeps the density read at first
        // composition.
        mutableIntStateOf(with(density) { (headerHeight - topBarHeight).toPx() }.roundToInt())
    }
    val showTopBar by remember(scrollState.value, scrollThresholdPx) {
        mutableStateOf(scrollState.value >= scrollThresholdPx && scrollThresholdPx > 0)
    }
    // Recomputed whenever the scroll offset changes. The offset-to-threshold ratio is clamped to
    // 0..1 and then squared, so the bar fades in slowly at first. With a 375 px threshold, 187 px
    // of scroll gives about 0.5 and an alpha near 0.25, and 375 px or more gives 1.
    val topBarAlpha by remember(scrollState.value, scrollThresholdPx) {
        // A zero or negative threshold would divide by zero or invert the ratio, so in that case
        // the bar stays fully transparent.
        val progress = if (scrollThresholdPx <= 0) {
            0f
        } else {
            (scrollState.value.toFloat() / scrollThresholdPx).coerceIn(0f, 1f)
        }
        mutableFloatStateOf(progress * progress)
    }

    // While loading, a centred spinner replaces the whole screen, including the back icon; system
    // back still works through BackHandler.
    if (loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(28.dp),
                color = Color(0xFFFF3830)
            )
        }
    } else {
        // Children stack in order: background image, fixed header, scrolling content, back icon,
        // fading title bar and bottom button bar. Later children draw over earlier ones, and
        // zIndex lifts the icon and the bar above the rest.
        Box(modifier = Modifier.fillMaxSize()) {
            // The full-width background is scaled to the screen width and does not scroll, so the
            // white card slides up over it.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/gaokaozhishu/背景图-指数.png")
                    .build(),
                contentDescription = "图标",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The header starts below the status bar plus the title bar height and stays fixed.
            // The scrolling column, drawn after it, covers it as the user scrolls.
            Column(modifier = Modifier.padding(top = statusBarHeight + topBarHeight)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/gaokaozhishu/标签-指数.png")
                            .build(),
                        contentDescription = "图标",
                        modifier = Modifier
                            .height(24.dp)
                            .padding(start = 20.dp, end = 10.dp)
                    )
                    // The school name uses the bundled DouyinSans font; the same name is repeated
                    // in the fading title bar.
                    Text(
                        text = data?.schoolName.toString(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = DouyinSans
                    )
                }
                Row(
                    modifier = Modifier.padding(start = 64.dp, top = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Location and school nature on one line, each part interpolated directly from
                    // the nullable detail.
                    Text(
                        text = "${data?.schoolProvince} ${data?.schoolCity} | ${data?.schoolNature}",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
                // 显示学校层次标签
                FlowRow(modifier = Modifier.padding(start = 64.dp, top = 5.dp)) {
                    // The labels arrive as one comma-separated string, so "a,b" becomes two
                    // bordered tags. A null or empty string draws no tags.
                    if (data?.schoolLevelLabel?.isNotEmpty() == true) {
                        val stringList = data.schoolLevelLabel?.split(",")
                        for (i in 0 until (stringList?.size ?: 0)) {
                            Box(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .border(0.5.dp, Color(0xFF999999), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 5.dp)
                            ) {
                                Text(
                                    text = stringList?.get(i) ?: "",
                                    fontSize = 12.sp,
                                    color = Color(0xFF999999)
                                )
                            }
                        }
                    }
                }
            }

            // The bottom padding is the navigation bar inset plus 54.dp, the height of the bottom
            // button bar, so the end of the scrolled content never sits under that bar.
            Box(
                modifier = Modifier
                    .padding(bottom = navigationBarHeight + 54.dp)
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // The top padding equals headerHeight, so at scroll 0 the white rounded card
                    // starts just under the header. Scrolling by the 125.dp threshold moves its
                    // top to 40.dp from the screen top, behind the title bar, which is then fully
                    // opaque.
                    Column(
                        modifier = Modifier
                            .padding(top = headerHeight)
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                            .padding(20.dp)
                    ) {
                        Row {
                            Text(
                                text = "综合热度指数",
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Medium
                            )
                            // The spacer pushes the update time, the province and the toggle icon
                            // to the right end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = data?.updateTime.toString(),
                                fontSize = 14.sp,
                                color = Color(0xFF999999)
                            )
                            // Shows the current selection, which is empty until the first province
                            // arrives from the state.
                            Text(
                                text = selectProvince.toString(),
                                modifier = Modifier.padding(start = 20.dp),
                                fontSize = 14.sp,
                                color = Color(0xFF999999)
                            )
                            // indication = null removes the ripple; a remembered interaction
                            // source is passed alongside it so the same source survives
                            // recomposition.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/gaokaozhishu/图标-切换1.png")
                                    .build(),
                                contentDescription = "右",
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .width(16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // 已选中属地省份时切换为全国，否则切回属地省份
                                        if (selectProvince == province) {
                                            // Assigning selectProvince is all that is needed here:
                                            // the LaunchedEffect keyed on it starts the reload.
                                            selectProvince = "全国"
                                        } else {
                                            selectProvince = province
                                        }
                                    }
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Weight 0.5f lets the count take the free space, which pushes the
                            // yesterday figure and the change badge to the right.
                            Text(
                                text = data?.hotCount.toString(),
                                modifier = Modifier.weight(0.5f),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = "昨日: ",
                                fontSize = 10.sp,
                                color = Color(0xFF999999)
                            )
                            Text(
                                text = data?.yesterdayCount.toString(),
                                fontSize = 15.sp
                            )
                            // The badge appears only when countValue is non-null. The value goes
                            // through toInt, and anything not above zero, including 0, takes the
                            // green decrease branch.
                            data?.countValue?.let { countValue ->
                                val value = countValue.toInt()
                                Row(
                                    modifier = Modifier
                                        .padding(start = 5.dp)
                                        .border(
                                            0.5.dp,
                                            if (value > 0) Color(0xFFFFC9C7) else Color(0xFFB0E8CC),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .background(
                                            if (value > 0) Color(0xFFFFF7F7) else Color(0xFFF0FCF6),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 5.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // For example, 15 shows red "增长", an up arrow and 15.
                                    if (value > 0) {
                                        Text(
                                            text = "增长",
                                            fontSize = 10.sp,
                                            color = Color(0xFFFF3830)
                                        )
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                                .build(),
                                            contentDescription = "返回",
                                            modifier = Modifier
                                                .padding(start = 5.dp)
                                                .width(12.dp)
                                        )
                                        Text(
                                            text = value.toString(),
                                            fontSize = 10.sp,
                                            color = Color(0xFFFF3830)
                                        )
                                    } else {
                                        Text(
                                            text = "减少",
                                            fontSize = 10.sp,
                                            color = Color(0xFF16B565)
                                        )
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data("file:///android_asset/gaokaozhishu/图标-小三角-下.png")
                                                .build(),
                                            contentDescription = "返回",
                                            modifier = Modifier
                                                .padding(start = 5.dp)
                                                .width(12.dp)
                                        )
                                        // Negative values are shown as magnitudes by removing the
                                        // minus sign, so -12 becomes "12".
                                        Text(
                                            text = value.toString().replace("-", ""),
                                            fontSize = 10.sp,
                                            color = Color(0xFF16B565)
                                        )
                                    }
                                }
                            }
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Weight 0.3f gives the update time the free space, which keeps the
                            // rank and its badge at the right end.
                            Text(
                                text = "最后更新时间：${data?.updateTime}",
                                modifier = Modifier.weight(0.3f),
                                fontSize = 10.sp,
                                color = Color(0xFF999999)
                            )
                            Text(
                                text = "热度排名：",
                                fontSize = 10.sp,
                                color = Color(0xFF999999)
                            )
                            Text(
                                text = data?.hotRank.toString(),
                                fontSize = 15.sp
                            )
                            // Same badge logic as the count badge, applied to hotValue. Here the
                            // arrow images get no width, so they render at their natural size.
                            data?.hotValue?.let { hotValue ->
                                val value = hotValue.toInt()
                                Row(
                                    modifier = Modifier
                                        .padding(start = 5.dp)
                                        .border(
                                            0.5.dp,
                                            if (value > 0) Color(0xFFFFC9C7) else Color(0xFFB0E8CC),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .background(
                                            if (value > 0) Color(0xFFFFF7F7) else Color(0xFFF0FCF6),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 5.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (value > 0) {
                                        Text(
                                            text = "上升",
                                            fontSize = 10.sp,
                                            color = Color(0xFFFF3830)
                                        )
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                                .build(),
                                            contentDescription = "返回",
                                            modifier = Modifier.padding(start = 5.dp)
                                        )
                                        Text(
                                            text = value.toString(),
                                            fontSize = 10.sp,
                                            color = Color(0xFFFF3830)
                                        )
                                    } else {
                                        Text(
                                            text = "下降",
                                            fontSize = 10.sp,
                                            color = Color(0xFF16B565)
                                        )
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data("file:///android_asset/gaokaozhishu/图标-小三角-下.png")
                                                .build(),
                                            contentDescription = "返回",
                                            modifier = Modifier.padding(start = 5.dp)
                                        )
                                        Text(
                                            text = value.toString().replace("-", ""),
                                            fontSize = 10.sp,
                                            color = Color(0xFF16B565)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    HorizontalDivider(thickness = 10.dp, color = Color(0xFFE5E5E5))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        Text(
                            text = "关注指数趋势",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The sentence is built from styled spans, with the selected province and
                        // the school name in bold and today's attention index in red.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(normalStyle) { append("今日") }
                                withStyle(boldStyle) { append(selectProvince.toString()) }
                                withStyle(normalStyle) { append("对") }
                                withStyle(boldStyle) { append(data?.schoolName.toString()) }
                                withStyle(normalStyle) { append("的关注指数为") }
                                withStyle(redStyle) { append(data?.gzCount.toString()) }
                                withStyle(normalStyle) { append(",较昨日相比") }
                                // Three-way split on gzValue, with null treated as 0. A value of 5
                                // gives red "增长5", -8 gives green "下降8" after the minus sign is
                                // dropped, and 0 or null gives "无变化". Unlike the badges above,
                                // zero has its own branch here.
                                if ((data?.gzValue ?: 0) > 0) {
                                    withStyle(redStyle) { append("增长" + data?.gzValue.toString()) }
                                } else if ((data?.gzValue ?: 0) < 0) {
                                    withStyle(greenStyle) {
                                        append("下降" + data?.gzValue.toString().replace("-", ""))
                                    }
                                } else {
                                    withStyle(normalStyle) { append("无变化") }
                                }
                            },
                            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)
                        )
                        // The chart receives the nullable gzList as it is; the same chart
                        // composable is reused for the other two trend sections.
                        MPAndroidGzTrendChart(
                            data?.gzList,
                            Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }

                    HorizontalDivider(thickness = 10.dp, color = Color(0xFFE5E5E5))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        Text(
                            text = "模拟填报指数趋势",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The same chart, fed with tbList; this section has no summary sentence,
                        // only the note below.
                        MPAndroidGzTrendChart(
                            data?.tbList,
                            Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                        Text(
                            text = "模拟填报指数是考生在平台使用模拟填报功能填报院校的频次统计值，仅供参考，不作为真实填报依据",
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                    }

                    HorizontalDivider(thickness = 10.dp, color = Color(0xFFE5E5E5))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        Text(
                            text = "搜索指数趋势",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            text = buildAnnotatedString {
                                withStyle(normalStyle) { append("今日") }
                                withStyle(boldStyle) { append(selectProvince.toString()) }
                                withStyle(normalStyle) { append("对") }
                                withStyle(boldStyle) { append(data?.schoolName.toString()) }
                                withStyle(normalStyle) { append("的搜索指数为") }
                                withStyle(redStyle) { append(data?.searchCount.toString()) }
                                withStyle(normalStyle) { append(",较昨日相比") }
                                // Same three-way rule as the attention sentence, applied to
                                // searchValue: positive values read as a rise, negative ones as a
                                // fall without the minus sign, and zero or null as no change.
                                if ((data?.searchValue ?: 0) > 0) {
                                    withStyle(redStyle) { append("增长" + data?.searchValue.toString()) }
                                } else if ((data?.searchValue ?: 0) < 0) {
                                    withStyle(greenStyle) {
                                        append("下降" + data?.searchValue.toString().replace("-", ""))
                                    }
                                } else {
                                    withStyle(normalStyle) { append("无变化") }
                                }
                            },
                            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)
                        )
                        // The search trend chart, built from searchList with the same size and
                        // padding as the other two charts.
                        MPAndroidGzTrendChart(
                            data?.searchList,
                            Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }

                    HorizontalDivider(thickness = 10.dp, color = Color(0xFFE5E5E5))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        Text(
                            text = "热度区域分布",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // Regional breakdown taken from gzTotalList; ReDu draws nothing when the
                        // detail or its list is null.
                        ReDu(data)
                        Text(
                            text = "搜索指数，关注指数，填报指数数据来源于用户搜索，浏览，关注，填报等行为综合计算得分，仅供参考",
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                    }
                }
            }

            // The back icon sits at zIndex 3, above the title bar at 2, so it stays visible and
            // tappable once the bar is opaque. It is placed 8.dp below the status bar.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 10.dp, top = 8.dp + statusBarHeight)
                    .width(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Uses the same call as the system back handler, so both back paths behave
                        // alike.
                        navController.backToLastPage(context as? ComponentActivity)
                    }
                    .zIndex(3f)
            )

            // 随滚动渐显的顶部标题栏
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarHeight + topBarHeight)
                    .graphicsLayer {
                        // The layer alpha fades the whole bar, title included, and drawBehind
                        // paints white at the same alpha inside that layer. The background
                        // therefore ends at alpha squared: at 0.5 the title shows at 0.5 and the
                        // white at 0.25.
                        alpha = topBarAlpha
                        shadowElevation = 0f
                    }
                    .drawBehind {
                        drawRect(color = Color.White, alpha = topBarAlpha)
                    }
                    .padding(top = statusBarHeight)
                    .zIndex(2f)
            ) {
                // The top padding is applied after drawBehind, so the white also covers the status
                // bar area while the title centres in the space below it.
                Text(
                    text = data?.schoolName ?: "",
                    modifier = Modifier
                        .padding()
                        .align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // A fixed 54.dp white bar above the navigation bar. Its height matches the extra
            // bottom padding given to the scroll area.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = navigationBarHeight)
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(Color.White)
            ) {
                // The 44.dp outlined button is aligned to the bottom of the 54.dp bar, which
                // leaves a 10.dp gap above it.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Navigates by route string with the same id this screen loaded, so
                            // the detail page opens for the same school.
                            navController.navigate("school_detail/$id")
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "查看院校详情",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
