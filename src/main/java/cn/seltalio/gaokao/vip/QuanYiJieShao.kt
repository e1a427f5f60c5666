/*
 * Shows a benefits-introduction screen built entirely from bundled asset images loaded through
 * Coil. QuanYiJieShao holds one `page` state. The row of eight icons and the callback given to
 * ImageCarousel both write it, and the icons, the carousel and the detail image below all read it.
 * Any selection change therefore recomposes all three together. The back icon in the title bar
 * hands navigation to backToLastPage. buShu is separate: it draws a step badge labelled with a
 * Chinese numeral for steps one to eight.
 */
package cn.seltalio.gaokao.vip

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Takes a zero-based index but the asset names are one-based, so index 0 loads the image whose
 * name ends in 1.png. ContentScale.FillWidth stretches the image to the full width and scales its
 * height to keep its proportions.
 */
@Composable
fun QuanYiDetail(index: Int) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data("file:///android_asset/vip_page/VIPNew/切图-权益介绍${index + 1}.png")
            .build(),
        contentDescription = "图标",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun QuanYiJieShao(navController: NavController) {
    // Index of the currently selected benefit (0..7)
    var page by remember { mutableStateOf(0) }
    val context = LocalContext.current
    // The status-bar inset becomes top padding so the title bar is drawn below the system status
    // bar rather than under it.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = topPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title bar with back button
        Box(modifier = Modifier.fillMaxWidth().height(40.dp)) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The safe cast yields null when the composition's context is not a
                        // ComponentActivity, and that null is passed on instead of throwing.
                        navController.backToLastPage(context as? ComponentActivity)
                    }
            )
            Text(
                text = "权益介绍",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Only this inner column scrolls, so the title bar stays fixed. Its bottom padding equals
        // the navigation-bar inset so the last detail image is not hidden behind the system bar.
        // The same scrollState is also handed to ImageCarousel.
        Column(
            modifier = Modifier
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .verticalScroll(scrollState)
        ) {
            // Benefit icons; the selected one uses the highlighted image
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each icon has weight 1f, so the eight share the row width equally. Tapping one
                // sets page to its index, which swaps its image to the selected asset and moves
                // the carousel and detail image along with it.
                for (i in 0 until 8) {
                    if (page == i) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/vip_page/VIPNew/图标${i + 1}-选中.png")
                                .build(),
                            contentDescription = "图标",
                            modifier = Modifier
                                .weight(1f)
                                .clickable { page = i }
                        )
                    } else {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/vip_page/VIPNew/图标${i + 1}-默认.png")
                                .build(),
                            contentDescription = "图标",
                            modifier = Modifier
                                .weight(1f)
                                .clickable { page = i }
                        )
                    }
                }
            }

            Row(modifier = Modifier.padding(top = 10.dp)) {
                // The counter is incremented before the path is built, so the list holds images
                // numbered 1 through 8 while page stays zero-based. Carousel item k therefore
                // matches icon k and detail k.
                val list = ArrayList<String>(8)
                var i = 0
                while (i < 8) {
                    i++
                    list.add("file:///android_asset/vip_page/VIPNew/切图-权益图" + i + ".png")
                }
                // The carousel receives the current page and a callback that writes its reported
                // index back into page, keeping it in step with the icon row.
                ImageCarousel(list, page, { page = it }, scrollState)
            }

            // Every branch passes page through unchanged, so any value outside 0..7 renders no
            // detail image at all.
            when (page) {
                0 -> QuanYiDetail(0)
                1 -> QuanYiDetail(1)
                2 -> QuanYiDetail(2)
                3 -> QuanYiDetail(3)
                4 -> QuanYiDetail(4)
                5 -> QuanYiDetail(5)
                6 -> QuanYiDetail(6)
                7 -> QuanYiDetail(7)
                else -> {}
            }
        }
    }
}

@Composable
fun buShu(step: Int) {
    // The step icon and the label share one Box, so the label is laid over the icon, shifted 27dp
    // to the right and 2dp down.
    Box(modifier = Modifier.padding(start = 20.dp, top = 20.dp)) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/vip_page/步骤图标.png")
                .build(),
            contentDescription = "图标",
            modifier = Modifier.height(24.dp)
        )
        // Chinese numeral for the step number
        val num: Any = when (step) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            8 -> "八"
            else -> 0
        }
        // num is typed Any because the else branch yields the Int 0. Step 3 gives 第三步, while a
        // step outside 1..8, such as 9, concatenates to 第0步.
        Text(
            text = "第" + num + "步",
            modifier = Modifier.padding(start = 27.dp, top = 2.dp),
            color = Color(0xFFFFCF99),
            fontSize = 12.sp,
            fontFamily = DouyinSans
        )
    }
}
