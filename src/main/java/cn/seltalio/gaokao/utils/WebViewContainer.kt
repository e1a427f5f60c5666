/*
 * Shows a web page under a fixed 44dp title bar inside a Compose column. AndroidView's factory
 * creates the WebView once, enables JavaScript, installs a client that forwards page-finished
 * events and then loads the url. The WebView fills the height left below the bar.
 */
package cn.seltalio.gaokao.utils

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage

/**
 * 带标题栏的网页容器：返回图标与系统返回键都走 onBack，页面加载完成时回调 onPageFinished(url)
 */
@Composable
fun WebViewContainer(
    url: String,
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onPageFinished: (String) -> Unit = {}
) {
    // While this composable is in composition, the system back press is intercepted and handed to
    // onBack instead of going to the activity.
    BackHandler(onBack = onBack)
    Column(modifier = modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            // The null indication means a tap on the icon shows no ripple, and the remembered
            // interaction source stays the same across recompositions.
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack
                    )
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The factory runs only when the view is first created, and there is no update block. A
        // later change to url therefore does not reload the page.
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                            // With one argument, this call resolves to the composable's callback
                            // parameter rather than the overridden two-argument method, so it does
                            // not recurse. If the WebView reports no url, the url given to this
                            // composable is passed on instead.
                            onPageFinished(loadedUrl ?: url)
                        }
                    }
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }
}
