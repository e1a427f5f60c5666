/*
 * Shows the heat index screen: a title, a scrollable row of five category tabs, and below it the
 * page for the selected category. All state comes from ZhiShuViewModel.uiState. A tab click calls
 * setLeiXing with the tab's position, and the new leiXing both highlights the tab and picks the
 * page in the when block. The ViewModel is initialized once when the screen enters composition.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

/** 指数页的类别，顺序即 ZhiShuUiState.leiXing */
private val zhiShuTabs = listOf("院校指数", "专业指数", "薪酬指数", "地区指数", "高考指数")

/**
 * 热度指数页（index 标签页与首页的热度指数入口）：按类别切换院校、专业、薪酬、地区、高考指数
 */
@Composable
fun XuanZeKuang(
    navController: NavController,
    zhiShuViewModel: ZhiShuViewModel = viewModel()
) {
    val uiState by zhiShuViewModel.uiState.collectAsState()
    // Keyed on Unit, so initialize runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { zhiShuViewModel.initialize() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Text("热度指数", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
        ScrollableTabRow(
            selectedTabIndex = uiState.leiXing,
            containerColor = Color.White,
            contentColor = Color(0xFFFF3830),
            edgePadding = 16.dp
        ) {
            // The position in zhiShuTabs is the leiXing value, so the list order must match the
            // branches of the when below; e.g. tapping 薪酬指数 sets leiXing to 2 and shows XinChou.
            zhiShuTabs.forEachIndexed { index, title ->
                Tab(
                    selected = uiState.leiXing == index,
                    onClick = { zhiShuViewModel.setLeiXing(index) },
                    text = { Text(title, fontWeight = if (uiState.leiXing == index) FontWeight.Bold else FontWeight.Normal) }
                )
            }
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // While isLoading is true the box stays empty; there is no spinner here. Any leiXing
            // above 3 falls through to GaoKao.
            if (!uiState.isLoading) {
                when (uiState.leiXing) {
                    0 -> YuanXiao(uiState.province, uiState.token, navController)
                    1 -> ZhuanYe(navController)
                    2 -> XinChou(navController)
                    3 -> DiQu(uiState.province)
                    else -> GaoKao(uiState.token)
                }
            }
        }
    }
}
