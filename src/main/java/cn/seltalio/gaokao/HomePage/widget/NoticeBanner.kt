/*
 * Shows a white notice row with an icon, a bold label, one line of rotating notice text and an
 * arrow, and tapping the row calls onClick. A LaunchedEffect loop drives a single Animatable
 * offset and advances currentIndex. Composition reads both values to place the current text and
 * the following one a row apart inside a clipped box. Each cycle the pair dips down briefly,
 * slides up one row, then snaps back while the index moves on, so the next text lands where the
 * old one was.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay

/**
 * Pause in milliseconds before the first slide and between the end of one slide and the start of
 * the next.
 */
private const val SWITCH_INTERVAL_MS = 3000L
/**
 * Total length of one slide animation in milliseconds; the last keyframe lands here.
 */
private const val ANIM_DURATION_MS = 500
/**
 * Downward dip in dp that the text reaches early in each slide, before it moves up.
 */
private const val SHAKE_DOWN_DP = 6f
/**
 * Gap in dp between the current and next text, which is also the distance each slide moves them;
 * the animation target of -20 equals its negated value.
 */
private const val TEXT_ROW_HEIGHT_DP = 20f
/**
 * Time in milliseconds at which the dip peaks within the 500 ms slide.
 */
private const val SHAKE_DURATION_MS = 100

@Composable
fun NoticeBanner(
    list: List<String> = listOf(
        "消息公告：湖南省2026年高考体育类专业统一考..."
    ),
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // 当前显示索引
    var currentIndex by remember { mutableIntStateOf(0) }

    // 唯一物理动画：上下晃动（向下平移）
    val shakeOffsetAnim = remember { Animatable(0f) }

    // 定时切换 + 晃动
    LaunchedEffect(list.size) {
        // With zero or one entries nothing rotates, so the loop never starts and the offset stays
        // at 0.
        if (list.size <= 1) return@LaunchedEffect

        // The effect restarts when the list size changes, and an index left from a longer list
        // would point past the end, so it wraps to the first entry.
        if (currentIndex >= list.size) currentIndex = 0

        delay(SWITCH_INTERVAL_MS)
        while (true) {
            // The offset runs 0 dp at 0 ms, +6 dp (down) at 100 ms and -20 dp at 500 ms. At the
            // end the current text sits a full row above and the next text sits at 0.
            shakeOffsetAnim.animateTo(
                targetValue = -20f,
                animationSpec = keyframes {
                    durationMillis = ANIM_DURATION_MS
                    0f at 0
                    SHAKE_DOWN_DP at SHAKE_DURATION_MS
                    -TEXT_ROW_HEIGHT_DP at ANIM_DURATION_MS
                }
            )
            // Snapping back and advancing the index together puts the next text in the current
            // slot at the same spot, so nothing visibly jumps; for example, with 3 entries index 2
            // becomes 0.
            shakeOffsetAnim.snapTo(0f)
            currentIndex = (currentIndex + 1) % list.size
            delay(SWITCH_INTERVAL_MS)
        }
    }

    // Reading value during composition makes this composable recompose on every animation frame.
    val shakeOffset = shakeOffsetAnim.value

    // 直接拿当前文案 + 下一条（用于晃动时平滑转场）
    val curText = list.getOrElse(currentIndex) { "" }
    // The isEmpty check avoids a modulo by zero; with one entry the next text is that same entry.
    val nextText = if (list.isEmpty()) "" else list.getOrElse((currentIndex + 1) % list.size) { "" }

    val shakePx = with(density) { shakeOffset.dp.roundToPx() }
    // The next text always sits one row (20 dp) below the current one, so at rest it is 20 dp
    // down.
    val nextPx = with(density) { (shakeOffset + TEXT_ROW_HEIGHT_DP).dp.roundToPx() }

    Box(
        modifier = Modifier
            .background(Color.White)
    ) {
        // The outer padding comes before clickable, so taps on it do not trigger onClick, and
        // indication = null draws no press effect.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/homePage/HomePageNew/图标-消息-20-彩.png")
                    .build(),
                contentDescription = "消息",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "消息公告：",
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )

            // 文字滚动区域（只轮播文字）
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp)
                    .clipToBounds()

            ) {
                // Both texts share one clipped box, so only the parts inside its bounds show
                // during a slide.
                Text(
                    text = curText,
                    modifier = Modifier.offset { IntOffset(0, shakePx) },
                    fontSize = 13.sp,
                    color = Color(0xFF666666),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = nextText,
                    modifier = Modifier.offset { IntOffset(0, nextPx) },
                    fontSize = 13.sp,
                    color = Color(0xFF666666),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "查看",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF999999)

            )
        }

    }
}
