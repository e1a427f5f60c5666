/*
 * Shows a school's enrollment plan with cascading filters above a summary line and a plan table.
 * SchoolEnrollment keeps every option list and selection in remembered state holders and passes
 * them to loadEnrollmentData. That function fetches the filter options, checks each selection
 * level by level against them, then hands off to loadTableData for the rows and totals. Any pick
 * in the bottom sheet writes the chosen holder and reruns the whole load, so every lower level is
 * re-checked against the new upper choice. loadTableData runs in its own coroutine, so the loading
 * flag clears before the table and counts arrive.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.SpecialPlanSelectionResponse
import cn.seltalio.gaokao.network.models.schoolDetailSpecialPlan
import cn.seltalio.gaokao.woDe.ProvinceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    tableData: MutableState<List<schoolDetailSpecialPlan>>,
    specialNum: MutableIntState,
    enrollmentNum: MutableIntState
) {
    // isLoading drives the spinner in SchoolEnrollment. Clearing errorMessage here lets a later
    // success show the table branch again after a failure.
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
            // A selection survives only if the new list contains it; otherwise it falls to the
            // first entry. When the list is empty the old selection is kept, such as the
            // defaultProvince seeded in SchoolEnrollment.
            if (provinces.value.isNotEmpty() && (selectedProvince.value.isEmpty() || !provinces.value.contains(
                    selectedProvince.value
                ))
            ) {
                selectedProvince.value = provinces.value.firstOrNull() ?: ""
            }
            // 获取 yearList 并排序：升序（旧到新），如果为空初始化 ["2024"]
            val initialYearList = data.year[selectedProvince.value]?.sortedWith(naturalOrder()) ?: listOf("2024")
            // Sorting compares strings, which matches numeric order for four-digit years. For
            // example, 2024, 2022, 2023 becomes 2022, 2023, 2024, so a fresh selection lands on
            // the oldest year.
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
            // The local year and category feed the lookup keys even when the selections are blank.
            // For example, selected province P, year 2023 and 物理类 give the batch key P_2023_物理类.
            val category = selectedCategory.value.ifEmpty { categories.value.firstOrNull() ?: "物理类" }
            // 更新 batches
            val batchKey =
                "${selectedProvince.value}_${year}_${category}"
            // Keys chain every upper choice, so a batch list belongs to one province, year and
            // category; a missing key falls back to a single 本科批 entry.
            val batchList = data.batch[batchKey] ?: listOf("本科批")
            batches.value = batchList
            if (batches.value.isNotEmpty() && !batches.value.contains(selectedBatch.value)) {
                selectedBatch.value = batches.value.firstOrNull() ?: ""
            }
            val batch = selectedBatch.value.ifEmpty { batches.value.firstOrNull() ?: "本科批" }
            // 更新 specialGroups
            val groupKey =
                "${selectedProvince.value}_${year}_${category}_${batch}"
            // Unlike the other levels there is no placeholder here. A missing group key yields an
            // empty list, which hides the group filter in SchoolEnrollment.
            val specialList = data.special[groupKey] ?: emptyList()
            specialGroups.value = specialList

            // 保留选中值（如果有效），否则设置为 specialGroups 的第一个元素
            if (specialGroups.value.isNotEmpty()) {
                if (!specialGroups.value.contains(selectedSpecialGroup.value)) {
                    selectedSpecialGroup.value =
                        specialGroups.value.firstOrNull() ?: ""
                }
            } else {
                // Clearing the group keeps a group from an earlier combination out of the table
                // query.
                selectedSpecialGroup.value = "" // 当数组为空时设置为空字符串
            }
            // loadTableData launches its own coroutine and returns at once, so the finally block
            // clears isLoading before the rows arrive. It reads the selection states when its
            // coroutine runs.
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
            // A failed result leaves the previous lists, selections and table in place. Only the
            // error text changes, and that text replaces the table in the UI.
            errorMessage.value = result.message ?: "获取数据失败"
        }
    } catch (e: Exception) {
        // An exception from the request or from reading the result ends up as text here, and the
        // table load is skipped.
        errorMessage.value = "网络请求异常: ${e.message}"
    } finally {
        isLoading.value = false
    }
}

/**
 * 招生计划表：按省份、年份、批次、专业组查询该校的专业计划，并汇总专业组数与计划人数。
 */
internal fun loadTableData(
    coroutineScope: CoroutineScope,
    schoolId: String,
    selectedProvince: MutableState<String>,
    selectedYear: MutableState<String>,
    selectedBatch: MutableState<String>,
    selectedSpecialGroup: MutableState<String>,
    tableData: MutableState<List<schoolDetailSpecialPlan>>,
    specialNum: MutableIntState,
    enrollmentNum: MutableIntState
) {
    // The caller cannot await this. When two reloads overlap, each query writes when it finishes,
    // so the last one to complete decides what is shown.
    coroutineScope.launch {
        val result = SchoolManager.schoolDetailSpecialPlanRed(
            "",
            schoolId,
            selectedProvince.value,
            selectedBatch.value,
            selectedYear.value,
            "",
            selectedSpecialGroup.value
        )
        val data = result.result
        // A failed or empty result clears the table rather than keeping the previous rows.
        tableData.value = if (result.success && data != null) data.list else emptyList()
        // Totals are read from data whenever it is non-null, even if success is false. With no
        // data both become 0, and the summary then reads 0 groups and 0 people.
        specialNum.intValue = data?.specialNum ?: 0
        enrollmentNum.intValue = data?.enrollmentNum ?: 0
    }
}

/**
 * 招生计划：顶部筛选（省份、年份、科类、批次、专业组），下面是计划数汇总和专业计划表。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolEnrollment(schoolId: String, defaultProvince: String) {
    // Each holder is remembered without a key. When schoolId changes, the old selections carry
    // over and loadEnrollmentData replaces any that the new school's lists lack.
    val coroutineScope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val apiData = remember { mutableStateOf<SpecialPlanSelectionResponse?>(null) }
    val provinces = remember { mutableStateOf<List<String>>(emptyList()) }
    // defaultProvince seeds the first selection and stays in place whenever the province list
    // comes back empty.
    val selectedProvince = remember { mutableStateOf(defaultProvince) }
    val years = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedYear = remember { mutableStateOf("") }
    val categories = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedCategory = remember { mutableStateOf("") }
    val batches = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedBatch = remember { mutableStateOf("") }
    val specialGroups = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedSpecialGroup = remember { mutableStateOf("") }
    val tableData = remember { mutableStateOf<List<schoolDetailSpecialPlan>>(emptyList()) }
    val specialNum = remember { mutableIntStateOf(0) }
    val enrollmentNum = remember { mutableIntStateOf(0) }
    // 正在选择的筛选项，null 表示弹窗关闭
    val sheetFor = remember { mutableStateOf<Pair<MutableState<String>, List<String>>?>(null) }

    // Every reload refetches the filter framework, not just the table, so a changed upper filter
    // re-validates all lower ones.
    fun reload() {
        coroutineScope.launch {
            loadEnrollmentData(
                schoolId, isLoading, errorMessage, apiData, provinces, selectedProvince, years, selectedYear,
                categories, selectedCategory, batches, selectedBatch, specialGroups, selectedSpecialGroup,
                coroutineScope, tableData, specialNum, enrollmentNum
            )
        }
    }
    // Keyed on schoolId, so the first composition and each school change trigger a load; selection
    // changes reach reload through the sheet instead.
    LaunchedEffect(schoolId) { reload() }

    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Row(modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Each pair links a selection state to its option-list state. A filter with no options
            // is not drawn.
            listOf(selectedProvince to provinces, selectedYear to years, selectedCategory to categories, selectedBatch to batches, selectedSpecialGroup to specialGroups)
                .forEach { (selected, options) ->
                    if (options.value.isNotEmpty()) {
                        // Identity comparison picks out the province pair, whose stored value is
                        // shown through ProvinceUtils.getProvinceName; other levels show the raw
                        // string. Clicking stores the current option list into sheetFor.
                        Text(
                            (if (selected === selectedProvince) ProvinceUtils.getProvinceName(selected.value) else selected.value) + " ▼",
                            modifier = Modifier.padding(horizontal = 8.dp).clickable { sheetFor.value = selected to options.value },
                            fontSize = 14.sp
                        )
                    }
                }
        }
        // The counts come from the last finished table query, so they stay visible during loading
        // and after an error.
        Text(
            "招生专业组${specialNum.intValue}个，计划招生${enrollmentNum.intValue}人",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp
        )
        // Loading takes priority over the error, and the error over the table. Because isLoading
        // clears before loadTableData writes, the table may briefly show the previous rows.
        when {
            isLoading.value -> Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
            errorMessage.value != null -> Text(errorMessage.value ?: "", modifier = Modifier.padding(20.dp), color = Color.Gray)
            else -> Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Header titles, widths and row cells are matched by index, so all three lists
                // must keep five entries in the same order.
                val widths = listOf(160.dp, 60.dp, 80.dp, 70.dp, 120.dp)
                Row(modifier = Modifier.background(Color(0xFFF5F5F5)).height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                    listOf("专业名称", "学制", "学费", "计划数", "选科要求").forEachIndexed { i, title ->
                        Text(title, modifier = Modifier.width(widths[i]).padding(horizontal = 8.dp), color = Color(0xFF9E9E9E), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                }
                tableData.value.forEach { row ->
                    Row(modifier = Modifier.height(44.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A null selection requirement shows as 不限, and the other fields show as
                        // they are. enrollmentNum is converted to text for the cell.
                        listOf(row.spName, row.limitYear, row.tuitionFee, row.enrollmentNum.toString(), row.xkInfo ?: "不限").forEachIndexed { i, cell ->
                            Text(cell, modifier = Modifier.width(widths[i]).padding(horizontal = 8.dp), fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }

    // The sheet exists only while sheetFor holds a pair. Its options are the list captured at
    // click time, not the live list.
    sheetFor.value?.let { (selected, options) ->
        ModalBottomSheet(onDismissRequest = { sheetFor.value = null }, containerColor = Color.White) {
            options.forEach { option ->
                Text(
                    if (selected === selectedProvince) ProvinceUtils.getProvinceName(option) else option,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Writing through the shared state reference updates the same holder used
                        // by the filter row and the loader. reload then re-derives every level
                        // from the new choice.
                        selected.value = option
                        sheetFor.value = null
                        reload()
                    }.padding(16.dp)
                )
            }
        }
    }
}
