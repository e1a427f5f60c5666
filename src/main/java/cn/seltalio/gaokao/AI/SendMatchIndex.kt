/*
 * Sends a batch's name to the match-index endpoint with an empty aspiration ID, discarding the
 * response and swallowing any exception so callers never see a failure.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody

/** 发送匹配指数（静默，不阻塞 UI） */
private suspend fun sendMatchIndex(token: String, batch: MatchIndexBatchItem) {
    try {
        MatchSchool2026Manager.matchIndex(
            token,
            MatchIndexRequestBody(
                aspirationId = "",
                batchName = batch.batchName,
            )
        )
    } catch (e: Exception) {
        // 静默失败
    }
}
