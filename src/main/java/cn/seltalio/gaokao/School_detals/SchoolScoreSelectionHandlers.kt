/*
 * Event handlers and small state accessors for the admission-score filters. Each select handler
 * writes the chosen value into its MutableState and rebuilds any dependent option lists from the
 * cached SchoolScoreSelectionResponse, using keys of the form "year_option". It then calls
 * loadTableData with the full set of current filter states and clears the loading flag. Every
 * handler reads the other filters straight from their states, so a state must be updated before
 * loadTableData reads it. The filter-bar click handlers only set filterType and raise loading, and
 * the extension functions are thin getters and setters over MutableState.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import kotlinx.coroutines.CoroutineScope

/**
 * Clears only the loading flag. Every select handler below ends the same way.
 */
fun onLoadingCleared(loading: MutableState<Boolean>) { loading.value = false }
/**
 * Switching year rebuilds the subject, batch and sub-batch options from the cached selection
 * response, selects the first of each, then reloads the table.
 */
fun onSchoolSelected(
    selectedYear: String,
    yearState: MutableState<String>,
    responseState: MutableState<SchoolScoreSelectionResponse?>,
    subjectOptions: MutableState<List<String>>,
    examTypeState: MutableState<String>,
    categoryState: MutableState<String>,
    batchOptions: MutableState<List<String>>,
    batchState: MutableState<String>,
    subBatchOptions: MutableState<List<String>>,
    subBatchState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    loading: MutableState<Boolean>
) {
    // This is set first because loadTableData reads the year from yearState, while the keys below
    // use selectedYear directly.
    yearState.value = selectedYear
    val response: SchoolScoreSelectionResponse? = responseState.value
    // When the response or the year's entry is missing, the subjects fall back to 物理类 and 历史类, so
    // the exam type becomes 物理类 and the category comes out empty.
    val subjects = response?.type?.get(selectedYear) ?: listOf("物理类", "历史类")
    subjectOptions.value = subjects
    // The split is by substring: an option containing 文科 or 理科 is never an exam type, and one
    // containing 物理类, 历史类 or 综合 is never a category. An option matching neither rule lands in both
    // lists.
    val examTypeList = subjectOptions.value?.filter { !it.contains("文科") && !it.contains("理科") }
    // For example, options [物理类, 历史类] give exam types [物理类, 历史类] and no categories, while options
    // [文科, 理科] give no exam types and categories [文科, 理科].
    val categoryList = subjectOptions.value?.filter { !it.contains("物理类") && !it.contains("历史类") && !it.contains("综合") }
    // An empty exam type or category means the year offers none; the blocks below then leave that
    // batch list and selection unchanged from the previous year.
    examTypeState.value = examTypeList?.firstOrNull() ?: ""
    categoryState.value = categoryList?.firstOrNull() ?: ""

    // 更新批次列表
    if (examTypeState.value.isNotEmpty()) {
        // Batch lists are looked up by "year_option", e.g. "2023_物理类"; a missing key falls back to
        // the single option 本科批.
        val examTypeBatchKey = "${selectedYear}_${examTypeState.value}"
        val examTypeBatches = response?.batch?.get(examTypeBatchKey) ?: listOf("本科批")
        batchOptions.value = examTypeBatches
        // The first batch is selected so the table request below never carries a batch left over
        // from another year.
        batchState.value = batchOptions.value.firstOrNull() ?: ""
    }

    // The sub-batch list is drawn from the same batch map, keyed by year and category, for example
    // "2023_理科". A missing key again falls back to 本科批.
    if (categoryState.value.isNotEmpty()) {
        val categoryBatchKey = "${selectedYear}_${categoryState.value}"
        val categoryBatches = response?.batch?.get(categoryBatchKey) ?: listOf("本科批")
        subBatchOptions.value = categoryBatches
        subBatchState.value = subBatchOptions.value.firstOrNull() ?: ""
    }

    // 重新加载表格数据
    loadTableData(
        coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState
    )

    // This runs straight after loadTableData returns and does not wait for work it launches in
    // coroutineScope, so the loading flag can clear before the table data arrives.
    loading.value = false
}

/**
 * Only the exam type changes here; the batch list is kept, so the current batch must be valid for
 * the new exam type. onExamTypeAndBatchSelected also rebuilds the batch list.
 */
fun onExamTypeSelected(
    examType: String,
    examTypeState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    batchState: MutableState<String>,
    yearState: MutableState<String>,
    subBatchState: MutableState<String>,
    categoryState: MutableState<String>,
    loading: MutableState<Boolean>
) {
    // Dependent lists are not rebuilt. Loading is cleared as soon as loadTableData returns, as in
    // onSchoolSelected.
    examTypeState.value = examType
    loadTableData(coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState)
    loading.value = false
}

/**
 * Sets the batch and reloads the table with the other filters unchanged. The option lists are not
 * touched, so the batch passed in should come from the current batch list.
 */
fun onBatchSelected(
    batch: String,
    batchState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    examTypeState: MutableState<String>,
    yearState: MutableState<String>,
    subBatchState: MutableState<String>,
    categoryState: MutableState<String>,
    loading: MutableState<Boolean>
) {
    batchState.value = batch
    loadTableData(coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState)
    loading.value = false
}

/**
 * Follows the same pattern for the sub-batch, which loadTableData receives together with the
 * category.
 */
fun onSubBatchSelected(
    subBatch: String,
    subBatchState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    batchState: MutableState<String>,
    examTypeState: MutableState<String>,
    yearState: MutableState<String>,
    categoryState: MutableState<String>,
    loading: MutableState<Boolean>
) {
    subBatchState.value = subBatch
    loadTableData(coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState)
    loading.value = false
}

/**
 * Follows the same pattern for the category. The sub-batch list, which onSchoolSelected keys by
 * year and category, is not rebuilt here, so the current sub-batch stays selected.
 */
fun onCategorySelected(
    category: String,
    categoryState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    batchState: MutableState<String>,
    examTypeState: MutableState<String>,
    yearState: MutableState<String>,
    subBatchState: MutableState<String>,
    loading: MutableState<Boolean>
) {
    categoryState.value = category
    loadTableData(coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState)
    loading.value = false
}

/**
 * Like onExamTypeSelected, but it also reloads the batch options for the new exam type and selects
 * the first, falling back to 本科批.
 */
fun onExamTypeAndBatchSelected(
    examType: String,
    examTypeState: MutableState<String>,
    yearState: MutableState<String>,
    responseState: MutableState<SchoolScoreSelectionResponse?>,
    batchOptions: MutableState<List<String>>,
    batchState: MutableState<String>,
    coroutineScope: CoroutineScope,
    schoolCode: String,
    tableData: MutableState<Any?>,
    wenLiTableData: MutableState<Any?>,
    subBatchState: MutableState<String>,
    categoryState: MutableState<String>,
    loading: MutableState<Boolean>
) {
    examTypeState.value = examType
    // The key uses the year already held in yearState, so the year must be set before the exam
    // type.
    val batchKey = "${yearState.value}_$examType"
    // For year 2023 and exam type 历史类 the key is "2023_历史类". With no cached response, or no entry
    // for that key, the only option is 本科批.
    val batches = responseState.value?.batch?.get(batchKey) ?: listOf("本科批")
    batchOptions.value = batches
    batchState.value = batchOptions.value.firstOrNull() ?: ""
    loadTableData(
        coroutineScope, schoolCode, tableData, wenLiTableData, batchState, examTypeState, yearState, subBatchState, categoryState
    )
    loading.value = false
}

// 跳转详细页面
fun openDetailPage(navController: NavController, schoolEnrollmentHisItem: String, schoolCode: MutableState<String>) {
    // Both values go into the route path unescaped, so a '/' in either would split the path and
    // break route matching.
    navController.navigate("schoolEnrollmentHisDetail/$schoolEnrollmentHisItem/${schoolCode.getSchoolCode()}")
}

// 选择 Screen
fun selectScreen(index: Int, state: MutableIntState) { state.intValue = index }

// 选择 filterType
fun onProvinceClicked(filterType: MutableState<String>, loading: MutableState<Boolean>) {
    // Opening a filter raises loading, and the select handlers above clear it again after a pick.
    filterType.value = "province"
    loading.value = true
}

fun onOtherCategoryClicked(filterType: MutableState<String>, loading: MutableState<Boolean>) {
    filterType.value = "other_category"
    loading.value = true
}

fun onBatchClicked(filterType: MutableState<String>, loading: MutableState<Boolean>) {
    filterType.value = "batch"
    loading.value = true
}

/**
 * These extensions only read or write value; the name implies which state each is meant for, but
 * any MutableState of the matching type is accepted.
 */
fun MutableState<String>.setYear(value: String) { this.value = value }

fun MutableState<String>.setExamType(value: String) { this.value = value }
fun MutableState<String>.getExamType(): String = value
/**
 * openDetailPage reads the school code for the route through this getter.
 */
fun MutableState<String>.getSchoolCode(): String = value

fun MutableState<String>.setCategory(value: String) { this.value = value }

fun MutableState<String>.setSubBatch(value: String) { this.value = value }
fun MutableState<String>.getSubBatch(): String = value

fun MutableState<List<String>>.getTypeOptions(): List<String> = value
fun MutableState<List<String>>.setTypeOptions(value: List<String>) { this.value = value }

fun MutableState<List<String>>.getSubjectOptions(): List<String> = value
fun MutableState<List<String>>.setSubjectOptions(value: List<String>) { this.value = value }

fun MutableState<List<String>>.getBatchOptions(): List<String> = value
fun MutableState<List<String>>.setBatchOptions(value: List<String>) { this.value = value }

fun MutableState<List<String>>.getSubBatchOptions(): List<String> = value
fun MutableState<List<String>>.setSubBatchOptions(value: List<String>) { this.value = value }

private fun MutableState<Boolean>.isExpanded(): Boolean = value
fun MutableState<Boolean>.setExpanded(value: Boolean) { this.value = value }

private fun MutableState<String>.getSchoolName(): String = value
fun MutableState<String>.setSchoolName(value: String) { this.value = value }

// 录取分数筛选条件
private fun MutableState<SchoolScoreSelectionResponse?>.getResponse(): SchoolScoreSelectionResponse? = value
fun MutableState<SchoolScoreSelectionResponse?>.setResponse(value: SchoolScoreSelectionResponse?) { this.value = value }

// 学校历年排名
private fun MutableState<List<schoolOverYearRankRedResonse>>.getRankList(): List<schoolOverYearRankRedResonse> = value
private fun MutableState<List<schoolOverYearRankRedResonse>>.setRankList(value: List<schoolOverYearRankRedResonse>) { this.value = value }

private fun MutableState<Boolean>.isRankLoading(): Boolean = value
private fun MutableState<Boolean>.setRankLoading(value: Boolean) { this.value = value }

private fun MutableState<List<schoolOverYearRankRedResonse>>.getRedRankList(): List<schoolOverYearRankRedResonse> = value
private fun MutableState<List<schoolOverYearRankRedResonse>>.setRedRankList(value: List<schoolOverYearRankRedResonse>) { this.value = value }

private fun MutableState<Boolean>.isRedLoading(): Boolean = value
private fun MutableState<Boolean>.setRedLoading(value: Boolean) { this.value = value }
