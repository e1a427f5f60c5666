/*
 * Starts WeChat OAuth authorization through the WeChat open SDK, then trades the returned
 * authorization code for an app login token from the server. loginWithWeChat sends a SendAuth
 * request with a fixed scope and state. The app's WeChat callback must later pass the code and
 * state to handleAuthCallback, which drops a mismatched state and exchanges the code on an IO
 * coroutine through MemberManager.wxLogin. The outcome reaches the listeners stored by the two
 * setters on the main thread. The object holds one listener of each kind, so a later setter
 * replaces the earlier one, and they should be set before the callback arrives.
 */
package cn.seltalio.gaokao.utils

import android.content.Context
import android.os.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.jsCodeLoginRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object WeChatLoginManager {

    private const val TAG = "WeChatLoginManager"
    private const val SCOPE = "snsapi_userinfo"
    /**
     * STATE goes out with every auth request and is compared again in handleAuthCallback, so only
     * responses carrying the same value continue to the token exchange.
     */
    private const val STATE = "wechat_sdk_demo"

    // 微信登录成功回调
    private var onWeChatLoginSuccess: ((accessToken: String) -> Unit)? = null

    // 微信登录失败回调
    private var onWeChatLoginFailed: ((error: String) -> Unit)? = null

    /**
     * If no listener is set when the result arrives, the safe-call invoke drops the result without
     * any error.
     */
    fun setOnWeChatLoginSuccess(callback: (accessToken: String) -> Unit) { onWeChatLoginSuccess = callback }

    fun setOnWeChatLoginFailed(callback: (error: String) -> Unit) { onWeChatLoginFailed = callback }

    // 微信登录（发起登录请求）
    fun loginWithWeChat(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")

        // 检查微信是否安装
        if (!api.isWXAppInstalled) {
            return false
        }

        // 检查微信版本是否支持 API
        if (api.getWXAppSupportAPI() < 0x21020001) {
            return false
        }

        // 发起授权请求
        val req = SendAuth.Req()
        req.scope = SCOPE
        req.state = STATE

        // True only means WeChat accepted the request; the authorization code arrives later,
        // asynchronously, through handleAuthCallback.
        return api.sendReq(req)
    }

    // 判断微信是否可用
    fun isWeChatAvailable(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        // Runs the same install and version checks as loginWithWeChat without registering or
        // sending anything, so callers can hide the login option in advance.
        return api.isWXAppInstalled && api.getWXAppSupportAPI() >= 0x21020001
    }

    // 处理微信授权回调
    fun handleAuthCallback(code: String, state: String) {
        // 1. 验证 state
        if (state != STATE) {
            // A mismatched state ends the flow here without calling the failure listener, so the
            // UI is never told.
            return
        }

        // 2. 用 code 换取登录 token
        exchangeCodeForToken(code)
    }

    // 用授权码通过服务器换取登录 token
    private fun exchangeCodeForToken(code: String) {
        // The scope is new and never cancelled, so the request runs to the end even if the calling
        // screen is gone; listeners are switched onto Main with withContext.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取设备型号并格式化（首字母大写）
                val deviceType = Build.BRAND ?: Build.MANUFACTURER ?: "Android"
                val formattedDeviceType = deviceType.replaceFirstChar { 
                    it.uppercase(Locale.ROOT)
                }

                // Only client, channel code, code, AppId and device name carry values; the other
                // fields go to the server empty.
                val request = jsCodeLoginRequest(
                    "app",                         // 设备类型：app
                    "",                            // 微信昵称
                    "",                            // 微信头像
                    "",                            // 手机号
                    "android",                     // 渠道编码
                    code,                          // 微信授权临时code
                    "",                            // 微信 unionid
                    "YOUR_WECHAT_APP_ID",          // 微信 AppId
                    "",                            // 短信验证码
                    formattedDeviceType            // 设备型号
                )
                
                // 调用微信登录接口
                val result = MemberManager.wxLogin(
                    client = request.client,
                    nickname = request.nickname,
                    avatar = request.avatar,
                    phone = request.phone,
                    channelCode = request.channelCode,
                    jsCode = request.jsCode,
                    unionid = request.unionid,
                    appId = request.appId,
                    smsCode = request.smsCode,
                    devicename = request.devicename
                )

                if (result.success) {
                    result.result?.token

                    withContext(Dispatchers.Main) {
                        // A successful response without a token still reports success, with an
                        // empty string as the token.
                        onWeChatLoginSuccess?.invoke(result.result?.token ?: "")
                    }
                } else {
                    val errorMsg = result.message ?: "微信登录失败"

                    withContext(Dispatchers.Main) {
                        onWeChatLoginFailed?.invoke(errorMsg)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any exception from building the request or from the network call becomes a
                    // failure message; a null exception message is printed as "null".
                    onWeChatLoginFailed?.invoke("微信登录异常: ${e.message}")
                }
            }
        }
    }
}
