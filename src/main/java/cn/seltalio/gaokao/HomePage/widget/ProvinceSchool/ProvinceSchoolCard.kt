/*
 * Renders one school as a white, tappable card: a name line, a location/nature/type line, optional
 * tag chips, a projectType/score/rank line, and a short description. Each field is optional in
 * effect: an empty string, an empty labels list or a minScore of zero or below hides its part
 * instead of showing a blank. The whole card forwards taps to onClick with no ripple.
 */
package cn.seltalio.gaokao.HomePage.widget.ProvinceSchool

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 省内实力院校卡片：校名、所在地/性质/类型、标签、批次与最低分位次、简介
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProvinceSchoolCard(
    name: String,
    province: String,
    code: String,
    projectType: String,
    nature: String,
    type: String,
    minScore: Int,
    onClick: () -> Unit,
    minRank: String,
    labels: List<String>,
    description: String,
) {
    // clickable comes before padding, so the padded margin is also tappable. onClick sits between
    // minScore and minRank in the parameter list, so callers passing arguments by position must
    // follow that order.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = name, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (code.isNotEmpty()) {
                Text(text = code, color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(start = 6.dp))
            }
        }
        // Empty parts are dropped before joining, e.g. province A, an empty nature and type B give
        // "A · B". If all three are empty, the line is still laid out as empty text with its 4dp
        // top padding.
        Text(
            text = listOf(province, nature, type).filter { it.isNotEmpty() }.joinToString(" · "),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
        if (labels.isNotEmpty()) {
            // FlowRow wraps chips onto more lines when they overflow the width; it needs the
            // ExperimentalLayoutApi opt-in.
            FlowRow(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                labels.forEach { label ->
                    Text(
                        text = label,
                        color = Color(0xFFFF3830),
                        fontSize = 10.sp,
                        modifier = Modifier
                            .background(Color(0xFFFFEBEB), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    )
                }
            }
        }
        // This row is always composed, even when all three entries are hidden, so its 6dp top
        // padding remains.
        Row(modifier = Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (projectType.isNotEmpty()) Text(text = projectType, color = Color(0xFF666666), fontSize = 12.sp)
            // A minScore of 0 or less is treated as missing; minRank is a String and is printed as
            // given.
            if (minScore > 0) Text(text = "最低分 $minScore", color = Color(0xFF666666), fontSize = 12.sp)
            if (minRank.isNotEmpty()) Text(text = "最低位次 $minRank", color = Color(0xFF666666), fontSize = 12.sp)
        }
        if (description.isNotEmpty()) {
            // The description is cut to two lines with an ellipsis.
            Text(
                text = description,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
}
