/*
 * Renders one card for a matched school and major group: a school header, enrollment types,
 * location and label tags, the major group with a rate badge, a row of plan facts, a table of past
 * admissions, and three action buttons. Every displayed string is derived from the nullable item,
 * with fallbacks resolved up front. Taps are forwarded to the caller's callbacks. The only local
 * state is the selected flag, which is seeded from isSelected and flipped when onLeadingClick
 * returns true. Rate colours come from RateColorUtil, and FilterHistoryUtil decides both the
 * subject column's visibility and which history rows are shown.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Every parameter has a default, so with no arguments item is null and each field shows its
 * fallback. onDetailClick fires from the school-name row, onClick from the major-group row, and
 * onAnalysisClick and onTagClick from the two left buttons. onLeadingClick gates the add toggle,
 * and onToggle(true) is called only from the help icon beside the last history header.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SpecialFirstCardNew(
    item: MatchingSchoolSpecialFirstItem? = null,
    onClick: () -> Unit = {},
    onDetailClick: () -> Unit = {},
    onAnalysisClick: () -> Unit = {},
    onTagClick: () -> Unit = {},
    onLeadingClick: () -> Boolean = { true },
    onToggle: (Boolean) -> Unit = {},
    isSelected: Boolean =false,
    hideSubject: Boolean = false
) {
    val context = LocalContext.current
    // Because remember is keyed on isSelected, a local flip survives recomposition. When the
    // caller passes a different isSelected, the state is recreated from that value and the local
    // flip is discarded. The flip itself is not reported through any callback; the caller only
    // sees the onLeadingClick request.
    var selected by remember(isSelected) { mutableStateOf(isSelected) }

    // Fallbacks are resolved once here so the layout below reads plain strings. A null item gives
    // "未知学校", an empty major name and code, and "-" for most plan fields.
    val schoolName = item?.schoolName ?: "未知学校"
    val spName = item?.special?.spName ?: ""
    val remark = item?.special?.remark
    val spCode = item?.special?.spCode ?: ""
    // Only a non-null value gets the unit appended, so 30 becomes "30人" and null becomes "-".
    val enrollmentNum = item?.enrollmentNum?.let { "${it}人" } ?: "-"
    val limitYear = item?.special?.limitYear ?: "-"
    // The currency sign is prefixed only to a non-null fee, so 5000 becomes "¥5000" and null
    // becomes "-".
    val tuitionFee = item?.special?.tuitionFee?.let{"¥$it"} ?: "-"
    val xkSimple = item?.xkSimple ?: "-"
    // The rate falls back to "0" rather than "-", so a missing rate still feeds RateColorUtil and
    // the badge reads "0%".
    val rate = item?.special?.rate ?: "0"
    val riskGrade = item?.special?.riskGrade ?: "-"
    // This is the raw history list. The filtered copy used by the table is computed further down
    // and remembered against this reference.
    val his = item?.special?.his

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {

        //第一行：学校名
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDetailClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Using weight with fill = false lets a long name shrink and ellipsize, leaving room
            // for the group count and the arrow. A short name keeps its natural width, so the
            // suffix sits right after it.
            Text(
                text = schoolName,
                modifier = Modifier.weight(1f, fill = false),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val specialNum = item?.specialNum
            // The group count is shown only when present; for example, specialNum 5 renders
            // "(5组)".
            if(specialNum!=null){
                Text(
                    modifier = Modifier,
                    text = "(${specialNum}组)",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF666666),
                    maxLines = 1
                )
            }
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/match/图标-下箭头-红.png")
                    .build(),
                contentDescription = "下拉",
                modifier = Modifier
                    .size(16.dp)
                    .padding(start = 4.dp)
            )
        }
        // This parses the item-level enrollmentType, which may be null. The line appears only when
        // at least one entry comes back, and the entry labels are joined with 、.
        val types = parseEnrollmentType(item?.enrollmentType)
        if (types.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                // 用顿号拼接展示
                text = types.joinToString("、") { it.label },
                fontSize = 11.sp,
                color = Color.Gray,
            )
        }

        // 标签：省份、城市、学校标签
        FlowRow(
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
        ) {
            // Tags are ordered as province, city, then each comma-separated school label. For
            // example, "985, 211,,双一流" splits into "985", " 211", "" and "双一流". The blank segment
            // is dropped and the rest are trimmed, giving 985, 211 and 双一流. Whitespace-only
            // segments are dropped too, since isBlank is checked before trim.
            val tags = buildList {
                item?.province?.let { add(it) }
                item?.city?.let { add(it) }
                item?.schoolLabel?.let { label ->
                    label.split(",")
                        .filter { !it.isBlank() }
                        .forEach { add(it.trim()) }
                }
            }
            // A separator bar follows every tag except the last, so n tags get n-1 bars. Each tag
            // and its bar share one Row, so FlowRow wraps them together and a bar stays beside its
            // tag.
            if (tags.isNotEmpty()) {
                tags.forEachIndexed { index, tag ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = tag,
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                        if (index < tags.size - 1) {
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .width(0.5.dp)
                                    .height(10.dp)
                                    .background(Color(0xFFCCCCCC))
                            )
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the major column all the width left over after the rate column. The
            // rate column takes its natural width plus 10dp of start padding.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    //第二行；专业组名
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    ) {
                        Text(
                            text = spName,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF333333)
                        )

                        //详情
                        val spId = item?.special?.spId
                        // The 详情 link appears only when spId is non-empty. It has no handler of
                        // its own; a tap reaches the enclosing row's onClick.
                        if (!spId.isNullOrEmpty()) {
                            Row(
                                modifier = Modifier.padding(start = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "详情",
                                    fontSize = 12.sp,
                                    color = Color(0xFFFF3830)
                                )
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/match/图标-下箭头-红.png")
                                        .build(),
                                    contentDescription = "下拉",
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                    }

                    // This enrollmentType is read from special and is distinct from the item-level
                    // one parsed above. The raw string is passed to EnrollmentTypeShow.
                    val enrollmentTypeStr = item?.special?.enrollmentType
                    if (!enrollmentTypeStr.isNullOrEmpty()) {
                        EnrollmentTypeShow(enrollmentTypeStr)
                    }
                    // The check uses remark captured earlier, while the text re-reads
                    // item?.special?.remark. Both come from the same property.
                    if (!remark.isNullOrEmpty()) {
                        Text(
                            text = item?.special?.remark ?: "",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xFF999999)
                        )
                    }
                }
            }

//第三列：概率
            val rateColor = RateColorUtil.getRateColor(rate)
            val rateBgColor = RateColorUtil.getRateBgColor(rate)
            // When RateColorUtil reports COLOR_UNKNOWN, the text falls back to light grey. The
            // badge background still comes from getRateBgColor.
            val rateTextColor = if (rateColor == RateColorUtil.COLOR_UNKNOWN) Color(0xFFCCCCCC) else rateColor

            Column(
                modifier = Modifier.padding(start = 10.dp),
                horizontalAlignment = Alignment.End
            ) {
                Box(
                    modifier = Modifier
                        .background(rateBgColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    // The rate string is shown as given with % appended, so the "0" fallback reads
                    // "0%".
                    Text(
                        text = "$rate%",
                        color = rateTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // 风险等级标签
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = riskGrade,
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
//第四列：专业代码
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "专业代码",
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                // A null spCode was turned into "" above. isBlank also catches whitespace-only
                // codes, so both cases display "-".
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = if (spCode.isBlank()) "-" else spCode,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
            }

//第五列：计划数
            Column(modifier = Modifier.weight(1f)) {
                // When item or year is null, the label falls back to "2000" and reads "2000年计划".
                val year = item?.year ?: "2000"
                Text(
                    text = "$year" + "年计划",
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = enrollmentNum,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
            }

//第六列：学制
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "学制",
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = limitYear,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
            }

//第七列：学费
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "学费",
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = tuitionFee,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
            }

//第八列：选科要求
            if (!FilterHistoryUtil.shouldHideSubject(item?.province) && !hideSubject) {
                // This column appears only when shouldHideSubject is false for the province and
                // hideSubject is false. When it is dropped, the other four weight-1 columns share
                // the full width.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "选科要求",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = xkSimple,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xFF333333)
                    )
                }
            }
        }

        //第九列：往年录取分析
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header weights are 1, 1, 1, 1 and 2. They must match the data rows below, which
            // have four weight-1 texts and a weight-2 difference cell, or the columns misalign.
            listOf("年份", "招生", "最低分", "最低位次", "等效位差/等效分差").forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .weight(if (index == 4) 2f else 1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                        // Only the fifth header gets the help icon. Its click calls
                        // onToggle(true), and nothing in this card calls onToggle(false).
                        if (index == 4) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/match/图标-帮助.png")
                                    .build(),
                                contentDescription = "帮助",
                                modifier = Modifier
                                    .size(14.dp)
                                    .padding(start = 2.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { onToggle(true) }
                            )
                        }
                    }
                }
            }
        }

        // 只保留有最低分的往年记录
        val filteredHis = remember(his) {
            // Keyed on his, so filtering reruns only when the list reference changes. The
            // predicate keeps entries whose lowerScore is neither null nor empty. A
            // whitespace-only lowerScore passes the filter and then shows as "--" below.
            FilterHistoryUtil.filterHistoryItems(his) { !it.lowerScore.isNullOrEmpty() }
        }
        if (filteredHis.isNotEmpty()) {
            filteredHis.forEachIndexed { index, hisItem ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Entries are handled as nullable. A null entry is drawn in grey text with
                    // "--" in every cell.
                    val valueColor = if (hisItem != null) Color(0xFF333333) else Color(0xFF999999)
                    Text(
                        modifier = Modifier.weight(1f),
                        text = hisItem?.year?.toString()?:"--",
                        fontSize = 12.sp,
                        color = valueColor
                    )

                    // Each cell follows the same rule: null or blank shows "--", otherwise the raw
                    // string is shown. For example, an enrollment value of " " displays "--".
                    Text(
                        modifier = Modifier.weight(1f),
                        text = hisItem?.enrollmentNum?.let { if (it.isBlank()) "--" else it } ?: "--",
                        fontSize = 12.sp,
                        color = valueColor
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = hisItem?.lowerScore?.let { if (it.isBlank()) "--" else it } ?: "--",
                        fontSize = 12.sp,
                        color = valueColor
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = hisItem?.lowerRank?.let { if (it.isBlank()) "--" else it } ?: "--",
                        fontSize = 12.sp,
                        color = valueColor
                    )

                    // RankDiffText receives diffRank and diffScore with null mapped to "", plus
                    // the two type fields unchanged. A null entry instead gets a fixed "--/--"
                    // placeholder at the same weight of 2.
                    if (hisItem != null) {
                        RankDiffText(
                            hisItem.diffRank ?: "",
                            hisItem.diffScore ?: "",
                            hisItem.diffRankType,
                            hisItem.diffType,
                            Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        Text(
                            modifier = Modifier.weight(2f),
                            text = "--/--",
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                    }
                }

                // Dividers go only between rows, so three history rows get two dividers and the
                // last row has none below it.
                if (index < filteredHis.size - 1) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color(0xFFF0F0F0)
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
//第十列：录取分析
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .width(100.dp)
                    .background(Color(0x12FF8800), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAnalysisClick
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/MoNiTianBao/图标-录取分析-16-线-红.png")
                        .build(),
                    contentDescription = "分析",
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "录取分析",
                    fontSize = 14.sp,
                    color = Color(0xFFFF3830)
                )
            }

//第十一列：其他专业
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .width(100.dp)
                    .border(0.5.dp, Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTagClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "其他专业",
                    fontSize = 14.sp,
                    color = Color(0xFF666666)
                )
            }

            // The same colour drives both the symbol and the label: green once added, red
            // otherwise.
            val addColor = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830)
            // The whole box is the click target and shows no ripple. Its background, border,
            // symbol and label all switch on selected.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .width(120.dp)
                    .background(
                        if (selected) Color(0xFFF0FDF4) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .border(
                        1.dp,
                        if (selected) Color(0xFF22C55E) else Color(0xFFFFC9C7),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // 仅当回调返回 true 时切换添加状态
                        if (onLeadingClick()) {
                            // The flip happens only when onLeadingClick returns true. The default
                            // returns true, so without a callback every tap toggles; returning
                            // false leaves the button as it is.
                            selected = !selected
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The symbol and the label both read selected, so they change together with
                    // the background and border on the same recomposition.
                    Text(
                        text = if (selected) "✓" else  "+",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        color = addColor
                    )

                    Text(
                        text = if (selected) " 已添加" else " 加入志愿表",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = addColor
                    )
                }
            }
        }
    }
}
