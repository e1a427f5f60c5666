/*
 * Sends a member-preference update built from the locally stored preference id and the given batch
 * name. The local PreferenceRepository is read first, so the request always reuses its id. Errors
 * from that read or from the network call are caught and dropped, and the caller gets no result or
 * signal either way.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.PreferenceItem

internal suspend fun TianBaoMainNewViewModel.resetPreferenceBatchName(
    batchName: String,
    token: String
) {
    try {
        // A new repository is created on every call from the application context.
        val repository = PreferenceRepository(App.context)
        val preference = repository.getPreference()
        val preferenceId = preference.preferenceId

        // Only the batch name changes; every other field is reset to its no-preference default,
        // while the stored preference id is kept.
        val request = MemberPreferenceRequest(
            id = preferenceId,
            batchName = batchName,
            cityReq = "不限地域",
            cityMore = "",
            schoolReq = "没特定要求，都能接受",
            schoolMore = "不限类型",
            majorReq = listOf(PreferenceItem(id = "0", name = "不限专业")),
            careeReq = listOf(PreferenceItem(id = "0", name = "不限职业")),
            aspirationReq = "院校优先",
            sensitivity = "不在意，能上名校就行"
        )
        // Any exception is caught below, so a failed update never reaches the caller.
        MemberManager.updateMemberPreference(token, request)
    } catch (e: Exception) {
    }
}
