/*
 * Loads the special-plan selection tree for one school and cascades it into the screen's filter
 * state: province first, then year, category, batch and special group. Each list is looked up with
 * a key built from the selections above it. A level keeps its current selection while that value
 * is still offered and otherwise moves to the first option, so a change higher up reaches every
 * lower level. Once the selections settle, loadTableData is called with them to fill the table and
 * the two counters. Failures go to errorMessage, and isLoading covers the whole run.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SpecialPlanSelectionResponse
import cn.seltalio.gaokao.network.models.schoolDetailSpecialPlan
import kotlinx.coroutines.CoroutineScope

/**
 * 异步获取学校数据
 */
private suspend fun fetchSchoolEnrollment(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    apiData: MutableState<SpecialPlanSelectionResponse?>,
    provinces: MutableState<List<String>>,
    selectedProvince: MutableState<String>,
    years: MutableState<List<String>>,
    selectedYear: MutableState<String>,
    categories: MutableState<List<String>>,
    selectedCategory: MutableState<String>,
    batches: MutableState<List<String>>,
    selectedBatch: MutableState<String>,
    specialGroups: MutableState<List<String>>,
    selectedSpecialGroup: MutableState<String>,
    coroutineScope: CoroutineScope,
    tableData: MutableState<List<schoolDetailSpecialPlan>>,
    specialNum: MutableIntState,
    enrollmentNum: MutableIntState,
    errorMessage: MutableState<String?>
) {
    try {
        isLoading.value = true
        // The call runs with red = null. Any failure or thrown exception ends up in errorMessage
        // and not in the selection state.
        val result = SelectionManager.getSpecialPlanSelectionRed(
            red = null,
            schoolId = schoolId
        )

        // Both checks are needed. A call that reports success but carries no result is handled by
        // the else branch, the same as a failure.
        if (result.success && result.result != null) {
            // The whole response is stored in apiData before any of the lists below are derived
            // from it.
            apiData.value = result.result

            // 1. 处理省份列表（key本身就是省份）
            provinces.value = result.result.province

            // 确保始终有选中的省份
            if (provinces.value.isNotEmpty() &&
                (selectedProvince.value.isEmpty() || !provinces.value.contains(selectedProvince.value))) {
                // This only runs when the list is non-empty. With an empty province list the old
                // selection is left unchanged, and the year lookup then falls back to its default
                // list.
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }

            // 2. 处理年份列表（key是 "省份"）
            val years_data = result.result.year

            // 使用 selectedProvince.value 作为 key，年份按降序排列
            years.value = years_data[selectedProvince.value]?.sortedDescending() ?: listOf("2024")
            // If the selected year is missing from the new list, it falls back to the newest one,
            // because the list is sorted in descending order.
            if (years.value.isNotEmpty() && !years.value.contains(selectedYear.value)) {
                selectedYear.value = years.value.firstOrNull() ?: ""
            }

            // 3. 处理类别列表（key是 "省份_年份"）
            val yearValue = if (selectedYear.value.isNotEmpty()) {
                selectedYear.value
            } else {
                // This is reached only when selectedYear is empty. Because the step above fills
                // selectedYear whenever the year list has entries, this normally means the list is
                // empty, so 2024 is used and the key for province P becomes "P_2024".
                years.value.firstOrNull() ?: "2024"
            }
            // Each level is keyed by the selections above it, joined with "_": "<province>_<year>"
            // here, then category and batch are appended. For province "P", year "2023" and
            // category "C", the batch key is "P_2023_C".
            val provinceYearKey = "${selectedProvince.value}_$yearValue"
            // Only a missing key gives the two default categories. A key that is present but maps
            // to an empty list gives an empty list, and the category selection below is then left
            // as it was.
            categories.value =
                result.result.type[provinceYearKey] ?: listOf("物理类", "历史类")
            if (categories.value.isNotEmpty() && !categories.value.contains(selectedCategory.value)) {
                selectedCategory.value = categories.value.firstOrNull() ?: ""
            }

            // 4. 处理批次列表（key是 "省份_年份_类别"）
            val categoryValue = if (selectedCategory.value.isNotEmpty()) {
                selectedCategory.value
            } else {
                // As with the year, this fallback applies only when the category list is empty, so
                // the batch key then ends in "_物理类".
                categories.value.firstOrNull() ?: "物理类"
            }
            val provinceYearCategoryKey =
                "${selectedProvince.value}_$yearValue" +
                        "_$categoryValue"
            // Only a missing key falls back to 本科批. With an empty list, the previous batch
            // selection is kept.
            batches.value =
                result.result.batch[provinceYearCategoryKey] ?: listOf("本科批")
            if (batches.value.isNotEmpty() && !batches.value.contains(selectedBatch.value)) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }

            // 5. 处理专项组列表（key是 "省份_年份_类别_批次"）
            val batchValue = if (selectedBatch.value.isNotEmpty()) {
                selectedBatch.value
            } else {
                // If the batch list is empty, 本科批 is used here, so the group key becomes, for
                // example, "P_2023_物理类_本科批".
                batches.value.firstOrNull() ?: "本科批"
            }
            val provinceYearCategoryBatchKey =
                "${selectedProvince.value}_$yearValue" +
                        "_$categoryValue" +
                        "_$batchValue"
            // Unlike the levels above, a missing key here gives an empty list, with no default
            // group.
            specialGroups.value =
                result.result.special[provinceYearCategoryBatchKey] ?: emptyList()

            // A selection that is still present in the list is kept, so a reload does not reset
            // the user's choice. Otherwise the first group is picked, and the selection is cleared
            // when the list is empty.
            if (specialGroups.value.isNotEmpty() && !specialGroups.value.contains(selectedSpecialGroup.value)) {
                selectedSpecialGroup.value = specialGroups.value.firstOrNull() ?: ""
            } else if (specialGroups.value.isEmpty()) {
                // 如果没有专项组，设置为空字符串
                selectedSpecialGroup.value = ""
            }

            // 调用API获取表格数据
            loadTableData(
                coroutineScope,
                schoolId = schoolId,
                selectedProvince = selectedProvince,
                selectedYear = selectedYear,
                selectedBatch = selectedBatch,
                selectedSpecialGroup = selectedSpecialGroup,
                tableData = tableData,
                specialNum = specialNum,
                enrollmentNum = enrollmentNum
            )

        } else {
            // A failed call leaves the earlier lists and selections in place and only sets the
            // message, using a generic text when the server sends none.
            errorMessage.value = result.message ?: "获取数据失败"
        }

    } catch (e: Exception) {
        // Catching Exception also catches CancellationException, so a cancelled load is reported
        // as a network error.
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        // This runs on every path, so the loading flag is always cleared, even after an exception.
        isLoading.value = false
    }
}
