package cn.seltalio.gaokao.ZhiShu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list
import cn.seltalio.gaokao.network.managers.ZaXiangManager

/**
 * 地区指数：在 province（“全国”为全部）招生的院校按所在省份的关注热度排行（关注量与占比）
 */
@Composable
fun DiQu(province: String?) {
    var list by remember { mutableStateOf<List<ZhiShuDiQu_list>?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    LaunchedEffect(province) {
        isLoading = true
        val result = ZaXiangManager.getZhiShuDiQu(province)
        list = if (result.code == 200) result.result else emptyList()
        isLoading = false
    }
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color(0xFFFF3830))
        }
    } else if (list.isNullOrEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("暂无数据", color = Color(0xFF999999))
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(list ?: emptyList()) { index, region -> ZSDQ_Card(region, index) }
        }
    }
}

@Composable
fun ZSDQ_Card(region: ZhiShuDiQu_list, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (index < 3) Color(0xFFFFFAF0) else Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("${index + 1}", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = if (index < 3) Color(0xFFFF3830) else Color(0xFF999999))
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(region.province, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text("关注量 ${region.count}", fontSize = 12.sp, color = Color(0xFF999999))
        }
        Text("${region.rateStr}%", fontSize = 15.sp, color = Color(0xFFFF3830))
    }
}
