/*
 * Shows a bottom sheet listing the majors of one school's admission plan group, driven by state
 * flows from SpecialGroupViewModel. When the sheet becomes visible, a LaunchedEffect asks the view
 * model to load the group. The collected lists are then sorted locally by the selected tab and
 * direction, and rendered as cards with optional history tables. Matching majors come first,
 * followed by a labelled section of non-matching ones. Every card action dismisses the sheet
 * before passing an id to the caller's callback, and tapping the dimmed backdrop or the close icon
 * also dismisses it.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.network.models.MatchingSchoolHisItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel

/**
 * Draws nothing for a null or empty history. The header and every data row use the same weights
 * (1,1,1,1,2), so the columns line up and the rank/score-difference column is twice as wide as the
 * others.
 */
@Composable
private fun LuQuFenXiSpecialHistoryTable(
    history: List<MatchingSchoolHisItem>?,
    disabled: Boolean,
    headerColor: Color,
    cellColor: Color
) {
    if (history.isNullOrEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text("年份", modifier = Modifier.weight(1f), color = headerColor, fontSize = 12.sp)
            Text("招生", modifier = Modifier.weight(1f), color = headerColor, fontSize = 12.sp)
            Text("最低分", modifier = Modifier.weight(1f), color = headerColor, fontSize = 12.sp)
            Text("最低位次", modifier = Modifier.weight(1f), color = headerColor, fontSize = 12.sp)
            Text("等效位差/等效分差", modifier = Modifier.weight(2f), color = headerColor, fontSize = 12.sp)
        }
        for (row in history) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // Each missing field renders as "-", so a row never collapses even when data is
                // sparse.
                Text(row.year?.toString() ?: "-", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                Text(row.enrollmentNum ?: "-", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                Text(row.lowerScore ?: "-", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                Text(row.lowerRank ?: "-", modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                // On disabled cards the difference pair is plain greyed text, for example
                // "1200/-". Otherwise RankDiffText receives the values together with diffRankType
                // and diffType.
                if (disabled) {
                    Text("${row.diffRank ?: "-"}/${row.diffScore ?: "-"}", modifier = Modifier.weight(2f),
                        color = cellColor, fontSize = 12.sp)
                } else {
                    RankDiffText(row.diffRank ?: "-", row.diffScore ?: "-", row.diffRankType, row.diffType,
                        Modifier.weight(2f))
                }
            }
        }
    }
}

/**
 * Renders one major with its header, a five-column facts row, the history table and an action bar.
 * A single disabled flag greys out every colour and swaps the action button for an explanatory
 * bar.
 */
@Composable
private fun LuQuFenXiSpecialItemCard(
    item: MatchingSchoolSpecialItem,
    onToggle: () -> Unit = {},
    onSelect: () -> Unit = {}
) {
    val context = LocalContext.current
    // The subject-mismatch case is detected by exact string equality on riskGrade.
    val subjectMismatch = item.riskGrade == "选科不符"
    // Only an explicit match == false disables the card, so a null match counts as matching. A
    // subject mismatch disables the card regardless of match.
    val disabled = item.match == false || subjectMismatch
    val titleColor = if (disabled) Color(0xFFCCCCCC) else Color.Black
    val labelColor = if (disabled) Color(0xFFCCCCCC) else Color(0xFF999999)
    val valueColor = if (disabled) Color(0xFFCCCCCC) else Color.Black
    // Rate colours are always computed, but when the card is disabled they are overridden by grey.
    val rateBg = RateColorUtil.getRateBgColor(item.rate ?: "")
    val rateFg = RateColorUtil.getRateColor(item.rate ?: "")
    val rateBgColor = if (disabled) Color(0xFFF5F5F5) else rateBg
    val rateColor = if (disabled) Color(0xFFCCCCCC) else rateFg
    Column(modifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.spName ?: "", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The 详情 link is shown only when spId is non-empty, because its callback
                    // passes that id on.
                    if (!item.spId.isNullOrEmpty()) {
                        Row(
                            modifier = Modifier.padding(start = 8.dp).clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onToggle
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("详情", color = if (disabled) Color(0xFFCCCCCC) else Color(0xFFFF3830), fontSize = 13.sp)
                            AsyncImage(
                                ImageRequest.Builder(context)
                                    .data("file:///android_asset/MoNiTianBao/图标-下-16-线-红.png").build(),
                                "详情", modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                // The enrollment type and the remark are hidden entirely on disabled cards, not
                // just greyed.
                if (!disabled && !item.enrollmentType.isNullOrEmpty()) {
                    EnrollmentTypeShow(item.enrollmentType)
                }
                if (!item.remark.isNullOrEmpty() && !disabled) {
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // The remark is capped at two lines with an ellipsis, so long text cannot
                        // push the facts row down indefinitely.
                        Text(item.remark, modifier = Modifier.padding(start = 4.dp), color = Color(0xFF666666),
                            fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    }
                }
            }
            // Rate and risk grade
            val rateText = if (!item.rate.isNullOrEmpty() && item.rate != "-") "${item.rate}%" else "-"
            // rateText appends a percent sign only to a real value: "72" becomes "72%", while
            // null, empty or "-" show "-". The column aligns the rate badge and the risk grade to
            // the right edge.
            Column(horizontalAlignment = Alignment.End) {
                Box(modifier = Modifier.background(rateBgColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)) {
                    Text(rateText, color = rateColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Text(item.riskGrade ?: "-", modifier = Modifier.padding(top = 4.dp),
                    color = if (disabled) Color(0xFFCCCCCC) else Color(0xFF999999), fontSize = 12.sp)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text("专业代码", color = labelColor, fontSize = 12.sp)
                Text(item.spCode ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                // The label includes the plan year when it is known, so 2024 becomes "2024年计划".
                // Otherwise a generic label is used.
                Text(if (item.year != null) "${item.year}年计划" else "招生计划", color = labelColor, fontSize = 12.sp)
                Text(item.enrollmentNum ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学制", color = labelColor, fontSize = 12.sp)
                Text(item.limitYear ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学费", color = labelColor, fontSize = 12.sp)
                Text(item.tuitionFee ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("选科要求", color = labelColor, fontSize = 12.sp)
                // xkSimpleNew is preferred over xkSimple, and "-" is shown only when both are
                // null.
                Text(item.xkSimpleNew ?: item.xkSimple ?: "-", color = valueColor, fontSize = 12.sp,
                    fontWeight = FontWeight.Bold)
            }
        }
        // History table
        LuQuFenXiSpecialHistoryTable(item.his, disabled, labelColor, valueColor)
        // Disabled cards get a non-clickable grey bar. Its text tells a subject mismatch apart
        // from any other reason the card failed to match.
        if (disabled) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(36.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(if (subjectMismatch) "选科不符，无法填报" else "选择条件不符合",
                    color = Color(0xFF999999), fontSize = 14.sp)
            }
        } else {
            // The full-width bordered bar is the only tap target for onSelect, again without a
            // ripple.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(36.dp)
                        .background(Color(0xFFFFF5F5), RoundedCornerShape(8.dp))
                        .border(0.5.dp, Color(0xFFFF3830), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSelect
                        )
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("录取分析", color = Color(0xFFFF3830), fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
                }
            }
        }
    }
}

/**
 * Composes nothing unless visible is true. specialNum is shown in the title and passed to the
 * loader, onRetry receives a major's spId, and onShowMajorDetail receives the plan id.
 */
@Composable
fun LuQuFenXiSpecialSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    schoolCode: String,
    schoolName: String,
    specialNum: String,
    docId: String,
    aspirationId: String,
    enrollId: String = "",
    onShowMajorDetail: (String) -> Unit,
    onRetry: (String) -> Unit = {},
    viewModel: SpecialGroupViewModel
) {
    // These flows are collected before the visibility check, so collection continues while the
    // sheet is hidden.
    val schoolNameState by viewModel.schoolName.collectAsState()
    val specials by viewModel.specials.collectAsState()
    val notMatchSpecials by viewModel.notMatchSpecials.collectAsState()
    val enrollmentTypeState by viewModel.enrollmentType.collectAsState()

    if (visible) {
        // Loading reruns whenever one of these keys changes, and again each time the sheet
        // re-enters composition on becoming visible.
        LaunchedEffect(schoolName, schoolCode, docId, aspirationId, enrollId) {
            viewModel.enterSheet(schoolCode, schoolName, specialNum, emptyList(), docId, aspirationId, enrollId)
        }
        // The half-transparent black backdrop fills the screen, and a tap anywhere on it outside
        // the panel dismisses the sheet.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color(0x80000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
        ) {
            // The panel takes 85% of the height, is anchored to the bottom and has only its top
            // corners rounded.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .fillMaxHeight(0.85f)
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    // Swallows taps so they don't reach the dismissing backdrop
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            ) {
                // The sort state is remembered inside the visible branch. Hiding the sheet drops
                // it, so reopening always starts on tab 0 in descending order.
                var sortIndex by remember { mutableStateOf(0) }
                var sortAscending by remember { mutableStateOf(false) }

                // Results are recomputed only when the list or the sort state changes. The sort
                // key strips commas and spaces and parses an integer, so "1,200" becomes 1200 and
                // anything unparsable or null sorts as 0.
                val sortedSpecials = remember(specials, sortIndex, sortAscending) {
                    when (sortIndex) {
                        0 -> if (sortAscending) {
                            specials.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            specials.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        1 -> if (sortAscending) {
                            specials.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            specials.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        // The minimum-score tab orders by rate in the opposite direction
                        2 -> if (sortAscending) {
                            // On tab 2 the ascending flag maps to rate-descending order, and the
                            // default (false) maps to rate-ascending order.
                            specials.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            specials.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        else -> specials
                    }
                }
                // The non-matching list is sorted by the same rules but separately, so the two
                // groups never mix and each keeps its own section.
                val sortedNotMatch = remember(notMatchSpecials, sortIndex, sortAscending) {
                    when (sortIndex) {
                        0 -> if (sortAscending) {
                            notMatchSpecials.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            notMatchSpecials.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        1 -> if (sortAscending) {
                            notMatchSpecials.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            notMatchSpecials.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        2 -> if (sortAscending) {
                            notMatchSpecials.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        } else {
                            notMatchSpecials.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
                        }
                        else -> notMatchSpecials
                    }
                }
                val ctx = LocalContext.current

                Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A non-blank specialNum is appended as a group suffix, for example "Name
                        // (12 组)".
                        Text(if (!specialNum.isBlank()) "$schoolNameState ($specialNum 组)" else schoolNameState,
                            modifier = Modifier.weight(1f), color = Color.Black, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold)
                        AsyncImage(
                            ImageRequest.Builder(ctx)
                                .data("file:///android_asset/MoNiTianBao/图标-关闭-24-线-灰.png").build(),
                            "关闭",
                            modifier = Modifier.size(24.dp).clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDismiss
                            )
                        )
                    }
                    if (!enrollmentTypeState.isNullOrEmpty()) {
                        // The parsed enrollment types are shown as their labels joined by "、".
                        Text(parseEnrollmentType(enrollmentTypeState).joinToString("、") { it.label },
                            color = Color.Black, fontSize = 12.sp)
                    }
                }
                Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Tapping the active tab flips the direction. Tapping another tab selects
                        // it and resets the direction to false, which is descending for tabs 0 and
                        // 1.
                        listOf("录取概率" to 0, "招生人数" to 1, "最低分" to 2).forEach { (label, idx) ->
                            val selected = sortIndex == idx
                            Box(
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    if (sortIndex == idx) {
                                        sortAscending = !sortAscending
                                    } else {
                                        sortIndex = idx
                                        sortAscending = false
                                    }
                                }.padding(end = 20.dp)
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(label, color = if (selected) Color(0xFFFF3830) else Color.Black,
                                            fontSize = 15.sp,
                                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                                        AsyncImage(
                                            ImageRequest.Builder(ctx).data(
                                                if (selected) "file:///android_asset/match/图标-排序-选中.png"
                                                else "file:///android_asset/match/图标-排序-未选中.png"
                                            ).build(),
                                            "排序", modifier = Modifier.size(16.dp)
                                        )
                                    }
                                    // A 3dp underline is always laid out but transparent on
                                    // unselected tabs, so tab heights do not shift when the
                                    // selection changes.
                                    Box(modifier = Modifier.padding(top = 4.dp).width(50.dp).height(3.dp)
                                        .background(if (selected) Color(0xFFFF3830) else Color.Transparent))
                                }
                            }
                        }
                    }
                    HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 0.5.dp,
                        color = Color(0xFFE0E0E0))
                }
                // weight(1f) gives the list the panel's remaining height, so the title and the
                // sort tabs stay fixed while the cards scroll.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // Both card actions close the sheet first: 详情 passes the major's spId to
                    // onRetry, 录取分析 passes the plan id to onShowMajorDetail; a missing id is
                    // passed as an empty string.
                    items(sortedSpecials) { item ->
                        LuQuFenXiSpecialItemCard(item,
                            onToggle = {
                                onDismiss()
                                onRetry(item.spId ?: "")
                            },
                            onSelect = {
                                onDismiss()
                                onShowMajorDetail(item.id ?: "")
                            })
                    }
                    // The separator and the count header appear only when there are non-matching
                    // majors. The count uses the unsorted list size, which equals the sorted size.
                    if (notMatchSpecials.isNotEmpty()) {
                        item {
                            HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 10.dp,
                                color = Color(0xFFE0E0E0))
                            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                                Text("以下为不符合推荐条件的专业(${notMatchSpecials.size}个)",
                                    modifier = Modifier.padding(top = 16.dp), color = Color(0xFF666666),
                                    fontSize = 14.sp)
                            }
                        }
                    }
                    items(sortedNotMatch) { item ->
                        LuQuFenXiSpecialItemCard(item,
                            onToggle = {
                                onDismiss()
                                onRetry(item.spId ?: "")
                            },
                            onSelect = {
                                onDismiss()
                                onShowMajorDetail(item.id ?: "")
                            })
                    }
                    // A trailing 20dp spacer keeps the last card clear of the panel's bottom edge.
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}
