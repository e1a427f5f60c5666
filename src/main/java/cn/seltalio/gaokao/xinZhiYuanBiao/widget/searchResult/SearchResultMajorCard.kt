/*
 * Renders one search-result card that pairs a major (Special2026) with the school it belongs to
 * (SchoolScore2026). Nullable fields from both models are first flattened into display strings,
 * with "" or "-" as fallbacks. Those strings then feed a fixed vertical layout: a numbered badge;
 * the major's name, remark, enrollment type and info table beside an admission-rate chip; the
 * major's admission history table; and a grey school block. The only state kept across
 * recompositions is a remembered list of processed school labels, keyed on the raw label.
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
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.network.models.Special2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.MajorAdmissionHistoryTable

/**
 * 搜索结果中的专业卡片
 *
 * 布局结构:
 * 1. Column[fillMaxWidth, 白色圆角背景, paddingTop 10dp, paddingHorizontal 16dp]
 * 2. 序号框 (图片 + 两位序号)
 * 3. Row[专业名 + 备注 + 招生类型 + 信息表格(左) + 录取概率/风险等级(右)]
 * 4. 录取历史表
 * 5. 院校信息区域: 院校名, 招生类型, 地区/性质/标签/排名, 硕博点/保研率, 代码/年计划
 */
@Composable
fun SearchResultMajorCard(
    globalNumber: Int, // 序号
    schoolScore: SchoolScore2026,
    special: Special2026
) {
    // The context is read here so the Coil ImageRequest for the badge image can be built.
    val context = LocalContext.current

    // 基础信息
    val schoolName = schoolScore.schoolName ?: ""
    // Empty-string fallbacks let the later isNotEmpty checks drop these parts from the info row,
    // so no placeholder is printed.
    val province = schoolScore.province ?: ""
    val city = schoolScore.city ?: ""
    val schoolLabel = schoolScore.schoolLabel ?: ""
    val schoolRank = schoolScore.schoolRank ?: ""

    // 研究生招生信息
    val masterNum = schoolScore.masterNum ?: "-"
    val doctorNum = schoolScore.doctorNum ?: "-"
    // True when either count is anything other than "0" or the "-" fallback. For example, master
    // "12" and doctor "0" give true and show "硕博点: 12/0", while both "0" hide the entry.
    val hasGraduateInfo = (masterNum != "0" && masterNum != "-") || (doctorNum != "0" && doctorNum != "-")
    // "-" marks a missing rate, and the graduate row skips the rate when it is "-" or empty.
    val baoyanRate = schoolScore.baoyanRate ?: "-"

    // 院校信息
    val schoolCode = schoolScore.schoolCode ?: ""
    // A null count becomes "-", so the plan line reads "-人".
    val enrollmentNum = schoolScore.enrollmentNum?.toString() ?: "-"
    // Defaults to 2025 when null, and the same value feeds both the major info table and the "年计划"
    // label.
    val year = schoolScore.year ?: 2025
    val schoolNature = schoolScore.schoolNature ?: ""
    val schoolType = schoolScore.schoolType ?: ""

    // 专业信息
    val specialName = special.spName ?: ""
    val specialCode = special.spCode ?: ""
    // "-" fallbacks here are passed to the info table as they are, so missing values show a dash.
    val specialEnrollmentNum = special.enrollmentNum ?: "-"
    val tuitionFee = special.tuitionFee ?: "-"
    // Prefers xkSimpleNew, then xkSimple, then an empty string.
    val subjectSelection = special.xkSimpleNew ?: special.xkSimple ?: ""
    // A null rate becomes "", so the chip then shows only "%", and RateColorUtil receives the
    // empty string.
    val admissionRate = special.rate ?: ""
    val riskGrade = special.riskGrade ?: ""

    // ========== 主容器: 白色圆角背景 + padding ==========
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    ) {

        // 序号框 (格式: %02d, 例如 01, 02, 03)
        Box(
            modifier = Modifier
                .width(28.dp)
                .height(28.dp),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                    .build(),
                contentDescription = "序号",
                modifier = Modifier.size(28.dp)
            )
            // "%02d" pads to at least two digits: 3 becomes "03" and 12 stays "12". A value of 123
            // prints all three digits in the fixed 28dp box.
            Text(
                text = String.format("%02d", globalNumber),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 专业信息(左) + 录取概率/风险等级(右)
        Row(modifier = Modifier.fillMaxWidth()) {
            // 左侧: 专业名 + 备注 + 招生类型 + 信息表格
            Column(modifier = Modifier.fillMaxWidth(0.85f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 专业名
                        Text(
                            text = specialName,
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // 备注 (如果有)
                val specialRemark = special.remark ?: ""
                // The remark is shown only when it is non-null and non-empty. Null is turned into
                // "" just above, so one check covers both cases.
                if (specialRemark.isNotEmpty()) {
                    Text(
                        text = specialRemark,
                        fontSize = 12.sp,
                        color = Color(0xFF999999),
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }

                // 招生类型 (enrollmentType非空时渲染)
                if (special.enrollmentType != null && special.enrollmentType!!.isNotEmpty()) {
                    // Shown only when enrollmentType is non-null and non-empty.
                    EnrollmentTypeShow(enrollmentType = special.enrollmentType)
                }

                // 信息表格
                SearchResultMajorInfoTable(
                    year = year,
                    code = specialCode,
                    enrollmentNum = specialEnrollmentNum,
                    duration = special.limitYear ?: "-",
                    tuition = tuitionFee,
                    subject = subjectSelection
                )
            }

            // 右侧: 录取概率 + 风险等级, 颜色由录取概率决定
            Column {
                // The right column gets the width left after the left column takes 85% of the row.
                // The chip background is chosen from the same rate string as the text color below,
                // so chip and risk grade stay in matching colors.
                val bgColor = RateColorUtil.getRateBgColor(admissionRate)

                Box(
                    modifier = Modifier
                        .background(bgColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 9.dp, vertical = 4.dp)
                ) {
                    // The text color comes from getRateColor with the same input as the risk-grade
                    // text, so both always change together.
                    Text(
                        text = "${admissionRate}%",
                        fontSize = 14.sp,
                        color = RateColorUtil.getRateColor(admissionRate)
                    )
                }

                // 风险等级
                Text(
                    text = riskGrade,
                    fontSize = 10.sp,
                    color = RateColorUtil.getRateColor(admissionRate),
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }

        // 录取历史表
        MajorAdmissionHistoryTable(special)

        // Adds a fixed gap between the history table and the school block.
        Spacer(modifier = Modifier.height(8.dp))

        // ========== 院校信息区域 ==========
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFCFCFC))
                .padding(15.dp)
        ) {
            // 院校名
            Text(
                text = schoolName,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // 院校招生类型 (非空时渲染, 用"、"连接)
            val baoyanTags = parseEnrollmentType(schoolScore.enrollmentType)
            // The tag row is omitted when parsing yields no tags. Otherwise the labels are joined
            // with "、", so tags A and B read "A、B".
            if (baoyanTags.isNotEmpty()) {
                val labelText = baoyanTags.joinToString("、") { it.label }
                Text(
                    text = labelText,
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 11.sp
                )
            }

            // 院校标签: 处理后非空则用空格连接, 否则使用原始文本
            val schoolLabels = remember(schoolLabel) {
                // Because of remember keyed on schoolLabel, processSchoolLabel runs again only
                // when the raw label changes, not on every recomposition.
                FilterHistoryUtil.processSchoolLabel(schoolLabel)
            }
            // When processing yields an empty list, the raw label is shown unchanged. Otherwise
            // the processed labels are joined with spaces.
            val schoolDisplayLabel = if (schoolLabels.isNotEmpty()) schoolLabels.joinToString(" ") else schoolLabel
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 收集所有信息项
                val infoItems = mutableListOf<String>()
                // trim removes the stray space when one part is empty: province "" and city "X"
                // give "X". Both empty give "", and the location is then skipped.
                val locationText = "$province $city".trim()
                if (locationText.isNotEmpty()) infoItems.add(locationText)
                val natureText = "$schoolNature $schoolType".trim()
                if (natureText.isNotEmpty()) infoItems.add(natureText)
                if (schoolDisplayLabel.isNotEmpty()) infoItems.add(schoolDisplayLabel)
                // Each piece is added only if non-empty, so the row shows between zero and four
                // items in a fixed order: location, nature/type, labels, rank.
                if (schoolRank.isNotEmpty()) infoItems.add("排名: $schoolRank")

                // 渲染信息行（用分隔符连接）
                infoItems.forEachIndexed { index, text ->
                    if (index > 0) {
                        // A separator comes before every item except the first, so three items
                        // render as "a | b | c" and a single item has no separator.
                        Text(
                            text = " | ",
                            fontSize = 11.sp,
                            color = Color(0xFF999999)
                        )
                    }
                    Text(
                        text = text,
                        fontSize = 11.sp,
                        color = Color(0xFF999999)
                    )
                }
            }

            // 研究生招生信息行（硕博点、保研率）
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When neither entry qualifies, the list stays empty and the Row draws nothing but
                // still takes its 2dp top padding.
                val gradInfoItems = mutableListOf<String>()

                // 硕博点: 硕士/博士
                if (hasGraduateInfo) {
                    // Both counts are shown together, even when only one of them passed the
                    // hasGraduateInfo check, so a "0" or "-" can appear on one side.
                    gradInfoItems.add("硕博点: $masterNum/$doctorNum")
                }

                // 保研率
                if (baoyanRate.isNotEmpty() && baoyanRate != "-") {
                    // Skipped for both the empty string and the "-" fallback.
                    gradInfoItems.add("保研率: $baoyanRate")
                }

                // 渲染研究生信息行
                gradInfoItems.forEachIndexed { index, text ->
                    if (index > 0) {
                        // Uses the same first-item rule as the info row above, so two entries read
                        // "硕博点: x/y | 保研率: z".
                        Text(
                            text = " | ",
                            fontSize = 11.sp,
                            color = Color(0xFF999999)
                        )
                    }
                    Text(
                        text = text,
                        fontSize = 11.sp,
                        color = Color(0xFF999999)
                    )
                }
            }

            // 院校代码和招生计划
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the value are separate Texts so the code can be bold while the
                // label stays grey.
                Text(
                    text = "代码: ",
                    fontSize = 12.sp,
                    color = Color(0xFF666666)
                )
                // An empty string when the school code is null, leaving only "代码: " visible.
                Text(
                    text = schoolCode,
                    fontSize = 12.sp,
                    color = Color(0xFF000000),
                    fontWeight = FontWeight.Bold
                )

                // 招生计划
                Text(
                    text = "${year}年计划: ",
                    modifier = Modifier.padding(start = 12.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF666666)
                )

                // 招生人数
                Text(
                    text = "${enrollmentNum}人",
                    fontSize = 12.sp,
                    color = Color(0xFF000000),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
