/*
 * Supplies a loading footer, a no-more-data footer and a grey clear icon for an enrolment-plan
 * list. The footers are LazyItemScope extensions using a full-width, 16dp-padded box with centred
 * content.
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
fun LazyItemScope.zhaoShengLoadingItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Material (not Material3) indicator at its default size, with a red 3dp stroke.
        CircularProgressIndicator(
            color = Color(0xFFFF3830),
            strokeWidth = 3.dp
        )
    }
}

@Composable
fun LazyItemScope.zhaoShengNoMoreDataItem() {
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
 * Draws only the icon, with no click handler.
 */
@Composable
fun zhaoShengClearButton() {
    Icon(Icons.Default.Clear, contentDescription = "清除", tint = Color.Gray)
}
