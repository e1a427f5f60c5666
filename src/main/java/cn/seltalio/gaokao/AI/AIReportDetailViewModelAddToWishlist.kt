/*
 * Sends a named, batched list of special ids to AspirationManager and reports the outcome through
 * onResult as a success flag with a message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.managers.AspirationManager

// Saves the wishlist and always clears the saving flag afterwards.
suspend fun AIReportDetailViewModel.saveWishlist(
    token: String,
    name: String,
    batchName: String,
    specialIds: List<String>,
    onResult: (Boolean, String?) -> Unit
) {
    try {
        val response = AspirationManager.saveAspiration2026WithBatchName(token, "", name, batchName, specialIds)
        if (response.success) {
            onResult(true, "保存成功")
        } else {
            onResult(false, response.message ?: "保存失败")
        }
    } catch (e: Exception) {
        // A failed call becomes a false result instead of an exception for the caller.
        onResult(false, "网络请求异常: ${e.message}")
    } finally {
        _isSaving.value = false
    }
}
