/*
 * Draws one row of the list of unmatched majors. It looks up the item by index and shows it as a
 * GroupDetailSpecialItemCard with the school data, the selection repository and the recount
 * callback. A faint divider is added below unless the item equals the final entry of
 * sortedNotMatchSpecials. Shared values are fixed at construction, and invoke handles each row.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository

/**
 * 列表项内容：专业卡片，非最后一项后面加分隔线
 */
private class NotMatchSpecialItemContent(
    private val items: List<MatchingSchoolSpecialItem>,
    private val selectedRepository: SelectedRepository,
    private val schoolName: String,
    private val schoolCode: String,
    private val schoolId: String,
    private val schoolRate: String,
    private val specialNum: String,
    private val recalculateSelectNum: () -> Unit,
    private val navController: NavController?,
    private val aspirationId: String,
    private val oneCount: Int?,
    private val sortedNotMatchSpecials: List<MatchingSchoolSpecialItem>
) {

    /**
     * Call this from composition with an index that is valid for items. The divider test reads
     * sortedNotMatchSpecials, not items.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws here.
        val specialItem = items[index]
        GroupDetailSpecialItemCard(
            specialItem = specialItem,
            selectedRepository = selectedRepository,
            schoolName = schoolName,
            schoolCode = schoolCode,
            schoolId = schoolId,
            schoolRate = schoolRate,
            specialNum = specialNum,
            recalculateSelectNum = recalculateSelectNum,
            onMajorClick = remember(navController, specialItem, aspirationId) {
                // Kept by remember, so a recomposition reuses this object unless navController,
                // specialItem or aspirationId differs.
                MajorDetailNavigation4(navController, specialItem, aspirationId)
            },
            oneCount = oneCount
        )
        // Uses equals against the last element. For the list [X, Y], X gets a divider and Y does
        // not. If the list is empty, no row gets one.
        if (sortedNotMatchSpecials.isNotEmpty() && specialItem != sortedNotMatchSpecials.last()) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 0.5.dp,
                color = Color(0xFFF0F0F0)
            )
        }
    }
}
