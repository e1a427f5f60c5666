/*
 * A click callback for the 'other majors' action on a career-first card. It stores the tapped item
 * in shared state and sets the flag that shows the sheet. It never clears either state, so
 * resetting them is left to the sheet's owner.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 专业条目的“其他”面板回调 — 入口 2
 *
 * 记录选中的专业条目并弹出“其他”面板。
 */
internal class CareerFirstOtherSelectAction(
    private val special: MatchingSchoolSpecialFirstItem,
    private val selectedSpecialForOtherDelegate: MutableState<MatchingSchoolSpecialFirstItem?>,
    private val showSpecialOtherSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The captured item is written before the flag so the sheet opens with this row.
     */
    override fun invoke() {
        selectedSpecialForOtherDelegate.value = special
        showSpecialOtherSheetDelegate.value = true
    }
}
