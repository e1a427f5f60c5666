/*
 * Holds the latest WeChat payment result in a StateFlow, so one side can publish the event and a
 * screen can collect it. Collectors see only the newest value, and null means nothing is pending.
 */
package cn.seltalio.gaokao.utils

import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 微信支付结果事件：WXPayEntryActivity 收到的响应、是否成功与提示文字
 */
data class WeChatPayResultEvent(
    val resp: BaseResp,
    val success: Boolean,
    val message: String
)

/**
 * 保存最近一次微信支付结果，支付页面收集处理后清除
 */
object WeChatPayResultManager {
    private val _payResult = MutableStateFlow<WeChatPayResultEvent?>(null)
    val payResult: StateFlow<WeChatPayResultEvent?> = _payResult.asStateFlow()

    /**
     * A new event replaces any unhandled one, and StateFlow skips re-emitting a value equal to the
     * current one.
     */
    fun setPayResult(event: WeChatPayResultEvent) {
        _payResult.value = event
    }

    fun clearPayResult() {
        _payResult.value = null
    }
}
