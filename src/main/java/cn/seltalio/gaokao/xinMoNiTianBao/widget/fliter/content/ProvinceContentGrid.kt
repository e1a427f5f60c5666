/*
 * Lays out province chips for the filter dialog in one lazy list: an optional hot-destinations
 * grid, then one headed grid per letter group, then a trailing spacer. ProvinceContent turns the
 * region lists into plain names. Each section is added through small LazyListScope helpers that
 * wrap one heading or one ProvinceGrid in a single item. Selection is checked by name against
 * selectedProvinces, and every tap passes the name to onProvinceToggle, so the caller owns the
 * selection.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.FilterItem
import cn.seltalio.gaokao.network.models.GroupRegionList
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SelectableChip

@Composable
fun ProvinceContent(
    hotRegionList: List<FilterItem>,
    groupRegionList: GroupRegionList?,
    groupKeys: List<String>,
    selectedProvinces: List<String>,
    onProvinceToggle: (String) -> Unit
) {
    // Only names are kept, so a name listed twice gives two chips that turn on and off together.
    val hotProvinces = hotRegionList.map { it.name }
    // Only the four known keys map to a region list; any other key, or a null list, drops the
    // group. Groups keep the order of groupKeys, since toMap keeps insertion order and a repeated
    // key keeps its first position with the later list.
    val groups = groupKeys.mapNotNull { key ->
        val items = when (key) {
            "A-G" -> groupRegionList?.ag
            "H-J" -> groupRegionList?.hj
            "L-S" -> groupRegionList?.ls
            "T-Z" -> groupRegionList?.tz
            else -> null
        } ?: return@mapNotNull null
        // Each surviving key is paired with the names from its region list. An empty list still
        // keeps the key, which draws a heading over an empty grid.
        key to items.map { it.name }
    }.toMap()

    // Bottom padding is applied before the size fill, so it stays outside the horizontal padding.
    LazyColumn(
        modifier = Modifier.padding(bottom = 60.dp).fillMaxWidth(1f).fillMaxHeight(1f).padding(horizontal = 16.dp),
    ) {
        // An empty hot list hides both the heading and the grid, so no header shows without chips.
        if (hotProvinces.isNotEmpty()) {
            // Each grid is one lazy item, so a whole section of chips composes at once rather than
            // row by row.
            hotDestinationItem()
            hotGridItem(hotProvinces, selectedProvinces, onProvinceToggle = onProvinceToggle)
        }
        // When no key yields a list, the whole "all provinces" section, heading included, is left
        // out.
        if (groups.isNotEmpty()) {
            allProvincesItem()
            // Groups come out in map order, which is the order of groupKeys, and each heading
            // shows the raw key text.
            groups.forEach { (groupName, provinces) ->
                groupHeaderItem(groupName)
                groupGridItem(provinces, selectedProvinces, onProvinceToggle = onProvinceToggle)
            }
        }
        // A spacer is always the last item, even when both sections are empty.
        spacerItem()
    }
}

/**
 * Draws rows of four equal-width chips, 12 dp apart both across and down.
 */
@Composable
private fun ProvinceGrid(
    provinces: List<String>,
    selectedProvinces: List<String>,
    onProvinceToggle: (String) -> Unit
) {
    val columns = 4
    // Ten provinces give rows of 4, 4 and 2; the last row gets two empty cells.
    val rows = provinces.chunked(columns)
    Column(Modifier.fillMaxWidth(1f)) {
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each chip gets weight 1f, so with four cells and three 12 dp gaps every chip
                // takes a quarter of the remaining width.
                row.forEach { province ->
                    SelectableChip(
                        text = province,
                        selected = province in selectedProvinces,
                        onClick = { onProvinceToggle(province) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Fill a short last row with empty cells so the chips keep equal widths.
                repeat(columns - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // Compares by content, so a middle row equal to the last one also loses its gap. With
            // one row no gap is added.
            if (row != rows.last()) Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Each heading and grid goes into the LazyColumn as one item, and the call order in
 * ProvinceContent is the display order.
 */
private fun LazyListScope.hotDestinationItem() = item { Text("热门目的地", Modifier.padding(bottom = 8.dp), color = Color(0xFF3B82F6), fontSize = 13.sp) }

private fun LazyListScope.hotGridItem(hotProvinces: List<String>, selectedProvinces: List<String>, onProvinceToggle: (String) -> Unit) = item { ProvinceGrid(hotProvinces, selectedProvinces, onProvinceToggle) }

private fun LazyListScope.spacerItem() = item { Spacer(modifier = Modifier.height(16.dp)) }

/**
 * Group headings take 8 dp above and below and show the key unchanged, such as A-G.
 */
private fun LazyListScope.groupHeaderItem(groupName: String) = item { Text(groupName, Modifier.padding(vertical = 8.dp), color = Color(0xFF999999), fontSize = 13.sp) }

private fun LazyListScope.groupGridItem(provinces: List<String>, selectedProvinces: List<String>, onProvinceToggle: (String) -> Unit) = item { ProvinceGrid(provinces, selectedProvinces, onProvinceToggle) }

private fun LazyListScope.allProvincesItem() = item { Text("所有省份", Modifier.padding(bottom = 8.dp), color = Color(0xFF3B82F6), fontSize = 13.sp) }
