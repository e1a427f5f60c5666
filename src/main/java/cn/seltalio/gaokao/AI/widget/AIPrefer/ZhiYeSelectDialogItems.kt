/*
 * Private helpers for the career picker: a 24 dp black close icon, a 16 dp grey clear icon, and
 * LazyListScope.careerEmptyItem, which adds one full-width "no matching career" row to a lazy
 * list. They use Material, not Material3, Icon and Text.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 关闭按钮
@Composable
private fun careerCloseButton() = Icon(
    imageVector = Icons.Default.Close,
    contentDescription = "关闭",
    modifier = Modifier.Companion.size(24.dp),
    tint = Color.Black
)

// 清除按钮
@Composable
private fun careerClearButton() = Icon(
    imageVector = Icons.Default.Close,
    contentDescription = "清除",
    modifier = Modifier.Companion.size(16.dp),
    tint = Color(0xFF999999)
)

// 空状态显示
private fun LazyListScope.careerEmptyItem() = item {
    // A full-width row of fixed 100 dp height, with the message centered in both directions.
    Box(
        modifier = Modifier.fillMaxWidth().height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "未找到匹配的职业",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}
