/*
 * Wires the quick-login and WeChat login callbacks to the profile screen's loading flag, view
 * model and navigation. The quick-login callbacks clear loginLoading before acting. A successful
 * login from either path follows the same steps: it stores a token through wodeViewModel,
 * refreshes the ZhiYuanBiao list, then navigates to home with the back stack cleared. Quick login
 * first exchanges its one-tap token with the server, while the WeChat path receives a token
 * directly.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import androidx.navigation.NavController
import cn.seltalio.gaokao.QuickLoginManager
import cn.seltalio.gaokao.manager.LoginListenerManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.utils.WeChatLoginManager
import kotlinx.coroutines.launch

/**
 * 设置一键登录功能
 * @param quickLoginManager 一键登录管理器
 * @param coroutineScope 协程作用域
 * @param loginLoading 登录加载状态
 * @param wodeViewModel 我的页面ViewModel
 * @param navController 导航控制器
 * @param context 应用上下文
 */
fun setupQuickLogin(
    quickLoginManager: QuickLoginManager,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    loginLoading: androidx.compose.runtime.MutableState<Boolean>,
    wodeViewModel: WodeViewModel,
    navController: NavController,
    context: Context
) {
    // 设置登录成功回调
    quickLoginManager.setOnLoginResultListener(object : QuickLoginManager.OnLoginResultListener {
        override fun onLoginFailed(errorMsg: String) {
            loginLoading.value = false
        }

        // The loading flag drops before the token exchange runs, so it stays false while the
        // network call is still pending.
        override fun onLoginSuccess(YD_token: String) {
            loginLoading.value = false
            coroutineScope.launch {
                val loginResponse = ZaXiangManager.loginByToken(YD_token)
                // Any non-200 code ends silently: no token is saved and navigation does not
                // happen.
                if (loginResponse.code == 200) {
                    // A missing result or token becomes an empty string, and that empty string is
                    // still passed to saveTokenAndReload.
                    val token = loginResponse.result?.token ?: ""
                    wodeViewModel.saveTokenAndReload(token)
                    // 登录成功,刷新志愿表
                    wodeViewModel.refreshZhiYuanBiaoList()
                    // 导航到主页，并清空整个返回栈
                    navController.navigate("home") {
                        // Popping up to the graph id inclusively removes every destination, so
                        // going back from home cannot return to the login screens.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                        // Avoids stacking a second home entry if home is already on top.
                        launchSingleTop = true
                    }
                }
            }
        }
    })

    // 设置切换手机号回调
    quickLoginManager.setOnSwitchPhoneListener(object : QuickLoginManager.OnSwitchPhoneListener {
        override fun onSwitchPhoneClick() {
            loginLoading.value = false
            navController.navigate("Login")
        }
    })

    // 设置微信登录点击监听
    quickLoginManager.setOnWechatLoginListener(object : QuickLoginManager.OnWechatLoginListener {
        override fun onWechatLoginClick() {
            loginLoading.value = false
            // 使用微信登录
            LoginListenerManager.performDefaultWechatLogin(context)
        }
    })

    // 设置微信登录回调
    WeChatLoginManager.setOnWeChatLoginSuccess { wxToken ->
        coroutineScope.launch {
            // Unlike quick login, wxToken is stored as-is, with no server exchange or
            // response-code check.
            wodeViewModel.saveTokenAndReload(wxToken)
            // 登录成功,刷新志愿表
            wodeViewModel.refreshZhiYuanBiaoList()
            // 导航到主页，并清空整个返回栈
            navController.navigate("home") {
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }

    // A failure only shows a toast; loginLoading is left unchanged here.
    WeChatLoginManager.setOnWeChatLoginFailed { errorMsg ->
        android.widget.Toast.makeText(context, "微信登录失败: $errorMsg", android.widget.Toast.LENGTH_SHORT)
            .show()
    }
}
