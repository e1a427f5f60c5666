/*
 * Handles the quick-login outcome. Success and failure both clear the loading state at once. On
 * success, a coroutine then exchanges the returned token for an app token through ZaXiangManager.
 * Only a response code of 200 saves that token, loads member info with it and fires the success
 * callback.
 */
package cn.seltalio.gaokao

import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.woDe.InfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 一键登录结果监听器
 */
class QuickLoginResultListener(
    private val onLoginLoading: ((Boolean) -> Unit)?,
    private val scope: CoroutineScope,
    private val authViewModel: AuthViewModel,
    private val infoViewModel: InfoViewModel,
    private val onLoginSuccess: (() -> Unit)?
) : QuickLoginManager.OnLoginResultListener {
    override fun onLoginSuccess(YD_token: String) {
        // 登录成功，停止loading
        onLoginLoading?.invoke(false)

        scope.launch {
            // 使用yd_token调用登录接口
            val response = ZaXiangManager.loginByToken(YD_token)
            // 获取token并保存
            if (response.code == 200) {
                // A null result or a null token falls back to an empty string, which is still
                // saved and passed on.
                val token = response.result?.token ?: ""
                // 保存token
                authViewModel.saveToken(token)
                // 登录成功后，立即触发会员信息加载
                infoViewModel.loadMemberInfo(token)
                // 登录成功后，触发登录成功回调
                onLoginSuccess?.invoke()
            }
        }
    }

    override fun onLoginFailed(errorMsg: String) {
        // 登录失败，停止loading
        onLoginLoading?.invoke(false)
    }
}
