/*
 * Overlays the total count of suitable colleges at the bottom centre of a 240dp half-ring that
 * BanHuan draws from values.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.HomePage.BanHuan

/**
 * 半环图（冲/稳/保）与居中的"适合我的大学"总数。
 * labels 不参与绘制：半环使用 BanHuan 自带的标签（可冲刺 / 较稳妥 / 可保底），与 values 的冲、稳、保顺序一致。
 */
@Composable
fun RingChartSection(
    count: Int = 49,
    values: List<Int> = listOf(4, 41, 4),
    labels: List<String> = listOf("可冲刺", "可保底", "较稳妥"),
) {
    // Red, blue and green line up with values by index, in reach, steady, safe order, and serve as
    // both ring and text colours.
    val colors = listOf(Color(0xFFFF3830), Color(0xFF227CCC), Color(0xFF16B565))
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        BanHuan(width = 240.dp, ringWidth = 20.dp, values = values, colors = colors, textColors = colors)
        // BottomCenter aligns the text with the bottom of the Box, whose height comes from its
        // taller child.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // count is shown as given and is not computed from values; the defaults only happen to
            // agree, since 4 + 41 + 4 = 49.
            Text(text = count.toString(), color = Color(0xFF333333), fontSize = 36.sp, fontWeight = FontWeight.Bold)
            Text(text = "适合我的大学", color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}
