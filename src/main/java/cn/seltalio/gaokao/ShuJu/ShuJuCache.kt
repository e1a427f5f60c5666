/*
 * Holds an immutable snapshot of the year list, download files, selected year and province, with
 * defaults for an empty cache.
 */
package cn.seltalio.gaokao.ShuJu

import cn.seltalio.gaokao.network.models.DownloadFileItem

data class ShuJuCache(
    val yearList: List<String> = emptyList(),
    val dataList: List<DownloadFileItem> = emptyList(),
    val selectYear: Int = 0,
    val province: String = "全国"
)
