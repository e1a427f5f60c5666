/*
 * Two footer rows for a lazy order list. One shows a small red spinner while more orders load, and
 * the other shows a grey notice that all orders are loaded. Both are extension composables on
 * LazyItemScope, so they can only be called inside a lazy list item block.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 加载更多指示器
@Composable
internal fun LazyItemScope.renderProgressItem() {
    // The full-width box with 16dp padding centres the spinner across the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFFF3830)
        )
    }
}

// 所有数据加载完毕提示
@Composable
internal fun LazyItemScope.renderLoadedNoticeItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Same padded, centred box as the spinner row.
        Text(
            text = "已加载全部订单".trimIndent(),
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}
