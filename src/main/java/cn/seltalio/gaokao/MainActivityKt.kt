/*
 * Wires the back, result, switch-phone and WeChat listeners of a QuickLoginManager, and registers
 * success and failure handlers on WeChatLoginManager. On WeChat success, one coroutine on the
 * given scope saves the token, loads member info with that token, then runs the optional success
 * callback, so these steps happen in that order. On failure, a short toast shows the error.
 */
package cn.seltalio.gaokao

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import cn.seltalio.gaokao.utils.WeChatLoginManager
import cn.seltalio.gaokao.woDe.InfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun quickLoginSetup(
    quickLoginManager: QuickLoginManager,
    onLoginLoading: (Boolean) -> Unit,
    scope: CoroutineScope,
    authViewModel: AuthViewModel,
    infoViewModel: InfoViewModel,
    onLoginSuccess: (() -> Unit)?,
    navController: NavController,
    context: Context
) {
    quickLoginManager.setOnBackPressedListener(QuickLoginBackPressedListener(onLoginLoading))
    quickLoginManager.setOnLoginResultListener(QuickLoginResultListener(onLoginLoading, scope, authViewModel, infoViewModel, onLoginSuccess))
    quickLoginManager.setOnSwitchPhoneListener(QuickLoginSwitchPhoneListener(navController))
    quickLoginManager.setOnWechatLoginListener(QuickLoginWechatListener(context))
    
    WeChatLoginManager.setOnWeChatLoginSuccess { loginToken ->
        scope.launch {
            authViewModel.saveToken(loginToken)
            infoViewModel.loadMemberInfo(loginToken)
            // A null onLoginSuccess skips this step.
            onLoginSuccess?.invoke()
        }
    }
    WeChatLoginManager.setOnWeChatLoginFailed { error ->
        Toast.makeText(context, "微信登录失败: $error", Toast.LENGTH_SHORT).show()
    }
}
