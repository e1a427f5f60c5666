/*
 * Builds a default preference request for the given batch name, reusing the preference id read
 * from the local PreferenceRepository, and sends it through MemberManager.updateMemberPreference.
 * Every other field is fixed to its "no restriction" choice. Any exception, whether from reading
 * local data or from the request, is swallowed, and the response is never checked.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.PreferenceItem

/**
 * 重设院校偏好（使用默认参数）
 */
private suspend fun HomePageNewViewModel.resetPreferenceBatchName(
    batchName: String,
    token: String?,
) {
    try {
        val localPreference = PreferenceRepository(App.context).getPreference()
        val preferenceId = localPreference.preferenceId

        val defaultPreferenceRequest = MemberPreferenceRequest(
            preference_id = preferenceId,
            batch_name = batchName,  // 使用传入的批次名称
            location = "不限地域",
            province_name = "",
            expectation = "没特定要求，都能接受",
            school_types = "不限类型",
            school_nature = listOf(
                PreferenceItem(id = "0", name = "不限专业")
            ),
            occupation_ids = listOf(
                PreferenceItem(id = "0", name = "不限职业")
            ),
            occupation_tendency = "院校优先",
            risk_attitude = "不在意，能上名校就行"
        )

        // The returned response is discarded, so a server-side rejection goes unnoticed.
        MemberManager.updateMemberPreference(token, defaultPreferenceRequest)
    } catch (e: Exception) {
        // 重设失败时忽略
    }
}
