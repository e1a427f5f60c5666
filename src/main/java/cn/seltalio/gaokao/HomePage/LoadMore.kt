/*
 * Fetches the next page of a school list and appends it to shared Compose state. loadMore converts
 * each filter selection into its request form, requests page currentPage + 1 with ten rows from
 * ZaXiangManager.getSchoolScaleList, then updates the page counter, the list, the two year labels
 * and hasMore from the response. sentScaleSort picks the sort code sent with the request. Both
 * loading flags are reset after every attempt, whether it succeeds, ends the list or throws.
 */
package cn.seltalio.gaokao.HomePage

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.schoolScaleList
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap

/**
 * 加载更多数据
 * @param token 用户令牌
 * @param currentPage 当前页码
 * @param selectCengci 选中的层次
 * @param selectProvince 选中的省份
 * @param selectLeiXing 选中的类型
 * @param selectTeSe 选中的特色
 * @param selectXingZhi 选中的性质
 * @param searchText 搜索文本
 * @param selectScaleType 选中的规模类型
 * @param selectScaleSort 选中的规模排序
 * @param hasMore 是否有更多
 * @param data 数据列表
 * @param year1 年份1
 * @param year2 年份2
 * @param isLoading 加载状态
 * @param isLoadingMore 加载更多状态
 */
suspend fun loadMore(
    token: String?,
    currentPage: MutableIntState,
    selectCengci: MutableState<Set<String>>,
    selectProvince: MutableState<Set<String>>,
    selectLeiXing: MutableState<Set<String>>,
    selectTeSe: MutableState<Set<String>>,
    selectXingZhi: MutableState<Set<String>>,
    searchText: MutableState<String>,
    selectScaleType: MutableState<String>,
    selectScaleSort: MutableState<String>,
    hasMore: MutableState<Boolean>,
    data: MutableState<List<schoolScaleList>>,
    year1: MutableState<String>,
    year2: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>
) {
    try {

        // A null token is sent as an empty string, not left out.
        val currentToken = token ?: ""
        
        // 计算新的页码
        val newPage = (currentPage.intValue + 1).toString()
        
        // 处理请求参数：只选了"不限"时不传该条件
        // 层次：只选"不限"或本科、专科都选时不传
        val cengciRequestValue = if ((selectCengci.value.size == 1 && selectCengci.value.contains("不限")) || selectCengci.value.size == 2) {
            // Any two-element selection sends no level filter, including "不限" paired with one
            // level.
            null
        } else {
            // Level names become codes, so {"本科"} sends "1". An empty set sends an empty string,
            // not null.
            selectCengci.value.filter { it != "不限" }.joinToString(",") { item ->
                when (item) {
                    "本科" -> "1"
                    "专科" -> "2"
                    else -> item
                }
            }
        }
        
        // 省份名称转换为省份代码
        val provinceRequestValue = if (selectProvince.value.isEmpty()) {
            null
        } else {
            // Names missing from nameToProvinceCodeMap are sent unchanged.
            selectProvince.value.joinToString(",") { provinceName ->
                nameToProvinceCodeMap[provinceName] ?: provinceName
            }
        }
        
        // 类型名称统一以"类"结尾
        val leiRequestValue = if (selectLeiXing.value.size == 1 && selectLeiXing.value.contains("不限")) {
            null
        } else {
            // "综合" becomes "综合类", while "师范类" is kept as it is.
            selectLeiXing.value.filter { it != "不限" }.joinToString(",") { item ->
                if (item.endsWith("类")) item else "${item}类"
            }
        }
        
        // Features are joined without mapping. An empty set sends an empty string rather than
        // null.
        val _ziRequestValue = if (selectTeSe.value.size == 1 && selectTeSe.value.contains("不限")) {
            null
        } else {
            selectTeSe.value.filter { it != "不限" }.joinToString(",") { item ->
                when (item) {
                    else -> item
                }
            }
        }
        
        val orWork = if (selectXingZhi.value.size == 1 && selectXingZhi.value.contains("不限")) {
            null
        } else {
            selectXingZhi.value.filter { it != "不限" }.joinToString(",")
        }
        
        val qName = searchText.value
        
        // The scale type is always sent as it is, with no "不限" handling.
        val ziRequestValue = selectScaleType.value
        
        // For scale type "2", sort "3" is sent as "4" and "4" as "3". Other sorts pass through
        // unchanged.
        val peRequestValue = sentScaleSort(ziRequestValue, selectScaleSort.value)
        
        // 调用API进行网络请求加载更多
        val result = ZaXiangManager.getSchoolScaleList(
            token = currentToken,
            page = newPage,
            size = "10",
            cengci = cengciRequestValue,
            guishudiqu = provinceRequestValue,
            leixing = leiRequestValue,
            tese = _ziRequestValue,
            gxxzname = orWork,
            schoolname = qName,
            scaletype = ziRequestValue,
            ceScaleSort = peRequestValue
        )
        
        // A response with no result is treated like an empty page and stops further loading.
        result.result?.let { response ->
            val newResults = response.list
            val newResultsCount = newResults.size
            
            // An empty page marks the end of the list and leaves the page counter where it was.
            if (newResultsCount == 0) {
                hasMore.value = false
            } else {
                // The page advances only after a non-empty response, so a failed request asks for
                // the same page next time.
                currentPage.intValue = currentPage.intValue + 1
                
                // The list is replaced with a new concatenated list, so observers of the state see
                // the change.
                data.value = data.value + newResults
                
                // The years from the newest page overwrite earlier values.
                year1.value = response.year1
                year2.value = response.year2
                
                Log.d("扩缩招院校下拉判断", "loadMore()：成功加载，currentPage=${currentPage.intValue}, 总数据量=${data.value.size}")
            }
        } ?: run {
            hasMore.value = false
        }
        
    } catch (e: Exception) {
        // On error, hasMore and the page counter stay unchanged, so loading can be tried again.
        Log.e("缩扩招", "加载更多数据失败: ${e.message}")
    } finally {
        // Runs on every path, so the loading indicators never stay on.
        isLoading.value = false
        isLoadingMore.value = false
    }
}

/** The sort a page sends: for scale type "2" the two change-count sort orders are swapped, as the list's filter effect swaps them for the first page. */
fun sentScaleSort(scaleType: String, sort: String): String =
    if (scaleType == "2") when (sort) { "3" -> "4"; "4" -> "3"; else -> sort } else sort
