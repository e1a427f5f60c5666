/*
 * Turns the five multi-select filter sets into comma-joined strings and writes them to the five
 * string states. When loading is allowed, it then clears the view model's data and starts a fresh
 * first load. The states are written first and then read back for the load, so anything reading
 * these states later sees the same values that were sent.
 */
package cn.seltalio.gaokao.LuQuLv

import cn.seltalio.gaokao.admission.LQLViewModel
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap

/**
 * 应用筛选条件 - 将选中的筛选项转换为状态字段值，并触发数据加载
 */
private fun applyFilters(
    selectProvince: androidx.compose.runtime.MutableState<Set<String>>,
    selectLeiXing: androidx.compose.runtime.MutableState<Set<String>>,
    selectTeSe: androidx.compose.runtime.MutableState<Set<String>>,
    selectXingZhi: androidx.compose.runtime.MutableState<Set<String>>,
    selectCengci: androidx.compose.runtime.MutableState<Set<String>>,
    viewModel: LQLViewModel,
    currentToken: String?,
    provinceState: androidx.compose.runtime.MutableState<String?>,
    leiXingState: androidx.compose.runtime.MutableState<String?>,
    teSeState: androidx.compose.runtime.MutableState<String?>,
    xingZhiState: androidx.compose.runtime.MutableState<String?>,
    cengCiState: androidx.compose.runtime.MutableState<String?>,
    canInitState: androidx.compose.runtime.MutableState<Boolean>
) {
    // 省份：显示名→code，空集合→null
    provinceState.value = if (selectProvince.value.isEmpty()) {
        // An empty province selection means no province filter. A name missing from
        // nameToProvinceCodeMap is sent as it is.
        null
    } else {
        selectProvince.value.joinToString(",") {
            nameToProvinceCodeMap[it] ?: it
        }
    }

    // 类型：仅选"不限"时为null，否则过滤"不限"并加"类"后缀
    leiXingState.value = if (selectLeiXing.value.size == 1 && selectLeiXing.value.contains("不限")) {
        // Only the exact set {"不限"} gives null, and an empty set gives an empty string. Otherwise
        // "不限" is dropped and "类" is appended where missing, e.g. {"不限","综合","师范类"} becomes
        // "综合,师范类" → "综合类,师范类".
        null
    } else {
        selectLeiXing.value.filter { it != "不限" }.joinToString(",") {
            if (!it.endsWith("类")) "${it}类" else it
        }
    }

    // 特色：仅选"不限"时为null，否则过滤不限，保留其他原值
    teSeState.value = if (selectTeSe.value.size == 1 && selectTeSe.value.contains("不限")) {
        // Same rule as type, but without the suffix. An empty set yields an empty string rather
        // than null.
        null
    } else {
        selectTeSe.value.filter { it != "不限" }.joinToString(",")
    }

    // 性质：仅选"不限"时为null，否则过滤不限，保留其他原值
    xingZhiState.value = if (selectXingZhi.value.size == 1 && selectXingZhi.value.contains("不限")) {
        null
    } else {
        selectXingZhi.value.filter { it != "不限" }.joinToString(",")
    }

    // 层次：仅选"不限"时为null，否则过滤不限
    cengCiState.value = if (selectCengci.value.size == 1 && selectCengci.value.contains("不限")) {
        null
    } else {
        // The identity transform leaves each value unchanged.
        selectCengci.value.filter { it != "不限" }.joinToString(",") { it }
    }

    // 允许加载时，清空数据并按新条件重新加载
    if (canInitState.value) {
        // Data is cleared even when there is no token, so the list empties without a reload.
        viewModel.clearData()
        if (!currentToken.isNullOrEmpty()) {
            val currentProvince = provinceState.value
            val currentLeiXing = leiXingState.value
            val currentTeSe = teSeState.value
            val currentXingZhi = xingZhiState.value
            val currentCengCi = cengCiState.value

            // The blank third argument and the trailing 0 are passed unchanged. loadMore in the
            // visible-items observer uses the same constants.
            viewModel.initialLoad(
                currentToken,
                currentProvince,
                "",
                currentLeiXing,
                currentTeSe,
                currentXingZhi,
                currentCengCi,
                0
            )
        }
    }
}
