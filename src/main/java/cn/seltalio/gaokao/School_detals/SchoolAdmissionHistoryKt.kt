/*
 * Renders the body of a bottom-sheet picker for filtering a school's past admission scores: a
 * title row with a close mark, then a grid of option cells whose source list, column count and tap
 * action depend on which filter tab is open. The caller owns all selection state and option lists
 * and passes them in as plain values, and every change goes back out through the on...Change
 * callbacks. Tapping a province only reports the new value. Tapping a batch, second batch or
 * category cell hands the whole current filter set, with the tapped value swapped in, to
 * createHistoryLoader or createSubjectHistoryLoader, together with every callback for options,
 * grid data, loading, error and sheet visibility.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import cn.seltalio.gaokao.woDe.ProvinceUtils
import kotlinx.coroutines.CoroutineScope

/**
 * selectedTab picks the tab, and only "province", "batch", "batch1", "category",
 * "liberal_category" and "other_category" are recognised; any other string gives an empty title
 * and no grid. Each selected* string decides which cell is highlighted in its own tab.
 * currentSchoolId, currentProvince, currentTypeFirst, currentCategoryIds and selectionResponse are
 * not read for layout (apart from selectionResponse in the liberal tab) and are passed unchanged
 * to the loaders. The only state held here is one remembered interaction source per cell.
 */
@Composable
private fun ColumnScope.AdmissionSheetContent(
    selectedTab: String,
    selectedBatch: String,
    selectedBatch1: String,
    selectedCategory: String,
    selectedOtherCategory: String,
    selectedLiberal: String,
    selectedProvince: String,
    selectionResponse: SchoolScoreSelectionResponse?,
    currentSchoolId: String,
    currentProvince: String,
    currentTypeFirst: String,
    currentCategoryIds: Set<String>,
    bottomSheetProvinceOptions: List<String>,
    bottomSheetCategoryOptions: List<String>,
    bottomSheetBatchOptions: List<String>,
    bottomSheetBatch1Options: List<String>,
    schoolAdmissionLimitTip: String,
    scope: CoroutineScope,
    detailViewModel: SchoolDetailViewModel,
    onProvinceChange: (String) -> Unit,
    onCategoryIdsChange: (Set<String>) -> Unit,
    onBottomSheetCategoryOptionsChange: (List<String>) -> Unit,
    onBottomSheetBatchOptionsChange: (List<String>) -> Unit,
    onBottomSheetBatch1OptionsChange: (List<String>) -> Unit,
    onScoreSelectionLoadingChange: (Boolean) -> Unit,
    onSelectedForGridChange: (String) -> Unit,
    onBottomSheetVisibleChange: (Boolean) -> Unit,
    onHistoricalGridDataChange: (List<SchoolAdmissionInfoResponse.ScoreHisPoint>) -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    onErrorMessageChange: (String) -> Unit
) {
    // A 20dp padding on every side wraps both the header row and the option grid, and the header
    // is pushed apart with SpaceBetween so the title sits left and the close mark right.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        // 标题 + 关闭
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title comes from the same tab key as the grid. Both batch tabs share "选择批次" and
            // all three category tabs share "选择科类", so the heading alone does not tell them apart.
            // An unknown key leaves it blank.
            Text(
                text = when (selectedTab) {
                    "province" -> "选择省份"
                    "batch" -> "选择批次"
                    "batch1" -> "选择批次"
                    "category" -> "选择科类"
                    "liberal_category" -> "选择科类"
                    "other_category" -> "选择科类"
                    else -> ""
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // The close mark only reports false through onBottomSheetVisibleChange. It clears no
            // selection and starts no load, so whatever was chosen before closing stays in the
            // caller's state.
            Text(
                text = "×",
                fontSize = 20.sp,
                color = Color.Gray,
                modifier = Modifier
                    .clickable { onBottomSheetVisibleChange(false) }
            )
        }

        // 根据类型显示不同的内容
        val items = when (selectedTab) {
            "province" -> bottomSheetProvinceOptions
            "batch" -> bottomSheetBatchOptions
            "batch1" -> bottomSheetBatch1Options
            "category" -> bottomSheetCategoryOptions
            "liberal_category" -> {
                // The liberal_category key drops entries containing 物理类, 历史类 or 综合, and
                // other_category instead drops entries containing 文科 or 理科. For example, options
                // [物理类, 历史类, 文科, 理科] become [文科, 理科] here and [物理类, 历史类] for other_category. The
                // liberal_category branch further down builds its own list and does not read this
                // one.
                bottomSheetCategoryOptions
                    .filter { !it.contains("物理类") && !it.contains("历史类") && !it.contains("综合") }
            }
            "other_category" -> bottomSheetCategoryOptions
                    .filter { !it.contains("文科") && !it.contains("理科") }
            else -> emptyList()
        }

        // Each branch lays out its list in fixed-slot rows. The branches differ in column count,
        // in which selected value marks a cell, and in what a tap triggers. There is no else
        // branch, so an unmatched key draws only the header.
        when (selectedTab) {
            "province" -> {
                // 省份列表 - 4列布局
                val provinceRows = items.chunked(4)
                // chunked(4) splits the provinces into rows of at most four. For example, 34
                // entries give eight full rows and a ninth row of two.
                provinceRows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    ) {
                        // Every cell and every filler spacer uses weight(1f), so the four slots of
                        // a row always share its width equally.
                        rowItems.forEach { item ->
                            val displayProvince = item
                            // Highlighting compares the raw list entry with selectedProvince,
                            // while the visible label is what ProvinceUtils.getProvinceName
                            // returns for that entry. selectedProvince must therefore hold the
                            // same form as the list entries, not the displayed name.
                            val isSelected = selectedProvince == displayProvince
                            // This cell style is repeated in every tab: 40dp tall, inset 5dp, with
                            // 4dp rounded corners. A selected cell gets a 10%-alpha tint and a
                            // border in the 0xFFFF3830 accent, and the others get a white fill and
                            // a light grey border. indication = null removes the visual press
                            // feedback, and remember gives each cell its own interaction source.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                            // A province tap reports only the new value. Unlike
                                            // the other tabs, it starts no history load here and
                                            // does not hide the sheet, so any reload after a
                                            // province change depends on the caller.
                                            onProvinceChange(item.toString())
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label text is used only for display; selection and callbacks
                                // work with the raw entry.
                                Text(
                                    text = ProvinceUtils.getProvinceName(item),
                                    fontSize = 14.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(4 - rowItems.size) {
                            // Spacers fill the slots a short last row lacks. With two provinces in
                            // that row, repeat(4 - 2) adds two spacers, so those cells stay a
                            // quarter of the width instead of stretching to half each.
                            Spacer(modifier = Modifier.weight(1f).padding(4.dp))
                        }
                    }
                }
            }
            "batch" -> {
                // 批次列表 - 2列布局
                val batchRows = items.chunked(2)
                // Debug log of the batch options and how they were split into rows, under the
                // "SchoolHistory" logcat tag. It runs on every recomposition of this tab.
                android.util.Log.d("SchoolHistory", "批次选项列表: $items, 渲染行: $batchRows")
                // Batches use two columns per row. The same cell styling and filler logic repeat
                // in the batch1 and category tabs.
                batchRows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    ) {
                        // Highlighting in this tab checks selectedBatch only, so a value equal to
                        // selectedBatch1 is not marked here.
                        rowItems.forEach { item ->
                            val isSelected = selectedBatch == item
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Passes the full current filter set with only
                                        // selectedBatch replaced by the tapped item, so the other
                                        // tabs' choices carry into the request. currentCategoryIds
                                        // goes in under the parameter name emptyCategoryIds, and
                                        // the label "批次" tags which tab caused the call. Nothing
                                        // here changes state directly; every effect of the tap
                                        // comes from what createHistoryLoader does with the
                                        // forwarded callbacks.
                                        scope.createHistoryLoader(
                                            school_id = currentSchoolId,
                                            province_id = currentProvince,
                                            selectedCategory = selectedCategory,
                                            selectedLiberal = selectedLiberal,
                                            selectedOtherCategory = selectedOtherCategory,
                                            selectedBatch = item,
                                            selectedBatch1 = selectedBatch1,
                                            detailViewModel = detailViewModel,
                                            currentTypeFirst = currentTypeFirst,
                                            selectionResponse = selectionResponse,
                                            emptyCategoryIds = currentCategoryIds,
                                            onCategoryIdsChange = onCategoryIdsChange,
                                            onCategoryOptionsChange = onBottomSheetCategoryOptionsChange,
                                            onBatchOptionsChange = onBottomSheetBatchOptionsChange,
                                            onBatch1OptionsChange = onBottomSheetBatch1OptionsChange,
                                            onScoreSelectionLoadingChange = onScoreSelectionLoadingChange,
                                            tip = schoolAdmissionLimitTip,
                                            operation = "批次",
                                            onSelectedForGridChange = onSelectedForGridChange,
                                            onBottomSheetVisibleChange = onBottomSheetVisibleChange,
                                            onHistoricalGridDataChange = onHistoricalGridDataChange,
                                            onLoadingChange = onLoadingChange,
                                            onErrorMessageChange = onErrorMessageChange
                                        )
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Batch labels show the raw entry at 16sp, larger than the 14sp
                                // province labels.
                                Text(
                                    text = item,
                                    fontSize = 16.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(2 - rowItems.size) {
                            // With an odd number of batches, the last row gets one spacer. For
                            // example, three batches give rows [a, b] and [c] plus a spacer, which
                            // keeps c at half width.
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp))
                        }
                    }
                }
            }
            "batch1" -> {
                // 批次列表1 - 2列布局
                val batch1Rows = items.chunked(2)
                // The same diagnostic as the batch tab, logging the batch1 option list and its
                // rows.
                android.util.Log.d("SchoolHistory", "批次1选项列表: $items, 渲染行: $batch1Rows")
                // This tab mirrors the batch tab but reads bottomSheetBatch1Options and highlights
                // against selectedBatch1.
                batch1Rows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    ) {
                        rowItems.forEach { item ->
                            val isSelected = selectedBatch1 == item
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The call matches the batch tab except that the tapped
                                        // item replaces selectedBatch1 while selectedBatch keeps
                                        // its current value, and the operation label is "批次1".
                                        scope.createHistoryLoader(
                                            school_id = currentSchoolId,
                                            province_id = currentProvince,
                                            selectedCategory = selectedCategory,
                                            selectedLiberal = selectedLiberal,
                                            selectedOtherCategory = selectedOtherCategory,
                                            selectedBatch = selectedBatch,
                                            selectedBatch1 = item,
                                            detailViewModel = detailViewModel,
                                            currentTypeFirst = currentTypeFirst,
                                            selectionResponse = selectionResponse,
                                            emptyCategoryIds = currentCategoryIds,
                                            onCategoryIdsChange = onCategoryIdsChange,
                                            onCategoryOptionsChange = onBottomSheetCategoryOptionsChange,
                                            onBatchOptionsChange = onBottomSheetBatchOptionsChange,
                                            onBatch1OptionsChange = onBottomSheetBatch1OptionsChange,
                                            onScoreSelectionLoadingChange = onScoreSelectionLoadingChange,
                                            tip = schoolAdmissionLimitTip,
                                            operation = "批次1",
                                            onSelectedForGridChange = onSelectedForGridChange,
                                            onBottomSheetVisibleChange = onBottomSheetVisibleChange,
                                            onHistoricalGridDataChange = onHistoricalGridDataChange,
                                            onLoadingChange = onLoadingChange,
                                            onErrorMessageChange = onErrorMessageChange
                                        )
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // As in the batch tab, the label is the raw option string.
                                Text(
                                    text = item,
                                    fontSize = 16.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(2 - rowItems.size) {
                            // The filler spacer keeps a lone last option at half width.
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp))
                        }
                    }
                }
            }
            "category" -> {
                // 科类列表 - 2列布局
                val categoryRows = items.chunked(2)
                // The category tab lists bottomSheetCategoryOptions unfiltered, so it can include
                // entries that the liberal and other-category tabs hide.
                categoryRows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    ) {
                        rowItems.forEach { item ->
                            val isSelected = selectedCategory == item
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The tapped item replaces selectedCategory. The liberal,
                                        // other-category and both batch choices are passed through
                                        // unchanged, with the operation label "科类".
                                        scope.createHistoryLoader(
                                            school_id = currentSchoolId,
                                            province_id = currentProvince,
                                            selectedCategory = item,
                                            selectedLiberal = selectedLiberal,
                                            selectedOtherCategory = selectedOtherCategory,
                                            selectedBatch = selectedBatch,
                                            selectedBatch1 = selectedBatch1,
                                            detailViewModel = detailViewModel,
                                            currentTypeFirst = currentTypeFirst,
                                            selectionResponse = selectionResponse,
                                            emptyCategoryIds = currentCategoryIds,
                                            onCategoryIdsChange = onCategoryIdsChange,
                                            onCategoryOptionsChange = onBottomSheetCategoryOptionsChange,
                                            onBatchOptionsChange = onBottomSheetBatchOptionsChange,
                                            onBatch1OptionsChange = onBottomSheetBatch1OptionsChange,
                                            onScoreSelectionLoadingChange = onScoreSelectionLoadingChange,
                                            tip = schoolAdmissionLimitTip,
                                            operation = "科类",
                                            onSelectedForGridChange = onSelectedForGridChange,
                                            onBottomSheetVisibleChange = onBottomSheetVisibleChange,
                                            onHistoricalGridDataChange = onHistoricalGridDataChange,
                                            onLoadingChange = onLoadingChange,
                                            onErrorMessageChange = onErrorMessageChange
                                        )
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is the raw category string.
                                Text(
                                    text = item,
                                    fontSize = 16.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(2 - rowItems.size) {
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp))
                        }
                    }
                }
            }
            "liberal_category" -> {
                // 通用科类列表 - 2列布局，选项取自接口返回的当前省份科类
                val liberalItems = selectionResponse?.type?.get(selectedProvince)
                    ?.filter { !it.contains("物理类") && !it.contains("历史类") && !it.contains("综合") }
                    ?: emptyList()
                // Unlike the other tabs, this grid ignores items and reads the categories straight
                // from selectionResponse.type for selectedProvince, applying the same 物理类/历史类/综合
                // exclusion. A null response, a null type, or no entry for that province gives an
                // empty list and so an empty grid. It keys on selectedProvince, whereas the loader
                // receives currentProvince.
                val categoryRows = liberalItems.chunked(2)
                categoryRows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    ) {
                        // Highlighting checks selectedLiberal, so this tab's choice is tracked
                        // separately from selectedCategory.
                        rowItems.forEach { item ->
                            val isSelected = selectedLiberal == item
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The tapped item replaces selectedLiberal, and
                                        // selectedCategory and the other filters are passed as
                                        // they stand. The operation label "通用开类" tags this tab.
                                        scope.createHistoryLoader(
                                            school_id = currentSchoolId,
                                            province_id = currentProvince,
                                            selectedCategory = selectedCategory,
                                            selectedLiberal = item,
                                            selectedOtherCategory = selectedOtherCategory,
                                            selectedBatch = selectedBatch,
                                            selectedBatch1 = selectedBatch1,
                                            detailViewModel = detailViewModel,
                                            currentTypeFirst = currentTypeFirst,
                                            selectionResponse = selectionResponse,
                                            emptyCategoryIds = currentCategoryIds,
                                            onCategoryIdsChange = onCategoryIdsChange,
                                            onCategoryOptionsChange = onBottomSheetCategoryOptionsChange,
                                            onBatchOptionsChange = onBottomSheetBatchOptionsChange,
                                            onBatch1OptionsChange = onBottomSheetBatch1OptionsChange,
                                            onScoreSelectionLoadingChange = onScoreSelectionLoadingChange,
                                            tip = schoolAdmissionLimitTip,
                                            operation = "通用开类",
                                            onSelectedForGridChange = onSelectedForGridChange,
                                            onBottomSheetVisibleChange = onBottomSheetVisibleChange,
                                            onHistoricalGridDataChange = onHistoricalGridDataChange,
                                            onLoadingChange = onLoadingChange,
                                            onErrorMessageChange = onErrorMessageChange
                                        )
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is the raw category string from selectionResponse.
                                Text(
                                    text = item,
                                    fontSize = 16.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(2 - rowItems.size) {
                            // The filler spacer keeps an odd last category at half width.
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp))
                        }
                    }
                }
            }
            "other_category" -> {
                // 其他科目列表 - 2列布局
                val categoryRows = items.chunked(2)
                // The other-category grid draws the filtered items list, with entries containing
                // 文科 or 理科 removed, two per row.
                categoryRows.forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    ) {
                        // Highlighting in this tab compares each entry with selectedCategory, the
                        // same value the plain category tab uses.
                        rowItems.forEach { item ->
                            val isSelected = selectedCategory == item
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                    .background(
                                        color = if (isSelected) Color(0xFFFF3830).copy(alpha = 0.1f) else Color.White,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(1.dp, if (isSelected) Color(0xFFFF3830) else Color(0xFFDBDBDB), shape = RoundedCornerShape(4.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Unlike the other tabs, this one goes through
                                        // createSubjectHistoryLoader. The tapped value travels as
                                        // its own item argument, while selectedOtherCategory and
                                        // selectedCategory keep their current values, and
                                        // selectedProvince is passed as well. No
                                        // currentCategoryIds, selectedLiberal or operation label
                                        // is given, but the same set of state callbacks is
                                        // forwarded.
                                        scope.createSubjectHistoryLoader(
                                            item = item,
                                            selectedOtherCategory = selectedOtherCategory,
                                            selectedCategory = selectedCategory,
                                            selectedProvince = selectedProvince,
                                            selectedBatch = selectedBatch,
                                            selectedBatch1 = selectedBatch1,
                                            school_id = currentSchoolId,
                                            province_id = currentProvince,
                                            currentTypeFirst = currentTypeFirst,
                                            selectionResponse = selectionResponse,
                                            onCategoryIdsChange = onCategoryIdsChange,
                                            onCategoryOptionsChange = onBottomSheetCategoryOptionsChange,
                                            onBatchOptionsChange = onBottomSheetBatchOptionsChange,
                                            onBatch1OptionsChange = onBottomSheetBatch1OptionsChange,
                                            onScoreSelectionLoadingChange = onScoreSelectionLoadingChange,
                                            tip = schoolAdmissionLimitTip,
                                            onSelectedForGridChange = onSelectedForGridChange,
                                            onBottomSheetVisibleChange = onBottomSheetVisibleChange,
                                            onHistoricalGridDataChange = onHistoricalGridDataChange,
                                            onLoadingChange = onLoadingChange,
                                            onErrorMessageChange = onErrorMessageChange
                                        )
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is the raw category string.
                                Text(
                                    text = item,
                                    fontSize = 16.sp,
                                    color = if (isSelected) Color(0xFFFF3830) else Color.DarkGray
                                )
                            }
                        }
                        // 填充空位
                        repeat(2 - rowItems.size) {
                            // The filler spacer keeps an odd last entry at half width, matching
                            // the other two-column tabs.
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 6.dp))
                        }
                    }
                }
            }
        }
    }
}
