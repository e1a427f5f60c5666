/*
 * Opens the Login screen when the user picks a different phone number on the quick-login screen.
 */
package cn.seltalio.gaokao

import androidx.navigation.NavController

/**
 * 一键登录切换手机号监听器
 */
class QuickLoginSwitchPhoneListener(
    private val navController: NavController
) : QuickLoginManager.OnSwitchPhoneListener {
    override fun onSwitchPhoneClick() {
        // 点击切换其他号码，跳转到登录页面
        navController.navigate("Login")
    }
}
