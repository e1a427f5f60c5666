/*
 * Renders the picker body for whichever filter selectedKey names: the key picks the title, the
 * option list and the selected-value state that each cell is compared against. Every state comes
 * in as MutableState, so the caller owns it. This code writes only showSheet, when the close mark
 * is tapped, and reports choices through onSelect. Options are split into fixed-width rows.
 * Province options are shown as names, but onSelect receives the raw option string.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.woDe.ProvinceUtils

/*
 * Body of the bottom sheet on the admission-history screen that lets the user
 * pick a filter (province, year, category or batch) and shows the matching
 * choices as rows.
 */
@Composable
private fun specialRankSheetContent(
    selectedKey: MutableState<String>,
    showSheet: MutableState<Boolean>,
    provinceOptions: MutableState<List<String>>,
    yearOptions: MutableState<List<String>>,
    categoryOptions: MutableState<List<String>>,
    batchOptions: MutableState<List<String>>,
    selectedProvince: MutableState<String>,
    selectedYear: MutableState<String>,
    selectedCategory: MutableState<String>,
    selectedBatch: MutableState<String>,
    onSelect: (String) -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        // The key is read once per composition. Any key other than the four handled ones gives an
        // empty title and no rows.
        val key = selectedKey.value
        val title = when (key) {
            "province" -> "选择省份"
            "year" -> "选择年份"
            "category" -> "选择科类"
            "batch" -> "选择批次"
            else -> ""
        }
        Row {
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            // The weighted spacer pushes the close mark to the right edge of the header row.
            Spacer(Modifier.weight(1f))
            // Closing only sets showSheet to false. selectedKey and the selected values keep their
            // current values.
            Text(
                text = "×",
                modifier = Modifier.clickable { showSheet.value = false },
                fontSize = 20.sp
            )
        }
        // Provinces are laid out four to a row, the other filters two to a row.
        val columns = if (key == "province") 4 else 2
        // The chunk sizes here must match columns above, or the filler count below goes wrong. For
        // example, ten provinces give rows of 4, 4 and 2, and three years give rows of 2 and 1.
        val rows = when (key) {
            "province" -> provinceOptions.value.chunked(4)
            "year" -> yearOptions.value.chunked(2)
            "category" -> categoryOptions.value.chunked(2)
            "batch" -> batchOptions.value.chunked(2)
            else -> emptyList()
        }

        rows.forEach { optionsRow ->
            Row(Modifier.fillMaxWidth().padding(vertical = if (key == "province") 8.dp else 6.dp)) {
                // Each cell is compared with the state for the current key. Batch has no branch of
                // its own and is reached through the else branch.
                optionsRow.forEach { option ->
                    val selected = option == when (key) {
                        "province" -> selectedProvince.value
                        "year" -> selectedYear.value
                        "category" -> selectedCategory.value
                        else -> selectedBatch.value
                    }
                    // Weight 1f splits the row evenly among its cells. The click has no
                    // indication, so the only visual change is the tinted background and border of
                    // the selected cell.
                    Box(
                        modifier = Modifier.weight(1f).height(40.dp).padding(5.dp)
                            .background(
                                if (selected) Color(0xFFFFF7F7)
                                else Color.White,
                                MaterialTheme.shapes.small
                            )
                            .border(
                                1.dp,
                                if (selected) Color(0xFFFFC9C7)
                                else Color(0xFFDBDBDB),
                                MaterialTheme.shapes.small
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onSelect(option) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (key == "province") {
                                // Only the label is converted to a province name. onSelect still
                                // gets the raw option.
                                ProvinceUtils.getProvinceName(option)
                            } else {
                                option
                            }, color = if (selected) Color.Red else Color.Black,
                            fontSize = if (key == "province") 14.sp else 16.sp
                        )
                    }
                }
                // Empty cells keep a short last row aligned with the full rows.
                repeat(columns - optionsRow.size) {
                    // In the ten-province example, the last row adds two empty boxes. Its two real
                    // cells then keep a quarter of the width instead of stretching to half. A year
                    // row of one option gets one filler.
                    Box(
                        if (key == "province") {
                            Modifier.weight(1f).padding(4.dp)
                        } else {
                            Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp)
                        }
                    )
                }
            }
        }
    }
}
