/*
 * Requests a general report and registers the returned task id with addReportStatus when the code
 * is 200.
 */
package cn.seltalio.gaokao.AI

import android.util.Log

import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.models.ApiResult

internal suspend fun AIViewModel.createReportJob(token: String, onResult: (ApiResult<*>) -> Unit) {
    val result = AIManager.createReport(token)
    if (result.code == 200) {
        val taskId = result.result
        // A 200 reply with a null id registers nothing yet still reaches onResult.
        if (taskId != null) {
            addReportStatus(taskId)
        }
    } else {
        Log.e("ai报告轮询", "创建报告失败: ${result.message}")
    }
    onResult(result)
}
