/*
 * Starts the default WeChat login through LoginListenerManager, using the given context, when the
 * quick-login screen's WeChat button is pressed.
 */
package cn.seltalio.gaokao

import android.content.Context
import cn.seltalio.gaokao.manager.LoginListenerManager

/**
 * 一键登录微信登录监听器
 */
class QuickLoginWechatListener(
    private val context: Context
) : QuickLoginManager.OnWechatLoginListener {
    override fun onWechatLoginClick() {
        // 点击微信登录按钮，触发微信登录
        LoginListenerManager.performDefaultWechatLogin(context)
    }
}
