/*
 * Holds the filter selections and table rows for one school's per-specialty rank details as
 * remembered Compose state. The local loadTableData launches a coroutine in the composition's
 * scope, asks SchoolManager for rows matching the current filters, and writes the result into
 * tableData.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import cn.seltalio.gaokao.network.managers.SchoolManager
import kotlinx.coroutines.launch

@Composable
fun SpecialRank(schoolId: String, year: String) {
    val scope = rememberCoroutineScope()

    var selectedProvince by remember { mutableStateOf("全部") }
    // An empty year argument falls back to "全部", the default the other filters use; otherwise the
    // given year starts selected.
    var selectedYear by remember { mutableStateOf(if (year.isEmpty()) "全部" else year) }
    var selectedBatch by remember { mutableStateOf("全部") }
    var selectedCategory by remember { mutableStateOf("全部") }
    var selectedSpecialGroup by remember { mutableStateOf("全部") }
    var tableData by remember { mutableStateOf<List<schoolSpecialRankDetailRedResonse>>(emptyList()) }

    // Loads the first page (100 rows) for the current filters; a failed request or empty result clears the table
    fun loadTableData() {
        scope.launch {
            try {
                // The filters are read when the coroutine runs rather than when it is launched.
                val result = SchoolManager.getSchoolSpecialRankDetailRed(
                    null,
                    schoolId,
                    selectedProvince,
                    selectedYear,
                    selectedCategory,
                    selectedBatch,
                    selectedSpecialGroup,
                    "1",
                    "100"
                )
                tableData = if (result.success && result.result != null) {
                    result.result
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                e.message
                tableData = emptyList()
            }
        }
    }
}
