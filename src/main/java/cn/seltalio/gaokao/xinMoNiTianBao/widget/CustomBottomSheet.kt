/*
 * Draws a full-screen dimmed overlay and pins the caller's content to its bottom edge inside a
 * white panel with rounded top corners. Tapping the bare overlay calls onDismiss. The panel
 * swallows its own taps, so taps inside it never reach that handler. The bottom system-bar inset
 * pads the overlay, and the keyboard inset lifts the panel. Both click handlers pass a null
 * indication, so neither shows a ripple.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 自定义底部弹窗
 * - 半透明黑色遮罩，点击遮罩触发 onDismiss
 * - 内容区顶部圆角 16dp
 */
@Composable
fun CustomBottomSheet(onDismiss: () -> Unit, content: @Composable () -> Unit){
    // The background comes before the padding, so the dimming covers the whole screen. The bottom
    // system-bar height is used as both top and bottom padding, and the clickable sits inside it.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color(0x80000000))
            .padding(vertical = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // The keyboard inset padding comes before the white background, so the panel sits above
        // the keyboard and the gap below it shows the dim overlay.
        Column(
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.ime)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                // 拦截内容区点击，避免触发遮罩的关闭
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // Children the caller emits here stack vertically inside the white panel.
            content()
        }
    }
}
