/*
 * Renders a row of text tabs and highlights the one at selectedIndex with an orange-to-red
 * horizontal gradient pill. The bar holds no selection state of its own: a tap only reports the
 * index through onSelect, and the caller must pass the new selectedIndex back for the highlight to
 * move. Items are laid out with 10dp gaps and no scrolling.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 首页顶部导航：选中项以渐变胶囊高亮，点击回传下标
 */
@Composable
fun HomeNavigationBar(
    items: List<String> = listOf("高考", "热度指数", "排行榜", "专家数据"),
    selectedIndex: Int = 0,
    onSelect: (Int) -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // An index outside the list, such as -1, leaves every tab unselected.
        items.forEachIndexed { index, title ->
            val isSelected = index == selectedIndex
            // 未选中项用透明渐变，两种状态背景写法一致
            val colors = if (isSelected) listOf(Color(0xFFFF8800), Color(0xFFFF3830))
            else listOf(Color.Transparent, Color.Transparent)
            // clickable comes before padding, so the 10dp inner padding is part of each tab's tap
            // area. The 16dp radius exceeds half the 28dp height, which gives the pill fully
            // rounded ends.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .background(Brush.horizontalGradient(colors), RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelect(index) }
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // Selected text turns white and bold so it reads against the gradient.
                Text(
                    text = title,
                    color = if (isSelected) Color.White else Color(0xFF666666),
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
