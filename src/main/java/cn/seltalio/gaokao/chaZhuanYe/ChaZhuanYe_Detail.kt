/*
 * Renders the detail page for one major, picked by id: a scrolling header with the name, a path of
 * three category names, the code, the degree and the study length, then three tabs whose bodies
 * come from zhuanYeGaiKuang, jiuYeFenXi and kaiSheYuanXiao. Data comes from
 * ChaZhuanYeDetailViewModel. Effects keyed on id and token start its loads, and its flows are
 * collected into local state that every recomposition reads. Until both loading flags are false, a
 * spinner replaces the whole page. The scroll position fades in a top bar and, past a threshold,
 * shows a copy of the tab row pinned under that bar while the inline row turns invisible. Both tab
 * rows and the overview's links write the one selectedTab value.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.graphics.Paint
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.SpecialDetailResponse
import cn.seltalio.gaokao.network.models.SpecialdetailTop
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 查专业详情页面
 */
@Composable
fun chaZhuanYe_Detail(
    id: String,
    navController: NavController,
    red: Int = 0,
    token: String? = null,
    is985: String? = null,
    is211: String? = null,
    uid: String? = null,
    ud: String? = null,
    keyword: String? = null,
    flag: Boolean = false,
    viewModel: ChaZhuanYeDetailViewModel
) {
    // The context feeds the image requests and the toast. Cast to ComponentActivity, it also goes
    // to backToLastPage, which receives null if the cast fails.
    val context = LocalContext.current
    // 返回键回到上一页
    BackHandler {
        // System back and the on-screen back icon both call backToLastPage with the same argument.
        // Any change to how the page is left should be made in both places so the two paths stay
        // alike.
        navController.backToLastPage(context as? ComponentActivity)
    }
    // VIP状态
    val vipType by viewModel.vipType.collectAsState()
    // Insets are read as dp. The status bar height pushes the title, the top bar, the back icon
    // and the pinned tabs below the system bar. The navigation bar height keeps content and the
    // membership button above the bottom system bar.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    // result and header mirror the view model's flows and are reassigned on every recomposition
    // further down. A value written to them anywhere else is overwritten on the next pass.
    var result by remember { mutableStateOf<SpecialDetailResponse?>(null) }
    var header by remember { mutableStateOf<SpecialdetailTop?>(null) }
    // isLoading is mirrored the same way. selectedTab, below, is seeded from red only on first
    // composition, because remember keeps it. A later change of red does not switch tabs. A red
    // outside 0..2 falls through to the overview tab in the when below.
    var isLoading by remember { mutableStateOf(false) }
    // 当前选中的标签页：0 专业概况，1 就业分析，2 开设院校
    var selectedTab by remember { mutableIntStateOf(red) }
    // These dp sizes are fixed constants, not measured from the header content. The header height
    // minus the top bar height sets the scroll distance at which the tabs pin, so if the real
    // header grows or shrinks, this value must change with it.
    val headerHeight = 165.dp
    val topBarHeight = 40.dp
    val tabRowHeight = 48.dp
    // Density converts dp to pixels, because scrollState.value and the offsets below are in
    // pixels.
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // This is the top bar height in pixels, used to push the pinned tab row below the top bar. At
    // density 3, 40dp gives 120px. The remember has no key, so this is worked out once for as long
    // as the page stays composed.
    val topBarHeightPx by remember { mutableIntStateOf(with(density) { topBarHeight.toPx() }.roundToInt()) }
    // 滚动超过该距离后，标签栏吸顶显示
    val collapseThresholdPx by remember {
        // The collapse threshold is 165dp minus 40dp, which is 125dp. At density 3 that is 375px,
        // so the tabs pin after 375px of scroll.
        mutableIntStateOf(with(density) { (headerHeight - topBarHeight).toPx() }.roundToInt())
    }
    // scrollState.value is a remember key, so this is recomputed on every scroll change. It is
    // true from the threshold onward. The collapseThresholdPx > 0 test stops a zero threshold from
    // hiding the tabs at scroll 0.
    val hideTabs by remember(scrollState.value, collapseThresholdPx) {
        mutableStateOf(scrollState.value >= collapseThresholdPx && collapseThresholdPx > 0)
    }
    // 顶栏透明度随滚动进度变化
    val topBarAlpha by remember(scrollState.value, collapseThresholdPx) {
        // Progress is the scroll divided by the threshold, clamped to 0..1. A threshold of zero or
        // less gives 0, which avoids a division by zero.
        val progress = if (collapseThresholdPx <= 0) {
            0f
        } else {
            (scrollState.value.toFloat() / collapseThresholdPx).coerceIn(0f, 1f)
        }
        // Squaring makes the fade start slowly. With a 375px threshold, a scroll of about 187px
        // gives progress 0.5 and alpha 0.25. A scroll of 375px or more gives alpha 1.
        mutableFloatStateOf(progress * progress)
    }
    // This uses the same condition as hideTabs. The pinned copy appears at the exact scroll value
    // where the inline row turns invisible, so exactly one tab row shows at a time.
    val showStickyTabs by remember(scrollState.value, collapseThresholdPx) {
        mutableStateOf(scrollState.value >= collapseThresholdPx && collapseThresholdPx > 0)
    }

    // 获取专业详细资料
    LaunchedEffect(id) {
        // Keyed on id, this runs on first composition and again only when a different id is passed
        // in.
        viewModel.loadSpecialDetail(id)
    }
    // 获取会员信息
    LaunchedEffect(token) {
        // Member info is requested only when the token is not null. With no token, vipType keeps
        // whatever the view model already holds, and the membership button below shows for any
        // value other than 2.
        if (token != null) {
            viewModel.loadMemberInfo(token)
        }
    }

    // Each emission from these flows recomposes the page and reassigns the local mirrors. result
    // goes to the overview tab, and header fills the title block and the top bar.
    result = viewModel.specialDetail.collectAsState().value
    header = viewModel.specialHeader.collectAsState().value
    isLoading = viewModel.isLoading.collectAsState().value
    val isMemberInfoLoading by viewModel.isMemberInfoLoading.collectAsState()
    // The spinner stays up while either load is running, so the page waits for both the detail and
    // the member info before drawing anything.
    val showLoading = isLoading || isMemberInfoLoading

    LaunchedEffect(result) {
        if (result != null) {
            result?.name
        }
    }

    // In the loaded page, an outer Box layers the background image, the content box and the
    // optional membership button. The content box stacks the scrolling column, the back icon, the
    // fading top bar and the pinned tabs, and zIndex sets their drawing order.
    if (!showLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The background asset spans the full width at its own aspect ratio behind the
            // content. It sits outside the scrolling column, so it stays fixed while the content
            // scrolls over it.
            AsyncImage(
                model = ImageRequest.Builder(context).data("file:///android_asset/chaZhuanYe/背景图-专业.png").build(),
                contentDescription = "图标",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // Bottom padding equal to the navigation bar keeps the scrolling content and the
            // overlays above the system bar.
            Box(
                modifier = Modifier
                    .padding(bottom = navigationBarBottom)
                    .fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = statusBarTop)
                        .height(topBarHeight)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {}
                // Everything in this Column scrolls together. Its scrollState is the one read
                // above for the top bar alpha and the pinned-tab switch.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // Top padding equal to the top bar plus the status bar starts the title just
                    // under the area the top bar will cover. The 0.6 width fraction wraps long
                    // names at 60 percent of the width.
                    Text(
                        header?.name ?: "",
                        modifier = Modifier
                            .padding(start = 20.dp, top = topBarHeight + statusBarTop)
                            .fillMaxWidth(0.6f),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = DouyinSans
                    )
                    // Each missing part becomes an empty string. While header is null, the line
                    // reads " >  > ".
                    val firstName = header?.firstName ?: ""
                    val secondName = header?.SecondName ?: ""
                    val threeName = header?.threeName ?: ""
                    Text(
                        "$firstName > $secondName > $threeName",
                        modifier = Modifier.padding(start = 20.dp, top = 5.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    // These are three 50dp-high cells. The code and study-length cells are fixed
                    // at 80dp. The degree cell takes the remaining width by weight and is cut to
                    // one line with an ellipsis, so a long degree name cannot push the other two
                    // cells.
                    Row(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .padding(horizontal = 20.dp)
                            .height(50.dp)
                            .fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .width(80.dp)
                                .fillMaxHeight()
                        ) {
                            Text("专业代码", color = Color(0xFF999999), fontSize = 12.sp)
                            Row(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxSize()
                                    .background(Color(0xFFFFF1E0), RoundedCornerShape(4.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data("file:///android_asset/chaZhuanYe/图标-专业代码.png").build(),
                                    contentDescription = "图标",
                                    modifier = Modifier.size(28.dp)
                                )
                                Text(
                                    header?.specialCode ?: "",
                                    modifier = Modifier.padding(start = 5.dp),
                                    fontSize = 12.sp
                                )
                            }
                        }
                        Column(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .weight(1f)
                                .fillMaxHeight()
                        ) {
                            Text("授予学位", color = Color(0xFF999999), fontSize = 12.sp)
                            Row(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxSize()
                                    .background(Color(0xFFFFF1E0), RoundedCornerShape(4.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data("file:///android_asset/chaZhuanYe/图标-授予学位.png").build(),
                                    contentDescription = "图标",
                                    modifier = Modifier.size(28.dp)
                                )
                                Text(
                                    header?.degree ?: "",
                                    modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                        Column(
                            modifier = Modifier
                                .width(80.dp)
                                .fillMaxHeight()
                        ) {
                            Text("修学年限", color = Color(0xFF999999), fontSize = 12.sp)
                            Row(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxSize()
                                    .background(Color(0xFFFFF1E0), RoundedCornerShape(4.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data("file:///android_asset/chaZhuanYe/图标-修学年限.png").build(),
                                    contentDescription = "图标",
                                    modifier = Modifier.size(28.dp)
                                )
                                Text(
                                    header?.limitYear ?: "",
                                    modifier = Modifier.padding(start = 5.dp),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                    // 页内标签栏，吸顶后隐藏
                    Column(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth()
                            .background(Color.White)
                            .graphicsLayer {
                                // Alpha 0 on the graphics layer hides the inline tab row but keeps
                                // its space in the layout. Content below therefore does not jump
                                // when the tabs pin and unpin.
                                alpha = if (hideTabs) 0f else 1f
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(tabRowHeight)
                                .padding(horizontal = 5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The tab order here fixes the selectedTab indices used by the when
                            // below and by zhuanYeGaiKuang's onClick(1) and onClick(2): 0
                            // overview, 1 employment, 2 schools.
                            listOf("专业概况", "就业分析", "开设院校").forEachIndexed { index, title ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // A tap sets selectedTab, which recomposes the tab
                                            // body below. Passing indication = null removes the
                                            // ripple.
                                            selectedTab = index
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Box(
                                        modifier = Modifier.height(tabRowHeight),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Row(
                                            modifier = Modifier.height(20.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                title,
                                                color = if (index == selectedTab) Color(0xFFFF3830) else Color.Black,
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Medium
                                            )
                                            // Only the tab at index 1 carries the gradient 热门
                                            // badge. The pinned copy repeats this test, so a
                                            // change in one row must be made in the other.
                                            if (index == 1) {
                                                Box(
                                                    modifier = Modifier
                                                        .padding(start = 5.dp)
                                                        .width(34.dp)
                                                        .height(20.dp)
                                                        .background(
                                                            Brush.horizontalGradient(
                                                                listOf(Color(0xFFFF7B08), Color(0xFFFF3830))
                                                            ),
                                                            RoundedCornerShape(4.dp)
                                                        ),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        "热门",
                                                        color = Color.White,
                                                        fontSize = 12.sp,
                                                        fontWeight = FontWeight.Bold,
                                                        fontFamily = DouyinSans
                                                    )
                                                }
                                            }
                                        }
                                        // Both branches draw a 56dp by 2dp bar, transparent when
                                        // the tab is not selected. Each tab therefore has the same
                                        // layout whether selected or not, and the titles do not
                                        // shift.
                                        if (index == selectedTab) {
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.BottomCenter)
                                                    .width(56.dp)
                                                    .height(2.dp)
                                                    .background(Color(0xFFFF3830))
                                            )
                                        } else {
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.BottomCenter)
                                                    .width(56.dp)
                                                    .height(2.dp)
                                                    .background(Color.Transparent)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // This 1dp grey line separates the tab row from the tab body.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(0xFFE0E0E0))
                                .padding(top = 0.dp)
                        )
                    }
                    // The body switches on selectedTab. Any value outside 0..2, including an
                    // out-of-range red passed in, shows the overview tab.
                    when (selectedTab) {
                        // The overview receives result, which may still be null, and a callback
                        // that writes selectedTab, so its links can jump straight to another tab.
                        0 -> zhuanYeGaiKuang(
                            detail = result,
                            navController = navController,
                            onClick = { selectedTab = it }
                        )

                        // The employment tab receives id, the collected vipType and the token
                        // exactly as passed in.
                        1 -> jiuYeFenXi(id, navController, vipType, token)

                        // The schools tab receives the filter arguments passed into this page,
                        // unchanged.
                        2 -> kaiSheYuanXiao(id, navController, is985, is211, uid, ud, keyword)

                        else -> zhuanYeGaiKuang(
                            detail = result,
                            navController = navController,
                            onClick = { selectedTab = it }
                        )
                    }
                }
                // The back icon is declared before the top bar and the pinned tabs, but zIndex 3
                // draws it above the top bar (2) and the tabs (1). It stays tappable at every
                // scroll position.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png").build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 8.dp + statusBarTop)
                        .width(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // This uses the same back action as BackHandler above.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                        .zIndex(3f)
                )
                // 随滚动渐显的顶栏
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(topBarHeight + statusBarTop)
                        .graphicsLayer {
                            // The layer alpha applies to everything drawn inside it, including the
                            // white rectangle from drawBehind, which has its own alpha. The
                            // background therefore ends up at topBarAlpha squared while the title
                            // gets topBarAlpha. For example, at 0.5 the title draws at 0.5 and the
                            // white at 0.25.
                            alpha = topBarAlpha
                            shadowElevation = 0f
                        }
                        .drawBehind {
                            drawRect(color = Color.White, alpha = topBarAlpha)
                        }
                        .padding(top = statusBarTop)
                        .zIndex(2f)
                ) {
                    // The title repeats header.name, centred in the bar below the status bar
                    // padding, and fades in with the bar.
                    Text(
                        header?.name ?: "",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // 吸顶标签栏
                if (showStickyTabs) {
                    // The pinned copy is composed only past the threshold. Status bar padding plus
                    // an offset of topBarHeightPx (120px at density 3) place its rows just below
                    // the top bar. Offset moves what is drawn, not the space the Column takes.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(top = statusBarTop)
                            .graphicsLayer {
                                alpha = 1f
                            }
                            .offset { IntOffset(0, topBarHeightPx) }
                            .zIndex(1f)
                            .drawBehind {
                                // drawBehind comes after the offset, so it paints white behind the
                                // shifted tab row. Scrolled content then does not show through the
                                // pinned tabs.
                                drawRect(color = Color.White, size = Size(size.width, size.height))
                            }
                    ) {
                        // This mirrors the inline tab row but lacks the extra 48dp inner Box.
                        // Titles, colours and the badge are duplicated, so both copies must be
                        // edited together.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(tabRowHeight)
                                .padding(horizontal = 5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            listOf("专业概况", "就业分析", "开设院校").forEachIndexed { index, title ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // This writes the same selectedTab as the inline row,
                                            // so switching tabs from the pinned copy changes the
                                            // body in the scrolling column.
                                            selectedTab = index
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Row(
                                        modifier = Modifier.height(20.dp),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            title,
                                            color = if (index == selectedTab) Color(0xFFFF3830) else Color.Black,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                        if (index == 1) {
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 5.dp)
                                                    .width(34.dp)
                                                    .height(20.dp)
                                                    .background(
                                                        Brush.horizontalGradient(
                                                            listOf(Color(0xFFFF7B08), Color(0xFFFF3830))
                                                        ),
                                                        RoundedCornerShape(4.dp)
                                                    ),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    "热门",
                                                    color = Color.White,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = DouyinSans
                                                )
                                            }
                                        }
                                    }
                                    // The indicator follows the same rule as the inline row: red
                                    // when selected, transparent otherwise.
                                    if (index == selectedTab) {
                                        Box(
                                            modifier = Modifier
                                                .align(Alignment.BottomCenter)
                                                .width(56.dp)
                                                .height(2.dp)
                                                .background(Color(0xFFFF3830))
                                        )
                                    } else {
                                        Box(
                                            modifier = Modifier
                                                .align(Alignment.BottomCenter)
                                                .width(56.dp)
                                                .height(2.dp)
                                                .background(Color.Transparent)
                                        )
                                    }
                                }
                            }
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(0xFFE0E0E0))
                                .padding(top = 0.dp)
                        )
                    }
                }
            }
            // 非会员在就业分析页显示底部会员按钮
            if (vipType != 2 && selectedTab == 1) {
                // The button shows when vipType is anything but 2 and the employment tab is
                // selected. It is the last child of the outer Box, so it draws over the page,
                // bottom-centred above the navigation bar.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = navigationBarBottom)
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ChaXinChou/底部会员按钮.png").build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .width(200.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // A non-null, non-empty token navigates to the goVip route. A null
                                // or empty token shows a short toast asking the user to log in
                                // instead.
                                if (!token.isNullOrEmpty()) {
                                    navController.navigate("goVip")
                                } else {
                                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                                }
                            }
                    )
                }
            }
        }
    } else {
        // 显示加载状态
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The spinner reuses tabRowHeight, so it is 48dp across, centred on an empty screen.
            CircularProgressIndicator(
                modifier = Modifier.size(tabRowHeight),
                color = Color(0xFFFF3830)
            )
        }
    }
}

/**
 * Builds the overview tab from a detail that may be null: an intro with an expand toggle, job
 * cards, a four-axis satisfaction radar with score bars, recommended schools with star ratings,
 * and two wrapping chip lists. A null detail gives empty lists and drops the satisfaction body.
 * Links call onClick with tab index 1 or 2 so the parent can switch tabs. The opt-in is needed for
 * FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun zhuanYeGaiKuang(
    detail: SpecialDetailResponse?,
    navController: NavController,
    onClick: (Int) -> Unit = {}
) {
    // 控制"专业介绍"展开/收起的状态
    var IsExpend by remember { mutableStateOf(false) }
    // Every section stacks in this one padded white column. It is placed inside the parent's
    // verticalScroll, so it has no vertical scroller of its own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp)
    ) {
        /**
         * 专业介绍 & 更多
         */
        Row(modifier = Modifier.height(24.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("专业介绍", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.weight(1f))
            // "更多" navigates to the ZhuanYeJieShao route with no ripple on tap.
            Text(
                "更多",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    navController.navigate("ZhuanYeJieShao")
                },
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xiuGaiChengJi/图标-右.png").build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(Color(0xFF666666))
            )
        }
        // The intro is cut to 5 lines with an ellipsis while collapsed. When expanded it allows
        // 1000 lines, which in practice shows the whole text.
        Text(
            detail?.isWhat.toString(),
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFF666666),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (!IsExpend) 5 else 1000
        )
        // The text and the arrow under the intro are both tappable, and each tap flips IsExpend.
        // The toggle shows whether or not the intro is longer than five lines.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .height(20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            /**
             * 点击展开收起
             */
            if (!IsExpend) {
                // Collapsed, the row offers "展开全部" with a down arrow. The else branch offers "收起"
                // with an up arrow.
                Text(
                    "展开全部",
                    modifier = Modifier.clickable { IsExpend = !IsExpend },
                    fontSize = 14.sp
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xiuGaiChengJi/图标-下.png").build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(16.dp)
                        .clickable { IsExpend = !IsExpend }
                )
            } else {
                Text(
                    "收起",
                    modifier = Modifier.clickable { IsExpend = !IsExpend },
                    fontSize = 14.sp
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xiuGaiChengJi/图标-上.png").build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(16.dp)
                        .clickable { IsExpend = !IsExpend }
                )
            }
        }
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/chaZhuanYe/广告图-就业去向分析.png").build(),
            contentDescription = "返回",
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            contentScale = ContentScale.Crop
        )

        /**
         * 就业去向
         */
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("就业去向", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.weight(1f))
            // "完整就业分析" calls onClick(1). The parent sets selectedTab to the employment tab; the
            // page scroll position is left as it is.
            Text(
                "完整就业分析",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick(1)
                },
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xiuGaiChengJi/图标-右.png").build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(Color(0xFF666666))
            )
        }
        // This is a horizontal list of job cards. A null detail or a null jobList gives zero
        // items.
        LazyRow {
            val jobs = detail?.jobList ?: emptyList()
            // Each card is drawn by the function ZhuanYeItemContent returns. It is built from the
            // whole list and called with the LazyItemScope and the item index.
            items(jobs.size) { index -> ZhuanYeItemContent(jobs)(this, index) }
        }

        /**
         * 专业满意度
         */
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("专业满意度", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        // The satisfaction body shows only when specialList has at least four entries, because
        // indices 0 to 3 are read below without further checks. With fewer entries only the
        // heading is drawn.
        if (detail?.specialList != null && detail.specialList.size >= 4) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(228.dp)
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                Column {
                    // 雷达图各轴的分值（满分5）
                    val scores = if (detail.specialList != null && detail.specialList.size >= 4) {
                        val specialList = detail.specialList
                        // Scores out of 100 are divided by 20 to fit the 0..5 scale, in reverse
                        // order, so axis i takes specialList[3 - i]. For example,
                        // specialList[3].score = 80 becomes 4.0 on axis 0 and is paired with the
                        // first label, 就业情况.
                        listOf(
                            specialList[3].score / 20f,
                            specialList[2].score / 20f,
                            specialList[1].score / 20f,
                            specialList[0].score / 20f
                        )
                    } else {
                        listOf(0f, 0f, 0f, 0f)
                    }
                    // Label index i must match score index i. The bars below use the forward order
                    // with the same names, so reordering one side means reordering the other.
                    val labels = listOf("就业情况", "教学质量", "办学条件", "专业认可度")
                    val chartColor = Color(0xFFFF7040)
                    Row {
                        // The chart takes weight 1 against 0.6 for the summary column, about 62.5
                        // percent of the row width. The 20dp padding comes before the 200dp
                        // height.
                        Canvas(
                            modifier = Modifier
                                .padding(20.dp)
                                .height(200.dp)
                                .weight(1f)
                        ) {
                            val center = Offset(size.width / 2f, size.height / 2f)
                            // The radius is 75 percent of half the canvas's smaller side, leaving
                            // a margin for the text. A 200dp-high canvas narrower than it is tall
                            // uses its width; otherwise 100dp × 0.75 gives 75dp.
                            val radius = min(size.width, size.height) / 2f * 0.75f
                            // 背景同心圆
                            for (level in 1..5) {
                                // Five rings, spaced radius/5 apart, mark the score levels 1 to 5
                                // on the 0..5 scale.
                                drawCircle(
                                    color = Color.LightGray,
                                    radius = level * radius / 5,
                                    center = center,
                                    style = Stroke(width = 1f)
                                )
                            }
                            // 坐标轴
                            for (i in 0 until 4) {
                                // The axes sit at 0, 90, 180 and 270 degrees. Because the canvas y
                                // axis points down, 0 points right, 90 down, 180 left and 270 up.
                                val angle = Math.toRadians(i * 90.0 + 0.0)
                                val end = Offset(
                                    center.x + (cos(angle) * radius).toFloat(),
                                    center.y + (sin(angle) * radius).toFloat()
                                )
                                drawLine(Color.LightGray, center, end, strokeWidth = 1f)
                            }
                            // The path joins the four score points in axis order. Its corners
                            // follow the same angles as the axes.
                            val path = Path()
                            for (i in 0 until scores.size) {
                                val angle = Math.toRadians(i * 90.0 + 0.0)
                                // A point's distance from the centre is score/5 of the radius. A
                                // score of 4.0 with a 75dp radius lands 60dp from the centre.
                                val pointRadius = scores[i] * radius / 5f
                                val x = center.x + (cos(angle) * pointRadius).toFloat()
                                val y = center.y + (sin(angle) * pointRadius).toFloat()
                                // The first point starts the path, the others extend it, and
                                // close() then joins the last point back to the first.
                                if (i == 0) {
                                    path.moveTo(x, y)
                                } else {
                                    path.lineTo(x, y)
                                }
                            }
                            path.close()
                            // The shape is filled at 35 percent opacity, then outlined with a 3px
                            // stroke in the full colour on top.
                            drawPath(path, chartColor.copy(alpha = 0.35f))
                            drawPath(path, chartColor, style = Stroke(width = 3f))
                            // android.graphics.Paint is needed to draw text on the native canvas.
                            // textSize turns 12sp into pixels through the DrawScope density.
                            val valuePaint = Paint().apply {
                                isAntiAlias = true
                                textSize = 12.sp.toPx()
                                color = android.graphics.Color.parseColor("#FF7040")
                            }
                            val labelPaint = Paint().apply {
                                isAntiAlias = true
                                textSize = 12.sp.toPx()
                                color = android.graphics.Color.GRAY
                            }
                            // 分值与名称文字
                            for (i in 0 until scores.size) {
                                val angleDegrees = i * 90.0 + 0.0
                                val angle = Math.toRadians(angleDegrees)
                                val pointRadius = scores[i] * radius / 5f
                                val y = center.y + (pointRadius * sin(angle)).toFloat()
                                // Multiplying by 20 restores the 0..100 score, and "%.0f" rounds
                                // it to a whole number, so 4.0 prints as 80 before "分" is
                                // appended. String.format uses the device's default locale.
                                val valueText = String.format("%.0f", scores[i] * 20)
                                val label = labels[i]
                                val x = center.x + (cos(angle) * pointRadius).toFloat()
                                val gap = 12.dp.toPx()
                                // Alignment depends on the axis. Text on the right axis starts at
                                // its x, text on the left axis ends at its x, and text on the top
                                // and bottom axes is centred.
                                val align = when (angleDegrees) {
                                    0.0 -> Paint.Align.LEFT
                                    90.0 -> Paint.Align.CENTER
                                    180.0 -> Paint.Align.RIGHT
                                    270.0 -> Paint.Align.CENTER
                                    else -> Paint.Align.CENTER
                                }
                                valuePaint.textAlign = align
                                labelPaint.textAlign = align
                                // On the side axes, a 12dp gap pushes the text outward, away from
                                // the point, so it does not overlap the outline.
                                val (valueX, labelX) = when (angleDegrees) {
                                    0.0 -> Pair(x + gap, x + gap)
                                    180.0 -> Pair(x - gap, x - gap)
                                    else -> Pair(x, x)
                                }
                                // These y values are text baselines. The bottom axis goes 20dp
                                // below the point, the top axis 20dp above it, and the side axes
                                // one gap above the point.
                                val valueY = when (angleDegrees) {
                                    90.0 -> 20.dp.toPx() + y
                                    270.0 -> y - 20.dp.toPx()
                                    else -> y - gap
                                }
                                // The label baseline sits one text size below the value baseline,
                                // so each label draws directly under its score.
                                val labelY = valuePaint.textSize + valueY
                                drawContext.canvas.nativeCanvas.drawText(valueText + "分", valueX, valueY, valuePaint)
                                drawContext.canvas.nativeCanvas.drawText(label, labelX, labelY, labelPaint)
                            }
                        }
                        // The summary column, weight 0.6, centres the overall score between two
                        // decorative images above four score bars.
                        Column(
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .weight(0.6f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(30.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/chaZhuanYe/麦穗-左.png").build(),
                                    contentDescription = "返回",
                                    modifier = Modifier
                                        .padding(end = 10.dp)
                                        .height(22.dp)
                                )
                                // The overall satisfaction score is printed as is, through
                                // toString.
                                Text(
                                    detail.specialMydScore.toString(),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text("分", fontSize = 12.sp)
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/chaZhuanYe/麦穗-右.png").build(),
                                    contentDescription = "返回",
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .height(22.dp)
                                )
                            }
                            // 各项评分条
                            Row(
                                modifier = Modifier
                                    .padding(top = 15.dp)
                                    .fillMaxWidth()
                                    .height(17.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text("专业认可度", color = Color(0xFF666666), fontSize = 12.sp)
                                Spacer(modifier = Modifier.weight(1f))
                                // Each row shows the raw score out of 100 for one specialList
                                // index. Indices 0 to 3 carry the same names the radar assigns to
                                // them in reverse order.
                                Text(
                                    "${detail.specialList[0]?.score}分",
                                    color = Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(Color(0xFFFFD5C7))
                            ) {
                                // The orange fill covers score/100 of the pale track: a score of
                                // 80 fills 80 percent.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(detail.specialList[0]?.let { it.score / 100f } ?: 0f)
                                        .height(2.dp)
                                        .background(Color(0xFFFF7040))
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .padding(top = 15.dp)
                                    .fillMaxWidth()
                                    .height(17.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text("办学条件", color = Color(0xFF666666), fontSize = 12.sp)
                                Spacer(modifier = Modifier.weight(1f))
                                Text(
                                    "${detail.specialList[1]?.score}分",
                                    color = Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(Color(0xFFFFD5C7))
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(detail.specialList[1]?.let { it.score / 100f } ?: 0f)
                                        .height(2.dp)
                                        .background(Color(0xFFFF7040))
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .padding(top = 15.dp)
                                    .fillMaxWidth()
                                    .height(17.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text("教学质量", color = Color(0xFF666666), fontSize = 12.sp)
                                Spacer(modifier = Modifier.weight(1f))
                                Text(
                                    "${detail.specialList[2]?.score}分",
                                    color = Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(Color(0xFFFFD5C7))
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(detail.specialList[2]?.let { it.score / 100f } ?: 0f)
                                        .height(2.dp)
                                        .background(Color(0xFFFF7040))
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .padding(top = 15.dp)
                                    .fillMaxWidth()
                                    .height(17.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text("就业情况", color = Color(0xFF666666), fontSize = 12.sp)
                                Spacer(modifier = Modifier.weight(1f))
                                Text(
                                    "${detail.specialList[3]?.score}分",
                                    color = Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(Color(0xFFFFD5C7))
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(detail.specialList[3]?.let { it.score / 100f } ?: 0f)
                                        .height(2.dp)
                                        .background(Color(0xFFFF7040))
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * 专业推荐院校
         */
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("专业推荐院校", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                "查看全部",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // "查看全部" calls onClick(2), switching the parent to the schools tab.
                    onClick(2)
                },
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xiuGaiChengJi/图标-右.png").build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(Color(0xFF666666))
            )
        }
        // One block per school, stacked with no lazy list. Every entry in specialSchool is
        // composed at once inside the parent scroll.
        Column(modifier = Modifier.padding(top = 10.dp)) {
            // A null detail or null specialSchool gives an empty list, so only the heading is
            // drawn.
            val schools = detail?.specialSchool ?: emptyList()
            for (i in 0 until schools.size) {
                val school = schools.getOrNull(i)
                Column {
                    Row(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(45.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The badge image loads from the school's badgeUrl into a 45dp square.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(school?.badgeUrl).build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(45.dp)
                        )
                        Column(modifier = Modifier.padding(start = 10.dp)) {
                            Text(
                                school?.name ?: "",
                                modifier = Modifier.height(24.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Row(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .height(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Province and city are joined by a space. A missing part becomes
                                // an empty string.
                                val province = school?.province ?: ""
                                val city = school?.city ?: ""
                                Text("$province $city", color = Color(0xFF666666), fontSize = 12.sp)
                                VerticalDivider(
                                    modifier = Modifier
                                        .padding(horizontal = 5.dp)
                                        .width(1.dp)
                                        .height(12.dp),
                                    color = Color(0xFFDBDBDB)
                                )
                                // The school's nature sits after the grey divider. A missing value
                                // gives empty text.
                                Text(school?.nature ?: "", color = Color(0xFF666666), fontSize = 12.sp)
                            }
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Column(horizontalAlignment = Alignment.End) {
                            Row(
                                modifier = Modifier.height(24.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // 推荐指数星级：满星、半星、空星
                                val rank = school?.rank ?: 0.0
                                // Full stars take the integer part of rank, a half star is added
                                // for any nonzero fraction, and empty stars pad the count to five.
                                // Rank 3.5 gives 3, 1 and 1. Rank 4.2 gives 4, 1 and 0. Rank 5.0
                                // gives 5, 0 and 0. A rank above five makes the empty count
                                // negative, and the until range then draws no empty stars.
                                val fullStars = rank.toInt()
                                val halfStar = if (rank % 1 == 0.0) 0 else 1
                                val emptyStars = 5 - fullStars - halfStar
                                for (star in 0 until fullStars) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/chaZhuanYe/星星-满.png").build(),
                                        contentDescription = "返回",
                                        modifier = Modifier.size(14.dp)
                                    )
                                }
                                if (halfStar == 1) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/chaZhuanYe/星星-半.png").build(),
                                        contentDescription = "返回",
                                        modifier = Modifier.size(14.dp)
                                    )
                                }
                                for (star in 0 until emptyStars) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/chaZhuanYe/星星-缺.png").build(),
                                        contentDescription = "返回",
                                        modifier = Modifier.size(14.dp)
                                    )
                                }
                                // The numeric rank follows the stars as is, so 3.5 prints "3.5". A
                                // null rank prints "0".
                                Text(
                                    (school?.rank ?: 0).toString(),
                                    modifier = Modifier.padding(start = 5.dp),
                                    fontSize = 14.sp
                                )
                            }
                            Text(
                                "推荐指数",
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .height(16.dp),
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                            )
                        }
                    }
                    // 院校类型与层次标签
                    Row(
                        modifier = Modifier
                            .padding(start = 55.dp, top = 5.dp)
                            .height(16.dp)
                            .fillMaxWidth()
                    ) {
                        // The row holds a type tag, then one tag per level label, indented 55dp to
                        // line up under the school name.
                        Box(
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .height(16.dp)
                                .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                                .padding(horizontal = 10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(school?.type ?: "", color = Color(0xFF666666), fontSize = 11.sp)
                        }
                        // levelLabel is split on commas into one tag per part, so "a,b" gives two
                        // tags. A null levelLabel gives none. Parts are not trimmed, so spaces
                        // after commas stay in the tag text.
                        val levelLabels = school?.levelLabel?.split(",") ?: emptyList()
                        for (j in 0 until levelLabels.size) {
                            val levelLabel = levelLabels.getOrNull(j)
                            Box(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .height(16.dp)
                                    .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 10.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(levelLabel ?: "", color = Color(0xFF666666), fontSize = 11.sp)
                            }
                        }
                    }
                }
            }
        }

        /**
         * 考研去向
         */
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("考研去向", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        // Postgraduate directions wrap as chips. Horizontal spacing comes from each chip's 10dp
        // end padding, and rows sit 10dp apart. A null list draws nothing but keeps the 20dp top
        // padding.
        FlowRow(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            detail?.specialPostgraduate?.forEach { item ->
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .height(28.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(item, fontSize = 12.sp)
                }
            }
        }

        /**
         * 相近专业
         */
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("相近专业", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        // Similar majors use the same chip layout and spacing as the postgraduate list. A null
        // specialNear leaves the row empty.
        FlowRow(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            detail?.specialNear?.forEach { item ->
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .height(28.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(item, fontSize = 12.sp)
                }
            }
        }
    }
}
