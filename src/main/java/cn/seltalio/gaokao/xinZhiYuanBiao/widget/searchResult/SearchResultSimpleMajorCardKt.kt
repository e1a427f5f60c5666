/*
 * Draws one search-result card in Compose from a school-level SchoolScore2026 and a major-level
 * Special2026. Null fields are swapped for display defaults before layout: an empty string for
 * names, codes, rate and risk, "-" for plan counts, fee and length of study, and 2025 for the
 * year. The upper part shows a numbered badge, with the index padded to two digits (3 shows as
 * "03"), then the major's details and a rate chip beside them. A shaded panel below holds the
 * school's name, types, code and plan. The card keeps no state and redraws only from its three
 * arguments.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.network.models.Special2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 搜索结果卡片 - 精简版
 * 显示专业信息（序号、专业名称、备注、招生类型、代码、计划数、学制、学费、所需科目、录取概率、风险等级）
 * 以及院校信息（院校名称、院校类型、院校代码、计划数）
 */
@Composable
fun SearchResultSimpleMajorCard(
    index: Int,
    schoolScore: SchoolScore2026,
    special: Special2026
) {
    // 从 schoolScore 获取院校信息
    val schoolName = schoolScore.schoolName ?: ""
    // An empty code still draws the "代码：" label, followed by an empty value.
    val schoolCode = schoolScore.schoolCode ?: ""
    // The plan count is turned into text, so 120 shows as "120"; when it is null, "-" is shown
    // instead.
    val schoolPlan = schoolScore.enrollmentNum?.toString() ?: "-"

    // 从 special 获取专业信息
    val spName = special.spName ?: ""
    // This value is used only as the code cell of SearchResultSimpleInfoTable.
    val spCode = special.spCode ?: ""
    // 专业插花：计划数使用 special.enrollmentNum
    val majorPlanNum = special.enrollmentNum ?: "-"
    // 专业插花：学费使用 special.tuitionFee
    val majorTuitionFee = special.tuitionFee ?: "-"
    // 专业插花：所需科目使用 special.xkSimpleNew (fallback: special.xkSimple)
    val majorRequirement = special.xkSimpleNew ?: special.xkSimple ?: ""
    // 专业概率使用 special.rate
    val majorRate = special.rate ?: ""
    // An empty grade still draws a Text, so the 2dp gap under the rate chip stays.
    val riskGrade = special.riskGrade ?: ""
    // This one year value feeds both the info table and the "年计划" label. A year of 2026 gives
    // "2026年计划：", and a null year falls back to "2025年计划：".
    val year = schoolScore.year?.toInt() ?: 2025

    // 卡片
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    ) {
        // ======== 序号框 ========
        Box(
            modifier = Modifier.width(28.dp).height(28.dp),
            contentAlignment = Alignment.Center
        ) {
            // 框背景
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                    .build(),
                contentDescription = "序号",
                modifier = Modifier.size(28.dp)
            )
            // 文字
            Text(
                text = String.format("%02d", index),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // ======== 专业信息 ========
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The major column takes 85% of the row's width, and the rate column placed after it
            // gets the rest.
            Column(
                modifier = Modifier.fillMaxWidth(0.85f)
            ) {
                // 专业名称
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name sits in its own inner Row inside a SpaceBetween row that has only
                    // this one child, so it lines up at the start.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = spName,
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Null and empty remarks are treated the same.
                val remark = special.remark ?: ""
                // The remark line and its 4dp top padding appear only when there is remark text.
                if (remark.isNotEmpty()) {
                    Text(
                        text = remark,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }

                val enrollmentType = special.enrollmentType
                // EnrollmentTypeShow is called only when the major's enrollment type is neither
                // null nor empty, so no empty tag is drawn.
                if (!enrollmentType.isNullOrEmpty()) {
                    EnrollmentTypeShow(special.enrollmentType)
                }

                // 代码、计划数、学制、学费、所需科目
                SearchResultSimpleInfoTable(
                    year,
                    spCode,
                    majorPlanNum,
                    special.limitYear ?: "-",
                    majorTuitionFee,
                    majorRequirement
                )
            }

            // 概率标签与风险等级
            Column {
                // The chip's background color comes from RateColorUtil using the raw rate string,
                // which may be empty.
                Box(
                    modifier = Modifier
                        .background(RateColorUtil.getRateBgColor(majorRate), RoundedCornerShape(8.dp))
                        .padding(horizontal = 9.dp, vertical = 4.dp)
                ) {
                    // A percent sign is added to the rate text with no number formatting, so "85"
                    // shows as "85%". An empty rate leaves only "%".
                    Text(
                        text = "$majorRate%",
                        color = RateColorUtil.getRateColor(majorRate),
                        fontSize = 14.sp
                    )
                }
                // The risk grade uses the same getRateColor result as the percentage, so the chip
                // text and the grade always share a color.
                Text(
                    text = riskGrade,
                    modifier = Modifier.padding(top = 2.dp),
                    color = RateColorUtil.getRateColor(majorRate),
                    fontSize = 10.sp
                )
            }
        }
        // This sets an 8dp gap between the major section and the school panel.
        Spacer(modifier = Modifier.height(8.dp))

        // ======== 院校信息 ========
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAFAFC), RectangleShape)
                .padding(15.dp)
        ) {
            // 院校名称
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The school name falls back to an empty string, which gives a blank line of the
                // same size.
                Text(
                    text = schoolName,
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // 院校类型，来自 schoolScore.enrollmentType
            val schoolTypeDisplay = parseEnrollmentType(
                schoolScore.enrollmentType
            )
            // parseEnrollmentType turns the school's enrollment type into items that each have a
            // label. The line is skipped when it yields none.
            if (schoolTypeDisplay.isNotEmpty()) {
                // Labels are joined with "、", so two labels A and B show as "A、B".
                Text(
                    text = schoolTypeDisplay.joinToString("、") { it.label },
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 11.sp
                )
            }

            // 院校代码与计划数
            Row(
                modifier = Modifier.padding(top = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Labels use the lighter gray 0xFFCCCCCC, while their values use the darker
                // 0xFF999999.
                Text(
                    text = "代码：",
                    color = Color(0xFFCCCCCC),
                    fontSize = 11.sp
                )
                // The school code comes from schoolScore, not from the major's spCode.
                Text(
                    text = schoolCode,
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
                // The 12dp start padding sets the plan pair apart from the code pair in the same
                // row.
                Text(
                    text = "${year}年计划：",
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color(0xFFCCCCCC),
                    fontSize = 11.sp
                )
                // This is the school-wide plan count. The major's own count is shown in the info
                // table above.
                Text(
                    text = schoolPlan,
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }
    }
}
