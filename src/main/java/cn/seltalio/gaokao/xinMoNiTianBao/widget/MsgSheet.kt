/*
 * Shows a title, a message and one confirm button inside CustomBottomSheet. It passes an empty
 * dismiss handler, so tapping the overlay does nothing. Pressing the button, which calls
 * onDismiss, is the only way to close it. The body is a fixed-height column, and a weighted spacer
 * pushes the button to its bottom edge.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 信息弹窗 */
@Composable
fun MsgSheet(title: String, content: String, onDismiss: () -> Unit) {
    // 点击遮罩不关闭，只能通过按钮关闭
    CustomBottomSheet(onDismiss = {}) {
        // The bottom-inset padding comes before height(300.dp), so the sheet is 300dp plus the
        // inset. The 20dp inner padding leaves 260dp for the text and the button.
        // CustomBottomSheet already pads by the same inset, so this adds a blank white strip below
        // the block.
        Column(
            modifier = Modifier
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                .fillMaxWidth()
                .height(300.dp)
                .padding(20.dp)
        ) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF333333))
            Spacer(modifier = Modifier.height(20.dp))
            Text(content, fontSize = 14.sp, lineHeight = 22.sp, color = Color(0xFF666666))
            // The weight is measured after the unweighted children, so this spacer takes whatever
            // height the title, message and button leave. When they fill the 260dp, it shrinks to
            // zero.
            Spacer(modifier = Modifier.weight(1f))
            // A 44dp red rounded bar that calls onDismiss when tapped, with no ripple.
            Box(modifier = Modifier.fillMaxWidth().height(44.dp)
                .background(color = Color(0xFFFF3830), shape = RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
                contentAlignment = Alignment.Center
            ) {
                Text("我知道了", fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color.White)
            }
        }
    }
}
