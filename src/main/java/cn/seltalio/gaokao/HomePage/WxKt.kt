/*
 * Builds home-page pieces in Compose: an article row that opens a detail screen, a five-column
 * grid of ten feature tiles, and a helper that opens a customer-service chat through the WeChat
 * SDK. The tile grid sets its login callbacks once, in a LaunchedEffect keyed on a remembered
 * QuickLoginManager. Both the quick-login and WeChat success paths save the token in
 * authViewModel, load member info through infoViewModel, and then replace the whole back stack
 * with HomeScreen. Tiles 3 to 5 check huFenChaKan and isLogin to decide between their own screen,
 * Login, or quick login.
 */
package cn.seltalio.gaokao.HomePage

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.QuickLoginManager
import cn.seltalio.gaokao.manager.LoginListenerManager
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.records
import cn.seltalio.gaokao.utils.WeChatLoginManager
import cn.seltalio.gaokao.woDe.InfoViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * Draws one article as a row whose content is 88dp tall. Tapping it navigates to ZiXunDetail/
 * followed by records.id, with the press indication turned off.
 */
@Composable
fun ArticleItem(records: records, navController: NavController) {
    // Padding comes before height, so the row is 88dp of content plus 20dp on every side, 128dp
    // tall overall. Because clickable comes last, only the inner 88dp area takes taps, not the
    // padded margin.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp)
            .height(88.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    navController.navigate("ZiXunDetail/" + records.id)
                }
            )
    ) {
        // An empty img string picks the text-only layout, where the column fills the row. Any
        // other value adds a 20dp spacer and the image on the right.
        if (records.img.isEmpty()) {
            Column(modifier = Modifier.weight(1f)) {
                // With softWrap false, a title without line breaks stays on one line and is cut
                // with an ellipsis, whatever maxLines allows.
                Text(records.title, fontSize = 16.sp, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 2)
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // createTime and num are shown as they arrive, with no formatting; num follows
                    // the read-count label.
                    Text(records.createTime, color = Color(0xFF999999), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier.padding(horizontal = 8.dp).height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFEBEBEB)
                    )
                    Text("阅读 ${records.num}", color = Color(0xFF999999), fontSize = 12.sp)
                }
            }

        } else {
            // This is the only weighted child in the row, so it receives all the width left after
            // the spacer and the image are measured.
            Column(modifier = Modifier.weight(0.625f)) { // 权重 5/8
                Text(records.title, fontSize = 16.sp, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 2)
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(records.createTime, color = Color(0xFF999999), fontSize = 12.sp)
                    VerticalDivider(
                        modifier = Modifier.padding(horizontal = 8.dp).height(12.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFFEBEBEB)
                    )
                    Text("阅读 ${records.num}", color = Color(0xFF999999), fontSize = 12.sp)
                }
            }
            Spacer(modifier = Modifier.width(20.dp))

            // 右侧图片
            AsyncImage(
                model = records.img,
                contentDescription = null,
                modifier = Modifier.height(88.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Shows the ten feature tiles and wires the login callbacks. token is appended to the routes of
 * tiles 7 and 8. huFenChaKan, which defaults to "11", and isLogin decide where tiles 3 to 5 go.
 */
@Composable
fun shouYeBiaoQian(navController: NavController, huFenChaKan: String = "11", token: String, isLogin: Boolean, authViewModel: AuthViewModel, infoViewModel: InfoViewModel) {
    // 首次进入时置为 true，跨配置变更保留
    var isInitialized by rememberSaveable { mutableStateOf(false) }
    if (!isInitialized) {
        isInitialized = true
    }

    val context = LocalContext.current
    // This scope belongs to the composition, so coroutines launched from the login callbacks are
    // cancelled when this composable leaves the screen.
    val scope = rememberCoroutineScope()

    // 快速登录管理器
    val quickLoginManager = remember {
        // remember keeps one manager per composition, which keeps the LaunchedEffect key stable; a
        // fresh instance on each recomposition would rerun the effect and set the listeners again.
        QuickLoginManager(context, "gaokao")
    }

    // 快速登录结果接口
    LaunchedEffect(quickLoginManager) {
        // The listeners are set after the first composition and set again only if the manager
        // instance changes.
        quickLoginManager.setOnLoginResultListener(object : QuickLoginManager.OnLoginResultListener {
            override fun onLoginSuccess(YD_token: String) {
                scope.launch {
                    // 调用后端接口，用一键登录token换取用户登录token
                    val accessTokenResponse = ZaXiangManager.loginByToken(YD_token)
                    // Only code 200 counts as success. A null result falls back to an empty
                    // string, which is both saved and passed to loadMemberInfo.
                    if (accessTokenResponse.code == 200) {
                        authViewModel.saveToken(accessTokenResponse.result?.token ?: "")
                        infoViewModel.loadMemberInfo(accessTokenResponse.result?.token ?: "")
                    } else {
                        Toast.makeText(context, "登录失败，请重试", Toast.LENGTH_SHORT).show()
                        // Ending the coroutine here skips the navigation below, so a failed
                        // exchange leaves the user on the current screen.
                        return@launch
                    }
                // The navigation below runs in the same coroutine after the token exchange, so
                // HomeScreen opens only once the token is saved.
                try {
                    // Navigation runs only when the context is a ComponentActivity that is neither
                    // finishing nor destroyed. Any exception from navigate is caught and ignored.
                    if(context is ComponentActivity)
                    {
                        if (!context.isFinishing && !context.isDestroyed) {
                            navController.navigate("HomeScreen") {
                                // Popping up to the graph id inclusively clears the whole back
                                // stack, so Back from HomeScreen does not return here.
                                // launchSingleTop avoids stacking a second HomeScreen.
                                popUpTo(navController.graph.id) { inclusive = true }
                                launchSingleTop = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 可选：记录异常信息
                }
                }
            }

            override fun onLoginFailed(errorMsg: String) {
                // 可在此添加失败提示逻辑
            }
        })

        // 快速登录其他方式接口
        quickLoginManager.setOnSwitchPhoneListener(object : QuickLoginManager.OnSwitchPhoneListener {
            override fun onSwitchPhoneClick() {
                navController.navigate("Login")
            }
        })

        // 快速登录微信登录接口
        quickLoginManager.setOnWechatLoginListener(object : QuickLoginManager.OnWechatLoginListener {
            override fun onWechatLoginClick() {
                // The WeChat button on the quick-login page hands off to the shared default WeChat
                // login, using the current context.
                LoginListenerManager.performDefaultWechatLogin(context)
            }
        })

        // 微信登录管理器
        WeChatLoginManager.setOnWeChatLoginSuccess { token ->
            scope.launch {
                // The WeChat path delivers a ready token, so unlike quick login there is no
                // exchange and no code check before it is saved.
                authViewModel.saveToken(token)
                infoViewModel.loadMemberInfo(token)
                try {
                    if(context is ComponentActivity)
                    {
                        if (!context.isFinishing && !context.isDestroyed) {
                            navController.navigate("HomeScreen") {
                                popUpTo(navController.graph.id) { inclusive = true }
                                launchSingleTop = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 可选：记录异常信息
                }
            }
        }
        // A WeChat failure shows its message in a Toast and does not navigate.
        WeChatLoginManager.setOnWeChatLoginFailed { message ->
            Toast.makeText(context, "微信登录失败: ${message}", Toast.LENGTH_SHORT).show()
            // 可在此添加失败提示逻辑
        }
    }

    // Ten items in five fixed columns give two rows of five. User scrolling is switched off, so
    // the grid never scrolls on its own.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5), // 每排5个
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        userScrollEnabled = false
    ) {
        // items(10) yields indices 0 through 9, and each index selects an icon file, a title and a
        // click route.
        items(10) { index ->
            // 1. 图标名称带“图标-”   2. 标题不带后缀名和引号
            val (icon, title) = when (index) {
                // The icon name is a file under the homePage assets folder. Index 9 falls to else,
                // which pairs a differently named icon with the title 数据.
                0 -> "图标-查大学.png" to "查大学"
                1 -> "图标-查专业.png" to "查专业"
                2 -> "图标-查薪酬.png" to "查薪酬"
                3 -> "图标-测录取率.png" to "测录取率"
                4 -> "图标-同分去向.png" to "同分去向"
                5 -> "图标-招生计划.png" to "招生计划"
                6 -> "图标-院校排名.png" to "院校排名"
                7 -> "图标-位次查询.png" to "位次查询"
                8 -> "图标-省控分.png" to "省控分"
                else -> "图标-考生测评.png" to "数据"
            }

            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Each index maps to one route. Tiles 3 to 5 add a login check, and tiles 7
                    // and 8 add the token.
                    when (index) {
                        0 -> {
                            navController.navigate("School_Msg")
                        }
                        1 -> {
                            navController.navigate("CZYPage")
                        }
                        2 -> {
                            navController.navigate("ChaZhiYeLieBiao")
                        }
                        3 -> {
                            // A non-empty huFenChaKan opens the feature directly. If it is empty,
                            // a logged-out user goes to Login and a logged-in user starts quick
                            // login. With the default "11", the direct branch is taken.
                            if (huFenChaKan.isNotEmpty())
                            {
                                navController.navigate("LQL_main_page")
                            }
                            else if (!isLogin)
                            {
                                navController.navigate("Login")
                            }
                            else
                            {
                                quickLoginManager.quickLogin()
                            }
                        }
                        4 -> {
                            // Same three-way check as tile 3, with TongFenQuXiang as the direct
                            // route.
                            if (huFenChaKan.isNotEmpty())
                            {
                                navController.navigate("TongFenQuXiang")
                            }
                            else if (!isLogin)
                            {
                                navController.navigate("Login")
                            }
                            else
                            {
                                quickLoginManager.quickLogin()
                            }
                        }
                        5 -> {
                            // Same three-way check as tile 3, with ZhaoShengJiHua as the direct
                            // route.
                            if (huFenChaKan.isNotEmpty())
                            {
                                navController.navigate("ZhaoShengJiHua")
                            }
                            else if (!isLogin)
                            {
                                navController.navigate("Login")
                            }
                            else
                            {
                                quickLoginManager.quickLogin()
                            }
                        }
                        6 -> {
                            navController.navigate("yuanXiaoPaiHang")
                        }
                        7 -> {
                            // The token is concatenated as the final path segment with no
                            // encoding; tile 8 builds piCiXian/ the same way.
                            navController.navigate("weiCiChaXun/" + token)
                        }
                        8 -> {
                            navController.navigate("piCiXian/" + token)
                        }
                        9 -> {
                            navController.navigate("ShuJu")
                        }
                        else -> {
                            Toast.makeText(context, "暂未实现该功能", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = "file:///android_asset/homePage/$icon",
                    contentDescription = title,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = title,
                    color = Color(0xFF333333),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Opens a customer-service chat through the WeChat SDK in four steps: create the API, register the
 * app, check that WeChat is installed, and send a WXOpenCustomerServiceChat request with the corp
 * id and chat URL. The failures it detects end in a Toast.
 */
fun wxKeFu(context: Context) {
    try {
        // 初始化微信API
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        // The app is registered before any request is sent. The registration result is not
        // checked.
        api.registerApp("YOUR_WECHAT_APP_ID")

         // If WeChat is missing, the function returns early, so no request is built or sent.
         if (!api.isWXAppInstalled) {
            Toast.makeText(context, "未安装微信，请先安装", Toast.LENGTH_SHORT).show()
            return
        }

        // 创建客服请求
        val req = WXOpenCustomerServiceChat.Req().apply {
            corpId = "YOUR_CORP_ID"
            url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
        }

        // 发送请求并处理返回结果
        val success = api.sendReq(req)
        if (!success) {
            Toast.makeText(context, "打开客服失败，请重试", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Exceptions from creating the API, registering, or sending all land here, with a
        // different message from the false-return case.
        Toast.makeText(context, "打开客服失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
