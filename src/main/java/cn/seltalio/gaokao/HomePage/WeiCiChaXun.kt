/*
 * Holds the header for a score-segment table and a grey clear icon. segmentHeaderItem, callable
 * only inside a lazy item, draws a title and then a light grey row of three equal-weight column
 * labels.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.segmentHeaderItem() {
    Text(
        text = "全部分段",
        modifier = Modifier.padding(20.dp),
        fontSize = 17.sp
    )
    Row(
        modifier = Modifier.height(37.dp).background(Color(0xFFFAFAFA)).padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label aligns by its position (start, centre, end), so the three sit against the
        // left edge, the middle and the right edge of the table.
        repeat(3) { index ->
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                val label = when (index) {
                    0 -> "分数"
                    1 -> "位次区间"
                    else -> "同分人数"
                }
                Text(
                    text = label,
                    modifier = Modifier.align(
                        when (index) {
                            0 -> Alignment.CenterStart
                            1 -> Alignment.Center
                            else -> Alignment.CenterEnd
                        }
                    ),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Same grey Clear icon as in the other page files, with no click handler.
 */
@Composable
fun weiCiClearButton() {
    Icon(Icons.Default.Clear, contentDescription = "清除", tint = Color.Gray)
}
