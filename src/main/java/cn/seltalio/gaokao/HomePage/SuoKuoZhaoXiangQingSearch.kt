/*
 * Runs a debounced school-name search over the scale list, sharing the filter, sort, year, paging
 * and data states with the scrolling loader, and writes the outcome back into those states. A
 * search with text turns each filter set into a comma-separated request parameter, fetches matches
 * through ZaXiangManager.getSchoolScaleList, puts them in data and switches hasMore off. A search
 * with empty text resets paging and reloads through loadNewType. isLoading blocks overlapping
 * searches once the initial load is over, and isInitialLoad lets the first empty call pass without
 * any request.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.schoolScaleList
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only references to states owned by the caller are kept here, so search reads the filters, text
 * and sort when it runs, after the debounce, not when this object is built.
 */
class SuoKuoZhaoXiangQingSearch(
    private val token: String?,
    private val cScaleSort: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val searchText: MutableState<String>,
    private val isInitialLoad: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val searchError: MutableState<String?>,
    private val selectCengci: MutableState<Set<String>>,
    private val selectProvince: MutableState<Set<String>>,
    private val selectLeiXing: MutableState<Set<String>>,
    private val selectTeSe: MutableState<Set<String>>,
    private val selectXingZhi: MutableState<Set<String>>,
    private val selectScaleType: MutableState<String>,
    private val searchResults: MutableState<List<schoolScaleList>>,
    private val currentPage: MutableIntState,
    private val data: MutableState<List<schoolScaleList>>,
    private val hasMore: MutableState<Boolean>,
    private val year1: MutableState<String>,
    private val year2: MutableState<String>
) {
    /**
     * 执行搜索
     */
    suspend fun search() {
        // A null or empty token ends the call before any state changes, including isInitialLoad.
        if (token.isNullOrEmpty()) return
        // 如果是初始加载且搜索文本为空，则跳过本次搜索
        if (isInitialLoad.value && searchText.value.isEmpty()) {
            // The first call with empty text only clears isInitialLoad, so a later empty call goes
            // on to the reload branch at the end.
            isInitialLoad.value = false
            return
        }

        // 非初始加载且正在加载时不执行搜索；随后防抖
        if (!isInitialLoad.value) {
            // The busy check applies only after the initial load; an initial call with text goes
            // ahead even if isLoading is true.
            if (isLoading.value) return
        }
        // If the calling coroutine is cancelled during this delay, nothing below runs. So when the
        // caller cancels a pending call on each new keystroke, only the last call sends a request.
        delay(300) // 防抖延迟
        // the search and a cleared search's first page send the sort the next pages send
        cScaleSort.element = sentScaleSort(selectScaleType.value, cScaleSort.element)

        if (searchText.value.isNotEmpty()) {
            if (token != null && token.isEmpty()) {
                isLoading.value = true
                return
            }
            // isLoading is set before the request, so emit in the scroll collector and further
            // non-initial searches skip their work until the finally block clears it.
            isLoading.value = true
            searchError.value = null

            // Each filter set becomes a comma-separated string or null. For example, level {"本科"}
            // gives "1", and any two-element level set gives null. A province name missing from
            // nameToProvinceCodeMap is sent unchanged, and a type such as "理工" becomes "理工类".
            try {
                // 确保 token 不为 null，避免空指针异常

                // 将选中的层次转换为参数（排除“不限”选项；同时选中两项时不限层次）
                val cengciParam = selectCengci.value.let { selected ->
                    if ((selected.size == 1 && selected.contains("不限")) || selected.size == 2) null
                    else selected.filter { it != "不限" }
                        .joinToString(",") { item ->
                            when(item) {
                                "本科" -> "1"
                                "专科" -> "2"
                                else -> item // 其他值保持原样
                            }
                        }
                }

                // 将选中的省份转换为参数
                val provinceParam = selectProvince.value.let { selected ->
                    if (selected.isEmpty()) null
                    else selected.joinToString(",") { provinceName ->
                        nameToProvinceCodeMap[provinceName] ?: provinceName
                    }
                }

                // 将选中的类型转换为参数
                val leixingParam = selectLeiXing.value.let { selected ->
                    if (selected.size == 1 && selected.contains("不限")) null
                    else selected.filter { it != "不限" }.joinToString(",") { item ->
                        if (item.contains("类")) item else "${item}类"
                    }
                }

                // 将选中的特色转换为参数
                val teseParam = selectTeSe.value.let { selected ->
                    if (selected.size == 1 && selected.contains("不限")) null
                    else selected.filter { it != "不限" }.joinToString(",")
                }

                // 将选中的性质转换为参数
                val xingzhiParam = selectXingZhi.value.let { selected ->
                    if (selected.size == 1 && selected.contains("不限")) null
                    else selected.filter { it != "不限" }.joinToString(",")
                }




                // 发起网络请求
                val result = ZaXiangManager.getSchoolScaleList(
                    token ?: "",
                    "1",
                    "10",
                    cengci = cengciParam,
                    guishudiqu = provinceParam,
                    leixing = leixingParam,
                    tese = teseParam,
                    gxxzname = xingzhiParam,
                    schoolname = searchText.value,
                    scaletype = selectScaleType.value,
                    ceScaleSort = cScaleSort.element
                )
                // A non-null result replaces data with these matches, resets currentPage to 0 and
                // sets hasMore false, so the scroll collector's emit stops calling loadMore while
                // search results are shown.
                result.result?.let {
                    searchResults.value = it.list
                    // 重置当前页
                    currentPage.value = 0
                    data.value = emptyList() // 先清空 data
                    // 使用搜索结果更新 data
                    data.value = searchResults.value
                    // 关闭加载更多
                    hasMore.value = false
                } ?: run {
                    // A null result records an error and empties searchResults, but data keeps its
                    // previous contents.
                    searchError.value = "搜索失败"
                    searchResults.value = emptyList() // 搜索失败时清空
                    // 关闭加载更多
                    hasMore.value = false
                }
            } catch (e: Exception) {
                // On an exception, hasMore and data keep their previous values; only the error
                // text and searchResults change.
                searchError.value = "网络请求异常: ${e.message}"
                searchResults.value = emptyList() // 异常时清空
            } finally {
                // isLoading is cleared on success, on a null result and on an exception alike.
                isLoading.value = false
            }
        } else {
            // 如果搜索框为空，回退到初始请求方式
            if (searchText.value.isEmpty()) {
                // 重置当前页为初始值
                //重置页码为0
                currentPage.value=0
                // 清空 data
                data.value = emptyList()
                // 重置 hasMore 为 true
                hasMore.value = true
                // 重新加载第一页
                scope.launch {
                    // This is reached when the text is empty after the debounce. Before this
                    // launch, the page is reset to 0, data is emptied and hasMore is set true, so
                    // loadNewType starts from a blank list. Because it runs in a new coroutine in
                    // scope, search returns without waiting for it.
                    loadNewType(
                        token = token,
                        isLoading = isLoading,
                        cScaleSort = cScaleSort,
                        selectCengci = selectCengci,
                        selectProvince = selectProvince,
                        selectLeiXing = selectLeiXing,
                        selectTeSe = selectTeSe,
                        selectXingZhi = selectXingZhi,
                        searchText = searchText,
                        selectScaleType = selectScaleType,
                        data = data,
                        currentPage = currentPage,
                        hasMore = hasMore,
                        year1 = year1,
                        year2 = year2
                    )
                }
            }
        }
    }

}
