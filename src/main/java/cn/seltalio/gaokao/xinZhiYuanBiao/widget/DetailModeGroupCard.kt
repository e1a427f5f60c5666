/*
 * Renders one school's major-group card in a Jetpack Compose list. The card has a numbered header
 * with an optional adjustment checkbox, the school's facts beside a RateDisplay, a school-level
 * admission history table, a section for each major in the group, and an optional summary bar.
 * DetailModeGroupCard reads every value from a SchoolScore2026 and substitutes defaults for nulls.
 * It hands each MajorGroupSpecialItem to MajorInfoSection, which draws its own history table. Both
 * tables use the same RowScope cell helpers, so their five columns line up, and every tap is
 * reported upward through the onAdjust, onSelect, onSpecialSelected and onMain callbacks.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupHisItem
import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.network.models.SchoolScoreHis2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.ui.components.RateDisplay
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Builds the card for a single group from schoolScore, numbered by index. Taps on the adjustment
 * row, the school name and the add/edit control go to onAdjust, onSelect and onMain. A tap on a
 * major's analysis icon reaches onSpecialSelected. The checkbox row appears only when onAdjust is
 * supplied, and the bordered summary bar appears only when expanded is true.
 */
@Composable


fun DetailModeGroupCard(
    index: Int,
    schoolScore: SchoolScore2026,
    onMain: () -> Unit = {},
    expanded: Boolean = true,
    onAdjust: (() -> Unit)? = null,
    onSelect: () -> Unit = {},
    onSpecialSelected: (String) -> Unit = {}
) {
    // Null text fields become "" so the isNotEmpty checks below can hide them. Count-like fields
    // become "-", so a missing value still prints a placeholder, for example "-人" in the plan
    // line.
    val schoolName = schoolScore.schoolName ?: ""
    // specialNum and enrollmentNum are numeric on the model and are turned into strings here.
    // specialNum falls back to "" rather than "-", which is what lets the "(n组)" suffix disappear
    // when it is null.
    val specialNum = schoolScore.specialNum?.toString() ?: ""
    val schoolCode = schoolScore.schoolCode ?: ""
    val enrollmentNum = schoolScore.enrollmentNum?.toString() ?: "-"
    val xkSimple = schoolScore.xkSimple ?: ""
    val rate = schoolScore.rate ?: ""
    val rateType = schoolScore.rateType ?: ""
    val province = schoolScore.province ?: ""
    val city = schoolScore.city ?: ""
    val schoolLabel = schoolScore.schoolLabel ?: ""
    val schoolRank = schoolScore.schoolRank ?: ""
    // masterNum, doctorNum and baoyanRate default to "-". That exact value is what the statistics
    // row below tests for when deciding whether to show them.
    val masterNum = schoolScore.masterNum ?: "-"
    val doctorNum = schoolScore.doctorNum ?: "-"
    val baoyanRate = schoolScore.baoyanRate ?: "-"
    val purity = schoolScore.purity ?: ""
    // A missing year falls back to 2025. The year appears in the group's plan label and is also
    // passed to every MajorInfoSection, so all majors in one card show the same plan year.
    val year = schoolScore.year ?: 2025

    // acceptAdjustment maps to the checkbox state: null gives checked, 0 gives unchecked, and any
    // other value, such as 1 or 2, gives checked. The value is remembered without a key, so it is
    // computed on first composition.
    val checked by remember { mutableStateOf(schoolScore.acceptAdjustment?.let { it != 0 } ?: true) }

    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp, 12.dp)) {
        // Header row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 序号框
            Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                        .build(),
                    contentDescription = "记录",
                    modifier = Modifier.size(28.dp)
                )
                // The index is zero-padded to two digits and drawn over the badge image: 3 becomes
                // "03" and 12 stays "12". A value of 100 or more is shown in full, for example
                // "100".
                Text(text = String.format("%02d", index), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // 复选框
            if (onAdjust != null) {
                // indication = null removes the ripple, so the tap area stays visually plain. Each
                // clickable in this file remembers its own MutableInteractionSource for that
                // reason.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onAdjust() }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xinZhiYuanBiao/" + (if (checked) "复选框-已选-16" else "复选框-未选-16") + ".png")
                            .build(),
                        contentDescription = "服从调剂",
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "服从调剂",
                        modifier = Modifier.padding(start = 10.dp),
                        fontSize = 13.sp,
                        color = Color(0xFF666666)
                    )
                }
            }
        }

        // Splits the body into a left column, which takes all remaining width through weight(1f),
        // and the RateDisplay on the right, which keeps its natural width.
        Row(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // School name
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSelect
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole name row, including the group count and the analysis icon, is one
                    // click target that fires onSelect.
                    Text(text = schoolName, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)

                    // Special num
                    if (specialNum.isNotEmpty()) {
                        // Shown only when specialNum was present. A value of "0" still prints
                        // "(0组)", because only the empty string is hidden.
                        Text(
                            text = "(${specialNum}组)",
                            modifier = Modifier.padding(start = 4.dp),
                            fontSize = 14.sp,
                            color = Color(0xFF666666)
                        )
                    }

                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-16-线-红.png")
                            .build(),
                        contentDescription = "录取分析",
                        modifier = Modifier.size(16.dp)
                    )
                }

                // Enrollment types
                val enrollmentTypes = parseEnrollmentType(schoolScore.enrollmentType)
                if (enrollmentTypes.isNotEmpty()) {
                    // Labels returned by parseEnrollmentType are joined with the Chinese
                    // enumeration comma. When the parse returns nothing, no line is drawn at all.
                    Text(
                        text = enrollmentTypes.joinToString("、") { it.label },
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color.Black,
                        fontSize = 11.sp
                    )
                }

                // School label
                val processedLabels = remember(schoolLabel) { FilterHistoryUtil.processSchoolLabel(schoolLabel) }
                // Falls back to the raw schoolLabel whenever processSchoolLabel yields an empty
                // list. The remember above is keyed on schoolLabel, so that processing reruns only
                // when the label text changes.
                val displaySchoolLabel = if (processedLabels.isNotEmpty()) processedLabels.joinToString(" ") else schoolLabel

                // 添加标签行（位置、性质、类型、label、排名）
                Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Collects only the non-empty parts first and renders them afterwards. This
                    // keeps separators from appearing next to missing fields.
                    val labelParts = mutableListOf<String>()

                    // 位置
                    val location = "$province $city".trim()
                    // Trimming removes the stray space when one side is missing: province "" and
                    // city "X" give " X", which trims to "X". When both are empty the location is
                    // skipped.
                    if (location.isNotEmpty()) labelParts.add(location)

                    // 性质和类型
                    val natureType = "${schoolScore.schoolNature ?: ""} ${schoolScore.schoolType ?: ""}".trim()
                    // Same trimming approach as the location part: schoolNature and schoolType are
                    // treated as "" when null, and the part is skipped when both are empty.
                    if (natureType.isNotEmpty()) labelParts.add(natureType)

                    // Label
                    if (displaySchoolLabel.isNotEmpty()) labelParts.add(displaySchoolLabel)

                    // 排名
                    if (schoolRank.isNotEmpty()) labelParts.add("排名: $schoolRank")

                    // A " | " separator is drawn before every part except the first. Three parts
                    // render as "a | b | c", and a single part has no separator.
                    labelParts.forEachIndexed { idx, part ->
                        if (idx > 0) Text(text = " | ", fontSize = 11.sp, color = Color(0xFF999999))
                        Text(text = part, fontSize = 11.sp, color = Color(0xFF999999))
                    }
                }

                // 硕博点和保研率（学校相关）
                Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    val statsList = mutableListOf<String>()
                    // The degree counts are shown if either one is something other than "0" or
                    // "-". For example, master "12" and doctor "0" give "硕博点: 12/0", while "0" and
                    // "-" hide the entry.
                    val hasDoctorOrMaster = (masterNum != "0" && masterNum != "-") || (doctorNum != "0" && doctorNum != "-")
                    if (hasDoctorOrMaster) statsList.add("硕博点: $masterNum/$doctorNum")
                    // A null baoyanRate was turned into "-" above, so it is excluded here along
                    // with an empty value.
                    if (baoyanRate.isNotEmpty() && baoyanRate != "-") statsList.add("保研率: $baoyanRate")
                    statsList.forEachIndexed { idx, stat ->
                        if (idx > 0) Text(text = " | ", fontSize = 11.sp, color = Color(0xFF999999))
                        Text(text = stat, fontSize = 11.sp, color = Color(0xFF999999))
                    }
                }

                // 代码、年计划和选科（一行显示，选科在年计划后）
                Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Code, plan and subjects share one row, and each label/value pair uses grey
                    // for the label and bold black for the value.
                    Text(text = "代码: ", fontSize = 12.sp, color = Color(0xFF666666))
                    Text(text = schoolCode, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Text(
                        text = "${year}年计划: ",
                        modifier = Modifier.padding(start = 12.dp),
                        fontSize = 12.sp,
                        color = Color(0xFF666666)
                    )
                    Text(text = "${enrollmentNum}人", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    // 选科（包含在同一行）
                    if (!FilterHistoryUtil.shouldHideSubject(province) && xkSimple.isNotEmpty()) {
                        Text(
                            text = "选科: ",
                            modifier = Modifier.padding(start = 12.dp),
                            fontSize = 12.sp,
                            color = Color(0xFF666666)
                        )
                        // The subject value is drawn in the same red that the school history table
                        // uses for its difference column.
                        Text(text = xkSimple, color = Color(0xFFFF3830), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }

            // Rate
            RateDisplay(rate, rateType)
        }

        // History table
        SchoolAdmissionHistoryTable(historyList = schoolScore.his)

        // Specials section (专业组内的每个专业)
        schoolScore.specials?.let { specials ->
            if (specials.isNotEmpty()) {
                // Draws each major in list order. When specials is null or empty, nothing is drawn
                // between the history table and the summary. The value MajorInfoSection reports
                // (the major's id) is passed straight to onSpecialSelected.
                specials.forEachIndexed { idx, special ->
                    MajorInfoSection(
                        item = special,
                        year = year,
                        onSelect = { code -> onSpecialSelected(code) }
                    )
                }
            }
        }

        // Expanded summary
        if (expanded) {
            // 提取专业统计信息
            val matchedSpecialCount = schoolScore.matchSpecialCount ?: 0
            // Missing counts are treated as 0. For example, matchSpecialCount 3 and
            // notMatchSpecialCount 5 give "已填专业3个/组内专业8个", and two nulls give "0个/0个".
            val totalSpecialCount = (schoolScore.matchSpecialCount ?: 0) +
                                    (schoolScore.notMatchSpecialCount ?: 0)

            // A fixed 40dp bar with a light 8dp rounded border. Padding is applied before and
            // after the border, so there is a 12dp gap above the bar and 12dp of space inside it.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 显示已填专业数量
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // contentDescription is null, so accessibility services skip this icon, and
                    // the count text beside it carries the meaning.
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFF999999)
                    )
                    Text(
                        text = "已填专业${matchedSpecialCount}个/组内专业${totalSpecialCount}个",
                        modifier = Modifier.padding(start = 4.dp),
                        fontSize = 13.sp,
                        color = Color(0xFF666666)
                    )
                }

                // 添加/编辑操作
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onMain
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The "+" and its label sit inside the same clickable Row, so tapping either
                    // one fires onMain.
                    Text(text = "+", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Text(text = "添加/编辑", fontSize = 13.sp, color = Color(0xFF333333))
                }
            }
        }
    }
}

/**
 * Draws one major inside the group: its name with a tappable analysis icon, enrollment type,
 * remark, a rate badge with risk grade, a row of code/plan/length/fee columns, and that major's
 * own history table. The icon reports item.id through onSelect, or "" when the id is null, and
 * year is the group's year supplied by the caller.
 */
@Composable


private fun MajorInfoSection(
    item: MajorGroupSpecialItem,
    year: Int,
    onSelect: (String) -> Unit = {}
) {
    val spName = item.spName ?: ""
    val spCode = item.spCode ?: ""
    val enrollmentNum = item.enrollmentNum ?: "-"
    // limitYear and tuitionFee are numeric and become strings here. When they are null, the
    // columns below show "-" and "¥-".
    val limitYear = item.limitYear?.toString() ?: "-"
    val tuitionFee = item.tuitionFee?.toString() ?: "-"
    val remark = item.remark ?: ""
    val rate = item.rate ?: ""
    val riskGrade = item.riskGrade ?: ""
    // The colour is computed once from the rate string and shared by the percentage text and the
    // risk grade beneath it.
    val rateColor = RateColorUtil.getRateColor(rate)

    Column(modifier = Modifier.fillMaxWidth().background(Color(0xFFFCFCFC)).padding(15.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = spName, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // Only this 12dp icon is clickable in the major section. Tapping the name or
                    // anywhere else does nothing.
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
                                onClick = { onSelect(item.id ?: "") }
                            )
                    )
                }

                // 专业名下方显示招生类型
                item.enrollmentType?.let { type ->
                    EnrollmentTypeShow(type)
                }

                // The remark line is drawn only when the remark has text, so majors without one
                // take no extra height.
                if (remark.isNotEmpty()) {
                    Text(
                        text = remark,
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 11.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The badge background comes from getRateBgColor for the same rate string, so it
                // pairs with the foreground colour from getRateColor.
                Box(
                    modifier = Modifier
                        .background(RateColorUtil.getRateBgColor(rate), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    // The percent sign is appended to the raw rate string, so the rate is expected
                    // to arrive without one.
                    Text(text = rate + "%", fontSize = 16.sp, color = rateColor, fontWeight = FontWeight.Bold)
                }
                Text(text = riskGrade, fontSize = 10.sp, color = rateColor)
            }
        }
        // The four fact columns are spread across the full width by SpaceBetween, with no weights,
        // so the gaps between them depend on the widths of their texts.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                Text(text = "专业代码", fontSize = 11.sp, color = Color(0xFF999999))
                Text(
                    text = spCode,
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Column {
                // Uses the group year passed in by DetailModeGroupCard, not a year stored on the
                // major.
                Text(text = "${year}年计划", fontSize = 11.sp, color = Color(0xFF999999))
                Text(
                    text = "${enrollmentNum}人",
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Column {
                Text(text = "学制", fontSize = 11.sp, color = Color(0xFF999999))
                Text(
                    text = "$limitYear",
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Column {
                Text(text = "学费", fontSize = 11.sp, color = Color(0xFF999999))
                // The currency sign is always prefixed, so a missing fee reads "¥-".
                Text(
                    text = "¥${tuitionFee}",
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // Each major's history goes through the same filtering as the school table but uses
        // RankDiffText for the difference column.
        MajorAdmissionHistoryTable(historyList = item.his)
    }
}

/**
 * Draws a five-column history table for one major. It has a 24dp header, and 22dp rows for each
 * entry kept by FilterHistoryUtil.filterHistoryItems. The list may be null, and entries in the
 * filtered result may themselves be null.
 */
@Composable


private fun MajorAdmissionHistoryTable(historyList: List<MajorGroupHisItem>? = null) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Header weights 1,1,1,1,2 give the difference column two sixths of the width.
        // TableDataCell uses the same weights, so data and header columns line up.
        Row(modifier = Modifier.fillMaxWidth().height(24.dp), verticalAlignment = Alignment.CenterVertically) {
            TableHeaderCell(text = "年份", weight = 1f)
            TableHeaderCell(text = "招生", weight = 1f)
            TableHeaderCell(text = "最低分", weight = 1f)
            TableHeaderCell(text = "最低位次", weight = 1f)
            TableHeaderCell(text = "等效位差/等效分差", weight = 2f)
        }
        // Keyed on historyList, so filtering reruns only when a different list is passed. The
        // predicate keeps items whose lowerScore is non-empty.
        val filteredList = remember(historyList) {
            FilterHistoryUtil.filterHistoryItems(historyList) { it.lowerScore?.isNotEmpty() == true }
        }
        filteredList.forEach { his ->
            val year = his?.year?.toString() ?: "--"
            // "-" marks a missing field on a real entry and "--" marks a null entry, so the two
            // cases look different in the table.
            val enrollmentNum = if (his != null) his.enrollmentNum ?: "-" else "--"
            val score = if (his != null) his.lowerScore ?: "-" else "--"
            val rank = if (his != null) his.lowerRank ?: "-" else "--"
            val textColor = if (his != null) Color(0xFF666666) else Color(0xFF999999)
            Row(modifier = Modifier.fillMaxWidth().height(22.dp), verticalAlignment = Alignment.CenterVertically) {
                TableDataCell(text = year, weight = 1f, textColor = textColor)
                TableDataCell(text = enrollmentNum, weight = 1f, textColor = textColor)
                TableDataCell(text = score, weight = 1f, textColor = textColor)
                TableDataCell(text = rank, weight = 1f, textColor = textColor)
                // Real entries hand their raw difference fields and types to RankDiffText, which
                // spans the weight-2 column. Null diffRank and diffScore are passed as "", not
                // "-".
                if (his != null) {
                    val diffRank = his.diffRank ?: ""
                    val diffScore = his.diffScore ?: ""
                    RankDiffText(
                        diffRank = diffRank,
                        diffScore = diffScore,
                        diffRankType = his.diffRankType,
                        diffType = his.diffType,
                        modifier = Modifier.weight(2f),
                        color = Color(0xFF666666)
                    )
                } else {
                    // Placeholder rows fill the difference column with "--/--" so the row keeps
                    // the same column layout.
                    TableDataCell(text = "--/--", weight = 2f, textColor = textColor)
                }
            }
        }
    }
}

/**
 * Draws the school-level history table. Its columns and filtering match the major table, but the
 * rows are slightly taller (28dp header, 24dp rows), and it builds the difference text itself
 * instead of using RankDiffText.
 */
@Composable


private fun SchoolAdmissionHistoryTable(historyList: List<SchoolScoreHis2026>? = null) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().height(28.dp), verticalAlignment = Alignment.CenterVertically) {
            TableHeaderCell(text = "年份", weight = 1f)
            TableHeaderCell(text = "招生", weight = 1f)
            TableHeaderCell(text = "最低分", weight = 1f)
            TableHeaderCell(text = "最低位次", weight = 1f)
            TableHeaderCell(text = "等效位差/等效分差", weight = 2f)
        }
        // Same filtering as the major table: entries are kept only when lowerScore is non-empty,
        // and the result is remembered per historyList instance.
        val filteredList = remember(historyList) {
            FilterHistoryUtil.filterHistoryItems(historyList) { it.lowerScore?.isNotEmpty() == true }
        }
        filteredList.forEach { his ->
            val year = his?.year?.toString() ?: "--"
            val enrollmentNum = if (his != null) his.enrollmentNum ?: "-" else "--"
            val score = if (his != null) his.lowerScore ?: "-" else "--"
            val rank = if (his != null) his.lowerRank ?: "-" else "--"
            // Builds the difference text. When both values are missing it is "-/-". Otherwise each
            // side is filled in separately: rank "120" with a null score gives "差120位/差-分". A null
            // entry gives "--/--".
            val diffText = his?.let {
                val diffRank = it.diffRank ?: "-"
                val diffScore = it.diffScore ?: "-"
                if (diffRank == "-" && diffScore == "-") "-/-" else "差${diffRank}位/差${diffScore}分"
            } ?: "--/--"
            val textColor = if (his != null) Color(0xFF666666) else Color(0xFF999999)
            Row(modifier = Modifier.fillMaxWidth().height(24.dp), verticalAlignment = Alignment.CenterVertically) {
                TableDataCell(text = year, weight = 1f, textColor = textColor)
                TableDataCell(text = enrollmentNum, weight = 1f, textColor = textColor)
                TableDataCell(text = score, weight = 1f, textColor = textColor)
                TableDataCell(text = rank, weight = 1f, textColor = textColor)
                // Real entries draw the difference in red, while null entries keep the placeholder
                // grey used by the other columns.
                TableDataCell(
                    text = diffText,
                    weight = 2f,
                    textColor = if (his != null) Color(0xFFFF3830) else textColor
                )
            }
        }
    }
}

/**
 * Declared on RowScope so that Modifier.weight is available. The weight decides this header cell's
 * share of the row, and the text is left-aligned and vertically centred.
 */
@Composable


private fun RowScope.TableHeaderCell(text: String, weight: Float) {
    Box(modifier = Modifier.weight(weight), contentAlignment = Alignment.CenterStart) {
        Text(text = text, fontSize = 11.sp, color = Color(0xFF999999))
    }
}

/**
 * Data cell that matches TableHeaderCell in weight and alignment, so columns line up with the
 * header. The text colour defaults to the darker grey used for real rows.
 */
@Composable


private fun RowScope.TableDataCell(text: String, weight: Float, textColor: Color = Color(0xFF666666)) {
    Box(modifier = Modifier.weight(weight), contentAlignment = Alignment.CenterStart) {
        Text(text = text, fontSize = 11.sp, color = textColor)
    }
}
