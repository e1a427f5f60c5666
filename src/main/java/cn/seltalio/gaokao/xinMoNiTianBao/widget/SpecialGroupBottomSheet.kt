/*
 * Draws a full-screen bottom sheet for one school. A horizontal strip of tabs shows its specialty
 * groups, and the specialties of the selected group appear in a list the user can sort.
 * SpecialGroupBottomSheet is the public entry: while visible, it primes SpecialGroupViewModel
 * through enterSheet and setUnitCount, then hands the model to CustomSpecialGroupSheet. That
 * composable collects the model's state flows and renders them. Group taps go back to the model
 * through switchGroup, and each specialty row (SpecialItemCard) adds or removes itself through
 * toggleSpecial and isSpecialSelected. The chosen group tab and the sort option and direction live
 * only in local Compose state, so the model never sees them.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import android.graphics.BitmapFactory
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.network.models.OtherGroupItem
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Renders the sheet body from the model's flows: a scrim, the group tab strip with a close icon,
 * school info rows, sticky sort tabs, then matched specialties followed by a separately headed
 * block of non-matching ones. The onSelect parameter is accepted but not read in this body.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CustomSpecialGroupSheet(
    onDismiss: () -> Unit,
    model: SpecialGroupViewModel,
    specialNum: String,
    onSelect: () -> Unit,
    onOpen: (String) -> Unit = {},
    aspirationId: String = "",
    navController: NavController? = null,
    enrollmentType: String? = null
) {
    // Each collectAsState below subscribes to one model flow, so any emission from the model
    // recomposes the parts of the sheet that read that value.
    val context = LocalContext.current
    val schoolName by model.schoolName.collectAsState()
    val otherGroups by model.otherGroups.collectAsState()
    val specials by model.specials.collectAsState()
    val notMatchSpecials by model.notMatchSpecials.collectAsState()
    val modelEnrollmentType by model.enrollmentType.collectAsState()
    val schoolCode by model.schoolCode.collectAsState()
    val year by model.year.collectAsState()
    val enrollmentNum by model.enrollmentNum.collectAsState()
    val xkSimple by model.xkSimple.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val selectedCount by model.selectedCount.collectAsState()
    // Picks the group shown as selected, in this order: the group whose specialNum equals the
    // requested one, else the first group, else the requested specialNum itself. For example, with
    // groups "03" and "05" and a request for "07", "03" is chosen; with no groups, "07" is kept.
    // Keyed on otherGroups and specialNum, so a new group list from the model resets any tab the
    // user picked.
    var selectedSpecialNum by remember(otherGroups, specialNum) {
        mutableStateOf(
            otherGroups.firstOrNull { it.specialNum == specialNum }?.specialNum
                ?: otherGroups.firstOrNull()?.specialNum ?: specialNum
        )
    }
    // 0: admission rate, 1: enrollment count, 2: lowest score
    var sortOption by remember { mutableStateOf(0) }
    // Starts ascending. Tapping a different sort tab later switches to descending, and tapping the
    // active tab flips the direction.
    var sortAscending by remember { mutableStateOf(true) }
    // Recomputed only when the specials list or a sort setting changes. Each key strips commas and
    // spaces before toIntOrNull, and null or unparseable values count as 0. For example, "1,200"
    // sorts as 1200, while "85.5" fails integer parsing and sorts as 0. Kotlin's sortedBy is
    // stable, so items with equal keys keep the model's order.
    val sorted = remember(specials, sortOption, sortAscending) {
        val list = specials.toList()
        when (sortOption) {
            0 -> if (sortAscending) {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            1 -> if (sortAscending) {
                list.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            2 -> if (sortAscending) {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            else -> list
        }
    }
    // Same ordering rules as the matched list, applied to the non-matching specialties so both
    // sections follow the one set of sort tabs.
    val sortedNotMatch = remember(notMatchSpecials, sortOption, sortAscending) {
        val list = notMatchSpecials.toList()
        when (sortOption) {
            0 -> if (sortAscending) {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            1 -> if (sortAscending) {
                list.sortedBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedByDescending { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            2 -> if (sortAscending) {
                list.sortedByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            } else {
                list.sortedBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            }
            else -> list
        }
    }
    // The semi-transparent full-screen scrim: tapping anywhere outside the sheet calls onDismiss.
    // Indication is null, so the tap shows no ripple.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // The sheet fills 85% of the height and is pinned to the bottom, leaving the top of the
        // scrim visible and tappable for dismissal.
        Column(
            modifier = Modifier.fillMaxWidth()
                .fillMaxHeight(0.85f)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // swallows clicks so they do not reach the dismissing scrim
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
        ) {
            // The top bar has three parts: a vertical "group" label, the scrollable group tabs
            // taking the remaining width, and the close icon.
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, bottom = 12.dp)) {
                Column(
                    modifier = Modifier.padding(top = 8.dp, end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each character is a separate Text so the label stacks vertically beside the
                    // tab strip.
                    Text("专", color = Color(0xFF666666), fontSize = 12.sp, lineHeight = 14.sp)
                    Text("业", color = Color(0xFF666666), fontSize = 12.sp, lineHeight = 14.sp)
                    Text("组", color = Color(0xFF666666), fontSize = 12.sp, lineHeight = 14.sp)
                }
                // Fixed at 67dp to match the height of a selected SpecialGroupItem, so the strip
                // does not jump when selection changes.
                LazyRow(
                    modifier = Modifier.weight(1f).height(67.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Updates the highlighted tab at once, then asks the model to load that group.
                    // The load happens only when the group has a docId, and a null specialNum is
                    // passed as an empty string.
                    items(otherGroups) { group ->
                        SpecialGroupItem(
                            item = group,
                            selected = group.specialNum == selectedSpecialNum,
                            onSelect = {
                                selectedSpecialNum = group.specialNum ?: ""
                                group.docId?.let { model.switchGroup(it, group.specialNum ?: "") }
                            }
                        )
                    }
                }
                // Close icon loaded from the app assets through Coil. It dismisses the sheet the
                // same way as a scrim tap.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/MoNiTianBao/图标-关闭-24-线-灰.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier.padding(start = 4.dp, end = 16.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }
            // Takes the remaining height below the top bar, so only this list scrolls while the
            // group strip stays fixed.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Title combines the school name with the currently highlighted group
                        // number, so it changes as soon as a tab is tapped, before the model
                        // reloads.
                        Text(
                            "$schoolName (${selectedSpecialNum}组)",
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/MoNiTianBao/图标-下-16-线-黑.png")
                                .build(),
                            contentDescription = "下拉",
                            modifier = Modifier.padding(start = 4.dp).size(16.dp)
                        )
                    }
                }
                // An enrollmentType passed by the caller wins over the model's value. When both
                // are null or empty, the row is omitted entirely.
                item {
                    val shownEnrollmentType = enrollmentType ?: modelEnrollmentType
                    if (!shownEnrollmentType.isNullOrEmpty()) {
                        Text(
                            parseEnrollmentType(shownEnrollmentType).joinToString("、") { it.label },
                            modifier = Modifier.padding(start = 16.dp),
                            fontSize = 12.sp
                        )
                    }
                }
                // Code, plan year, planned enrollment and subject requirement, all read directly
                // from the model's current state.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("代码: ", color = Color(0xFF999999), fontSize = 12.sp)
                        Text(schoolCode, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text("  ${year}年计划: ", color = Color(0xFF999999), fontSize = 12.sp)
                        Text("${enrollmentNum}人", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text("选科: ", color = Color(0xFF999999), fontSize = 12.sp)
                        Text(xkSimple, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // The sort tabs stay pinned at the top while the specialties scroll. The white
                // background keeps the rows passing underneath from showing through.
                stickyHeader {
                    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each tab pairs a visible label with the numeric sortOption value
                            // used by the sorting blocks above.
                            listOf("录取概率" to 0, "招生人数" to 1, "最低分" to 2).forEachIndexed { _, (label, option) ->
                                val optionSelected = sortOption == option
                                Box(
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Re-tapping the active tab reverses direction. Choosing
                                        // another tab selects it and starts descending. For
                                        // example, starting from option 0 ascending, a tap on tab
                                        // 1 gives option 1 descending, and a second tap on tab 1
                                        // gives option 1 ascending.
                                        if (sortOption == option) {
                                            sortAscending = !sortAscending
                                        } else {
                                            sortOption = option
                                            sortAscending = false
                                        }
                                    }.padding(end = 16.dp)
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Text(
                                                label,
                                                color = if (optionSelected) Color(0xFFFF3830) else Color.Black,
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Medium
                                            )
                                            // The sort icon switches between selected and
                                            // unselected asset images. Only the selected tab also
                                            // gets the red text and the red underline bar below.
                                            AsyncImage(
                                                model = ImageRequest.Builder(context)
                                                    .data(
                                                        if (optionSelected) "file:///android_asset/match/图标-排序-选中.png"
                                                        else "file:///android_asset/match/图标-排序-未选中.png"
                                                    )
                                                    .build(),
                                                contentDescription = "排序",
                                                modifier = Modifier.size(16.dp)
                                            )
                                        }
                                        Box(
                                            modifier = Modifier.padding(top = 5.dp)
                                                .width(50.dp)
                                                .height(3.dp)
                                                .background(if (optionSelected) Color(0xFFFF3830) else Color.Transparent)
                                        )
                                    }
                                }
                            }
                        }
                        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF5F5F5))
                    }
                }
                // Matched specialties come first. The card's onOpen forwards the spId, or an empty
                // string when it is null.
                items(sorted) { special ->
                    SpecialItemCard(special, model, { onOpen(special.spId ?: "") }, aspirationId, navController)
                }
                // The grey separator and count header appear only when there are non-matching
                // specialties. The count is the size of the unsorted list, which equals the sorted
                // one.
                if (notMatchSpecials.isNotEmpty()) {
                    item {
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 8.dp),
                            thickness = 10.dp,
                            color = Color(0xFFF5F5F5)
                        )
                        Column(modifier = Modifier.padding(start = 16.dp).fillMaxWidth()) {
                            Text(
                                text = "以下为不符合推荐条件的专业(${notMatchSpecials.size}个)",
                                modifier = Modifier.padding(top = 5.dp),
                                color = Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                items(sortedNotMatch) { special ->
                    SpecialItemCard(special, model, { onOpen(special.spId ?: "") }, aspirationId, navController)
                }
                // Bottom padding so the last card is not flush with the sheet edge.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * One tab in the group strip, showing the group number and its rate badge. When selected, it is
 * taller and drawn over an asset background chosen by rateType.
 */
@Composable
private fun SpecialGroupItem(
    item: OtherGroupItem,
    selected: Boolean,
    onSelect: () -> Unit
) {
    val context = LocalContext.current
    // A null group number shows as "-组", and a null rate type as "-".
    val specialTab = (item.specialNum ?: "-") + "组"
    val rateType = item.rateType ?: "-"
    // Any percent sign is removed here because the badge text appends its own "%". A missing rate
    // becomes "0", so the badge reads e.g. "稳 0%".
    val rateStr = item.rateStr?.replace("%", "") ?: "0"
    val rateColor = RateColorUtil.getRateColor(rateStr)
    // A selected tab is 67dp tall and an unselected one 60dp.
    Box(
        modifier = Modifier.width(64.dp).height(if (selected) 67.dp else 60.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSelect
            )
    ) {
        // The unselected look is a thin grey rounded border with a full-width rate badge.
        if (!selected) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(specialTab, color = Color(0xFF333333), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(2.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(20.dp).background(rateColor, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("$rateType $rateStr%", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
        if (selected) {
            // Decodes the selected-frame image named after rateType from the assets. It is
            // remembered per rateType, so decoding happens once per type rather than on every
            // recomposition. Any exception, such as no asset for that type, yields null. In that
            // case only the text column is drawn, with no frame.
            val bgBitmap = remember(rateType) {
                try {
                    // The use block closes the asset stream after decoding, whether or not
                    // decoding succeeds.
                    context.assets.open("MoNiTianBao/已选框-$rateType.png").use { stream ->
                        BitmapFactory.decodeStream(stream)?.asImageBitmap()
                    }
                } catch (e: Exception) {
                    null
                }
            }
            if (bgBitmap != null) {
                Image(bitmap = bgBitmap, contentDescription = "已选框-$rateType", modifier = Modifier.fillMaxSize())
            }
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    specialTab,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(2.dp))
                // In the selected state the badge is a fixed 52dp wide, so it fits inside the
                // background frame image instead of filling the tab.
                Box(
                    modifier = Modifier.width(52.dp).height(20.dp).background(rateColor, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("$rateType $rateStr%", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/**
 * One specialty row: title with an optional detail link, the rate badge and risk grade, a facts
 * row, a history table, and either action buttons or a "cannot apply" notice for specialties that
 * do not match.
 */
@Composable
private fun SpecialItemCard(
    item: MatchingSchoolSpecialItem,
    model: SpecialGroupViewModel,
    onOpen: () -> Unit = {},
    aspirationId: String = "",
    navController: NavController? = null
) {
    val context = LocalContext.current
    // Local mirror of the model's selection. It is keyed on the model's current answer, so a
    // recomposition that sees a different answer resets it. It is also reassigned right after a
    // toggle, so the button flips immediately.
    var selected by remember(model.isSpecialSelected(item.id)) { mutableStateOf(model.isSpecialSelected(item.id)) }
    val spCode = item.spCode ?: ""
    val spName = item.spName ?: ""
    // Missing values fall back to "-", and tuition gets a "¥" prefix when present.
    val enrollmentText = item.enrollmentNum?.let { "${it}人" } ?: "-"
    val yearText = item.year?.let { "${it}年" }
    val limitYear = item.limitYear ?: "-"
    val tuitionFee = item.tuitionFee?.let { "¥$it" } ?: "-"
    val rate = item.rate ?: "0"
    val riskGrade = item.riskGrade ?: "-"
    // A specialty counts as not matching when match is explicitly false or the risk grade is the
    // subject-mismatch marker. A null match is treated as matching.
    val subjectMismatch = item.riskGrade == "选科不符"
    val notMatch = item.match == false || subjectMismatch
    // The text color uses the rate parsed as an integer, and a non-integer rate such as "85.5"
    // passes -1. The background color is looked up from the raw string, or an empty string when it
    // is null.
    val rateColor = RateColorUtil.getRateColor(item.rate?.toIntOrNull() ?: -1)
    val rateBgColor = RateColorUtil.getRateBgColor(item.rate ?: "")
    // Non-matching rows grey out the title, the labels and the values alike.
    val titleColor = if (notMatch) Color(0xFFCCCCCC) else Color.Black
    val labelColor = if (notMatch) Color(0xFFCCCCCC) else Color(0xFF999999)
    val valueColor = if (notMatch) Color(0xFFCCCCCC) else Color.Black
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column(modifier = Modifier.fillMaxWidth(0.7f)) {
                // The title opens the detail only when spId is non-empty. The same check decides
                // whether the red "详情" link is drawn, so a row without spId has neither the link
                // nor the tap.
                val titleModifier = if (!item.spId.isNullOrEmpty()) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onOpen
                    )
                } else {
                    Modifier
                }
                Row(modifier = titleModifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(spName, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    if (!item.spId.isNullOrEmpty()) {
                        Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "详情",
                                color = if (notMatch) Color(0xFFCCCCCC) else Color(0xFFFF3830),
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
                if (!item.enrollmentType.isNullOrEmpty()) {
                    EnrollmentTypeShow(item.enrollmentType, Modifier.padding(top = 8.dp))
                }
                // Remarks are shown only for matching specialties, trimmed to two lines with an
                // ellipsis.
                if (!item.remark.isNullOrEmpty() && !notMatch) {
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
            // Right column: the rate badge and risk grade. Both switch to grey for non-matching
            // rows.
            Column(horizontalAlignment = Alignment.End) {
                Box(
                    modifier = Modifier.background(
                        if (notMatch) Color(0xFFF5F5F5) else rateBgColor,
                        RoundedCornerShape(8.dp)
                    ).padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        "$rate%",
                        color = if (notMatch) Color(0xFFCCCCCC) else rateColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Text(
                    riskGrade,
                    modifier = Modifier.padding(top = 4.dp),
                    color = if (notMatch) Color(0xFFCCCCCC) else Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text("代码", color = labelColor, fontSize = 12.sp)
                Text(spCode, color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            Column(modifier = Modifier.weight(1f)) {
                // The plan label includes the year when the item has one, e.g. "2024年计划".
                // Otherwise it falls back to plain "计划".
                Text(item.year?.let { "${it}年计划" } ?: "计划", color = labelColor, fontSize = 12.sp)
                Text(enrollmentText, color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学制", color = labelColor, fontSize = 12.sp)
                Text(limitYear, color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text("学费", color = labelColor, fontSize = 12.sp)
                Text(tuitionFee, color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text("年份", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                Text("招生", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                Text("最低分", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                Text("最低位次", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                // The last column is double weight because it holds two values, the rank
                // difference and the score difference, separated by "/".
                Text("等效位差/等效分差", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
            }
            // Keeps history entries whose lowerScore is present and non-empty. Entries can still
            // come back null, and such rows are drawn with "--" placeholders in label color.
            val history = FilterHistoryUtil.filterHistoryItems(item.his) {
                it.lowerScore != null && it.lowerScore!!.isNotEmpty()
            }
            if (history.isNotEmpty()) {
                history.forEachIndexed { _, his ->
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        // Each cell shows "--" when the field is null or blank, so the table keeps
                        // its column alignment.
                        Text(
                            his?.year?.toString() ?: "--",
                            modifier = Modifier.weight(1f),
                            color = if (his != null) valueColor else labelColor,
                            fontSize = 12.sp
                        )
                        Text(
                            his?.enrollmentNum?.takeUnless { it.isBlank() } ?: "--",
                            modifier = Modifier.weight(1f),
                            color = if (his != null) valueColor else labelColor,
                            fontSize = 12.sp
                        )
                        Text(
                            his?.lowerScore?.takeUnless { it.isBlank() } ?: "--",
                            modifier = Modifier.weight(1f),
                            color = if (his != null) valueColor else labelColor,
                            fontSize = 12.sp
                        )
                        Text(
                            his?.lowerRank?.takeUnless { it.isBlank() } ?: "--",
                            modifier = Modifier.weight(1f),
                            color = if (his != null) valueColor else labelColor,
                            fontSize = 12.sp
                        )
                        if (his != null) {
                            // Non-matching rows show the differences as plain grey text. Matching
                            // rows delegate to RankDiffText, which also receives the difference
                            // types.
                            if (notMatch) {
                                val diffRank = his.diffRank?.takeUnless { it.isBlank() } ?: "--"
                                val diffScore = his.diffScore?.takeUnless { it.isBlank() } ?: "--"
                                Text(
                                    "$diffRank/$diffScore",
                                    modifier = Modifier.weight(2f),
                                    color = valueColor,
                                    fontSize = 12.sp
                                )
                            } else {
                                val diffRank = his.diffRank?.takeUnless { it.isBlank() } ?: "--"
                                val diffScore = his.diffScore?.takeUnless { it.isBlank() } ?: "--"
                                RankDiffText(
                                    diffRank,
                                    diffScore,
                                    his.diffRankType,
                                    his.diffType,
                                    Modifier.weight(2f)
                                )
                            }
                        } else {
                            Text("--/--", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
        // Non-matching specialties get no action buttons. Instead a grey notice says why: the
        // subject-mismatch wording, or a generic "conditions not met".
        if (notMatch) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 12.dp)
                    .height(36.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (subjectMismatch) "选科不符，无法填报" else "选择条件不符合",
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
                // The admission-analysis button navigates to the major detail route with the item
                // id and aspirationId as a query parameter. If navController is null, the tap does
                // nothing.
                Row(
                    modifier = Modifier.height(36.dp)
                        .width(117.dp)
                        .background(Color(0x12FF8800), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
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
                // Fills the width left after the analysis button and spacer. Green means already
                // added, red means not yet added.
                Box(
                    modifier = Modifier.fillMaxWidth()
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
                            // Toggles in the model first, then reads the result back, so the
                            // button reflects what the model actually recorded rather than simply
                            // inverting.
                            model.toggleSpecial(item)
                            selected = model.isSpecialSelected(item.id)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            if (selected) "✓" else "+",
                            color = if (selected) Color(0xFF22C55E) else Color(0xFFFF3830),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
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
 * Public entry: draws nothing when not visible. When visible, it loads the model for the given
 * school and group, then shows the sheet.
 */
@Composable
fun SpecialGroupBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    viewModel: SpecialGroupViewModel,
    schoolCode: String,
    schoolName: String,
    specialNum: String = "",
    docId: String = "",
    aspirationId: String = "",
    otherGroups: List<OtherGroupItem> = emptyList(),
    onSelect: () -> Unit = {},
    onOpen: (String) -> Unit = {},
    navController: NavController? = null,
    unitCount: Int = 0,
    enrollmentType: String? = null
) {
    if (visible) {
        // Re-runs when any keyed argument changes while visible, and again each time the sheet
        // becomes visible, because hiding removes the effect from composition. otherGroups and
        // unitCount are not keys, so a change to them alone does not reload. enterSheet runs
        // before setUnitCount.
        LaunchedEffect(schoolName, specialNum, schoolCode, docId, aspirationId) {
            viewModel.enterSheet(schoolCode, schoolName, specialNum, otherGroups, docId, aspirationId)
            viewModel.setUnitCount(unitCount)
        }
        CustomSpecialGroupSheet(
            onDismiss = onDismiss,
            model = viewModel,
            specialNum = specialNum,
            onSelect = onSelect,
            onOpen = onOpen,
            aspirationId = aspirationId,
            navController = navController,
            enrollmentType = enrollmentType
        )
    }
}
