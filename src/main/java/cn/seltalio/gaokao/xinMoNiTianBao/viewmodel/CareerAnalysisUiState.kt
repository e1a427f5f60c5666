/*
 * Immutable snapshot of career analysis state that the view model replaces through copy;
 * selectedCity is the key looked up in the loaded job detail's city statistics.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import cn.seltalio.gaokao.network.models.ComprehensiveScore
import cn.seltalio.gaokao.network.models.JobDetailResponse

data class CareerAnalysisUiState(
    val isLoading: Boolean = false,
    val jobDetail: JobDetailResponse? = null,
    val selectedJobIndex: Int = 0,
    val selectedCity: String = "全国",
    val jobNames: List<String> = emptyList(),
    val comprehensiveScore: ComprehensiveScore? = null
)
