/*
 * Receives WeChat open SDK callbacks and forwards the code and state of a granted login
 * authorization to WeChatLoginManager. onCreate builds the IWXAPI and hands it the launching
 * intent, and the SDK then calls onReq or onResp. Each of those callback paths ends in finish.
 */
package cn.seltalio.gaokao.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.seltalio.gaokao.utils.WeChatLoginManager

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler{

    companion object {
        private const val TAG = "WXEntryActivity"
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"  // 应用的AppID
    }

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化微信API
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)

        // If the SDK reports the intent as not handled, or throws, the activity closes at once so
        // it does not linger.
        try {
            // 处理微信回调
            val handled = api.handleIntent(intent, this)
            if (!handled) {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        resp?.let { baseResp ->

            when (baseResp.type) {
                // Only authorization responses are processed. A null response or any other type
                // just closes the activity.
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // 授权登录
                    handleAuthResp(baseResp as SendAuth.Resp)
                }
                else -> finish()
            }
        } ?: finish()
    }

    /**
     * 处理授权登录结果
     */
    private fun handleAuthResp(resp: SendAuth.Resp) {
        val errCode = resp.errCode
        val code = resp.code
        val state = resp.state

        // The code is forwarded only when errCode is ERR_OK and both code and state are non-null.
        // Every other case sends nothing on, and all cases reach finish below.
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 用户同意授权
                if (code != null && state != null) {
                    // 调用统一认证管理器处理结果
                    WeChatLoginManager.handleAuthCallback(code, state)
                }
            }
            else -> {
                // 拒绝授权、取消或其他错误，直接退出
            }
        }
        finish()
    }


}
