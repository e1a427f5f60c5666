/*
 * Draws one matching-school card: a header with the school's name, tags, stats and plan, a rate
 * badge on the right, a history table, and two action buttons. Everything is read from one
 * MatchingSchoolSchoolFirstItem. The composable keeps no state of its own apart from remembered
 * interaction sources and remembered derived lists. All user actions go out through callbacks, and
 * selectedSet only drives the count on the "selected" badge. Taps use a null indication, so they
 * show no ripple, and the icons load from app assets through Coil using the local context.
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.moNiTianBao.VolunteerModel
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.ui.components.RateDisplay
import coil.compose.AsyncImage
import coil.request.ImageRequest

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SchoolFirstCardNew(
    schoolData: MatchingSchoolSchoolFirstItem,
    volunteerTableData: List<VolunteerModel>,
    navController: NavController,
    showAdvanced: Boolean = false,
    onShowSpecials: (MatchingSchoolSchoolFirstItem) -> Unit = {},
    onShowAnalysis: () -> Unit = {},
    onShowDetail: (() -> Unit)? = null,
    onshowXiangQing: (Boolean, String) -> Unit,
    onshowChengji: (Boolean) -> Unit,
    onShowPurityHelp: () -> Unit = {},
    selectedSet: Set<String> = setOf()
) {
    val context = LocalContext.current

    // The outer column stacks four blocks in order: the header row, the table header, the history
    // rows, and the action buttons row. It uses a white background with 20dp side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        // The left column has weight 1f, so it takes whatever width is left after RateDisplay is
        // measured at its own size on the right.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The five sub-rows below share the 11sp grey style. Every row except the name row has
            // a fixed 18dp height, so a row that runs too long does not grow the card.
            Column(modifier = Modifier.weight(1f)) {
                // 1. 学校名，点击查看详情
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A null schoolId is passed on as an empty string, so the callback
                            // always receives a non-null id together with the flag true.
                            onshowXiangQing(true, schoolData.schoolId ?: "")
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight(1f, fill = false), a long name shrinks and is clipped, which
                    // keeps the group count and the "详情" link visible. A short name only takes its
                    // own width.
                    Text(
                        text = schoolData.schoolName ?: "未知学校",
                        modifier = Modifier.weight(1f, fill = false),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Clip
                    )
                    // The group-count suffix shows only for a non-empty specialNum. For example,
                    // "3" renders as "(3组)".
                    if (!schoolData.specialNum.isNullOrEmpty()) {
                        Text(
                            text = "(${schoolData.specialNum}组)",
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Clip
                        )
                    }
                    // This inner row is the visual "详情" link. It has no click handler of its own,
                    // because the whole enclosing row handles the tap.
                    Row(
                        modifier = Modifier
                            .height(24.dp)
                            .padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "详情",
                            modifier = Modifier.padding(end = 2.dp),
                            color = Color(0xFFFF3830),
                            fontSize = 12.sp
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

                // 2. 招生类型标签
                val enrollmentType = parseEnrollmentType(schoolData.enrollmentType)
                // parseEnrollmentType returns entries that each have a label. The labels are
                // joined with "、", and the line is skipped entirely when nothing was parsed.
                if (enrollmentType.isNotEmpty()) {
                    Text(
                        text = enrollmentType.joinToString("、") { it.label },
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.Black,
                        fontSize = 11.sp
                    )
                }

                // 3. 省份 + 地市 + 标签 + 性质 + 类型 + 排名
                Row(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Province and city always render, with an empty string for null, so the
                    // divider between them appears even when one side is blank.
                    Text(
                        text = schoolData.province ?: "",
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )
                    // Every thin 0.5dp by 10dp grey bar in this row is a separator. The
                    // conditional separators below each sit before the item they introduce.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 3.dp)
                            .width(0.5.dp)
                            .height(10.dp)
                            .background(Color(0xFFCCCCCC))
                    )
                    Text(
                        text = schoolData.city ?: "",
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )

                    // The processed labels are remembered with schoolLabel as the key, so
                    // processSchoolLabel runs again only when the raw label value changes, not on
                    // every recomposition.
                    val labels = remember(schoolData.schoolLabel) {
                        FilterHistoryUtil.processSchoolLabel(schoolData.schoolLabel)
                    }
                    // Each label gets its own leading separator. For example, two labels produce
                    // separator, label, separator, label after the city.
                    if (labels.isNotEmpty()) {
                        labels.forEach { labelText ->
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 3.dp)
                                    .width(0.5.dp)
                                    .height(10.dp)
                                    .background(Color(0xFFCCCCCC))
                            )
                            Text(
                                text = labelText,
                                color = Color(0xFF666666),
                                fontSize = 11.sp
                            )
                        }
                    }

                    // The separator depends on schoolNature being non-empty, but the nature text
                    // below is emitted either way. A null or empty nature therefore adds an empty
                    // Text with no separator.
                    if (!schoolData.schoolNature.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 3.dp)
                                .width(0.5.dp)
                                .height(10.dp)
                                .background(Color(0xFFCCCCCC))
                        )
                    }
                    Text(
                        text = schoolData.schoolNature ?: "",
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )

                    // The same pattern applies here: the separator only when schoolType is
                    // non-empty, and the type text always emitted, with empty standing in for
                    // null.
                    if (!schoolData.schoolType.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 3.dp)
                                .width(0.5.dp)
                                .height(10.dp)
                                .background(Color(0xFFCCCCCC))
                        )
                    }
                    Text(
                        text = schoolData.schoolType ?: "",
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )

                    // The separator needs a non-empty rank, yet the rank label always renders. A
                    // null rank shows "排名: -" right after the type without a bar.
                    if (!schoolData.schoolRank.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 3.dp)
                                .width(0.5.dp)
                                .height(10.dp)
                                .background(Color(0xFFCCCCCC))
                        )
                    }
                    val schoolRank = "排名: ${schoolData.schoolRank ?: "-"}"
                    Text(
                        text = schoolRank,
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )
                }

                // 4. 纯净度、硕博点、保研率
                val hasGraduateSchool = (schoolData.masterNum != null && schoolData.masterNum != "0" && schoolData.masterNum != "-") ||
                        (schoolData.doctorNum != null && schoolData.doctorNum != "0" && schoolData.doctorNum != "-")
                // hasGraduateSchool is true when either masterNum or doctorNum is present and is
                // neither "0" nor "-". For example, masterNum "0" and doctorNum "5" still show
                // "硕博点: 0/5", while both "0" hide the whole entry.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(18.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The purity group (label, value and help icon) appears only when purity is
                    // non-null. Its value color comes from RateColorUtil, based on the purity
                    // string.
                    if (schoolData.purity != null) {
                        Text(
                            text = "纯净度: ",
                            color = Color(0xFF666666),
                            fontSize = 11.sp
                        )
                        Text(
                            text = schoolData.purity,
                            color = RateColorUtil.getPurityColor(schoolData.purity),
                            fontSize = 11.sp
                        )
                        // The help icon sends taps straight to onShowPurityHelp. Its clickable is
                        // applied after size, so the tap area is just the 12dp icon.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/match/图标-帮助.png")
                                .build(),
                            contentDescription = "帮助",
                            modifier = Modifier
                                .padding(start = 2.dp, top = 4.dp)
                                .size(12.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onShowPurityHelp
                                )
                        )
                    }
                    // The graduate separator and text use the same flag, so they always appear or
                    // disappear together.
                    if (hasGraduateSchool) {
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .padding(horizontal = 3.dp)
                                .width(0.5.dp)
                                .height(10.dp)
                                .background(Color(0xFFCCCCCC), RectangleShape)
                        )
                    }
                    if (hasGraduateSchool) {
                        Text(
                            text = "硕博点: ${schoolData.masterNum ?: "-"}/${schoolData.doctorNum ?: "-"}",
                            color = Color(0xFF666666),
                            fontSize = 11.sp
                        )
                    }
                    val baoyanRate = schoolData.baoyanRate
                    // The separator before the baoyan rate is dropped only when the rate is an
                    // empty string. A null rate keeps the separator, because the text below then
                    // reads "保研率: -".
                    if (baoyanRate == null || baoyanRate.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .padding(horizontal = 3.dp)
                                .width(0.5.dp)
                                .height(10.dp)
                                .background(Color(0xFFCCCCCC), RectangleShape)
                        )
                    }
                    Text(
                        text = "保研率: ${schoolData.baoyanRate ?: "-"}",
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )
                }

                // 5. 代码、计划人数、选科
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The code and plan values are in black medium weight, while their captions
                    // are in lighter grey.
                    Text(
                        text = "代码: ",
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                    Text(
                        text = schoolData.schoolCode ?: "",
                        color = Color.Black,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // A missing year falls back to a fixed literal, and a missing enrollmentNum
                    // renders as "0人" just below.
                    Text(
                        text = "${schoolData.year ?: 2025}年计划: ",
                        modifier = Modifier.padding(start = 12.dp),
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                    Text(
                        text = "${schoolData.enrollmentNum ?: 0}人",
                        color = Color.Black,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // 只有当需要显示且省份不隐藏科目时才显示选科
                    val shouldHideSubject = FilterHistoryUtil.shouldHideSubject(schoolData.province)
                    // Subjects appear only when the caller passes showAdvanced = true and
                    // FilterHistoryUtil does not flag the school's province. A null xkSimple shows
                    // an empty value after the caption.
                    if (showAdvanced && !shouldHideSubject) {
                        Text(
                            text = "选科: ",
                            modifier = Modifier.padding(start = 12.dp),
                            color = Color(0xFF999999),
                            fontSize = 11.sp
                        )
                        Text(
                            text = schoolData.xkSimple ?: "",
                            color = Color.Black,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            // If rate or rateType is null, the badge uses fixed fallback literals instead of
            // hiding, so this column is never empty.
            RateDisplay(
                rate = schoolData.rate ?: "96",
                rateName = schoolData.rateType ?: "保"
            )
        }

        // 表头
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There are five header columns. The last one gets weight 2f, which matches the 2f
            // weight of RankDiffText in each data row, so headers and values line up column by
            // column.
            val headerTitles = listOf("年份", "招生", "最低分", "最低位次", "等效位差/等效分差")
            headerTitles.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .weight(if (index == 4) 2f else 1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                        // Only the last header (index 4) carries a help icon, and tapping it calls
                        // onshowChengji(true).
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
                                    ) {
                                        onshowChengji(true)
                                    }
                            )
                        }
                    }
                }
            }
        }

        // 数据行
        val filteredHistory = remember(schoolData.his) {
            // History entries are kept only when lowerScore is non-empty. The result is remembered
            // with his as the key, so filtering runs again only when the history list itself
            // changes.
            FilterHistoryUtil.filterHistoryItems(schoolData.his) { item ->
                !item.lowerScore.isNullOrEmpty()
            }
        }
        // When no entries survive the filter, only the table header is drawn, with no rows and no
        // placeholder text.
        if (filteredHistory.isNotEmpty()) {
            filteredHistory.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Entries can still be null here. A null entry gets grey text and "--" in
                    // every cell, while a real entry uses dark text.
                    val textColor = if (item != null) Color(0xFF333333) else Color(0xFF999999)
                    val year = item?.year?.toString() ?: "--"
                    // Blank strings are treated like null. For example, an enrollmentNum of "  "
                    // shows as "--".
                    val enrollment = item?.enrollmentNum?.takeUnless { it.isBlank() } ?: "--"
                    val lowerScore = item?.lowerScore?.takeUnless { it.isBlank() } ?: "--"
                    val lowerRank = item?.lowerRank?.takeUnless { it.isBlank() } ?: "--"
                    Text(
                        text = year,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 12.sp
                    )
                    Text(
                        text = enrollment,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 12.sp
                    )
                    Text(
                        text = lowerScore,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 12.sp
                    )
                    Text(
                        text = lowerRank,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 12.sp
                    )
                    if (item != null) {
                        // Null diff values are passed as empty strings. The two type fields go
                        // through unchanged, so RankDiffText decides how to format them.
                        RankDiffText(
                            item.diffRank ?: "",
                            item.diffScore ?: "",
                            item.diffRankType,
                            item.diffType,
                            Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        // This placeholder fills the same 2f-weight slot, so a null entry keeps
                        // its columns aligned with the other rows.
                        Text(
                            text = "--/--",
                            modifier = Modifier.weight(2f),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                }

                // The divider goes only between rows. For example, three rows get dividers after
                // the first two only.
                if (index < filteredHistory.size - 1) {
                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
                }
            }
        }

        // 录取分析 + 可填专业
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied before the background here, so the 10dp on the end becomes a gap
            // outside the tinted box rather than space inside it. The fixed 117dp width leaves the
            // rest of the row to the specials button.
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .width(117.dp)
                    .padding(end = 10.dp)
                    .background(Color(0x12FF8800), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onShowAnalysis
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
                    text = "录取分析",
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xFFFF3830),
                    fontSize = 14.sp
                )
            }

            // Null lists count as empty, so the total is always defined. For example, 4 matching
            // and 2 non-matching specials give "可填专业 6".
            val specials = schoolData.specials ?: emptyList()
            val notMatchSpecials = schoolData.notMatchSpecials ?: emptyList()

            val totalSpecialCount = specials.size + notMatchSpecials.size

            // 遍历匹配专业检测选择专业列表中是否存在
            val selectedInMatchCount = if (!specials.isNullOrEmpty()) {
                specials.count { special ->
                    special.id != null && selectedSet.contains(special.id)
                }
            } else {
                0
            }
            // 遍历不匹配专业检测选择专业列表中是否存在
            val selectedInNotMatchCount = if (!notMatchSpecials.isNullOrEmpty()) {
                notMatchSpecials.count { special ->
                    special.id != null && selectedSet.contains(special.id)
                }
            } else {
                0
            }
            // 获取最终数据
            val selectedTotalCount = selectedInMatchCount + selectedInNotMatchCount

            // The outer Box lets the count badge overlay the specials button. Without it, the
            // badge would be laid out beside the button instead of on top of it.
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .border(1.dp, Color(0xFFFFC9C7), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The whole school item is passed to the callback, so the receiver can
                            // read both specials lists itself.
                            onShowSpecials(schoolData)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "可填专业 $totalSpecialCount",
                        color = Color(0xFFFF3830),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // 显示已选数量
                if (selectedTotalCount != 0) {
                    // The badge is pinned to the top end and lifted 10dp, so it overlaps the
                    // button's border. It is drawn only when at least one special is selected.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(y = (-10).dp)
                            .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                            .padding(horizontal = 10.dp, vertical = 3.dp)
                    ) {
                        Text(
                            text = "已选$selectedTotalCount",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
