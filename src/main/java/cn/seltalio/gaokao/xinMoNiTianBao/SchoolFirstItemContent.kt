/*
 * Draws one row of the school-first matching list: it fetches the school at the given index,
 * renders it as a card and puts a thick light-grey divider under it unless it is the last school.
 * Each card handler is built fresh on every call from the school and the shared MutableState
 * flags. Those flags are what the card actions can use to ask for sheets or dialogs. Selection
 * comes from the selectedIds state, which is read during composition.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.moNiTianBao.VolunteerModel
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SchoolFirstCardNew

// 选学校列表中的单个院校卡片，非最后一项时在下方绘制分割线
class SchoolFirstItemContent(
    private val items: List<MatchingSchoolSchoolFirstItem>,
    private val volunteerTableData: List<VolunteerModel>?,
    private val navController: NavController,
    private val isSpecialGroupMode: Boolean,
    private val aspiration: String,
    private val selectedSchool: androidx.compose.runtime.MutableState<MatchingSchoolSchoolFirstItem?>,
    private val showSpecialListSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val showScoreDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showChunJingDuSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedIds: androidx.compose.runtime.State<Set<String>>,
    private val schoolFirstList: androidx.compose.runtime.State<List<MatchingSchoolSchoolFirstItem>>,
) {
    /**
     * An index outside items throws IndexOutOfBoundsException, and a null volunteer table is
     * passed down as an empty list. Reading selectedIds.value and schoolFirstList.value here makes
     * the row recompose when either state changes.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        run {
                val item = items[index]
                // The callbacks are the compiled lambda classes of this list beside this file.
                SchoolFirstCardNew(
                    schoolData = item,
                    volunteerTableData = volunteerTableData ?: emptyList(),
                    navController = navController,
                    showAdvanced = isSpecialGroupMode,
                    onShowSpecials = SchoolSelectedHandler(item, selectedSchool, showSpecialListSheet),
                    onShowAnalysis = SchoolAnalysisAction(navController, item, aspiration, isSpecialGroupMode),
                    onshowXiangQing = SchoolDetailNavigator(navController),
                    onshowChengji = ScoreDialogToggle(showScoreDialog),
                    onShowPurityHelp = ChunJingDuSheetAction(item, selectedSchool, showChunJingDuSheet),
                    selectedSet = selectedIds.value
                )

                // 分割线
                if (item != schoolFirstList.value.lastOrNull()) {
                        // The last-row test compares by equality against the schoolFirstList
                        // state, not items. Any school equal to that list's final entry gets no
                        // divider, and with an empty list lastOrNull is null, so every row gets
                        // one.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 10.dp, // 线条厚度
                            color = Color(0xFFF5F5F5) // 浅灰色
                        )
                }
            }
    }
}
