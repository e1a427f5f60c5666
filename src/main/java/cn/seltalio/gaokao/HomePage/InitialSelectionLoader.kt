/*
 * Fills the Compose states for the initial selection screen in two steps. First, if a stored token
 * is present, the member's province and first subject seed selectedProvince and memberCategory.
 * Then the fetched score-rank selection replaces the province list, resets selectedProvince when
 * it is blank or not offered, and fills years for that province, newest first. The member step has
 * to run first so that a saved province can pass the membership check.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.woDe.getFSubject

/**
 * 加载初始选择数据
 */
suspend fun loadInitialSelection(
    context: Context,
    selectedProvince: MutableState<String>,
    memberCategory: MutableState<String>,
    scoreRankSelectionState: MutableState<scoreRankSelection?>,
    provinces: MutableState<List<String>>,
    years: MutableState<List<String>>
) {
    // 获取用户信息，设置默认填报地区和选科
    val authRepository = AuthRepository(context)
    val token = authRepository.getToken()
    // A null or empty token skips the member lookup, so the states keep whatever values they
    // already held.
    if (!token.isNullOrEmpty()) {
        val member = App.memberRepository.get(token)
        member?.let {
            it.province?.let { province -> selectedProvince.value = province }
            it.firstSubject?.let { subject ->
                val firstSubjectInt = subject.toInt()
                // 使用 getFSubject 通过代码获取首选科目名称，然后拼接"类"显示
                val subjectName = getFSubject(firstSubjectInt.toString())
                val formattedCategory = "${subjectName}类"
                memberCategory.value = formattedCategory
                Log.d("批次线", "从用户信息获取选科: firstSubject=$firstSubjectInt -> ${memberCategory.value}")
            }
        }
    }
    
    // 加载选择数据
    val response = SelectionManager.getScoreRankSelection()
    val selectionData = response.result
    // When the response has no result, none of the selection states are changed.
    selectionData?.let {
        scoreRankSelectionState.value = it
        provinces.value = it.province
        // An empty province list leaves selectedProvince as it was, even if it is blank.
        if(provinces.value.isNotEmpty()&&(selectedProvince.value.isEmpty()||!provinces.value.contains(selectedProvince.value))) {
            selectedProvince.value = provinces.value.firstOrNull() ?: ""
        }else{
            Log.d("位次查询","未设置默认省份，原因: provinces.isNotEmpty()=${provinces.value.isNotEmpty()}, selectedProvince.isEmpty()=${selectedProvince.value.isEmpty()}, selectedProvince !in provinces=${!provinces.value.contains(selectedProvince.value)}")
        }
        val yearList = it.year.get(selectedProvince.value)
        // String sort in reverse, e.g. ["2022","2024","2023"] becomes ["2024","2023","2022"]; a
        // province with no year entry gets only "2024".
        years.value = yearList?.sortedWith(reverseOrder()) ?: listOf("2024")
    }
}
