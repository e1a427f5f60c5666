/*
 * Immutable snapshot of the report-detail screen; the defaults mean nothing loaded, not loading
 * and no error.
 */
package cn.seltalio.gaokao.ZhiYuanPingGu

import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse

data class XinPingGuUiState(
    val detail: EvaluationReportDetailResponse? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
