/*
 * Loads one news article by id and shows it under a title bar: the title, a source-and-time line,
 * then the HTML body in a WebView that fills the rest of the screen. The article is kept in
 * remembered state that starts as null and is set once HomeManager.getZiXunDetail returns, so
 * until then only the title bar shows.
 */
package cn.seltalio.gaokao.HomePage

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.models.records

/**
 * 资讯详情：标题、来源与时间，正文（HTML）放在 WebView 中
 */
@Composable
fun ZiXunDetail(navController: NavController, id: String) {
    var article by remember { mutableStateOf<records?>(null) }
    // Keyed on id: recompositions keep the loaded article, while a new id starts a fresh load.
    LaunchedEffect(id) {
        article = HomeManager.getZiXunDetail(id).result
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageTitleBar("资讯详情", navController)
        article?.let { news ->
            Text(
                text = news.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFF333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Source and time are joined with two spaces, e.g. comeFrom A and createTime B give "A
            // B".
            Text(
                text = "${news.comeFrom}  ${news.createTime}",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            // factory builds the WebView once; update loads news.content into it with no base URL,
            // and a null content becomes an empty string, so an empty page shows.
            AndroidView(
                factory = { context -> WebView(context) },
                update = { webView -> webView.loadDataWithBaseURL(null, news.content ?: "", "text/html", "utf-8", null) },
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
        }
    }
}
