package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Box fills the width so the spinner centres in the row instead of hugging the start edge.
 */
@Composable
fun LazyItemScope.loadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color(0xFFFF3830))
    }
}

/**
 * Adds an 80dp blank gap with no content, for use as a list item.
 */
@Composable
fun LazyItemScope.spacerItem() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Shows fixed centred grey text at the foot of a list. It has no callback, so it cannot trigger
 * more loading.
 */
@Composable
fun LazyItemScope.endOfListItem() {
    Text(
        text = "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86",
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
