/*
 * Holds the membership page's UI state as StateFlows: the login token, the member profile, the
 * plan list, and the payment flags and messages. On creation it sets up the WeChat API, reads the
 * stored token, starts loading the member profile, and starts fetching the plan list. A payment
 * begins with an availability check, which writes payErrorMsg when it fails. createPayOrder then
 * sets isChecking and places the order. Results come back through processWeChatPayResult, or
 * through startAlipayPay and handleAlipayResult. These set isPaySuccess or payErrorMsg, clear
 * isChecking, and usually reload the member profile.
 */
package cn.seltalio.gaokao.vip

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.models.vip_list
import cn.seltalio.gaokao.utils.WeChatPayHelper
import cn.seltalio.gaokao.utils.WeChatPayParams
import cn.seltalio.gaokao.utils.WeChatPayResultEvent
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VipViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Supplies the stored token, and is told to mark a refresh after each successful payment.
     */
    private val authRepository = AuthRepository(application)
    /**
     * Stays null when WeChat setup throws, so every WeChat call checks it first.
     */
    private var wxApi: IWXAPI? = null

    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    private val _vipType = MutableStateFlow<Int?>(null)
    val vipType: StateFlow<Int?> = _vipType.asStateFlow()

    private val _nickname = MutableStateFlow<String?>(null)
    val nickname: StateFlow<String?> = _nickname.asStateFlow()

    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar.asStateFlow()

    private val _endVipDate = MutableStateFlow<String?>(null)
    val endVipDate: StateFlow<String?> = _endVipDate.asStateFlow()

    private val _vipList = MutableStateFlow<List<vip_list>>(emptyList())
    val vipList: StateFlow<List<vip_list>> = _vipList.asStateFlow()

    /**
     * True while a payment is in progress; each result path below resets it to false.
     */
    private val _isChecking = MutableStateFlow(false)
    val isChecking: StateFlow<Boolean> = _isChecking.asStateFlow()

    private val _isPaySuccess = MutableStateFlow(false)
    val isPaySuccess: StateFlow<Boolean> = _isPaySuccess.asStateFlow()

    /**
     * Holds the latest user-facing message until clearPayError or a newer message replaces it.
     */
    private val _payErrorMsg = MutableStateFlow<String?>(null)
    val payErrorMsg: StateFlow<String?> = _payErrorMsg.asStateFlow()

    private val _isWeChatReady = MutableStateFlow(false)
    val isWeChatReady: StateFlow<Boolean> = _isWeChatReady.asStateFlow()

    /**
     * initWeChatPay runs synchronously, so isWeChatReady is settled before any check can read it;
     * the two loads only launch coroutines and return at once.
     */
    init {
        initWeChatPay()
        loadToken()
        loadVipList()
    }

    /**
     * isWeChatReady becomes true only when the helper returns without throwing.
     */
    private fun initWeChatPay() {
        try {
            wxApi = WeChatPayHelper.initWeChatPay(getApplication(), "YOUR_WECHAT_APP_ID")
            _isWeChatReady.value = true
        } catch (e: Exception) {
            _isWeChatReady.value = false
        }
    }

    /**
     * The token is read once here, and the profile is fetched only for a non-empty token;
     * otherwise the profile flows stay null.
     */
    private fun loadToken() {
        val tokenValue = authRepository.getToken()
        _token.value = tokenValue
        if (!tokenValue.isNullOrEmpty()) {
            loadMemberInfo(tokenValue)
        }
    }

    /**
     * A null result empties the list, but an exception keeps the previous list, which starts out
     * empty.
     */
    private fun loadVipList() {
        viewModelScope.launch {
            try {
                val result = MemberManager.getVipList()
                _vipList.value = result.result ?: emptyList()
            } catch (e: Exception) {
                // 加载失败时保留当前列表
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure. For example, if setup succeeded but
     * WeChat is not installed, the message becomes "请先安装微信" and the result is false.
     */
    fun checkWeChatAvailable(): Boolean {
        if (!_isWeChatReady.value) {
            _payErrorMsg.value = "微信支付初始化中，请稍后重试"
            return false
        }
        if (wxApi == null) {
            _payErrorMsg.value = "微信支付初始化中，请稍后重试"
            return false
        }
        if (!wxApi!!.isWXAppInstalled()) {
            _payErrorMsg.value = "请先安装微信"
            return false
        }
        return true
    }

    fun checkAlipayAvailable(context: Context): Boolean {
        if (!AlipayManager.isAlipayInstalled(context)) {
            _payErrorMsg.value = "请先安装支付宝"
            return false
        }
        return true
    }

    fun clearPayError() {
        _payErrorMsg.value = null
    }

    /**
     * The token comes from the repository first, then from the cached flow, then becomes an empty
     * string, which is passed on unchanged.
     */
    suspend fun createOrder(memberCardId: String, payType: String): ApiResult<createMemberCardOrder> {
        val currentToken = authRepository.getToken() ?: _token.value ?: ""
        return ZaXiangManager.CreateMemberCardOrder(currentToken, memberCardId, payType)
    }

    /**
     * 为所选套餐下单并拉起支付（payMethod 0 为微信支付，其他为支付宝），返回下单结果
     */
    suspend fun createPayOrder(context: Context, plan: vip_list, payMethod: Int): createMemberCardOrder? {
        // When the WeChat check fails, this returns null before isChecking is set, so the UI is
        // not left busy; any payMethod other than 0 skips this check.
        if (payMethod == 0 && !checkWeChatAvailable()) return null
        setChecking(true)
        // The holder is filled by createAndLaunchPayment; the method returns whatever the holder
        // contains once that call finishes, and null if nothing was written.
        val order = mutableStateOf<createMemberCardOrder?>(null)
        createAndLaunchPayment(this, Ref.IntRef(), context, mutableStateOf(payMethod), mutableStateOf(listOf(plan)), order)
        return order.value
    }

    /**
     * 处理 WXPayEntryActivity 写入的微信支付结果
     */
    suspend fun handleWeChatPayResult(event: WeChatPayResultEvent?) = PayResultCollector(this).emit(event)

    /**
     * isPaySuccess stays true after a payment until this is called.
     */
    fun resetPaySuccess() {
        _isPaySuccess.value = false
    }

    fun setChecking(value: Boolean) {
        _isChecking.value = value
    }

    /**
     * Does nothing for a null or empty token. A null response or an exception leaves the current
     * profile values in place.
     */
    fun refreshMemberInfo() {
        val currentToken = _token.value ?: return
        if (currentToken.isEmpty()) return
        viewModelScope.launch {
            try {
                val resonse = App.memberRepository.update(currentToken)
                if (resonse != null) {
                    _vipType.value = resonse.vipType
                    _nickname.value = resonse.nickname
                    _avatar.value = resonse.avatar
                    _endVipDate.value = resonse.endVipDate
                }
            } catch (e: Exception) {
                // 刷新失败时保留当前会员信息
            }
        }
    }

    /**
     * Order fields that are missing become empty strings. The method returns false when wxApi is
     * null or the helper reports that the send failed, and sets a message in both cases.
     */
    fun sendWeChatPayRequest(payResult: createMemberCardOrder): Boolean {
        if (wxApi == null) {
            _payErrorMsg.value = "微信支付未初始化"
            return false
        }
        val params = WeChatPayParams(
            appId = payResult.appid ?: "",
            partnerId = payResult.partnerid ?: "",
            prepayId = payResult.prepayid ?: "",
            packageValue = payResult.pkg ?: "",
            nonceStr = payResult.noncestr ?: "",
            timestamp = payResult.timestamp ?: "",
            sign = payResult.sign ?: ""
        )
        val sent = WeChatPayHelper.sendPayRequest(wxApi!!, params)
        if (!sent) {
            _payErrorMsg.value = "微信支付请求发送失败"
        }
        return sent
    }

    /**
     * Each call launches its own coroutine, so the caller returns before the profile updates; the
     * four fields are written only for a non-null response.
     */
    fun loadMemberInfo(token: String) {
        viewModelScope.launch {
            try {
                val resonse = App.memberRepository.update(token)
                if (resonse != null) {
                    _vipType.value = resonse.vipType
                    _nickname.value = resonse.nickname
                    _avatar.value = resonse.avatar
                    _endVipDate.value = resonse.endVipDate
                }
            } catch (e: Exception) {
                // 获取失败时保留当前会员信息
            }
        }
    }

    /**
     * Clears only the token and profile flows; the plan list and the payment flags keep their
     * values.
     */
    fun clearData() {
        _token.value = null
        _vipType.value = null
        _nickname.value = null
        _avatar.value = null
        _endVipDate.value = null
    }

    /**
     * 处理微信支付回调结果
     */
    fun processWeChatPayResult(errCode: Int) {
        // Only ERR_OK sets success and the refresh flag; a cancel or any other code only sets a
        // message.
        viewModelScope.launch {
            try {
                when (errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        _isPaySuccess.value = true
                        authRepository.setNeedRefreshAfterVip()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        _payErrorMsg.value = "支付已取消"
                    }
                    else -> {
                        _payErrorMsg.value = "支付失败，请重试"
                    }
                }
                // The profile is reloaded for every result code whenever a token is present, and
                // the finally block clears isChecking even if something threw.
                val currentToken = _token.value
                if (currentToken != null) loadMemberInfo(currentToken)
            } catch (e: Exception) {
                // 处理异常时仅重置检查状态
            } finally {
                _isChecking.value = false
            }
        }
    }

    /**
     * 支付宝支付结果处理入口
     */
    fun processAlipayResult(success: Boolean) {
        // Called with false, this only clears isChecking and reloads the profile without setting
        // any message; the error text comes from handleAlipayResult.
        if (success) {
            _isPaySuccess.value = true
            authRepository.setNeedRefreshAfterVip()
        }
        _isChecking.value = false
        _token.value?.let { loadMemberInfo(it) }
    }

    /**
     * The outcome arrives through the callback; this catch only covers exceptions thrown by the
     * pay call itself.
     */
    fun startAlipayPay(activity: Activity, orderInfo: String) {
        viewModelScope.launch {
            try {
                AlipayManager.pay(activity, orderInfo) { result ->
                    handleAlipayResult(this@VipViewModel, result)
                }
            } catch (e: Exception) {
                _payErrorMsg.value = "支付宝支付异常，请重试"
                _isChecking.value = false
            }
        }
    }

    /**
     * The flags are tested in order, so the first true one decides the result. Only the success
     * branch reloads the member profile, and every other branch sets a message and clears
     * isChecking.
     */
    private fun handleAlipayResult(viewModel: VipViewModel, result: AlipayManager.AlipayResult) {
        when {
            result.isSuccess -> viewModel.processAlipayResult(true)
            result.isProcessing -> {
                viewModel._payErrorMsg.value = "支付处理中，请稍后查看订单状态"
                viewModel._isChecking.value = false
            }
            result.isCanceled -> {
                viewModel._payErrorMsg.value = "支付已取消"
                viewModel._isChecking.value = false
            }
            result.isFailed -> {
                viewModel._payErrorMsg.value = AlipayManager.getPayStatusDescription(result.resultStatus)
                viewModel._isChecking.value = false
            }
            else -> {
                // When memo is empty, this falls back to the generic "支付异常" text.
                viewModel._payErrorMsg.value = result.memo.ifEmpty { "支付异常" }
                viewModel._isChecking.value = false
            }
        }
    }

}
