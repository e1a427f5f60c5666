/*
 * Feeds search results into the shared SchoolNameList. It keeps only searchSchoolResponse entries
 * and shows the loading text while isSearching is true. It picks the empty text by hasSearched,
 * prompting for a keyword before any search and reporting no results after one.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * 搜索模式下的院校结果列表，点击切换院校选中
 */
@Composable
fun SearchResultContent(
    viewModel: TianBaoMainNewViewModel,
    onSchoolToggle: (String) -> Unit
) {
    val searchResults by viewModel.searchResults.collectAsState()
    val isSearching by viewModel.isSearching.collectAsState()
    val hasSearched by viewModel.hasSearched.collectAsState()
    SchoolNameList(
        names = searchResults.filterIsInstance<searchSchoolResponse>().map { it.name },
        selectedSchools = viewModel.selectedSchools,
        loading = isSearching,
        emptyText = if (hasSearched) "暂无搜索结果" else "请输入关键词搜索",
        onSchoolToggle = onSchoolToggle
    )
}
