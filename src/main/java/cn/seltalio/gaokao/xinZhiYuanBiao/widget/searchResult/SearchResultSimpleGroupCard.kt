/*
 * Turns one SchoolScore2026 into a stateless Compose card, recomputed from its parameters on every
 * recomposition. Nullable fields are first flattened into display strings with fallbacks, and the
 * raw enrollment type goes through parseEnrollmentType. The result feeds a top-to-bottom column:
 * the index badge, a row of school text with RateDisplay pinned to the right, then one
 * SearchResultSimpleMajorInfoSection per special. Taps anywhere on the card go to onClick.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.ui.components.RateDisplay
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Card for one school group in the simple search results, showing index, school info, plan and
 * subject requirements, the rate badge and one section per special. Tapping the card calls onClick.
 */
@Composable
fun SearchResultSimpleGroupCard(
    index: Int,
    schoolScore: SchoolScore2026,
    onClick: () -> Unit = {},
) {
    val schoolName = schoolScore.schoolName ?: ""
    val specialNum = schoolScore.specialNum?.toString() ?: ""
    val schoolCode = schoolScore.schoolCode ?: ""
    // Uses "-" rather than empty so the plan line still reads as a sentence. With a null
    // enrollmentNum and a null year it shows "2025年计划：-人".
    val enrollmentNum = schoolScore.enrollmentNum?.toString() ?: "-"
    val xkSimple = schoolScore.xkSimple ?: ""
    val rate = schoolScore.rate ?: ""
    val rateType = schoolScore.rateType ?: ""
    // When the model has no year, the plan label falls back to 2025.
    val year = schoolScore.year ?: 2025
    // Left nullable and passed unchanged to parseEnrollmentType. Only a non-empty parsed list
    // produces the label line.
    val enrollmentTypeString = schoolScore.enrollmentType

    // 解析 enrollment_type 字符串为列表
    val enrollmentTypes = parseEnrollmentType(enrollmentTypeString)

    // cardBgColor is reused as the color of the index digits, so the number has the card's white
    // color over the red badge image.
    val cardBgColor = Color.White
    val textColor = Color.Black
    val secondaryTextColor = Color(0xFF666666)

    // Modifier order matters here. The background and click area come before padding, so the
    // rounded white fill and the tap target cover the full card including its 16dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = cardBgColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        
    ) {
        // 序号标记 - 红色背景框
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box draws its children in order, so the number Text sits on top of the badge
            // image loaded from app assets. The "%02d" format pads single digits, so index 3 shows
            // "03", while 12 stays "12" and 123 still prints all three digits.
            Box(
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp),
                contentAlignment = Alignment.Center
            ) {
                // 序号背景框
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                        .build(),
                    contentDescription = "序号",
                    modifier = Modifier.size(28.dp)
                )
                // 序号文本
                Text(
                    text = String.format("%02d", index),
                    color = cardBgColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // 学校基本信息
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column the width left after RateDisplay is measured. Long
            // school names therefore wrap instead of pushing the rate badge off the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 学校名称和专业数
                    Text(
                        text = schoolName,
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Only a null specialNum hides the count. A count of 0 still renders as "(0)".
                    if (specialNum.isNotEmpty()) {
                        Text(
                            text = "($specialNum)",
                            modifier = Modifier.padding(start = 4.dp),
                            color = secondaryTextColor,
                            fontSize = 14.sp
                        )
                    }
                }

                // enrollment_type 解析信息
                if (enrollmentTypes.isNotEmpty()) {
                    // Labels are joined with the Chinese enumeration comma. Two parsed types
                    // labelled A and B render as "A、B".
                    val enrollmentTypeText = enrollmentTypes.joinToString("、") { it.label }
                    Text(
                        text = enrollmentTypeText,
                        modifier = Modifier.padding(top = 2.dp),
                        color = textColor,
                        fontSize = 11.sp
                    )
                }

                // 学校代码
                Text(
                    text = "招生代码：$schoolCode",
                    modifier = Modifier.padding(top = 4.dp),
                    color = secondaryTextColor,
                    fontSize = 12.sp
                )

                // 计划数与选科要求
                Row(
                    modifier = Modifier.padding(top = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The year and plan count share one line with the subject requirement, which
                    // is offset 16dp to its right.
                    Text(
                        text = "${year}年计划：${enrollmentNum}人",
                        color = secondaryTextColor,
                        fontSize = 12.sp
                    )

                    // 选科要求
                    Text(
                        text = "选科：$xkSimple",
                        modifier = Modifier.padding(start = 16.dp),
                        color = secondaryTextColor,
                        fontSize = 12.sp
                    )
                }
            }

            // 组合概率展示
            RateDisplay(rate, rateType)
        }

        // 专业信息列表
        val specials = schoolScore.specials
        // A null or empty specials list skips both the 12dp gap and the sections, so the card ends
        // at the school info row.
        if (specials != null && specials.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            specials.forEachIndexed { specialIndex, special ->
                SearchResultSimpleMajorInfoSection(special)
                // Spacers go only between sections and never after the last one. With 3 specials,
                // gaps follow indices 0 and 1.
                if (specialIndex < specials.size - 1) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
