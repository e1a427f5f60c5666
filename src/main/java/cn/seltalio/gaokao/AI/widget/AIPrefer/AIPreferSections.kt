/*
 * Provides the selectable chip sections of the preference screen. Each section lays out its
 * options through ChipRows, which splits a flat list into rows of three RegionChip cells. Sections
 * report taps through callbacks, while the caller holds the selections and passes them back in.
 * Region, school attribute and priority are single choice. School type is multiple choice with a
 * 不限 option that excludes the others.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 偏好页的可选标签：选中为红底红字；“不限”类标签选中时同样高亮
 */
@Composable
fun RegionChip(
    text: String,
    isSelected: Boolean,
    isUnlimited: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the weight set by ChipRows applies before the fixed
    // 36.dp height and styling.
    Box(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (isSelected) Color(0xFFFFF1F0) else Color(0xFFF5F5F5))
            .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color.Transparent, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // Bold is used only for a selected 不限 option. The ellipsis keeps long text within the cell
        // width.
        Text(
            text = text,
            color = if (isSelected) Color(0xFFFF3830) else Color(0xFF333333),
            fontSize = 13.sp,
            fontWeight = if (isSelected && isUnlimited) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Emits two sibling Texts with no container, so they stack only because callers place this inside
 * a Column.
 */
@Composable
private fun PreferenceSectionTitle(title: String, hint: String) {
    Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Text(
        text = hint,
        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
        color = Color(0xFF999999),
        fontSize = 13.sp
    )
}

/** 三个一行的标签，最后一行补空位保持等宽 */
@Composable
private fun ChipRows(options: List<String>, isSelected: (String) -> Boolean, onClick: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(3) splits the options into rows; seven options give rows of 3, 3 and 1.
        options.chunked(3).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { option ->
                    RegionChip(
                        text = option,
                        isSelected = isSelected(option),
                        isUnlimited = option.startsWith("不限"),
                        onClick = { onClick(option) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Pads short rows with weighted spacers. A one-chip row gets two spacers, so its
                // chip is as wide as the chips in full rows.
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * 地区偏好：单选一个地区选项，或点“自定义省份”多选省份
 */
@Composable
fun RegionPreferenceSection(
    regionOptions: List<String>,
    selectedRegion: String,
    selectedCustomProvinces: List<String>,
    onRegionSelected: (String) -> Unit,
    onCustomProvinceClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        PreferenceSectionTitle("地区偏好", "你更想去哪里上大学？")
        // 自定义省份 is appended as the last option, and tapping it opens the province picker instead
        // of changing selectedRegion. It shows as selected whenever any custom province is chosen.
        // The other options highlight only when no custom provinces are set, so the two kinds
        // never highlight together.
        ChipRows(
            options = regionOptions + "自定义省份",
            isSelected = { if (it == "自定义省份") selectedCustomProvinces.isNotEmpty() else selectedCustomProvinces.isEmpty() && it == selectedRegion },
            onClick = { if (it == "自定义省份") onCustomProvinceClick() else onRegionSelected(it) }
        )
        if (selectedCustomProvinces.isNotEmpty()) {
            Text(
                text = "已选：" + selectedCustomProvinces.joinToString("、"),
                modifier = Modifier.padding(top = 8.dp),
                color = Color(0xFFFF3830),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * 院校属性：单选
 */
@Composable
fun SchoolAttributeSection(
    schoolAttrOptions: List<String>,
    schoolFeatureOptions: List<String>,
    selectedSchoolAttr: String,
    onSchoolAttrSelected: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
        PreferenceSectionTitle("学校偏好", "你更看重学校的哪些属性？")
        // Attributes and features share one list and one selected value, so picking a feature
        // deselects any attribute and the reverse.
        ChipRows(
            options = schoolAttrOptions + schoolFeatureOptions,
            isSelected = { it == selectedSchoolAttr },
            onClick = onSchoolAttrSelected
        )
    }
}

/**
 * 院校类型：多选；选“不限类型”清空其余，全部取消时回到“不限类型”
 */
@Composable
fun SchoolTypeSection(
    schoolTypeOptions: List<String>,
    selectedSchoolTypes: List<String>,
    onSchoolTypesChanged: (List<String>) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "院校类型（可多选）", color = Color(0xFF666666), fontSize = 14.sp, modifier = Modifier.padding(bottom = 12.dp))
        // The first option is treated as 不限. first() runs only inside a click handler, so the list
        // is never empty at that point.
        ChipRows(
            options = schoolTypeOptions,
            isSelected = { it in selectedSchoolTypes },
            onClick = { option ->
                val unlimited = schoolTypeOptions.first()
                val next = when {
                    // Picking 不限 resets the selection to 不限 alone.
                    option == unlimited -> listOf(unlimited)
                    // Tapping a selected type removes it, and tapping an unselected one adds it
                    // and drops 不限. If a removal leaves nothing, ifEmpty restores 不限, so
                    // deselecting the only type gives [不限].
                    option in selectedSchoolTypes -> selectedSchoolTypes - option
                    else -> selectedSchoolTypes - unlimited + option
                }
                onSchoolTypesChanged(next.ifEmpty { listOf(unlimited) })
            }
        )
    }
}

/**
 * 填报优先策略：单选
 */
@Composable
fun PriorityStrategySection(
    priorityOptions: List<String>,
    selectedPriority: String,
    onPrioritySelected: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        PreferenceSectionTitle("优先策略", "填报志愿时你最看重什么？")
        ChipRows(options = priorityOptions, isSelected = { it == selectedPriority }, onClick = onPrioritySelected)
    }
}
