/*
 * Wraps the operator SDK's GenAuthnHelper for one-key login. getPrePhone prefetches the phone
 * number and records the outcome through AuthRepository, and quickLogin opens authorization. Each
 * result goes out twice, to the registered listener and to the loginResult flow. Listeners are
 * single slots that the caller sets before starting either call.
 */
package cn.seltalio.gaokao

import android.content.Context
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 运营商一键登录封装：预取手机号、拉起授权页并把结果交给各监听器
 */
class QuickLoginManager(private val context: Context, private val appName: String) {

    interface OnPrePhoneListener {
        fun onPrePhoneSuccess()
        fun onPrePhoneFailed(errorMsg: String)
    }

    interface OnLoginResultListener {
        fun onLoginSuccess(YD_token: String)
        fun onLoginFailed(errorMsg: String)
    }

    interface OnSwitchPhoneListener {
        fun onSwitchPhoneClick()
    }

    interface OnWechatLoginListener {
        fun onWechatLoginClick()
    }

    interface OnBackPressedListener {
        fun onBackPressed()
    }

    private val helper = GenAuthnHelper.getInstance(context)
    private val authRepository = AuthRepository(context)

    /**
     * Each slot holds one listener; calling a setter again replaces the previous one.
     */
    private var prePhoneListener: OnPrePhoneListener? = null
    private var loginResultListener: OnLoginResultListener? = null
    private var switchPhoneListener: OnSwitchPhoneListener? = null
    private var wechatLoginListener: OnWechatLoginListener? = null
    private var backPressedListener: OnBackPressedListener? = null

    /**
     * With no replay and a one-slot buffer, tryEmit never suspends; a result emitted while nothing
     * collects is lost, and late collectors see only later attempts.
     */
    private val _loginResult = MutableSharedFlow<Result<String>>(extraBufferCapacity = 1)
    /** Every one-key login attempt ends here as the operator token or the failure. */
    val loginResult: SharedFlow<Result<String>> = _loginResult.asSharedFlow()

    fun setOnPrePhoneListener(listener: OnPrePhoneListener) { prePhoneListener = listener }
    fun setOnLoginResultListener(listener: OnLoginResultListener) { loginResultListener = listener }
    fun setOnSwitchPhoneListener(listener: OnSwitchPhoneListener) { switchPhoneListener = listener }
    fun setOnWechatLoginListener(listener: OnWechatLoginListener) { wechatLoginListener = listener }
    fun setOnBackPressedListener(listener: OnBackPressedListener) { backPressedListener = listener }

    /** 预取本机号码，成功后记住“已获取手机号” */
    fun getPrePhone() {
        // The flag is written on both outcomes, so a failed prefetch clears an earlier true; the
        // failure listener receives the SDK's "desc" text as given.
        helper.getPhoneInfo(APP_ID, APP_KEY, GenTokenListener { _, json ->
            if (json.optString("resultCode") == GenAuthnHelper.RESULT_SUCCESS) {
                authRepository.setPhoneNumberObtained(true)
                prePhoneListener?.onPrePhoneSuccess()
            } else {
                authRepository.setPhoneNumberObtained(false)
                prePhoneListener?.onPrePhoneFailed(json.optString("desc"))
            }
        }, REQUEST_PRE_PHONE)
    }

    /**
     * Reads the flag stored by the last getPrePhone outcome.
     */
    fun isPhoneNumberObtained(): Boolean = authRepository.isPhoneNumberObtained()

    /** 拉起一键登录授权页 */
    fun quickLogin() {
        helper.loginAuth(APP_ID, APP_KEY, GenTokenListener { _, json ->
            val token = json.optString("token")
            // Success needs both the success resultCode and a non-empty token; a success code with
            // an empty token is treated as a failure.
            if (json.optString("resultCode") == GenAuthnHelper.RESULT_SUCCESS && token.isNotEmpty()) {
                loginResultListener?.onLoginSuccess(token)
                _loginResult.tryEmit(Result.success(token))
            } else {
                // An empty desc falls back to "一键登录失败"; the listener is called before the flow
                // emission, in that order on both branches.
                val message = json.optString("desc").ifEmpty { "一键登录失败" }
                loginResultListener?.onLoginFailed(message)
                _loginResult.tryEmit(Result.failure(Exception(message)))
            }
        }, REQUEST_LOGIN)
    }

    companion object {
        private const val APP_ID = "YOUR_CMCC_APP_ID"
        private const val APP_KEY = "YOUR_CMCC_APP_KEY"
        /**
         * Passed as the last argument of getPhoneInfo and loginAuth respectively.
         */
        private const val REQUEST_PRE_PHONE = 1000
        private const val REQUEST_LOGIN = 1001
    }
}
