/*
 * Draws a detail page's top bar with a back icon at the start, a pill-shaped two-option mode
 * toggle in the middle and an empty box at the end. The toggle keeps no state of its own. It reads
 * isSimpleMode and reports taps through onModeChange, so the caller must hold the mode and pass
 * the new value back before the highlight moves. All clickable parts suppress the ripple
 * indication.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun DetailHeader(
    onBackClick: () -> Unit,
    isSimpleMode: Boolean,
    onModeChange: (Boolean) -> Unit = {},
) {
    // Coil's ImageRequest.Builder needs a Context, which is read from the composition local during
    // composition.
    val context = LocalContext.current
    // SpaceBetween gives equal gaps around the middle child, so the toggle is centered only when
    // the leading and trailing children have the same width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/xinZhiYuanBiao/图标-返回-24-线-黑.png")
                .build(),
            contentDescription = "箭头",
            modifier = Modifier
                .height(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBackClick,
                ),
        )
        // The 32dp options plus 4dp padding on each side make the capsule 40dp tall, so the 20dp
        // corner radius is half its height and the ends are fully round.
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Deriving one flag from the other keeps the options mutually exclusive, so exactly
            // one of them gets the highlighted background.
            val isDetailMode = !isSimpleMode
            // Choosing detail mode reports false, meaning not simple mode. Tapping the option that
            // is already active still calls onModeChange with the unchanged value.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .background(
                        if (isDetailMode) Color(0xFFFF3830) else Color.Transparent,
                        RoundedCornerShape(16.dp),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onModeChange(false) },
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The selected label is drawn white and medium weight on the highlight, and the
                // unselected label grey and normal weight.
                Text(
                    text = "详细模式",
                    color = if (isDetailMode) Color.White else Color(0xFF666666),
                    fontSize = 14.sp,
                    fontWeight = if (isDetailMode) FontWeight.Medium else FontWeight.Normal,
                )
            }
            // Mirrors the detail option but reports true and highlights when isSimpleMode is set.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .background(
                        if (isSimpleMode) Color(0xFFFF3830) else Color.Transparent,
                        RoundedCornerShape(16.dp),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onModeChange(true) },
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "精简模式",
                    color = if (isSimpleMode) Color.White else Color(0xFF666666),
                    fontSize = 14.sp,
                    fontWeight = if (isSimpleMode) FontWeight.Medium else FontWeight.Normal,
                )
            }
        }
        // 与返回图标等宽的占位，使模式切换居中
        Box(modifier = Modifier.width(24.dp))
    }
}
