/*
 * Reloads the school list from page one. The selected filter sets become comma-joined query
 * values, page 1 with size 10 is requested from ZaXiangManager, and the list, page, year labels
 * and hasMore are written back into the given states. isLoading is set to false on every outcome.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.schoolScaleList
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import kotlin.jvm.internal.Ref

/**
 * 按当前筛选条件加载第一页学校列表数据
 */
suspend fun loadNewType(
    token: String?,
    cScaleSort: Ref.ObjectRef<String>,
    selectCengci: MutableState<Set<String>>,
    selectProvince: MutableState<Set<String>>,
    selectLeiXing: MutableState<Set<String>>,
    selectTeSe: MutableState<Set<String>>,
    selectXingZhi: MutableState<Set<String>>,
    searchText: MutableState<String>,
    selectScaleType: MutableState<String>,
    data: MutableState<List<schoolScaleList>>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    year1: MutableState<String>,
    year2: MutableState<String>
) {
    try {
        val t = token ?: ""
        // Level is sent as null when only "不限" is chosen or when two entries are chosen; otherwise
        // {"本科"} becomes "1", {"专科"} becomes "2" and other entries pass through unchanged. An
        // empty set gives an empty string, not null.
        val levelValue = if ((selectCengci.value.size == 1 && selectCengci.value.contains("不限")) ||
            selectCengci.value.size == 2
        ) {
            null
        } else {
            selectCengci.value.filter { it != "不限" }.joinToString(",") { level ->
                when (level) {
                    "本科" -> "1"
                    "专科" -> "2"
                    else -> level
                }
            }
        }
        // An empty province set sends null; names without a code in nameToProvinceCodeMap are sent
        // as the name itself.
        val provValue = if (selectProvince.value.isEmpty()) null else selectProvince.value.joinToString(
            ","
        ) { provinceName ->
            nameToProvinceCodeMap[provinceName] ?: provinceName
        }
        // A missing trailing "类" is added, so "理工" becomes "理工类"; when "不限" is selected alongside
        // other entries, it is simply dropped.
        val catValue = if ((selectLeiXing.value.size == 1 && selectLeiXing.value.contains("不限"))) {
            null
        } else {
            selectLeiXing.value.filter { it != "不限" }.joinToString(",") { category ->
                if (!category.endsWith("类")) category + "类" else category
            }
        }
        // The feature and nature filters follow the same rule but keep entries unchanged.
        val attrValue = if ((selectTeSe.value.size == 1 && selectTeSe.value.contains("不限"))) {
            null
        } else {
            selectTeSe.value.filter { it != "不限" }.joinToString(",")
        }
        val schValue = if ((selectXingZhi.value.size == 1 && selectXingZhi.value.contains("不限"))) {
            null
        } else {
            selectXingZhi.value.filter { it != "不限" }.joinToString(",")
        }

        // The page number and page size are sent as the strings "1" and "10", and cScaleSort is
        // read from its Ref at call time.
        val result = ZaXiangManager.getSchoolScaleList(
            t,
            "1",
            "10",
            levelValue,
            provValue,
            catValue,
            attrValue,
            schValue,
            searchText.value,
            selectScaleType.value,
            cScaleSort.element
        )
        val bean = result.result
        if (bean != null) {
            data.value = bean.list
            currentPage.intValue = 1
            year1.value = bean.year1
            year2.value = bean.year2
            // hasMore becomes false only on an empty page, so a page with fewer than ten items
            // still reports more.
            hasMore.value = bean.list.isNotEmpty()  // 根据是否有数据判断是否有更多
        } else {
            // A null result clears the list and stops paging but leaves currentPage and both years
            // as they were.
            data.value = emptyList()
            hasMore.value = false
        }
    } catch (e: Exception) {
        // On an exception only the list is cleared; hasMore, currentPage and the years keep their
        // earlier values.
        data.value = emptyList()
    } finally {
        isLoading.value = false
    }
}
