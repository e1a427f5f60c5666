/*
 * Builds a full-screen guide page: a background image followed by four step images, each loaded by
 * Coil from the app's assets, with a back icon laid over the top-left corner. The outer Box stacks
 * the back button on top of the scrolling column, so the icon stays in place while the images
 * scroll. The column is padded at the bottom by the system bar inset. The back icon is pushed down
 * by the status bar inset plus 20dp. Tapping the icon calls backToLastPage on the NavController,
 * passing the context cast to ComponentActivity, or null if the cast fails.
 */
package cn.seltalio.gaokao.ShuJu

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun CaoZuoZhiNan(
    navController: NavController
) {
    // The context is read once here so the click lambda below can use it; the image requests read
    // LocalContext.current directly.
    val context = LocalContext.current
    // This is the height of the status bar, used only to place the back button below it.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // This is the bottom system bar inset, which keeps the last step image clear of the navigation
    // bar.
    val systemBarBottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()

    // Box draws its children in order, so the back button, declared last, is drawn above the
    // scrolling images.
    Box(modifier = Modifier.fillMaxSize()) {
        // The padding comes before verticalScroll, so the inset sits outside the scrolled content.
        Column(
            modifier = Modifier
                .padding(bottom = systemBarBottom)
                .verticalScroll(rememberScrollState())
        ) {
            // fillMaxWidth with ContentScale.Fit makes each image span the width, with its height
            // following the image's own aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/ShuJu/背景图-使用指南.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.padding().fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // 切图整体上移，与背景图衔接
            Column(modifier = Modifier.offset(y = (-20).dp)) {
                // This is the first of the four step images; the 20dp upward offset of their
                // column makes it overlap the background image's bottom edge.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/切图-筛选基本信息.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier.padding().fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
                // The three 10dp light-gray dividers separate the four step images.
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 10.dp,
                    color = Color(0xFFF5F5F5)
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/切图-筛选学生需求.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier.padding().fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 10.dp,
                    color = Color(0xFFF5F5F5)
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/切图-个性化筛选.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier.padding().fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 10.dp,
                    color = Color(0xFFF5F5F5)
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/切图-排序并生成方案.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier.padding().fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // 返回按钮，位于状态栏下方
        Box(
            modifier = Modifier.padding(start = 10.dp, top = statusBarTop + 20.dp)
        ) {
            // Setting indication to null gives the tap no ripple, and remember keeps the same
            // interaction source across recompositions.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/LQL/图标-返回.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.size(30.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                )
                { navController.backToLastPage(context as? ComponentActivity) })
        }
    }
}
