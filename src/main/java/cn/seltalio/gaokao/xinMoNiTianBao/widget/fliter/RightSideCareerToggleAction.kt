/*
 * Binds a toggle callback to one JobItemData. Invoking it passes that item's name to
 * onCareerToggle.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData

/** 点击职业时切换其选中状态 */
internal class RightSideCareerToggleAction(
    private val onCareerToggle: (String) -> Unit,
    private val item: JobItemData
) : () -> Unit {
    override fun invoke() {
        onCareerToggle(item.name)
    }
}
