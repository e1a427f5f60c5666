/*
 * Requests the message for the token. On a successful reply with a body, it publishes the message
 * through _msgResult and compares its id with getCachedMsgId() to decide on _needShowMsg. Any
 * exception is swallowed, leaving both states as they were.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager

internal suspend fun TianBaoMainNewViewModel.loadMsg(token: String) {
    try {
        val result = MatchSchool2026Manager.getMsg(token)
        if (result.success && result.result != null) {
            // The message is stored even when the banner flag stays unchanged; this function only
            // ever sets the flag to true, never back to false.
            _msgResult.value = result.result
            // 如果 id 不为空且不同于缓存的 id，才显示信息
            if (result.result.id != null && result.result.id != getCachedMsgId()) {
                _needShowMsg.value = true
            }
        }
    } catch (e: Exception) {
    }
}
