/*
 * Callback that shows the score dialog from a major entry by setting its state flag.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState

/**
 * 显示分数对话框的回调，忽略传入参数
 */
internal class SpecialScoreDialogToggle(
    private val showScoreDialogDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        // Sets true for either argument value; this callback never hides the dialog.
        showScoreDialogDelegate.value = true
    }
}
