/*
 * Renders one lazy-list row per entry-and-special pair: the row index picks a pair, which
 * VolunteerItemBySpecial shows with a one-based number and a handler that removes only that
 * special. A padded light-gray divider follows unless the row is last.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel

private class VolunteerSpecialItemContent(
    private val items: List<Pair<SelectedItem, SelectedSpecials>>,
    private val viewModel: PreviewVolunteerViewModel,
    private val previewMode: PreviewMode,
    private val flatItems: List<Any?>,
) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int
    ) {
        // Splits the pair into entry and special; an index outside items throws.
        val (entry, spec) = items[itemIndex]
        val index = itemIndex + 1
        // Bound to this pair, so a click removes only this special's id.
        val onRemove = RemoveSpecialOnClick(entry, spec, viewModel, previewMode)

        VolunteerItemBySpecial(
            index = index,
            entry = entry,
            spec = spec,
            onRemove = onRemove,
        )
        // The last-row test uses flatItems.size, so with 4 flatItems, rows 0 to 2 get dividers and
        // row 3 does not.
        if (itemIndex != flatItems.size - 1) {
            // 8 dp of top padding separates the divider from the item above it.
            val dividerModifier = Modifier.padding(top = 8.dp)
            HorizontalDivider(
                modifier = dividerModifier.fillMaxWidth(),
                thickness = 10.dp,
                color = Color(0xFFF5F5F5)
            )
        }
    }
}
