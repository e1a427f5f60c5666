/*
 * Builds the "mine" tab screen: a profile header, a VIP card, a summary of the first volunteer
 * table, a row of shortcut items and an optional score-editing overlay. Its data comes from
 * WodeViewModel flows (token, memberInfoState, zhiYuanBiaoList, isRefreshing), collected as
 * Compose state so that each new emission recomposes the screen. A change of token drives loading
 * or clearing through a LaunchedEffect, and a lifecycle observer asks the view model to refresh
 * the token on every resume. Actions that need a login branch on isQuick: they either open the
 * Login route or start QuickLoginManager's one-tap login, whose results are collected in a
 * separate effect. QuickFuncItem draws each icon-and-title shortcut in the bottom row.
 */
package cn.seltalio.gaokao.woDe

import android.widget.Toast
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AppNavigationActions
import cn.seltalio.gaokao.HomePage.wxKeFu
import cn.seltalio.gaokao.QuickLoginManager
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * Root composable of the tab. The isQuick flag picks how every login-gated action asks for a
 * login: false opens the "Login" route, and true calls quickLoginManager.quickLogin() and waits
 * for its result flow.
 */
@Composable
fun wode_main(navController: NavController, isQuick: Boolean) {
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model and its flows outlive recompositions of this function.
    val viewModel: WodeViewModel = viewModel()
    // collectAsState turns the StateFlow into Compose state. Every new token value recomposes the
    // screen and restarts the LaunchedEffect keyed on token below.
    val token by viewModel.token.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    // remember keeps one AppNavigationActions per composition instead of building a new one on
    // every recomposition.
    val actions = remember { AppNavigationActions(navController) }
    // Inset heights are read on each composition. The header adds the status bar height to its top
    // padding, and the scroll column adds the navigation bar height to its bottom padding.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val memberInfoState by viewModel.memberInfoState.collectAsState()

    // 会员信息变化时重新计算展示字段
    val nickname by remember(memberInfoState) { derivedStateOf { viewModel.nickname ?: "-" } }
    // Each of these keyed remembers builds a fresh derivedStateOf whenever the memberInfoState
    // object changes, so the view model getters are read again even if they are not Compose state
    // themselves. A null value maps to "-", for example a null phone shows as "-".
    val phone by remember(memberInfoState) { derivedStateOf { viewModel.phone ?: "-" } }
    // vipType is kept nullable with no fallback. The header treats any value other than 2, null
    // included, as a user without the card.
    val vipType by remember(memberInfoState) { derivedStateOf { viewModel.vipType } }
    val endVipDate by remember(memberInfoState) { derivedStateOf { viewModel.endVipDate } }
    // Numbers are turned into strings here, so score and rankNum are always non-null strings
    // further down. A score of 612 becomes "612" and a null score becomes "-".
    val score by remember(memberInfoState) { derivedStateOf { viewModel.score?.toString() ?: "-" } }
    val rankNum by remember(memberInfoState) { derivedStateOf { viewModel.rankNum?.toString() ?: "-" } }
    val userProvince by remember(memberInfoState) { derivedStateOf { viewModel.userProvince ?: "-" } }
    val userSubject by remember(memberInfoState) { derivedStateOf { viewModel.userSubject ?: "-" } }
    // avatar stays nullable. The header swaps in a bundled asset when it is null or blank.
    val avatar by remember(memberInfoState) { derivedStateOf { viewModel.avatar } }

    val zhiYuanBiaoList by viewModel.zhiYuanBiaoList.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Controls whether the score-editing overlay at the end of this function is composed. It is
    // set by the pin icon in the header and cleared by the scrim or by either xiuGaiChengJi
    // callback.
    var showEditScore by remember { mutableStateOf(false) }
    var isLoggingIn by remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is added once per owner and replaced if the
    // owner changes. Because LifecycleRegistry replays events up to the current state, adding it
    // while the screen is already resumed delivers ON_RESUME at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every resume, including a return from the Login or settings routes, so a
                // token change made elsewhere can reach this screen.
                viewModel.refreshToken()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the lifecycle from holding a reference to this
        // composition's view model after the screen leaves.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // 登录状态变化时加载或清空数据
    LaunchedEffect(token) {
        // isNullOrEmpty treats both null and "" as logged out. The effect also runs once on first
        // composition, so the screen loads or clears its data immediately.
        if (!token.isNullOrEmpty()) {
            // Member info and the volunteer table list are requested together for each distinct
            // non-empty token. A token that is unchanged across recompositions does not restart
            // the effect, so it does not trigger reloads.
            viewModel.loadMemberInfo()
            viewModel.refreshZhiYuanBiaoList()
        } else {
            // Logging out, meaning the token became null or empty, clears the view model's data,
            // so the header falls back to the login prompt unless memberInfoState is still
            // Success.
            viewModel.clearData()
        }
    }

    // 快速登录管理器
    val quickLoginManager = remember {
        // remember with no keys keeps one manager for the life of this composition. Its
        // loginResult flow is collected by the effect below.
        QuickLoginManager(context, "gaokao")
    }

    // 监听一键登录结果
    LaunchedEffect(quickLoginManager) {
        // The collection runs until this composable leaves the composition, which cancels the
        // LaunchedEffect's coroutine. Each emitted result clears isLoggingIn.
        quickLoginManager.loginResult.collect { result ->
            isLoggingIn = false
            // The Result is handled in the remembered scope. On success only refreshToken is
            // called, and any resulting token change reaches the token-keyed effect above.
            coroutineScope.launch {
                result.onSuccess {
                    viewModel.refreshToken()
                }.onFailure {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    // On failure the message is toasted and the regular Login route is opened
                    // instead. launchSingleTop keeps repeated failures from stacking several Login
                    // entries when Login is already on top.
                    navController.navigate("Login") { launchSingleTop = true }
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The column scrolls as a whole. Its bottom padding is the navigation bar height plus
        // 80dp, so the shortcut row can be scrolled clear of anything drawn over the bottom edge.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = navigationBarHeight + 80.dp)
        ) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = statusBarHeight + 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or blank avatar loads the bundled default image from assets instead.
                // Clipping to CircleShape crops whatever is loaded into a circle.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(if (!avatar.isNullOrBlank()) avatar else "file:///android_asset/wode/头像-48.png")
                        .build(),
                    contentDescription = "登录",
                    modifier = Modifier
                        .height(48.dp)
                        .clip(CircleShape)
                )
                // The logged-in header appears when there is a token or when member info loaded
                // successfully. For example, a Success state kept after the token becomes empty
                // still shows the profile and not the login prompt.
                if (!token.isNullOrEmpty() || memberInfoState is MemberInfoState.Success) {
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "$nickname",
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(10.dp))
                            // Any vipType other than 2, including null, shows the clickable "open
                            // card" tag that goes to goVIP?vip=3. A value of 2 shows a static tag
                            // with no click handler.
                            if (vipType != 2) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/wode/标签-开通状元卡.png")
                                        .build(),
                                    contentDescription = "退出登录",
                                    modifier = Modifier
                                        .height(20.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            navController.navigate("goVIP?vip=3")
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/wode/标签-状元卡.png")
                                        .build(),
                                    contentDescription = "退出登录",
                                    modifier = Modifier.height(20.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                        Row(
                            modifier = Modifier.padding(top = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // userSubject already falls back to "-" above, so the line renders as
                            // province, "考生 | " and then subject.
                            Text(
                                text = "${userProvince}考生 | ${userSubject ?: "-"}",
                                fontSize = 12.sp
                            )
                            VerticalDivider(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .height(10.dp),
                                thickness = 0.5.dp,
                                color = Color(0xFF666666)
                            )
                            Text(
                                text = "${score ?: "-"}分",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            VerticalDivider(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .height(10.dp),
                                thickness = 0.5.dp,
                                color = Color(0xFF666666)
                            )
                            Text(
                                text = "${rankNum ?: "-"}位",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // This small icon is the only entry to the score-editing overlay.
                            // Tapping it sets showEditScore, and the overlay is composed at the
                            // end of this function.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/wode/图标-置顶-16-线-红.png")
                                    .build(),
                                contentDescription = "会员",
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .size(16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        showEditScore = true
                                    }
                            )
                        }
                    }
                } else {
                    // Logged-out header. The text column and the button to its right share the
                    // same isQuick branch, so either one starts the same login flow.
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                if (!isQuick) {
                                    navController.navigate("Login") { launchSingleTop = true }
                                } else {
                                    quickLoginManager.quickLogin()
                                }
                            }
                    ) {
                        Text(
                            text = "登录/注册",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "登录注册后可解锁完整功能",
                            modifier = Modifier.padding(top = 5.dp),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                    }
                    // The weighted spacer takes the leftover width of the header row and pushes
                    // the login button to the right edge.
                    Spacer(Modifier.weight(1f))
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/wode/按钮-立即登录.png")
                            .build(),
                        contentDescription = "空状态",
                        modifier = Modifier
                            .width(86.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                if (!isQuick) {
                                    navController.navigate("Login") { launchSingleTop = true }
                                } else {
                                    quickLoginManager.quickLogin()
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(Modifier.height(20.dp))

            // The card receives the raw vipType and endVipDate along with a click handler that
            // opens the same goVIP?vip=3 route as the header tag.
            VipCard(vipType, endVipDate) {
                navController.navigate("goVIP?vip=3")
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // While the list refreshes, the spinner replaces the whole volunteer table
                // section, title and "view all" link included.
                if (isRefreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        color = Color(0xFFFF3830)
                    )
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = "我的志愿表",
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(Modifier.weight(1f))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "查看全部",
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // "View all" uses the same logged-in test as the header,
                                        // either a token or a Success member state. Otherwise it
                                        // asks for a login the way isQuick selects.
                                        if (!token.isNullOrEmpty() || memberInfoState is MemberInfoState.Success) {
                                            navController.navigate("ZhiYuanBiaoList")
                                        } else if (!isQuick) {
                                            navController.navigate("Login") { launchSingleTop = true }
                                        } else {
                                            quickLoginManager.quickLogin()
                                        }
                                    },
                                    fontSize = 13.sp
                                )
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/homePage/图标-右.png")
                                        .build(),
                                    contentDescription = "空状态",
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                        // Only the emptiness of the list is checked. When it has entries, only the
                        // first one, at index 0, is summarized, and the non-empty branch is what
                        // makes that indexing safe.
                        if (zhiYuanBiaoList.isEmpty()) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/xinZhiYuanBiao/空状态-暂无志愿表.png")
                                    .build(),
                                contentDescription = "空状态",
                                modifier = Modifier.size(128.dp),
                                contentScale = ContentScale.Fit
                            )
                            Text(
                                text = "你还没生成过志愿表~",
                                modifier = Modifier.padding(top = 10.dp),
                                color = Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        } else {
                            Column(
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The first table's id is placed into the route path. For an
                                    // id of 15 the route is ZhiYuanBiaoDetailGroup/15.
                                    navController.navigate("ZhiYuanBiaoDetailGroup/${zhiYuanBiaoList[0].id}")
                                }
                            ) {
                                // The fields of the first entry are shown through string
                                // templates. Only selectedSubject further down has an explicit "-"
                                // fallback.
                                Text(
                                    text = "${zhiYuanBiaoList[0].name}",
                                    modifier = Modifier.padding(top = 10.dp),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Five label columns, each separated by weighted spacers around a
                                // thin divider, spread evenly across the width whatever their text
                                // lengths.
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column {
                                        Text(text = "${zhiYuanBiaoList[0].batchNo}", fontSize = 13.sp)
                                        Text(text = "批次", color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                    Spacer(Modifier.weight(1f))
                                    VerticalDivider(
                                        modifier = Modifier.height(20.dp),
                                        thickness = 0.5.dp,
                                        color = Color(0xFFEEEEEE)
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Column {
                                        Text(text = "${zhiYuanBiaoList[0].localProvince}", fontSize = 13.sp)
                                        Text(text = "地区", color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                    Spacer(Modifier.weight(1f))
                                    VerticalDivider(
                                        modifier = Modifier.height(20.dp),
                                        thickness = 0.5.dp,
                                        color = Color(0xFFEEEEEE)
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Column {
                                        Text(text = zhiYuanBiaoList[0].selectedSubject ?: "-", fontSize = 13.sp)
                                        Text(text = "选科", color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                    Spacer(Modifier.weight(1f))
                                    VerticalDivider(
                                        modifier = Modifier.height(20.dp),
                                        thickness = 0.5.dp,
                                        color = Color(0xFFEEEEEE)
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Column {
                                        Text(text = "${zhiYuanBiaoList[0].score}分", fontSize = 13.sp)
                                        Text(text = "分数", color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                    Spacer(Modifier.weight(1f))
                                    VerticalDivider(
                                        modifier = Modifier.height(20.dp),
                                        thickness = 0.5.dp,
                                        color = Color(0xFFEEEEEE)
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Column {
                                        Text(text = "${zhiYuanBiaoList[0].rankNum}位", fontSize = 13.sp)
                                        Text(text = "位次", color = Color(0xFF999999), fontSize = 12.sp)
                                    }
                                }
                                Row(
                                    modifier = Modifier.padding(vertical = 10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // 冲、稳、保三档统计
                                    for (i in 0 until 3) {
                                        Row(
                                            modifier = Modifier
                                                .weight(1f)
                                                .background(
                                                    when (i) {
                                                        0 -> Color(0xFFFFF7F7)
                                                        1 -> Color(0xFFF2F9FF)
                                                        2 -> Color(0xFFF0FCF6)
                                                        else -> Color(0xFFFFF7F7)
                                                    },
                                                    RoundedCornerShape(8.dp)
                                                )
                                                .padding(10.dp)
                                        ) {
                                            Column {
                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                    Text(
                                                        text = when (i) {
                                                            0 -> "冲"
                                                            1 -> "稳"
                                                            2 -> "保"
                                                            else -> "推荐"
                                                        },
                                                        color = when (i) {
                                                            0 -> Color(0xFFFF3830)
                                                            1 -> Color(0xFF217CCC)
                                                            2 -> Color(0xFF16B565)
                                                            else -> Color(0xFFFF4D4D)
                                                        },
                                                        fontSize = 13.sp
                                                    )
                                                    Text(
                                                        text = when (i) {
                                                            // Each count is read from its own field of the first
                                                            // entry, chongAccount, wenAccount or baoAccount,
                                                            // picked by the tile index.
                                                            0 -> "${zhiYuanBiaoList[0].chongAccount}"
                                                            1 -> "${zhiYuanBiaoList[0].wenAccount}"
                                                            2 -> "${zhiYuanBiaoList[0].baoAccount}"
                                                            else -> "错误"
                                                        },
                                                        fontSize = 13.sp
                                                    )
                                                }
                                                Text(
                                                    text = when (i) {
                                                        0 -> "可冲刺"
                                                        1 -> "较稳妥"
                                                        2 -> "可保底"
                                                        else -> "推荐进"
                                                    },
                                                    color = Color(0xFF999999),
                                                    fontSize = 12.sp
                                                )
                                            }
                                            Spacer(Modifier.weight(1f))
                                            // The 40dp icon sits at the right end of each tile,
                                            // after the weighted spacer, and its asset path
                                            // follows the same index as the label.
                                            AsyncImage(
                                                model = ImageRequest.Builder(context)
                                                    .data(
                                                        when (i) {
                                                            0 -> "file:///android_asset/wode/图标-冲刺-40-彩.png"
                                                            1 -> "file:///android_asset/wode/图标-稳妥-40-彩.png"
                                                            2 -> "file:///android_asset/wode/图标-保底-40-彩.png"
                                                            else -> "file:///android_asset/wode/图标-帮助中心-20-线-黑.png"
                                                        }
                                                    )
                                                    .build(),
                                                contentDescription = "帮助中心",
                                                modifier = Modifier.height(40.dp)
                                            )
                                        }
                                    }
                                }
                                // createTime is shown exactly as stored in the entry, with no
                                // formatting.
                                Text(
                                    text = "${zhiYuanBiaoList[0].createTime}",
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }

            // A 10dp full-width grey band separates the volunteer table section from the shortcut
            // row.
            Spacer(
                Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFF9F9F9))
            )

            // SpaceEvenly gives the five shortcut items equal gaps across the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The customer service, group join and review shortcuts all call wxKeFu with the
                // same context and need no login.
                QuickFuncItem("file:///android_asset/wode/图标-在线客服.png", "在线客服") {
                    wxKeFu(context)
                }
                QuickFuncItem("file:///android_asset/wode/图标-我的订单.png", "我的订单") {
                    // Orders check only the token, not memberInfoState. Unlike the header, this
                    // Login navigation omits launchSingleTop.
                    if (!token.isNullOrEmpty()) {
                        navController.navigate("DingDan")
                    } else if (!isQuick) {
                        navController.navigate("Login")
                    } else {
                        quickLoginManager.quickLogin()
                    }
                }
                QuickFuncItem("file:///android_asset/wode/图标-加群有礼.png", "加群有礼") {
                    wxKeFu(context)
                }
                QuickFuncItem("file:///android_asset/wode/图标-评价有礼.png", "评价有礼") {
                    wxKeFu(context)
                }
                QuickFuncItem("file:///android_asset/wode/图标-设置.png", "设置") {
                    // Settings works like Orders, except that it first shows a toast saying the
                    // user is not logged in before it starts the login path.
                    if (!token.isNullOrEmpty()) {
                        navController.navigate("Settings")
                    } else {
                        Toast.makeText(context, "当前暂未登录，请先登录", Toast.LENGTH_SHORT).show()
                        if (!isQuick) {
                            navController.navigate("Login")
                        } else {
                            quickLoginManager.quickLogin()
                        }
                    }
                }
            }
        }
    }

    // 修改成绩弹窗
    if (showEditScore) {
        // The full-size half-transparent scrim closes the overlay when tapped outside the dialog
        // content. indication = null suppresses the ripple on that tap.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    showEditScore = false
                }
        ) {
            // 拦截点击，避免穿透到遮罩层
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                }
            ) {
                // Both callbacks close the overlay. The first one also reloads member info so that
                // the header shows the edited score and rank.
                xiuGaiChengJi(
                    navController,
                    {
                        viewModel.loadMemberInfo()
                        showEditScore = false
                    },
                    {
                        showEditScore = false
                    }
                )
            }
        }
    }
}

/**
 * A single shortcut: a 44dp icon loaded from an asset path, with its title underneath. The whole
 * column is one click target.
 */
@Composable
private fun QuickFuncItem(
    icon: String,
    title: String,
    onClick: () -> Unit
) {
    // The click handler is passed straight through. A remembered MutableInteractionSource with a
    // null indication makes the tap show no ripple.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the 44dp square before the rounded clip. The title doubles as the image's
        // content description for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(icon)
                .build(),
            contentDescription = title,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 6.dp),
            color = Color(0xFF3F3F46),
            fontSize = 13.sp
        )
    }
}
