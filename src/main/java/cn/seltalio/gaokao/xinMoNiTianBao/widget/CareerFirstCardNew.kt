/*
 * Renders one card for a school and major match. It shows the school header, the major with its
 * admission rate badge, a row of key facts, a table of past admissions, the career destinations
 * and three action buttons. Data flows one way from the nullable item into Text nodes, with each
 * missing field replaced by a placeholder. Taps go back to the caller only through the callback
 * parameters. The one piece of local state is the added-to-list flag, which starts from isSelected
 * and flips only when onToggle returns true. targetCareers is parsed once and drives the match
 * count, the career chips, the section title and the summary line.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MatchingSchoolHisItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * A non-null, non-empty lowerScore passes, so a whitespace-only score such as " " still counts and
 * its row is kept; the score cell then shows "--" because of the ifBlank in that cell.
 */
private fun MatchingSchoolHisItem.hasLowerScore(): Boolean = !lowerScore.isNullOrEmpty()

/**
 * 新版 - 专业版 - 卡片
 *
 * @param item 专业数据
 * @param onMajorNameClick 点击专业名称
 * @param onSchoolRowClick 点击学校名称行
 * @param onAdmissionAnalysisClick 点击“录取分析”
 * @param onOtherMajorsClick 点击“其他专业”
 * @param onToggle 点击志愿表按钮，返回 true 时切换已添加状态
 * @param onEquivalentGapHelpClick 点击“等效位差/等效分差”旁的帮助图标，参数固定为 true
 * @param onEmploymentAnalysisClick 点击“完整就业分析”
 * @param isSelected 初始是否已添加到志愿表
 * @param hideSubject 为 true 时不显示选科要求
 * @param tag 目标职业，逗号分隔
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CareerFirstCardNew(
    item: MatchingSchoolSpecialFirstItem? = null,
    onMajorNameClick: () -> Unit = {},
    onSchoolRowClick: () -> Unit = {},
    onAdmissionAnalysisClick: () -> Unit = {},
    onOtherMajorsClick: () -> Unit = {},
    onToggle: () -> Boolean = { true },
    onEquivalentGapHelpClick: (fromToggle: Boolean) -> Unit = {},
    onEmploymentAnalysisClick: () -> Unit = {},
    isSelected: Boolean = false,
    hideSubject: Boolean = false,
    tag: String = ""
) {
    // Used only to build Coil ImageRequests for the bundled asset icons below.
    val context = LocalContext.current

    // Keyed on isSelected, so whenever the caller passes a different isSelected the local added state is
    // rebuilt from it and any toggles made on this card are dropped. While isSelected stays the same,
    // the card keeps its own toggled state across recompositions.
    var selected by remember(isSelected) { mutableStateOf(isSelected) }

    // Every value below is resolved once per composition with a display fallback, so the layout
    // code never has to handle a null item.
    val schoolName = item?.schoolName ?: "未知学校"
    val spName = item?.special?.spName ?: ""
    val spCode = item?.special?.spCode ?: ""
    val spId = item?.special?.spId ?: ""
    // A count of 30 becomes "30人"; a missing count becomes "-".
    val enrollmentNum = item?.enrollmentNum?.let { "${it}人" } ?: "-"
    val limitYear = item?.special?.limitYear ?: "-"
    // A fee of 5000 becomes "¥5000"; a missing fee becomes "-".
    val tuitionFee = item?.special?.tuitionFee?.let { "¥${it}" } ?: "-"
    val xkSimple = item?.xkSimple ?: "-"
    // A missing rate falls back to "0", which then reaches RateColorUtil and shows as "0%".
    val rate = item?.special?.rate ?: "0"
    val riskLevel = item?.special?.riskGrade ?: "-"
    // May be null; it is also the key that decides when the history filter reruns.
    val hisList = item?.special?.his
    // When null, the group suffix after the school name is omitted.
    val specialNum = item?.specialNum

    // Sections are stacked top to bottom. A section whose data is empty is skipped entirely, so no
    // blank space is reserved for it.
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp)) {

        // ==================== 头部：学校名称 + 专业组 ====================
        Row(
            modifier = Modifier.fillMaxWidth().clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSchoolRowClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long name shrink and ellipsize while the group count
            // and arrow keep their width. A short name takes only its own width, so the arrow sits
            // right after it instead of at the row end.
            Text(
                schoolName,
                modifier = Modifier.weight(1f, fill = false),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A specialNum of 3 renders as "(3组)".
            if (specialNum != null) Text("(${specialNum}组)", color = Color(0xFF666666), fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1)
            // The arrow is inside the clickable row, so tapping it also calls onSchoolRowClick.
            AsyncImage(
                model = ImageRequest.Builder(context).data("file:///android_asset/match/图标-下箭头-红.png").build(),
                contentDescription = "下拉",
                modifier = Modifier.size(16.dp).padding(start = 4.dp)
            )
        }

        // 招生类型，用“、”连接
        val enrollmentTypes = parseEnrollmentType(item?.enrollmentType)
        // The item-level enrollmentType is parsed here into labelled entries; an empty result
        // hides the line.
        if (enrollmentTypes.isNotEmpty()) Text(enrollmentTypes.joinToString("、") { it.label }, modifier = Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 11.sp)

        // 省份、城市、学校标签，以竖线分隔
        FlowRow(modifier = Modifier.padding(top = 6.dp).fillMaxWidth()) {
            // Order is province, city, then each schoolLabel piece. Pieces are dropped if blank
            // and trimmed otherwise, so "x, y,," yields x and y. A non-null but empty province or
            // city still adds an entry.
            val tags = buildList<String> {
                item?.province?.let { add(it) }
                item?.city?.let { add(it) }
                item?.schoolLabel?.let { label ->
                    label.split(",").filter { !it.isBlank() }.forEach { add(it.trim()) }
                }
            }
            if (tags.isNotEmpty()) {
                tags.forEachIndexed { idx, label ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(label, color = Color(0xFF999999), fontSize = 12.sp)
                        // The divider is added only after every label except the last, so 3 tags
                        // give 2 dividers. Each divider shares a Row with its left label, so when
                        // FlowRow wraps, a line can end with a divider.
                        if (idx < tags.size - 1) {
                            Box(
                                Modifier.padding(horizontal = 5.dp).width(0.5.dp).height(10.dp)
                                    .background(Color(0xFFCCCCCC), RectangleShape)
                            )
                        }
                    }
                }
            }
        }

        // ==================== 专业名称 + 概率 ====================
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) leaves the rate column on the right at its natural width and gives the
            // rest to the major block.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Column {
                    // Only the name and the detail link respond to onMajorNameClick; the
                    // enrollment type and remark below do not.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onMajorNameClick
                        )
                    ) {
                        Text(spName, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        // 有 spId 时才显示“详情”
                        if (spId.isNotEmpty()) Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text("详情", color = Color(0xFFFF3830), fontSize = 12.sp)
                            AsyncImage(
                                model = ImageRequest.Builder(context).data("file:///android_asset/match/图标-下箭头-红.png").build(),
                                contentDescription = "下拉",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }

                    // The major-level enrollmentType string goes to EnrollmentTypeShow as is,
                    // unlike the item-level one parsed above.
                    item?.special?.enrollmentType?.let {
                        if (it.isNotEmpty()) {
                            EnrollmentTypeShow(it)
                        }
                    }

                    item?.special?.remark?.let { if (it.isNotEmpty()) Text(it, color = Color(0xFF999999), fontSize = 12.sp, fontWeight = FontWeight.Medium) }
                }
            }

            // When RateColorUtil reports COLOR_UNKNOWN for the rate, the text falls back to a
            // light gray while the background still comes from getRateBgColor.
            val rateColor = RateColorUtil.getRateColor(rate)
            val rateBgColor = RateColorUtil.getRateBgColor(rate)
            val rateTextColor = if (rateColor == RateColorUtil.COLOR_UNKNOWN) Color(0xFFCCCCCC) else rateColor

            Column(modifier = Modifier.padding(start = 10.dp), horizontalAlignment = Alignment.End) {
                Box(modifier = Modifier.background(rateBgColor, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp)) {
                    // The raw rate string gets a percent sign appended, so "72" shows as "72%".
                    Text("${rate}%", color = rateTextColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
                // Shows "-" when the major has no risk grade.
                Text(riskLevel, modifier = Modifier.padding(top = 4.dp), color = Color(0xFF999999), fontSize = 12.sp)
            }
        }

        // ==================== 专业代码 + 计划 + 学制 + 学费 + 选科 ====================
        Row(modifier = Modifier.padding(top = 0.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("专业代码", color = Color(0xFF999999), fontSize = 12.sp)
                // spCode already falls back to "", so ifBlank turns both a missing and a blank
                // code into "-".
                Text(spCode.ifBlank { "-" }, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                // When item or its year is null, the label uses the fixed fallback year "2000".
                Text("${item?.year ?: "2000"}年计划", color = Color(0xFF999999), fontSize = 12.sp)
                Text(enrollmentNum, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学制", color = Color(0xFF999999), fontSize = 12.sp)
                Text(limitYear, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学费", color = Color(0xFF999999), fontSize = 12.sp)
                Text(tuitionFee, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            // The subject requirement column is dropped when the province is one where
            // FilterHistoryUtil hides subjects, or when the caller sets hideSubject. The remaining four
            // columns then share the width equally.
            if (!FilterHistoryUtil.shouldHideSubject(item?.province) && !hideSubject) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("选科要求", color = Color(0xFF999999), fontSize = 12.sp)
                    Text(xkSimple, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
            }
        }

        // ==================== 历年录取数据表 ====================
        val tableHeaders = listOf("年份", "招生", "最低分", "最低位次", "等效位差/等效分差")

        // Header weights are 1, 1, 1, 1 and 2, a total of 6. The data rows below use the same
        // weights, so each narrow column takes 1/6 of the width and the last takes 2/6, and the
        // columns line up.
        Row(modifier = Modifier.padding(top = 16.dp).fillMaxWidth().height(32.dp), verticalAlignment = Alignment.CenterVertically) {
            tableHeaders.forEachIndexed { idx, header ->
                // 最后一列占两份宽度，并带帮助图标
                Box(modifier = Modifier.weight(if (idx == 4) 2f else 1f).fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(header, color = Color(0xFF999999), fontSize = 12.sp)
                        // The help icon always reports true to onEquivalentGapHelpClick; this card has no other
                        // call site for it.
                        if (idx == 4) {
                            AsyncImage(
                                model = ImageRequest.Builder(context).data("file:///android_asset/match/图标-帮助.png").build(),
                                contentDescription = "帮助",
                                modifier = Modifier.size(14.dp).padding(start = 2.dp).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onEquivalentGapHelpClick(true) }
                            )
                        }
                    }
                }
            }
        }

        // 目标职业列表及与专业就业去向的匹配数
        val targetCareers = tag.split(",").filter { !it.isBlank() }
        // Counts career entries whose name exactly equals one of the tag pieces. The pieces are
        // not trimmed, so "A, B" yields " B", which matches only a name with that leading space.
        // With tag "A,C" and careers A, B, A, the count is 2, because repeated entries count each
        // time.
        val matchedCount = if (targetCareers.isNotEmpty()) {
            (item?.special?.careers ?: emptyList()).count { targetCareers.contains(it.name) }
        } else {
            0
        }

        // 只保留有最低分的历史记录
        val validHisItems = remember(hisList) { FilterHistoryUtil.filterHistoryItems(hisList) { it.hasLowerScore() } }

        // With no kept rows, the table shows only its header line.
        if (validHisItems.isNotEmpty()) {
            validHisItems.forEachIndexed { idx, hisItem ->
                Row(modifier = Modifier.fillMaxWidth().height(32.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The list may hold null entries; such a row is drawn in lighter gray with
                    // "--" in every cell.
                    val cellColor = if (hisItem != null) Color(0xFF333333) else Color(0xFF999999)
                    Text(hisItem?.year?.toString() ?: "--", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                    // The ifBlank and elvis pair turns both a null and a blank value into "--".
                    Text(hisItem?.enrollmentNum?.ifBlank { "--" } ?: "--", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                    Text(hisItem?.lowerScore?.ifBlank { "--" } ?: "--", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                    Text(hisItem?.lowerRank?.ifBlank { "--" } ?: "--", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                    if (hisItem != null) {
                        // diffRank and diffScore are passed as "" when null, together with their
                        // type fields. The weight of 2f matches the header column above.
                        RankDiffText(
                            hisItem.diffRank ?: "",
                            hisItem.diffScore ?: "",
                            hisItem.diffRankType,
                            hisItem.diffType,
                            Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        Text("--/--", modifier = Modifier.weight(2f), color = Color(0xFF999999), fontSize = 12.sp)
                    }
                }
                // A divider goes only between rows, so n rows get n - 1 dividers.
                if (idx < validHisItems.size - 1) {
                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
                }
            }
        }

        // ==================== 就业去向 ====================
        // 有目标职业时显示匹配的职业，否则显示前 4 个就业去向
        val careerList = if (targetCareers.isNotEmpty()) {
            // filter keeps the list order and any repeated names. take(4) on a shorter list
            // returns all of it.
            item?.special?.careers?.filter { targetCareers.contains(it.name) } ?: emptyList()
        } else {
            item?.special?.careers?.take(4) ?: emptyList()
        }
        // An empty list hides the whole section, including the row that calls
        // onEmploymentAnalysisClick.
        if (careerList.isNotEmpty()) {
            Text(
                if (targetCareers.isNotEmpty()) "匹配目标职业" else "专业就业去向",
                modifier = Modifier.padding(top = 12.dp),
                color = Color(0xFF333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            FlowRow(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                careerList.forEach { career ->
                    Row(
                        modifier = Modifier.background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(career.name ?: "", color = Color(0xFF333333), fontSize = 12.sp)
                        val grade = career.grade
                        // The grade is appended in bold only when present.
                        if (!grade.isNullOrEmpty()) {
                            Text(grade, modifier = Modifier.padding(start = 4.dp), color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onEmploymentAnalysisClick
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With targets, matchedCount equals the number of chips because it uses the same
                // name test. Without targets, the total career count is shown, so 10 careers give
                // 4 chips but the text "10".
                Text(
                    if (targetCareers.isNotEmpty()) "匹配目标职业数 $matchedCount" else "就业去向职业 ${item?.special?.careers?.size}",
                    color = Color(0xFF666666),
                    fontSize = 13.sp
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("完整就业分析", color = Color(0xFF666666), fontSize = 13.sp)
                    AsyncImage(
                        model = ImageRequest.Builder(context).data("file:///android_asset/MoNiTianBao/图标-右-16-线-灰.png").build(),
                        contentDescription = "就业分析",
                        modifier = Modifier.size(16.dp).padding(start = 2.dp)
                    )
                }
            }
        }

        // ==================== 底部按钮：录取分析 / 其他专业 / 志愿表 ====================
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two 100dp buttons and the 120dp toggle are spread across the row by
            // SpaceBetween.
            Row(
                modifier = Modifier.height(36.dp).width(100.dp)
                    .background(Color(0x12FF8800), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAdmissionAnalysisClick
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data("file:///android_asset/MoNiTianBao/图标-录取分析-16-线-红.png").build(),
                    contentDescription = "分析",
                    modifier = Modifier.size(16.dp)
                )
                Text(text = "录取分析", modifier = Modifier.padding(start = 4.dp), color = Color(0xFFFF3830), fontSize = 14.sp)
            }
            Box(
                modifier = Modifier.height(36.dp).width(100.dp)
                    .border(0.5.dp, Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onOtherMajorsClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text("其他专业", color = Color(0xFF666666), fontSize = 14.sp)
            }
            // 志愿表按钮：onToggle 返回 true 时切换已添加状态
            Box(
                modifier = Modifier.height(36.dp).width(120.dp)
                    .background(if (selected) Color(0xFFF0FDF4) else Color.Transparent, RoundedCornerShape(8.dp))
                    .border(1.dp, if (selected) Color(0xFF22C55E) else Color(0xFFFFC9C7), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // onToggle runs first and its result decides the flip; false leaves the
                        // button as it was. The new state stays local and is not passed back to
                        // the caller.
                        if (onToggle()) {
                            selected = !selected
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // selected switches the button between a green check with "已添加" and a red plus
                    // with "加入志愿表".
                    Text(
                        if (selected) "✓" else "+",
                        color = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        if (selected) " 已添加" else " 加入志愿表",
                        color = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
