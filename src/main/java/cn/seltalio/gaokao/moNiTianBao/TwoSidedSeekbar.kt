/*
 * Draws a two-thumb range slider on a Canvas and turns horizontal drags into start and end
 * fractions within 0..1. The fractions live in two remembered float states, which are recreated
 * whenever the caller passes a new startFraction or endFraction. The drag handler reaches these
 * states through rememberUpdatedState, so the long-lived pointerInput coroutine always writes to
 * the current ones. A drag picks the nearer thumb, snaps the position to whole steps, keeps start
 * no greater than end and reports both values through onValueChange. Both gestures and drawing
 * inset the track by one thumb radius, so thumbs at 0 and 1 stay fully visible.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 双端滑块：两个拇指在 0~1 的进度上拖动，回调 (start, end) 进度。
 * minStart..maxEnd 给出刻度数，进度按整数刻度吸附；刻度数不大于 0 时不吸附。
 * onDraggingChange 在拖动开始与结束时回调 true / false。
 */
@Composable
fun RangeSlider(
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
    trackHeight: Dp,
    thumbRadius: Dp,
    cornerRadius: CornerRadius,
    startFraction: Float,
    endFraction: Float,
    minStart: Int,
    minEnd: Int,
    maxStart: Int,
    maxEnd: Int,
    onValueChange: (start: Float, end: Float) -> Unit,
    enabled: Boolean = true,
    onDraggingChange: (Boolean) -> Unit = {}
) {
    // Keying remember on startFraction means a new value from the caller replaces the local one,
    // clamped into 0..1.
    val startState = remember(startFraction) { mutableFloatStateOf(startFraction.coerceIn(0f, 1f)) }
    val endState = remember(endFraction) { mutableFloatStateOf(endFraction.coerceIn(0f, 1f)) }
    var start by startState
    var end by endState
    // pointerInput is keyed only on enabled and steps, so it keeps its first lambda; reading the
    // state objects through these wrappers lets it see the new states created when the fractions
    // change.
    val startNow by rememberUpdatedState(startState)
    val endNow by rememberUpdatedState(endState)
    // 0: 无, 1: 起点拇指, 2: 终点拇指, 3: 两拇指重合时按首次拖动方向定
    var dragging by remember { mutableIntStateOf(0) }
    // The number of steps is maxEnd minus minStart; for example, minStart 0 and maxEnd 10 give 10
    // steps of 0.1.
    val steps = maxEnd - minStart
    val onChange by rememberUpdatedState(onValueChange)
    val onDrag by rememberUpdatedState(onDraggingChange)

    // With 10 steps, 0.34 becomes 3.4, rounds to 3 and comes back as 0.3. When steps is 0 or less,
    // the fraction is returned unchanged.
    fun snap(f: Float): Float = if (steps > 0) (f * steps).roundToInt().toFloat() / steps else f

    Canvas(
        modifier = modifier
            .height(thumbRadius * 2)
            .pointerInput(enabled, steps) {
                // When disabled, the block returns without detecting anything, so drags are
                // ignored; a change of enabled restarts the block.
                if (!enabled) return@pointerInput
                val radius = thumbRadius.toPx()
                // The usable width leaves out one radius at each end. It is held at a minimum of 1
                // so the division never divides by zero when the slider is no wider than a thumb.
                val width = (size.width - radius * 2).coerceAtLeast(1f)
                // On drag start, overlapping thumbs give mode 3; otherwise the nearer thumb is
                // chosen, and ties go to the start thumb. For example, with start 0.2 and end 0.6,
                // a touch at 0.4 picks the start thumb.
                detectDragGestures(
                    onDragStart = { offset ->
                        val f = ((offset.x - radius) / width).coerceIn(0f, 1f)
                        dragging = if (startNow.floatValue == endNow.floatValue) 3 else if (abs(f - startNow.floatValue) <= abs(f - endNow.floatValue)) 1 else 2
                        onDrag(true)
                    },
                    onDragEnd = { dragging = 0; onDrag(false) },
                    onDragCancel = { dragging = 0; onDrag(false) }
                ) { change, amount ->
                    val f = snap(((change.position.x - radius) / width).coerceIn(0f, 1f))
                    // Mode 3 is settled by the first non-zero horizontal move: moving right drags
                    // the end thumb and moving left drags the start thumb, so overlapping thumbs
                    // can always separate.
                    if (dragging == 3 && amount.x != 0f) dragging = if (amount.x > 0f) 2 else 1
                    // Each thumb is clamped against the other, so start never passes end; the
                    // clamped value can therefore land on the other thumb's position.
                    if (dragging == 1) startNow.floatValue = f.coerceAtMost(endNow.floatValue) else if (dragging == 2) endNow.floatValue = f.coerceAtLeast(startNow.floatValue)
                    // Both fractions are reported on every drag event, and only the moved one has
                    // changed.
                    onChange(startNow.floatValue, endNow.floatValue)
                }
            }
    ) {
        val radius = thumbRadius.toPx()
        val track = trackHeight.toPx()
        val width = size.width - radius * 2
        val y = size.height / 2
        drawRoundRect(inactiveColor, Offset(radius, y - track / 2), Size(width, track), cornerRadius)
        // With a width of 200, start 0.25 and end 0.75, the active bar starts at radius + 50 and
        // is 100 wide.
        drawRoundRect(
            activeColor,
            Offset(radius + width * start, y - track / 2),
            Size(width * (end - start), track),
            cornerRadius
        )
        // Each thumb is a white circle of the full radius with an active-coloured dot of half the
        // radius at its centre.
        listOf(start, end).forEach { f ->
            drawCircle(Color.White, radius, Offset(radius + width * f, y))
            drawCircle(activeColor, radius / 2, Offset(radius + width * f, y))
        }
    }
}
