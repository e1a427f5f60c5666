/*
 * Displays the cached one-click volunteer table and lets the user add it to the wishlist. On first
 * composition it asks the view model to load from cache, then renders the view model's result and
 * isSaving flows. It shows a summary line and one card per school group, or a placeholder when
 * nothing is cached. The save button reports the view model's callback message in a Toast and
 * opens the wishlist list on success.
 */
package cn.seltalio.gaokao.AI

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.SchoolScore2026

/**
 * 一键生成的志愿表结果页：冲稳保统计、每个院校专业组及其专业，底部“加入意向表”
 */
@Composable
fun AIVolunteerResultPage(
    navController: NavController,
    viewModel: AIVolunteerResultPageViewModel = viewModel()
) {
    val context = LocalContext.current
    val result by viewModel.result.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()
    // Keyed on Unit, so the cache load runs once each time the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.loadFromCache() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Text(result?.name ?: "AI志愿表", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        // Copied to a local val so the null check smart casts; a property delegated with by cannot
        // be smart cast.
        val table = result
        if (table == null) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text("暂无志愿表", color = Color(0xFF999999))
            }
        } else {
            // Each nullable field falls back to an empty string or 0, so a partly filled result
            // still renders. For example, a missing score shows as 0分.
            Text(
                "${table.localProvince ?: ""} ${table.selectedSubject ?: ""} ${table.score ?: 0}分 ${table.batchNo ?: ""}\n" +
                    "共${table.totalAccount ?: 0}/${table.maxAccount ?: 0}个志愿：冲${table.chongAccount ?: 0} 稳${table.wenAccount ?: 0} 保${table.baoAccount ?: 0}",
                modifier = Modifier.padding(horizontal = 16.dp),
                fontSize = 14.sp,
                color = Color(0xFF666666)
            )
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A null schoolScores list renders as an empty list instead of failing.
                items(table.schoolScores ?: emptyList()) { SchoolScoreItem(it) }
            }
        }
        // Clicks are disabled while isSaving is true, so repeated taps cannot start a second save
        // during one in progress.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(48.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(24.dp))
                .clickable(enabled = !isSaving) {
                    // The third callback argument is ignored. The message is toasted whether or
                    // not the save succeeded; only success navigates.
                    viewModel.addToWishlist { success, message, _ ->
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        if (success) navController.navigate("ZhiYuanBiaoList")
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the label in the same 48.dp box, so the button keeps its size
            // while saving.
            if (isSaving) CircularProgressIndicator(modifier = Modifier.padding(8.dp), color = Color.White)
            else Text("加入意向表", color = Color.White, fontSize = 16.sp)
        }
    }
}

/**
 * Builds one card per school group: the name with its group number, the rate type and percentage,
 * the location and labels, then the majors.
 */
@Composable
private fun SchoolScoreItem(item: SchoolScore2026) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("${item.schoolName ?: ""}（${item.specialNum ?: ""}组）", fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // A % suffix is added only when rate is present, so a rate of 35 gives "35%" and a
            // null rate leaves that part blank.
            Text("${item.rateType ?: ""} ${item.rate?.let { "$it%" } ?: ""}", fontSize = 13.sp, color = Color(0xFFFF3830))
        }
        Text("${item.province ?: ""} ${item.city ?: ""} ${item.schoolLabel ?: ""}", fontSize = 12.sp, color = Color(0xFF999999))
        // Prefers the specials list and drops entries without spName. Only when specials is null
        // does it fall back to the single special, so an empty specials list yields no majors line
        // even if special is set.
        val specials = item.specials?.mapNotNull { it.spName } ?: listOfNotNull(item.special?.spName)
        if (specials.isNotEmpty()) Text(specials.joinToString("、"), fontSize = 13.sp, color = Color(0xFF666666))
    }
}
