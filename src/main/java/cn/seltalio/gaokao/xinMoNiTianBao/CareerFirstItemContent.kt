/*
 * Draws one card of the career-first result list and wires up its actions. The class is built once
 * with the screen's view models and shared states, and the lazy list calls invoke for each index.
 * Each call takes items[index], builds callback objects bound to that item, and hands them to
 * CareerFirstCardNew. A card is marked selected when selectedIds holds its special id, and its
 * tags come from the view model's selected career names. A thick grey divider follows every card
 * except the last entry of specialFirstList, which is a separate list from items.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.network.models.careers
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNew

// 选职业列表中的单个专业卡片，非最后一项时在下方绘制分割线
class CareerFirstItemContent(
    private val items: List<MatchingSchoolSpecialFirstItem>,
    private val viewModel: TianBaoMainNewViewModel,
    private val navController: NavController,
    private val aspiration: String,
    private val isSpecialGroupMode: Boolean,
    private val unitCount: Int,
    private val context: android.content.Context,
    private val bottomActionViewModel: BottomActionViewModel,
    private val selectedIds: androidx.compose.runtime.State<Set<String>>,
    private val selectedSpecialForOther: androidx.compose.runtime.MutableState<MatchingSchoolSpecialFirstItem?>,
    private val showSpecialOtherSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val showScoreDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedCareerData: androidx.compose.runtime.MutableState<List<careers>>,
    private val showCareerAnalysisDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val specialFirstList: androidx.compose.runtime.State<List<MatchingSchoolSpecialFirstItem>>,
) {
    /**
     * Called by the lazy list for each index. Index must be within items.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading selectedIds.value and specialFirstList.value during composition subscribes this
        // card to both, and collectAsState does the same for the tag list, so any change redraws
        // the card and its divider. An item whose special or id is null is looked up as null,
        // which a Set<String> never holds, so that item never appears selected.
        run {
        // Every callback below captures this item, so each click acts on the card the user tapped.
        val item = items[index]
        // 选职业模式：使用选职业卡片，回调为本目录下的 CareerFirst* 动作类
        CareerFirstCardNew(
            item = item,
            onMajorNameClick = CareerFirstMajorNavigator(item, navController),
            onSchoolRowClick = CareerFirstSchoolNavigator(navController, item),
            onAdmissionAnalysisClick = CareerFirstAnalysisAction(navController, item, aspiration, isSpecialGroupMode),
            onOtherMajorsClick = CareerFirstOtherSelectAction(item, selectedSpecialForOther, showSpecialOtherSheet),
            onToggle = CareerFirstToggleAction(viewModel, item, isSpecialGroupMode, unitCount, context, bottomActionViewModel),
            onEquivalentGapHelpClick = CareerFirstScoreDialogToggle(showScoreDialog),
            onEmploymentAnalysisClick = {
                // 有职业数据时才展示职业分析弹窗
                val careers = item.special?.careers ?: emptyList()
                if (careers.isNotEmpty()) {
                    // The career list is set before the flag, so the dialog never opens without
                    // data. An empty or null careers list leaves both states untouched.
                    selectedCareerData.value = careers
                    // Only true is ever written here, so closing the dialog must be handled
                    // wherever it is shown.
                    showCareerAnalysisDialog.value = true
                }
            },
            isSelected = selectedIds.value.contains(item.special?.id),
            hideSubject = isSpecialGroupMode,
            tag = viewModel.selectedCareerNames.collectAsState().value,
        )

        // 分割线
        if (item != specialFirstList.value.lastOrNull()) {
            // The divider is skipped when item equals the last element of specialFirstList,
            // compared by equals. With an empty list, lastOrNull is null, so every non-null item
            // gets a divider.
            HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 10.dp, // 线条厚度
                    color = Color(0xFFF5F5F5) // 浅灰色
                )
            }
        }
    }
}
