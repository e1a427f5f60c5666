/*
 * Renders one row of the not-matching specials list from its index. It takes the item from items
 * and shows it in LuQuFenXiSpecialItemCard with two click handlers. It then draws a thin light
 * divider below the row unless the item equals the last element of sortedNotMatchSpecials.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

private class NotMatchSpecialItemContent(
    private val items: List<MatchingSchoolSpecialItem>,
    private val onDismiss: () -> Unit,
    private val onShowSpecialDetail: (String) -> Unit,
    private val onShowMajorDetail: (String) -> Unit,
    private val sortedNotMatchSpecials: List<MatchingSchoolSpecialItem>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or this lookup throws.
        val specialItem = items[index]
        LuQuFenXiSpecialItemCard(
            specialItem,
            {
                val spId = specialItem.spId
                // A null or empty spId makes this click a no-op, so onDismiss is not called
                // either.
                if (!spId.isNullOrEmpty()) {
                    onDismiss()
                    onShowSpecialDetail(spId)
                }
            },
            {
                val id = specialItem.id
                // Same guard for id: only a non-empty id triggers onDismiss first, then
                // onShowMajorDetail.
                if (!id.isNullOrEmpty()) {
                    onDismiss()
                    onShowMajorDetail(id)
                }
            }
        )
        // No divider after the last entry
        if (specialItem != sortedNotMatchSpecials.last()) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 0.5.dp,
                color = Color(0xFFF0F0F0)
            )
        }
    }
}
