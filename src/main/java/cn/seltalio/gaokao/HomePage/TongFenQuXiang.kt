/*
 * Same-score destinations screen. It reads token, province, subject, score and rank from
 * TongFenQuXiangViewModel flows. Whenever the token or score changes, it fetches sameHome and
 * shows its school, special and province entries. "修改成绩" opens an overlay with xiuGaiChengJi.
 * Confirming reloads user info through the view model, and a changed score restarts the query.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.sameHome
import cn.seltalio.gaokao.network.models.sameHomeItem
import cn.seltalio.gaokao.woDe.xiuGaiChengJi

/**
 * 同分去向：往年同分考生最多去往的院校、专业和地区；可修改成绩后重新查询
 */
@Composable
fun TongFenQuXiang(navController: NavController, viewModel: TongFenQuXiangViewModel = viewModel()) {
    // collectAsState turns each view-model flow into Compose state, so the header and query react
    // to changes.
    val token by viewModel.token.collectAsState()
    val province by viewModel.userProvince.collectAsState()
    val subject by viewModel.userSubject.collectAsState()
    val score by viewModel.score.collectAsState()
    val rankNum by viewModel.rankNum.collectAsState()
    // Stays null until a response arrives, so each row shows "-" at first.
    var data by remember { mutableStateOf<sameHome?>(null) }
    var showEdit by remember { mutableStateOf(false) }

    // 成绩变化后重新查询同分去向
    LaunchedEffect(token, score) {
        // The effect restarts, and cancels any running request, when token or score changes. A
        // null token fetches nothing and leaves data as it was. The request takes only the token,
        // so score acts purely as a trigger.
        token?.let { data = SchoolManager.getSameHome(it).result }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            PageTitleBar("同分去向", navController)
            // The first padding is an outer margin outside the tinted background, and the padding
            // after the background spaces the text inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .background(Color(0xFFFFF7F5), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Missing parts print as empty, and the rank prints "-". For example, subject X,
                // score 600 and no province or rank give " X 600分 位次 -".
                Text(
                    text = "${province ?: ""} ${subject ?: ""} ${score?.let { "${it}分" } ?: ""} 位次 ${rankNum ?: "-"}",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )
                Text(
                    text = "修改成绩",
                    color = Color(0xFFFF3830),
                    fontSize = 14.sp,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { showEdit = true }
                )
            }
            SameHomeRow("院校去向", data?.school)
            SameHomeRow("专业去向", data?.special)
            SameHomeRow("地区去向", data?.province)
        }
        // Drawn after the Column inside the Box, so it covers the page with a half-transparent
        // scrim. Tapping the scrim closes it.
        if (showEdit) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { showEdit = false }
            ) {
                // 拦截内容区域的点击，避免关闭弹层
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                ) {
                    // The first lambda reloads user info and closes the overlay, and the second
                    // only closes it.
                    xiuGaiChengJi(
                        navController,
                        {
                            // With a null token, the overlay closes without a reload.
                            token?.let { viewModel.loadUserInfo(it) }
                            showEdit = false
                        },
                        { showEdit = false }
                    )
                }
            }
        }
    }
}

/**
 * 一类去向：名称与同分考生占比
 */
@Composable
private fun SameHomeRow(title: String, item: sameHomeItem?) {
    // Shows one destination's name and rate, or "-" for both when the item is null, followed by a
    // divider under the block.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(text = title, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(text = item?.name ?: "-", modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 14.sp)
            // The rate is printed as given with a % appended, so 12 shows as "12%".
            Text(text = item?.let { "${it.rate}%" } ?: "-", color = Color(0xFFFF3830), fontSize = 14.sp)
        }
    }
    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
}
