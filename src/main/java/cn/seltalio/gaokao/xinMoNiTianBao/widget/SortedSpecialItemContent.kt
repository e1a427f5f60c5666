/*
 * Draws one lazy-list row. It takes items[index], remembers a click handler that passes the item's
 * spId to onShowSpecialDetail, and shows both in RealSpecialDetailItemCard. Rows not equal to
 * sortedSpecialList's last element get a thin divider below.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

internal class SortedSpecialItemContent(
    private val items: List<MatchingSchoolSpecialItem>,
    private val viewModel: SpecialGroupViewModel,
    private val onShowSpecialDetail: (String) -> Unit,
    private val aspirationId: String,
    private val navController: b2.r_2,
    private val sortedSpecialList: List<MatchingSchoolSpecialItem>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val specialItem = items[index]
        // The handler stays the same across recompositions until onShowSpecialDetail or
        // specialItem changes.
        val onSpecialClick = remember(onShowSpecialDetail, specialItem) {
            SpecialDetailClick(onShowSpecialDetail, specialItem)
        }

        RealSpecialDetailItemCard(
            specialItem,
            viewModel,
            onSpecialClick,
            aspirationId,
            navController
        )

        // sortedSpecialList must be non-empty, since last() throws otherwise. Any row equal to its
        // last element is left without a divider.
        if (specialItem != sortedSpecialList.last()) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 0.5.dp,
                color = Color(0xFFF5F5F5)
            )
        }
    }
}
