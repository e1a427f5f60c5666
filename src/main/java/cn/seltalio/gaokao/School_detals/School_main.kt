/*
 * Builds the school detail screen from two view models. SchoolMainViewModel supplies the login
 * token, the VIP type and the user's province. SchoolDetailViewModel supplies the header, the
 * collected flag and the result of a collect action. Loading runs in an effect keyed on the school
 * and the token. Collect results are shown as a toast and then reset, so the same message does not
 * appear twice. The body stacks the header, the four info links, a membership banner for users
 * whose vipType is not 2, and a tab row whose index decides which of three child screens is
 * composed.
 */
package cn.seltalio.gaokao.School_detals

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage

/**
 * 院校详情：校徽、校名和办学标签，收藏/取消收藏，院校概况、校园生活、招生章程、院系设置四个入口，
 * 非会员的开通会员入口，以及历年分数、开设专业、招生计划三个标签页。
 */
@Composable
fun School_main(
    navController: NavController,
    schoolId: String,
    scViewModel: SchoolDetailViewModel,
    mainViewModel: SchoolMainViewModel = viewModel()
) {
    val context = LocalContext.current
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val token by mainViewModel.token.collectAsState()
    val vipType by mainViewModel.vipType.collectAsState()
    val province by mainViewModel.province.collectAsState()
    val headerState by scViewModel.schoolHeaderState.collectAsState()
    val isCollected by scViewModel.isCollected.collectAsState()
    val collectState by scViewModel.collectState.collectAsState()
    // rememberSaveable keeps the chosen tab across configuration changes. The screen starts on
    // 历年分数.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }

    // The effect is also keyed on token, so logging in while the page is open reloads the detail
    // and runs the collected check. With a null or empty token, only the detail is loaded.
    LaunchedEffect(schoolId, token) {
        scViewModel.loadSchoolDetail(schoolId, token)
        token?.takeIf { it.isNotEmpty() }?.let { scViewModel.checkSchoolCollected(it, schoolId) }
    }
    // Runs whenever collectState changes. Success and Error both show their message and then reset
    // the state. Any other state returns before the reset, so the reset itself does not show
    // another toast.
    LaunchedEffect(collectState) {
        when (val state = collectState) {
            is CollectState.Success -> Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            is CollectState.Error -> Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            else -> return@LaunchedEffect
        }
        scViewModel.resetCollectState()
    }

    // header is null in every state other than Success, so each field below has a blank or empty
    // fallback.
    val header = (headerState as? SchoolHeaderState.Success)?.data
    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(top = statusBarHeight)) {
        Row(modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier.size(24.dp).clickable { navController.backToLastPage(context as? ComponentActivity) }
            )
            Text(header?.name ?: "", modifier = Modifier.weight(1f).padding(horizontal = 10.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(
                if (isCollected) "已收藏" else "收藏",
                modifier = Modifier.clickable {
                    // token is copied to a local val because a delegated property cannot be
                    // smart-cast after the null check.
                    val t = token
                    if (t.isNullOrEmpty()) {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                    } else {
                        // The same call is made whether isCollected is true or false.
                        scViewModel.collectSchool(t, schoolId)
                    }
                },
                color = if (isCollected) Color(0xFFFF3830) else Color(0xFF666666),
                fontSize = 15.sp
            )
        }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = header?.badgeUrl, contentDescription = "校徽", modifier = Modifier.size(64.dp))
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(header?.name ?: "", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // listOfNotNull drops missing fields, so only the fields that are present are
                    // joined. For example, province 北京 and nature 公办 with city and type null give
                    // 北京 · 公办.
                    Text(
                        listOfNotNull(header?.province, header?.city, header?.type, header?.nature).joinToString(" · "),
                        color = Color(0xFF999999),
                        fontSize = 13.sp
                    )
                    // isNullOrEmpty on the safe call covers both a missing header and a blank
                    // label.
                    if (!header?.levelLabel.isNullOrEmpty()) {
                        Text(header?.levelLabel ?: "", color = Color(0xFFFF3830), fontSize = 12.sp)
                    }
                }
            }
            // 院校信息入口
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Each pair maps a label to a route prefix, and the school id is appended as the
                // path argument, for example sc_life/<id>.
                listOf("院校概况" to "sc_Detail", "校园生活" to "sc_life", "招生章程" to "Sc_planRemark", "院系设置" to "CollegeDetail")
                    .forEach { (title, route) ->
                        Text(
                            title,
                            modifier = Modifier
                                .background(Color(0xFFFFF7F5), RoundedCornerShape(8.dp))
                                .clickable { navController.navigate("$route/$schoolId") }
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            color = Color(0xFFFF3830),
                            fontSize = 14.sp
                        )
                    }
            }
            // 非会员：开通会员查看完整录取数据
            if (vipType != 2) {
                // The banner goes to goVip only when the user is logged in. Otherwise it shows the
                // same login toast as the collect button.
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFFFF3E0), RoundedCornerShape(8.dp))
                        .clickable {
                            if (token.isNullOrEmpty()) {
                                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                            } else {
                                navController.navigate("goVip")
                            }
                        }
                        .padding(15.dp)
                ) {
                    Text("开通会员，查看完整录取数据", color = Color(0xFFB8741A), fontSize = 14.sp)
                }
            }
            Row(modifier = Modifier.fillMaxWidth().height(44.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                // Each label's position becomes its tab index, and the when below uses the same
                // indices, so the label order and the branches must stay in step.
                listOf("历年分数", "开设专业", "招生计划").forEachIndexed { index, title ->
                    Text(
                        title,
                        modifier = Modifier.clickable { selectedTab = index },
                        color = if (selectedTab == index) Color(0xFFFF3830) else Color(0xFF666666),
                        fontSize = 15.sp,
                        fontWeight = if (selectedTab == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            // Any index other than 0 or 1 shows the enrollment plan tab. A missing province is
            // passed on as an empty string.
            when (selectedTab) {
                0 -> SchoolAdmissionHistory(schoolId, navController, province ?: "")
                1 -> SchoolMajor(schoolId)
                else -> SchoolEnrollment(schoolId, province ?: "")
            }
        }
    }
}
