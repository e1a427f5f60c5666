/*
 * Turns each streamChat event into view-model state: "error" sets a timeout message, "end" raises
 * the finished flag, and any other event appends its content to contentBuffer for the display
 * loop.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.managers.AIManager

import kotlinx.coroutines.flow.FlowCollector

internal class SendMessageCollector(
    private val viewModel: AIViewModel
) : FlowCollector<AIManager.StreamResult> {
    override suspend fun emit(value: AIManager.StreamResult) {
        when (value.event) {
            "error" -> {
                viewModel._errorMessage.value = "请求超时，请稍后再试"
            }

            "end" -> {
                // 标记流已结束
                viewModel._isStreamFinished.value = true
            }
            else -> {
                // Events with no data or content add nothing.
                value.data?.content?.let { content ->
                    // 将内容添加到缓冲区，由单独的协程处理显示
                    viewModel.contentBuffer.append(content)
                }
            }
        }
    }
}
