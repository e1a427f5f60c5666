/*
 * Builds one page of a school search from five filter sets, calls SchoolManager.getScSearch, and
 * hands the result to applyLoadResult on the main thread. On any exception it calls
 * finishSchoolLoad there instead. Each filter set becomes a comma-joined string, or null when no
 * filter applies. pageNo is read here but only passed on, never written directly.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.sc_search_response
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSchools(
    loadMore: Boolean,
    pageSize: Int,
    selectCengci: Set<String>,
    selectProvince: Set<String>,
    selectLeiXing: Set<String>,
    selectTeSe: Set<String>,
    selectXingZhi: Set<String>,
    pageNo: MutableState<Int>,
    schools: MutableState<List<sc_search_response>>,
    hasMore: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>
) {
    try {
        // Load-more asks for the page after pageNo, so pageNo 3 gives "4"; a fresh load or refresh
        // starts again at page 1.
        val page = if (loadMore) pageNo.value + 1 else 1
        val pageStr = page.toString()
        val sizeStr = pageSize.toString()

        // Only "不限" on its own, or any two-item set, sends no level filter. Otherwise "不限" is
        // dropped and 本科/专科 become "1"/"2", so {本科} gives "1".
        val xueliStr = when {
            selectCengci.size == 1 && selectCengci.contains("不限") -> null
            selectCengci.size == 2 -> null
            else -> selectCengci.filter { it != "不限" }.joinToString(",") { it.toLevelCode() }
        }
        // Province names are looked up in nameToProvinceCodeMap; a name with no entry is sent
        // unchanged.
        val shengfenStr = when {
            selectProvince.isEmpty() -> null
            else -> selectProvince.joinToString(",") { it.toProvinceCode() }
        }
        // Type names get a 类 suffix unless they already end with it, so {综合} gives "综合类".
        val xuexiaoleixingStr = when {
            selectLeiXing.size == 1 && selectLeiXing.contains("不限") -> null
            else -> selectLeiXing.filter { it != "不限" }.joinToString(",") { it.appendCategorySuffix() }
        }
        val dubiaoStr = when {
            selectTeSe.size == 1 && selectTeSe.contains("不限") -> null
            else -> selectTeSe.filter { it != "不限" }.joinToString(",")
        }
        val xingzhiStr = when {
            selectXingZhi.size == 1 && selectXingZhi.contains("不限") -> null
            else -> selectXingZhi.filter { it != "不限" }.joinToString(",")
        }

        // Arguments are positional; the fifth and eighth are always null.
        val result = SchoolManager.getScSearch(
            pageStr,
            sizeStr,
            xueliStr,
            shengfenStr,
            null,
            xuexiaoleixingStr,
            dubiaoStr,
            null,
            xingzhiStr
        )

        // State updates run on Dispatchers.Main because these MutableState holders are read by
        // Compose.
        withContext(Dispatchers.Main) {
            applyLoadResult(result, loadMore, page, pageSize, schools, pageNo, hasMore, isLoadingMore, isLoading, isRefreshing)
        }
    } catch (e: Exception) {
        // Any failure is logged and the loading flags are cleared; the exception is not rethrown.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            finishSchoolLoad(loadMore, isLoadingMore, isLoading, isRefreshing)
        }
    }
}

private fun String.toProvinceCode(): String {
    return nameToProvinceCodeMap[this] ?: this
}

private fun String.toLevelCode(): String {
    return when (this) {
        "本科" -> "1"
        "专科" -> "2"
        else -> this
    }
}

private fun String.appendCategorySuffix(): String {
    return if (!this.endsWith("类")) "${this}类" else this
}
