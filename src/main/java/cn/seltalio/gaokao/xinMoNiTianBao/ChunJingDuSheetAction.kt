/*
 * Callback that records which school was tapped and then opens the ChunJingDu sheet. Both writes
 * go to Compose state holders owned by the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

/**
 * 院校条目的 ChunJingDu 面板回调
 *
 * 设选中院校并弹出 ChunJingDu 面板。
 */
internal class ChunJingDuSheetAction(
    private val school: MatchingSchoolSchoolFirstItem,
    private val selectedSchoolDelegate: MutableState<MatchingSchoolSchoolFirstItem?>,
    private val showChunJingDuSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Stores the item captured at construction, so one instance always selects the same
        // school.
        selectedSchoolDelegate.value = school
        showChunJingDuSheetDelegate.value = true
    }
}
