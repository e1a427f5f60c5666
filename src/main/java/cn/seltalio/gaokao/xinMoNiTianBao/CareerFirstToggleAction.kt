/*
 * Handles a tap on one major entry. It asks TianBaoMainNewViewModel to flip the entry's selection,
 * shows a toast when the flip is refused, and then refreshes the bottom bar's selected count. The
 * Boolean from the view model is returned unchanged, so the caller learns whether the selection
 * actually changed.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import android.widget.Toast
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * 专业条目勾选回调 — 入口 2
 *
 * 切换选中状态，达到上限时提示，并刷新底部栏已选数量。
 */
internal class CareerFirstToggleAction(
    private val viewModel: TianBaoMainNewViewModel,
    private val special: MatchingSchoolSpecialFirstItem,
    private val isSpecialGroupMode: Boolean,
    private val unitCount: Int,
    private val context: Context,
    private val bottomActionViewModel: BottomActionViewModel,
) : () -> Boolean {
    /**
     * The view model alone decides whether the toggle is allowed; this callback only reports the
     * outcome.
     */
    override fun invoke(): Boolean {
        // The limit applies only in group mode; otherwise null is passed as the limit.
        val toggled = viewModel.toggleSpecialFirstItem(special, if (isSpecialGroupMode) unitCount else null)
        // A false result is shown as hitting the limit, with unitCount quoted in the message.
        if (!toggled) {
            Toast.makeText(context, "该志愿可填专业已达上限(最多可填" + unitCount + "个)", Toast.LENGTH_SHORT).show()
        }
        // The count is refreshed whether or not the toggle succeeded.
        bottomActionViewModel.refreshSelectedCount()
        // Callers can use false to leave the entry's checkbox as it was.
        return toggled
    }
}
