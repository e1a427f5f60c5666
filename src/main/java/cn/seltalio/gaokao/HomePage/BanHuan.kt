/*
 * Draws a half-ring chart: a semicircular band split into colored segments, with a label printed
 * along the arc outside each segment, and reports which segment is tapped. BanHuan builds a Canvas
 * whose draw pass calls drawBanHuan for the band and then drawExternalText for the labels, while
 * its tap handler calls getClickedSegmentIndex. All three rebuild the same layout from
 * finalAngles: the proportions are scaled to 180 degrees minus 1 degree per gap and laid from the
 * right end, over the top, to the left end. A tap stores the segment index in state, and the next
 * draw recolors that segment.
 */
package cn.seltalio.gaokao.HomePage

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Segment sizes come only from finalAngles, while values and labels are just printed, so each of
 * those two lists needs at least as many entries as finalAngles or drawExternalText fails with an
 * index error.
 */
@Composable
fun BanHuan(
    width: Dp = 200.dp,
    ringWidth: Dp = 20.dp,
    values: List<Int> = listOf(99, 302, 279),
    labels: List<String> = listOf("可冲刺", "较稳妥", "可保底"),
    colors: List<Color> = listOf(Color(0xFFFF3830), Color(0xFF227CCC), Color(0xFF16B565)),
    textColors: List<Color> = listOf(Color(0xFFFF3830), Color(0xFF227CCC), Color(0xFF16B565)),
    onSegmentClick: (index: Int) -> Unit = {}
) {
    // The canvas is half as tall as it is wide because the circle's center sits on the bottom edge
    // and only the upper half is drawn.
    val height = width / 2
    // null means nothing is selected; a tap outside every segment leaves the previous selection in
    // place, so once set it is never cleared.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // 各弧段所占比例
    val finalAngles = listOf(0.2f, 0.4f, 0.4f)

    Box(
        modifier = Modifier.size(width, height).clickable { }
    ) {
        Canvas(
            modifier = Modifier.size(width, height).pointerInput(Unit) {
                // With key Unit the gesture block is started once and keeps the width, ringWidth,
                // finalAngles and onSegmentClick captured at that time; selectedIndex is state, so
                // writing it here triggers a redraw.
                detectTapGestures(onTap = { offset ->
                    getClickedSegmentIndex(offset, width.toPx(), height.toPx(), ringWidth.toPx(), finalAngles)?.let { index ->
                        selectedIndex = index
                        onSegmentClick(index)
                    }
                })
            }
        ) {
            // 选中的弧段换用 textColors 中对应的颜色
            val segmentColors = if (selectedIndex != null) {
                // textColors is looked up modulo its size, so a shorter list repeats; colors
                // decides how many entries exist, and drawBanHuan wraps it modulo its own size.
                colors.mapIndexed { index, color ->
                    if (index == selectedIndex) textColors[index % textColors.size] else color
                }
            } else {
                colors
            }

            // 绘制各层弧段
            drawBanHuan(ringWidth.toPx(), finalAngles, segmentColors)
            // Labels are drawn after the band so they paint over it, and they sit on a circle just
            // outside the band's outer edge.
            drawExternalText(ringWidth.toPx(), finalAngles, values, labels)
        }
    }
}

/**
 * Fills an annular sector between radius and radius - strokeWidth, with angles in degrees (0 at
 * the right, positive clockwise on screen), so a negative sweep runs upward; the outline is outer
 * arc, straight edge inward, inner arc traced backward, then close.
 */
private fun DrawScope.drawArcSegment(
    center: Offset,
    radius: Float,
    startAngle: Float,
    sweepAngle: Float,
    strokeWidth: Float,
    color: Color
) {
    val path = Path()
    val startRad = Math.toRadians(startAngle.toDouble()).toFloat()
    val endAngle = startAngle + sweepAngle
    val endRad = Math.toRadians(endAngle.toDouble()).toFloat()

    // 外圆弧坐标
    val outerXStart = center.x + radius * cos(startRad)
    val outerYStart = center.y + radius * sin(startRad)
    val outerXEnd = center.x + radius * cos(endRad)
    val outerYEnd = center.y + radius * sin(endRad)

    // 内圆弧坐标
    val innerRadius = radius - strokeWidth
    val innerXStart = center.x + innerRadius * cos(startRad)
    val innerYStart = center.y + innerRadius * sin(startRad)
    val innerXEnd = center.x + innerRadius * cos(endRad)
    val innerYEnd = center.y + innerRadius * sin(endRad)

    path.apply {
        // Starting exactly at the outer arc's first point means arcTo with forceMoveTo false adds
        // only a zero-length connecting line.
        moveTo(outerXStart, outerYStart)
        // 外圆弧
        arcTo(
            rect = Rect(
                left = center.x - radius,
                top = center.y - radius,
                right = center.x + radius,
                bottom = center.y + radius
            ),
            startAngleDegrees = startAngle,
            sweepAngleDegrees = sweepAngle,
            forceMoveTo = false
        )
        // 内圆弧（反向画回起点）
        lineTo(innerXEnd, innerYEnd)
        // Sweeping -sweepAngle from endAngle walks the inner arc back to startAngle, so close()
        // draws the second straight edge from inner start to outer start.
        arcTo(
            rect = Rect(
                left = center.x - innerRadius,
                top = center.y - innerRadius,
                right = center.x + innerRadius,
                bottom = center.y + innerRadius
            ),
            startAngleDegrees = endAngle,
            sweepAngleDegrees = -sweepAngle,
            forceMoveTo = false
        )
        close()
    }

    drawPath(path = path, color = color)
}

/**
 * Uses the same ring-sector outline as drawArcSegment but always fills it white; drawBanHuan draws
 * it as the 1-degree separator between segments.
 */
private fun DrawScope.drawWhiteGap(
    center: Offset,
    radius: Float,
    startAngle: Float,
    sweepAngle: Float,
    strokeWidth: Float
) {
    val path = Path()
    val startRad = Math.toRadians(startAngle.toDouble()).toFloat()
    val endAngle = startAngle + sweepAngle
    val endRad = Math.toRadians(endAngle.toDouble()).toFloat()

    val outerXStart = center.x + radius * cos(startRad)
    val outerYStart = center.y + radius * sin(startRad)
    val outerXEnd = center.x + radius * cos(endRad)
    val outerYEnd = center.y + radius * sin(endRad)

    val innerRadius = radius - strokeWidth
    val innerXStart = center.x + innerRadius * cos(startRad)
    val innerYStart = center.y + innerRadius * sin(startRad)
    val innerXEnd = center.x + innerRadius * cos(endRad)
    val innerYEnd = center.y + innerRadius * sin(endRad)

    path.apply {
        moveTo(outerXStart, outerYStart)
        arcTo(
            rect = Rect(
                left = center.x - radius,
                top = center.y - radius,
                right = center.x + radius,
                bottom = center.y + radius
            ),
            startAngleDegrees = startAngle,
            sweepAngleDegrees = sweepAngle,
            forceMoveTo = false
        )
        lineTo(innerXEnd, innerYEnd)
        arcTo(
            rect = Rect(
                left = center.x - innerRadius,
                top = center.y - innerRadius,
                right = center.x + innerRadius,
                bottom = center.y + innerRadius
            ),
            startAngleDegrees = endAngle,
            sweepAngleDegrees = -sweepAngle,
            forceMoveTo = false
        )
        close()
    }

    drawPath(path = path, color = Color.White)
}

private fun DrawScope.drawBanHuan(
    ringWidth: Float,
    sweeps: List<Float>,
    colors: List<Color>
) {
    // 半环圆心位于画布底边中点
    val ox = size.width / 2
    val oy = size.height
    // The band spans radius - ringWidth to radius, so its outer edge stops ringWidth/2 inside the
    // left and right canvas edges; on a 600 px canvas with a 60 px ring that is 210 to 270 px from
    // the center.
    val radius = size.width / 2 - ringWidth / 2
    // This is an exact float comparison; any other total is normalized, e.g. 1, 2, 2 becomes 0.2,
    // 0.4, 0.4.
    val relativeSweeps = if (sweeps.sum() == 1f) {
        sweeps
    } else {
        val total = sweeps.sum()
        sweeps.map { it / total }  // 占比数组
    }

    val totalGap = 1f * (relativeSweeps.size - 1)      // 弧段之间各留 1 度缝隙
    val effectiveAngle = 360f / 2 - totalGap
    // With the defaults 0.2, 0.4, 0.4 and 2 gaps, the 178 degrees become sweeps of 35.6, 71.2 and
    // 71.2.
    val sweepAngles = relativeSweeps.map { it * effectiveAngle }
    var startAngle = 0f

    // Segments run upward from 0 (right end): 0 to -35.6, gap to -36.6, then -36.6 to -107.8, gap
    // to -108.8, then -108.8 to -180 (left end).
    for (i in relativeSweeps.indices) {
        val sweepAngle = sweepAngles[i]
        drawArcSegment(
            center = Offset(ox, oy),
            radius = radius,
            startAngle = startAngle,
            sweepAngle = -sweepAngle,
            strokeWidth = ringWidth,
            color = colors[i % colors.size]
        )

        // No separator follows the last segment, which ends at -180.
        if (i < relativeSweeps.size - 1) {
            drawWhiteGap(
                center = Offset(ox, oy),
                radius = radius,
                startAngle = startAngle - sweepAngle,  // 间隔起始角
                sweepAngle = -1f,                      // 1度间隔
                strokeWidth = ringWidth
            )
        }

        // Steps past the segment and its 1-degree gap; getClickedSegmentIndex mirrors this with +=
        // on positive angles.
        startAngle -= sweepAngle + 1f   // 更新起始角
    }
}

/**
 * Repeats drawBanHuan's angle layout so each label is centered on the middle angle of its segment.
 */
private fun DrawScope.drawExternalText(
    ringWidth: Float,
    sweeps: List<Float>,
    values: List<Int>,
    labels: List<String>
) {
    val ox = size.width / 2
    val oy = size.height
    val radius = size.width / 2 - ringWidth / 2
    val canvasWidth = size.width
    // On a 600 px canvas with a 60 px ring, radius is 270 and the offset is 60*0.2 + 600*0.01 =
    // 18, so the text circle is 288 px out; the font size is 60*0.5 + 0.48 = 30.48.
    val textRadius = radius + calculateTextOffset(canvasWidth, ringWidth)
    val fontSize = calculateTextSize(canvasWidth, ringWidth)

    val relativeSweeps = if (sweeps.sum() == 1f) {
        sweeps
    } else {
        val total = sweeps.sum()
        sweeps.map { it / total }  // 占比数组
    }
    val totalGap = 1f * (relativeSweeps.size - 1)
    val effectiveAngle = 360f / 2 - totalGap
    val sweepAngles = relativeSweeps.map { it * effectiveAngle }
    var startAngle = 0f

    for (i in relativeSweeps.indices) {
        val sweepAngle = sweepAngles[i]
        // With the defaults the centers are -17.8, -72.2 and -144.4 degrees.
        val centerAngle = startAngle - sweepAngle / 2   // 当前弧段的中心角度
        val labelText = "${values[i]} ${labels[i]}"
        // centerAngle starts at 0 and only decreases, so here the value passed on is always
        // centerAngle itself.
        val textRotation = if (centerAngle > 90f) {
            centerAngle - 180f
        } else {
            centerAngle
        }

        drawTextOnArc(
            text = labelText,
            center = Offset(ox, oy),
            radius = textRadius,
            startAngle = centerAngle,
            textRotation = textRotation,
            textSize = fontSize,
            canvasWidth = canvasWidth,
            ringWidth = ringWidth
        )

        startAngle -= sweepAngle + 1f  // 更新起始角度（每次减去当前弧大小与间隔）
    }
}

/**
 * 沿圆弧逐字绘制文字，文字以 startAngle 为中心
 */
private fun DrawScope.drawTextOnArc(
    text: String,
    center: Offset,
    radius: Float,
    startAngle: Float,
    textRotation: Float,
    textSize: Float,
    canvasWidth: Float,
    ringWidth: Float
) {
    // Each character gets its own angular width, and the label is centered on startAngle by
    // starting half the total width earlier.
    val chars = text.toCharArray()
    // 计算每个字符的预设角度
    val charAngles = chars.map { char ->
        calculateCharAngle(char, textSize, canvasWidth, ringWidth)
    }
    // 为了使文本居中，调整起始角度，让文本以startAngle为中心
    var currentCharAngle = startAngle - charAngles.sum() / 2
    // save/restore around each character keeps its translate and rotate from affecting the next
    // one; rotating by 90 plus the angle makes the baseline tangent with glyph tops facing
    // outward, e.g. -90 (top) gives 0, upright.
    val canvas = drawContext.canvas

    // Angles increase clockwise on screen, so across the top of the arc the text reads left to
    // right.
    chars.forEachIndexed { index, char ->
        val angleInRadians = Math.toRadians(currentCharAngle.toDouble()).toFloat()
        val xPos = center.x + radius * cos(angleInRadians)
        // The character is drawn horizontally centered on this point, with its baseline passing
        // through it.
        val yPos = center.y + radius * sin(angleInRadians)
        // 保存当前画布状态
        canvas.save()
        // 将画布移动到字符位置
        canvas.nativeCanvas.translate(xPos, yPos)
        // 旋转画布，使文字沿圆周方向排列
        canvas.nativeCanvas.rotate(90f + currentCharAngle)
        // 绘制字符
        canvas.nativeCanvas.drawText(
            char.toString(),
            0f,
            0f,
            Paint().apply {
                // 中文字符用灰色，其他字符用黑色
                color = if (isChineseChar(char)) {
                    // Per isChineseChar, the label word turns grey while the digits and the space
                    // stay black.
                    android.graphics.Color.GRAY
                } else {
                    android.graphics.Color.BLACK
                }
                this.textSize = textSize
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            })
        // 恢复画布状态
        canvas.restore()
        // 按当前字符的实际占用角度前进
        currentCharAngle += charAngles[index]
    }
}

// 计算字符角度（便于控制文字间的空隙）
private fun calculateCharAngle(
    char: Char,
    textSize: Float,
    radius: Float,
    ringWidth: Float
): Float {
    // Degrees grow linearly with the pixel text size, with a larger factor at API 29 and below; on
    // API 30 at 30.48 the base is 4.572, a Chinese char gives 4.572*1.2 - 600*0.0005 - 60*0.01 =
    // 4.586 and a digit 2.758, with canvas width passed as radius.
    val baseAngle = textSize * if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) 1f / 5f else 3f / 20f

    // 对中文字符增加额外间隙
    val charWidthFactor = if (isChineseChar(char)) 1.2f else 0.8f

    // 根据半径和环宽调整间隙
    val radiusFactor = radius * 0.0005f
    val ringWidthFactor = ringWidth * 0.01f

    // 计算最终角度，并确保不小于最小值
    val calculatedAngle = baseAngle * charWidthFactor - radiusFactor - ringWidthFactor
    // This floor stops the subtractions from shrinking the angle below 1.5 or making it negative.
    return if (calculatedAngle < 1.5f) 1.5f else calculatedAngle
}

// 计算文本偏移量
private fun calculateTextOffset(
    size: Float,
    ringWidth: Float
): Float {
    // Gives the gap between the band's outer edge and the text circle; a 60 px ring on a 600 px
    // canvas gives 18.
    return ringWidth * 0.2f + size * 0.01f
}

// 计算文本大小
private fun calculateTextSize(
    size: Float,
    ringWidth: Float
): Float {
    val textSize = ringWidth * 0.5f + size * 0.0008f
    // The size never drops below 5 px; a 4 px ring on a 200 px canvas computes 2.16 and gets 5.
    return if (textSize < 5f) 5f else textSize
}

/**
 * Returns the segment under a tap, or null when the tap is below the baseline, off the band or in
 * a gap; it uses positive counterclockwise degrees, so drawn angle -a matches tap angle a.
 */
private fun getClickedSegmentIndex(
    tapOffset: Offset,
    width: Float,
    height: Float,
    ringWidth: Float,
    segmentAngles: List<Float>
): Int? {
    // 半环圆心位于底边中点
    val ox = width / 2
    val radius = ox - ringWidth / 2

    val dx = tapOffset.x - ox
    val dy = tapOffset.y - height
    // Negating dy flips screen y, so straight right is 0 and straight up is 90; a tap directly
    // above the center gives 90.
    var angle = Math.toDegrees(atan2(-dy, dx).toDouble()).toFloat()
    var startAngle = 0f
    // Taps below the center line yield negative angles, which exceed 180 after adding 360 and are
    // rejected next.
    if (angle < 0) angle += 360f

    if (angle > 180f) return null

    val distance = sqrt(dy * dy + dx * dx)
    // This checks the same band that is drawn, from radius - ringWidth to radius from the center.
    if (distance < radius - ringWidth || distance > radius) return null

    // The condition is inverted relative to drawBanHuan but produces the same proportions.
    val relativeSweeps = if (segmentAngles.sum() != 1f) {
        val total = segmentAngles.sum()
        segmentAngles.map { it / total }  // 占比数组
    } else {
        segmentAngles
    }

    val totalGap = 1f * (relativeSweeps.size - 1)
    val effectiveAngle = 360f / 2 - totalGap
    val sweepAngles = relativeSweeps.map { it * effectiveAngle }

    // 遍历每段，找出点击角度所在的弧段
    for (i in relativeSweeps.indices) {
        val sweepAngle = sweepAngles[i]

        // Bounds are inclusive; with the defaults 90 falls in segment 1 (36.6 to 107.8), while 36
        // lies in the gap and returns null.
        if (angle >= startAngle && angle <= startAngle + sweepAngle) {
            return i
        }
        startAngle += sweepAngle + 1f  // 累加角度（保持 1 度间隔）
    }

    return null
}

/**
 * Covers the CJK Unified Ideographs block U+4E00 to U+9FFF; full-width punctuation counts as
 * non-Chinese.
 */
private fun isChineseChar(char: Char): Boolean = char in '\u4e00' until '\ua000'

/**
 * Converts by multiplying by PI/180, so 180 gives PI.
 */
private fun Math.toRadians(degrees: Double): Double = degrees * PI / 180.0
