/*
 * Same shape for special-first results: the last successful request body, its item list, and
 * whether a fetch is running.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

data class SpecialFirstCache(
    val requestBody: MatchingSchoolRequestBody? = null,
    val data: List<MatchingSchoolSpecialFirstItem>? = null,
    val isLoading: Boolean = false
)
