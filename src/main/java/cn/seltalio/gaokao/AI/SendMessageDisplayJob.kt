/*
 * Types buffered stream text into _currentResponse one character at a time, then stores the
 * finished reply as a message. It polls contentBuffer, which SendMessageCollector fills, and
 * leaves the loop once the buffer is fully shown and _isStreamFinished is set.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.AIChatMessage

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun AIViewModel.sendMessageDisplayJob(scope: CoroutineScope, startTime: Ref.LongRef) {
    var displayIndex = 0

    while (scope.isActive) {
        // 检查是否有新内容需要显示
        val currentContentLength = contentBuffer.length

        // displayIndex marks how much has been typed; with 5 shown and 12 buffered, characters 5
        // to 11 appear over about 210 ms.
        if (currentContentLength > displayIndex) {
            val newContent = contentBuffer.substring(displayIndex, currentContentLength)
            // 逐个字符显示，添加延迟效果
            for (char in newContent) {
                _currentResponse.value += char
                delay(30) // 每个字符30ms延迟，产生流式效果
            }
            displayIndex = currentContentLength
        } else if (_isStreamFinished.value) {
            // 流结束且所有内容已显示，退出循环
            break
        }

        delay(10) // 每次检查间隔10ms
    }

    // 消息完成，添加到消息列表
    if (_currentResponse.value.isNotEmpty()) {

        val aiMessage = AIChatMessage(
            id = System.currentTimeMillis().toString(),
            isUser = false,
            content = _currentResponse.value
        )
        _messages.add(aiMessage)
        messagesFlow.value = _messages.toList()
        _currentResponse.value = ""

        // 保存当前会话
        saveCurrentSession()
    }

    _isLoading.value = false
    val responseTime = (System.currentTimeMillis() - startTime.element) / 1000
}
