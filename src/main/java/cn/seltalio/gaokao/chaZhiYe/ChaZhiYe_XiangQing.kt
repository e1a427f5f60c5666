/*
 * Shows one occupation's detail page for a code and region: a back button and title, a salary
 * summary header, and three switchable sections for introduction, salary analysis and hiring
 * analysis. Everything displayed comes from ChaZhiYeViewModel flows. This screen only triggers the
 * loads, casts each flow value to its model type and passes it down. The salary and hiring
 * sections also receive vipType, which is loaded from member info only when a token is given and
 * decides whether they show real figures.
 */
package cn.seltalio.gaokao.chaZhiYe

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.detailHeard
import cn.seltalio.gaokao.network.models.jobDetail
import cn.seltalio.gaokao.network.models.majorDetail
import cn.seltalio.gaokao.network.models.salaryDetail
import coil.compose.AsyncImage

/**
 * 职业详情：头部薪资概况，三个标签页为职业介绍、薪资分析、招聘分析；后两页的数据按会员类型显示。
 */
@Composable
fun ChaZhiYe_XiangQing(
    code: String,
    region: String,
    navController: NavController,
    viewModel: ChaZhiYeViewModel,
    token: String?,
    isZhiShu: Boolean = false
) {
    val context = LocalContext.current
    // The top padding equals the status bar inset, so the top bar starts below the status bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    var selectedTab by remember { mutableIntStateOf(0) }
    val isLoading by viewModel.isLoading.collectAsState()
    val vipType by viewModel.vipType.collectAsState()
    // Each flow value is cast with as?, so a value of another type becomes null and the matching
    // part renders its empty form instead of failing.
    val detail = viewModel.zhiYeDetail.collectAsState().value as? majorDetail
    val header = viewModel.zhiYeHeader.collectAsState().value as? detailHeard
    val salary = viewModel.zhiYeSalaryDetail.collectAsState().value as? salaryDetail
    val job = viewModel.zhiYeJobDetail.collectAsState().value as? jobDetail

    // Reruns whenever code or region changes; the detail load is called before the header update.
    LaunchedEffect(code, region) {
        viewModel.loadZhiYeDetail(code, region)
        viewModel.updateZhiYeHeader(code, region)
    }
    // Member info, and with it vipType, is requested only for a non-null token, and again whenever
    // the token changes.
    LaunchedEffect(token) {
        if (token != null) {
            viewModel.loadMemberInfo(token)
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(top = statusBarHeight)) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            // Back calls backToLastPage with the activity when the context is a ComponentActivity,
            // and with null otherwise.
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable { navController.backToLastPage(context as? ComponentActivity) }
            )
            Text(
                text = detail?.majorName ?: "",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // While loading, everything below the top bar, including the header and the tabs, is
        // replaced by the spinner.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        } else {
        // 头部：平均月薪、排名与涨幅（地区为全国时不取）
        if (header != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(20.dp).background(Color(0xFFFFF7F5)).padding(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text("￥${header.salaryAvg}", color = Color(0xFFFF3830), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("${region}平均月薪", color = Color(0xFF999999), fontSize = 12.sp)
                }
                Column {
                    Text("${header.rank}", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("薪酬排名", color = Color(0xFF999999), fontSize = 12.sp)
                }
                Column {
                    Text(header.rate, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("较上月", color = Color(0xFF999999), fontSize = 12.sp)
                }
            }
        }
        // Plain clickable boxes act as tabs. selectedTab is held with remember, so it survives
        // recomposition and starts at 职业介绍 each time the screen enters composition.
        Row(modifier = Modifier.fillMaxWidth().height(44.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            listOf("职业介绍", "薪资分析", "招聘分析").forEachIndexed { index, title ->
                Box(
                    modifier = Modifier.height(44.dp).clickable { selectedTab = index },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        title,
                        color = if (selectedTab == index) Color(0xFFFF3830) else Color(0xFF666666),
                        fontSize = 15.sp,
                        fontWeight = if (selectedTab == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
        // The scroll state is created at the same place whichever tab is shown, so switching tabs
        // keeps the current scroll offset.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            when (selectedTab) {
                // On tab 0, the ad image opens the goVip route whenever the token is non-null and
                // otherwise shows a 请先登录 toast; an empty token string still counts as logged in.
                0 -> ZhiYeJieShao(detail) {
                    // 广告图：开通会员
                    if (token != null) {
                        navController.navigate("goVip")
                    } else {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                    }
                }
                // Index 1 shows the salary analysis and any other index the hiring analysis; both
                // use vipType to decide what to reveal.
                1 -> XinZiFenXi(salary, vipType)
                else -> ZhaoPinFenXi(job, vipType)
            }
        }
        }
    }
}
