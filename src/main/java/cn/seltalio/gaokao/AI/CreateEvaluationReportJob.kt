/*
 * Requests an evaluation report for one aspiration and, on code 200 with a task id, hands that id
 * to addEvaluationReportStatus.
 */
package cn.seltalio.gaokao.AI

import android.util.Log

import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.models.ApiResult

internal suspend fun AIViewModel.createEvaluationReportJob(
    token: String,
    aspirationId: String,
    onResult: (ApiResult<*>) -> Unit
) {
    val result = AIManager.createEvaluationReport(token, aspirationId)
    if (result.code == 200) {
        val taskId = result.result
        if (taskId != null) {
            addEvaluationReportStatus(taskId)
        }
    } else {
        Log.e("ai报告轮询", "创建志愿评估报告失败: ${result.message}")
    }
    // Runs on every path, so callers see failures too.
    onResult(result)
}
