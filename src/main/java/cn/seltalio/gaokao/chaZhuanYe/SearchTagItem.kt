/*
 * A single pill-shaped text chip that calls onClick when tapped.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 搜索历史标签：灰底圆角文字，点击重新搜索
 */
@Composable
fun SearchTagItem(text: String, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the grey fill and the ripple follow the
    // rounded shape. Padding comes last, which keeps it inside the tappable area.
    Text(
        text = text,
        fontSize = 13.sp,
        color = Color(0xFF333333),
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFF5F5F5))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    )
}
