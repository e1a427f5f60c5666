/*
 * Draws one row of the specialty-first matching list. It reads the entry at the index and checks
 * whether its specialty id is among the selected ids. It then hands a card click handlers that
 * navigate, open the other-option sheet, submit through the view models or flip the score-dialog
 * flag. Each handler is wrapped in remember, so it is rebuilt only when its listed inputs change.
 * A thick light-grey divider follows every row except the last.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialFirstCardNew

/**
 * Carries every input a row needs, so the list only has to pass scope and index.
 */
internal class SpecialFirstItemContent(
    private val items: List<MatchingSchoolSpecialFirstItem>,
    private val navController: NavController,
    private val aspiration: String,
    private val isSpecialGroupMode: Boolean,
    private val viewModel: TianBaoMainNewViewModel,
    private val unitCount: Int,
    private val context: Context,
    private val bottomActionViewModel: BottomActionViewModel,
    private val selectedIds: State<Set<String>>,
    private val selectedSpecialForOther: androidx.compose.runtime.MutableState<MatchingSchoolSpecialFirstItem?>,
    private val showSpecialOtherSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val showScoreDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val specialFirstList: State<List<MatchingSchoolSpecialFirstItem>>
) {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // A null special makes this test null against a set of strings, which is always false, so
        // such rows show as unselected.
        val selected = item.special?.id in selectedIds.value
        val onOpen = remember(item, navController) { SpecialMajorNavigator(item, navController) }
        val onDetail = remember(navController, item) { SpecialSchoolNavigator(navController, item) }
        val onShare = remember(navController, item, aspiration, isSpecialGroupMode) {
            SpecialAnalysisAction(navController, item, aspiration, isSpecialGroupMode)
        }
        // Keyed only on item: if other MutableState objects are passed in while the item stays the
        // same, the remembered handler keeps the earlier ones.
        val onOther = remember(item) { SpecialOtherSelectAction(item, selectedSpecialForOther, showSpecialOtherSheet) }
        val onSubmit = remember(viewModel, item, isSpecialGroupMode, unitCount, context, bottomActionViewModel) {
            SpecialToggleAction(viewModel, item, isSpecialGroupMode, unitCount, context, bottomActionViewModel)
        }
        // With no keys, the handler captured on the row's first composition stays, even if a
        // different showScoreDialog is supplied later.
        val onScore = remember { SpecialScoreDialogToggle(showScoreDialog) }
        SpecialFirstCardNew(
            item = item,
            onClick = onOpen,
            onDetailClick = onDetail,
            onAnalysisClick = onShare,
            onTagClick = onOther,
            onLeadingClick = onSubmit,
            onToggle = onScore,
            isSelected = selected,
            hideSubject = isSpecialGroupMode
        )
        // Separator after every card except the last one
        if (item != specialFirstList.value.lastOrNull()) {
            // Uses the same equality test against the specialFirstList state as the school list,
            // so an empty list gives every row a divider.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 10.dp,
                color = Color(0xFFF5F5F5)
            )
        }
    }

}
