/*
 * Draws one list card in a simple mode, where a major's details sit above the details of its
 * school. SimpleModeMajorCard reads nullable fields from a SchoolScore2026 and a Special2026 and
 * swaps missing values for an empty string or "-". It then hands plain strings to private helpers
 * that only lay them out. A column at 85% of the width holds the major's name, type, remark and a
 * five-column table, and a rate badge colored by RateColorUtil sits beside it. The school section
 * below shows the name, the parsed levels, the code and the plan. The major's icon calls onIdClick
 * with the major id, and the school's icon calls onClick.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.network.models.Special2026
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil

// ============================================================
//  简单模式卡片（专业信息优先）
// ============================================================

/**
 * 简单模式：专业信息在上、学校信息在下
 *
 * 布局：序号 → 专业信息表格 → 录取概率 → 学校信息
 *
 * @param index       序号
 * @param score       学校2026招生计划（含名称、代码）
 * @param special     专业2026招生计划（含专业ID、名称、代码、学费、概率等）
 * @param onClick     点击学校录取分析图标回调
 * @param onIdClick   点击专业录取分析图标回调，传专业 ID
 */
@Suppress("KotlinConstantConditions")
@Composable
fun SimpleModeMajorCard(
    index: Int,
    score: SchoolScore2026,
    special: Special2026,
    onClick: () -> Unit = {},
    onIdClick: (String) -> Unit = {},
) {
    // ===== 从 SchoolScore2026 取学校信息 =====
    val schoolName      = score.schoolName ?: ""
    // The school name and code fall back to an empty string, so a missing code leaves only the
    // "代码：" label visible in the school section.
    val schoolCode       = score.schoolCode ?: ""
    // The school's plan is turned into text with toString, while the major's plan below is used as
    // it is; both show "-" when null.
    val enrollmentNum    = score.enrollmentNum?.toString() ?: "-"

    // ===== 从 Special2026 取专业信息 =====
    val majorName        = special.spName ?: ""
    val majorCode        = special.spCode ?: ""
    // "-" marks a missing plan, tuition or duration in the table, so no table cell is left blank
    // because of a null.
    val majorPlan        = special.enrollmentNum ?: "-"
    val majorTuition     = special.tuitionFee ?: "-"
    // The newer subject field is preferred; the older one is used only when the newer is null, and
    // the cell is empty if both are null.
    val majorSubjects    = special.xkSimpleNew ?: special.xkSimple ?: ""

    // ===== 录取概率（专业级别）=====
    val rateStr          = special.rate ?: ""
    // An empty risk grade still leaves its Text in the layout, just with no visible characters.
    val riskGrade        = special.riskGrade ?: ""

    // ===== 其他专业级信息 =====
    val admissionYear    = score.year ?: 2025
    // A null year falls back to 2025, and this one value labels both the table header and the
    // school's plan line, e.g. "2025年计划".
    val enrollmentType   = score.enrollmentType
    // The school's type string is parsed into labels later in SimpleSchoolInfoSection, while the
    // major's type is drawn by EnrollmentTypeShow only when it is non-null.
    val specialEnrollmentType = special.enrollmentType


    // The background is applied before both paddings, so the white area includes the 10dp top and
    // 16dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    ) {
        // ====== 第一行：序号 ======
        Box(
            modifier = Modifier.width(28.dp).height(28.dp),
            contentAlignment = Alignment.Center
        ) {
            // The frame image loads from the app's assets through Coil, and the index Text, as the
            // later child of the centered Box, is drawn on top of it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                    .build(),
                contentDescription = "记录",
                modifier = Modifier
                    .size(28.dp)

            )
            // "%02d" pads to two digits, so index 3 shows "03" and 12 shows "12"; the index is
            // shown exactly as passed.
            Text(
                text = "%02d".format(index),
                fontSize = 16.sp,
                color = Color(0xFF000000),
                fontWeight = FontWeight.Normal,
            )
        }

        // The left column claims 85% of this row, and the rate column takes whatever width is
        // left, with no weight of its own.
        Row(modifier = Modifier.fillMaxWidth()) {
            // 左侧：专业信息
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .background(Color(0xFFFFFFFF))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keeps the major name and its analysis box centered on one vertical line.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ====== 第二行：专业名 ======
                        Text(
                            text = majorName,
                            fontSize = 18.sp,
                            color = Color(0xFF000000),
                            fontWeight = FontWeight.Normal,
                        )

                        // 专业录取分析入口
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(24.dp)
                                .border(0.5.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onIdClick(special.id ?: "") },
                            contentAlignment = Alignment.Center
                        ) {
                            // The tap target is the 24dp bordered Box around this 16dp icon, with
                            // no ripple; a null major id is sent to onIdClick as "". The
                            // remembered interaction source keeps the same instance across
                            // recompositions.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-16-线-红.png")
                                    .build(),
                                contentDescription = "录取分析",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }

                // ====== 第二行：专业类型 ======
                specialEnrollmentType?.let { type ->
                    EnrollmentTypeShow(type)
                }

                // ====== 第二行：备注说明 ======
                val remarkText = special.remark ?: ""
                // A null remark becomes empty and is then skipped, so no 4dp gap appears when
                // there is nothing to show.
                if (remarkText.isNotEmpty()) {
                    Text(
                        text = remarkText,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                    )
                }

                // ====== 第二行：专业信息 ======
                SimpleMajorInfoTable(
                    year = admissionYear,
                    majorCode = majorCode,
                    plan = majorPlan,
                    duration = special.limitYear ?: "-",
                    tuition = majorTuition,
                    subjects = majorSubjects,
                )
            }

            // ====== 第三行：录取概率 ======
            Column {
                // The badge background comes from the raw rate string; when rate is null,
                // RateColorUtil receives "" and the badge shows only "%".
                Box(
                    modifier = Modifier
                        .background(RateColorUtil.getRateBgColor(rateStr), RoundedCornerShape(8.dp))
                        .padding(horizontal = 9.dp, vertical = 4.dp)
                ) {
                    Row {
                        // A percent sign is appended to the rate as given, so "85" becomes "85%";
                        // the risk grade below reuses the same text color.
                        Text(
                            text = "$rateStr%",
                            color = RateColorUtil.getRateColor(rateStr),
                            fontSize = 14.sp,
                        )
                    }
                }

                // 风险等级
                Text(
                    text = riskGrade,
                    color = RateColorUtil.getRateColor(rateStr),
                    fontSize = 10.sp,
                )
            }
        }

        // ====== 学校信息 ======
        SimpleSchoolInfoSection(
            year = admissionYear,
            schoolName = schoolName,
            schoolCode = schoolCode,
            plan = enrollmentNum,
            enrollmentType = enrollmentType,
            onAnalysisClick = onClick
        )
    }
}

// ============================================================
//  辅助组件
// ============================================================

/** 简单模式：专业信息表格 */
@Composable
private fun SimpleMajorInfoTable(
    year: Int,
    majorCode: String,
    plan: String,
    duration: String,
    tuition: String,
    subjects: String,
) {
    // The header row is fixed at 24dp and the data row at 28dp, so every card's table has the same
    // height.
    Column(modifier = Modifier.fillMaxWidth()) {
        // 表头
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the five header cells has weight 1f and so gets one fifth of the width,
            // which keeps it above its matching data cell.
            SimpleTableHeaderCell("专业代码", 1f)
            SimpleTableHeaderCell("${year}年计划", 1f)
            SimpleTableHeaderCell("学制", 1f)
            SimpleTableHeaderCell("学费", 1f)
            SimpleTableHeaderCell("选科要求", 1f)
        }
        // 数据行
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every data cell passes black text explicitly, so the 0xFF666666 default of
            // SimpleTableDataCell is not used here.
            SimpleTableDataCell(majorCode, 1f, Color(0xFF000000), FontWeight.Normal)
            SimpleTableDataCell(plan, 1f, Color(0xFF000000), FontWeight.Normal)
            SimpleTableDataCell(duration, 1f, Color(0xFF000000), FontWeight.Normal)
            SimpleTableDataCell(tuition, 1f, Color(0xFF000000), FontWeight.Normal)
            SimpleTableDataCell(subjects, 1f, Color(0xFF000000), FontWeight.Normal)
        }
    }
}

/** 简单模式：学校信息区 */
@Composable
private fun SimpleSchoolInfoSection(
    year: Int,
    schoolName: String,
    schoolCode: String,
    plan: String,
    enrollmentType: String? = null,
    onAnalysisClick: () -> Unit = {},
) {
    // A slightly off-white background with 15dp inner padding sets the school block apart from the
    // white major section above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFCFCFC))
            .padding(15.dp)
    ) {
        // The padding comes before the size and the clickable, so only the 12dp icon itself
        // responds to taps, not its 10dp start gap.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 学校名称
            Text(
                text = schoolName,
                fontSize = 15.sp,
                color = Color(0xFF000000),
                fontWeight = FontWeight.Medium,
            )

            // 录取分析入口
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-12-线-红.png")
                    .build(),
                contentDescription = "录取分析",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAnalysisClick
                    )
            )
        }

        // 高校层次
        val collageTypeList = parseEnrollmentType(enrollmentType)
        // The parsed labels are joined with "、", e.g. two entries give "A、B", and the line is left
        // out when the list is empty.
        if (collageTypeList.isNotEmpty()) {
            Text(
                text = collageTypeList.joinToString("、") { it.label },
                modifier = Modifier.padding(top = 2.dp),
                color = Color(0xFF000000),
                fontSize = 11.sp,
            )
        }

        // 信息行：学校代码、计划、年份
        Row(
            modifier = Modifier.padding(top = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels are drawn in lighter 0xFFCCCCCC and values in darker 0xFF999999.
            Text("代码：", color = Color(0xFFCCCCCC), fontSize = 11.sp)
            Text(schoolCode, color = Color(0xFF999999), fontSize = 11.sp)
            // The 12dp start padding separates the code pair from the plan pair on the same line.
            Text("${year}年计划：", modifier = Modifier.padding(start = 12.dp), color = Color(0xFFCCCCCC), fontSize = 11.sp)
            Text(plan, color = Color(0xFF999999), fontSize = 11.sp)
        }
    }
}

/** 简单模式：表格表头单元格 */
@Composable
private fun RowScope.SimpleTableHeaderCell(text: String, weight: Float) {
    // Modifier.weight is only available inside RowScope, which is why both cell helpers are
    // RowScope extensions.
    Box(
        modifier = Modifier.weight(weight),
        contentAlignment = Alignment.CenterStart
    ) {
        // CenterStart left-aligns the label inside its weighted slot, matching the data cells
        // under it.
        Text(
            text = text,
            color = Color(0xFF999999),
            fontSize = 11.sp,
        )
    }
}

/** 简单模式：表格数据单元格 */
@Composable
private fun RowScope.SimpleTableDataCell(
    text: String,
    weight: Float,
    color: Color = Color(0xFF666666),
    fontWeight: FontWeight = FontWeight.Normal,
) {
    // The default color and font weight apply only when a caller omits them; every call in this
    // file passes both.
    Box(
        modifier = Modifier.weight(weight),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 12.sp,
            fontWeight = fontWeight,
        )
    }
}
