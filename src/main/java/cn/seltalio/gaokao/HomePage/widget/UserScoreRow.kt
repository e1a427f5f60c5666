/*
 * Shows the user's score summary as one row: an avatar or a placeholder circle, three short text
 * pieces, and an edit-score image button pushed to the far end. The three texts are rendered in
 * order with 5dp gaps and no separators, so the caller decides what each one holds; the defaults
 * together read 数据加载中. Only the button is interactive, and it forwards taps to onEditScoreClick
 * without a ripple.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * 用户成绩行：头像、省份/选科/分数三段文字，行尾"修改成绩"按钮
 */
@Composable
fun UserScoreRow(
    leadingText: String = "数据",
    middleText: String = "加载",
    trailingText: String = "中",
    avatarUrl: String? = null,
    onEditScoreClick: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 没有头像地址时显示占位圆
            if (avatarUrl != null && avatarUrl.isNotBlank()) {
                // Crop fills the 36dp circle and clip trims the corners, so a non-square avatar is
                // not distorted.
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = "头像",
                    modifier = Modifier.size(36.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // A null, empty or all-space avatarUrl, such as "  ", lands here and shows a pink
                // 36dp circle labelled 头像.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFFFE4E1)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "头像", color = Color(0xFFFF3830), fontSize = 10.sp)
                }
            }
            // 12dp separates the texts from the avatar; middleText is grey while the two outer
            // texts are dark.
            Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = leadingText, color = Color(0xFF333333), fontSize = 12.sp)
                Text(text = middleText, modifier = Modifier.padding(start = 5.dp), color = Color(0xFF666666), fontSize = 12.sp)
                Text(text = trailingText, modifier = Modifier.padding(start = 5.dp), color = Color(0xFF333333), fontSize = 12.sp)
            }
        }
        // The weighted spacer absorbs all free width, so the button group always sits at the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // With only one button inside, the 8dp spacing has no effect.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // clickable comes before padding, so the 10dp sides count as tap area; the box's 28dp
            // height bounds the image.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onEditScoreClick
                    )
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxHeight with Fit makes the image 28dp tall, with its width following the
                // asset's proportions.
                AsyncImage(
                    model = "file:///android_asset/homePage/按钮-修改成绩.png",
                    contentDescription = "修改成绩",
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
