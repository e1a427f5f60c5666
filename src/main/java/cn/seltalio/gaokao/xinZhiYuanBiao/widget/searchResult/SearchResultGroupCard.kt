/*
 * Renders one search-result card for a school score record as a clickable white column with
 * rounded corners. Nullable fields of SchoolScore2026 are first turned into display strings with
 * fallbacks. The card is then laid out from top to bottom: a numbered badge, a main row of school
 * details next to RateDisplay, the history table from SearchResultSchoolHisTable, and one
 * SearchResultMajorInfoSection per entry in specials. The processed label text is cached with
 * remember, keyed on schoolType, so processSchoolLabel runs again only when that string changes.
 * The card keeps no state of its own, and taps go straight to onTap.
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
import androidx.compose.runtime.remember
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
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 搜索结果组卡片
 *
 * 样式：
 * - 序号框
 * - 主行：学校名 + 组名、招生类型、标签行、硕博点行、信息行（代码、年计划、选科） + 录取率
 * - 历年录取表格
 * - 专业信息区域
 *
 * @param rank 全局序号
 * @param score 学校分数信息
 * @param onTap 点击回调
 */
@Composable
fun SearchResultGroupCard(
    rank: Int,
    score: SchoolScore2026,
    onTap: () -> Unit = {}
) {
    // Empty-string fallbacks matter because several rows below use isNotEmpty to decide whether to
    // draw a piece, so null and "" give the same result.
    val schoolName = score.schoolName ?: ""
    // A null specialNum becomes "", which hides the "(n组)" suffix further down; a value of 0
    // becomes "0" and still shows "(0组)".
    val groupCount = score.specialNum?.toString() ?: ""
    val schoolCode = score.schoolCode ?: ""
    val subjectRequirement = score.xkSimple ?: ""
    val rate = score.rate ?: ""
    val rateType = score.rateType ?: ""
    val province = score.province ?: ""
    val city = score.city ?: ""
    val schoolType = score.schoolLabel ?: ""
    // A null schoolRank gives "", so the "排名" part is left out of the tag row.
    val schoolRank = score.schoolRank?.toString() ?: ""
    // 决定是否显示硕博点
    val masterPointsNum = score.masterNum ?: "-"
    // Missing counts fall back to "-" instead of "", so the test below treats a missing count the
    // same way as a count equal to "0".
    val doctorPointsNum = score.doctorNum ?: "-"
    // The degree row appears when either count is neither "0" nor "-". For example, master "12"
    // with a null doctor count gives true and shows "硕博点: 12/-", while "0" with a null doctor
    // count hides it.
    val showDegreePoints = (!masterPointsNum.equals("0") && !masterPointsNum.equals("-")) ||
            (!doctorPointsNum.equals("0") && !doctorPointsNum.equals("-"))

    // 推免率
    val pushExemptionRate = score.baoyanRate?.toString() ?: "-"
    // A null year falls back to 2025, which shows up in the info row as "2025年计划: ".
    val displayYear = score.year ?: 2025

    // A null enrollmentNum shows the plan as "-人".
    val enrollmentPlanNum = score.enrollmentNum?.toString() ?: "-"

    // 处理学校标签
    val processedLabels = remember(schoolType) { FilterHistoryUtil.processSchoolLabel(schoolType) }
    // If processSchoolLabel returns an empty list, the raw schoolLabel string is shown as it is;
    // otherwise the processed labels are joined with single spaces.
    val processedLabelsText = if (processedLabels.isNotEmpty()) {
        processedLabels.joinToString(" ")
    } else {
        schoolType
    }

    // 解析招生类型
    val enrollmentTypes = parseEnrollmentType(score.enrollmentType)

    // Both background and clickable come before padding, so the white fill and the tap area cover
    // the padded margin as well as the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .clickable { onTap() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 序号框图片：使用 file:// 从 /android_asset/ 加载，叠加文字显示序号
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val batchContext = LocalContext.current
            val batchRequest = ImageRequest.Builder(batchContext)
                .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                .build()
            // The Box centres its children and draws them in order, so the rank text sits on top
            // of the 28dp badge image.
            Box(
                modifier = Modifier.width(28.dp).height(28.dp),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = batchRequest,
                    contentDescription = "序号",
                    modifier = Modifier.size(28.dp)
                )
                // %02d pads the rank to at least two digits: 3 becomes "03", 12 stays "12", and
                // 123 stays "123".
                Text(
                    text = String.format("%02d", rank),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black
                )
            }
        }

        // 主行：学校信息 + 录取率
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 左侧：学校名 + 标签 + 信息
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 学校名 + 组名
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 学校名
                    Text(
                        text = schoolName,
                        color = Color.DarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Black
                    )
                    // 组名
                    if (groupCount.isNotEmpty()) {
                        // The group-count suffix sits 4dp to the right of the school name and is
                        // drawn only when groupCount is non-empty.
                        Text(
                            text = "(${groupCount}组)",
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }

                // 招生类型
                if (enrollmentTypes.isNotEmpty()) {
                    // All parsed enrollment type labels are joined with "、" on one line, for
                    // example two types give "A、B".
                    Text(
                        text = enrollmentTypes.joinToString("、") { it.label },
                        color = Color.DarkGray,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }

                // 标签行：地域 | 办学性质 | 学校标签 | 排名
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The parts are collected in a fixed order (location, nature and type, labels,
                    // rank), and each empty one is skipped, so no separator is ever doubled. For
                    // example, province "广东" with an empty city trims to "广东".
                    val filteredParts = buildList {
                        // 地域
                        val location = "$province $city".trim()
                        if (location.isNotEmpty()) {
                            add(location)
                        }

                        // 办学性质
                        val natureAndType =
                            "${score.schoolNature.orEmpty()} ${score.schoolType.orEmpty()}".trim()
                        // The nature and the school type are joined with a space and then trimmed,
                        // so when both are null the result is "" and the part is dropped.
                        if (natureAndType.isNotEmpty()) {
                            add(natureAndType)
                        }

                        // 学校标签
                        if (processedLabelsText.isNotEmpty()) {
                            add(processedLabelsText)
                        }

                        // 排名
                        if (schoolRank.isNotEmpty()) {
                            add("排名: $schoolRank")
                        }
                    }

                    // A " | " separator is drawn before every part except the first, so three
                    // parts produce two separators.
                    filteredParts.forEachIndexed { index, part ->
                        if (index > 0) {
                            Text(
                                text = " | ",
                                color = Color(0xFF999999),
                                fontSize = 11.sp
                            )
                        }
                        Text(
                            text = part,
                            color = Color(0xFF999999),
                            fontSize = 11.sp
                        )
                    }
                }

                // 硕博点 + 保研率
                Row(
                    modifier = Modifier.padding(top = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The degree and recommendation-rate parts use the same separator pattern as
                    // the tag row.
                    val masterParts = buildList {
                        if (showDegreePoints) {
                            add("硕博点: ${masterPointsNum}/${doctorPointsNum}")
                        }

                        // Because of the "-" fallback, a missing baoyanRate is hidden here; any
                        // other value is shown as its toString result with no added formatting.
                        if (pushExemptionRate.isNotEmpty() && !pushExemptionRate.equals("-")) {
                            add("保研率: $pushExemptionRate")
                        }
                    }

                    // When neither part is present, the Row has no children, but its 2dp top
                    // padding still takes up space.
                    masterParts.forEachIndexed { index, part ->
                        if (index > 0) {
                            Text(
                                text = " | ",
                                color = Color(0xFF999999),
                                fontSize = 11.sp
                            )
                        }
                        Text(
                            text = part,
                            color = Color(0xFF999999),
                            fontSize = 11.sp
                        )
                    }
                }

                // 信息行：代码 + 年计划 + 选科
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The code label and value are always drawn, so an empty schoolCode leaves
                    // "代码: " with nothing after it.
                    Text(
                        text = "代码: ",
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    Text(
                        text = schoolCode,
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "${displayYear}年计划: ",
                        color = Color(0xFF666666),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 12.dp)
                    )
                    // 年计划
                    Text(
                        text = "${enrollmentPlanNum}人",
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // 选科
                    if (!FilterHistoryUtil.shouldHideSubject(province)) {
                        // The subject pair is drawn only when FilterHistoryUtil.shouldHideSubject
                        // returns false for this school's province.
                        Text(
                            text = "选科: ",
                            color = Color(0xFF666666),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                        Text(
                            text = subjectRequirement,
                            color = Color(0xFFFF3830),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // 录取率
            RateDisplay(rate, rateType)
        }

        // 历年录取表格
        SearchResultSchoolHisTable(score.his)

        // 专业信息区域
        if (score.specials.isNullOrEmpty() != true) {
            //专业组
            Spacer(modifier = Modifier.height(8.dp))
            // Spacers go only between items; the first item follows the 8dp spacer placed above
            // the loop.
            score.specials?.forEachIndexed { index, specialItem ->
                if (index > 0) Spacer(modifier = Modifier.height(8.dp))
                // Each entry in specials gets its own section, drawn in list order.
                SearchResultMajorInfoSection(specialItem)

            }
        }

    }
}
