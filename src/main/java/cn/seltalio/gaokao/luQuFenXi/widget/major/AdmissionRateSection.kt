/*
 * Shows a white panel with an optional title and two labelled bars: the college or major-group
 * admission share and the major share. The outer composable only lays out the title and spacing,
 * then hands each raw rate string to RateProgressRow. That row parses the string to a whole
 * percent and draws a background image with a progress image over it, clipped from the left to
 * that percent of the bar width. It also prints the same number as text.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * 录取占比区域（统一设计）
 *
 * 结构：
 *   标题行：可选标题（深灰加粗 16sp）
 *   内容区：两行百分比进度条（Compose实现，比例根据百分比动态计算）
 */
@Composable
fun AdmissionRateSection(
    collegeRate: String?,
    majorRate: String?,
    title: String?
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 标题行
        if (title != null) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // This gap is added whether or not a title is shown, so the first bar always sits 16dp
        // below the panel's top.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

        // 第一行：专业组/院校录取占比
        RateProgressRow(
            label = "专业组/院校录取:",
            rate = collegeRate,
            showProgress = true
        )

        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))

        // 第二行：专业录取占比
        RateProgressRow(
            label = "专业录取:",
            rate = majorRate,
            showProgress = true
        )
    }
}

/**
 * 百分比进度条行
 *
 * 背景：百分比-底图.png，进度：百分比-进度.png
 * 进度图按百分比裁剪绘制宽度
 */
@Composable
private fun RateProgressRow(label: String, rate: String?, showProgress: Boolean) {
    // The context is used only to build the Coil image requests. Parsing truncates toward zero, so
    // "45.7" gives 45, "-3" gives -3 and "abc" gives 0.
    val context = LocalContext.current
    // rate 为 null 或无法解析时按 0 处理
    val ratePercent = rate?.toFloatOrNull()?.toInt() ?: 0

    val bgPainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data("file:///android_asset/LuQuFenXi/专业分析/百分比-底图.png").build()
    )
    val progressPainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data("file:///android_asset/LuQuFenXi/专业分析/百分比-进度.png").build()
    )

    // Layout is a fixed 80dp label, an 8dp gap, the bar taking all remaining width through
    // weight(1f), another 8dp gap, and the percentage text at its natural width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 标签
        Text(
            text = label,
            modifier = Modifier.width(80.dp),
            color = Color(0xFF666666),
            fontSize = 14.sp
        )

        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))

        // 进度条
        Box(
            modifier = Modifier
                .weight(1f)
                .height(20.dp)
        ) {
            // 底图（背景）
            Image(
                painter = bgPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.None
            )
            // 进度条（根据百分比裁剪显示）
            if (showProgress && ratePercent > 0) {
                // This wrapper fills the whole 20dp bar, so size in the draw block is the bar's
                // size and the percentage is measured against the full bar width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .drawWithContent {
                            // 只绘制进度比例对应的宽度
                            val progressWidth = size.width * ratePercent / 100f
                            // For a bar 300px wide and ratePercent 45, progressWidth is 300 * 45 /
                            // 100 = 135px. Only the left 135px of the progress image is painted,
                            // and the background shows on the right.
                            clipRect(
                                left = 0f,
                                top = 0f,
                                right = progressWidth,
                                bottom = size.height
                            ) {
                                // Inside the clipRect lambda the receiver is a plain DrawScope, so
                                // drawContent must be reached through the labelled drawWithContent
                                // scope.
                                this@drawWithContent.drawContent()
                            }
                        }
                ) {
                    // This image uses the same fillMaxWidth and ContentScale.None as the
                    // background, so both images are placed alike and the clipped part lines up.
                    Image(
                        painter = progressPainter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.None
                    )
                }
            }
        }

        // The text shows the parsed integer rather than the original string, so a rate of 0 or
        // below prints its number with no overlay drawn.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))

        // 百分比文字（右侧）
        Text(
            text = "$ratePercent%",
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
