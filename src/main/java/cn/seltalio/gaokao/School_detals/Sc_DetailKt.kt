/*
 * Renders a school's detail screen in Compose from the view model's schoolDetailState flow, and
 * asks the view model to load the given school whenever schoolId is non-empty. Two remembered
 * flags, showWeb and webUrl, switch the whole screen between the detail view and an embedded
 * WebView for the school's website. Tapping the site link fills both flags, and the web view's
 * back icon clears both. Outside web mode the screen follows the state: a spinner while Loading,
 * the error message on Error, and on Success a fixed title bar over a scrolling column with the
 * website, the first address and the introduction converted from HTML to plain text.
 */
package cn.seltalio.gaokao.School_detals

import android.text.Html
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * schoolId defaults to empty; with an empty id nothing is requested, and the screen draws whatever
 * state the view model already holds.
 */
@Composable
fun sc_Detail(navController: NavController, schoolId: String="", scViewModel: SchoolDetailViewModel)
{
    // Reading .value here subscribes this whole composable, so each new state emitted by the flow
    // recomposes the screen.
    val state = scViewModel.schoolDetailState.collectAsState().value
    val context= LocalContext.current;
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Both flags are read by the outer if, and both belong to this composition, so the detail view
    // and the web view share them.
    var showWeb = remember { mutableStateOf(false) }
    var webUrl = remember { mutableStateOf("") }
    // Keyed on schoolId, so the load reruns only when the id changes; toggling web mode recomposes
    // without relaunching it, and returning from the website does not reload the data.
    LaunchedEffect(schoolId) {
        if (schoolId.isNotEmpty()) {
            scViewModel.loadSchoolDetail(schoolId)
        }
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Web mode needs both conditions, so a set flag with a blank URL still falls through to
        // the detail view instead of opening an empty browser.
        if (showWeb.value && webUrl.value.isNotEmpty()) {
            // In-page browser showing the school's official site
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color(0xFFF5F5F5))) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // Clearing both flags returns to the else branch; the view
                                    // model state is untouched, so the loaded Success content
                                    // reappears at once.
                                    showWeb.value=false
                                    webUrl.value=""
                                }
                        )
                        Text(text = "院校官网",
                            modifier = Modifier.padding(start = 16.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold)
                    }
                }
                // The factory builds the WebView once per entry into web mode; the update lambda
                // runs after it and again whenever webUrl, which it reads, changes.
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).apply {
                            // Wide viewport plus overview mode fit desktop-width pages to the
                            // screen, and built-in zoom with hidden controls leaves pinch-to-zoom
                            // as the only zoom gesture.
                            settings.javaScriptEnabled = true
                            settings.loadWithOverviewMode = true
                            settings.useWideViewPort = true
                            settings.builtInZoomControls = true
                            settings.displayZoomControls = false
                            // A plain WebViewClient keeps links the user taps inside this view
                            // rather than handing them to an external browser.
                            webViewClient = WebViewClient()
                            // The URL is passed exactly as the site text was stored, with no
                            // scheme added or checked.
                            loadUrl(webUrl.value)
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update =  { it.loadUrl(webUrl.value) }
                )
            }
        } else {
            // The when smart-casts state, which lets the Error branch read message and the Success
            // branch read data.
            when(state){
                is SchoolDetailState.Loading ->
                    Box(
                        modifier= Modifier.fillMaxSize().background(Color.White),
                        contentAlignment = Alignment.Center
                    ){
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = Color(0xFFFF3830)
                        )
                    }
                is SchoolDetailState.Error ->
                    Box(
                        modifier= Modifier.fillMaxSize().background(Color.White),
                        contentAlignment = Alignment.Center
                    ){
                        Column (
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ){
                            // Only the message is shown; this branch offers no retry, so leaving
                            // it means going back.
                            Text(text = "加载失败: ${(state).message}",
                                color = Color.Red,
                                fontSize = 16.sp
                            )
                        }
                    }
                is SchoolDetailState.Success ->{
                    val data = state.data
                    Column(modifier= Modifier
                        .fillMaxSize()
                        .background(Color.White)) {
                        // Title bar below the status bar
                        Box(modifier= Modifier
                            .padding(top = statusBarHeight)
                            .height(44.dp)
                            .fillMaxWidth()) {
                            Row(modifier= Modifier
                                .height(44.dp)
                                .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The click below passes its own interaction source and a null
                                // indication, so tapping the back icon shows no ripple.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                                        .build(),
                                    contentDescription = "返回",
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .height(24.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // The safe cast yields null when the context is not a
                                            // ComponentActivity, and backToLastPage receives that
                                            // null as it is.
                                            navController.backToLastPage(context as? ComponentActivity)
                                        }
                                )
                                // Equal weights on the two spacers split the leftover width
                                // evenly, so the title sits between the back icon and the trailing
                                // box.
                                Spacer(modifier = Modifier.weight(1f))
                                Text(text = "院校介绍", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                                Spacer(modifier = Modifier.weight(1f))
                                // This box has no content; its 36dp end padding gives it a 36dp
                                // width that matches the 12dp start padding plus a 24dp-wide icon
                                // on the left, keeping the title centred.
                                Box(modifier = Modifier
                                    .padding(end = 36.dp)
                                    .height(24.dp))
                            }
                        }
                        // Only this inner column scrolls, so the title bar above stays fixed while
                        // the website, address and introduction move.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            Row(
                                modifier= Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .background(Color(0xFFF2F9FF)),
                                verticalAlignment = Alignment.CenterVertically
                            )
                            {
                                Text(text= "院校官网：",
                                    modifier = Modifier.padding(start = 20.dp),
                                    fontSize = 14.sp)
                                // Null when either schoolDetail or schoolSite is missing;
                                // isNullOrEmpty treats that the same as an empty string and shows
                                // the placeholder.
                                val html= data.schoolDetail?.schoolSite
                                if (!html.isNullOrEmpty()){
                                    Text(text=html,
                                        modifier=Modifier
                                            .padding(start = 5.dp)
                                            .clickable {
                                                // Setting both flags in one click makes the next
                                                // recomposition take the web branch, with this text
                                                // as the page to load.
                                                webUrl.value=html
                                                showWeb.value=true
                                            },
                                        color = Color(0xFF2196F3),
                                        fontSize = 14.sp)
                                }else{
                                    Text(text="暂无官网信息",
                                        modifier = Modifier.padding(start = 5.dp),
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp)
                                }
                            }
                            Row(
                                modifier= Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .background(Color(0xFFF0FCF6)),
                                verticalAlignment = Alignment.CenterVertically
                            )
                            {
                                Text(text= "院校地址：",
                                    modifier = Modifier.padding(start = 20.dp),
                                    fontSize = 14.sp)
                                // firstOrNull gives null for a missing or empty list, which
                                // selects the placeholder; any addresses after the first are never
                                // shown.
                                val addressList = data.schoolDetail?.addressList?.firstOrNull() ?: "暂无地址信息"
                                // The template turns the element into text with toString, and the
                                // single line with an ellipsis cuts long addresses instead of
                                // growing the fixed 50dp row.
                                Text(text="${addressList}",
                                    modifier = Modifier.padding(start = 5.dp),
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1)
                            }
                            Text(text = "院校介绍",
                                modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold)
                            // When schoolDetail or its content is null, the placeholder goes
                            // through the same HTML conversion below, which returns it unchanged.
                            val contentDetail = data.schoolDetail?.contentDetail ?: "暂无介绍信息"
                            // Keyed on contentDetail, so the HTML is parsed again only when the
                            // text changes, not on every recomposition.
                            val plainText = remember(contentDetail) {
                                // Legacy mode removes the tags and separates block elements with
                                // blank lines, so "<p>A</p><p>B</p>" becomes A and B with an empty
                                // line between them; toString then drops any styling spans.
                                Html.fromHtml(contentDetail, Html.FROM_HTML_MODE_LEGACY)
                            }.toString()
                            Text(text=plainText,
                                modifier = Modifier.padding(20.dp),
                                color = Color(0xFF000000),
                                fontSize = 16.sp,
                                lineHeight = 24.sp)
                        }
                    }
                }
            }
        }
    }
}
