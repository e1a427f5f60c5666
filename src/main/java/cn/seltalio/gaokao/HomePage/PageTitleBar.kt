/*
 * Title bar for secondary pages: a back icon loaded from assets, followed by the title in
 * DouyinSans inside a 60 dp row. Tapping the icon calls backToLastPage with the current activity
 * when one is available.
 */
package cn.seltalio.gaokao.HomePage

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage

/**
 * 二级页面标题栏：返回图标与标题，返回走 backToLastPage
 */
@Composable
fun PageTitleBar(title: String, navController: NavController) {
    // The context is captured during composition for the click handler. The safe cast yields null
    // when it is not a ComponentActivity, and backToLastPage then receives null.
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth().height(60.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
            contentDescription = "返回",
            modifier = Modifier
                .padding(start = 10.dp)
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { navController.backToLastPage(context as? ComponentActivity) }
        )
        // The start padding of 10 dp separates the title from the icon. The fixed row height
        // centers both vertically.
        Text(
            text = title,
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DouyinSans
        )
    }
}
