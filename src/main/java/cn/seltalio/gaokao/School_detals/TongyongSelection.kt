/*
 * Loads a school's score-selection options, then settles the province, subject category and batch
 * selections in that order, each keyed by the ones before it, and finally starts the score table
 * load. Each selection keeps its current value when the new list contains it and otherwise falls
 * to that list's first entry. isLoading brackets the whole run, and a failed result or exception
 * is reported through errorMessage.
 */
package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse

// 获取省份、科域类型、批次数据的通用函数
suspend fun loadTongyongSelection(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    apiData: MutableState<SchoolScoreSelectionResponse?>,
    provinces: MutableState<List<String>>,
    selectedProvince: MutableState<String>,
    categories: MutableState<List<String>>,
    selectedCategory: MutableState<String>,
    batches: MutableState<List<String>>,
    selectedBatch: MutableState<String>,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    tableData: MutableState<List<schoolOverYearRankRedResonse>>,
    errorMessage: MutableState<String?>
) {
    try {
        isLoading.value = true
        val scoreSelectionResult = SelectionManager.getSchoolScoreSelectionRed(schoolId = schoolId)
        if (scoreSelectionResult.success && scoreSelectionResult.result != null) {
            apiData.value = scoreSelectionResult.result
            provinces.value = scoreSelectionResult.result!!.province

            // 设置默认值
            if (provinces.value.isNotEmpty() && (selectedProvince.value.isEmpty() || !provinces.value.contains(
                    selectedProvince.value
                ))
            ) {
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }

            // 根据省份更新科域类型
            val typeData = scoreSelectionResult.result!!.type
            // Categories are looked up by the already settled province, so the province must be
            // chosen first; a province missing from the map gets a fixed two-item list instead.
            categories.value = typeData[selectedProvince.value] ?: listOf("物理类", "历史类")
            if (categories.value.isNotEmpty() && !categories.value.contains(selectedCategory.value)) {
                selectedCategory.value = categories.value.firstOrNull() ?: ""
            }

            // 根据省份和科域更新批次
            val currentCategory = if (selectedCategory.value.isEmpty()) categories.value.firstOrNull() ?: "物理类" else selectedCategory.value
            // Batch lists are keyed by province and category joined with an underscore, so
            // province A with 物理类 gives "A_物理类"; a missing key falls back to a single 本科批 entry.
            val batchKey = "${selectedProvince.value}_${currentCategory}"
            val batchData = scoreSelectionResult.result!!.batch
            batches.value = batchData[batchKey] ?: listOf("本科批")
            if (batches.value.isNotEmpty() && !batches.value.contains(selectedBatch.value)) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }

            // 数据加载完成后自动加载表格数据
            loadTableData(coroutineScope, schoolId, tableData, mutableStateOf(emptyList()), selectedBatch, selectedCategory, selectedProvince, mutableStateOf(""), mutableStateOf(""))

        } else {
            errorMessage.value = scoreSelectionResult.message ?: "获取数据失败"
        }

    } catch (e: Exception) {
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        // Runs after success, failure and exception alike, so the loading flag is cleared in every
        // case.
        isLoading.value = false
    }
}
