/*
 * Pairs the last successful count request body with its response; both stay null until a fetch
 * succeeds.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingCount2026Response

data class CountCache(
    val requestBody: MatchingCount2026RequestBody? = null,
    val data: MatchingCount2026Response? = null,
)
