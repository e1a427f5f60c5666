/*
 * Draws one lazy-list row by index: the item from items with a bound click action, then a divider
 * unless the index is rankList's last.
 */
package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.models.SchoolRankItem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class RankItemContent(private val items: List<SchoolRankItem>, private val onItemClick: (SchoolRankItem) -> Unit, private val rankList: List<SchoolRankItem>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // remember keyed on onItemClick and item reuses the same action across recompositions
        // until either changes.
        RankItemView(item, onClick = remember(onItemClick, item) { RankItemClickAction(onItemClick, item) })
        // Divider between items, none after the last one
        if (index < rankList.size - 1) {
            // With three entries in rankList, dividers follow indices 0 and 1 only.
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
        }
    }
}
