/*
 * Renders an admission-analysis block: a top row with the score, the rate as a percentage and a
 * title, then wrapping tags, then up to three grey description paragraphs. All inputs are
 * nullable, and each part copes with null by showing empty text or by being left out. The rate is
 * the only value that changes colours. The section colours its text with it, and it is passed to
 * every tag so each tag takes its background from it.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.Tag
import cn.seltalio.gaokao.network.models.TextDescription
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil

@Composable
fun AdmissionAnalysisSection(
    score: String?,
    rate: String?,
    title: String?,
    tags: List<Tag>?,
    description: TextDescription?
) {
    // A null rate is replaced by an empty string before the lookup. The resulting colour is shared
    // by the score, the percentage and the title, so they always match.
    val color = RateColorUtil.getRateColor(rate?:"")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {

        // 分数
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null score renders as empty text, which keeps the row layout stable.
                Text(
                    text = score ?: "",
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The percent sign is appended to the raw rate string, so "85" shows as "85%".
                Text(
                    text = "${rate ?: ""}%",
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // SpaceBetween pushes the title to the right edge, opposite the score and rate group.
            Text(
                text = title ?: "",
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // 标签
        if (tags?.isNotEmpty() == true) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                tags.forEach {
                    // Each tag gets the section's own rate, which tints the tag background with
                    // the same scale as the score.
                    TagItem(it.tagName,rate)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // 描述
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each paragraph is shown only when it is non-null and non-empty, so the 8dp spacing
            // appears only between paragraphs that are actually present.
            if (description?.paragraph1?.isNotEmpty() == true) {
                Text(
                    text = description.paragraph1,
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
            }
            if (description?.paragraph2?.isNotEmpty() == true) {
                Text(
                    text = description.paragraph2,
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
            }
            if (description?.paragraph3?.isNotEmpty() == true) {
                Text(
                    text = description.paragraph3,
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

@Composable
private fun TagItem(text: String?, rate: String?=null) {
    // With a null rate the tag falls back to a neutral grey background instead of a rate-based
    // one.
    val bgColor = if(rate != null) RateColorUtil.getRateBgColor(rate) else Color(0xFFF5F5F5)
    val textColor = if(rate != null) RateColorUtil.getRateColor(rate) else Color(0xFF666666)
    // A null or empty tag name emits nothing, so it takes no slot or spacing in the FlowRow.
    if(text != null && text.isNotEmpty()){
        Box(
            modifier = Modifier
                .background(bgColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                text = text,
                color = Color.Black,
                fontSize = 12.sp
            )
        }
    }
}
