/*
 * Composes one matching-school row for a lazy-list index. It shows a SpecialItemCard that gets the
 * shared view model, aspiration id and navController, and then draws a thin divider.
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

class SpecialListContent(
    val items: List<MatchingSchoolSpecialItem>,
    val viewModel: SpecialGroupViewModel,
    val onShowSpecialDetail: (String) -> Unit,
    val aspirationId: String, val navController: r_2
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // A null spId reaches onShowSpecialDetail as an empty string, so the callback always
        // receives a non-null String.
        SpecialItemCard(
            school = item,
            viewModel = viewModel,
            onLookProfession = { onShowSpecialDetail(item.spId ?: "") },
            aspirationId = aspirationId,
            navController = navController
        )
        // The divider is drawn after every row, including the last, 8 dp below the card.
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 0.5.dp,
            color = Color(0xFFF5F5F5)
        )
    }
}
