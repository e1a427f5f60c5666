/*
 * Draws the bottom bar of the school filter dialog: a tappable selected-count label at the left
 * and two buttons pushed to the right edge. It holds no state of its own. The count arrives as
 * selectedCount and every tap goes straight to the caller's lambdas, so the caller owns the
 * selection and decides what the count label, clear and confirm do.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 学校筛选弹框底部栏：已选数量、清除全部、确定
 */
@Composable
fun BottomActionSection(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    onSelectedCountClick: () -> Unit,
    onClearAll: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All three texts share one click target, so tapping the word, the number or the arrow
        // calls onSelectedCountClick. Setting indication to null turns off the press ripple.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSelectedCountClick
            )
        ) {
            Text(text = "已选", color = Color(0xFF999999), fontSize = 14.sp)
            // The count is printed as given: zero shows 0, and nothing limits its range.
            Text(text = "$selectedCount", color = Color(0xFFFF3830), fontSize = 14.sp)
            Text(text = "个 ▲", modifier = Modifier.padding(start = 5.dp), color = Color(0xFF999999), fontSize = 14.sp)
        }
        // Takes all leftover width, so the buttons stay at the right edge however wide the count
        // text grows.
        Spacer(modifier = Modifier.weight(1f))
        ActionButton("清除全部", Color(0xFFF5F5F5), Color(0xFF999999), onClearAll)
        Spacer(modifier = Modifier.width(10.dp))
        ActionButton("确定", Color(0xFFFF3830), Color.White, onConfirm)
    }
}

/**
 * Fixed at 118 by 44 dp, so both buttons match whatever their label. The rounded background and
 * the click cover the whole box, with no ripple.
 */
@Composable
private fun ActionButton(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .width(118.dp)
            .height(44.dp)
            .background(background, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = textColor, fontSize = 14.sp)
    }
}
