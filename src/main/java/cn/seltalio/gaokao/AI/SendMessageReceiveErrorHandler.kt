/*
 * Shows a fixed timeout message whenever the chat stream fails.
 */
package cn.seltalio.gaokao.AI

internal suspend fun AIViewModel.sendMessageReceiveErrorHandler() {
    _errorMessage.value = "请求超时，请稍后再试"
}
