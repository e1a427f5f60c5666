/*
 * Callback that opens the score dialog by setting its Compose state flag to true.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState

/**
 * 显示分数对话框的回调
 *
 * 忽略传入参数，始终将分数对话框设为显示。
 */
internal class ScoreDialogToggle(
    private val showScoreDialogDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        // Sets true regardless of the argument, so closing the dialog happens elsewhere.
        showScoreDialogDelegate.value = true
    }
}
