package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.PreferenceItem

private suspend fun TianBaoMainNewViewModel.resetPreferenceBatchName(
    batchName: String,
    token: String
) {
    try {
        val repository = PreferenceRepository(App.context)
        val preference = repository.getPreference()
        val preferenceId = preference.preferenceId

        // Only the batch name changes; every other field is reset to its no-preference default,
        // while the stored preference id is kept.
        val request = MemberPreferenceRequest(
            preferenceId = preferenceId,
            batchName = batchName,
            location = "不限地域",
            university = "",
            expectation = "没特定要求，都能接受",
            schoolHooks = "不限类型",
            majorCategories = listOf(PreferenceItem(code = "0", name = "不限专业")),
            jobCategories = listOf(PreferenceItem(code = "0", name = "不限职业")),
            priority = "院校优先",
            acceptAdjustment = "不在意，能上名校就行"
        )
        // Any exception is caught below, so a failed update never reaches the caller.
        MemberManager.updateMemberPreference(token, request)
    } catch (e: Exception) {
        e.message
    }
}
