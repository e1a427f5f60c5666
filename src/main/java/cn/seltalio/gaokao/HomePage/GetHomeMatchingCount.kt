/*
 * Requests the home matching count for a batch and score range and, on success, publishes the
 * result into the view model's _homeMatchingCount; failures and exceptions keep the previous
 * value.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody

internal suspend fun HomePageNewViewModel.getHomeMatchingCount(
    batch: String?,
    startScore: String?,
    endScore: String?,
    aspirationType: Int,
    token: String?
) {
    try {
        // A null batch or token becomes an empty string; a null or unparsable score becomes 0,
        // e.g. "abc" gives 0 and "580" gives 580.
        val response = MatchSchool2026Manager.matchingCount(
            token = token ?: "",
            body = MatchingCount2026RequestBody(
                batch = batch ?: "",
                startScore = startScore?.toIntOrNull() ?: 0,
                endScore = endScore?.toIntOrNull() ?: 0,
                aspirationType = aspirationType
            )
        )
        if (response.success) {
            _homeMatchingCount.value = response.result
        }
    } catch (e: Exception) {
        // 请求失败时忽略，保留原有数据
    }
}
