/*
 * Acts as a Boolean callback that only ever raises the caller's shared dialog flag. Closing the
 * score dialog means setting that same MutableState back to false elsewhere.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState

/**
 * 显示分数对话框的回调，忽略传入参数 — 入口 2
 */
internal class CareerFirstScoreDialogToggle(
    private val showScoreDialogDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * This always shows the dialog; the passed Boolean is not read.
     */
    override fun invoke(ignored: Boolean) {
        showScoreDialogDelegate.value = true
    }
}
