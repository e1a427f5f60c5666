/*
 * Draws one fixed header row inside a lazy list item: a 24dp icon loaded by Coil from the app's
 * bundled assets, then a grey 13sp caption. It takes no arguments, so every call renders identical
 * content.
 */
package cn.seltalio.gaokao.chaZhiYe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.material3.Text

/**
 * 热门职业卡片 Item
 */
@Composable
fun LazyItemScope.renderHotJobItem() {
    // The 48dp height and vertical centring keep the 24dp icon and the text on one midline, both
    // pinned to the start edge.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 加载PNG图标
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/sc_detal/图标-热搜.png")
                .build(),
            contentDescription = "热搜",
            modifier = Modifier.size(24.dp)
        )
        // Follows the icon with no spacer or padding, so the caption sits directly against it.
        Text(
            text = "大家都在搜的热门职业",
            fontSize = 13.sp,
            color = Color(0xFF666666)
        )
    }
}
