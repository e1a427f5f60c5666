/*
 * Callback that remembers which major entry was tapped and opens the "other" sheet, writing to two
 * Compose state holders owned by the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 专业条目的“其他”面板回调
 *
 * 记录选中的专业条目并弹出“其他”面板。
 */
internal class SpecialOtherSelectAction(
    private val special: MatchingSchoolSpecialFirstItem,
    private val selectedSpecialForOtherDelegate: MutableState<MatchingSchoolSpecialFirstItem?>,
    private val showSpecialOtherSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Replaces any earlier selection, so the sheet reads whichever entry was tapped last.
        selectedSpecialForOtherDelegate.value = special
        showSpecialOtherSheetDelegate.value = true
    }
}
