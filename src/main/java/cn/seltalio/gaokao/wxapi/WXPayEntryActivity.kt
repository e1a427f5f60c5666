/*
 * Receives WeChat payment callbacks and turns the result code into a success flag and a Chinese
 * message. It stores these through WeChatPayResultManager, hands the same values back as result
 * extras and closes with a fade. onCreate screens the launching intent and then passes it to the
 * SDK, which calls onReq or onResp, and onNewIntent feeds later intents through the same api.
 * isProcessingPaymentResult lets only the first payment response of an activity instance be
 * handled. The back button is routed to the same closing path as the other exits.
 */
package cn.seltalio.gaokao.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import cn.seltalio.gaokao.MainActivity
import cn.seltalio.gaokao.utils.WeChatPayResultEvent
import cn.seltalio.gaokao.utils.WeChatPayResultManager

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果处理Activity
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    private lateinit var api: IWXAPI

    // 防重复处理标志
    private var isProcessingPaymentResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.toString()
        intent.action
        intent.data.toString()
        intent.extras.toString()

        setupBackPressedHandler()

        val intentData = intent?.data
        val scheme = intentData?.scheme

        // The intent is accepted when its data URI scheme starts with "weixin", or failing that
        // when its extras contain "_wxapi_command_type". Otherwise the activity closes before the
        // api is built.
        if (intent == null ||
            intentData == null ||
            scheme == null ||
            !scheme.startsWith("weixin")
        ) {
            if (intent.extras == null) {
                returnToMainApp()
                return
            }

            val extras = intent.extras
            if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                returnToMainApp()
                return
            }
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        // An intent the SDK does not handle, or an exception while parsing it, falls back to
        // returnToMainApp.
        try {
            val handled = api.handleIntent(intent, this)

            if (!handled) {
                returnToMainApp()
            }
        } catch (e: Exception) {
            returnToMainApp()
        }
    }

    private fun setupBackPressedHandler() {
        // The callback is enabled from the start, so every back press goes through returnToMainApp
        // instead of the default back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnToMainApp()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // setIntent keeps getIntent in step with the newest intent before the SDK parses it.
        setIntent(newIntent)
        api.handleIntent(newIntent, this)
    }

    override fun onReq(req: BaseReq) {
        finishWithTransition()
    }

    override fun onResp(resp: BaseResp) {
        // Only responses of type 5 are treated as payment results. Any other response type, like
        // any request, just closes.
        if (resp.type == 5) {
            handleWeChatPaymentResult(resp)
        } else {
            finishWithTransition()
        }
    }

    private fun handleWeChatPaymentResult(resp: BaseResp) {
        // ========== 防重复处理 ==========
        if (isProcessingPaymentResult) return
        // The guard is set before any work and reset only in onDestroy, so a second response
        // reaching this instance is neither stored nor returned again.
        isProcessingPaymentResult = true

        val errCode = resp.errCode
        val errStr = resp.errStr ?: ""

        // errCode 0 gives true with the success message, -1 appends errStr (blank when null), and
        // -2 reports a user cancel. Any other code, for example -5, gives false with "支付异常 (错误码:
        // -5)".
        val result: Pair<Boolean, String> = when (errCode) {
            0 -> true to "支付成功"
            -1 -> false to "支付失败: $errStr"
            -2 -> false to "用户取消支付"
            else -> false to "支付异常 (错误码: $errCode)"
        }

        val payResult = result.first
        val payMessage = result.second

        // The event is stored before the activity finishes, and any exception there is swallowed
        // so the return path still runs.
        sendPaymentResultEvent(resp, payResult, payMessage)

        returnToMainAppWithResult(payResult, payMessage)
    }

    /**
     * 发送支付结果事件，交由 WeChatPayResultManager 保存
     */
    private fun sendPaymentResultEvent(
        resp: BaseResp,
        payResult: Boolean,
        payMessage: String
    ) {
        try {
            val event = WeChatPayResultEvent(resp, payResult, payMessage)
            WeChatPayResultManager.setPayResult(event)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    private fun returnToMainAppWithResult(
        payResult: Boolean,
        payMessage: String
    ) {
        val callingActivity = this.callingActivity

        // Both branches build the same result intent with from_wechat_pay, pay_result,
        // pay_message, return_time and, on success only, payment_complete. A caller that started
        // this activity for a result receives it.
        if (callingActivity != null) {
            val intent = Intent().apply {
                putExtra("from_wechat_pay", true)
                putExtra("pay_result", payResult)
                putExtra("pay_message", payMessage)
                putExtra("return_time", System.currentTimeMillis())

                if (payResult) {
                    putExtra("payment_complete", true)
                }
            }

            setResult(RESULT_OK, intent)
            finishWithTransition()

        } else {
            try {
                val intent = Intent().apply {
                    putExtra("from_wechat_pay", true)
                    putExtra("pay_result", payResult)
                    putExtra("pay_message", payMessage)
                    putExtra("return_time", System.currentTimeMillis())

                    if (payResult) {
                        putExtra("payment_complete", true)
                    }
                }

                setResult(RESULT_OK, intent)
                finishWithTransition()

            } catch (e: Exception) {
                // If setting the result or finishing throws, MainActivity is started with
                // FLAG_ACTIVITY_CLEAR_TOP and the same extras instead.
                val mainIntent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("from_wechat_pay", true)
                    putExtra("pay_result", payResult)
                    putExtra("pay_message", payMessage)
                    putExtra("return_time", System.currentTimeMillis())

                    if (payResult) {
                        putExtra("payment_complete", true)
                    }
                }

                startActivity(mainIntent)
                finishWithTransition()
            }
        }
    }

    private fun returnToMainApp() {
        val callingActivity = this.callingActivity

        // A caller waiting for a result gets RESULT_OK with no extras. Otherwise the activity just
        // finishes, and MainActivity is relaunched only if finishing throws.
        if (callingActivity != null) {
            setResult(RESULT_OK)
            finishWithTransition()

        } else {
            try {
                finishWithTransition()

            } catch (e: Exception) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("from_wechat_pay", true)
                    putExtra("return_time", System.currentTimeMillis())
                }

                startActivity(intent)
                finishWithTransition()
            }
        }
    }

    /**
     * overridePendingTransition is applied right after finish so the exit uses a fade, and any
     * error from either call is ignored.
     */
    private fun finishWithTransition() {
        try {
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the guard here ties it to the life of this instance.
        isProcessingPaymentResult = false
    }
}
