/*
 * Holds the immutable state of token, province, years, download files, selected year, loading
 * flag, error text and VIP type.
 */
package cn.seltalio.gaokao.ShuJu

import cn.seltalio.gaokao.network.models.DownloadFileItem

data class ShuJuUiState(
    val token: String? = null,
    val province: String = "北京",
    val yearList: List<String> = emptyList(), // 可选年份
    val dataList: List<DownloadFileItem> = emptyList(),
    val selectYear: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val vipType: Int? = null,
)
