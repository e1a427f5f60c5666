/*
 * Holds the screen state for a ranking page: the tab, filter objects, list selections with their
 * options, the ranking list and total, raw and debounced search text, loading and error flags, and
 * trend data for one selected school. Every field has a default, so the no-argument constructor
 * gives an empty, uninitialized state.
 */
package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.models.MarjorFilter
import cn.seltalio.gaokao.network.models.SalaryFilter
import cn.seltalio.gaokao.network.models.SchoolFilter
import cn.seltalio.gaokao.network.models.SchoolRankItem
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse

/**
 * As a data class it gets value equality and copy(), so a changed state is a new instance with
 * only the altered fields replaced.
 */
data class RankPageUiState(
    val selectedTab: Int = 0,
    val schoolFilter: SchoolFilter? = null,
    val salaryFilter: SalaryFilter? = null,
    val marjorFilter: MarjorFilter? = null,

    // 列表篩選
    val selectedYear: Int? = null,
    val selectedBatchType: Int? = null,
    val selectedRankType: String? = null,
    val selectedProvince: String? = null,

    // 列表選項
    val availableYears: List<Int> = emptyList(),
    val availableBatchTypes: List<Int> = emptyList(),
    val availableRankTypes: List<String> = emptyList(),
    val availableProvinces: List<String> = emptyList(),

    val rankList: List<SchoolRankItem> = emptyList(),
    val total: Int = 0,
    val searchKeyword: String = "",
    val debouncedKeyword: String = "",
    val isLoading: Boolean = false,
    val isListLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val errorMessage: String? = null,

    // 学校排名趋势
    val trendData: SchoolRankTrendResponse? = null,
    val isTrendLoading: Boolean = false,
    val selectedSchoolId: Int? = null
)
