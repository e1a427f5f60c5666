/*
 * Wraps WeChat Pay through the open SDK. initWeChatPay creates and registers an IWXAPI, and
 * sendPayRequest copies order parameters into a PayReq and hands it to WeChat. handlePayResult
 * interprets the response that WeChat later delivers to the app's callback. Callers should pass
 * the api returned by initWeChatPay to sendPayRequest. Its Boolean only means the request was
 * dispatched, not that payment succeeded.
 */
package cn.seltalio.gaokao.utils

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatPayHelper {
    private const val TAG = "WeChatPayHelper"

    // 初始化微信支付
    fun initWeChatPay(context: Context, appId: String): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        // The returned instance is already registered, so reusing it avoids registering again for
        // each payment.
        return api
    }
    
    // 发起微信支付
    fun sendPayRequest(
        api: IWXAPI,
        payParams: WeChatPayParams
    ): Boolean {
        // 检查微信是否安装
        if (!api.isWXAppInstalled) {
            // When WeChat is missing, nothing is sent and false is returned; unlike login, no SDK
            // version check is made.
            return false
        }
        
        // 填充支付参数
        val payReq = PayReq().apply {
            // Each field is copied unchanged from payParams; no signature is computed here, so
            // sign must already match these exact values.
            appId = payParams.appId
            partnerId = payParams.partnerId // 商户号
            prepayId = payParams.prepayId // 预支付交易会话ID
            packageValue = payParams.packageValue // 扩展字段
            nonceStr = payParams.nonceStr // 随机字符串
            timeStamp = payParams.timestamp // 时间戳
            sign = payParams.sign // 签名
        }
        payParams.sign
        
        // 发起支付请求
        return api.sendReq(payReq)
    }

    // 处理支付结果回调
    fun handlePayResult(
        context: Context,
        resp: BaseResp,
        onPayResult: (Boolean, String?) -> Unit
    ) {
        if (resp.type != 5) { // 不是微信支付结果
            return
        }
        
        // 根据返回的错误码判断支付结果
        when (resp.errCode) {
            0 -> { // 支付成功
                val message = "支付成功"
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                onPayResult(true, message)
            }
            -1 -> { // 支付错误
                val message = "支付失败，请重试"
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // The toast text and the callback message differ here: the user sees the retry
                // hint, while the callback receives the shorter failure text.
                onPayResult(false, "支付失败")
            }
            -2 -> { // 支付被取消
                val message = "支付已取消"
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                onPayResult(false, "支付已取消")
            }
            else -> {
                // Every errCode other than 0, -1 and -2 lands here and is reported as a failure.
                val message = "支付异常"
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                onPayResult(false, "支付异常")
            }
        }
    }
}
