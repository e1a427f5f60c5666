/*
 * Draws a section that places the user's position on a three-segment admission bar. It reads the
 * rank region, progress bar and tags from the optional analysis, and every read falls back to a
 * default when the data is null. The marker's horizontal place is computed twice from the same
 * ratios, section name and 0–100 position. It is worked out once in dp to offset the "你在这" label
 * and once in px inside the Canvas to draw the ring, so both must change together. lerpColor
 * blends each segment's gradient stops to colour the marker ring.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.AdmissionAnalysis
import cn.seltalio.gaokao.network.models.ProgressBar
import cn.seltalio.gaokao.network.models.RankRegion

/**
 * 录取概率区块
 */
@Composable
fun AdmissionProbabilitySection(
    analysis: AdmissionAnalysis?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null analysis all three values are null. The section still renders with a blank
        // tag, the marker at the far left and "--" for both ranks.
        val rankRegion: RankRegion? = analysis?.rankRegion
        val progressBar: ProgressBar? = analysis?.progressBar
        val tags = analysis?.tags
        // When several tags share the type "区间位置", firstOrNull picks the first one in list order.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "对比近三年录取位次范围：",
                color = Color(0xFF666666),
                fontSize = 13.sp
            )
            // With no matching tag the text is blank.
            Text(
                text = tags?.firstOrNull { it.tagType == "区间位置" }?.tagName?.toString() ?: "",
                color = Color.DarkGray,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // 自定义彩色进度条
        val mySection = progressBar?.mySection ?: "left"
        // Treated as a percentage of the chosen segment's width. Null becomes 0, which puts the
        // marker at that segment's start. The position itself is not clamped; only the ring colour
        // is, through lerpColor.
        val myPosition = (progressBar?.myPosition ?: 0.0).toFloat()
        val startPoint = 6f
        val barHeight = 2f
        val triHeight = 8f
        // With triHeight 8, barTop is 32dp, so the bar spans 32–40dp vertically inside the 72dp
        // box.
        val barTop = 40f - triHeight
        // Evaluates to 8 / 2 + 32 = 36dp, the same centre line as barCenterYPx, and is used only
        // for the label's vertical offset.
        val barCenteY = triHeight / barHeight + barTop
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth().height(72.dp)
        ) {
            // The ratios sum to 1, so the three segments cover the full width; the Canvas reuses
            // them, which keeps the dp label and the px ring aligned.
            val leftRatio = 0.4f
            val midRatio = 0.2f
            val rightRatio = 0.4f

            // maxWidth.value is the width in dp as a Float; the label offset is built in dp, so
            // these widths stay in dp.
            val widthDp: Float = this.maxWidth.value
            val greenWidth: Float = widthDp * leftRatio
            // Example: a 360dp width gives greenWidth 144 and yellowEnd 216. Position 50 then
            // gives 72 in the left case, 180 for "middle" and 288 for "right".
            val yellowEnd: Float = widthDp * midRatio + greenWidth
            // 指示器的横向位置（dp）
            val positionWidth: Float = when (mySection) {
                "middle" -> {
                    // 在中间：起点在绿色结束位置，然后随着myPosition变化
                    (myPosition / 100f) * (yellowEnd - greenWidth) + greenWidth
                }
                "right" -> {
                    // 在右边：正常计算
                    val rightWidth: Float = (myPosition / 100f) * (widthDp - yellowEnd)
                    rightWidth + yellowEnd
                }
                else -> {
                    (myPosition / 100f) * greenWidth // 默认情况
                }
            }
            // Convert the dp sizes to px for the Canvas: ring radius 6dp, ring stroke 2dp, bar top
            // 32dp, bar thickness 8dp, and the centre line at 36dp.
            val density = LocalDensity.current
            val radiusPx = density.run { startPoint.dp.toPx() }
            val strokePx = density.run { barHeight.dp.toPx() }
            val barTopPx = density.run { barTop.dp.toPx() }
            val barHeightPx = density.run { triHeight.dp.toPx() }
            val barCenterYPx = barHeightPx / 2f + barTopPx
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                val width = size.width
                // 虚线终点
                val startLineY = size.height - 10.dp.toPx()
                val arrowSize = 3.dp.toPx()
                // 各区域的结束位置
                val greenEnd: Float = width * leftRatio
                val yellowWidth: Float = width * midRatio
                val grayStart: Float = greenEnd + yellowWidth

                // 绘制三段渐变色区块
                drawRoundRect(
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFFFF6059), Color(0xFFFF7E62)),
                        startX = 0f,
                        endX = greenEnd
                    ),
                    topLeft = Offset(x = 0f, y = barTopPx),
                    size = Size(width = greenEnd, height = barHeightPx)
                )
                // The middle segment starts where the left one ends, so the three rectangles sit
                // end to end with no gap.
                drawRoundRect(
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFFFF7E62), Color(0xFFFF8D66), Color(0xFF9C8B9B)),
                        startX = greenEnd,
                        endX = grayStart
                    ),
                    topLeft = Offset(x = greenEnd, y = barTopPx),
                    size = Size(width = yellowWidth, height = barHeightPx)
                )
                // The right segment's width is width * rightRatio, so its right edge reaches the
                // Canvas width.
                drawRoundRect(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF9C8B9B),
                            Color(0xFF3789D1),
                            Color(0xFF57C19C),
                            Color(0xFF5CCB93)
                        ),
                        startX = grayStart,
                        endX = width
                    ),
                    topLeft = Offset(x = grayStart, y = barTopPx),
                    size = Size(width = width * rightRatio, height = barHeightPx)
                )

                // 区域分界虚线及箭头
                val dashColor = Color(0xFFFF3830)
                // 4dp dashes with 3dp gaps, the gap reusing arrowSize.
                val dashEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), arrowSize), 0f)
                val arrowBottom = startLineY + arrowSize
                drawLine(
                    color = dashColor,
                    start = Offset(x = greenEnd, y = 0f),
                    end = Offset(x = greenEnd, y = startLineY),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = dashEffect
                )
                // The tip is at startLineY and the base is 3dp lower and 6dp wide, so the triangle
                // points up at the bottom end of the dashed line.
                val leftArrow = Path().apply {
                    moveTo(greenEnd, startLineY)
                    lineTo(greenEnd - arrowSize, arrowBottom)
                    lineTo(greenEnd + arrowSize, arrowBottom)
                    close()
                }
                drawPath(path = leftArrow, color = dashColor)
                drawLine(
                    color = dashColor,
                    start = Offset(x = grayStart, y = 0f),
                    end = Offset(x = grayStart, y = startLineY),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = dashEffect
                )
                // Same shape as the left arrow, at the boundary between the middle and right
                // segments.
                val rightArrow = Path().apply {
                    moveTo(grayStart, startLineY)
                    lineTo(grayStart - arrowSize, arrowBottom)
                    lineTo(grayStart + arrowSize, arrowBottom)
                    close()
                }
                drawPath(path = rightArrow, color = dashColor)

                // 中间区域上方的背景渐变
                val middleWidth = grayStart - greenEnd
                // The fill covers only the band above the middle segment, from y 0 down to the
                // bar's top, fading vertically from white to a pale tint.
                drawRect(
                    brush = Brush.verticalGradient(
                        listOf(Color.White, Color(0xFFFFEAE3)),
                        startY = 0f,
                        endY = barTopPx
                    ),
                    topLeft = Offset(x = greenEnd, y = 0f),
                    size = Size(width = middleWidth, height = barTopPx)
                )

                //计算位置数值
                val position: Float = when (mySection) {
                    "middle" -> (myPosition / 100f) * middleWidth + greenEnd
                    "right" -> (myPosition / 100f) * (width - grayStart) + grayStart
                    else -> (myPosition / 100f) * greenEnd
                }

                // 根据进度位置和区域确定指示器颜色
                val segmentColor = when (mySection) {
                    "middle" -> {
                        // The middle gradient has three evenly spaced stops, so each half of the
                        // range blends one pair. Example: 25 gives progress 0.25, which becomes
                        // 0.5 between the first two stops.
                        val progress = myPosition / 100f
                        if (progress < 0.5f) {
                            lerpColor(
                                Color(0xFFFF7E62),
                                Color(0xFFFF8D66),
                                progress * 2
                            )
                        } else {
                            lerpColor(
                                Color(0xFFFF8D66),
                                Color(0xFF9C8B9B),
                                (progress - 0.5f) * 2
                            )
                        }
                    }

                    "right" -> {
                        // The right gradient has four stops, split at 0.33 and 0.66. Example: 50
                        // gives progress 0.5, which becomes (0.5 - 0.33) * 3 = 0.51 between the
                        // second and third stops.
                        val progress = myPosition / 100f
                        val r = if (progress < 0.33f) {
                            lerpColor(
                                Color(0xFF9C8B9B),
                                Color(0xFF3789D1),
                                progress * 3
                            )
                        } else if (progress < 0.66f) {
                            lerpColor(
                                Color(0xFF3789D1),
                                Color(0xFF57C19C),
                                (progress - 0.33f) * 3
                            )
                        } else {
                            lerpColor(
                                Color(0xFF57C19C),
                                Color(0xFF5CCB93),
                                (progress - 0.66f) * 3
                            )
                        }
                        r
                    }
                    else -> {
                        // The left segment has only two stops, so the progress fraction is used
                        // directly.
                        lerpColor(
                            Color(0xFFFF6059),
                            Color(0xFFFF7E62),
                            myPosition / 100f
                        )
                    }
                }
                // 绘制圆形指示器：白色填充 + 彩色描边
                drawCircle(
                    color = Color.White,
                    radius = radiusPx,
                    center = Offset(x = position, y = barCenterYPx)
                )
                // The white fill is drawn first so the bar does not show through the ring. Then
                // the coloured ring, 2dp wide, is drawn at the same centre.
                drawCircle(
                    color = segmentColor,
                    radius = radiusPx,
                    center = Offset(x = position, y = barCenterYPx),
                    style = Stroke(width = strokePx)
                )
            }
            // Label sizes in dp, used for both the offset maths and the label's own layout.
            val labelWidth = 54f
            val labelHeight = 24f
            val pointerHeight = 5f
            // “你在这”标签，位于指示器正上方
            Column(
                modifier = Modifier
                    .offset(
                        x = (positionWidth - labelWidth / 2).dp,
                        y = (barCenteY - (startPoint + barHeight + 8) - pointerHeight - labelHeight).dp
                    )
                    .width(labelWidth.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The x offset positionWidth - 27 centres the 54dp label on the marker. The y
                // offset is 36 - 16 - 5 - 24 = -9dp, so the label and pointer span -9 to 20dp,
                // above the ring's top at 30dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(labelHeight.dp)
                        .background(Color.White, RoundedCornerShape(6.dp))
                        .border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "你在这",
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // 绘制小三角形指示器（指向进度位置）
                Canvas(
                    modifier = Modifier.size(labelWidth.dp, pointerHeight.dp).offset(y = (-1).dp)
                ) {
                    // The pointer is 5dp tall with a 5dp half-base, so its base is 10dp wide. The
                    // -1dp offset pulls it up to overlap the label's 1dp bottom border.
                    val triangleSize = pointerHeight.dp.toPx() // 三角形底边的半宽

                    // 创建三角形路径（尖角向下）
                    val path = Path().apply {
                        // 移动到起点（尖角位置）
                        moveTo(
                            x = size.width / 2f,
                            y = size.height
                        )
                        // 连线到左上角
                        lineTo(
                            x = size.width / 2f - triangleSize,
                            y = 0f
                        )
                        // 连线到右上角
                        lineTo(
                            x = size.width / 2f + triangleSize,
                            y = 0f
                        )
                        // 闭合路径回到起点
                        close()
                    }

                    // 填充三角形（纯白色）
                    drawPath(
                        path = path,
                        color = Color.White
                    )

                    // 绘制三角形两条斜边（灰色）
                    val leftLineStart = Offset(x = size.width / 2f - triangleSize, y = 0f)
                    // Only the two slanted sides are stroked, not the top edge. Together with the
                    // white fill over the overlapped border, this makes the label and pointer read
                    // as one outline.
                    val leftLineEnd = Offset(x = size.width / 2f, y = size.height)
                    drawLine(
                        color = Color(0xFFD9D9D9),
                        start = leftLineStart,
                        end = leftLineEnd,
                        strokeWidth = 1.dp.toPx()
                    )

                    val rightLineStart = Offset(x = size.width / 2f + triangleSize, y = 0f)
                    val rightLineEnd = Offset(x = size.width / 2f, y = size.height)
                    drawLine(
                        color = Color(0xFFD9D9D9),
                        start = rightLineStart,
                        end = rightLineEnd,
                        strokeWidth = 1.dp.toPx()
                    )
                }
            }
        }
        // 位次信息
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The two rank groups are pushed to opposite edges by SpaceBetween, inside 20dp side
            // padding.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "近三年最低位次:",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )

                Spacer(modifier = Modifier.width(4.dp))

                // A null minRank falls back to "--"; any non-null value is shown through its
                // toString.
                Text(
                    text = (rankRegion?.minRank ?: "--").toString(),
                    color = Color(0xFF333333),
                    fontSize = 11.sp
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "近三年平均位次:",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )

                Spacer(modifier = Modifier.width(4.dp))

                // Same fallback for avgRank: null shows "--".
                Text(
                    text = (rankRegion?.avgRank ?: "--").toString(),
                    color = Color(0xFF333333),
                    fontSize = 11.sp
                )
            }
        }
    }
}

// 在两个颜色之间按比例线性插值，比例限制在 0..1
private fun lerpColor(start: Color, end: Color, fraction: Float): Color {
    // Clamping keeps out-of-range positions on the end colours. Example: a position of 120 in the
    // left case gives 1.2, which becomes 1, so the end colour is used.
    val t = fraction.coerceIn(0f, 1f)
    // Each channel, alpha included, is blended linearly: t 0 gives start, t 1 gives end, and t 0.5
    // gives the midpoint of every channel. The result is built in sRGB.
    return Color(
        red = (end.red - start.red) * t + start.red,
        green = (end.green - start.green) * t + start.green,
        blue = (end.blue - start.blue) * t + start.blue,
        alpha = (end.alpha - start.alpha) * t + start.alpha,
        colorSpace = ColorSpaces.Srgb
    )
}
