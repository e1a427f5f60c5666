/*
 * Declares four small pieces for the enrolment-change list: a no-more-data footer, a grey clear
 * icon, a red loading footer and an empty-data row. The three row pieces are LazyItemScope
 * extensions that share a full-width box with 16dp padding and centred content.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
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
fun LazyItemScope.suoKuoNoMoreDataItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "没有更多数据了",
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}

/**
 * Draws only the icon; it has no click handler of its own.
 */
@Composable
fun suoKuoClearButton() {
    Icon(Icons.Default.Clear, contentDescription = "清除", tint = Color.Gray)
}

@Composable
fun LazyItemScope.suoKuoLoadingItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Uses the Material (not Material3) progress indicator, at its default size with a red 3dp
        // stroke.
        CircularProgressIndicator(
            modifier = Modifier,
            color = Color(0xFFFF3830),
            strokeWidth = 3.dp
        )
    }
}

@Composable
fun LazyItemScope.emptyDataItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "暂无数据",
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}
