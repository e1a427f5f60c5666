/*
 * Toggles one major entry's selection through the main view model, shows a short toast when the
 * toggle is refused, then refreshes the bottom bar's selected count. The view model's result is
 * returned to the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import android.widget.Toast
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * 专业选择切换动作回调
 *
 * 切换选中状态，达到上限时提示，并刷新底部栏已选数量。
 */
internal class SpecialToggleAction(
    private val viewModel: TianBaoMainNewViewModel,
    private val special: MatchingSchoolSpecialFirstItem,
    private val isSpecialGroupMode: Boolean,
    private val unitCount: Int,
    private val context: Context,
    private val bottomActionViewModel: BottomActionViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // unitCount is passed as the limit only in group mode; otherwise null is passed in its
        // place.
        val toggled = viewModel.toggleSpecialFirstItem(special, if (isSpecialGroupMode) unitCount else null)
        if (!toggled) {
            // Shown for any false result, which the message treats as the limit being reached;
            // with unitCount 6 the text ends in 最多可填6个.
            Toast.makeText(context, "该志愿可填专业已达上限(最多可填" + unitCount + "个)", Toast.LENGTH_SHORT).show()
        }
        // Runs whether or not the toggle succeeded, so the count is refreshed after every tap.
        bottomActionViewModel.refreshSelectedCount()
        return toggled
    }
}
