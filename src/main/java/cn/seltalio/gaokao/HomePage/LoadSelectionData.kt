/*
 * Fills the query screen's selection state in a fixed order. It first reads the stored token and,
 * if there is one, looks up the member record to seed province, score text and category. It then
 * fetches the score-rank options and checks each selection against the fetched lists: province
 * first, then the years for that province, then the categories for that province and year. The
 * order matters because each list depends on the choice settled before it. The settled selections
 * are finally handed to the table load.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.scoreRankRequest
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.woDe.getFSubject

/**
 * 加载用户信息和选择数据
 */
suspend fun loadSelectionData(
    context: Context,
    selectedProvinceDelegate: MutableState<String>,
    searchTextDelegate: MutableState<String>,
    selectedCategoryDelegate: MutableState<String>,
    scoreRankSelectionDelegate: MutableState<scoreRankSelection?>,
    provincesDelegate: MutableState<List<String>>,
    yearsDelegate: MutableState<List<String>>,
    selectedYearDelegate: MutableState<String>,
    categoriesDelegate: MutableState<List<String>>,
    scope: kotlinx.coroutines.CoroutineScope,
    tableDataDelegate: MutableState<List<scoreRankRequest>>
) {
    // 从用户信息中获取省份、分数和选科信息
    val authRepository = AuthRepository(context)
    val token = authRepository.getToken()
    var userProvince: String? = null
    var userScore: Int? = null
    var userFirstSubject: Number? = null
    
    // A null or empty token skips the member lookup, so the selection states keep whatever values
    // they already held.
    if (!token.isNullOrEmpty()) {
        val userInfo = App.memberRepository.get(token)
        userInfo?.let {
            // 设置省份
            it.province?.let { province ->
                selectedProvinceDelegate.value = province

            }
            
            // 设置分数到searchText
            it.score?.let { score ->
                searchTextDelegate.value = score.toInt().toString()

            }
            
            // 获取用户的首选科目并设置到选科选择框中
            it.firstSubject?.let { firstSubject ->
                val subjectCode = firstSubject.toInt()
                // The Number is truncated to Int before it becomes a string, so a value such as
                // 1.0 is passed as "1".
                val fSubject = subjectCode.toString().getFSubject()
                selectedCategoryDelegate.value = fSubject + "类"

                Log.d("位次查询","从用户信息获取选科: firstSubject=$subjectCode -> ${fSubject}类")
            }

            userProvince = it.province
            userScore = it.score
            userFirstSubject = it.firstSubject
        }
    }

    // When the result is null, none of the steps below run, including the table load.
    val selectionData = SelectionManager.getScoreRankSelection().result
    selectionData?.let {
        // 保存选择数据
        scoreRankSelectionDelegate.value = it
        // 更新省份列表
        provincesDelegate.value = it.province

        // 设置默认值，优先使用用户信息中的省份
        if (provincesDelegate.value.isNotEmpty() &&
            (selectedProvinceDelegate.value.isEmpty() ||
            !provincesDelegate.value.contains(selectedProvinceDelegate.value))) {
            // The selection is replaced only if the province list is non-empty and the current
            // choice is empty or missing from it. For example, a member province not in the list
            // falls back to the first listed province.
            selectedProvinceDelegate.value = provincesDelegate.value.firstOrNull() ?: ""

        } else {
            Log.d("位次查询", "未设置默认省份，原因: provinces.isNotEmpty()=${provincesDelegate.value.isNotEmpty()}, selectedProvince.isEmpty()=${selectedProvinceDelegate.value.isEmpty()}, selectedProvince !in provinces=${!provincesDelegate.value.contains(selectedProvinceDelegate.value)}")
        }

        // 更新年份列表
        yearsDelegate.value = it.year[selectedProvinceDelegate.value]?.sortedDescending() ?: listOf("2024")
        
        // 设置默认选中的年份为列表的第一个
        if (yearsDelegate.value.isNotEmpty() && 
            !yearsDelegate.value.contains(selectedYearDelegate.value)) {
            // The years were sorted descending as strings, so for four-digit years the first entry
            // is the latest. A province with no entry gets the fixed one-item fallback list.
            selectedYearDelegate.value = yearsDelegate.value.firstOrNull() ?: ""
        }

        // 更新类别列表
        val key = "${selectedProvinceDelegate.value}_${selectedYearDelegate.value.ifEmpty { 
            yearsDelegate.value.firstOrNull() ?: "2024" 
        }}"
        // The lookup key joins province and year with an underscore, for example province "A" and
        // year "2023" give "A_2023". An empty year uses the first year instead, and a missing key
        // falls back to the fixed two-entry list.
        categoriesDelegate.value = it.type[key] ?: listOf("物理类", "历史类")
        // 当前选中的类别不在列表中时，默认选中第一个
        if (categoriesDelegate.value.isNotEmpty() && 
            !categoriesDelegate.value.contains(selectedCategoryDelegate.value)) {
            // A category seeded from the member record is overwritten here if the fetched list
            // does not contain it.
            selectedCategoryDelegate.value = categoriesDelegate.value.firstOrNull() ?: ""
            val s=selectedCategoryDelegate.value
        }
        val category = selectedCategoryDelegate.value.ifEmpty { categoriesDelegate.value.firstOrNull() }

        // 加载表格数据
        weiCiChaXunLoadTableData(
            scope,
            selectedProvinceDelegate,
            selectedYearDelegate,
            selectedCategoryDelegate,
            tableDataDelegate
        )
    }
}
