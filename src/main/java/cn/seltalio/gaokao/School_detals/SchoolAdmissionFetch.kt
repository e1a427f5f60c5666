/*
 * Loads a school's admission options for `schoolId` through SelectionManager, stores the response,
 * and adjusts the province, category and batch selections held in Compose MutableState so each
 * stays within the lists the response offers. It keeps two parallel selection tracks, each with
 * its own category choice and batch list. Once the selections are settled, it calls loadTableData
 * with them to refresh both tables. API failures and exceptions write text to `errorMessage`, and
 * the finally block resets `isLoading` on every path.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import kotlinx.coroutines.CoroutineScope

/**
 * 数据获取函数
 */
suspend fun fetchSchoolAdmissionData(
    schoolId: String,
    isLoading: MutableState<Boolean>,
    apiData: MutableState<SchoolScoreSelectionResponse?>,
    provinces: MutableState<List<String>>,
    selectedProvince: MutableState<String>,
    categories: MutableState<List<String>>,
    selectedCategory: MutableState<String>,
    selectedWenLiCategory: MutableState<String>,
    batches: MutableState<List<String>>,
    selectedBatch: MutableState<String>,
    wenLiBatches: MutableState<List<String>>,
    selectedWenLiBatch: MutableState<String>,
    coroutineScope: CoroutineScope,
    tableData: MutableState<List<schoolOverYearRankRedResonse>>,
    wenLiTableData: MutableState<List<schoolOverYearRankRedResonse>>,
    errorMessage: MutableState<in String>
) {
    try {
        isLoading.value = true

        // 调用API获取数据
        val result = SelectionManager.getSchoolScoreSelectionRed1(schoolId)

        // Both the success flag and a non-null result are required; otherwise the server message,
        // or the default text when it is null, goes to errorMessage.
        if(result.success && result.result != null) {
            val data = result.result
            apiData.value = data

            // 初始化省份数据
            provinces.value = data.province
            // An existing province choice is kept only while it is still offered, e.g. "" with
            // ["北京","上海"] becomes "北京"; with an empty list the old value is left untouched.
            if(provinces.value.isNotEmpty() && (selectedProvince.value.isNullOrEmpty() || selectedProvince.value !in provinces.value)) {
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }

            // 初始化科目数据
            categories.value = data.type[selectedProvince.value] ?: listOf("物理类", "历史类")

            // Keeps categories containing neither 文科 nor 理科, so ["物理类","历史类","文科","理科"] yields
            // ["物理类","历史类"].
            val wenKeTypes = categories.value.filter { !it.contains("文科") && !it.contains("理科") }
            // Keeps categories containing none of 物理类, 历史类 or 综合, so the same input yields
            // ["文科","理科"] for the second track.
            val zongheTypes = categories.value.filter { !(it.contains("物理类") || it.contains("历史类") || it.contains("综合")) }



            if(wenKeTypes.isNotEmpty() && selectedCategory.value !in wenKeTypes) {
                selectedCategory.value = wenKeTypes.firstOrNull() ?: ""
            }

            if(zongheTypes.isNotEmpty() && selectedWenLiCategory.value !in zongheTypes) {
                selectedWenLiCategory.value = zongheTypes.firstOrNull() ?: ""
            }

            // 初始化批次数据
            val selectedCategoryValue = selectedCategory.value.ifEmpty { wenKeTypes.firstOrNull() ?: "物理类" }
            // Batch lists are keyed by province and category joined with an underscore, e.g.
            // "北京_物理类"; a missing key falls back to a single 本科批 entry.
            val categoryKey = "${selectedProvince.value}_$selectedCategoryValue"
            batches.value = data.batch[categoryKey] ?: listOf("本科批")

            if(batches.value.isNotEmpty() && selectedBatch.value !in batches.value) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }

            // The second track also falls back to 物理类 when it has neither a selection nor a
            // filtered category.
            val selectedWenLiCategoryValue = selectedWenLiCategory.value.ifEmpty { zongheTypes.firstOrNull() ?: "物理类" }
            val wenLiCategoryKey = "${selectedProvince.value}_$selectedWenLiCategoryValue"
            wenLiBatches.value = data.batch[wenLiCategoryKey] ?: listOf("本科批")

            if(wenLiBatches.value.isNotEmpty() && selectedWenLiBatch.value !in wenLiBatches.value) {
                selectedWenLiBatch.value = wenLiBatches.value.firstOrNull() ?: ""
            }

            // 数据获取完成后更新表格数据
            loadTableData(
                coroutineScope,
                schoolId,
                tableData,
                wenLiTableData,
                selectedBatch,
                selectedCategory,
                selectedProvince,
                selectedWenLiBatch,
                selectedWenLiCategory
            )
        } else {
            // 处理API返回的错误
            errorMessage.value = result.message ?: "获取数据失败"
        }

    } catch(e: Exception) {
        // 处理网络或其他异常
        errorMessage.value = "网络请求异常: ${e.message}"

    } finally {
        isLoading.value = false
    }
}
