/*
 * Draws one row for an admission chance: a tag image, a colored box with the rate as a percentage,
 * and a risk phrase. Only rateName chooses the colors and the drawable. The rate is parsed to an
 * integer just to choose the phrase, and the box always prints the raw string, so a rate of "abc"
 * shows "abc%" beside 极高风险.
 */
package cn.seltalio.gaokao.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.seltalio.gaokao.R

@Composable
fun RateDisplay(
    rate: String,
    rateName: String,
) {
    val rateValue = rate.toIntOrNull()
    // Each branch holds the box background, the phrase color and the tag drawable, in that order.
    // Any rateName other than the four listed gets the gray 难 styling.
    val badgeConfig = when (rateName) {
        "冲" -> Triple(Color(0xFFFF3830), Color(0xFFFF3830), R.drawable.tag_chong)
        "稳" -> Triple(Color(0xFF2196F3), Color(0xFF2196F3), R.drawable.tag_wen)
        "保" -> Triple(Color(0xFF4CAF50), Color(0xFF4CAF50), R.drawable.tag_bao)
        "难" -> Triple(Color(0xFF9E9E9E), Color(0xFF9E9E9E), R.drawable.tag_nan)
        else -> Triple(Color(0xFF9E9E9E), Color(0xFF9E9E9E), R.drawable.tag_nan)
    }
    // A rate that does not parse counts as 0. The bands are tested in ascending order, so the
    // first bound reached wins: 50 passes 33 and 49, stops at 64 and gives 中等风险. Values of 92 and
    // above give 极低风险, and negative values give 极高风险.
    val riskLabel = (rateValue ?: 0).let { v ->
        when {
            v <= 1 -> "极高风险"
            v <= 33 -> "较高风险"
            v <= 49 -> "中高风险"
            v <= 64 -> "中等风险"
            v <= 79 -> "中低风险"
            v <= 91 -> "较低风险"
            else -> "极低风险"
        }
    }

    Row(
        modifier = Modifier.padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // rateName also serves as the image's content description.
        Image(
            painterResource(badgeConfig.third),
            rateName,
            modifier = Modifier
                .width(44.dp)
                .height(28.dp)
                .padding(vertical = 5.dp),
        )
        // 概率标签：背景色随冲/稳/保/难变化
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .width(44.dp)
                .height(32.dp)
                .background(badgeConfig.first, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "$rate%",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            riskLabel,
            modifier = Modifier.padding(top = 4.dp),
            color = badgeConfig.second,
            fontSize = 11.sp
        )
    }
}
