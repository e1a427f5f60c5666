/*
 * Draws one row of admission figures: a batch label, a count of aspiration tables, a rank, and the
 * share of the province the user beats. Only the batch and table-count groups are clickable, each
 * forwarding to its own callback without a ripple; the rank and percentage are display-only.
 * InfoDivider sits after the batch and after the rank, and its weighted spacers spread the
 * leftover width evenly.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 录取信息行：批次（可点击展开）、志愿表张数（可点击）、位次、超过本省考生比例
 */
@Composable
fun AdmissionInfoRow(
    batch: String = "本科批",
    hasBatch: Boolean = true,
    formCount: Int = 99,
    rank: Int = 112,
    beatPercent: String = "99%",
    onBatchClick: () -> Unit = {},
    onFormsClick: () -> Unit = {},
) {
    // Horizontal padding comes before fillMaxWidth, so the row fills the width left inside 16dp
    // margins; the vertical 12dp is added inside that.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 批次：没有可用批次时显示"-"且不带展开图标
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onBatchClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With hasBatch false the label becomes - and the arrow is dropped, but onBatchClick
            // stays attached.
            Text(text = if (hasBatch) batch else "-", color = Color(0xFF333333), fontSize = 12.sp)
            if (hasBatch) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "展开", modifier = Modifier.size(16.dp), tint = Color(0xFF999999))
            }
        }
        InfoDivider()
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onFormsClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // formCount is printed as a plain integer, e.g. 3 reads 3张志愿表, and this group's arrow
            // is always shown.
            Text(text = formCount.toString(), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(text = "张志愿表", color = Color(0xFF666666), fontSize = 12.sp)
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "展开", modifier = Modifier.size(16.dp), tint = Color(0xFF999999))
        }
        // The rank group has no divider before it, only a 4dp start padding, so it sits right
        // after the table count.
        Row(modifier = Modifier.padding(start = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = rank.toString(), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(text = "位", color = Color(0xFF666666), fontSize = 12.sp)
        }
        InfoDivider()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "超过本省", color = Color(0xFF666666), fontSize = 12.sp)
            // beatPercent is shown verbatim, so the caller supplies any percent sign, as in the
            // default 99%.
            Text(text = beatPercent, color = Color(0xFFFF3830), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(text = "考生", color = Color(0xFF666666), fontSize = 12.sp)
        }
    }
}

/**
 * 两侧等宽留白的竖分割线
 */
@Composable
private fun RowScope.InfoDivider() {
    // Each divider adds two weight(1f) spacers. With two dividers, the four spacers share the
    // row's free width equally, which keeps each 1dp line centred between its neighbours.
    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.width(1.dp).height(16.dp).background(Color(0xFFE0E0E0)))
    Spacer(modifier = Modifier.weight(1f))
}
