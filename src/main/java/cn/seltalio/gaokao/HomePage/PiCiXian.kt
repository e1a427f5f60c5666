/*
 * Batch score-line screen. On first composition, loadInitialSelection fills the province, member
 * category, selection and province-list states. The year then defaults to the first entry, and the
 * category defaults to the member's category when offered, otherwise the first option, before
 * loadPiCiItems fetches rows. Three SelectorBoxes change province, year and category. A province
 * change also rebuilds the year list, and reload recomputes the category for the new options.
 * loadPiCiItems receives the selectedCategory, data and expanded state holders to update.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.models.provinceScore_list
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.woDe.ProvinceUtils
import kotlinx.coroutines.launch

/** 批次线的一行：批次名、分数线、位次（provinceScore/list 的条目） */
typealias PiCiItem = provinceScore_list

/**
 * 加载某省某年某科类的批次线（参数按接口顺序：省份、年份、科类）
 */
suspend fun loadData(province: String, year: String, category: String): List<PiCiItem> =
    ScoreRankManager.getProvinceScoreList(province, year, category).result ?: emptyList()

/**
 * 批次线：选择省份、年份、科类，查看各批次分数线
 */
@Composable
fun PiCiXian(navController: NavController, province: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The province is held as a code. ProvinceUtils converts codes to names only for display.
    val selectedProvince = remember { mutableStateOf(ProvinceUtils.getProvinceCode(province)) }
    // Filled by loadInitialSelection and used only to pick the initial category.
    val memberCategory = remember { mutableStateOf("") }
    val selection = remember { mutableStateOf<scoreRankSelection?>(null) }
    val provinces = remember { mutableStateOf<List<String>>(emptyList()) }
    val years = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedYear = remember { mutableStateOf("") }
    val selectedCategory = remember { mutableStateOf("") }
    val data = remember { mutableStateOf<List<PiCiItem>>(emptyList()) }
    val expanded = remember { mutableStateOf(false) }
    // Covers only the first load. Later reloads keep showing the old table until data changes.
    var isLoading by remember { mutableStateOf(true) }

    // Options are looked up under "<provinceCode>_<year>". For province code P and year 2024 the
    // key is "P_2024". A missing selection or key gives an empty list.
    fun categories(): List<String> =
        selection.value?.type?.get("${selectedProvince.value}_${selectedYear.value}") ?: emptyList()

    // 省份或年份变化后重新取科类（保留当前科类，否则取第一个）并加载
    fun reload() {
        // Keeps the current category when the new province or year still offers it, else takes the
        // first option, else an empty string.
        val options = categories()
        val category = selectedCategory.value.takeIf { it in options } ?: options.firstOrNull() ?: ""
        // The chosen category, the current province and year, and the state holders are handed to
        // loadPiCiItems in one coroutine per change.
        scope.launch { loadPiCiItems(category, selectedProvince.value, selectedYear.value, selectedCategory, data, expanded) }
    }

    LaunchedEffect(Unit) {
        // This suspends until the selection data is filled, so the following lines read populated
        // lists.
        loadInitialSelection(context, selectedProvince, memberCategory, selection, provinces, years)
        // An empty string is used when no years were loaded.
        selectedYear.value = years.value.firstOrNull() ?: ""
        val options = categories()
        // Prefers the member's category over the first option, so a user's own category opens by
        // default.
        val category = memberCategory.value.takeIf { it in options } ?: options.firstOrNull() ?: ""
        loadPiCiItems(category, selectedProvince.value, selectedYear.value, selectedCategory, data, expanded)
        // Cleared whatever the outcome. An empty result then shows "暂无数据".
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageTitleBar("批次线", navController)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The dropdown lists names, but the picked index maps back into the code list.
            SelectorBox(ProvinceUtils.getProvinceName(selectedProvince.value), provinces.value.map { ProvinceUtils.getProvinceName(it) }) { index ->
                selectedProvince.value = provinces.value[index]
                // Years for the new province are sorted newest first. The list falls back to
                // listOf("2024") when the selection or the province key is missing, and the year
                // is reset to its first entry.
                years.value = selection.value?.year?.get(selectedProvince.value)?.sortedDescending() ?: listOf("2024")
                selectedYear.value = years.value.firstOrNull() ?: ""
                reload()
            }
            SelectorBox(selectedYear.value, years.value) { index ->
                selectedYear.value = years.value[index]
                reload()
            }
            // Only this selector passes the shared expanded state, so loadPiCiItems can also reach
            // its menu. The label shows "科类" while no category is chosen.
            SelectorBox(selectedCategory.value.ifEmpty { "科类" }, categories(), expanded) { index ->
                val category = categories()[index]
                // A direct pick skips reload's fallback and sends the chosen category straight to
                // loadPiCiItems.
                scope.launch { loadPiCiItems(category, selectedProvince.value, selectedYear.value, selectedCategory, data, expanded) }
            }
        }
        // Each header column has weight 1f, matching the data rows so the columns line up.
        Row(modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F5F5)).padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(text = "批次", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 12.sp)
            Text(text = "分数线", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 12.sp)
            Text(text = "位次", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 12.sp)
        }
        // The checks run in order: spinner first, then the empty message, then the table.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        } else if (data.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
                Text(text = "暂无数据", color = Color(0xFF999999), fontSize = 14.sp)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Every row, including the last, is followed by a divider.
                items(data.value) { item ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                        Text(text = item.name, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 14.sp)
                        Text(text = "${item.score}", modifier = Modifier.weight(1f), color = Color(0xFFFF3830), fontSize = 14.sp)
                        Text(text = "${item.rankNum}", modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 14.sp)
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
                }
            }
        }
    }
}

/**
 * 下拉选择框：显示当前值，点开列出选项
 */
@Composable
private fun SelectorBox(
    text: String,
    options: List<String>,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onSelect: (Int) -> Unit
) {
    // expanded defaults to a locally remembered state, but a caller can pass its own so code
    // outside can open or close the menu. Picking an item closes the menu before onSelect runs,
    // and dismissing it calls nothing.
    Box {
        Row(
            modifier = Modifier
                .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                .clickable { expanded.value = true }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text, color = Color(0xFF333333), fontSize = 14.sp)
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = null, tint = Color.Gray)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded.value = false
                    onSelect(index)
                })
            }
        }
    }
}
