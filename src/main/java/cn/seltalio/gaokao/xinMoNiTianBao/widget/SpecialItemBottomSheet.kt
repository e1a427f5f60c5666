/*
 * Shows a dimmed full-screen overlay with a bottom sheet listing one school's specialties, which
 * the user can sort, open for details or admission analysis, and add to or remove from the
 * application list. SpecialItemBottomSheet is the entry point: while visible, it asks
 * SpecialGroupViewModel to load the sheet and then draws CustomSpecialItemSheet. That sheet
 * collects the view model's flows for the school name, the matched and unmatched specialties and
 * the enrollment type, and sorts both lists locally by the chosen column.
 * RealSpecialDetailItemCard draws each specialty, greys out entries that fail the match or the
 * subject check, adds a history table from RealSpecialHistoryTable and sends add/remove taps to
 * the view model. Sort state lives only in composition, so it resets whenever the sheet is hidden
 * and shown again.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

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
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolHisItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

// 自定义 Special BottomSheet
@Composable
private fun CustomSpecialItemSheet(
    onDismiss: () -> Unit,
    model: SpecialGroupViewModel,
    unitCount: Int = 1,
    onSave: () -> Unit,
    onSpecialClick: (String) -> Unit = {},
    aspirationId: String = "",
    navController: NavController? = null,
    enrollmentType: String? = null
) {
    // The context is only used to build Coil ImageRequests for the bundled asset icons below.
    val context = LocalContext.current

    // Each view-model flow is collected as Compose state, so the sheet recomposes whenever the
    // view model publishes a new school name, list or enrollment type.
    val schoolName by model.schoolName.collectAsState()
    val specials by model.specials.collectAsState()
    val notMatch by model.notMatchSpecials.collectAsState()
    val enrollment by model.enrollmentType.collectAsState()
    val selectedCount by model.selectedCount.collectAsState()

    // sortMode holds 0, 1 or 2, matching the tab values built in the header row. The first open
    // sorts by rate in ascending order, but tapping any other tab resets the direction to
    // descending.
    var sortMode by remember { mutableStateOf(0) }
    var ascending by remember { mutableStateOf(true) }

    // 0: 录取概率, 1: 招生人数, 2: 最低分（按录取概率反向排列）
    val sorted = remember(specials, sortMode, ascending) {
        // Recomputed only when the source list, the column or the direction changes. Each sort key
        // removes commas and spaces and then parses an Int. For example, "1,234" becomes 1234,
        // while "85.5", "-" or null fall back to 0 and so sort as the lowest values. sortedBy is
        // stable, so ties keep the view model's order.
        var list: List<MatchingSchoolSpecialItem> = specials.toMutableList()
        when (sortMode) {
            0 -> list = if (ascending) {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            1 -> list = if (ascending) {
                list.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            // Mode 2 uses the rate key with the direction reversed, so ascending == true puts the
            // highest rate first.
            2 -> list = if (ascending) {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
        }
        list
    }
    // The unmatched list gets the same sort as the matched list, so both sections follow the
    // selected column and direction.
    val sortedNot = remember(notMatch, sortMode, ascending) {
        var list: List<MatchingSchoolSpecialItem> = notMatch.toMutableList()
        when (sortMode) {
            0 -> list = if (ascending) {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            1 -> list = if (ascending) {
                list.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            2 -> list = if (ascending) {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
        }
        list
    }

    // The outer box is a 50% black scrim over the whole screen, and a tap anywhere on it dismisses
    // the sheet. indication = null removes the ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // The panel is anchored to the bottom at 85% of the screen height. The header and sort
        // tabs take their natural height, and the list below gets the remaining space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // 拦截点击，避免点击弹窗内容时关闭
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        schoolName,
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The close icon calls the same onDismiss as tapping the scrim.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/MoNiTianBao/图标-关闭-24-线-灰.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDismiss
                            )
                    )
                }
                // An enrollmentType passed by the caller takes precedence over the view model's
                // value. If both are null or empty, the line is omitted. Otherwise the parsed
                // entries' labels are joined with "、".
                val typeText = enrollmentType ?: enrollment
                if (!typeText.isNullOrEmpty()) {
                    Text(
                        parseEnrollmentType(typeText).joinToString("、") { it.label },
                        color = Color(0xFF666666),
                        fontSize = 13.sp
                    )
                }
            }

            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The index is ignored; each pair maps a tab label to the sortMode value it
                    // selects.
                    listOf("录取概率" to 0, "招生人数" to 1, "最低分" to 2).forEachIndexed { _, (label, value) ->
                        val selected = sortMode == value
                        Box(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // 点击当前列切换升降序，切换到新列时默认降序
                                    if (sortMode == value) {
                                        ascending = !ascending
                                    } else {
                                        sortMode = value
                                        // Example: from 录取概率, one tap on 招生人数 shows the largest
                                        // plans first, and a second tap on 招生人数 flips to the
                                        // smallest first.
                                        ascending = false
                                    }
                                }
                                .padding(end = 20.dp)
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        label,
                                        color = if (selected) Color(0xFFFF3830) else Color.Black,
                                        fontSize = 15.sp,
                                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                                    )
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data(
                                                if (selected) "file:///android_asset/match/图标-排序-选中.png"
                                                else "file:///android_asset/match/图标-排序-未选中.png"
                                            )
                                            .build(),
                                        contentDescription = "排序",
                                        modifier = Modifier.size(16.dp)
                                    )
                                }
                                // The underline is always laid out and is only made transparent
                                // when the tab is not selected, so the tab height does not jump
                                // when the selection changes.
                                Box(
                                    modifier = Modifier
                                        .padding(top = 4.dp)
                                        .width(50.dp)
                                        .height(3.dp)
                                        .background(if (selected) Color(0xFFFF3830) else Color.Transparent)
                                )
                            }
                        }
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 0.5.dp, color = Color(0xFFE0E0E0))
            }

            // weight(1f) gives the list the height left under the header, so it scrolls inside the
            // panel instead of growing it.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Matched specialties come first. A null spId reaches onSpecialClick as an empty
                // string, although the card only makes the name clickable when spId is non-empty.
                items(sorted) { item ->
                    RealSpecialDetailItemCard(
                        item = item,
                        viewModel = model,
                        onItemClick = { onSpecialClick(item.spId ?: "") },
                        aspirationId = aspirationId,
                        navController = navController
                    )
                }
                // The separator and the count header appear only when the unmatched list has
                // entries. Its count comes from notMatch.size, which equals the size of sortedNot.
                if (notMatch.isNotEmpty()) {
                    item {
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 8.dp),
                            thickness = 10.dp,
                            color = Color(0xFFF5F5F5)
                        )
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(
                                "以下为不符合推荐条件的专业(${notMatch.size}个)",
                                modifier = Modifier.padding(top = 16.dp),
                                color = Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                // Unmatched items use the same card. The card greys an entry based on its own
                // match and riskGrade fields, not on which list it came from.
                items(sortedNot) { item ->
                    RealSpecialDetailItemCard(
                        item = item,
                        viewModel = model,
                        onItemClick = { onSpecialClick(item.spId ?: "") },
                        aspirationId = aspirationId,
                        navController = navController
                    )
                }
                // Trailing space so the last card is not flush with the bottom edge of the panel.
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Draws one specialty: its name and details link, the admission rate and risk badge, the plan
 * facts, the score history, and either the analysis and add buttons or a disabled banner. The add
 * state is read from and written to SpecialGroupViewModel through isSpecialSelected and
 * toggleSpecial, both keyed by item.id.
 */
@Composable
internal fun RealSpecialDetailItemCard(
    item: MatchingSchoolSpecialItem,
    viewModel: SpecialGroupViewModel,
    onItemClick: () -> Unit = {},
    aspirationId: String = "",
    navController: NavController? = null
) {
    val context = LocalContext.current
    // The key is the view model's current answer, re-read on each recomposition of this card. If
    // that answer changes, the local state resets to it. Between recompositions, the local copy
    // lets the button redraw immediately after a tap.
    var selected by remember(viewModel.isSpecialSelected(item.id)) {
        mutableStateOf(viewModel.isSpecialSelected(item.id))
    }
    // This is an exact string comparison. Any other riskGrade, including null, is not treated as a
    // subject mismatch.
    val isSubjectMismatch = item.riskGrade == "选科不符"
    // 不符合条件或选科不符时整张卡片置灰
    val isUnmatched = item.match == false || isSubjectMismatch
    // All text colors switch to the same light grey when the card is unmatched, so the whole card
    // reads as disabled.
    val nameColor = if (isUnmatched) Color(0xFFCCCCCC) else Color.Black
    val labelColor = if (isUnmatched) Color(0xFFCCCCCC) else Color(0xFF999999)
    val valueColor = if (isUnmatched) Color(0xFFCCCCCC) else Color.Black
    val riskText = item.riskGrade ?: "-"
    // The rate badge colors come from the raw rate string, with null passed as an empty string.
    // These colors are overridden by grey values when the card is unmatched.
    val rateBgColor = RateColorUtil.getRateBgColor(item.rate ?: "")
    val rateColor = RateColorUtil.getRateColor(item.rate ?: "")
    val rateBackground = if (isUnmatched) Color(0xFFF5F5F5) else rateBgColor
    val rateTextColor = if (isUnmatched) Color(0xFFCCCCCC) else rateColor

    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // 名称行
                Row(
                    modifier = if (!item.spId.isNullOrEmpty()) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onItemClick
                        )
                    } else {
                        Modifier
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.spName ?: "", color = nameColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (!item.spId.isNullOrEmpty()) {
                        Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "详情",
                                color = if (isUnmatched) Color(0xFFCCCCCC) else Color(0xFFFF3830),
                                fontSize = 13.sp
                            )
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/MoNiTianBao/图标-下-16-线-红.png")
                                    .build(),
                                contentDescription = "详情",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }

                // Enrollment-type tags are shown only for matched cards that have a type.
                if (!isUnmatched) {
                    if (!item.enrollmentType.isNullOrEmpty()) {
                        EnrollmentTypeShow(item.enrollmentType)
                    }
                }

                // remark
                if (!item.remark.isNullOrEmpty() && !isUnmatched) {
                    // The remark is shown only for matched cards, limited to two lines and
                    // ellipsized after that.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            item.remark,
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }

            // 录取概率 + 风险
            Column(horizontalAlignment = Alignment.End) {
                // "%" is appended only to a real value. For example, "78" shows as "78%", while
                // null, "" or "-" show as "-".
                val rateText = if (!item.rate.isNullOrEmpty() && item.rate != "-") "${item.rate}%" else "-"
                Box(
                    modifier = Modifier
                        .background(rateBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(rateText, color = rateTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Text(
                    riskText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = if (isUnmatched) Color(0xFFCCCCCC) else Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }

        // 信息行
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f)) {
                Text("专业代码", color = labelColor, fontSize = 12.sp)
                Text(item.spCode ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                // With a year, the label reads "<year>年计划"; without one, it falls back to the
                // generic "招生计划".
                Text(item.year?.toString()?.plus("年计划") ?: "招生计划", color = labelColor, fontSize = 12.sp)
                Text(item.enrollmentNum ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学制", color = labelColor, fontSize = 12.sp)
                Text(item.limitYear?.toString() ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学费", color = labelColor, fontSize = 12.sp)
                Text(item.tuitionFee ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("选科要求", color = labelColor, fontSize = 12.sp)
                // The newer subject-requirement field is preferred, then the older one, then "-".
                Text(
                    item.xkSimpleNew ?: item.xkSimple ?: "-",
                    color = valueColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Draws nothing when the history list is null or empty.
        RealSpecialHistoryTable(item.his, isUnmatched, labelColor, valueColor)

        // 操作 + 风险
        if (isUnmatched) {
            // Unmatched cards get no analysis or add button, only this banner. A subject mismatch
            // gets its own wording, and any other failed match gets the generic wording.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .height(36.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (isSubjectMismatch) "选科不符，无法填报" else "选择条件不符合",
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .width(117.dp)
                        .background(Color(0x12FF8800), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The route carries item.id and aspirationId as a query value, which
                            // is empty when the caller passed none. With a null navController the
                            // tap does nothing.
                            navController?.navigate("majorDetail/${item.id}?aspirationId=$aspirationId")
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/MoNiTianBao/图标-录取分析-16-线-红.png")
                            .build(),
                        contentDescription = "分析",
                        modifier = Modifier.padding(start = 15.dp).size(16.dp)
                    )
                    Text(
                        "录取分析",
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color(0xFFFF3830),
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // fillMaxWidth here takes only the width left after the 117dp analysis button and
                // the 12dp spacer.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(
                            if (selected) Color(0xFFF0FDF4) else Color(0xFFFFF5F5),
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            0.5.dp,
                            if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // After toggling, the selection is read back from the view model
                            // rather than flipped locally, so the button follows the view model's
                            // answer instead of assuming the toggle took effect.
                            viewModel.toggleSpecial(item)
                            selected = viewModel.isSpecialSelected(item.id)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            if (selected) "✓" else "+",
                            color = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            if (selected) "已添加" else "加入志愿表",
                            modifier = Modifier.padding(start = 4.dp),
                            color = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders an item's past admission rows as a five-column table, with the rank/score difference
 * column given double width.
 */
@Composable
private fun RealSpecialHistoryTable(list: List<MatchingSchoolHisItem>?, isUnmatched: Boolean, labelColor: Color, valueColor: Color) {
    // Returns before any remember call when there is no history, so an empty list renders nothing,
    // not even a header row.
    if (list.isNullOrEmpty()) return

    // Only rows whose lowerScore is non-null and non-empty are passed as the filter condition to
    // FilterHistoryUtil. The result is remembered per list instance, so the filter runs again only
    // when a new list arrives.
    val filtered = remember(list) {
        FilterHistoryUtil.filterHistoryItems(list) { it.lowerScore != null && it.lowerScore!!.isNotEmpty() }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text("年份", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
            Text("招生", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
            Text("最低分", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
            Text("最低位次", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
            Text("等效位差/等效分差", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
        }

        // The filtered rows may contain nulls. A null row prints "--" in every cell and uses the
        // label color, not the value color.
        filtered.forEach { h ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(
                    h?.year?.toString() ?: "--",
                    modifier = Modifier.weight(1f),
                    color = if (h != null) valueColor else labelColor,
                    fontSize = 12.sp
                )
                // Blank strings are treated like null and show "--", so whitespace-only cells do
                // not look empty.
                Text(
                    h?.enrollmentNum?.takeIf { it.isNotBlank() } ?: "--",
                    modifier = Modifier.weight(1f),
                    color = if (h != null) valueColor else labelColor,
                    fontSize = 12.sp
                )
                Text(
                    h?.lowerScore?.takeIf { it.isNotBlank() } ?: "--",
                    modifier = Modifier.weight(1f),
                    color = if (h != null) valueColor else labelColor,
                    fontSize = 12.sp
                )
                Text(
                    h?.lowerRank?.takeIf { it.isNotBlank() } ?: "--",
                    modifier = Modifier.weight(1f),
                    color = if (h != null) valueColor else labelColor,
                    fontSize = 12.sp
                )

                if (h != null) {
                    // Each half of the difference pair falls back to "--" on its own. For example,
                    // a missing diffScore gives "1200/--".
                    val diffRank = h.diffRank?.takeIf { it.isNotBlank() } ?: "--"
                    val diffScore = h.diffScore?.takeIf { it.isNotBlank() } ?: "--"
                    // Unmatched cards show the pair as plain grey text. Matched cards pass both
                    // values and their type fields to RankDiffText for styled display.
                    if (isUnmatched) {
                        Text(
                            "$diffRank/$diffScore",
                            modifier = Modifier.weight(2f),
                            color = valueColor,
                            fontSize = 12.sp
                        )
                    } else {
                        RankDiffText(diffRank, diffScore, h.diffRankType, h.diffType, Modifier.weight(2f))
                    }
                } else {
                    // A null history row keeps the column aligned with a placeholder pair.
                    Text("--/--", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Public entry point. It shows nothing while visible is false, and otherwise loads the sheet's
 * data into the view model and draws the custom sheet with the caller's callbacks and navigation.
 */
@Composable
fun SpecialItemBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    viewModel: SpecialGroupViewModel,
    schoolCode: String,
    schoolName: String,
    specialNum: String = "",
    docId: String = "",
    aspirationId: String = "",
    sheetUnitCount: Int = 1,
    enrollId: String = "",
    onSave: () -> Unit = {},
    onSpecialClick: (String) -> Unit = {},
    navController: NavController? = null,
    unitCount: Int = 0,
    enrollmentType: String? = null
) {
    // Returning here removes the effect and the sheet from composition, so sort state and scroll
    // position start fresh on the next show.
    if (!visible) return

    // enterSheet runs again when the sheet becomes visible or when any of these five keys change.
    // A change only to specialNum or unitCount does not reload. An empty list is always passed as
    // the fourth argument.
    LaunchedEffect(schoolName, schoolCode, docId, aspirationId, enrollId) {
        viewModel.enterSheet(schoolCode, schoolName, specialNum, emptyList(), docId, aspirationId, enrollId)
        // The view model receives unitCount (default 0), while sheetUnitCount (default 1) is what
        // is passed to the sheet's own unitCount parameter below.
        viewModel.setUnitCount(unitCount)
    }

    CustomSpecialItemSheet(
        onDismiss = onDismiss,
        model = viewModel,
        unitCount = sheetUnitCount,
        onSave = onSave,
        onSpecialClick = onSpecialClick,
        aspirationId = aspirationId,
        navController = navController,
        enrollmentType = enrollmentType
    )
}
