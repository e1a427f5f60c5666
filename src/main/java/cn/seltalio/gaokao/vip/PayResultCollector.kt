/*
 * Collects WeChat Pay result events. Null events are ignored. Each non-null event is processed
 * through the view model and then cleared from WeChatPayResultManager.
 */
package cn.seltalio.gaokao.vip

import kotlinx.coroutines.flow.FlowCollector

import cn.seltalio.gaokao.utils.WeChatPayResultEvent
import cn.seltalio.gaokao.utils.WeChatPayResultManager

/**
 * 支付结果收集器
 */
class PayResultCollector(private val viewModel: VipViewModel) : FlowCollector<WeChatPayResultEvent?> {
    override suspend fun emit(event: WeChatPayResultEvent?) {
        event?.let {
            it.message
            processWeChatPayResult(viewModel, it)
            WeChatPayResultManager.clearPayResult()
        }
    }
}
