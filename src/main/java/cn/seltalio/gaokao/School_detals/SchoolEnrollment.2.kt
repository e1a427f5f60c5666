package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SpecialPlanSelectionResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 加载院校招生数据的核心函数。
 *
 * 执行完整的数据加载流程：
 * 1. 设置加载状态并清除错误信息。
 * 2. 调用 [SelectionManager.getSpecialPlanSelectionRed] 获取专业选择框架数据。
 * 3. 解析返回数据并初始化省份、年份、类别、批次和专业组列表。
 * 4. 根据当前选择条件加载表格数据。
 *
 * @param schoolId 院校 ID。
 * @param isLoading 加载状态的 MutableState。
 * @param errorMessage 错误信息的 MutableState。
 * @param apiData API 返回的原始数据 MutableState。
 * @param provinces 省份列表的 MutableState。
 * @param selectedProvince 当前选中的省份 MutableState。
 * @param years 年份列表的 MutableState。
 * @param selectedYear 当前选中的年份 MutableState。
 * @param categories 类别列表的 MutableState。
 * @param selectedCategory 当前选中的类别 MutableState。
 * @param batches 批次列表的 MutableState。
 * @param selectedBatch 当前选中的批次 MutableState。
 * @param specialGroups 专业组列表的 MutableState。
 * @param selectedSpecialGroup 当前选中的专业组 MutableState。
 * @param coroutineScope 用于加载表格数据的协程作用域。
 * @param tableData 加载的表格数据的 MutableState。
 * @param specialNum 专业数的状态。
 * @param enrollmentNum 招生人数的状态。
 */
private suspend fun loadEnrollmentData(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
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
    tableData: MutableState<List<NoWillEnrollmentInfo>>,
    specialNum: MutableIntState,
    enrollmentNum: MutableIntState
) {
    isLoading.value = true
    errorMessage.value = null

    try {
        val result =
            SelectionManager.getSpecialPlanSelectionRed(null, schoolId)
        if (result.success && result.result != null) {
            val data = result.result
            apiData.value = data
            // 更新 provinces
            provinces.value = data.province
            if (provinces.value.isNotEmpty() && (selectedProvince.value.isEmpty() || !provinces.value.contains(
                    selectedProvince.value
                ))
            ) {
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }
            // 获取 yearList 并排序：升序（旧到新），如果为空初始化 ["2024"]
            val initialYearList = data.year[selectedProvince.value]?.sortedWith(naturalOrder()) ?: listOf("2024")
            years.value = initialYearList
            if (years.value.isNotEmpty() && !years.value.contains(selectedYear.value)) {
                selectedYear.value = years.value.firstOrNull() ?: ""
            }
            // 选中值为空时仅在拼接查询键时使用列表第一项
            val year = selectedYear.value.ifEmpty { years.value.firstOrNull() ?: "2024" }
            // 更新 categories
            categories.value =
                data.type["${selectedProvince.value}_${year}"] ?: listOf(
                    "物理类",
                    "历史类"
                )
            if (categories.value.isNotEmpty() && !categories.value.contains(selectedCategory.value)) {
                selectedCategory.value = categories.value.firstOrNull() ?: ""
            }
            // Same fallback as the year: it fills the key only and leaves the selected category
            // untouched.
            val category = selectedCategory.value.ifEmpty { categories.value.firstOrNull() ?: "物理类" }
            // 更新 batches
            val batchKey =
                "${selectedProvince.value}_${year}_${category}"
            val batchList = data.batch[batchKey] ?: listOf("本科批")
            batches.value = batchList
            if (batches.value.isNotEmpty() && !batches.value.contains(selectedBatch.value)) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }
            // Same fallback as the year: it fills the key only and leaves the selected batch
            // untouched.
            val batch = selectedBatch.value.ifEmpty { batches.value.firstOrNull() ?: "本科批" }
            // 更新 specialGroups
            val groupKey =
                "${selectedProvince.value}_${year}_${category}_${batch}"
            val specialList = data.special[groupKey] ?: emptyList()
            specialGroups.value = specialList

            // 保留选中值（如果有效），否则设置为 specialGroups 的第一个元素
            if (specialGroups.value.isNotEmpty()) {
                if (!specialGroups.value.contains(selectedSpecialGroup.value)) {
                    selectedSpecialGroup.value =
                        specialGroups.value.firstOrNull() ?: ""
                }
            } else {
                selectedSpecialGroup.value = "" // 当数组为空时设置为空字符串
            }
            // This receives the state objects, not the local fallbacks, so an empty selected year
            // is passed on as empty.
            loadTableData(
                coroutineScope,
                schoolId,
                selectedProvince,
                selectedYear,
                selectedBatch,
                selectedSpecialGroup,
                tableData,
                specialNum,
                enrollmentNum
            )
        } else {
            errorMessage.value = result.message ?: "获取数据失败"
        }
    } catch (e: Exception) {
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        // This runs on success, on failure and on an exception, so the loading flag never stays
        // set.
        isLoading.value = false
    }
}
