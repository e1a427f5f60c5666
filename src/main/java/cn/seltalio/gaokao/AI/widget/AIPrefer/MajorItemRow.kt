/*
 * Draws one selectable row of a lazy list for the search result at index, showing its display
 * name, an optional path line and a checkbox image, followed by a thin divider. Tapping the row
 * runs a SearchResultToggleAction, which removes the item's id from selectedState or adds it. The
 * selected flag is recomputed from selectedMajors(selectedState) on each composition, and it picks
 * both the checkbox image and the direction of the toggle.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

@Composable
fun LazyItemScope.MajorItemRow(
    index: Int,
    items: List<SearchResultItem>,
    selectedState: MutableState<List<String>>,
) {
    val item = items[index]
    val selected = selectedMajors(selectedState).contains(item.item.id)
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on selected and item because the action stores isSelected when it is built; a stale
    // instance would keep the old flag and toggle the wrong way.
    val onToggle = remember(selected, item) { SearchResultToggleAction(selected, item, selectedState) }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onToggle)
                .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = item.displayName,
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                )
                // The second line appears only when path has non-blank text that differs from the
                // display name. For example, a path equal to the name shows a single line.
                if (item.path.isNotBlank() && item.path != item.displayName) {
                    Text(
                        text = item.path,
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            AsyncImage(
                model =
                    if (selected) {
                        "file:///android_asset/match/图标-复选框-选中.png"
                    } else {
                        "file:///android_asset/match/图标-复选框-未选中.png"
                    },
                contentDescription = "选中状态",
                modifier = Modifier.size(20.dp),
            )
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 0.5.dp,
        color = Color(0xFFE5E5E5),
    )
}
