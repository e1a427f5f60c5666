/*
 * Polls several evaluation reports every 30 seconds until each reaches status 2 or 3 or the shared
 * _isPollingEvaluationReport flag is cleared. Finished ids are recorded through
 * updateEvaluationReportStatusResult and dropped from the set, while null responses and other
 * statuses are retried on the next pass.
 */
package cn.seltalio.gaokao.AI

import kotlinx.coroutines.delay

/**
 * 轮询多个测评报告状态
 */
internal suspend fun AIViewModel.startMultipleEvaluationReportPolling(pendingIds: List<String>, token: String) {
    // 使用可变集合跟踪待轮询的ID
    val remainingIds = pendingIds.toMutableSet()
    
    while (_isPollingEvaluationReport.value && remainingIds.isNotEmpty()) {
        // Iterating over a snapshot copy lets ids be removed from remainingIds during the pass
        // without disturbing the iterator.
        val iterator = remainingIds.toList().iterator()
        while (iterator.hasNext()) {
            val reportId = iterator.next()
            
            val response = getEvaluationReportStatusSync(token = token, reportId = reportId)
            response?.let {
                // 只有当状态为2或3时才更新结果并移除该ID
                if (it.status == 2 || it.status == 3) {
                    updateEvaluationReportStatusResult(reportId, it)
                    remainingIds.remove(reportId)
                }
                // 否则继续等待下次轮询
            }
        }
        
        // 如果所有报告都已完成，结束轮询
        if (remainingIds.isEmpty()) {
            _isPollingEvaluationReport.value = false
            break
        }
        
        delay(30000) // 30秒轮询
    }
}
