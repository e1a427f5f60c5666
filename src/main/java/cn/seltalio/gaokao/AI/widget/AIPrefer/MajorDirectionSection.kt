/*
 * Renders a major-direction picker: a title with a count of chosen items, a three-column grid of
 * chips built from id/name pairs, a clickable box that lists the chosen names, and a gray divider.
 * The caller owns the selection. Chip taps go through toggleMajorSelection, which builds a new id
 * list and reports it through onMajorIdsChanged. The id "0" is the unlimited option: it excludes
 * concrete ids and comes back when the last concrete id is removed. At most five concrete ids are
 * accepted.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MajorDirectionSection(
    majorOptions: List<Pair<String?, String?>>,
    selectedMajorIds: List<String>,
    selectedMajorNames: List<String>,
    onMajorIdsChanged: (List<String>) -> Unit,
    onAddMajor: () -> Unit,
) {
    // "0" is not counted, so choosing the unlimited chip shows zero items; for example ["0"] gives
    // 0 and ["12","34"] gives 2.
    val selectedCount = selectedMajorIds.filter { it != "0" }.size

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(
            "专业方向",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("选择你的专业方向，最多可选择5项", color = Color(0xFF999999), fontSize = 13.sp)

            Text(
                "已选${selectedCount}项",
                color = if (selectedCount >= 5) Color(0xFFFF4C45) else Color(0xFF999999),
                fontSize = 13.sp
            )
        }

        val gap = 8.dp
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(gap)
        ) {
            // Seven options become rows of 3, 3 and 1, and the last row is padded with two spacers
            // below.
            val chunkedOptions = majorOptions.chunked(3)
            chunkedOptions.forEach { rowOptions ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(gap)
                ) {
                    rowOptions.forEach { (idValue, nameValue) ->
                        val chipId = idValue ?: "0"
                        val chipName = nameValue ?: ""
                        val isAll = chipId == "0"
                        // Highlighting follows the caller's list, so a chip changes only after the
                        // caller passes back the updated selectedMajorIds.
                        val isSelected = selectedMajorIds.contains(chipId)
                        RegionChip(
                            text = chipName,
                            isSelected = isSelected,
                            isUnlimited = isAll,
                            onClick = {
                                toggleMajorSelection(
                                    name = nameValue,
                                    id = chipId,
                                    selectedIds = selectedMajorIds,
                                    clearAll = isAll,
                                    onMajorIdsChanged = onMajorIdsChanged
                                )
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Fill the last row so chips keep the same width
                    repeat(3 - rowOptions.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onAddMajor() }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Shows the placeholder when nothing or unlimited is chosen. Otherwise the label is
            // taken from selectedMajorNames rather than from the chip options, joined by commas
            // and cut to one line.
            Text(
                if (selectedMajorIds.isEmpty() || selectedMajorIds.contains("0")) "+ 添加专业方向"
                else "+ ${selectedMajorNames.joinToString(",")}",
                color = if (selectedMajorIds.isEmpty() || selectedMajorIds.contains("0")) Color(0xFF666666) else Color(0xFF333333),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    // Sits outside the padded Column, so the divider spans the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(Color(0xFFF5F5F5), RectangleShape)
    )
}

private fun toggleMajorSelection(
    name: String?,
    id: String,
    selectedIds: List<String>,
    clearAll: Boolean,
    onMajorIdsChanged: (List<String>) -> Unit
) {
    // Works on a copy; the caller's list is only replaced through the callback.
    val newIds = selectedIds.toMutableList()
    if (clearAll) {
        // Tapping unlimited always yields exactly ["0"], even if it was already selected.
        newIds.clear()
        newIds.add(id)
    } else {
        // Dropping "0" first makes a concrete pick cancel unlimited: ["0"] plus a tap on "12"
        // gives ["12"].
        newIds.remove("0")
        if (newIds.contains(id)) {
            newIds.remove(id)
            // Deselecting the last concrete id falls back to unlimited: ["12"] plus a tap on "12"
            // gives ["0"].
            if (newIds.isEmpty()) {
                newIds.add("0")
            }
        } else if (newIds.size < 5) {
            newIds.add(id)
        } else {
            // A sixth pick returns without calling the callback, so the selection stays unchanged.
            return
        }
    }
    onMajorIdsChanged(newIds)
}
