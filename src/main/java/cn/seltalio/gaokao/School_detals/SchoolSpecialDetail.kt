/*
 * Loads the first page of a school's major detail table for the chosen category and
 * national-feature flag, then writes the rows, the next page number and whether more rows may
 * follow into the caller's state holders. Nothing is requested while the category still holds the
 * default text, and any exception is only logged.
 */
package cn.seltalio.gaokao.School_detals

import android.util.Log
import cn.seltalio.gaokao.network.managers.SchoolManager
import androidx.compose.runtime.MutableState

suspend fun loadSchoolSpecialDetail(
    schoolId: String,
    specialSelect: MutableState<String>,
    guojiatese: MutableState<Int>,
    tableData: MutableState<List<Any>>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>
) {
    if (schoolId.length > 0 && specialSelect.value != "选择类别") {
        try {
            val detailResult = SchoolManager.getSchoolSpecialDetail(
                recruit_year = "",
                page = "1",
                limit = "20",
                category = specialSelect.value,
                schoolId = schoolId,
                guojiatese = guojiatese.value.toString()
            )
            if (detailResult.success && detailResult.result != null) {
                tableData.value = detailResult.result!!
                // Page 1 was just fetched, so the next request asks for page 2.
                currentPage.value = 2
                hasMore.value = detailResult.result!!.isNotEmpty()
            }
        } catch (e: Exception) {
            Log.e("SchoolMajor", "Error loading data on selection change", e)
        }
    }

}
