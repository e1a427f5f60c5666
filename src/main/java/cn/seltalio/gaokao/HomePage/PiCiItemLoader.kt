/*
 * Stores the chosen category, then loads batch-line items for the province, year and that
 * category.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.runtime.MutableState

/**
 * 批次线点击事件处理
 */
suspend fun loadPiCiItems(
    option: String,
    province: String,
    year: String,
    selectedCategory: MutableState<String>,
    data: MutableState<List<PiCiItem>>,
    expanded: MutableState<Boolean>
) {
    selectedCategory.value = option
    data.value = loadData(province, year, selectedCategory.value)
    // Runs only after loadData has returned, so the menu stays open while loading.
    expanded.value = false
}
