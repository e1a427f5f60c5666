/*
 * Shows a modal bottom sheet of advanced filters, reading option lists and current selections from
 * TianBaoMainNewViewModel and sending every change back through its toggle and update methods.
 * AdvancedFilterBottomSheet draws a dimmed scrim and a fixed-height panel. AdvancedFilterContent
 * collects the view model's lists and lays out a header, a scrolling column of chip sections and a
 * count slider, with an action bar drawn over the bottom. Chips keep no selection state of their
 * own; they read it from the view model's lists. Confirming either passes the selections to
 * onConfirm and closes the sheet, or clears them, depending on index.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.moNiTianBao.RangeSlider
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * Draws nothing while hidden; otherwise covers the whole screen so a tap anywhere outside the
 * panel calls onDismiss.
 */
@Composable
fun AdvancedFilterBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>, List<String>, List<String>, String, IntRange, String) -> Unit = { _, _, _, _, _, _ -> },
    viewModel: TianBaoMainNewViewModel,
    index: Int = 0,
    onReset: () -> Unit = {}
) {
    if (!visible) return

    // The scrim's clickable has no indication, so dismissing by tapping outside shows no ripple.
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
        // The panel is a fixed 640dp tall, pinned to the bottom, and only its top corners are
        // rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(640.dp)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // 阻止点击穿透到遮罩层
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // All parameters are forwarded unchanged, so the index-dependent confirm behaviour
            // lives in AdvancedFilterContent.
            AdvancedFilterContent(
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                model = viewModel,
                index = index,
                onReset = onReset
            )
        }
    }
}

/**
 * Scrolling content and the action bar share one Box, and the bar is drawn last, so it sits on top
 * of the bottom of the scrolling column.
 */
@Composable
private fun AdvancedFilterContent(
    onDismiss: () -> Unit,
    onConfirm: (List<String>, List<String>, List<String>, String, IntRange, String) -> Unit,
    model: TianBaoMainNewViewModel,
    index: Int = 0,
    onReset: () -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // The column scrolls only while this flag is false. The slider's finish callback writes it, so
    // the slider can hold off vertical scrolling.
    var countFlag by remember { mutableStateOf(false) }

    // 获取筛选数据列表
    val allPlanType = model.planTypeList.collectAsState().value.map { it.name }
    // Each list is reduced to names, which serve both as chip labels and as the values passed to
    // the toggle methods. A section whose list is empty is left out entirely.
    val excludePlan = model.planExcludeList.collectAsState().value.map { it.name }
    val requireList = model.requireList.collectAsState().value.map { it.name }
    val feeList = model.feeList.collectAsState().value.map { it.name }
    val purityLevelList = model.purityList.collectAsState().value.map { it.name }
    // Nullable: while it is null the slider section is not shown. When set, it is the slider's
    // upper bound.
    val count = model.groupNumMax.collectAsState().value

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header
            AdvancedFilterHeader(onClose = onDismiss)

            // Tips
            Text(
                text = "您可通过设置高级筛选项，找到更符合需求的可填报志愿",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )

            // The weight lets this box take whatever height the header and tips text leave inside
            // the 640dp panel.
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState, enabled = !countFlag)
                ) {
                    // 计划类型 (multi-select)
                    if (allPlanType.isNotEmpty()) FilterSection(
                        title = "计划类型",
                        subtitle = "选择对应类型后，将按照选择类型进行推荐",
                        options = allPlanType,
                        selected = model.selectedPlanTypes,
                        onSelect = { model.togglePlanType(it) },
                        highlightFirst = true
                    )

                    // 计划排除 (multi-select)
                    if (excludePlan.isNotEmpty()) FilterSection(
                        title = "计划排除",
                        subtitle = "选择对应类型后，将按照选择类型进行推荐",
                        options = excludePlan,
                        selected = model.selectedExcludeTypes,
                        onSelect = { model.toggleExcludeType(it) },
                        highlightFirst = true
                    )

                    // 要求限制 (multi-select)
                    if (requireList.isNotEmpty()) FilterSection(
                        title = "要求限制",
                        subtitle = "筛选出填报时有对应限制的专业",
                        options = requireList,
                        selected = model.selectedRequirements,
                        onSelect = { model.toggleRequirement(it) },
                        highlightFirst = true
                    )

                    // 学费条件 (single-select)
                    if (feeList.isNotEmpty()) FilterSection(
                        title = "学费条件",
                        subtitle = null,
                        options = feeList,
                        selected = model.selectedTuition,
                        onSelect = { model.toggleTuition(it) },
                        highlightFirst = true,
                        enabled = true
                    )

                    // 专业组内专业数量 (range slider)
                    key(model.specialCountRange) {
                        // Keying on specialCountRange discards the slider's remembered state
                        // whenever the view model's range changes, so the slider is rebuilt from
                        // the new range. The float range is truncated to Ints, so 2.9f..7.9f
                        // becomes 2..7.
                        if (count != null) SpecialCountSliderSection(
                            title = "专业组内专业数量",
                            range = model.specialCountRange.let { it.start.toInt()..it.endInclusive.toInt() },
                            value = count.toFloat(),
                            onChange = { model.updateSpecialCountRange(it.first.toFloat()..it.last.toFloat()) },
                            onFinished = {
                                countFlag = it
                            }
                        )
                    }

                    // 专业组纯净度 (single-select)
                    if (purityLevelList.isNotEmpty()) FilterSection(
                        title = "专业组纯净度",
                        subtitle = null,
                        options = purityLevelList,
                        selected = model.selectedPurity,
                        onSelect = { model.togglePurity(it) },
                        highlightFirst = true,
                        enabled = true
                    )

                    // Adds scroll room under the last section, because the action bar covers the
                    // bottom of this area.
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }
        }

        // Bottom Action Bar
        AdvancedFilterBottomActionSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedCount = model.getAdvancedFilterSelectedCount(),
            onClear = { model.clearAdvancedFilter() },
            onConfirm = {
                if (index != 2) {
                    // Only index 2 hands selections to onConfirm and closes the sheet. For any
                    // other index, confirming clears the advanced filter and calls onReset, and
                    // the sheet stays open.
                    model.clearAdvancedFilter()
                    onReset()
                } else {
                    // Lists are copied with toList. Tuition and purity are single-select, so only
                    // their first entry is sent, or "不限" when nothing is chosen. The slider range
                    // is truncated to Ints the same way it is for display.
                    onConfirm(
                        model.selectedPlanTypes.toList(),
                        model.selectedExcludeTypes.toList(),
                        model.selectedRequirements.toList(),
                        model.selectedTuition.firstOrNull() ?: "不限",
                        model.specialCountRange.let { it.start.toInt()..it.endInclusive.toInt() },
                        model.selectedPurity.firstOrNull() ?: "不限"
                    )
                    // The sheet closes only after onConfirm has received the values.
                    onDismiss()
                }
            }
        )
    }
}

/**
 * The close icon calls the same onDismiss as a tap on the scrim.
 */
@Composable
private fun AdvancedFilterHeader(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "高级筛选",
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "关闭",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                ),
            tint = Color(0xFF999999)
        )
    }
}

/**
 * Lays out options three per row. Tapping a chip calls onSelect with its name, so whether it acts
 * as single- or multi-select is up to the toggle method behind onSelect.
 */
@Composable
private fun FilterSection(
    title: String,
    subtitle: String? = null,
    options: List<String>,
    selected: List<String>,
    onSelect: (String) -> Unit,
    highlightFirst: Boolean = false,
    enabled: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // Without a subtitle the title stands alone, as with the tuition and purity sections.
            if (subtitle != null) Text(
                text = subtitle,
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // chunked(3) splits the options into rows of at most three. For example, five options give
        // rows of three and two.
        options.chunked(3).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A chip shows as selected when its text is in the selected list. Only the option
                // text "不限" can be highlighted, and only when highlightFirst is set.
                row.forEach { option ->
                    FilterOptionChip(
                        text = option,
                        selected = selected.contains(option),
                        highlighted = option == "不限" && highlightFirst,
                        onClick = {
                            if (enabled) onSelect(option) else onSelect(option)
                        },
                        modifier = Modifier.weight(1f)
                    )
                }
                // 补齐不足三个的行
                repeat(3 - row.size) {
                    // A short row gets weighted spacers so every chip keeps a third of the width.
                    // The two-chip row from five options gets one spacer.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // This spacer follows every row, including the last, so each section ends with a 10dp
            // gap.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * A fixed 40dp tile whose colors come only from its flags; taps go straight to onClick.
 */
@Composable
private fun FilterOptionChip(
    text: String,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The selected-and-highlighted branch yields the same color as selected alone, so in these
    // three colors only selected makes a visible difference.
    val backgroundColor = when {
        selected && highlighted -> Color(0xFFFFF5F5)
        selected -> Color(0xFFFFF5F5)
        else -> Color.White
    }
    val borderColor = when {
        selected && highlighted -> Color(0xFFFF3830)
        selected -> Color(0xFFFF3830)
        else -> Color(0xFFE5E5E5)
    }
    val textColor = when {
        selected && highlighted -> Color(0xFFFF3830)
        selected -> Color(0xFFFF3830)
        else -> Color(0xFF333333)
    }

    // Background and border use the same 8dp shape, so the fill and the outline line up at the
    // corners.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp
        )
    }
}

/**
 * Converts between the view model's integer range and the 0-to-1 positions RangeSlider takes.
 * value is the upper bound, and numbers start at 1.
 */
@Composable
private fun SpecialCountSliderSection(
    title: String,
    range: IntRange,
    value: Float = 100f,
    onChange: (IntRange) -> Unit,
    onFinished: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        Text(
            text = title,
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // Leaves room above the slider track.
        Spacer(modifier = Modifier.height(24.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // steps is the number of intervals between 1 and value. A start position is (n - 1) /
            // steps. With value 10, steps is 9, and range 4..7 maps to 3/9 ≈ 0.333 and 6/9 ≈
            // 0.667. When value is 1 or less, steps is not positive, and the positions fall back
            // to 0 and 1.
            val steps = value - 1f
            // 直接使用 MoNiTianBao 里的滑块组件
            // 它接收 (start, end: Float) 回调，转换一下
            RangeSlider(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(0.8f),
                Color(0xFFFF3830),
                Color(0xFFFFE0E0),
                4.dp,
                8.dp,
                CornerRadius(2f, 2f),
                if (steps > 0f) (range.first - 1f) / steps else 0f,
                if (steps > 0f) (range.last - 1f) / steps else 1f,
                1,
                1,
                value.toInt(),
                value.toInt(),
                { start, end ->
                    // 把 0~1 的进度映射回真实数值
                    val actualStart = start * steps + 1f
                    // This reverses the mapping: 0.667 * 9 + 1 ≈ 7. When steps is 0, both ends
                    // come back as 1.
                    val actualEnd = end * steps + 1f
                    // toInt truncates, so a float that lands just under a whole number, such as
                    // 3.9999, becomes 3. onChange then gets an IntRange that the caller turns back
                    // into floats.
                    onChange(IntRange(actualStart.toInt(), actualEnd.toInt()))
                },
                true,
                onFinished
            )
        }
        // Bottom spacing before the next section.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows how many filters are selected, with clear and confirm buttons. Both buttons only call
 * their lambdas; what they do is decided in AdvancedFilterContent.
 */
@Composable
private fun AdvancedFilterBottomActionSection(
    modifier: Modifier,
    selectedCount: Int,
    onClear: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The bar paints its own white background, so content scrolling underneath it is hidden.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "已选",
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            // The count is padded with spaces on both sides so it reads apart from the labels next
            // to it.
            Text(
                text = " $selectedCount ",
                color = Color(0xFFFF3830),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "个",
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
        }
        // The weighted spacer pushes both buttons to the end of the row, whatever width the count
        // text takes.
        Spacer(modifier = Modifier.weight(1f))
        // The clear button calls clearAdvancedFilter regardless of index and leaves the sheet
        // open.
        Box(
            modifier = Modifier
                .width(118.dp)
                .height(44.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClear
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "清除全部",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
        // The confirm button's action depends on index, as described at the confirm lambda above.
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .width(118.dp)
                .height(44.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onConfirm
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "确定",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
