package cn.seltalio.gaokao.vip

import e0.b0_2
import e0.d1_2

/**
 * 重置支付状态并刷新会员信息
 */
fun refreshMemberInfoOnResume(
    viewModel: VipViewModel,
    showPayPage: b0_2<Boolean>,
    token: d1_2<String?>
) {
    viewModel.setChecking(false)
    showPayPage.value = false
    // Data is cleared and reloaded only when a token exists; the checking flag and pay page are
    // reset regardless.
    token.value?.let { tokenValue ->
        viewModel.clearData()
        viewModel.loadMemberInfo(tokenValue)
    }
}
