/*
 * Draws the white top bar of the admission analysis screen: a 24dp back icon pinned to the start
 * edge and a centred title. Tapping the icon hands the NavController and the hosting activity to
 * backToLastPage, so going back from this bar always goes through that one extension. A second
 * composable draws the same bar without the icon or the status-bar inset.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 头部区域（使用Compose原生组件）
 * @param navController 导航控制器
 */
@Composable
fun HeaderSection(
    navController: NavController
) {
    // Read once here because both the image request and the click handler need it.
    val context = LocalContext.current
    // The status-bar insets are applied first, so the 12dp vertical padding starts below the
    // status bar instead of under it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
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
                    // 返回上一页逻辑
                    navController.backToLastPage(context as? ComponentActivity)
                }
        )
        // The title is centred in the whole box on its own, apart from the icon, so it stays in
        // the middle of the full width.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "录取分析",
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF333333)
        )
    }
}

/**
 * 头部区域预览（使用Compose原生组件）
 */
@Composable
fun HeaderSectionPreview() {
    // Leaves out the back icon and the insets, so it needs no NavController or context.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "录取分析",
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF333333)
        )
    }
}
