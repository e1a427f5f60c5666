/*
 * Draws a fixed row of three text tabs and reports taps by index; the selected index is owned by
 * the caller, which must pass the new value back in for the highlight to move. A tab whose index
 * equals selectedIndex gets a bold label in the accent color and a thin bar beneath it. The only
 * state kept here is each tab's remembered interaction source.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TabSection(
    selectedIndex: Int,  // 0: 院校省份, 1: 院校类型, 2: 收藏院校
    onTabSelected: (Int) -> Unit
) {
    // The list order defines the indices sent to onTabSelected, so reordering it changes what each
    // index means to the caller. A selectedIndex outside 0..2 highlights no tab.
    val tabs = listOf("院校省份", "院校类型", "收藏院校")
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Modifier order matters here. The 30dp end padding comes before clickable, so that gap
        // cannot be tapped and each tab takes 90dp in all. The 12dp vertical padding comes after
        // clickable, so it lies inside the tap area.
        tabs.forEachIndexed { index, title ->
            Column(
                modifier = Modifier
                    .padding(end = 30.dp)
                    .width(60.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabSelected(index) }
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = if (index == selectedIndex) Color(0xFFFF3830) else Color(0xFF666666),
                    fontSize = 15.sp,
                    fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal
                )
                // 选中状态的下划线
                if (index == selectedIndex) {
                    // The bar is 60dp wide, matching the column, so it spans the whole tab.
                    // Unselected tabs omit it, which makes the selected column 7dp taller (4dp
                    // padding plus 3dp height).
                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .width(60.dp)
                            .height(3.dp)
                            .background(Color(0xFFFF3830), RoundedCornerShape(2.dp))
                    )
                }
            }
        }
    }
}
