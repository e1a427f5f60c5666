/*
 * Provides two footer rows for a paged lazy list: a spinner with a loading-more label, and a plain
 * end-of-data notice. Both are LazyItemScope extensions, so they can only be called inside a lazy
 * list item block. The receiver is not otherwise used, and the caller decides which one to show.
 */
package cn.seltalio.gaokao.LuQuLv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 加载更多指示器 */
@Composable
fun LazyItemScope.loadingMoreItem() {
    // Full width, 16dp padding and centered content, the same frame that noMoreDataItem uses.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp
            )
            Text(
                "加载更多中...",
                fontSize = 14.sp,
                color = Color(0xFF666666)
            )
        }
    }
}

/** 无更多数据提示 */
@Composable
fun LazyItemScope.noMoreDataItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            "没有更多数据了",
            fontSize = 14.sp,
            color = Color(0xFF999999)
        )
    }
}
