/*
 * Fills the filter lists for one school (province, year, category, batch, major group) from a
 * single selection response, then requests the matching score table. Each list and each current
 * choice lives in Compose state owned by the caller. A choice is kept if it is still offered and
 * otherwise moves to the first option. Each level's lookup key is built from the choices above it,
 * so the steps must run in order from province down to group. The table fetch then runs in its own
 * coroutine and writes its rows into tableData.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.schoolSpecialRankDetailRedResonse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspends on the selection request; coroutineScope is used only to launch the table fetch.
 */
private suspend fun loadSpecialRankSelection(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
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
    coroutineScope: CoroutineScope,
    tableData: MutableState<SpecialRankTableResponse?>
) {
    // Reset before the request so an error from an earlier attempt is not shown next to the
    // loading state.
    isLoading.value = true
    errorMessage.value = null
    try {
        SelectionManager.getSpecialRankSelectionRed(schoolId = schoolId).also { result ->
            if (result.success && result.result != null) {
                val data = result.result
                apiData.value = data
                provinces.value = data.province
                // An empty or no-longer-offered province is replaced with the first one; if the
                // response lists no provinces, the current choice is left as it is.
                if (provinces.value.isNotEmpty() && (selectedProvince.value.isNullOrEmpty() || selectedProvince.value !in provinces.value)) {
                    selectedProvince.value = provinces.value.firstOrNull() ?: ""
                }
                // Strings sort lexicographically, which for four-digit years puts the newest
                // first; a province missing from the year map falls back to a one-entry default
                // list.
                val currentYearsFromApi = data.year[selectedProvince.value]?.sortedDescending() ?: listOf("2024")
                years.value = currentYearsFromApi
                if (years.value.isNotEmpty() && selectedYear.value !in years.value) {
                    selectedYear.value = years.value.firstOrNull() ?: ""
                }
                // If the year list came back empty, selectedYear may still be empty, so the key
                // uses the first listed year or the default instead.
                val currentYearForFetchingCategories = selectedYear.value.ifEmpty { years.value.firstOrNull() ?: "2024" }
                val currentTypesFromApi = data.type["${selectedProvince.value}_${currentYearForFetchingCategories}"] ?: listOf("物理类", "历史类")
                categories.value = currentTypesFromApi
                if (categories.value.isNotEmpty() && selectedCategory.value !in categories.value) {
                    selectedCategory.value = categories.value.firstOrNull() ?: ""
                }
                val currentCategoryForFetchingBatches = selectedCategory.value.ifEmpty { categories.value.firstOrNull() ?: "物理类" }
                // Keys join the choices with underscores: province A, year 2023 and category X
                // give the lookup key A_2023_X.
                val currentBatchesFromApi = data.batch["${selectedProvince.value}_${currentYearForFetchingCategories}_${currentCategoryForFetchingBatches}"] ?: listOf("本科批")
                batches.value = currentBatchesFromApi
                if (batches.value.isNotEmpty() && selectedBatch.value !in batches.value) {
                    selectedBatch.value = batches.value.firstOrNull() ?: ""
                }
                val currentBatchForFetchingSpecialGroups = selectedBatch.value.ifEmpty { batches.value.firstOrNull() ?: "本科批" }
                // Unlike the levels above, a missing group entry gives an empty list instead of a
                // default.
                val currentSpecialGroupsFromApi = data.special["${selectedProvince.value}_${currentYearForFetchingCategories}_${currentCategoryForFetchingBatches}_${currentBatchForFetchingSpecialGroups}"] ?: emptyList()
                specialGroups.value = currentSpecialGroupsFromApi
                if (specialGroups.value.isNotEmpty() && selectedSpecialGroup.value !in specialGroups.value) {
                    selectedSpecialGroup.value = specialGroups.value.firstOrNull() ?: ""
                } else if (specialGroups.value.isEmpty()) {
                    selectedSpecialGroup.value = "" // Clear selection if no special groups are available
                }
                // Returns without waiting for the table, so the finally block below clears
                // isLoading before the rows arrive.
                loadSpecialRankTableData(
                    coroutineScope,
                    schoolId,
                    selectedProvince,
                    selectedYear,
                    selectedBatch,
                    selectedCategory,
                    selectedSpecialGroup,
                    tableData
                )
            } else {
                errorMessage.value = result.message ?: "获取数据失败"
            }
        }
    } catch (e: Exception) {
        // Lists already assigned before the exception keep their new values; only the error
        // message changes.
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        isLoading.value = false
    }
}

// 专业分数表的一页数据
typealias SpecialRankTableResponse = List<schoolSpecialRankDetailRedResonse>

/**
 * Loads the first page (100 rows) of the major score table for the chosen filters; a failed
 * request clears the table.
 */
internal fun loadSpecialRankTableData(
    coroutineScope: CoroutineScope,
    schoolId: String,
    selectedProvince: MutableState<String>,
    selectedYear: MutableState<String>,
    selectedBatch: MutableState<String>,
    selectedCategory: MutableState<String>,
    selectedSpecialGroup: MutableState<String>,
    tableData: MutableState<in SpecialRankTableResponse>
) {
    // The selections are read inside the coroutine, so they are the values current when it runs.
    coroutineScope.launch {
        // The first argument is passed as null; page "1" and size "100" are sent as strings.
        val result = SchoolManager.getSchoolSpecialRankDetailRed(
            null,
            schoolId,
            selectedProvince.value,
            selectedYear.value,
            selectedCategory.value,
            selectedBatch.value,
            selectedSpecialGroup.value,
            "1",
            "100"
        )
        // A successful response without a result also gives an empty table, so this assignment
        // always stores a list and never null.
        tableData.value = if (result.success) result.result ?: emptyList() else emptyList()
    }
}
