/*
 * Shows a bottom sheet that lists the majors of one school group, lets the user mark majors for
 * the wish list, and then save. GroupDetailSpecialSheet reads four state flows from the view
 * model: the group's majors, the non-matching majors, an enrollment type and a loading flag. It
 * asks the view model to load them for the group's docId and sorts both lists by the chosen key
 * and direction. Each major is drawn by GroupDetailSpecialItemCard, which adds or removes it in
 * the shared SelectedRepository and then calls back so the sheet recounts the selected majors. The
 * save button reflects that count and calls onSave only once at least one listed major is
 * selected.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Draws the sheet over the whole screen while visible is true. Tapping the dimmed backdrop or the
 * close icon calls onDismiss, and saving is left to the caller's onSave. maxSpecialCount is passed
 * unchanged to each card and from there to the repository's add call. source falls back to an
 * empty string before it reaches the navigation helpers.
 */
@Composable
fun GroupDetailSpecialSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    schoolScore: SchoolScore2026,
    viewModel: ZhiYuanBiaoDetailViewModel,
    onSchoolClick: (String) -> Unit = {},
    navController: NavController? = null,
    source: String? = null,
    maxSpecialCount: Int? = null
) {
    // Both early returns come before any remember or state collection, so a hidden sheet, or a
    // score without a docId, composes nothing and starts no load.
    if (!visible) return
    val docId = schoolScore.docId ?: return

    // These four values are filled by loadDocDetail on the view model; the sheet never writes
    // them, it only reads and re-sorts them.
    val specials by viewModel.docDetailSpecials.collectAsState()
    val notMatchSpecials by viewModel.docDetailNotMatchSpecials.collectAsState()
    val enrollmentType by viewModel.docDetailEnrollmentType.collectAsState()
    val isLoading by viewModel.docDetailLoading.collectAsState()

    // Keyed on docId, so the load runs when the sheet first appears and again only if a different
    // group's docId arrives while it stays visible.
    LaunchedEffect(docId) {
        viewModel.loadDocDetail(docId)
    }

    // Missing fields become display defaults here. An absent specialNum gives an empty string,
    // which drops the group count from the title and is later passed to the repository as null. An
    // absent enrollmentNum shows as "-人", and an absent year falls back to 2025.
    val schoolName = schoolScore.schoolName ?: ""
    val schoolCode = schoolScore.schoolCode ?: ""
    val schoolId = schoolScore.schoolId ?: ""
    val rate = schoolScore.rate ?: ""
    val specialNum = schoolScore.specialNum?.toString() ?: ""
    val enrollmentNum = schoolScore.enrollmentNum?.toString() ?: "-"
    val xkSimple = schoolScore.xkSimple ?: ""
    val year = schoolScore.year ?: 2025

    val context = LocalContext.current
    // Remembered once per composition of the sheet; every card gets this same instance, so a
    // toggle in one card is seen by the recount done here.
    val repository = remember { SelectedRepository.getInstance(context) }
    // 0 = admission rate, 1 = enrollment count, 2 = lowest score
    var sortType by remember { mutableStateOf(0) }
    // false means descending: sortList reverses the comparator unless this is true.
    var isAscending by remember { mutableStateOf(false) }
    // Held as local state rather than derived, so it changes only through recalculateSelectNum and
    // is never read from the repository during composition.
    var selectedCount by remember { mutableStateOf(0) }

    // Counts the majors in both lists whose id is non-null and currently selected in the
    // repository; a selected id that belongs to neither list is not counted. For example, two
    // matching and one non-matching major selected give 3. The lists are the remember keys, so the
    // lambda handed to the cards always sees the current lists.
    val recalculateSelectNum: () -> Unit = remember(specials, notMatchSpecials, repository) {
        {
            selectedCount = (specials + notMatchSpecials).count { item ->
                val id = item.id
                id != null && repository.isSelected(id)
            }
        }
    }

    // Recounts whenever the loaded lists change. This also sets the first count from selections
    // already stored in the repository when the sheet opens.
    LaunchedEffect(specials, notMatchSpecials) {
        recalculateSelectNum()
    }

    // Builds a comparator from the numeric value of a text field. Commas and spaces are stripped
    // and the rest is parsed with toIntOrNull, so "1,200" becomes 1200. Text that is not a whole
    // number, such as "85.5" or "-", and null all count as 0 and sort together. sortedWith is
    // stable, so equal keys keep their loaded order.
    fun sortList(list: List<MatchingSchoolSpecialItem>): List<MatchingSchoolSpecialItem> {
        val sorted = list.toMutableList()
        val comparator: Comparator<MatchingSchoolSpecialItem> = when (sortType) {
            0 -> compareBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            1 -> compareBy { it.enrollmentNum?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            2 -> compareByDescending { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
            else -> compareBy { it.rate?.replace(",", "")?.replace(" ", "")?.toIntOrNull() ?: 0 }
        }
        // The comparator is applied as built only when ascending; otherwise it is reversed, so
        // with the default state, key 0 lists the highest rate first.
        if (isAscending) {
            return sorted.sortedWith(comparator)
        }
        return sorted.sortedWith(comparator.reversed())
    }

    // Re-sorted only when a list, the key or the direction changes, not on every recomposition
    // such as a change in the selection count.
    val sortedSpecials = remember(specials, sortType, isAscending) { sortList(specials) }
    val sortedNotMatchSpecials = remember(notMatchSpecials, sortType, isAscending) { sortList(notMatchSpecials) }

    // Full-screen scrim whose tap dismisses the sheet; indication is null, so the tap shows no
    // ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000), RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // Takes 85% of the screen height and is pinned to the bottom, leaving the upper strip of
        // scrim as the tap-to-dismiss area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // swallow clicks so they don't reach the dismissing backdrop
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
        ) {
            // Header row with start padding only; the close icon supplies its own end padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With specialNum "3" the title reads "schoolName (3组)"; without a group count
                // only the school name is shown.
                val title = if (specialNum.isNotEmpty()) "$schoolName (${specialNum}组)" else schoolName
                Text(
                    text = title,
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The small icon to the right of the title calls onSchoolClick with schoolId,
                // which is an empty string when the score carries no school id.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/xinZhiYuanBiao/图标-下-16-线-黑.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onSchoolClick(schoolId) }
                )
                // The weighted spacer pushes the close icon to the far right, however long the
                // title is.
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/MoNiTianBao/图标-关闭-24-线-灰.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }

            // Shown only after the view model has supplied an enrollment type.
            enrollmentType?.let { EnrollmentTypeShow(it) }

            // Built from the passed-in schoolScore rather than the loaded data, so it is visible
            // while the majors are still loading.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "代码: ", color = Color(0xFF999999), fontSize = 12.sp)
                Text(text = schoolCode, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(text = "  ${year}年计划: ", color = Color(0xFF999999), fontSize = 12.sp)
                Text(text = "${enrollmentNum}人", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(text = "  选科: ", color = Color(0xFF999999), fontSize = 12.sp)
                Text(text = xkSimple, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }

            // While isLoading is true, the spinner replaces the whole list area, including the
            // sort header and the save button.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color(0xFFFF3830))
                }
            } else {
                // The bottom padding equals the navigation bar inset, so the overlaid save button
                // is not hidden behind system navigation.
                Box(
                    modifier = Modifier
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Items run in this order: the sort header, the matching majors, an optional
                    // separator, the non-matching majors and a trailing spacer.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White, RectangleShape)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Each option pairs a label with the sortType value it
                                    // selects. isSelected drives the red label, the selected sort
                                    // icon and the underline.
                                    listOf("录取概率" to 0, "招生人数" to 1, "最低分" to 2).forEach { (label, key) ->
                                        val isSelected = sortType == key
                                        Box(
                                            modifier = Modifier
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null
                                                ) {
                                                    // tapping the active option flips the order, another option resets it
                                                    if (sortType == key) {
                                                        isAscending = !isAscending
                                                    } else {
                                                        sortType = key
                                                        isAscending = false
                                                    }
                                                }
                                                .padding(end = 16.dp)
                                        ) {
                                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                    Text(
                                                        text = label,
                                                        color = if (isSelected) Color(0xFFFF3830) else Color.Black,
                                                        fontSize = 15.sp,
                                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                                    )
                                                    AsyncImage(
                                                        model = ImageRequest.Builder(context)
                                                            .data(
                                                                if (isSelected) "file:///android_asset/match/图标-排序-选中.png"
                                                                else "file:///android_asset/match/图标-排序-未选中.png"
                                                            )
                                                            .build(),
                                                        contentDescription = "排序",
                                                        modifier = Modifier.size(16.dp)
                                                    )
                                                }
                                                // The underline always takes its 3dp height and is
                                                // transparent when not selected, so switching
                                                // options does not shift the row.
                                                Box(
                                                    modifier = Modifier
                                                        .padding(top = 4.dp)
                                                        .width(50.dp)
                                                        .height(3.dp)
                                                        .background(
                                                            if (isSelected) Color(0xFFFF3830) else Color.Transparent,
                                                            RectangleShape
                                                        )
                                                )
                                            }
                                        }
                                    }
                                }
                                // Divider under the sort options, scrolling away with the header
                                // item rather than staying pinned.
                                HorizontalDivider(
                                    modifier = Modifier.padding(top = 8.dp),
                                    thickness = 0.5.dp,
                                    color = Color(0xFFE0E0E0)
                                )
                            }
                        }

                        // Matching majors open their analysis through
                        // MatchedMajorDetailNavigation; its result is used directly as the card's
                        // click handler and is built during composition for each item shown.
                        items(sortedSpecials) { item ->
                            GroupDetailSpecialItemCard(
                                item = item,
                                repository = repository,
                                schoolName = schoolName,
                                schoolCode = schoolCode,
                                schoolId = schoolId,
                                schoolRate = rate,
                                specialGroup = specialNum,
                                onChanged = recalculateSelectNum,
                                onAnalysisClick = MatchedMajorDetailNavigation(navController, item, source ?: ""),
                                maxSpecialCount = maxSpecialCount
                            )
                        }

                        // The separator and its count appear only when at least one non-matching
                        // major was loaded.
                        if (sortedNotMatchSpecials.isNotEmpty()) {
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                ) {
                                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE0E0E0))
                                    Text(
                                        text = "以下为不符合推荐条件的专业(${sortedNotMatchSpecials.size}个)",
                                        modifier = Modifier.padding(top = 16.dp),
                                        color = Color(0xFF666666),
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        }

                        // Same card as above, but analysis goes through
                        // NotMatchedMajorDetailNavigation. Both sections share
                        // recalculateSelectNum, so selections in either list count toward the save
                        // button.
                        items(sortedNotMatchSpecials) { item ->
                            GroupDetailSpecialItemCard(
                                item = item,
                                repository = repository,
                                schoolName = schoolName,
                                schoolCode = schoolCode,
                                schoolId = schoolId,
                                schoolRate = rate,
                                specialGroup = specialNum,
                                onChanged = recalculateSelectNum,
                                onAnalysisClick = NotMatchedMajorDetailNavigation(navController, item, source ?: ""),
                                maxSpecialCount = maxSpecialCount
                            )
                        }

                        // The save bar is drawn over the list. The 48dp button plus 12dp of top
                        // and bottom padding makes 72dp, so this 80dp spacer lets the last card
                        // scroll clear of it.
                        item {
                            Spacer(modifier = Modifier.height(80.dp))
                        }
                    }

                    // Declared after the LazyColumn in the same Box, so it is drawn on top and
                    // aligned to the bottom edge.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(Color.White, RectangleShape)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Grey at a count of 0 and red once any major is selected; the tap still
                        // registers in both states.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(
                                    if (selectedCount <= 0) Color(0xFF999999) else Color(0xFFFF3830),
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // With nothing selected, a toast asks for at least one major
                                    // and onSave is not called.
                                    if (selectedCount <= 0) {
                                        Toast.makeText(context, "请至少选中一个专业", Toast.LENGTH_SHORT).show()
                                    } else {
                                        onSave()
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "保存到志愿表($selectedCount)",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one major with its rate, risk grade, plan details and score history, plus buttons to open
 * admission analysis and to toggle the major in the repository. Majors whose match is false, or
 * whose risk grade is "选科不符", are disabled: their text is greyed and the buttons are replaced by a
 * notice. schoolId, schoolCode, schoolName, schoolRate and specialGroup are stored alongside the
 * major when it is added.
 */
@Composable
private fun GroupDetailSpecialItemCard(
    item: MatchingSchoolSpecialItem,
    repository: SelectedRepository,
    schoolName: String,
    schoolCode: String,
    schoolId: String,
    schoolRate: String,
    specialGroup: String,
    onChanged: () -> Unit = {},
    onAnalysisClick: () -> Unit = {},
    maxSpecialCount: Int? = null
) {
    val context = LocalContext.current
    // Only an exact risk grade string of "选科不符" counts as a subject mismatch.
    val isSubjectMismatch = item.riskGrade == "选科不符"
    // A null match is treated like true, so only an explicit false or a subject mismatch disables
    // the card.
    val isDisabled = item.match == false || isSubjectMismatch
    val rate = item.rate ?: ""
    val riskGrade = item.riskGrade ?: "-"

    // Colors are computed from the rate text even for disabled cards, where grey is used instead.
    val rateBgColor = RateColorUtil.getRateBgColor(rate)
    val rateColor = RateColorUtil.getRateColor(rate)
    val titleColor = if (isDisabled) Color(0xFFCCCCCC) else Color.Black
    val labelColor = if (isDisabled) Color(0xFFCCCCCC) else Color(0xFF999999)
    val valueColor = if (isDisabled) Color(0xFFCCCCCC) else Color.Black
    // Read from the repository only when the card first composes or its id or repository changes;
    // after that it changes only through the toggle below. A null id starts unselected.
    var isWishSelected by remember(item.id, repository) {
        mutableStateOf(item.id?.let { repository.isSelected(it) } ?: false)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted title column takes the spare width, so the rate badge on the right
            // keeps its natural size.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.spName ?: "",
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The enrollment type and remark inside the title column are hidden for disabled
                // cards.
                if (!isDisabled) {
                    item.enrollmentType?.let { EnrollmentTypeShow(it) }
                }
                val remark = item.remark
                if (!remark.isNullOrEmpty() && !isDisabled) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.remark ?: "",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color(0xFF666666),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
            // Disabled cards still show their rate and risk grade, only in grey on a light grey
            // badge.
            Column(horizontalAlignment = Alignment.End) {
                Box(
                    modifier = Modifier
                        .background(
                            if (isDisabled) Color(0xFFF5F5F5) else rateBgColor,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = "$rate%",
                        color = if (isDisabled) Color(0xFFCCCCCC) else rateColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = riskGrade,
                    modifier = Modifier.padding(top = 4.dp),
                    color = labelColor,
                    fontSize = 12.sp
                )
            }
        }

        item.enrollmentType?.let {
            EnrollmentTypeShow(it, Modifier.padding(top = 8.dp))
        }

        // Four equal-weight columns, so each takes a quarter of the card width regardless of text
        // length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "专业代码", color = labelColor, fontSize = 12.sp)
                Text(text = item.spCode ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                // The year is passed through toInt before forming the label, e.g. 2025 gives
                // "2025年计划"; without a year the generic label is used.
                val yearPlan = item.year?.let { "${it.toInt()}年计划" } ?: "招生计划"
                Text(text = yearPlan, color = labelColor, fontSize = 12.sp)
                Text(text = item.enrollmentNum ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "学制", color = labelColor, fontSize = 12.sp)
                Text(text = item.limitYear ?: "-", color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "学费", color = labelColor, fontSize = 12.sp)
                // Prefixes the fee with a yen sign; a missing fee shows "-".
                val tuition = item.tuitionFee?.let { "\u00a5$it" } ?: "-"
                Text(text = tuition, color = valueColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }

        val his = item.his
        // The history table, including its header, is shown only when the major has at least one
        // history entry.
        if (!his.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // Header weights of 1, 1, 1, 1 and 2 match the data rows below, so the columns
                // line up.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = "年份", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                    Text(text = "招生", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                    Text(text = "最低分", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                    Text(text = "最低位次", modifier = Modifier.weight(1f), color = labelColor, fontSize = 12.sp)
                    Text(text = "等效位差/等效分差", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
                }

                // Keeps only entries accepted by the predicate, which requires a present
                // lowerScore. Entries can still come back as null and are drawn as placeholder
                // rows. Remembered on his, so the filter does not rerun on every recomposition.
                val validHistory = remember(his) {
                    FilterHistoryUtil.filterHistoryItems(his) { !it.lowerScore.isNullOrEmpty() }
                }
                validHistory.forEach { historyItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Null entries render as grey "--" cells, while a present entry with a
                        // missing field shows "-" in the normal value color.
                        val cellColor = if (historyItem != null) valueColor else labelColor
                        val yearText = historyItem?.year?.toString() ?: "--"
                        Text(text = yearText, modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                        val planText = if (historyItem != null) historyItem.enrollmentNum ?: "-" else "--"
                        Text(text = planText, modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                        val minScore = if (historyItem != null) historyItem.lowerScore ?: "-" else "--"
                        Text(text = minScore, modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)
                        val admitRank = if (historyItem != null) historyItem.lowerRank ?: "-" else "--"
                        Text(text = admitRank, modifier = Modifier.weight(1f), color = cellColor, fontSize = 12.sp)

                        if (historyItem != null) {
                            // Disabled cards show the diffs as plain grey "rank/score" text;
                            // enabled cards pass both diffs and their types to RankDiffText.
                            if (isDisabled) {
                                val diffRank = historyItem.diffRank ?: "-"
                                val diffScore = historyItem.diffScore ?: "-"
                                Text(
                                    text = "$diffRank/$diffScore",
                                    modifier = Modifier.weight(2f),
                                    color = valueColor,
                                    fontSize = 12.sp
                                )
                            } else {
                                RankDiffText(
                                    historyItem.diffRank ?: "-",
                                    historyItem.diffScore ?: "-",
                                    historyItem.diffRankType,
                                    historyItem.diffType,
                                    Modifier.weight(2f)
                                )
                            }
                        } else {
                            Text(text = "--/--", modifier = Modifier.weight(2f), color = labelColor, fontSize = 12.sp)
                        }
                    }
                }
            }
        }

        // The action row is replaced by a notice whose text separates a subject mismatch from
        // other unmet conditions.
        if (isDisabled) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .height(36.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (isSubjectMismatch) "选科不符，无法填报" else "选择条件不符合",
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )
            }
        } else {
            // The analysis button wraps its content, while the wish button takes the rest of the
            // row through its weight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Opens admission analysis through the handler the sheet built for this major's
                // section.
                Box(
                    modifier = Modifier
                        .height(36.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .border(0.5.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onAnalysisClick
                        )
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-16-线-红.png")
                                .build(),
                            contentDescription = "录取分析",
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "录取分析",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color(0xFFFF3830),
                            fontSize = 13.sp
                        )
                    }
                }

                // Green marks a selected major and red an unselected one; the same color is used
                // for the border, the symbol and the label.
                val accentColor = if (isWishSelected) Color(0xFF22C55E) else Color(0xFFFF3830)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp)
                        .background(
                            if (isWishSelected) Color(0xFFF0FDF4) else Color(0xFFFFF5F5),
                            RoundedCornerShape(8.dp)
                        )
                        .border(0.5.dp, accentColor, RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A null or empty id makes the button do nothing, so majors without an
                            // id can never be selected.
                            val id = item.id
                            if (!id.isNullOrEmpty()) {
                                // A selected major is removed unconditionally. An unselected one
                                // goes through add, which receives maxSpecials and can refuse by
                                // returning false. An empty group string is passed as null.
                                if (repository.isSelected(id)) {
                                    repository.remove(id)
                                } else if (!repository.add(
                                        schoolId,
                                        schoolCode,
                                        schoolName,
                                        specialGroup.ifEmpty { null },
                                        schoolRate,
                                        null,
                                        id,
                                        item.spName ?: "",
                                        item.rate ?: "",
                                        item.remark ?: "",
                                        maxSpecials = maxSpecialCount
                                    )
                                ) {
                                    // On refusal, a toast names the maxSpecialCount limit. The
                                    // handler then returns before touching isWishSelected or
                                    // calling onChanged, so both the card and the sheet's count
                                    // stay unchanged.
                                    Toast.makeText(
                                        context,
                                        "该志愿可填专业已达上限(最多可填${maxSpecialCount}个)",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@clickable
                                }
                                // Re-reads the repository instead of flipping the flag, so the
                                // card shows what remove or add actually left stored. onChanged
                                // then lets the sheet recount its save button.
                                isWishSelected = repository.isSelected(id)
                                onChanged()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Shows a check mark and "已添加" when selected, and a plus sign and "加入志愿表"
                        // otherwise.
                        Text(
                            text = if (isWishSelected) "\u2713" else "+",
                            color = accentColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            text = if (isWishSelected) "已添加" else "加入志愿表",
                            modifier = Modifier.padding(start = 4.dp),
                            color = accentColor,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}
