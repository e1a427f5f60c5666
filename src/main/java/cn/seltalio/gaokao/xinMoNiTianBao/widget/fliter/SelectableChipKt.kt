/*
 * Draws a single-line selectable tag. It is a rounded box whose background, border and text color
 * switch between a red selected style and a gray unselected one. When selected, it also shows a
 * corner badge image loaded from app assets.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

/**
 * Selection state is not kept here; the caller owns selected and must change it inside onClick,
 * otherwise taps change nothing visible.
 */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cornerRadius = 8.dp
    val borderWidth = 1.dp
    val paddingSize = 8.dp
    // Remembered so the same interaction source survives recomposition; passing it with indication
    // = null removes the tap ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Background and border both use an 8dp RoundedCornerShape, so the fill and the 1dp outline
    // share the same corners; clickable covers the whole box.
    Box(
        modifier = modifier
            .background(if (selected) Color(0xFFFFF5F5) else Color.White, RoundedCornerShape(cornerRadius))
            .border(width = borderWidth, color = if (selected) Color(0xFFFF4C45) else Color(0xFFE0E0E0), shape = RoundedCornerShape(cornerRadius))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Padding sits on the Text rather than the box, so 8dp on each side sets the chip size
        // around the text.
        Text(
            text = text,
            color = if (selected) Color(0xFFFF4C45) else Color(0xFF666666),
            fontSize = 14.sp,
            maxLines = 1,  // 单行显示
            overflow = TextOverflow.Ellipsis,  // 溢出使用省略号
            modifier = Modifier.padding(horizontal = paddingSize, vertical = paddingSize)
        )

        // 选中标记
        if (selected) {
            AsyncImage(
                modifier = Modifier.size(16.dp).align(Alignment.BottomEnd),
                model = "file:///android_asset/sc_detal/角标-选中.png",
                contentDescription = "选中"
            )
        }
    }
}
