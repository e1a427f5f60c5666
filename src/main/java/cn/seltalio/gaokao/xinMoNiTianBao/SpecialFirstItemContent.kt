package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNew

// 选专业列表中的单个专业卡片，非最后一项时在下方绘制分割线
class SpecialFirstItemContent(
    private val items: List<MatchingSchoolSpecialFirstItem>,
    private val viewModel: TianBaoMainNewViewModel,
    private val navController: b2.r_2,
    private val aspiration: String,
    private val isSpecialGroupMode: Boolean,
    private val unitCount: Int,
    private val context: android.content.Context,
    private val bottomActionViewModel: BottomActionViewModel,
    private val selectedIds: androidx.compose.runtime.State<List<String>>,
    private val selectedSpecialForOther: androidx.compose.runtime.MutableState<MatchingSchoolSpecialFirstItem?>,
    private val showSpecialOtherSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val showScoreDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedCareerData: androidx.compose.runtime.MutableState<List<SpecialRecommendInfo>?>,
    private val showCareerAnalysisDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val specialFirstList: androidx.compose.runtime.State<List<MatchingSchoolSpecialFirstItem>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Called by the lazy list for each index. Index must be within items.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        run {
        // Every callback below captures this item, so each click acts on the card the user tapped.
        val item = items[index]
        // 选专业模式：使用选专业卡片
        CareerFirstCardNew(
            data = item,
            selectedIds = selectedIds.value.contains(item.special?.id),
            StaySelection = viewModel.selectedCareerNames.collectAsState().value,
            onSpecialDetailClick = {
                    navController.toSpecialDetailPage(item)
            },
            onAdmissionPlanClick = {
                    navController.toMajorAdmissionPlan(item)
            },
            onSchoolDetailClick = {
                    navController.toTianBaoSchoolDetailPage(
                        item = item,
                        aspiration = aspiration,
                        isSpecialGroupMode = isSpecialGroupMode
                    )
            },
            onOtherApplyClick = {
                selectedSpecialForOther.value = item
                showSpecialOtherSheet.value = true
            },
            onAddVolunteerClick = {
                addSpecialVolunteer(
                    viewModel = viewModel,
                    item = item,
                    isSpecialMode = isSpecialGroupMode,
                    unitCount = unitCount,
                    context = context,
                    bottomActionViewModel = bottomActionViewModel
                )
            },
            onViewScoreClick = {
                showScoreDialog.value = true
            },
            onShowLog = {
                // 有职业数据时才展示职业分析弹窗
                val careers = item.special?.careers ?: emptyList()
                if (careers.isNotEmpty()) {
                    // The career list is set before the flag, so the dialog never opens without
                    // data. An empty or null careers list leaves both states untouched.
                    selectedCareerData.value = careers
                    showCareerAnalysisDialog.value = true
                }
            },
            isSpecialGroupMode = isSpecialGroupMode,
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
