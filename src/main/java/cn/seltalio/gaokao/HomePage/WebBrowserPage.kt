/*
 * In-app browser page: the shared title bar above a WebView that fills the remaining height and
 * loads the given url. Going back goes through PageTitleBar's backToLastPage.
 */
package cn.seltalio.gaokao.HomePage

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

/**
 * 应用内浏览器：在 WebView 中打开资讯原文链接
 */
@Composable
fun WebBrowserPage(navController: NavController, url: String) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageTitleBar("资讯", navController)
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A default WebViewClient keeps followed links inside this WebView instead of
                    // handing them to an external browser.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }
}
