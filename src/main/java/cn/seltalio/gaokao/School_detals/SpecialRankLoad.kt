/*
 * Loads one school's selection data through SelectionManager and spreads it into Compose states in
 * a fixed order: province, year, category, batch, special group, then subjects. Each level picks
 * its options with a key built from the choices already settled above it, so a level cannot be
 * resolved before its parents. After the cascade, loadSpecialRankTableData receives the final
 * selection states together with coroutineScope. Loading and error states are written here, so
 * callers only observe them and never set them themselves.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 专业分历年分数和位次
 */
internal suspend fun specialRankLoad(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    apiData: MutableState<SpecialRankSelectionResponse?>,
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
    subjects: MutableState<List<String>>,
    coroutineScope: CoroutineScope,
    tableData: MutableState<in SpecialRankTableResponse>,
    errorMessage: MutableState<String?>
) {
    // The loading flag is raised before the request and always lowered in the finally block, even
    // when the request throws.
    try {
        isLoading.value = true
        // This suspend call requires the function to run inside a coroutine. The first argument is
        // always null here, and schoolId is the only value this function supplies to the request.
        val result: ApiResult<SpecialRankSelectionResponse> =
            SelectionManager.getSpecialRankSelectionRed(
                null,
                schoolId,
            )

        // On failure, the earlier apiData and list values stay as they were. Only errorMessage is
        // set.
        if (result.success && result.result != null) {
            val apiResponse = result.result
            // The whole response is kept in apiData because the applySpecialRank handlers later
            // read these same maps back from that state to rebuild the lists without a new
            // request.
            apiData.value = apiResponse

            // 更新省份列表
            provinces.value = apiResponse.province

            // 设置第一个省份为默认选中
            if (provinces.value.isNotEmpty() &&
                (selectedProvince.value.isNullOrEmpty() || !provinces.value.contains(
                    selectedProvince.value
                ))
            ) {
                // A previous choice is kept only while the new province list still contains it.
                // Otherwise the first province is chosen.
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }

            // 更新年份数据 - 使用存在的键
            val yearsForProvince = apiResponse.year[selectedProvince.value]
                ?: listOf("2024") // 如果省份没有数据，使用默认值
            // Years are sorted as strings, so the newest four-digit year comes first and becomes
            // the default choice.
            years.value = yearsForProvince.sortedDescending()

            // 设置第一个年份为默认选中
            if (years.value.isNotEmpty() &&
                !years.value.contains(selectedYear.value)
            ) {
                // An empty year list leaves the previous year selected. The key below then falls
                // back to the selected year.
                selectedYear.value = years.value.firstOrNull() ?: ""
            }

            // 未选中时使用第一个年份，否则默认使用2024
            val currentYear = selectedYear.value.ifEmpty { years.value.firstOrNull() ?: "2024" }

            // 更新科类数据
            val typeKey = "${selectedProvince.value}_${currentYear}"
            // The lookup maps are keyed by the earlier choices joined with underscores, for
            // example "P_2024_物理类". So each level must be settled before the next key is built.
            val categoriesForYear = apiResponse.type[typeKey]
                ?: listOf("物理类", "历史类") // 默认值
            // Unlike years, categories keep the order the response gives. For example, with no
            // entry for "P_2024" the options become [物理类, 历史类], and 物理类 is chosen unless one of
            // the two is already selected.
            categories.value = categoriesForYear
            // 设置第一个科类为默认选中
            if (categories.value.isNotEmpty() &&
                !categories.value.contains(selectedCategory.value)
            ) {
                // The list is known to be non-empty at this point, so the empty-string fallback
                // never applies.
                selectedCategory.value = categories.value.firstOrNull() ?: ""
            }

            // 未选中时使用第一个科类，否则默认使用物理类
            val currentCategory = selectedCategory.value.ifEmpty { categories.value.firstOrNull() ?: "物理类" }

            // 更新批次数据
            val batchKey = "${selectedProvince.value}_${currentYear}_$currentCategory"
            // The batch key adds the category to the year key, as in "P_2024_物理类_本科批".
            val batchesForCategory = apiResponse.batch[batchKey]
                ?: listOf("本科批") // 默认值
            // Example: province P, year 2024 and category 物理类 give the key "P_2024_物理类". Without
            // an entry for that key, the only batch option is 本科批.
            batches.value = batchesForCategory
            // 设置第一个批次为默认选中
            if (batches.value.isNotEmpty() &&
                !batches.value.contains(selectedBatch.value)
            ) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }

            // 未选中时使用第一个批次，否则默认使用本科批
            val currentBatch = selectedBatch.value.ifEmpty { batches.value.firstOrNull() ?: "本科批" }

            // 更新专项组数据
            val specialKey =
                "${selectedProvince.value}_${currentYear}_${currentCategory}_${currentBatch}"
            // A missing special-group entry gives an empty list, not a placeholder value.
            val specialForBatch = apiResponse.special[specialKey]
                ?: emptyList() // 默认值
            // Unlike the levels above, a missing entry here yields no options at all, and the else
            // branch below handles that case.
            specialGroups.value = specialForBatch
            // 设置第一个专项组为默认选中
            if (specialGroups.value.isNotEmpty() &&
                !specialGroups.value.contains(selectedSpecialGroup.value)
            ) {
                // Example: options [A, B] with A already chosen keep A, while a stale choice C is
                // replaced by A.
                selectedSpecialGroup.value = specialGroups.value.firstOrNull() ?: ""
            } else if (specialGroups.value.isEmpty()) {
                // The group is cleared so that a stale choice from another batch cannot enter the
                // subject key. With no group, the subject key ends with a trailing underscore.
                selectedSpecialGroup.value = ""
            }

            // 更新科目数据
            val currentSpecialGroup = selectedSpecialGroup.value
            // Example: P, 2024, 物理类 and 本科批 with no special group give "P_2024_物理类_本科批_".
            val subjectKey =
                "${selectedProvince.value}_${currentYear}_${currentCategory}_${currentBatch}_${currentSpecialGroup}"
            // The subject list is filled for display only. It is not passed to loadTableData.
            val subjectsForSpecial = apiResponse.subject[subjectKey]
                ?: emptyList() // 默认值
            subjects.value = subjectsForSpecial

            // 加载表格数据
            loadSpecialRankTableData(
                coroutineScope = coroutineScope,
                schoolId = schoolId,
                selectedProvince = selectedProvince,
                selectedYear = selectedYear,
                selectedBatch = selectedBatch,
                selectedCategory = selectedCategory,
                selectedSpecialGroup = selectedSpecialGroup,
                tableData = tableData
            )

        } else {
            // A failure does not call loadSpecialRankTableData, so this function leaves tableData
            // untouched in that case.
            errorMessage.value = result.message ?: "获取数据失败"
        }

    } catch (e: Exception) {
        // Any exception, including one raised inside loadTableData, ends up here as a message.
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        isLoading.value = false
    }
}
