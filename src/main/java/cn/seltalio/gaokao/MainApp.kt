/*
 * Lays out the main Compose shell: a Scaffold whose bottom tab bar appears only on the six tab
 * routes, a NavHost that maps each route string to its page, and a dimmed spinner overlay shown
 * during login. AuthViewModel and InfoViewModel are created once here and passed into pages, and
 * each token change flows through LaunchedEffect into member-info loading. Route arguments are
 * read from the back-stack entry with empty-string or typed defaults. Several page groups take
 * their view model from the Activity, so their state carries over as the user moves between those
 * pages. Tab pages are wrapped so the back key needs two presses to exit.
 */
package cn.seltalio.gaokao

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import cn.seltalio.gaokao.woDe.InfoViewModel
import cn.seltalio.gaokao.woDe.MemberInfoState
import coil.compose.AsyncImage

/** 底部导航栏的各个标签页 */
private val bottomNavItems = listOf(
    BottomNavItem(MainDestinations.HOME_ROUTE, "首页", navIcon("首页-选中"), navIcon("首页-未选中")),
    BottomNavItem(MainDestinations.AI_ROUTE, "AI", navIcon("AI-选中"), navIcon("AI-未选中")),
    BottomNavItem(MainDestinations.INDEX_ROUTE, "指数", navIcon("指数-选中"), navIcon("指数-未选中")),
    BottomNavItem(MainDestinations.EXPERT_ROUTE, "专家", navIcon("专家-选中"), navIcon("专家-未选中")),
    BottomNavItem(MainDestinations.VIP_ROUTE, "会员", navIcon("会员-选中"), navIcon("会员-未选中")),
    BottomNavItem(MainDestinations.MINE_ROUTE, "我的", navIcon("我的-选中"), navIcon("我的-未选中")),
)

private fun navIcon(name: String) = "file:///android_asset/mainNav/$name.png"

/**
 * Root screen: pushes the user fields into InfoViewModel once, forwards hasPhoneNumber only to the
 * mine page, and keeps the token, member info and login-overlay state that the routes below read.
 */
@Composable
fun MainApp(userProvince: String, userName: String, userId: String, hasPhoneNumber: Boolean) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    // Both view models come from the owner in scope where MainApp is composed, and these same
    // instances are handed to Login, the verification page, LQL search and others, so those pages
    // share one token and one member state.
    val authViewModel: AuthViewModel = viewModel()
    val infoViewModel: InfoViewModel = viewModel()
    // remember keeps one manager, and so one set of listeners and one loginResult flow, across
    // recompositions; it is shared with the bottom bar.
    val quickLoginManager = remember { QuickLoginManager(context, "gaokao") }
    // Shared overlay switch, set by the login setup callback, by the bottom bar and by the home
    // page's onLoginSuccess; when true it draws the spinner at the end of the Box.
    val showLoginLoading = remember { mutableStateOf(false) }
    // Reading the token as state recomposes MainApp on every change, which restarts the
    // token-keyed effect and gives routes such as DingDan and ai_report_detail the new value, or
    // "" when it is null.
    val token by authViewModel.token.collectAsState()
    val memberInfo by infoViewModel.memberInfoState.collectAsState()

    // Keyed on Unit, so it runs once while MainApp stays composed; setTempUserInfo runs first in
    // the same coroutine, so the view model holds the user fields before login setup starts.
    LaunchedEffect(Unit) {
        infoViewModel.setTempUserInfo(userProvince, userName, userId)
        quickLoginSetup(
            quickLoginManager,
            { showLoginLoading.value = it },
            scope,
            authViewModel,
            infoViewModel,
            {
                // After a successful login, popUpTo the graph id with inclusive = true clears the
                // whole back stack, so home becomes the only entry and Back cannot return to the
                // login pages.
                navController.navigate(MainDestinations.HOME_ROUTE) {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
            navController,
            context
        )
    }

    // 登录状态变化后加载会员信息
    LaunchedEffect(token) {
        loadMemberInfoOnTokenChange(token, infoViewModel)
    }

    // region update check
    cn.seltalio.gaokao.UpDate.UpdateCheck()
    // endregion

    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is the route pattern, not the filled path, e.g. "school_detail/{id}" rather than
    // "school_detail/42".
    val currentRoute = backStackEntry?.destination?.route
    // True only on the six tab routes; on "Settings" no item matches, so the bar is hidden.
    val showBottomBar = bottomNavItems.any { it.route == currentRoute }

    // The bar is passed as a lambda, so it enters and leaves composition when showBottomBar
    // changes.
    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                MainBottomNav(currentRoute, navController, quickLoginManager, showLoginLoading)
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(bottom = innerPadding.calculateBottomPadding())) {
            // Start destination is home, so the bottom bar is visible on first launch.
            NavHost(navController = navController, startDestination = MainDestinations.HOME_ROUTE) {
                // region login, mine, VIP, data downloads
                composable(MainDestinations.MINE_ROUTE) {
                    // Only tab routes get the double-back wrapper; other pages are not wrapped and
                    // Back pops them normally.
                    DoubleBackToExitWrapper { cn.seltalio.gaokao.woDe.wode_main(navController, hasPhoneNumber) }
                }
                composable(MainDestinations.VIP_ROUTE) { DoubleBackToExitWrapper { cn.seltalio.gaokao.vip.VipPage(navController) } }
                // The vip argument is nullable, so "goVIP" without a query also matches.
                composable("goVIP?vip={vip}", arguments = listOf(androidx.navigation.navArgument("vip") { nullable = true })) {
                    cn.seltalio.gaokao.vip.VipPage(navController)
                }
                composable("Login") { cn.seltalio.gaokao.woDe.Login(navController, authViewModel, infoViewModel) }
                // A missing phone segment reaches the verification page as "".
                composable("yanzhengma/{phone}") { entry ->
                    cn.seltalio.gaokao.woDe.yanZhengMa(entry.arguments?.getString("phone") ?: "", authViewModel, navController)
                }
                composable("diYiCiDengLu") { cn.seltalio.gaokao.woDe.diYiCiDengLu(navController, infoViewModel = infoViewModel) }
                composable("Settings") { cn.seltalio.gaokao.woDe.Settings(navController) }
                composable("UserAgreement") { cn.seltalio.gaokao.woDe.AgreementPage(navController, "用户协议") }
                composable("PrivacyAgreement") { cn.seltalio.gaokao.woDe.AgreementPage(navController, "隐私政策") }
                // Logged-out users pass "" instead of null; "vip_record" renders the same order
                // page with the same token.
                composable("DingDan") { cn.seltalio.gaokao.woDe.DingDan(token ?: "", navController) }
                // Each path segment falls back to "" if absent; values must not contain an
                // unencoded "/", or the route will not match its five segments.
                composable("DingDanXiangQing/{name}/{code}/{date}/{price}/{endDate}") { entry ->
                    val arg = { key: String -> entry.arguments?.getString(key) ?: "" }
                    cn.seltalio.gaokao.woDe.DingDanXiangQing(navController, arg("name"), arg("code"), arg("date"), arg("price"), arg("endDate"))
                }
                composable("service_agreement") { cn.seltalio.gaokao.vip.FuWuXieYi(navController) }
                composable("vip_rights") { cn.seltalio.gaokao.vip.QuanYiJieShao(navController) }
                composable("vip_record") { cn.seltalio.gaokao.woDe.DingDan(token ?: "", navController) }
                composable("help") { cn.seltalio.gaokao.vip.VipBangZhuZhongXin(navController) }
                composable("ShuJu") { cn.seltalio.gaokao.ShuJu.ShuJu(navController) }
                // Same pattern with six segments; the url segment in particular carries slashes
                // and so must arrive encoded.
                composable("ShuJuXiangQing/{title}/{type}/{downNum}/{year}/{province}/{url}") { entry ->
                    val arg = { key: String -> entry.arguments?.getString(key) ?: "" }
                    cn.seltalio.gaokao.ShuJu.ShuJuXiangQing(
                        navController, arg("title"), arg("type"), arg("downNum"), arg("year"), arg("province"), arg("url")
                    )
                }
                composable("CaoZuoZhiNan") { cn.seltalio.gaokao.ShuJu.CaoZuoZhiNan(navController) }
                // endregion
                // region home
                composable(MainDestinations.HOME_ROUTE) {
                    // 回到已加载的首页时重新加载会员信息；其他页面保存了新成绩、会员信息随之更新后，首页像自己的成绩修改一样重新加载一次（reloadHomeData）：成绩、位次与推荐院校
                    val home: cn.seltalio.gaokao.HomePage.HomePageNewViewModel = viewModel()
                    // Runs each time the home destination enters composition; the reload is
                    // skipped unless isLoaded.value is 2.
                    LaunchedEffect(Unit) { if (home.isLoaded.value == 2) reloadMemberInfoOnHomeReturn(token, infoViewModel) }
                    // Keyed on memberInfo: when it is Success with a score, the formatted score is
                    // compared with what home shows, e.g. score 600 against "580分" gives "600分" ≠
                    // "580分", so home data reloads; equal values, a null score or a non-Success
                    // state do nothing.
                    LaunchedEffect(memberInfo) {
                        val score = (memberInfo as? MemberInfoState.Success)?.data?.score
                        if (score != null && home.isLoaded.value == 2 && home.userScore.value != "${score}分")
                            cn.seltalio.gaokao.HomePage.reloadHomeData(home, token)
                    }
                    DoubleBackToExitWrapper {
                        // The home page's login callback drives the same shared overlay flag.
                        cn.seltalio.gaokao.HomePage.HomePageNew(navController, onLoginSuccess = { showLoginLoading.value = it })
                    }
                }
                // 扩缩招院校：0 全部，1 扩招，2 缩招
                composable("SuoKuoZhaoXiangQing/{type}") { entry ->
                    cn.seltalio.gaokao.HomePage.SuoKuoZhaoXiangQing(navController, entry.arguments?.getString("type") ?: "0", token, infoViewModel)
                }
                // 位次查询与批次线：调用方拼接的是省份（名称或代码）
                composable("weiCiChaXun/{province}") { entry ->
                    cn.seltalio.gaokao.HomePage.weiCiChaXun(
                        navController, cn.seltalio.gaokao.woDe.ProvinceUtils.getProvinceCode(entry.arguments?.getString("province") ?: ""),
                        infoViewModel.score?.takeIf { it > 0 }
                    )
                }
                // Unlike weiCiChaXun, the province is passed through as received, with no code
                // conversion.
                composable("piCiXian/{province}") { entry ->
                    cn.seltalio.gaokao.HomePage.PiCiXian(navController, entry.arguments?.getString("province") ?: "")
                }
                composable("ZhaoShengJiHua") { cn.seltalio.gaokao.HomePage.ZhaoShengJiHua("招生计划", navController) }
                composable("yuanXiaoPaiHang") { cn.seltalio.gaokao.HomePage.YuanXiaoPaiHang(navController) }
                composable("TongFenQuXiang") { cn.seltalio.gaokao.HomePage.TongFenQuXiang(navController) }
                composable("NewsPage") { cn.seltalio.gaokao.HomePage.NewsPage(navController) }
                composable("ZiXunDetail/{id}") { entry ->
                    cn.seltalio.gaokao.HomePage.ZiXunDetail(navController, entry.arguments?.getString("id") ?: "")
                }
                // A query argument with default "", so "WebBrowserPage" without ?url= still opens,
                // with an empty URL.
                composable(
                    "WebBrowserPage?url={url}",
                    arguments = listOf(androidx.navigation.navArgument("url") { type = androidx.navigation.NavType.StringType; defaultValue = "" })
                ) { entry ->
                    cn.seltalio.gaokao.HomePage.WebBrowserPage(navController, entry.arguments?.getString("url") ?: "")
                }
                // Both path segments fall back to "".
                composable("ReSouXiangQing/{title}/{type}") { entry ->
                    cn.seltalio.gaokao.HomePage.ReSouXiangQing(
                        entry.arguments?.getString("title") ?: "", entry.arguments?.getString("type") ?: "", navController
                    )
                }
                // endregion
                // region schools, majors, careers, expert
                composable(MainDestinations.EXPERT_ROUTE) {
                    // Expert tab, wrapped for double-back exit like the other tabs.
                    DoubleBackToExitWrapper { cn.seltalio.gaokao.expert.ExpertPage(navController) }
                }
                composable("expert_product_detail") { cn.seltalio.gaokao.expert.ExpertProductDetailPage(navController) }
                // 专业/职业/院校详情的"开通会员"入口：会员购买页（不在底部标签里）
                composable("goVip") { cn.seltalio.gaokao.vip.VipPage(navController) }
                composable("School_Msg") { cn.seltalio.gaokao.School_detals.School_Msg(navController) }
                // 院校详情与其子页共用同一个 SchoolDetailViewModel（挂在 Activity 上）
                composable("school_detail/{id}") { entry ->
                    cn.seltalio.gaokao.School_detals.School_main(
                        navController, entry.arguments?.getString("id") ?: "",
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("sc_Detail/{schoolId}") { entry ->
                    cn.seltalio.gaokao.School_detals.sc_Detail(
                        navController, entry.arguments?.getString("schoolId") ?: "",
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("sc_life/{schoolId}") { entry ->
                    cn.seltalio.gaokao.School_detals.sc_life(
                        navController, entry.arguments?.getString("schoolId") ?: "",
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("Sc_planRemark/{schoolId}") { entry ->
                    cn.seltalio.gaokao.School_detals.Sc_planRemark(
                        navController, entry.arguments?.getString("schoolId") ?: "",
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("admissionBrochure/{schoolId}/{province}") { entry ->
                    cn.seltalio.gaokao.School_detals.Sc_planRemark(
                        navController, entry.arguments?.getString("schoolId") ?: "",
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("CollegeDetail/{schoolId}") { entry ->
                    cn.seltalio.gaokao.School_detals.CollegeDetail(entry.arguments?.getString("schoolId") ?: "", navController)
                }
                composable("Sc_planRemarkPage/{id}/{name}/{createTime}") { entry ->
                    cn.seltalio.gaokao.School_detals.Sc_planRemarkPage(
                        navController, entry.arguments?.getString("id") ?: "",
                        entry.arguments?.getString("name") ?: "", entry.arguments?.getString("createTime") ?: ""
                    )
                }
                composable("schoolEnrollmentHisDetail/{item}/{schoolCode}") { entry ->
                    cn.seltalio.gaokao.School_detals.SchoolEnrollmentHisDetail(
                        navController, entry.arguments?.getString("item") ?: "", entry.arguments?.getString("schoolCode") ?: ""
                    )
                }
                composable("CZYPage") { cn.seltalio.gaokao.chaZhuanYe.CZYPage(navController) }
                composable("chaZhuanYe_Search") { cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_Search(navController) }
                // 专业详情与专业介绍页共用同一个 ChaZhuanYeDetailViewModel；开设院校的筛选结果以查询参数带回
                composable(
                    "chaZhuanYe_Detail/{id}?isZhiShu={isZhiShu}&selectedTab={selectedTab}&province={province}&cengci={cengci}&leixing={leixing}&xingzhi={xingzhi}&tese={tese}",
                    arguments = listOf(
                        androidx.navigation.navArgument("isZhiShu") { type = androidx.navigation.NavType.BoolType; defaultValue = false },
                        androidx.navigation.navArgument("selectedTab") { type = androidx.navigation.NavType.IntType; defaultValue = 0 }
                    ) + listOf("province", "cengci", "leixing", "xingzhi", "tese").map {
                        // Filter strings are nullable with a null default, so a filter the caller
                        // leaves out reaches the page as null, not "".
                        androidx.navigation.navArgument(it) { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }
                    }
                ) { entry ->
                    val args = entry.arguments
                    // Unlike most routes, the filter values keep their nulls; the view model is
                    // the Activity-scoped one shared with ZhuanYeJieShao.
                    cn.seltalio.gaokao.chaZhuanYe.chaZhuanYe_Detail(
                        args?.getString("id") ?: "", navController, args?.getInt("selectedTab") ?: 0, token,
                        args?.getString("province"), args?.getString("cengci"), args?.getString("leixing"),
                        args?.getString("xingzhi"), args?.getString("tese"), args?.getBoolean("isZhiShu") ?: false,
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                composable("ZhuanYeJieShao") {
                    cn.seltalio.gaokao.chaZhuanYe.ZhuanYeJieShao(navController, viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity))
                }
                composable("shaiXuan/{specialId}") { entry ->
                    cn.seltalio.gaokao.chaZhuanYe.shaiXuan(infoViewModel, navController, entry.arguments?.getString("specialId") ?: "")
                }
                composable("wanZhengZhiBiao/{specialId}") { entry ->
                    cn.seltalio.gaokao.chaZhuanYe.wanZhengZhiBiao(entry.arguments?.getString("specialId") ?: "", navController)
                }
                // 职业列表与职业详情共用同一个 ChaZhiYeViewModel
                composable("ChaZhiYeLieBiao") {
                    // The list page receives userProvince as it is, possibly null, while the
                    // search page below falls back to "全国".
                    cn.seltalio.gaokao.chaZhiYe.ChaZhiYeLieBiao(
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity), navController, infoViewModel.userProvince
                    )
                }
                composable("chaZhiYe_SouSuo") { cn.seltalio.gaokao.chaZhiYe.chaZhiYe_SouSuo(navController, infoViewModel.userProvince ?: "全国") }
                // isZhiShu defaults to false when the query is absent; a missing region segment
                // becomes "全国".
                composable(
                    "ChaZhiYe_XiangQing/{code}/{region}?isZhiShu={isZhiShu}",
                    arguments = listOf(androidx.navigation.navArgument("isZhiShu") { type = androidx.navigation.NavType.BoolType; defaultValue = false })
                ) { entry ->
                    cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQing(
                        entry.arguments?.getString("code") ?: "", entry.arguments?.getString("region") ?: "全国", navController,
                        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity), token,
                        entry.arguments?.getBoolean("isZhiShu") ?: false
                    )
                }
                // endregion
                // region AI, admission probability, index
                // AI 首页与对话页共用一个 AIViewModel（挂在 Activity 上），对话与报告轮询在两页间连续
                composable(MainDestinations.AI_ROUTE) {
                    // AI tab; its back action goes to the login route.
                    DoubleBackToExitWrapper {
                        cn.seltalio.gaokao.AI.AIPage(
                            navController,
                            onBack = { navController.navigate("Login") },
                            onStartChat = { prompt, sessionId ->
                                navController.navigate(
                                    "ai_detail?prompt=${android.net.Uri.encode(prompt)}&sessionId=${sessionId ?: ""}&t=${System.currentTimeMillis()}"
                                )
                            },
                            viewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                        )
                    }
                }
                // All eight arguments are nullable strings with a null default, so callers may
                // send any subset of them.
                composable(
                    "ai_detail?type={type}&sessionId={sessionId}&prompt={prompt}&aspirationId={aspirationId}&score={score}&subject={subject}&t={t}&needVip={needVip}",
                    arguments = listOf("type", "sessionId", "prompt", "aspirationId", "score", "subject", "t", "needVip").map {
                        androidx.navigation.navArgument(it) { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }
                    }
                ) { entry ->
                    val args = entry.arguments
                    // The page receives typed values: an empty sessionId becomes null, a score of
                    // "abc" becomes null, and needVip is true only for exactly "1".
                    cn.seltalio.gaokao.AI.AIDetailPage(
                        navController,
                        type = args?.getString("type"),
                        sessionId = args?.getString("sessionId")?.ifEmpty { null },
                        prompt = args?.getString("prompt"),
                        aspirationId = args?.getString("aspirationId"),
                        score = args?.getString("score")?.toIntOrNull(),
                        subject = args?.getString("subject"),
                        needVip = args?.getString("needVip") == "1",
                        viewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                    )
                }
                // reportId is passed as it is, possibly null, with no "" fallback.
                composable("ai_report_detail/{reportId}") { entry ->
                    cn.seltalio.gaokao.AI.AIReportDetailPage(navController, token ?: "", entry.arguments?.getString("reportId"))
                }
                // Renders the same evaluation detail page as "XinPingGuXiangQing/{id}".
                composable("ai_evaluation_report_detail/{id}") { entry ->
                    cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuXiangQing(navController, token ?: "", entry.arguments?.getString("id") ?: "")
                }
                composable("ai_volunteer_intermediate") { cn.seltalio.gaokao.AI.AIVolunteerIntermediatePage(navController) }
                composable("ai_volunteer_generating") {
                    cn.seltalio.gaokao.AI.AIVolunteerGeneratingPage(
                        navController,
                        onBack = { navController.popBackStack() },
                        onComplete = {
                            navController.navigate("ai_volunteer_result") { popUpTo("ai_volunteer_generating") { inclusive = true } }
                        }
                    )
                }
                composable("ai_volunteer_result") { cn.seltalio.gaokao.AI.AIVolunteerResultPage(navController) }
                // The token is passed as it is, possibly null.
                composable("LQL_main_page") { cn.seltalio.gaokao.admission.LQL_main_page(navController, token) }
                composable("LQL_search_page") { cn.seltalio.gaokao.admission.LQL_search_page(authViewModel, navController, infoViewModel) }
                composable("LQL_xiangQing/{schoolId}") { entry ->
                    cn.seltalio.gaokao.admission.LQL_xiangQing(navController, entry.arguments?.getString("schoolId") ?: "")
                }
                // Index tab, wrapped for double-back exit.
                composable(MainDestinations.INDEX_ROUTE) {
                    DoubleBackToExitWrapper { cn.seltalio.gaokao.ZhiShu.XuanZeKuang(navController) }
                }
                composable("YuanXiaoXiangQing/{id}") { entry ->
                    cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQing(navController, entry.arguments?.getString("id") ?: "")
                }
                // endregion
                // region mock filling, volunteer tables, analysis, evaluation report
                // mock filling
                composable("TianBaoMainNew") { cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNew(navController) }
                // autoShowBatch defaults to false when the query is absent.
                composable(
                    "TianBaoMainNew?autoShowBatch={autoShowBatch}",
                    arguments = listOf(androidx.navigation.navArgument("autoShowBatch") { type = androidx.navigation.NavType.BoolType; defaultValue = false })
                ) { entry ->
                    cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNew(navController, autoShowBatch = entry.arguments?.getBoolean("autoShowBatch") ?: false)
                }
                // The name query defaults to "", and a missing aspirationId becomes "".
                composable(
                    "TianBaoMainNew/{aspirationId}?name={name}",
                    arguments = listOf(androidx.navigation.navArgument("name") { type = androidx.navigation.NavType.StringType; defaultValue = "" })
                ) { entry ->
                    cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNew(
                        navController, entry.arguments?.getString("aspirationId") ?: "", entry.arguments?.getString("name") ?: ""
                    )
                }
                // end mock filling
                // tables
                composable("ZhiYuanBiaoList") { cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoList(navController) }
                composable("ZhiYuanBiaoDetailMajor/{id}") { entry ->
                    cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajor(navController, entry.arguments?.getString("id") ?: "")
                }
                composable("ZhiYuanBiaoDetailGroup/{id}") { entry ->
                    cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroup(navController, entry.arguments?.getString("id") ?: "")
                }
                // Eight path segments, each falling back to ""; the token is passed as it is,
                // possibly null.
                composable("mail_screen/{name}/{id}/{score}/{subject}/{batchNo}/{alreadyCount}/{allCount}/{createTime}") { entry ->
                    val args = entry.arguments
                    cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiao_Mail(
                        args?.getString("name") ?: "", args?.getString("id") ?: "", args?.getString("score") ?: "",
                        args?.getString("subject") ?: "", args?.getString("batchNo") ?: "", args?.getString("alreadyCount") ?: "",
                        args?.getString("allCount") ?: "", args?.getString("createTime") ?: "", navController, token
                    )
                }
                // Without the query, isSpecialGroupMode is false and selectType is 1; docId and
                // aspirationId stay nullable.
                composable(
                    "luQuFenXi/{docId}/{aspirationId}?isSpecialGroupMode={isSpecialGroupMode}&selectType={selectType}",
                    arguments = listOf(
                        androidx.navigation.navArgument("isSpecialGroupMode") { type = androidx.navigation.NavType.BoolType; defaultValue = false },
                        androidx.navigation.navArgument("selectType") { type = androidx.navigation.NavType.IntType; defaultValue = 1 }
                    )
                ) { entry ->
                    val args = entry.arguments
                    cn.seltalio.gaokao.luQuFenXi.LuQuFenXiPage(
                        navController, args?.getString("docId"), args?.getString("aspirationId"),
                        args?.getBoolean("isSpecialGroupMode") ?: false, args?.getInt("selectType") ?: 1
                    )
                }
                // aspirationId is nullable with a null default, so "majorDetail/7" opens without
                // it.
                composable(
                    "majorDetail/{id}?aspirationId={aspirationId}",
                    arguments = listOf(androidx.navigation.navArgument("aspirationId") { nullable = true; defaultValue = null })
                ) { entry ->
                    cn.seltalio.gaokao.luQuFenXi.MajorDetailPage(
                        navController, entry.arguments?.getString("id"), entry.arguments?.getString("aspirationId")
                    )
                }
                composable("XinPingGuXiangQing/{id}") { entry ->
                    cn.seltalio.gaokao.ZhiYuanPingGu.XinPingGuXiangQing(navController, token ?: "", entry.arguments?.getString("id") ?: "")
                }
                // endregion
            }
            // Drawn after the NavHost in the same Box, so it paints above every page; the 0x66
            // alpha dims the page beneath.
            if (showLoginLoading.value) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0x66000000)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }
    }
}

/**
 * Draws one column per tab in list order; the current route picks each item's icon and its title
 * colour (blue when selected, grey otherwise).
 */
@Composable
private fun MainBottomNav(
    currentRoute: String?,
    navController: NavHostController,
    quickLoginManager: QuickLoginManager,
    showLoginLoading: MutableState<Boolean>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        bottomNavItems.forEach { item ->
            val selected = item.route == currentRoute
            // Taps are handled by a pointerInput block keyed on the item, built with the scope,
            // nav controller, login manager and overlay flag.
            Column(
                modifier = Modifier.pointerInput(
                    item,
                    MainBottomNavPointerHandler(item, scope, navController, context, quickLoginManager, showLoginLoading)
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = if (selected) item.iconSelected else item.iconUnselected,
                    contentDescription = item.title,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = item.title,
                    fontSize = 11.sp,
                    color = if (selected) Color(0xFF2F6BFF) else Color(0xFF999999)
                )
            }
        }
    }
}

/**
 * 在标签页上拦截返回键：两秒内连按两次才退出
 */
@Composable
fun DoubleBackToExitWrapper(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val activity = context as? ComponentActivity
    // Remembered per wrapper instance, starting at 0, and passed to the callback to time the two
    // presses.
    val lastBackPressTime = remember { mutableStateOf(0L) }
    // Keyed on the activity; if the context is not a ComponentActivity, activity is null, no
    // callback is registered and the content still shows.
    DisposableEffect(activity) {
        val callback = DoubleBackToExitCallback(activity, context, lastBackPressTime)
        // Callbacks added later run before earlier ones on the dispatcher, so this one takes the
        // back key while its tab is composed.
        activity?.onBackPressedDispatcher?.addCallback(callback)
        DoubleBackToExitDisposable(callback)
    }
    content()
}
