/*
 * Renders one lazy-list row per selected entry: the row index picks the entry, which
 * VolunteerItemByGroup shows with a one-based number and two removal callbacks. A thick light-gray
 * divider follows every row except the last.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel

private class VolunteerGroupContent(
    private val items: List<SelectedItem>,
    private val viewModel: PreviewVolunteerViewModel,
    private val previewMode: PreviewMode,
    private val entries: List<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int
    ) {
        val entry = items[itemIndex]
        // The displayed number is one-based, so row 0 shows 1.
        val index = itemIndex + 1
        // Removes every special of this entry, while onRemove takes whichever single special it is
        // given.
        val onRemoveAll = RemoveAllSpecialsOnClick(entry, viewModel, previewMode)

        val onRemove = RemoveSpecialItem(viewModel, previewMode)

        VolunteerItemByGroup(
            index = index,
            entry = entry,
            onRemoveAll = onRemoveAll,
            onRemove = onRemove
        )
        // The last-row test uses entries.size, not items.size, so with 3 entries, rows 0 and 1 get
        // dividers and row 2 does not.
        if (itemIndex != entries.size - 1) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 10.dp,
                color = Color(0xFFF5F5F5)
            )
        }
    }
}
