/*
 * Resets the checking flag and hides the pay page. Only when a token is present does it also clear
 * the view-model data and reload member info with that token.
 */
package cn.seltalio.gaokao.vip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 重置支付状态并刷新会员信息
 */
fun refreshMemberInfoOnResume(
    viewModel: VipViewModel,
    showPayPage: MutableState<Boolean>,
    token: State<String?>
) {
    viewModel.setChecking(false)
    showPayPage.value = false
    token.value?.let { tokenValue ->
        viewModel.clearData()
        viewModel.loadMemberInfo(tokenValue)
    }
}
