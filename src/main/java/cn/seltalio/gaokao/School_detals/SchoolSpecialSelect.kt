/*
 * Fetches a school's major category options into categoryList and, if the selection still holds
 * the default text, selects the first option; on a failed result both states are left unchanged.
 */
package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.managers.SchoolManager
import androidx.compose.runtime.MutableState

//专业使用的选择项目
suspend fun loadSchoolSpecialSelect(
    schoolId: String,
    categoryList: MutableState<List<String>>,
    specialSelect: MutableState<String>
) {
    val result = SchoolManager.getSchoolSpecialSelect(schoolId)
    if (result.success && result.result != null) {
        categoryList.value = result.result!!

        // 初始化专业种类（自动选择第一项）
        if (categoryList.value.isNotEmpty() && specialSelect.value == "选择类别") {
            specialSelect.value = categoryList.value[0]
        }
    }
}
