/*
 * Renders the membership purchase screen from state held by VipViewModel: a banner, then either a
 * block with three plan cards and an agreement checkbox (vipType not 2) or a member header with
 * avatar, expiry and links (vipType 2), then a white sheet with a rights carousel, a comparison
 * table, reviews and notes. Local flags choose which overlays are stacked over the scrolling
 * content: a floating pay bar, a reviews sheet, a payment-method dialog, a waiting spinner and a
 * success panel. A purchase starts from the dialog through viewModel.createPayOrder. WeChat
 * results reach the view model only while the page is resumed, and resuming while isChecking
 * reloads member info.
 */
package cn.seltalio.gaokao.vip

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.ui.theme.DouyinSans
import cn.seltalio.gaokao.utils.WeChatPayResultManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * navController serves back navigation and the agreement, record, help and rights routes;
 * onShowVipOpinionChange is told every time the full reviews sheet opens or closes.
 */
@Composable
fun VipPage(
    navController: NavController,
    onShowVipOpinionChange: (Boolean) -> Unit = {}
) {
    // The composition context is used for toasts, for image requests and, after a cast, as the
    // Activity to finish.
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it lives across
    // recompositions; each value below is collected from one of its flows and recomposes the page
    // when it changes.
    val viewModel: VipViewModel = viewModel()
    // vipType 2 picks the member layout: the banner asset, the header block and whether the
    // floating pay bar can show.
    val vipType by viewModel.vipType.collectAsState()
    val nickname by viewModel.nickname.collectAsState()
    val avatar by viewModel.avatar.collectAsState()
    val expireDate by viewModel.endVipDate.collectAsState()
    // A non-null token triggers loadMemberInfo when it changes, and again on resume while
    // isChecking is true.
    val token by viewModel.token.collectAsState()
    // isChecking and isPaySuccess each turn on a full-screen overlay near the end of the layout;
    // isChecking is also read by the resume handler.
    val isChecking by viewModel.isChecking.collectAsState()
    val isPaySuccess by viewModel.isPaySuccess.collectAsState()
    // payErrorMsg is shown once as a toast and then cleared by the effect below.
    val payErrorMsg by viewModel.payErrorMsg.collectAsState()
    val vipList by viewModel.vipList.collectAsState()

    // Only the content Column gets this padding, so the banner behind it runs under the status bar
    // while the back arrow and text start below it.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // selectedPlan is the card position 0 to 2 within a category and matches the 高三版, 高二版, 高一版
    // labels in that order.
    var selectedPlan by remember { mutableIntStateOf(0) }
    var selectedCategory by remember { mutableIntStateOf(0) }
    var selectedTab by remember { mutableIntStateOf(0) }
    // Scope tied to this composition; the resume handler and the 立即支付 button launch work in it.
    val scope = rememberCoroutineScope()
    // Agreement starts checked; unchecking it greys out the main button and disables both buttons
    // that open the payment dialog.
    var isAgreed by remember { mutableStateOf(true) }
    // Used as bottom padding on the root Box, which keeps the floating pay bar and the overlays
    // above the navigation bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // Position in vipList that assumes three plans per category: category 0 with plan 2 gives 2,
    // category 1 with plan 0 gives 3. It is recomputed on every recomposition from the two
    // selections.
    var planIndex = selectedCategory * 3 + selectedPlan
    rememberScrollState()
    // Drives the main vertical scroll; its pixel offset also sets the floating pay bar threshold.
    val scrollState = rememberScrollState()

    // Each of these three flags shows one block inside the root Box: the floating pay bar, the
    // full reviews sheet and the payment-method dialog.
    var showBottomPay by remember { mutableStateOf(false) }
    var showVipOpinion by remember { mutableStateOf(false) }
    var showPayDialog by remember { mutableStateOf(false) }
    // Holds whatever createPayOrder returns when 立即支付 is tapped.
    var orderInfo by remember { mutableStateOf<Any?>(null) }
    var payInfo by remember { mutableStateOf<Any?>(null) }

    // Runs once with the initial false and again on each toggle, so the caller always has the
    // current visibility of the sheet.
    LaunchedEffect(showVipOpinion) {
        onShowVipOpinionChange(showVipOpinion)
    }

    // Each new message shows one short toast, then clearPayError resets the value. Once it is back
    // to null, a later identical message changes the key again and shows another toast.
    LaunchedEffect(payErrorMsg) {
        payErrorMsg?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearPayError()
        }
    }

    //微信返回
    var isPageVisible by remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // While the page is visible this effect stays suspended in collect and forwards every WeChat
    // pay result to the view model. When isPageVisible turns false the key change cancels the
    // collection; turning true starts a new one.
    LaunchedEffect(isPageVisible) {
        if (isPageVisible) {
            WeChatPayResultManager.payResult.collect { result ->
                viewModel.handleWeChatPayResult(result)
            }
        }
    }

    // Turns lifecycle events into isPageVisible. ON_RESUME marks the page visible; if a payment is
    // being checked, it also closes the pay dialog and reloads member info with the token, so
    // coming back to the page refreshes membership state. The observer is added once per lifecycle
    // owner and removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isPageVisible = true
                    if (isChecking) {
                        scope.launch {
                            showPayDialog = false
                            token?.let { viewModel.loadMemberInfo(it) }
                        }
                    }
                }
                // ON_PAUSE sets isPageVisible to false, which cancels the WeChat result collection
                // in the effect above.
                Lifecycle.Event.ON_PAUSE -> isPageVisible = false
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The dp threshold below is turned into pixels with this value, because ScrollState.value is
    // measured in pixels.
    val density = LocalDensity.current.density
    // 滚动超过 340dp 后显示底部支付栏
    LaunchedEffect(scrollState.value) {
        // At density 3.0 the threshold is 340 * 3 = 1020 px. The flag is set again on every change
        // of the scroll offset, which also overrides any value the reviews sheet left in it.
        showBottomPay = scrollState.value > (340 * density).toInt()
    }

    // Loads member info once a token is present and again when it changes; a null token does
    // nothing.
    LaunchedEffect(token) {
        token?.let { viewModel.loadMemberInfo(it) }
    }

    if (vipList.isNotEmpty()) {
        vipList[0].price
        vipList[1].price
        vipList[2].price
    }

    // Children are drawn in order: the banner at the bottom, the scrolling content over it, and
    // each later overlay over all before it. The success panel is last, so it is on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding)
    ) {
        // Members (vipType 2) get a different banner asset; the image is fixed at 480dp, cropped,
        // and overlapped by the content column.
        val bannerBg = if (vipType == 2) {
            "file:///android_asset/vip_page/VIPNew/背景图-已开通会员.png"
        } else {
            "file:///android_asset/vip_page/VIPNew/背景图-会员.png"
        }
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(bannerBg).build(),
            contentDescription = "右滑",
            modifier = Modifier
                .fillMaxWidth()
                .height(480.dp),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding)
        ) {
            // The back arrow shows only when there is an entry to go back to. If popBackStack
            // still returns false, the hosting Activity is finished; nothing happens when the
            // context is not an Activity.
            if (navController.previousBackStackEntry != null) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            if (!navController.popBackStack()) {
                                (context as? Activity)?.finish()
                            }
                        },
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            // Everything below the back arrow scrolls with scrollState; the arrow itself stays
            // fixed.
            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // Non-member branch: headline, three plan cards, a plan summary, the main buy
                // button and the agreement row.
                if (vipType != 2) {
                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp)
                    ) {
                        Text(
                            text = "即刻成为",
                            color = Color(0xFF663300),
                            fontSize = 22.sp,
                            fontFamily = DouyinSans
                        )
                        // The second half of the headline is painted with the same orange gradient
                        // that the enabled buy button uses.
                        Text(
                            text = "状元卡会员",
                            fontSize = 22.sp,
                            fontFamily = DouyinSans,
                            style = TextStyle(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFFFF8800), Color(0xFFFF3830))
                                )
                            )
                        )
                    }
                    Text(
                        text = "尊享全部专家版高考志愿填报服务",
                        modifier = Modifier.padding(start = 20.dp, top = 5.dp),
                        color = Color(0xFF676A70),
                        fontSize = 12.sp
                    )

                    // Each card takes an equal weight of the row width, with 10dp gaps and 10dp
                    // side margins.
                    Row(
                        modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // index 0, 1 and 2 are the three cards. Tapping one sets selectedPlan,
                        // which swaps its background image, changes the colour of its bottom
                        // caption and updates the summary line and every price that uses
                        // planIndex.
                        repeat(3) { index ->
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { selectedPlan = index }
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(
                                            if (selectedPlan == index) {
                                                "file:///android_asset/vip_page/VIPNew/会员卡片-已选.png"
                                            } else {
                                                "file:///android_asset/vip_page/VIPNew/会员卡片-未选.png"
                                            }
                                        )
                                        .build(),
                                    contentDescription = "右滑",
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.Crop
                                )
                                // Only the first card gets a discount tag path; the negative
                                // offset lifts the tag 10dp above the top edge of the card.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(if (index == 0) "file:///android_asset/vip_page/VIPNew/标签-折扣.png" else null)
                                        .build(),
                                    contentDescription = "右滑",
                                    modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .height(20.dp)
                                        .offset(y = (-10).dp),
                                    contentScale = ContentScale.Fit
                                )
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(bottom = 20.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Card labels depend only on the card position, not on the
                                    // plan data.
                                    val gradeLabel = when (index) {
                                        0 -> "高三版"
                                        1 -> "高二版"
                                        else -> "高一版"
                                    }
                                    Text(
                                        text = gradeLabel,
                                        color = Color(0xFF804600),
                                        fontSize = 14.sp,
                                        lineHeight = 14.sp
                                    )
                                    Row(
                                        modifier = Modifier.padding(top = 4.dp),
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = "￥",
                                            color = Color(0xFF4C2900),
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // The bounds check uses index while the lookup uses
                                        // selectedCategory * 3 + index; the two are the same while
                                        // selectedCategory is 0. With fewer than index + 1 plans
                                        // the card shows 99, so an empty list shows 99 on all
                                        // three cards. The price is shown through toInt.
                                        Text(
                                            text = (if (vipList.size > index) {
                                                vipList[selectedCategory * 3 + index].price.toInt()
                                            } else {
                                                99
                                            }).toString(),
                                            color = Color(0xFF4C2900),
                                            fontSize = 30.sp,
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = 30.sp
                                        )
                                    }
                                    // The second price is printed after ￥ as it stands, with 199
                                    // when the plan is missing.
                                    Text(
                                        text = "￥${
                                            if (vipList.size > index) {
                                                vipList[selectedCategory * 3 + index].resPrice
                                            } else {
                                                199
                                            }
                                        }",
                                        modifier = Modifier.padding(top = 4.dp),
                                        color = Color(0xFF995200),
                                        fontSize = 12.sp,
                                        lineHeight = 12.sp
                                    )
                                }
                                // The caption reads the plan at index with no category offset;
                                // with no data it shows only 考生适用. It turns white on the selected
                                // card, whose background image differs.
                                Text(
                                    text = (if (vipList.size > index) vipList[index].gaokaoName else "") + "考生适用",
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 2.dp),
                                    color = if (selectedPlan == index) Color.White else Color(0xFF995200),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Summary for the selected card: its grade label, then gaokaoName and
                        // endDate of vipList[selectedPlan]. Both values are empty strings when the
                        // list has no plan at selectedPlan.
                        Text(
                            text = (when (selectedPlan) {
                                0 -> "高三版"
                                1 -> "高二版"
                                else -> "高一版"
                            }) + "志愿卡适用于",
                            color = Color.Black,
                            fontSize = 12.sp
                        )
                        Text(
                            text = (if (vipList.size > selectedPlan) vipList[selectedPlan].gaokaoName else "") + "的考生",
                            color = Color(0xFFFF3830),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "有效期至",
                            color = Color.Black,
                            fontSize = 12.sp
                        )
                        Text(
                            text = if (vipList.size > selectedPlan) vipList[selectedPlan].endDate else "",
                            color = Color(0xFFFF3830),
                            fontSize = 12.sp
                        )
                    }

                    // Main buy button: orange gradient and clickable only while isAgreed, grey and
                    // disabled otherwise. A tap only opens the payment dialog; no order is created
                    // here.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                            .height(48.dp)
                            .background(
                                if (isAgreed) {
                                    Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830)))
                                } else {
                                    Brush.horizontalGradient(listOf(Color(0xFF808080), Color(0xFF606060)))
                                },
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = isAgreed
                            ) { showPayDialog = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Row {
                            Text(
                                text = "确认协议并以",
                                color = if (isAgreed) Color.White else Color(0xFF999999),
                                fontSize = 15.sp
                            )
                            // The price comes from vipList[planIndex] while the guard checks
                            // selectedPlan; the text is empty when the list is too short. Text
                            // colour follows isAgreed like the rest of the button.
                            Text(
                                text = if (vipList.size > selectedPlan) {
                                    vipList[planIndex].price.toInt().toString()
                                } else {
                                    ""
                                },
                                color = if (isAgreed) Color.White else Color(0xFF999999),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "元开通",
                                color = if (isAgreed) Color.White else Color(0xFF999999),
                                fontSize = 15.sp
                            )
                        }
                    }

                    // The weighted Spacers at both ends centre the checkbox and the texts.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        // The checkbox is two images swapped by isAgreed; a click on either one
                        // flips the flag to the other state.
                        if (isAgreed) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/vip_page/VIPNew/勾选-已选-12.png")
                                    .build(),
                                contentDescription = "标签-折扣",
                                modifier = Modifier
                                    .size(12.dp)
                                    .clickable { isAgreed = false },
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/vip_page/VIPNew/勾选-未选-12.png")
                                    .build(),
                                contentDescription = "标签-折扣",
                                modifier = Modifier
                                    .size(12.dp)
                                    .clickable { isAgreed = true },
                                contentScale = ContentScale.Fit
                            )
                        }
                        Text(
                            text = "我已阅读并同意",
                            modifier = Modifier.padding(start = 5.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                        // Opens the service_agreement route without changing isAgreed.
                        Text(
                            text = "《服务协议》",
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { navController.navigate("service_agreement") },
                            color = Color(0xFFFF3830),
                            fontSize = 12.sp,
                            textDecoration = TextDecoration.Underline
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                } else {
                    // Member branch (vipType 2): avatar, nickname, badge, expiry and
                    // purchase-record link on the left; customer service and help entries on the
                    // right.
                    Row(
                        modifier = Modifier.padding(start = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null or blank avatar falls back to the bundled default image.
                        val avatarUrl = if (!avatar.isNullOrBlank()) {
                            avatar
                        } else {
                            "file:///android_asset/wode/头像-48.png"
                        }
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(avatarUrl).build(),
                            contentDescription = "头像",
                            modifier = Modifier.size(48.dp)
                        )
                        Column(
                            modifier = Modifier.padding(start = 10.dp)
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // A null nickname shows as an empty string.
                                Text(
                                    text = nickname ?: "",
                                    color = Color.White,
                                    fontSize = 17.sp
                                )
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/wode/标签-状元卡.png")
                                        .build(),
                                    contentDescription = "头像",
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .width(48.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The expiry text is hidden when endVipDate is null or empty; the
                                // record link still shows.
                                if (!expireDate.isNullOrEmpty()) {
                                    Text(
                                        text = expireDate + "到期",
                                        color = Color.White,
                                        fontSize = 12.sp
                                    )
                                }
                                // A Spacer with only padding, which gives a 10dp gap.
                                Spacer(modifier = Modifier.padding(start = 10.dp))
                                // The whole 开通记录 row, text and arrow together, navigates to
                                // vip_record.
                                Row(
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { navController.navigate("vip_record") },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "开通记录",
                                        color = Color.White,
                                        fontSize = 12.sp
                                    )
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/wode/图标-右-16-线-灰.png")
                                            .build(),
                                        contentDescription = "返回",
                                        modifier = Modifier.height(16.dp),
                                        colorFilter = ColorFilter.tint(Color.White)
                                    )
                                }
                            }
                        }
                        // Pushes the customer service and help columns to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The customer service entry only shows a short 客服 toast here.
                        Column(
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    Toast.makeText(context, "客服", Toast.LENGTH_SHORT).show()
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/vip_page/VIPNew/图标-客服-24-线-金.png")
                                    .build(),
                                contentDescription = "客服",
                                modifier = Modifier.size(22.dp)
                            )
                            Text(
                                text = "客服",
                                fontSize = 12.sp,
                                style = TextStyle(
                                    brush = Brush.horizontalGradient(
                                        listOf(Color(0xFFFFF1D6), Color(0xFFFFCF99))
                                    )
                                )
                            )
                        }
                        // The help entry navigates to the help route.
                        Column(
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { navController.navigate("help") },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/vip_page/VIPNew/图标-帮助-24-线-金.png")
                                    .build(),
                                contentDescription = "帮助",
                                modifier = Modifier.size(22.dp)
                            )
                            Text(
                                text = "帮助",
                                fontSize = 12.sp,
                                style = TextStyle(
                                    brush = Brush.horizontalGradient(
                                        listOf(Color(0xFFFFF1D6), Color(0xFFFFCF99))
                                    )
                                )
                            )
                        }
                    }
                }

                // White sheet with rounded top corners that starts 20dp below the header or plan
                // block; the banner shows through above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                ) {
                    Column {
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth()
                                .height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "权益介绍",
                                modifier = Modifier.padding(start = 20.dp),
                                fontSize = 17.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The see-all link navigates to the vip_rights route.
                            Text(
                                text = "查看全部 >",
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { navController.navigate("vip_rights") },
                                color = Color(0xFF666666),
                                fontSize = 12.sp
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = 10.dp)
                        ) {
                            // Only the URL list is passed: eight assets numbered 1 to 8 through it
                            // + 1. With no selectedIndex or scrollState, the carousel autoplays
                            // with no index syncing and no pausing.
                            ImageCarousel(
                                List(8) { "file:///android_asset/vip_page/VIPNew/切图-权益图${it + 1}.png" }
                            )
                        }
                        Text(
                            text = "权益对比",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                            fontSize = 17.sp
                        )
                        // The comparison table image shows only for category 0.
                        if (selectedCategory == 0) {
                            Row(
                                modifier = Modifier
                                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                                    .background(Color(0xFFFAFAFA))
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/vip_page/VIPNew/状元卡会员权益表格.png")
                                        .build(),
                                    contentDescription = "标签-折扣",
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth()
                                .height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "会员评价",
                                modifier = Modifier.padding(start = 20.dp),
                                fontSize = 17.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // This see-all link opens the full reviews overlay instead of
                            // navigating.
                            Text(
                                text = "查看全部 >",
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { showVipOpinion = true },
                                color = Color(0xFF666666),
                                fontSize = 12.sp
                            )
                        }

                        //用户评论
                        Row(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .horizontalScroll(rememberScrollState())
                        ) {
                            // Three fixed OpinionCard entries, each 290dp wide, in a row that
                            // scrolls sideways with its own scroll state. Only the first has 20dp
                            // start padding, to line up with the page margin.
                            Box(
                                modifier = Modifier
                                    .padding(start = 20.dp, end = 10.dp)
                                    .width(290.dp)
                            ) {
                                OpinionCard(
                                    1,
                                    "陈*华",
                                    "湖南",
                                    "应届考生,重点中学",
                                    "用过市面上大部分的志愿填报软件，都有购买会员的习惯。在这里算是目前功能比较完善的，基本满足了我在填报过程中的各种需求。",
                                    "信息全面,功能完善,数据准确"
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .width(290.dp)
                            ) {
                                OpinionCard(
                                    2,
                                    "刘*涛",
                                    "江苏",
                                    "高三班主任,理科重点班",
                                    "推荐给学生使用后反馈很好，智能推荐算法确实科学，能结合模考成绩动态调整志愿方案，减轻了教师指导压力。",
                                    "算法科学,节省时间,师生适用"
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .width(290.dp)
                            ) {
                                OpinionCard(
                                    3,
                                    "周*军",
                                    "山西",
                                    "应届考生家长",
                                    "最担心的就是不用使用，直到我发现了这款软件，不会操作也会有专门的指导老师手把手教学！很有耐心，其他问题也会第一时间解答！感谢！",
                                    "指导老师亲自教学,省心省力"
                                )
                            }
                        }

                        // Static notes at the end of the sheet; the white spacer after them leaves
                        // room so the floating pay bar does not cover the last lines.
                        Text(
                            text = "购买志愿卡会员，有效期内无需支付任何其他费用。",
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                            color = Color(0xFF666666),
                            fontSize = 14.sp
                        )
                        Text(
                            text = "支付完成后，服务将在5分钟内生效",
                            modifier = Modifier.padding(start = 20.dp, top = 5.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "本系统仅提供志愿填报参考服务，招生计划与录取数据请以学校官方或考试院公布为准。正式填报请前往考试院官网，并根据官方信息，做好志愿核对。",
                            modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "适用于30省市普通类考生（西藏、港澳台除外），其中特殊批次（专项计划、公费生等）、提前批次（警校、军校等）以及艺术生和体育生不适用。",
                            modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 20.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                }

                //底部站位栏
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .fillMaxWidth()
                        .background(Color.White)
                )
            }
        }

        // Floating pay bar for non-members after the scroll threshold is passed. When the page is
        // the root of the back stack, it sits 55dp higher.
        if (showBottomPay && vipType != 2) {
            Box(
                modifier = Modifier
                    .padding(bottom = if (navController.previousBackStackEntry != null) 0.dp else 55.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    // The price area takes 60% of the row width; the confirm button has a fixed
                    // 145dp.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(0.6f)
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/vip_page/VIPNew/背景图-底部按钮-状元卡.png")
                                .build(),
                            contentDescription = "标签-折扣",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                        Row(
                            modifier = Modifier.height(48.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows vipList[planIndex] when the list is not empty, otherwise the
                            // text 199.
                            Text(
                                text = "￥" + (if (vipList.isNotEmpty()) vipList[planIndex].price.toInt() else "199"),
                                modifier = Modifier.padding(start = 20.dp),
                                color = Color(0xFFFFCF99),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "已享限时5折特惠",
                                modifier = Modifier.padding(start = 10.dp),
                                color = Color(0xFFFFCF99),
                                fontSize = 12.sp
                            )
                        }
                    }
                    // Like the main button, this only opens the payment dialog and is disabled
                    // while the agreement is unchecked, but its look does not change with
                    // isAgreed.
                    Box(
                        modifier = Modifier
                            .width(145.dp)
                            .height(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = isAgreed
                            ) { showPayDialog = true },
                        contentAlignment = Alignment.Center
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/vip_page/VIPNew/背景图-底部确认按钮.png")
                                .build(),
                            contentDescription = "标签-折扣",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Fit
                        )
                        Text(
                            text = "确认协议并开通",
                            color = Color(0xFF804600),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // Each composition of this block sets showBottomPay to false. Tapping the dim backdrop or
        // the × closes the sheet and sets showBottomPay back to true, until the next change of the
        // scroll offset recomputes it.
        if (showVipOpinion) {
            showBottomPay = false
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
                    .clickable {
                        showVipOpinion = false
                        showBottomPay = true
                    }
            ) {
                // The sheet has a fixed height of 600dp, sits at the bottom and is padded by the
                // navigation bar inset.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = bottomPadding)
                        .height(600.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .align(Alignment.BottomCenter)
                        .clickable(enabled = false) {}
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .height(600.dp)
                    ) {
                        Row {
                            Text(
                                text = "会员评价",
                                modifier = Modifier.padding(bottom = 16.dp),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The × does the same as tapping the backdrop: closes the sheet and
                            // shows the pay bar again.
                            Text(
                                text = "×",
                                modifier = Modifier.clickable {
                                    showVipOpinion = false
                                    showBottomPay = true
                                },
                                fontSize = 20.sp
                            )
                        }
                        // vipOpinion() fills the body of the sheet under the header row.
                        vipOpinion()
                    }
                }
            }
        }

        // Payment dialog. payMethod is remembered inside this conditional block, so it goes back
        // to 0 (微信支付) each time the dialog opens again; 1 selects 支付宝支付.
        if (showPayDialog) {
            var payMethod by remember { mutableStateOf(0) }
            // Tapping the dim backdrop closes the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { showPayDialog = false }
            ) {
                // Panel of 340dp at the bottom with rounded top corners; the method rows and the
                // pay button are laid out inside it.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .height(340.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = false
                        ) {}
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(64.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "确认付款",
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The close icon also only sets showPayDialog to false, so the chosen
                            // method is dropped.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .height(20.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { showPayDialog = false }
                            )
                        }
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = "￥",
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Same price lookup as the main button: the guard checks selectedPlan,
                            // the value comes from planIndex, and the text is empty when the list
                            // is too short.
                            Text(
                                text = if (vipList.size > selectedPlan) {
                                    vipList[planIndex].price.toInt().toString()
                                } else {
                                    ""
                                },
                                color = Color.Black,
                                fontSize = 45.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // Tapping a whole row sets payMethod; the radio image at the row end reads
                        // it to show which method is chosen.
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .height(52.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { payMethod = 0 },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/vip_page/图标-微信支付.png")
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .height(16.dp)
                            )
                            Text(
                                text = "微信支付",
                                modifier = Modifier.padding(start = 5.dp),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(
                                        if (payMethod == 0) {
                                            "file:///android_asset/vip_page/图标-已选-16.png"
                                        } else {
                                            "file:///android_asset/vip_page/图标-未选-16.png"
                                        }
                                    )
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .height(16.dp)
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 0.5.dp,
                            color = Color(0xFFEBEBEB)
                        )
                        Row(
                            modifier = Modifier
                                .height(52.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { payMethod = 1 },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/vip_page/图标-支付宝支付.png")
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .height(16.dp)
                            )
                            Text(
                                text = "支付宝支付",
                                modifier = Modifier.padding(start = 5.dp),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(
                                        if (payMethod == 1) {
                                            "file:///android_asset/vip_page/图标-已选-16.png"
                                        } else {
                                            "file:///android_asset/vip_page/图标-未选-16.png"
                                        }
                                    )
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .height(16.dp)
                            )
                        }
                    }
                    // Pay button pinned 50dp above the bottom edge of the dialog, drawn over the
                    // column because it comes later in the Box.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 50.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFFF1D6), Color(0xFFFFCF99))),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // getOrNull gives null for a planIndex out of range, and then the
                                // tap does nothing. Otherwise the order is created in the page
                                // scope with the chosen plan, payMethod and context, and its
                                // result goes into orderInfo; the dialog stays open until resume
                                // or a close tap.
                                val plan = vipList.getOrNull(planIndex)
                                if (plan != null) {
                                    scope.launch {
                                        orderInfo = viewModel.createPayOrder(context, plan, payMethod)
                                    }
                                }
                            }
                    ) {
                        Text(
                            text = "立即支付",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF804600),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // Waiting overlay while isChecking is true. It comes after the pay dialog, so it covers
        // it: a transparent full-screen Box behind a dark 150 by 108dp panel with a spinner.
        if (isChecking) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(enabled = false) {}
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(108.dp)
                        .width(150.dp)
                        .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = Color.White
                    )
                    Text(
                        text = "正在等待支付...",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // Success overlay, the last child of the root Box and so on top of everything, including
        // the waiting overlay.
        if (isPaySuccess) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(enabled = false) {}
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/vip_page/VIPNew/插图-开通成功.png")
                            .build(),
                        contentDescription = "1",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .height(128.dp)
                    )
                    Text(
                        text = "开通成功",
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .width(200.dp)
                            .height(48.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFFF1D6), Color(0xFFFFCF99))),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable {
                                // The success flag is reset first, so the overlay goes away if the
                                // page stays. Then the page is popped, or the Activity is finished
                                // when there is nothing to pop.
                                viewModel.resetPaySuccess()
                                if (!navController.popBackStack()) {
                                    (context as? Activity)?.finish()
                                }
                            }
                    ) {
                        Text(
                            text = "开始使用",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF804600),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
