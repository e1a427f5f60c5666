/*
 * Renders a numbered "志愿填报明细" section as a horizontally scrollable table in one of two layouts:
 * flat, with one row per major, or grouped, where each school group spans a block of major rows
 * plus an optional remark row. VolunteerDetailSection picks the layout from viewType, keeps only
 * the first three items while collapsed, and hands the list to FlatVolunteerTable or
 * GroupedVolunteerTable. Both tables wrap a header and their rows in HorizontalScrollTable. Their
 * data cells come from TableCell or MajorNameCell at fixed dp widths, so a header lines up with
 * its rows only while both use the same widths in the same order. Tapping a school name or major
 * name calls navController.navigate, and a major's info icon opens its remark in a dialog.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.ProfessionalGroupVolunteerItem
import cn.seltalio.gaokao.network.models.ProfessionalVolunteerItem
import androidx.navigation.NavController

/**
 * Height in dp of every header row, flat row and grouped major or remark row; a grouped block's
 * left cells multiply it by the block's row count.
 */
private const val ROW_HEIGHT = 36f
/**
 * Shared by both headers and both MajorNameCell calls so the major-name column keeps one width
 * everywhere.
 */
private const val MAJOR_NAME_WIDTH = 180f
/**
 * Width of the grouped table's right-hand block: major name 180 plus code 80, rate 80, enrollment
 * 60, duration 60 and fee 80, which is 540 dp; the remark row uses it so it spans exactly under
 * the major rows.
 */
private const val RIGHT_COL_WIDTH = MAJOR_NAME_WIDTH + 80 + 80 + 60 + 60 + 80

/**
 * Column widths 40, 100, 180, 80, 180, 80, 60, 60, 80 must match, in order, the cells
 * FlatVolunteerTable emits per row.
 */
@Composable
private fun FlatTableHeader() {
    Row(
        modifier = Modifier
            .height(ROW_HEIGHT.dp)
            .background(Color(0xFFF5F5F5))
    ) {
        TableCell("序号", 40f, true)
        TableCell("院校(专业组)代码", 100f, true)
        TableCell("院校(专业组)名称", 180f, true)
        TableCell("专业代码", 80f, true)
        TableCell("专业名称", MAJOR_NAME_WIDTH, true)
        TableCell("专业录取概率", 80f, true, align = TextAlign.Center)
        TableCell("招生人数", 60f, true, align = TextAlign.Center)
        TableCell("学制", 60f, true, align = TextAlign.Center)
        TableCell("学费", 80f, true)
    }
}

/**
 * Emits one fixed-height row per item under FlatTableHeader; any null field shows as empty text.
 */
@Composable
private fun FlatVolunteerTable(list: List<ProfessionalVolunteerItem>, navController: NavController?) {
    HorizontalScrollTable {
        FlatTableHeader()
        list.forEachIndexed { index, item ->
            val schoolId = item.schoolId ?: ""
            Row(
                modifier = Modifier.height(ROW_HEIGHT.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Numbering is 1-based and zero-padded to two digits: index 2 gives "03", index 11
                // gives "12".
                TableCell((index + 1).toString().padStart(2, '0'), 40f)
                TableCell(item.schoolCode ?: "", 100f)
                // The school cell is tappable and underlined only when schoolId is non-empty and a
                // NavController was given; unlimited maxLines lets long names wrap inside the
                // row's fixed height.
                TableCell(
                    text = item.schoolName ?: "",
                    width = 180f,
                    onClick = if (schoolId.isNotEmpty() && navController != null) {
                        { navController.navigate("school_detail/" + schoolId) }
                    } else null,
                    maxLines = Int.MAX_VALUE
                )
                TableCell(item.spCode ?: "", 80f)
                // MajorNameCell handles the major's own navigation and remark icon instead of
                // TableCell.
                MajorNameCell(item.spName ?: "", item.spId, item.remark, MAJOR_NAME_WIDTH, navController)
                TableCell(item.rate1 ?: "", 80f, align = TextAlign.Center)
                TableCell(item.enrollmentNum ?: "", 60f, align = TextAlign.Center)
                TableCell(item.limitYear ?: "", 60f, align = TextAlign.Center)
                TableCell(item.tuitionFee ?: "", 80f)
            }
        }
    }
}

/**
 * Same columns as the flat header plus a school-level rate column after the name; the four left
 * widths and six right widths must match GroupedVolunteerTable's cells.
 */
@Composable
private fun GroupedTableHeader() {
    Row(
        modifier = Modifier
            .height(ROW_HEIGHT.dp)
            .background(Color(0xFFF5F5F5))
    ) {
        TableCell("序号", 40f, true)
        TableCell("院校(专业组)代码", 100f, true)
        TableCell("院校(专业组)名称", 180f, true)
        TableCell("院校录取概率", 80f, true, align = TextAlign.Center)
        TableCell("专业代码", 80f, true)
        TableCell("专业名称", MAJOR_NAME_WIDTH, true)
        TableCell("专业录取概率", 80f, true, align = TextAlign.Center)
        TableCell("招生人数", 60f, true, align = TextAlign.Center)
        TableCell("学制", 60f, true, align = TextAlign.Center)
        TableCell("学费", 80f, true)
    }
}

/**
 * Lays out each group as a Row whose four left cells are stretched to the height of the whole
 * group, beside a Column that stacks one row per major and an optional remark row.
 */
@Composable
private fun GroupedVolunteerTable(list: List<ProfessionalGroupVolunteerItem>, navController: NavController?) {
    HorizontalScrollTable {
        GroupedTableHeader()
        list.forEachIndexed { index, item ->
            val specialList = item.specialList ?: emptyList()
            // Groups with a null or empty specialList are skipped, but they still use up their
            // index, so the numbering can jump from 01 to 03.
            if (specialList.isEmpty()) return@forEachIndexed
            val hasRemark = !item.specialRemark.isNullOrBlank()
            // The group remark takes one extra row below the majors
            val totalRows = specialList.size + if (hasRemark) 1 else 0
            // For example, three majors plus a remark give 4 rows × 36 = 144 dp for each left
            // cell.
            val height = ROW_HEIGHT * totalRows
            val displayRate = item.rate ?: ""
            val levelTag = item.levelTag ?: ""
            // The two parts are joined with a space only when both are non-blank; otherwise they
            // are joined directly, so a lone value appears without a stray space.
            val rateText = if (displayRate.isNotBlank() && levelTag.isNotBlank()) "$displayRate $levelTag"
                          else "$displayRate$levelTag"
            val specialNum = item.specialNum ?: ""
            val schoolCode = item.schoolCode ?: ""
            val schoolId = item.schoolId ?: ""
            
            Row(verticalAlignment = Alignment.Top) {
                // The explicit height modifier is applied before TableCell's own width and border,
                // so these cells cover every row of the group.
                TableCell((index + 1).toString().padStart(2, '0'), 40f, modifier = Modifier.height(height.dp))
                // When a group number exists, the code shows as schoolCode(specialNum); otherwise
                // it shows the bare school code.
                TableCell(
                    text = if (specialNum.isNotBlank()) "$schoolCode($specialNum)" else schoolCode,
                    width = 100f,
                    modifier = Modifier.height(height.dp)
                )
                // The name gets a "(N组)" suffix when a group number exists and may use two lines;
                // navigation follows the same schoolId and navController check as the flat table.
                TableCell(
                    text = if (specialNum.isNotBlank()) "${item.schoolName ?: ""}(${specialNum}组)" else item.schoolName ?: "",
                    width = 180f,
                    modifier = Modifier.height(height.dp),
                    maxLines = 2,
                    onClick = if (schoolId.isNotEmpty() && navController != null) {
                        { navController.navigate("school_detail/" + schoolId) }
                    } else null
                )
                TableCell(text = rateText, width = 80f, modifier = Modifier.height(height.dp), align = TextAlign.Center)
                
                // Each child row is ROW_HEIGHT tall, so this column's height matches the left
                // cells' computed height.
                Column {
                    specialList.forEach { special ->
                        Row(modifier = Modifier.height(ROW_HEIGHT.dp)) {
                            TableCell(special.spCode ?: "", 80f)
                            MajorNameCell(special.spName ?: "", special.spId, special.remark, MAJOR_NAME_WIDTH, navController)
                            TableCell(special.rate ?: "", 80f, align = TextAlign.Center)
                            TableCell(special.enrollmentNum ?: "", 60f, align = TextAlign.Center)
                            TableCell(special.limitYear ?: "", 60f, align = TextAlign.Center)
                            TableCell(special.tuitionFee ?: "", 80f)
                        }
                    }
                
                    // The remark row spans RIGHT_COL_WIDTH under all major columns and stays on
                    // one line, cut off with an ellipsis when too long.
                    if (hasRemark) {
                        Row(
                            modifier = Modifier
                                .height(ROW_HEIGHT.dp)
                                .width(RIGHT_COL_WIDTH.dp)
                                .border(0.5f.dp, Color(0xFFD5D5D5))
                                .background(Color(0xFFF5F5F5))
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF999999))
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "组内其他专业包括：${item.specialRemark}【注意组内调剂风险】",
                                fontSize = 11.sp,
                                color = Color(0xFF666666),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Gives each table a white, rounded, clipped frame; the inner Row scrolls sideways when the
 * columns are wider than the screen, with scroll state remembered per call.
 */
@Composable
private fun HorizontalScrollTable(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
    ) {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // Intrinsic width keeps all rows as wide as the widest one
            Column(modifier = Modifier.width(IntrinsicSize.Max)) {
                content()
            }
        }
    }
}

/**
 * Major-name cell with the same border and width as TableCell. It navigates to
 * "chaZhuanYe_Detail/" plus spId and is underlined only when spId is non-empty and a NavController
 * exists, and it adds an info icon when a remark is present.
 */
@Composable
private fun MajorNameCell(text: String, spId: String?, remark: String?, width: Float, navController: NavController?) {
    val clickable = !spId.isNullOrEmpty()
    val hasRemark = !remark.isNullOrEmpty()
    // Each cell remembers its own dialog flag, so opening one remark does not affect other rows.
    var showDialog by remember { mutableStateOf(false) }
    
    Box(
        modifier = Modifier
            .width(width.dp)
            .fillMaxHeight()
            .border(0.5f.dp, Color(0xFFD5D5D5))
            .then(
                if (clickable && navController != null) {
                    // The !! below relies on the clickable check above, which already requires
                    // spId to be neither null nor empty.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("chaZhuanYe_Detail/" + spId!!)
                    }
                } else Modifier
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(start = 8.dp, end = if (hasRemark) 2.dp else 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long name shrink and ellipsize so the icon stays
            // visible, without stretching short names.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                fontSize = 12.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                textDecoration = if (clickable && navController != null) TextDecoration.Underline else TextDecoration.None,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (hasRemark) {
                Icon(
                    Icons.Outlined.Info,
                    contentDescription = "查看备注",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { showDialog = true },
                    tint = Color(0xFF999999)
                )
            }
        }
    }
    
    // The dialog appears only while the flag is set and a remark exists; the remark!! relies on
    // hasRemark.
    if (showDialog && hasRemark) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                Text(
                    text = "关闭",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { showDialog = false }
                        .padding(8.dp),
                    color = Color.Black
                )
            },
            title = { Text("备注") },
            text = { Text(remark!!) }
        )
    }
}

/**
 * Generic bordered cell of fixed width. The caller's modifier comes first, so a height passed in
 * takes effect before fillMaxHeight. Headers use smaller, lighter, semibold text, and only
 * non-header cells with an onClick are underlined.
 */
@Composable
private fun TableCell(
    text: String,
    width: Float,
    isHeader: Boolean = false,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .width(width.dp)
            .fillMaxHeight()
            .border(0.5f.dp, Color(0xFFD5D5D5))
            .then(
                if (onClick != null) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                } else Modifier
            )
            .padding(horizontal = 8.dp),
        contentAlignment = if (align == TextAlign.Center) Alignment.Center else Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = if (isHeader) 11.sp else 12.sp,
            color = if (isHeader) Color(0xFF666666) else Color(0xFF333333),
            fontWeight = if (isHeader) FontWeight.SemiBold else FontWeight.Medium,
            textDecoration = if (!isHeader && onClick != null) TextDecoration.Underline else TextDecoration.None,
            textAlign = align,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

/**
 * The index defaults to 5 and is drawn zero-padded with a dot, for example "05.".
 */
@Composable
fun VolunteerDetailSection(
    data: VolunteerDetailData,
    viewType: VolunteerDetailType,
    navController: NavController? = null,
    isExpanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    index: Int = 5
) {
    // The local state is seeded from isExpanded only on first composition; later changes to
    // isExpanded matter only when onExpandedChange is supplied.
    var expanded by remember { mutableStateOf(isExpanded) }
    // An external callback means the caller owns the expanded state
    val actualExpanded = if (onExpandedChange != null) isExpanded else expanded
    // When collapsed, only the first three items of the active list are passed to the table.
    val COLLAPSED_ITEMS = 3
    
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = String.format("%02d", index),
                fontSize = 20.sp,
                color = Color(0xFFFF6A35),
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                text = ".",
                fontSize = 20.sp,
                color = Color(0xFFFF6A35),
                fontWeight = FontWeight.ExtraBold
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "志愿填报明细", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        
        // Counts every item of the active layout, including groups the grouped table skips, so it
        // decides whether more items exist than are shown.
        val totalItems = if (viewType == VolunteerDetailType.GROUPED) data.groupItems.size else data.flatItems.size
        
        when (viewType) {
            VolunteerDetailType.GROUPED -> {
                val displayItems = if (actualExpanded) data.groupItems else data.groupItems.take(COLLAPSED_ITEMS)
                GroupedVolunteerTable(displayItems, navController)
            }
            VolunteerDetailType.FLAT -> {
                val displayItems = if (actualExpanded) data.flatItems else data.flatItems.take(COLLAPSED_ITEMS)
                FlatVolunteerTable(displayItems, navController)
            }
        }
        
        // The expand control appears only when collapsed and there are more than three items; for
        // example, five groups show three rows and this control.
        if (totalItems > COLLAPSED_ITEMS && !actualExpanded) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // With a callback, this only notifies the caller, which must pass
                        // isExpanded = true back before the full list appears; otherwise the local
                        // state expands it directly.
                        if (onExpandedChange != null) onExpandedChange(true) else expanded = true
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(text = "展开全部", fontSize = 14.sp, color = Color.Black)
                Icon(
                    Icons.Filled.KeyboardArrowDown,
                    contentDescription = "展开",
                    modifier = Modifier.size(20.dp),
                    tint = Color.Black
                )
            }
        }
    }
}
