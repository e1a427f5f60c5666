/*
 * Draws the membership help screen: a 40dp title bar with a back icon, then a list of tappable
 * rows built from label and action pairs, each with an arrow and a divider. Back goes through
 * backToLastPage with the current activity. One row navigates to the vip_rights route and the
 * other hands the context to wxKeFu.
 */
package cn.seltalio.gaokao.vip

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.HomePage.wxKeFu
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage

/**
 * 会员帮助中心：权益介绍与联系客服
 */
@Composable
fun VipBangZhuZhongXin(navController: NavController) {
    // The context is read once per composition and shared by the back action and the customer
    // service row.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(40.dp)) {
            // The cast yields null when the composition context is not a ComponentActivity, and
            // that null is passed on to backToLastPage.
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { navController.backToLastPage(context as? ComponentActivity) }
            )
            Text(
                text = "帮助中心",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // To add a row, add a pair here; list order is on-screen order. Because clickable comes
        // before padding, the whole padded row is the touch target and not just the text.
        listOf<Pair<String, () -> Unit>>(
            "权益介绍" to { navController.navigate("vip_rights") },
            "联系客服" to { wxKeFu(context) }
        ).forEach { (label, onClick) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, color = Color(0xFF333333), fontSize = 16.sp)
                // The weighted spacer takes all free width, which pushes the arrow to the row's
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = "file:///android_asset/wode/图标-右-16-线-灰.png",
                    contentDescription = "进入",
                    modifier = Modifier.size(16.dp)
                )
            }
            // Every row, the last included, gets a divider inset 20dp to line up with the row
            // text.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), thickness = 0.5.dp, color = Color(0xFFEBEBEB))
        }
    }
}
