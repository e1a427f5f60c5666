/*
 * Wires the home page's login callbacks: the quick-login manager's back, result, switch-phone and
 * WeChat listeners, plus WeChatLoginManager's success and failure handlers. Invoking it only
 * registers listeners; the work happens later, when each callback fires. Every quick-login
 * callback first clears the loading flag through onLoginLoading, if one was given. Successful
 * logins run in coroutines on the supplied scope and end in the view model's login-success
 * methods.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.QuickLoginManager
import cn.seltalio.gaokao.manager.LoginListenerManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.utils.WeChatLoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 快速登录设置的协程逻辑
 */
class QuickLoginSetupSuspend(
    private val quickLoginManager: QuickLoginManager,
    private val onLoginLoading: ((Boolean) -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val viewModel: HomePageNewViewModel,
    private val navController: NavHostController,
    private val context: android.content.Context
) {
    /**
     * Nothing in the body suspends; it only calls the listener setters.
     */
    suspend operator fun invoke() {
        // 设置回调
        quickLoginManager.setOnBackPressedListener(object : 
            QuickLoginManager.OnBackPressedListener {
            override fun onBackPressed()  {
                onLoginLoading?.invoke(false)
            }
        })
        
        quickLoginManager.setOnLoginResultListener(object : 
            QuickLoginManager.OnLoginResultListener {
            override fun onLoginSuccess(YD_token: String) {
                onLoginLoading?.invoke(false)
                coroutineScope.launch {
                    // The quick-login token is traded for an app token through the network manager
                    // inside a coroutine.
                    val apiResult = ZaXiangManager.loginByToken(YD_token)
                    // Only code 200 goes on; any other code ends here with no message and no state
                    // change.
                    if (apiResult.code == 200) {
                        
                        // 从API结果中提取token
                        val token = apiResult.result
                        // A null result or token yields an empty string, which is still passed to
                        // the view model.
                        val loginToken = token?.token ?: ""
                        
                        viewModel.onLoginSuccess(loginToken)
                    }
                }
            }
            // Failure just clears the loading flag.
            override fun onLoginFailed(errorMsg: String) {
                onLoginLoading?.invoke(false)
            }
        })
        
        quickLoginManager.setOnSwitchPhoneListener(object : 
            QuickLoginManager.OnSwitchPhoneListener {
            override fun onSwitchPhoneClick() {
                onLoginLoading?.invoke(false)
                // Switching phone leaves quick login for the regular Login route.
                navController.navigate("Login")
            }
        })
        
        quickLoginManager.setOnWechatLoginListener(object : 
            QuickLoginManager.OnWechatLoginListener {
            override fun onWechatLoginClick() {
                onLoginLoading?.invoke(false)
                LoginListenerManager.performDefaultWechatLogin(context)
            }
        })
        
        // 设置微信登录回调
        WeChatLoginManager.setOnWeChatLoginSuccess { token ->
            handleWeChatLoginSuccess(coroutineScope, viewModel, token)
        }
        
        // These handlers are set on WeChatLoginManager itself, not on an instance, and keep this
        // context, scope and view model.
        WeChatLoginManager.setOnWeChatLoginFailed { error ->
            // 微信登录失败处理
            showWeChatLoginError(context, error)
        }
    }
    
    companion object {
        /**
         * 显示微信登录错误
         */
        fun showWeChatLoginError(context: android.content.Context, error: String) {
            // Shows a short toast with a fixed prefix followed by the error text.
            Toast.makeText(context, "微信登录失败: $error", Toast.LENGTH_SHORT).show()
        }
        
        /**
         * 处理微信登录成功
         */
        fun handleWeChatLoginSuccess(
            coroutineScope: CoroutineScope,
            viewModel: HomePageNewViewModel,
            token: String
        ) {
            // Runs the view-model call in a coroutine on the given scope and returns to the caller
            // at once.
            coroutineScope.launch {
                viewModel.onWechatLoginSuccess(token)
            }
        }
    }
}
