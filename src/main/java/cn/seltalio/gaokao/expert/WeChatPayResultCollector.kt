/*
 * Passes WeChat pay result events to ExpertViewModel: each non-null event's errCode goes to
 * processWeChatPayResult, and null emissions are ignored.
 */
package cn.seltalio.gaokao.expert

import cn.seltalio.gaokao.utils.WeChatPayResultEvent

/**
 * 微信支付结果收集器
 * 用于监听微信支付结果并更新ViewModel状态
 */
class WeChatPayResultCollector(
    private val viewModel: ExpertViewModel
) : kotlinx.coroutines.flow.FlowCollector<WeChatPayResultEvent?> {

    override suspend fun emit(resultEvent: WeChatPayResultEvent?) {
        // 将微信支付返回的错误码交给ViewModel处理
        resultEvent?.let { viewModel.processWeChatPayResult(it.resp.errCode) }
    }
}
