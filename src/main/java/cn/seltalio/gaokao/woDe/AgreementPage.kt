/*
 * Shows a bundled agreement page in WebViewContainer. The title is both the header text and the
 * file name, so a title of 会员服务协议 loads agreement/会员服务协议.html. Back returns to the previous page
 * through backToLastPage.
 */
package cn.seltalio.gaokao.woDe

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.utils.WebViewContainer

/**
 * 协议页（用户协议、隐私政策等）：显示 assets/agreement 下的协议网页
 */
@Composable
fun AgreementPage(navController: NavController, title: String) {
    val context = LocalContext.current
    WebViewContainer(
        url = "file:///android_asset/agreement/$title.html",
        title = title,
        onBack = { navController.backToLastPage(context as? ComponentActivity) }
    )
}
