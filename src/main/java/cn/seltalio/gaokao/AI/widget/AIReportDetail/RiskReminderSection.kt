/*
 * Renders the closing risk-reminder section of a report and the add-to-wishlist button beneath it.
 * The section prints a numbered heading, then one card per RiskReminderData entry, loading each
 * icon from the app's assets with Coil. The button only draws and forwards taps to onClick.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 报告最后一节：风险提醒，每条一张卡片（图标、标题、说明）
 */
@Composable
fun RiskReminderSection(data: RiskReminderData, index: Int = 8) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The index is zero-padded to two digits, so the default 8 shows as 08 and 12 stays
            // 12.
            Text(text = String.format("%02d", index), color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = ".", color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "风险提醒", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // An empty reminders list leaves only the heading. Each card is preceded by a 12.dp
        // spacer, so that gap also separates the heading from the first card.
        data.reminders.forEach { item ->
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/AI/${item.icon}")
                            .build(),
                        contentDescription = item.title,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(item.title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(item.description, fontSize = 13.sp, color = Color(0xFF666666))
            }
        }
    }
}

/**
 * 报告页底部的“加入意向表”按钮
 */
@Composable
fun AddToWishlistButton(onClick: () -> Unit) {
    // Clipping before background and clickable keeps the gradient and ripple inside the pill
    // shape. The button fills the width, so any side margin comes from the caller.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45))))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text("加入意向表", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
