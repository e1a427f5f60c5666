/*
 * Composes one matching-school row like the plain list content does, but draws the divider
 * conditionally. The card comes from items[i], while the divider decision compares that item
 * against a value taken from sortedSpecialList. So the two lists are separate inputs, and the
 * divider test uses equals across them.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.material3.HorizontalDivider

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.unit.dp

import b2.r_2

import s5.n0

class SpecialListContentWithDivider(
    val items: List<MatchingSchoolSpecialItem>,
    val viewModel: SpecialGroupViewModel,
    val onShowSpecialDetail: (String) -> Unit,
    aspirationId: String,
    navController: r_2,
    sortedSpecialList: List<MatchingSchoolSpecialItem>,
) {

    /**
     * These plain constructor parameters are stored as read-only properties so that invoke can
     * reach them while composing.
     */
    val aspirationId = aspirationId
    val navController = navController
    val sortedSpecialList = sortedSpecialList
    @Composable
    fun invoke( scope: LazyItemScope, i: Int) {
        // An index beyond items throws before anything is drawn.
        val item = items[i]
        SpecialItemCard(
            school = item,
            viewModel = viewModel,
            onLookProfession = { onShowSpecialDetail(item.spId ?: "") },
            aspirationId = aspirationId,
            navController = navController
        )
        // no divider after the final entry of sortedSpecialList
        if (item != sortedSpecialList.n0()) {
            // The divider is drawn only when item is not equal to sortedSpecialList.n0(). Equal
            // items in other positions also lose their divider.
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 0.5.dp,
                color = Color(0xFFF5F5F5)
            )
        }
    }
}
