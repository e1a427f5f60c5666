/*
 * Runs the same 30-second cycle for AI reports: each remaining id is queried via
 * getReportStatusSync, and ids at status 2 or 3 are recorded and removed. The loop ends when no
 * ids remain or when _isPollingReport is cleared elsewhere.
 */
package cn.seltalio.gaokao.AI

import kotlinx.coroutines.delay

/**
 * 轮询多个AI报告状态
 * 仅当报告状态为2或3时才更新结果
 */
internal suspend fun AIViewModel.startMultipleReportPolling(pendingIds: List<String>, token: String) {
    // 使用可变集合跟踪待轮询的ID
    val remainingIds = pendingIds.toMutableSet()

    // An empty pendingIds skips the loop entirely and leaves _isPollingReport unchanged.
    while (_isPollingReport.value && remainingIds.isNotEmpty()) {
        val iterator = remainingIds.toList().iterator()
        while (iterator.hasNext()) {
            val reportId = iterator.next()

            val response = getReportStatusSync(token = token, reportId = reportId)
            response?.let {
                // 只有当状态为2或3时才更新结果并移除该ID
                if (it.status == 2 || it.status == 3) {
                    updateReportStatusResult(reportId, it)
                    remainingIds.remove(reportId)
                }
                // 否则继续等待下次轮询
            }
        }

        // 如果所有报告都已完成，结束轮询
        if (remainingIds.isEmpty()) {
            _isPollingReport.value = false
            break
        }

        delay(30000) // 30秒轮询
    }
}
