/*
 * Callback run when a school entry is chosen. It stores the school and raises the flag that opens
 * the major-list sheet, using Compose state owned by the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

/**
 * 院校条目选中回调
 *
 * 将选中院校写入状态并弹出专业列表面板。
 */
internal class SchoolSelectedHandler(
    private val school: MatchingSchoolSchoolFirstItem,
    private val selectedSchoolDelegate: MutableState<MatchingSchoolSchoolFirstItem?>,
    private val showSpecialListSheetDelegate: MutableState<Boolean>,
) : (MatchingSchoolSchoolFirstItem) -> Unit {
    override fun invoke(item: MatchingSchoolSchoolFirstItem) {
        // The item argument is not used; the school captured at construction is stored instead, so
        // the two can differ.
        selectedSchoolDelegate.value = school
        showSpecialListSheetDelegate.value = true
    }
}
