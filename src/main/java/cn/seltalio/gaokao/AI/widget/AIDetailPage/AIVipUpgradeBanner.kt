/*
 * Draws a stateless banner saying the trial uses are exhausted, with a gradient button that calls
 * onNavigateToVip and leaves navigation to the caller.
 */
package cn.seltalio.gaokao.AI.widget.AIDetailPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 对话中的会员升级横幅：试用次数用完后提示开通会员
 */
@Composable
fun AIVipUpgradeBanner(onNavigateToVip: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFFFFF3E0), Color(0xFFFFE0D0))))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all remaining width, so the button keeps its natural
        // size at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("试用次数已用完", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
            Text("开通会员，无限次生成AI志愿方案与报告", fontSize = 12.sp, color = Color(0xFF666666))
        }
        // clip precedes background and clickable, so both the gradient and the ripple follow the
        // rounded shape. padding follows clickable, so the padded area is part of the touch
        // target.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45))))
                .clickable(onClick = onNavigateToVip)
                .padding(horizontal = 14.dp, vertical = 6.dp)
        ) {
            Text("开通会员", color = Color.White, fontSize = 13.sp)
        }
    }
}
