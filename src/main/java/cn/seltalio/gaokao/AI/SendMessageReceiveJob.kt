/*
 * Streams the reply to one message, feeding each event to SendMessageCollector and turning any
 * upstream exception into the timeout message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.managers.AIManager

import kotlinx.coroutines.flow.catch

private suspend fun AIViewModel.sendMessageReceiveJob(token: String, message: String) {
    AIManager.streamChat(token, message)
        .catch { e ->
            sendMessageReceiveErrorHandler()
        }
        .collect(SendMessageCollector(this))
}
