/*
 * Holds the state for the one-to-one expert service screen: it loads the service info and the
 * user's current subscription order, then takes the user through creating an order and paying with
 * WeChat Pay or Alipay. Each piece of UI state is a private MutableStateFlow exposed read-only,
 * and network and payment outcomes are written into these flows rather than returned. A payment
 * goes through an availability check, setChecking(true), order creation, and then the WeChat
 * request or Alipay launch. The outcome then comes back through processWeChatPayResult or the
 * Alipay callback, which set isPaySuccess or payErrorMsg until clearPayError and resetPaySuccess
 * reset them.
 */
package cn.seltalio.gaokao.expert

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.ExpertManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.DingDan
import cn.seltalio.gaokao.network.models.OneToOneInfoData
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.utils.WeChatPayHelper
import cn.seltalio.gaokao.utils.WeChatPayParams
import cn.seltalio.gaokao.vip.AlipayManager

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExpertViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    /**
     * Null until a successful load and never cleared afterwards, so a later failed load keeps
     * showing the earlier data alongside loadError.
     */
    private val _oneToOneInfo = MutableStateFlow<OneToOneInfoData?>(null)
    val oneToOneInfo: StateFlow<OneToOneInfoData?> = _oneToOneInfo.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _loadError = MutableStateFlow(false)
    val loadError: StateFlow<Boolean> = _loadError.asStateFlow()

    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    private val _subscribedOrder = MutableStateFlow<DingDan?>(null)
    val subscribedOrder: StateFlow<DingDan?> = _subscribedOrder.asStateFlow()

    private val gson = Gson()

    private val _isChecking = MutableStateFlow(false)
    val isChecking: StateFlow<Boolean> = _isChecking.asStateFlow()
    private val _isPaySuccess = MutableStateFlow(false)
    val isPaySuccess: StateFlow<Boolean> = _isPaySuccess.asStateFlow()
    /**
     * Holds one message at a time; each new failure overwrites the previous one, and the UI
     * removes it with clearPayError.
     */
    private val _payErrorMsg = MutableStateFlow<CharSequence?>(null)
    val payErrorMsg: StateFlow<CharSequence?> = _payErrorMsg.asStateFlow()

    /**
     * Set only once, in the init block; it stays null if initialisation throws, which both
     * availability checks and sendWeChatPayRequest guard against.
     */
    private var wxApi: IWXAPI? = null
    private val _isWeChatReady = MutableStateFlow(false)
    val isWeChatReady: StateFlow<Boolean> = _isWeChatReady.asStateFlow()

    init {
        initWeChatPay()
    }

    private fun initWeChatPay() {
        try {
            wxApi = WeChatPayHelper.initWeChatPay(getApplication(), "YOUR_WECHAT_APP_ID")
            _isWeChatReady.value = true
        } catch (e: Exception) {
            _isWeChatReady.value = false
        }
    }

    fun loadOneToOneInfo() {
        // Ignores repeat calls while a load is running, so overlapping taps cannot start parallel
        // requests that race on the same flows.
        if (_isLoading.value) return

        _isLoading.value = true
        _loadError.value = false

        viewModelScope.launch {
            try {
                val result = ExpertManager.getOneToOneInfo()
                // A successful response with a null result still counts as a load error.
                if (result.success && result.result != null) {
                    _oneToOneInfo.value = result.result
                } else {
                    _loadError.value = true
                }

                // 检查订阅状态
                val token = authRepository.getToken() ?: ""
                // The subscription check runs even when the info request failed, so isSubscribed
                // can update while loadError is true.
                val subscriptionResult = ExpertManager.checkSubscription(token)
                // When the check is unsuccessful, both subscription flows keep their previous
                // values; a successful check with no order sets isSubscribed to false and clears
                // the order.
                if (subscriptionResult.success) {
                    val order = subscriptionResult.result
                    _isSubscribed.value = order != null
                    _subscribedOrder.value = order
                }
            } catch (e: Exception) {
                _loadError.value = true
            } finally {
                // Runs after success, failure or exception, so the repeat-call guard above is
                // always released.
                _isLoading.value = false
            }
        }
    }

    fun checkAlipayAvailable(context: Context): Boolean {
        if (!AlipayManager.isAlipayInstalled(context)) {
            _payErrorMsg.value = "请先安装支付宝"
            return false
        }
        return true
    }

    /**
     * Not ready and a null API give the same message, because either one means initialisation did
     * not produce a usable API.
     */
    fun checkWeChatAvailable(): Boolean {
        if (!_isWeChatReady.value) {
            _payErrorMsg.value = "微信支付初始化中，请稍后重试"
            return false
        }
        val api = wxApi
        if (api == null) {
            _payErrorMsg.value = "微信支付初始化中，请稍后重试"
            return false
        }
        if (!api.isWXAppInstalled) {
            _payErrorMsg.value = "请先安装微信"
            return false
        }
        return true
    }

    fun setChecking(value: Boolean) {
        _isChecking.value = value
    }

    /**
     * Code 0 marks success and -2 shows the cancel message; any other value is treated as a
     * failure.
     */
    fun processWeChatPayResult(errCode: Int) {
        viewModelScope.launch {
            when (errCode) {
                0 -> {
                    _isPaySuccess.value = true
                }
                -2 -> {
                    _payErrorMsg.value = "支付已取消"
                }
                else -> {
                    _payErrorMsg.value = "支付失败，请重试"
                }
            }
            // Runs for every code, including success, which differs from the Alipay handler where
            // success leaves isChecking untouched.
            _isChecking.value = false
        }
    }

    fun clearPayError() {
        _payErrorMsg.value = null
    }

    fun resetPaySuccess() {
        _isPaySuccess.value = false
    }

    /**
     * 获取解析后的订单备注信息
     */
    fun getParsedOrderRemark(): OrderRemarkData? {
        // Reads whatever order the last subscription check stored, so this is null until
        // loadOneToOneInfo has found an order.
        val order = _subscribedOrder.value
        val orderRemark = order?.orderRemark
        if (orderRemark == null) {
            return null
        }
        // A malformed remark string yields null instead of throwing, and callers cannot tell it
        // apart from a missing remark.
        return try {
            gson.fromJson(orderRemark, OrderRemarkData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun createOneToOneOrder(
        name: String,
        phone: String,
        province: String,
        payType: String
    ): ApiResult<createMemberCardOrder> {
        // When no token is stored, an empty string is sent instead.
        val token = authRepository.getToken() ?: ""
        return ExpertManager.createOneToOneOrder(
            token = token,
            payType = payType,
            name = name,
            phone = phone,
            province = province
        )
    }

    /**
     * 创建一对一订单并发起所选方式的支付（0 微信，其它支付宝），返回创建的订单。
     */
    suspend fun createOrderAndPay(
        context: Context,
        selectPay: Int,
        name: String,
        phone: String,
        province: String
    ): createMemberCardOrder? {
        // The state holders are built here only to bridge into createOneToOneOrderAndPay.
        val createOrderResult = mutableStateOf<createMemberCardOrder?>(null)
        createOneToOneOrderAndPay(
            this, context, mutableIntStateOf(selectPay), mutableStateOf(name), mutableStateOf(phone),
            mutableStateOf(province), createOrderResult
        )
        // Returns whatever that call stored in the holder by the time it returned; this stays null
        // if it stored nothing.
        return createOrderResult.value
    }

    fun startAlipayPay(activity: Activity, orderInfo: String) {
        viewModelScope.launch {
            try {
                // The catch handles exceptions thrown while starting the payment; outcomes
                // reported later arrive through handleAlipayResult.
                AlipayManager.pay(activity, orderInfo) { result ->
                    handleAlipayResult(result)
                }
            } catch (e: Exception) {
                _payErrorMsg.value = "支付宝支付异常，请重试"
                _isChecking.value = false
            }
        }
    }

    private fun handleAlipayResult(result: AlipayManager.AlipayResult) {
        // The checks run in order, so if several flags are true, only the first match applies:
        // success beats processing, processing beats canceled, and canceled beats failed.
        when {
            // isChecking stays true here; it is left for the success flow to handle.
            result.isSuccess -> {
                _isPaySuccess.value = true
            }
            result.isProcessing -> {
                _payErrorMsg.value = "支付处理中，请稍后查看订单状态"
                _isChecking.value = false
            }
            result.isCanceled -> {
                _payErrorMsg.value = "支付已取消"
                _isChecking.value = false
            }
            result.isFailed -> {
                _payErrorMsg.value = "支付宝支付失败"
                _isChecking.value = false
            }
            else -> {
                // 其他情况：优先显示 memo，为空时显示通用提示
                val errorMsg = result.memo.ifEmpty { "支付异常" }
                // An empty memo falls back to the generic text, so the message is never blank.
                _payErrorMsg.value = errorMsg
                _isChecking.value = false
            }
        }
    }

    fun sendWeChatPayRequest(payResult: createMemberCardOrder): Boolean {
        val api = wxApi
        if (api == null) {
            _payErrorMsg.value = "微信支付未初始化"
            return false
        }
        // Any null field from the order response becomes an empty string, so the request is still
        // built and sent.
        val params = WeChatPayParams(
            appId = payResult.appid ?: "",
            partnerId = payResult.partnerid ?: "",
            prepayId = payResult.prepayid ?: "",
            packageValue = payResult.pkg ?: "",
            nonceStr = payResult.noncestr ?: "",
            timestamp = payResult.timestamp ?: "",
            sign = payResult.sign ?: ""
        )
        // Only the failure to hand off the request is reported here; the payment result itself
        // comes later through processWeChatPayResult.
        val success = WeChatPayHelper.sendPayRequest(api, params)
        if (!success) {
            _payErrorMsg.value = "微信支付请求发送失败"
        }
        return success
    }

    /**
     * Target type for the JSON in the order remark; all fields are nullable, so keys missing from
     * the JSON parse as null.
     */
    data class OrderRemarkData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("province")
        val province: String?,
        @SerializedName("payType")
        val payType: String?
    )
}
