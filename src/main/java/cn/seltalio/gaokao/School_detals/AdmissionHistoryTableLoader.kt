/*
 * Loads a school's admission rows for each year into two Compose states, all from one coroutine
 * launched in the caller's scope. The first table uses the province, batch and category
 * selections. The second uses the same province state with the separate wenLi batch and category.
 * Each request goes through SchoolManager.getSchoolOverYearRankRed, runs only when its own batch
 * and category are non-empty, and waits for the one before it to finish. The table states are
 * in-projected, so holders of any supertype of the row list can be passed in, and logDebug sends
 * every message to Log.d.
 */
package cn.seltalio.gaokao.School_detals

import android.util.Log
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import cn.seltalio.gaokao.network.managers.SchoolManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 真实数据加载
internal fun loadTableData(
    scope: CoroutineScope,
    schoolId: String,
    tableData: MutableState<in List<schoolOverYearRankRedResonse>>,
    wenLiTableData: MutableState<in List<schoolOverYearRankRedResonse>>,
    selectedBatch: MutableState<String>,
    selectedCategory: MutableState<String>,
    selectedProvince: MutableState<String>,
    selectedWenLiBatch: MutableState<String>,
    selectedWenLiCategory: MutableState<String>,
) {
    // The function returns as soon as the coroutine is launched. Results arrive later through the
    // two states, and each further call starts a coroutine of its own.
    scope.launch {
        try {
            // Both tables are cleared before any request, so a skipped or failed group shows empty
            // rather than stale rows from earlier filters.
            tableData.value = emptyList()
            wenLiTableData.value = emptyList()

            // 检查是否有有效的批次和类别
            val province = selectedProvince.value
            val batch = selectedBatch.value
            val category = selectedCategory.value

            // No request is made until both batch and category are non-empty; tableData then stays
            // empty.
            if (batch.isNotEmpty() && category.isNotEmpty()) {
                // The three leading nulls are passed by position, and only the named school,
                // province, batch and category arguments carry the filters.
                val response = SchoolManager.getSchoolOverYearRankRed(
                    null,
                    null,
                    null,
                    school_id = schoolId,
                    province = province,
                    batch = batch,
                    category = category
                )

                // Rows are taken only when success is true and result is non-null, and any other
                // mix empties the table. A successful empty list also shows no rows.
                if (response.success && response.result != null) {
                    logDebug("界面触发", "成功获取院校入学历史数据: $response")
                    tableData.value = response.result
                    logDebug("界面触发", "成功加载入学历史数据: ${tableData.value}")
                } else {
                    tableData.value = emptyList()
                    logDebug("界面触发", "获取院校入学历史数据失败: $response, ${response.code}, 使用空数据")
                }
            } else {
                logDebug("界面触发", "批次或类别未选择，使用空数据")
            }

            // 第二组筛选条件在第一次请求完成后读取
            val wenLiProvince = selectedProvince.value
            // The province is read again after the first request suspends, so a province changed
            // meanwhile applies to the second table, while wenLiBatch and wenLiCategory are also read only
            // now.
            val wenLiBatch = selectedWenLiBatch.value
            val wenLiCategory = selectedWenLiCategory.value

            // The same non-empty rule is applied to the wenLi selections. A first request that
            // fails without throwing does not stop this one.
            if (wenLiBatch.isNotEmpty() && wenLiCategory.isNotEmpty()) {
                // This request runs only after the first one finishes, never in parallel.
                val response = SchoolManager.getSchoolOverYearRankRed(
                    null,
                    null,
                    null,
                    school_id = schoolId,
                    province = wenLiProvince,
                    batch = wenLiBatch,
                    category = wenLiCategory
                )

                if (response.success && response.result != null) {
                    logDebug("界面触发", "成功获取院校入学历史数据: $response")
                    wenLiTableData.value = response.result
                    // This log prints tableData, not wenLiTableData.
                    logDebug("界面触发", "成功加载入学历史数据: ${tableData.value}")
                } else {
                    wenLiTableData.value = emptyList()
                    logDebug("界面触发", "获取院校入学历史数据失败: $response, ${response.code}, 使用空数据")
                }
            } else {
                logDebug("界面触发", "批次或类别未选择，使用空数据")
            }
        } catch (e: Exception) {
            logDebug("界面触发", "加载入学历史数据异常: ${e.message}")
            // Only tableData is reset here; if the exception comes from the second request,
            // wenLiTableData keeps the empty list set at the start, but the first table's loaded rows
            // are discarded.
            tableData.value = emptyList()
        }
    }
}

// 调试日志
internal fun logDebug(tag: String, msg: String) {
    // Every loader message goes out at debug level under the tag the caller passes.
    Log.d(tag, msg)
}
