/*
 * Shows one major's introduction page: a top bar with a back button and the major's name, a
 * three-tab strip, and one vertically scrolling column holding the basic info, training plan and
 * student makeup sections. Data comes from the view model's specialDetail flow, collected as
 * state, so the page recomposes on each new value and shows blanks or zeros while it is null. Tabs
 * and scroll are kept in step through shared state: the two lower sections write their y positions
 * into float states on layout, a flow maps the scroll value to a tab index, and tab clicks animate
 * the scroll to those stored positions. qie draws a two-colour percentage bar, and the two private
 * triangle helpers draw the slanted seam between its halves.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.time.LocalDate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun ZhuanYeJieShao(navController: NavHostController, viewModel: ChaZhuanYeDetailViewModel) {
    val data by viewModel.specialDetail.collectAsState()
    val specialDetail = data
    // Index of the highlighted tab, 0..2. Both the scroll collector and tab clicks write it, and
    // the last write wins.
    val selectIndex = remember { mutableIntStateOf(0) }
    // The status bar height is added above the 40dp top bar, so the bar's own 40dp starts below
    // the status bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val context = LocalContext.current
    // Applied outside the scroll modifier, so the last scrolled content ends above the navigation
    // bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // 记录各部分在滚动内容中的纵向位置（像素）
    val jiBenXinXi = remember { mutableFloatStateOf(0f) }
    // jiBenXinXi is written by the 培养规划 column and peiYangGuiHua by the 学生构成 column, so each holds
    // the y where the following section begins. Both stay 0 until the first layout pass.
    val peiYangGuiHua = remember { mutableFloatStateOf(0f) }

    // 根据滚动位置更新 selectIndex
    LaunchedEffect(scrollState) {
        // Only scrollState.value is read inside snapshotFlow, so emissions follow scrolling alone,
        // and the section positions are read in map at each emission. Example: with jiBenXinXi 800
        // and peiYangGuiHua 1500, scroll 0..799 gives 0, 800..1499 gives 1 and 1500 or more gives
        // 2. distinctUntilChanged writes selectIndex once per band change rather than on every
        // pixel. The effect is keyed on the remembered scrollState, so it starts once for the
        // composable's lifetime.
        snapshotFlow { scrollState.value }
            .map { v ->
                when {
                    v < jiBenXinXi.floatValue -> 0
                    v < peiYangGuiHua.floatValue -> 1
                    else -> 2
                }
            }
            .distinctUntilChanged()
            .collect { selectIndex.value = it }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White)
    ) {
        Column(modifier = Modifier.padding()) {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(top = topPadding)
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                // Coil loads the icon from the app's assets through the android_asset file URI. A
                // null indication means taps show no ripple.
                AsyncImage(
                    model = ImageRequest.Builder(context).data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png").build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // as? yields null instead of throwing when the context is not a
                            // ComponentActivity, and that null is passed on.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                // Centred in the whole bar independently of the back icon. It shows an empty
                // string until data arrives.
                Text(text = specialDetail?.name ?: "", modifier = Modifier.align(Alignment.Center), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
            }

            // Each tab gets weight(1f), so the three labels split the row's width equally.
            Row(modifier = Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                for (i in 0..2) {
                    val str = when (i) {
                        0 -> "基本信息"
                        1 -> "培养规划"
                        2 -> "学生构成"
                        else -> ""
                    }
                    // Reading selectIndex.value here makes the labels recompose when the index
                    // changes.
                    Text(
                        text = str,
                        color = if (i == selectIndex.value) Color(0xFFFF3830) else Color(0xFF666666),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Set at once so the highlight moves on the click, before the
                                // animation starts. While the animation runs, the collector may
                                // overwrite the index as the scroll crosses thresholds. Because
                                // its comparisons are strict, a scroll that lands exactly on the
                                // target ends on index i; for example, 800 with jiBenXinXi 800
                                // fails 800 < 800 and yields 1.
                                selectIndex.value = i
                                // animateScrollTo suspends, so it runs in the composition-bound
                                // scope from rememberCoroutineScope, which is cancelled when this
                                // screen leaves the composition.
                                scope.launch {
                                    when (i) {
                                        0 -> scrollState.animateScrollTo(0)
                                        // The target is the top of the 培养规划 column. toInt
                                        // truncates any fraction of a pixel.
                                        1 -> scrollState.animateScrollTo(jiBenXinXi.floatValue.toInt())
                                        2 -> scrollState.animateScrollTo(peiYangGuiHua.floatValue.toInt())
                                    }
                                }
                            }
                    )
                }
            }

            // Padding comes before verticalScroll, so it sits outside the scrolled content and
            // does not shift the positions measured inside it.
            Column(
                modifier = Modifier
                    .padding(bottom = bottomPadding)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(scrollState)
            ) {
                // 基本信息
                Text(
                    text = "基本信息",
                    modifier = Modifier.padding(top = 20.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Bottom alignment sets the large number and its smaller suffix on a common
                // baseline edge.
                Row(modifier = Modifier.padding(top = 20.dp), verticalAlignment = Alignment.Bottom) {
                    Text(text = "${specialDetail?.specialDetail?.num}", fontSize = 32.sp, fontWeight = FontWeight.Bold)
                    Text(text = "人以上", fontSize = 16.sp)
                }
                // The year comes from the device clock at composition time.
                Text(text = "${LocalDate.now().year}年本专业毕业生规模", fontSize = 16.sp)

                Text(text = "专业介绍", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                // The empty-string fallback keeps the section's layout in place while the data is
                // null.
                Text(text = specialDetail?.specialDetail?.isWhat ?: "", modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp)

                Text(text = "主要课程", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text(text = specialDetail?.specialDetail?.learnWhat ?: "", modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp)

                // 培养规划
                Column(
                    modifier = Modifier
                        .padding()
                        .background(Color.White)
                        .padding()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            jiBenXinXi.floatValue = coordinates.positionInParent().y
                        }
                ) {
                    // The enclosing column's onGloballyPositioned runs again on every layout, so
                    // jiBenXinXi follows this section's top even after the text above it grows
                    // when data arrives.
                    Text(
                        text = "培养规划",
                        modifier = Modifier.padding(top = 20.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = "培养目标", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(text = specialDetail?.specialDetail?.trainingObjectives ?: (""), modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp)
                    Text(text = "知识能力", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    // Items are numbered from 1. A null list draws no lines.
                    specialDetail?.specialDetail?.capacityList?.forEachIndexed { i, it ->
                        Text("${i + 1}.$it ", modifier = Modifier.padding(top = 5.dp), fontSize = 16.sp)
                    }
                }

                // 学生构成
                Column(
                    modifier = Modifier
                        .padding()
                        .background(Color.White)
                        .padding()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            peiYangGuiHua.floatValue = coordinates.positionInParent().y
                        }
                ) {
                    // The enclosing column reports its y into peiYangGuiHua on each layout, and
                    // tab 2 scrolls to that value.
                    Text(text = "学生构成", modifier = Modifier.padding(top = 20.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(text = "男女占比", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    // The weighted Spacer pushes the female figure and icon to the row's right
                    // edge.
                    Row(verticalAlignment = Alignment.Bottom) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data("file:///android_asset/chaZhuanYe/图标-男.png").build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(24.dp)
                        )
                        Text(text = "男生", modifier = Modifier.padding(start = 5.dp), fontSize = 14.sp)
                        // Shows sexMan as a plain number, or 0 when it is missing, with the % sign
                        // drawn as a separate smaller Text.
                        Text(
                            text = "${specialDetail?.specialDetail?.sexMan ?: 0}",
                            modifier = Modifier.padding(start = 5.dp),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = "%", modifier = Modifier.padding(), fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "${specialDetail?.specialDetail?.sexWoman ?: 0}",
                            modifier = Modifier.padding(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = "%", modifier = Modifier.padding(end = 5.dp), fontSize = 14.sp)
                        Text(text = "女生", modifier = Modifier.padding(end = 5.dp), fontSize = 14.sp)
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data("file:///android_asset/chaZhuanYe/图标-女.png").build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Box(modifier = Modifier.padding(top = 15.dp)) {
                        // The blue left segment has sexMan as its share. The red right segment is
                        // 100 minus sexMan and is not read from sexWoman.
                        qie(specialDetail?.specialDetail?.sexMan ?: 0, Color(0xFF217CCC))
                    }

                    Text(text = "文理占比", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Row(verticalAlignment = Alignment.Bottom) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data("file:///android_asset/chaZhuanYe/图标-文.png").build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(24.dp)
                        )
                        Text(text = "文科", modifier = Modifier.padding(start = 5.dp), fontSize = 14.sp)
                        Text(
                            text = "${specialDetail?.specialDetail?.wkRate ?: 0}",
                            modifier = Modifier.padding(start = 5.dp),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = "%", modifier = Modifier.padding(), fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "${specialDetail?.specialDetail?.lkRate ?: 0}",
                            modifier = Modifier.padding(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = "%", modifier = Modifier.padding(end = 5.dp), fontSize = 14.sp)
                        Text(text = "理科", modifier = Modifier.padding(end = 5.dp), fontSize = 14.sp)
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data("file:///android_asset/chaZhuanYe/图标-理.png").build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Box(modifier = Modifier.padding(top = 15.dp)) {
                        // Passing red makes the left segment wkRate in red and the remainder blue.
                        // lkRate does not affect the bar widths.
                        qie(specialDetail?.specialDetail?.wkRate ?: 0, Color(0xFFFF3830))
                    }
                }
            }
        }
    }
}

/**
 * Draws a 10dp-high, full-width bar split into two colours by a percentage. Modifier.weight must
 * be greater than zero, so 0 and 100 are drawn as one full pill in a single colour, and any other
 * value splits the width by the weights bi and yuBi. Those two weights stay positive only when
 * baiFenBi lies between 1 and 99, which makes 0..100 the accepted range. The two colours join at a
 * 10dp-wide seam made of two triangles.
 */
@Composable
fun qie(baiFenBi: Int, color: Color) {
    // Maps a 0..100 percentage to a weight fraction, for example 37 gives 0.37 for color and 0.63
    // for partnerColor.
    val bi = baiFenBi.toFloat() / 100
    // For 37, yuBi is 0.63, so the two weighted boxes share the width left after the fixed 10dp
    // seam in a 37:63 ratio.
    val yuBi = 1.0f - bi
    // Blue pairs with red. Every other colour, red included, pairs with blue.
    val partnerColor = if (color == Color(0xFF217CCC)) Color(0xFFFF3830) else Color(0xFF217CCC)
    Row(modifier = Modifier.height(10.dp).fillMaxWidth(1.0f)) {
        when {
            // The whole bar is drawn in the partner colour, because the first colour's share is
            // empty.
            bi == 0.0f -> {
                Box(modifier = Modifier.weight(1.0f).fillMaxHeight(1.0f).background(partnerColor, CircleShape))
            }
            bi == 1.0f -> {
                Box(modifier = Modifier.weight(1.0f).fillMaxHeight(1.0f).background(color, CircleShape))
            }
            else -> {
                // The 5dp radii equal half the 10dp height, so the outer ends round off like the
                // CircleShape used in the single-colour cases.
                Box(
                    modifier = Modifier
                        .weight(bi)
                        .fillMaxHeight(1.0f)
                        .background(color, RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp))
                )
                // 两色之间的斜向分隔
                Canvas(modifier = Modifier.height(10.dp).width(5.dp)) {
                    // Each canvas is 5dp wide and fills only half its area. The two diagonals are
                    // parallel, so between them a slanted strip of the background shows through.
                    drawUpperLeftTriangle(color, this)
                }
                Canvas(modifier = Modifier.height(10.dp).width(5.dp)) {
                    drawLowerRightTriangle(partnerColor, this)
                }
                // Only the outer end corners are rounded, so the inner edge meets the seam
                // squarely.
                Box(
                    modifier = Modifier
                        .weight(yuBi)
                        .fillMaxHeight(1.0f)
                        .background(partnerColor, RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp))
                )
            }
        }
    }
}

/**
 * Fills the triangle with corners at top-left, top-right and bottom-left of the canvas. Its
 * slanted edge runs from top-right to bottom-left, in the canvas's pixel size taken from
 * scope.size.
 */
private fun drawUpperLeftTriangle(color: Color, scope: DrawScope) {
    val w = scope.size.width
    val h = scope.size.height
    val path = Path().apply {
        moveTo(0f, 0f)
        lineTo(w, 0f)
        lineTo(0f, h)
        close()
    }
    scope.drawPath(path, color = color)
}

/**
 * Fills the triangle with corners at top-right, bottom-right and bottom-left. Its slanted edge
 * also runs from top-right to bottom-left, which matches the adjacent upper-left triangle drawn in
 * the neighbouring canvas.
 */
private fun drawLowerRightTriangle(color: Color, scope: DrawScope) {
    val w = scope.size.width
    val h = scope.size.height
    val path = Path().apply {
        moveTo(w, 0f)
        lineTo(w, h)
        lineTo(0f, h)
        close()
    }
    scope.drawPath(path, color = color)
}
