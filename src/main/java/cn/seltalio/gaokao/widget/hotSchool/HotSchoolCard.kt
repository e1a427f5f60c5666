/*
 * Renders one school entry as a tappable white card. The card shows the name and group count, a
 * wrapping row with the code, province, labels and rank, a rate block on the right, and up to five
 * major tags. Raw item fields are normalized first: labels are split, the rate name is mapped to a
 * RiskType, and nulls get defaults. That RiskType feeds both the rate block's label and the text
 * colour of every major tag, which MajorTag receives as a parameter.
 */
package cn.seltalio.gaokao.widget.hotSchool

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.HotSchoolItem
import cn.seltalio.gaokao.ui.components.RateDisplay

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HotSchoolCard(item: HotSchoolItem, onClick: () -> Unit = {}) {
    // Keyed on the raw label string, so the split reruns only when it changes. Blank pieces are
    // dropped, so "a,,b," yields [a, b] and an empty string yields no labels at all.
    val schoolLabels = remember(item.schoolLabel) {
        item.schoolLabel.split(",").filter { it.isNotBlank() }
    }

    // 确定颜色类型
    val riskType = remember(item.rateName) {
        // Any rate name other than the three known ones falls back to WEN, so every card still
        // gets a label and a colour.
        when (item.rateName) {
            "冲" -> RiskType.CHONG
            "保" -> RiskType.BAO
            "稳" -> RiskType.WEN
            else -> RiskType.WEN
        }
    }

    // A null rate shows as 0%. The percent sign is stripped before the value reaches RateDisplay,
    // so "85%" is passed as "85".
    val schoolRate = item.rate ?: "0%"
    // 构建专业列表信息
    val majorsInfo = remember(item.specialList) {
        // Only the first five majors are kept. A null list gives an empty result, which hides the
        // whole major section further down.
        item.specialList?.take(5)?.map { MajorInfo(it.specialName, it.rate) } ?: emptyList()
    }

    // 计算组数描述
    val specialNum = if (!item.specialNum.isNullOrEmpty()) "${item.specialNum}组" else ""
    // A missing or non-numeric rank becomes 0, which hides the rank text. For example, "12" shows
    // 排名: 12, but "N/A" shows nothing.
    val schoolRank = item.schoolRank?.toIntOrNull() ?: 0
    // With indication = null, the whole card reacts to taps without a ripple. The remembered
    // interaction source keeps one instance across recompositions.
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

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives this column all the width the rate block leaves, so the rate block
            // always keeps its place at the right edge.
            Column(modifier = Modifier.weight(1f)) {

                // 1. 学校名称及组数
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.schoolName,
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // specialNum is empty when the item's count is null or empty, so the suffix
                    // appears only when a value exists; for example, "3" renders " (3组)".
                    if (specialNum != "") {
                        Text(
                            text = " ($specialNum)",
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // 2. 标签组 (代码、省份、标签、排名)
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = "招生代码 ",
                        color = Color(0xFF666666),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = item.schoolCode,
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // Fixed separator between the enrollment code and the province.
                    Text(
                        text = "|",
                        color = Color(0xFFDDDDDD),
                        fontSize = 12.sp,

                    )

                    Text(
                        text = item.province,
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                    )
                    schoolLabels.forEachIndexed { index, label ->
                        Text(
                            text = label,
                            color = Color(0xFF999999),
                            fontSize = 11.sp,
                        )
                        // Separators go only between labels, never after the last one, so a single
                        // label has none.
                        if (index != schoolLabels.size - 1) {
                            Text(
                                text = "|",
                                color = Color(0xFFDDDDDD),
                                fontSize = 11.sp,
                            )
                        }

                    }
                    if (schoolRank != 0) {
                        Text(
                            text = "排名: $schoolRank",
                            color = Color(0xFF999999),
                            fontSize = 12.sp,
                        )
                    }
                }
            }

            // 3. 概率信息区域 (核心组件)
            RateDisplay(schoolRate.replace("%", ""), riskType.label)
        }

        Spacer(modifier = Modifier.height(12.dp))

        // 4. 专业选择建议标签
        if (majorsInfo.isNotEmpty()) {
            Text(
                text = "关注专业:",
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color(0xFF666666),
                fontSize = 12.sp,

            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every tag uses the card's risk colour for its percent text.
                majorsInfo.forEach { info ->
                    MajorTag(info, riskType.color)
                }
            }
        }
    }
}


/**
 * Bordered chip that shows the major's percent text exactly as given, followed by the major's name
 * in grey.
 */
@Composable
private fun MajorTag(info: MajorInfo, color: Color) {
    Row(
        modifier = Modifier
            .border(0.5.dp, Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 专业概率值
        Text(
            text = info.percent,
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // 专业名称
        Text(
            text = info.name,
            color = Color(0xFF666666),
            fontSize = 12.sp,
        )
    }

}
