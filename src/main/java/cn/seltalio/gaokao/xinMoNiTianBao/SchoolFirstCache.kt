/*
 * Stores the last successful school-first request body and result list, plus a flag marking a
 * running fetch.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

data class SchoolFirstCache(
    val requestBody: MatchingSchoolRequestBody? = null,
    val data: List<MatchingSchoolSchoolFirstItem>? = null,
    val isLoading: Boolean = false
)
