/*
 * Shows the admission-probability detail for one school: a header with the badge and labels, the
 * user's score line, one card per major group with its probability and past admissions, then an
 * enrollment list of majors that each open a major's detail page. Data, the loading flag and the
 * token come from LQLXiangQingViewModel as StateFlows, and the detail is fetched only once a token
 * is present. The two tabs and the scroll position are linked through one shared float, the
 * measured y of the enrollment section. The layout writes it, and selectedTabScroll and
 * scrollToSelectedIndex read it.
 */
package cn.seltalio.gaokao.admission

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.specialAllList
import cn.seltalio.gaokao.network.models.specialNumList
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 测录取率详情（路由 LQL_xiangQing/{schoolId}）：院校信息、考生成绩，
 * “录取概率”（各专业组的概率与历年录取）和“招生专业”两个标签，标签与滚动位置联动
 */
@Composable
fun LQL_xiangQing(
    navController: NavController,
    schoolId: String,
    model: LQLXiangQingViewModel = viewModel()
) {
    val data by model.data.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val token by model.token.collectAsState()
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Index of the highlighted tab. Tab clicks do not set it directly; it is only passed to
    // selectedTabScroll together with the scroll state.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // 招生专业一节在滚动内容中的位置
    val ZSZY = remember { Ref.ObjectRef<FloatState>().apply { element = mutableFloatStateOf(0f) } }
    // The same state object that ZSZY holds, cast so the layout can write to it. Both names refer
    // to one value, so a write here is what the scroll helpers see through ZSZY.
    val zszyOffset = ZSZY.element as androidx.compose.runtime.MutableFloatState

    // Keyed on token and schoolId, so a token that arrives after the first composition still
    // triggers the load, and a null or empty token never requests anything.
    LaunchedEffect(token, schoolId) {
        if (!token.isNullOrEmpty()) model.loadDetail(schoolId)
    }
    // Keyed on the scroll state only, so it starts once and is not restarted by recomposition.
    LaunchedEffect(scrollState) { selectedTabScroll(scrollState, ZSZY, selectedTabIndex) }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Text(data?.schoolId?.name ?: "录取率详情", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        TabRow(selectedTabIndex = selectedTabIndex.intValue, containerColor = Color.White, contentColor = Color(0xFFFF3830)) {
            // A tab click only launches scrollToSelectedIndex in a coroutine, which moves the
            // scroll for the chosen tab using the stored section offset.
            listOf("录取概率", "招生专业").forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex.intValue == index,
                    onClick = { coroutineScope.launch { scrollToSelectedIndex(index, scrollState, ZSZY) } },
                    text = { Text(title) }
                )
            }
        }
        val detail = data
        // The spinner appears only while nothing has been loaded yet. If a reload happens while
        // earlier data is present, that data stays on screen. A finished load with no data shows
        // 暂无数据.
        if (isLoading && detail == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        } else if (detail == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无数据", color = Color(0xFF999999))
            }
        } else {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(detail.schoolId.badgeUrl).build(),
                        contentDescription = detail.schoolId.name,
                        modifier = Modifier.size(48.dp)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(detail.schoolId.name, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Text(
                            "${detail.schoolId.province} ${detail.schoolId.city} ${detail.schoolId.levelLabel} ${detail.schoolId.nature}",
                            fontSize = 12.sp, color = Color(0xFF999999)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Subject and score fall back to empty text, so with both missing the line still
                // ends in 分.
                Text(
                    "我的成绩：${detail.userInfo.province} ${detail.userInfo.subject ?: ""} ${detail.userInfo.score ?: ""}分",
                    fontSize = 14.sp, color = Color(0xFF666666)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text("录取概率", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                detail.specialNumList.forEach { group -> AdmissionRateCard(group) }
                Spacer(modifier = Modifier.height(20.dp))
                // Records this section's y inside the scrolling column each time it is positioned.
                // That value is what lets the 招生专业 tab find its scroll target.
                Column(modifier = Modifier.onGloballyPositioned { zszyOffset.floatValue = it.positionInParent().y }) {
                    Text("招生专业", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    detail.specialNumList.forEach { group ->
                        Text("专业组${group.specialNum}", fontSize = 14.sp, color = Color(0xFF333333), modifier = Modifier.padding(top = 12.dp))
                        // Each major opens chaZhuanYe_Detail with its spId as the route argument.
                        group.specialList.forEach { special -> EnrollmentSpecialRow(special) { navController.navigate("chaZhuanYe_Detail/${special.spId}") } }
                    }
                }
            }
        }
    }
}

/**
 * One card per major group. The title row pairs the group number with its rate and rate name; e.g.
 * a rate of 85 reads "85% " followed by the name. Below it come the remark and a four-column table
 * of past years.
 */
@Composable
private fun AdmissionRateCard(group: specialNumList) {
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("专业组${group.specialNum}", fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text("${group.rate}% ${group.rateName}", fontSize = 15.sp, color = Color(0xFFFF3830), fontWeight = FontWeight.Bold)
        }
        Text(group.rateRemark, fontSize = 12.sp, color = Color(0xFF999999))
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            listOf("年份", "最低分", "最低位次", "招生人数").forEach { Text(it, modifier = Modifier.weight(1f), fontSize = 12.sp, color = Color(0xFF999999)) }
        }
        // Each history row uses the same four equal-weight columns as the header. Only year is
        // converted to text; the other three are given to Text as they are.
        group.hisList.forEach { his ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                listOf("${his.year}", his.lowerScore, his.rankNum, his.enrollmentNum).forEach {
                    Text(it, modifier = Modifier.weight(1f), fontSize = 13.sp, color = Color(0xFF333333))
                }
            }
        }
    }
}

/**
 * One major in the enrollment list. The name and the xkSimple, limitYear and tuitionFee line sit
 * on the left and take the free width, and the planned intake sits on the right. The whole row is
 * the click target.
 */
@Composable
private fun EnrollmentSpecialRow(special: specialAllList, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(special.specialName, fontSize = 14.sp, color = Color(0xFF333333))
            Text("${special.xkSimple} 学制${special.limitYear} 学费${special.tuitionFee}", fontSize = 12.sp, color = Color(0xFF999999))
        }
        Text("计划${special.enrollmentNum}人", fontSize = 13.sp, color = Color(0xFF666666))
    }
}
