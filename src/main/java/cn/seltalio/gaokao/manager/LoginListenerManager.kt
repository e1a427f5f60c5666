/*
 * Gives every login entry one shared WeChat login action: it calls
 * WeChatLoginManager.loginWithWeChat and shows a short toast whenever that call returns false.
 */
package cn.seltalio.gaokao.manager

import android.content.Context
import android.widget.Toast
import cn.seltalio.gaokao.utils.WeChatLoginManager

/**
 * 各登录入口共用的默认微信登录动作
 */
object LoginListenerManager {

    /** Starts WeChat login; when WeChat cannot take the request the user is told to install it. */
    fun performDefaultWechatLogin(context: Context) {
        if (!WeChatLoginManager.loginWithWeChat(context)) {
            Toast.makeText(context, "未安装微信，请先安装", Toast.LENGTH_SHORT).show()
        }
    }
}
