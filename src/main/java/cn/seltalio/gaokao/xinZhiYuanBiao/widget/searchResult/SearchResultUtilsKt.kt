/*
 * Renders Jetpack Compose blocks for search results: two major-info sections built from a
 * MajorGroupSpecialItem, major-level and school-level history tables, and one-row info tables
 * built from plain strings. Every table is a Column of Rows whose cells come from the two RowScope
 * helpers at the end. Each helper gives its cell a layout weight, so header and data rows line up
 * only while both rows use the same weights in the same order. The history tables first filter
 * their list through FilterHistoryUtil, remembered per list, and then turn each entry's nullable
 * fields into display strings. SearchResultMajorInfoSection ends by nesting
 * SearchResultMajorHisTable with the item's history.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupHisItem
import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem
import cn.seltalio.gaokao.network.models.SchoolScoreHis2026
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil

/**
 * 志愿表搜索结果的专业历年数据表格
 * 展示历年：年份、招生人数、最低分、最低位次、等效位差/等效分差
 */
@Composable
fun SearchResultMajorHisTable(list: List<MajorGroupHisItem>? = null) {
    // Header and data rows both use weights 1,1,1,1,2, which sum to 6. Each of the first four
    // columns gets 1/6 of the width and the diff column gets 2/6. For example, on a 360dp row that
    // is 60dp per column and 120dp for the diff column.
    Column(
        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 表头
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchResultTableHeaderCell("\u5e74\u4efd", 1f)
            SearchResultTableHeaderCell("\u62db\u751f", 1f)
            SearchResultTableHeaderCell("\u6700\u4f4e\u5206", 1f)
            SearchResultTableHeaderCell("\u6700\u4f4e\u4f4d\u6b21", 1f)
            // This weight of 2f must match the weight(2f) passed to RankDiffText and the 2f of the
            // placeholder cell below. Otherwise the diff column in data rows drifts out of line
            // with this header.
            SearchResultTableHeaderCell("\u7b49\u6548\u4f4d\u5dee/\u7b49\u6548\u5206\u5dee", 2f)
        }

        // 数据行
        val filteredHisScore = remember(list) {
            // The filter is recomputed only when the list key changes between compositions. The
            // predicate keeps items whose lowerScore is non-null and non-empty. The loop below
            // treats the filtered elements as nullable, so it must handle null entries.
            FilterHistoryUtil.filterHistoryItems(list) { it.lowerScore?.isNotEmpty() == true }
        }
        // When no item passes the filter, only the header row is drawn, with no empty-state text.
        if (filteredHisScore.isNotEmpty()) {
            filteredHisScore.forEach { hisItem ->
                val rankStr = if (hisItem != null) hisItem.lowerRank ?: "-" else "--"
                val yearStr = hisItem?.year?.toString() ?: "--"
                val planStr = if (hisItem != null) hisItem.enrollmentNum ?: "-" else "--"
                val scoreStr = if (hisItem != null) hisItem.lowerScore ?: "-" else "--"
                // Null entries are drawn in the lighter grey 0xFF999999, so placeholder rows look
                // fainter than real data in 0xFF666666.
                val color = if (hisItem != null) Color(0xFF666666) else Color(0xFF999999)
                Row(
                    modifier = Modifier.fillMaxWidth().height(22.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SearchResultTableDataCell(yearStr, 1f, color)
                    SearchResultTableDataCell(planStr, 1f, color)
                    SearchResultTableDataCell(scoreStr, 1f, color)
                    SearchResultTableDataCell(rankStr, 1f, color)
                    if (hisItem != null) {
                        // Missing diff values are passed as empty strings, and the two type fields
                        // are passed through unchanged. RankDiffText decides how to render them.
                        // Its weight(2f) modifier works because it is called inside this Row's
                        // RowScope.
                        RankDiffText(
                            diffRank = hisItem.diffRank ?: "",
                            diffScore = hisItem.diffScore ?: "",
                            diffRankType = hisItem.diffRankType,
                            diffType = hisItem.diffType,
                            modifier = Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        // This keeps the 2f diff column filled for null entries, so the row still
                        // spans the full width like the header.
                        SearchResultTableDataCell("--/--", 2f, color)
                    }
                }
            }
        }
    }
}

/**
 * 志愿表搜索结果的专业基本信息区块（代码、计划数、学制、学费等）
 */
@Composable
fun SearchResultMajorInfoSection(item: MajorGroupSpecialItem) {
    // Name, code, remark, rate and riskGrade default to an empty string, while plan, length and
    // tuition default to "-". As a result, a missing plan still gets its fixed suffix appended
    // below and shows as "-" followed by that suffix.
    val majorName = item.spName ?: ""
    val majorCode = item.spCode ?: ""
    val planNum = item.enrollmentNum ?: "-"
    val schoolLength = item.limitYear ?: "-"
    val tuition = item.tuitionFee ?: "-"
    val remark = item.remark ?: ""
    val rate = item.rate ?: ""
    val riskGrade = item.riskGrade ?: ""

    // 概率文字颜色和背景色
    val bgColor = RateColorUtil.getRateColor(rate)
    // Both the text colour and the badge background come from the same rate string. A missing rate
    // reaches RateColorUtil as "", and its handling of that value lives in RateColorUtil.
    val progressBgColor = RateColorUtil.getRateBgColor(rate)

    // The section fills the width, and its body runs top to bottom: the title row, the info row,
    // and then the history table for item.his.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFFFCFCFC), RectangleShape).padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 专业/群名称 + 标签
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the name column take all width left after the rate column on the
            // right is measured. This keeps the badge at its natural size instead of being
            // squeezed by a long name.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = majorName,
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The enrollment-type badge is drawn only for a non-null, non-empty value, so an
                // empty string adds no extra vertical space.
                if (!item.enrollmentType.isNullOrEmpty()) {
                    EnrollmentTypeShow(item.enrollmentType)
                }

                // 备注
                if (remark.isNotEmpty()) {
                    Text(
                        text = remark,
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                }
            }

            // 概率与风险等级
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.background(
                        progressBgColor,
                        RoundedCornerShape(8.dp)
                    ).padding(horizontal = 10.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The rate is shown verbatim with a percent sign appended. For example, "85"
                    // shows as "85%", and a missing rate shows only "%".
                    Text(
                        text = "$rate%",
                        color = bgColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Risk grade shares the rate colour. It is drawn even when it defaulted to an
                // empty string.
                Text(
                    text = riskGrade,
                    color = bgColor,
                    fontSize = 10.sp
                )
            }
        }

        // 基本信息行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The four label/value columns are spread across the row by SpaceBetween. Each column
            // is only as wide as its own text, so a long value changes the gaps but never the
            // order.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = "\u4e13\u4e1a\u4ee3\u7801", color = Color(0xFF999999), fontSize = 11.sp)
                Text(text = majorCode, modifier = Modifier.padding(top = 2.dp), color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = "\u5e74\u8ba1\u5212", color = Color(0xFF999999), fontSize = 11.sp)
                // The plan number is followed by a fixed suffix, so "30" and the "-" fallback both
                // get the same suffix.
                Text(text = "${planNum}\u4eba", modifier = Modifier.padding(top = 2.dp), color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = "\u5b66\u5236", color = Color(0xFF999999), fontSize = 11.sp)
                Text(text = schoolLength, modifier = Modifier.padding(top = 2.dp), color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = "\u5b66\u8d39", color = Color(0xFF999999), fontSize = 11.sp)
                // A fixed prefix is put before the tuition value, including when it fell back to
                // "-".
                Text(text = "\u00a5$tuition", modifier = Modifier.padding(top = 2.dp), color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }

        // 历年数据表格
        SearchResultMajorHisTable(item.his)
    }
}

/**
 * 专业信息数据表格
 * 展示：专业代码、年计划、学制、学费、选科要求
 */
@Composable
fun SearchResultMajorInfoTable(
    year: Int,
    code: String,
    enrollmentNum: String,
    duration: String,
    tuition: String,
    subject: String
) {
    // All five columns have weight 1, so each gets one fifth of the width. The values are shown
    // verbatim with no null or empty fallback, so callers must pass any placeholder text
    // themselves.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 表头
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchResultTableHeaderCell("\u4e13\u4e1a\u4ee3\u7801", 1f)
            // The year is written into the plan header. For example, year 2025 gives "2025"
            // followed by the fixed header suffix.
            SearchResultTableHeaderCell("${year}\u5e74\u8ba1\u5212", 1f)
            SearchResultTableHeaderCell("\u5b66\u5236", 1f)
            SearchResultTableHeaderCell("\u5b66\u8d39", 1f)
            SearchResultTableHeaderCell("\u9009\u79d1\u8981\u6c42", 1f)
        }
        // 数据行
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Black, medium-weight text overrides the data cell's default grey and normal weight,
            // so these values stand out more than history-table rows.
            SearchResultTableDataCell(code, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(enrollmentNum, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(duration, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(tuition, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(subject, 1f, Color.Black, FontWeight.Medium)
        }
    }
}

/**
 * 志愿表搜索结果的院校级历年数据表格
 */
@Composable
fun SearchResultSchoolHisTable(list: List<SchoolScoreHis2026>? = null) {
    // Has the same layout, weights and null fallbacks as SearchResultMajorHisTable, but for
    // SchoolScoreHis2026 entries. It reads the same field names: year, enrollmentNum, lowerScore,
    // lowerRank and the diff fields.
    Column(
        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 表头
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchResultTableHeaderCell("\u5e74\u4efd", 1f)
            SearchResultTableHeaderCell("\u62db\u751f", 1f)
            SearchResultTableHeaderCell("\u6700\u4f4e\u5206", 1f)
            SearchResultTableHeaderCell("\u6700\u4f4e\u4f4d\u6b21", 1f)
            SearchResultTableHeaderCell("\u7b49\u6548\u4f4d\u5dee/\u7b49\u6548\u5206\u5dee", 2f)
        }

        // 数据行
        val filteredSchoolHisScore = remember(list) {
            // Uses the same lowerScore filter as the major table and is recomputed only when the
            // list key changes.
            FilterHistoryUtil.filterHistoryItems(list) { it.lowerScore?.isNotEmpty() == true }
        }
        if (filteredSchoolHisScore.isNotEmpty()) {
            filteredSchoolHisScore.forEach { hisItem ->
                val rankStr = if (hisItem != null) hisItem.lowerRank ?: "-" else "--"
                val yearStr = hisItem?.year?.toString() ?: "--"
                val planStr = if (hisItem != null) hisItem.enrollmentNum ?: "-" else "--"
                val scoreStr = if (hisItem != null) hisItem.lowerScore ?: "-" else "--"
                val color = if (hisItem != null) Color(0xFF666666) else Color(0xFF999999)
                Row(
                    modifier = Modifier.fillMaxWidth().height(22.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SearchResultTableDataCell(yearStr, 1f, color)
                    SearchResultTableDataCell(planStr, 1f, color)
                    SearchResultTableDataCell(scoreStr, 1f, color)
                    SearchResultTableDataCell(rankStr, 1f, color)
                    if (hisItem != null) {
                        RankDiffText(
                            diffRank = hisItem.diffRank ?: "",
                            diffScore = hisItem.diffScore ?: "",
                            diffRankType = hisItem.diffRankType,
                            diffType = hisItem.diffType,
                            modifier = Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        SearchResultTableDataCell("--/--", 2f, color)
                    }
                }
            }
        }
    }
}

/**
 * 简洁版专业信息数据表格
 * 结构：表头（专业代码、年计划、学制、学费、选科要求）+ 数据行
 */
@Composable
fun SearchResultSimpleInfoTable(
    year: Int,
    code: String,
    enrollmentNum: String,
    duration: String,
    tuition: String,
    subject: String
) {
    // Produces the same header and data row as SearchResultMajorInfoTable from the same
    // parameters, with five columns of equal weight and values shown verbatim.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 表头
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchResultTableHeaderCell("\u4e13\u4e1a\u4ee3\u7801", 1f)
            SearchResultTableHeaderCell("${year}\u5e74\u8ba1\u5212", 1f)
            SearchResultTableHeaderCell("\u5b66\u5236", 1f)
            SearchResultTableHeaderCell("\u5b66\u8d39", 1f)
            SearchResultTableHeaderCell("\u9009\u79d1\u8981\u6c42", 1f)
        }
        // 数据行
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchResultTableDataCell(code, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(enrollmentNum, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(duration, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(tuition, 1f, Color.Black, FontWeight.Medium)
            SearchResultTableDataCell(subject, 1f, Color.Black, FontWeight.Medium)
        }
    }
}

/**
 * 搜索结果的专业信息区块（简洁版）
 */
@Composable
fun SearchResultSimpleMajorInfoSection(item: MajorGroupSpecialItem) {
    // Fields are read with the same fallbacks as SearchResultMajorInfoSection. Remark and
    // riskGrade are not read here, and no history table is drawn.
    val majorName = item.spName ?: ""
    val majorCode = item.spCode ?: ""
    val planNum = item.enrollmentNum ?: "-"
    val schoolLength = item.limitYear ?: "-"
    val tuition = item.tuitionFee ?: "-"
    val rate = item.rate ?: ""
    val rateColor = RateColorUtil.getRateColor(rate)
    val rateBgColor = RateColorUtil.getRateBgColor(rate)

    // The column has no fillMaxWidth, but its Rows do, so it still stretches to the widest width
    // its parent allows.
    Column(
        modifier = Modifier.background(
            Color(0xFFFCFCFC),
            RectangleShape
        ).padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 专业名称 + 概率标签
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = majorName,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The weighted Spacer takes all free width, which pins the rate badge to the right
            // end, whatever the length of the name.
            Spacer(modifier = Modifier.weight(1f))
            // This badge uses a smaller corner radius, padding and font size than the one in
            // SearchResultMajorInfoSection, with the same RateColorUtil colours.
            Box(
                modifier = Modifier.background(rateBgColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "$rate%",
                    color = rateColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // 招生类型标签
        if (!item.enrollmentType.isNullOrEmpty()) {
            EnrollmentTypeShow(item.enrollmentType)
        }

        // 代码、计划、学制、学费
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The four values sit in one Row, each after a fixed label prefix and separated by
            // fixed 8dp spacers. A missing code shows only its prefix, since majorCode falls back
            // to "".
            Text("\u4ee3\u7801:$majorCode", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.width(8.dp))
            Text("\u8ba1\u5212:$planNum", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.width(8.dp))
            Text("\u5b66\u5236:$schoolLength", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.width(8.dp))
            Text("\u5b66\u8d39:\u00a5$tuition", color = Color(0xFF999999), fontSize = 11.sp)
        }
    }
}

/**
 * 搜索结果表格数据单元格（适配 RowScope）
 */
@Composable
fun androidx.compose.foundation.layout.RowScope.SearchResultTableDataCell(
    text: String,
    weight: Float,
    color: Color = Color(0xFF666666),
    fontWeight: FontWeight = FontWeight.Normal
) {
    // The cell's share of the row is its weight divided by the sum of all weights in that Row. For
    // example, 1f among 1,1,1,1,2 gives 1/6. The default grey and normal weight match the
    // history-table data rows.
    Box(modifier = Modifier.weight(weight), contentAlignment = Alignment.CenterStart) {
        Text(text = text, color = color, fontSize = 12.sp, fontWeight = fontWeight)
    }
}

/**
 * 搜索结果表格表头单元格（适配 RowScope）
 */
@Composable
fun androidx.compose.foundation.layout.RowScope.SearchResultTableHeaderCell(
    text: String,
    weight: Float
) {
    // Header cells use the same weight rule as data cells, so matching weights keep the columns
    // aligned. They are fixed to 11sp grey, one size smaller than the 12sp data text.
    Box(modifier = Modifier.weight(weight), contentAlignment = Alignment.CenterStart) {
        Text(text = text, color = Color(0xFF999999), fontSize = 11.sp)
    }
}
