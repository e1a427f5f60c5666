/*
 * Renders a career-direction picker: a header with a count of chosen ids, a three-column grid of
 * chips built from id/name pairs, a summary box that calls onAddCareer, and a grey divider. No
 * selection state is held here. Each chip tap builds a new id list in toggleCareerSelection and
 * passes it to onCareerIdsChanged, so highlights change only when the caller passes that list back
 * as selectedCareerIds. The id "0" marks the unlimited option, which excludes every other id.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 职业方向选择区域参数
 */

@Composable
fun CareerDirectionSection(
    careerOptions: List<Pair<String?, String?>>,
    selectedCareerIds: List<String>,
    selectedCareerNames: List<String>,
    onCareerIdsChanged: (List<String>) -> Unit,
    onAddCareer: () -> Unit
) {
    // Counts only real picks, so ["0"] shows 0 and ["12","7"] shows 2.
    val selectedCount = selectedCareerIds.filter { it != "0" }.size

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = "职业方向",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "选择你的职业方向，最多可选5项",
                fontSize = 13.sp,
                color = Color(0xFF999999)
            )

            // The count turns red at 5, the same cap toggleCareerSelection enforces.
            Text(
                text = "已选${selectedCount}项",
                fontSize = 13.sp,
                color = if (selectedCount >= 5) Color(0xFFFF4C45) else Color(0xFF999999)
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Splits options into rows of three, so 7 options give rows of 3, 3 and 1.
            val rows = careerOptions.chunked(3)
            rows.forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    row.forEach { (id, name) ->
                        val safeId = id ?: "0"
                        val safeName = name ?: ""
                        // Selection is matched by id only, so options sharing an id highlight
                        // together.
                        val isSelected = selectedCareerIds.contains(safeId)
                        RegionChip(
                            text = safeName,
                            isSelected = isSelected,
                            isUnlimited = safeId == "0",
                            onClick = {
                                toggleCareerSelection(
                                    safeName, safeId,
                                    selectedCareerIds, safeId == "0",
                                    onCareerIdsChanged
                                )
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Fill the last row with empty slots so chips keep equal widths
                    repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Names show only when the list is non-empty and holds no "0". The text comes from
        // selectedCareerNames as given, not from the ids.
        val hasSelection = selectedCareerIds.isNotEmpty() && !selectedCareerIds.contains("0")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onAddCareer() }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = if (hasSelection) "+ " + selectedCareerNames.joinToString(",") else "+ 添加职业方向",
                color = if (hasSelection) Color(0xFF333333) else Color(0xFF666666),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // The divider sits outside the padded Column, so it spans the full width without the 16dp
    // inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(Color(0xFFF5F5F5))
    )
}

private fun toggleCareerSelection(
    name: String,
    id: String,
    selected: List<String>,
    isDefault: Boolean,
    onChanged: (List<String>) -> Unit
) {
    // Works on a copy, so the caller's list is not changed.
    val newList = selected.toMutableList()
    // Choosing unlimited resets the list to just ["0"], whatever was picked before.
    if (isDefault) {
        newList.clear()
        newList.add("0")
    } else {
        // Any real pick first drops "0", so unlimited and real ids never coexist.
        newList.remove("0")
        if (newList.contains(id)) {
            newList.remove(id)
            // Removing the last real pick falls back to unlimited, so ["4"] becomes ["0"] when 4
            // is tapped again.
            if (newList.isEmpty()) newList.add("0")
        } else {
            // With five real ids already chosen, a new id is ignored and onChanged is not called.
            if (newList.size >= 5) return
            newList.add(id)
        }
    }
    onChanged(newList)
}
