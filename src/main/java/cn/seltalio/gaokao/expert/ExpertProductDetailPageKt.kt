/*
 * Renders the product page for a one-to-one planning service: a scrolling description with a
 * contact form, a fixed order button, and layers stacked on top for the payment sheet, a busy
 * spinner and a success screen. Form fields and overlay flags live in remembered local state,
 * while price, busy state, payment success and error messages come from ExpertViewModel flows
 * collected as state. The order button validates the form before opening the sheet, and confirming
 * the sheet hands the form values and chosen method to the model. After that the page reacts only
 * to the model's flags and to WeChatPayResultManager results: a success flag closes the sheet and
 * shows the success layer, and an error message becomes a toast.
 */
package cn.seltalio.gaokao.expert

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.utils.WeChatPayResultManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * model defaults to viewModel(), so the page uses whatever ExpertViewModel the current
 * ViewModelStoreOwner provides. The form values exist only in this composition, so leaving the
 * page discards what was typed.
 */
@Composable
fun ExpertProductDetailPage(
    navController: NavController,
    model: ExpertViewModel = viewModel(),
) {
    // Insets are read as padding values so the content Column and the bottom button can clear the
    // status bar and navigation bar themselves; both values are reused further down.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val context = LocalContext.current

    // Form values; each BasicTextField below filters input before assigning here, so name and
    // province never exceed 10 characters and phone never exceeds 11 digits.
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var province by remember { mutableStateOf("") }
    // Shared by all three fields and their hints. TextAlign.End, together with the CenterEnd box
    // in each decorationBox, keeps typed text and hint flush against the end of the row.
    val inputTextStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp, textAlign = TextAlign.End)
    var showPayDialog by remember { mutableStateOf(false) }
    // Starts on 0, so WeChat is preselected each time the page is composed; the value is passed
    // unchanged to createOrderAndPay as the method code.
    var selectedPay by remember { mutableIntStateOf(0) } // 0=微信,1=支付宝
    // Written from the coroutine in startWeChatPay with whatever createOrderAndPay returns.
    var order by remember { mutableStateOf<createMemberCardOrder?>(null) }
    val oneToOneInfo by model.oneToOneInfo.collectAsState()
    // Falls back to 0 until oneToOneInfo is loaded, so the header and the payment sheet both show
    // 0 before the first load finishes; e.g. info null → price 0 → header text "¥0".
    val price = oneToOneInfo?.price ?: 0
    // isChecking drives the spinner layer, isPaySuccess the success transition and payErrorMsg the
    // toast; the model owns all three and this page only reads them.
    val isChecking by model.isChecking.collectAsState()
    val isPaySuccess by model.isPaySuccess.collectAsState()
    val payErrorMsg by model.payErrorMsg.collectAsState()
    // Local flag, not model state: it stays true after the model's success flag is reset, until
    // the page is popped.
    var showPaySuccessOverlay by remember { mutableStateOf(false) }
    // Scope tied to this composition, so the order coroutine launched in startWeChatPay is
    // cancelled if the page leaves composition.
    val scope = rememberCoroutineScope()

    // 首次进入时加载一对一服务信息
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the page enters composition; the null check
        // skips the request when the model already holds the info.
        if (oneToOneInfo == null) model.loadOneToOneInfo()
    }

    // 支付失败错误展示
    LaunchedEffect(payErrorMsg) {
        // Keyed on the message, so each distinct non-null value shows one short toast, after which
        // the model is asked to clear it.
        payErrorMsg?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearPayError()
        }
    }

    // 监听微信支付结果
    LaunchedEffect(Unit) {
        // collect does not return while the flow stays open, so this effect keeps listening for as
        // long as the page is composed and is cancelled with it. Each result goes to
        // WeChatPayResultCollector along with the model, and a result whose success is true also
        // reloads the service info so the shown price is refreshed after paying.
        WeChatPayResultManager.payResult.collect { success ->
            WeChatPayResultCollector(model).emit(success)
            if (success?.success == true) model.loadOneToOneInfo()
        }
    }
// 同时监听支付成功信号，关闭弹窗，进入成功状态
    LaunchedEffect(isPaySuccess) {
        // The model flag is reset after handling so that a later success can set it true again and
        // restart this effect; without the reset the key would stay true and a second success
        // would not re-trigger it.
        if (isPaySuccess) {
            showPayDialog = false
            showPaySuccessOverlay = true
            model.resetPaySuccess()
        }
    }

    // Checks name, phone and province in that order and stops at the first failure, so one tap
    // shows at most one toast. Phone needs exactly 11 characters, and its input filter keeps
    // digits only, so this means 11 digits: "1380013" (7) fails, "13800138000" passes. A name of
    // only spaces counts as blank and fails.
    fun validateOrderForm(): Boolean {
        if (name.isBlank()) { Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show(); return false }
        if (phone.length != 11) { Toast.makeText(context, "请输入正确的11位手机号", Toast.LENGTH_SHORT).show(); return false }
        if (province.isBlank()) { Toast.makeText(context, "请输入省份", Toast.LENGTH_SHORT).show(); return false }
        return true
    }

    // Runs when the sheet's confirm button is tapped. With method 0 chosen and WeChat unavailable,
    // it returns before changing anything: no spinner, and the sheet stays open. Method 1 skips
    // that check. Otherwise the busy flag is raised before launching, so the spinner appears at
    // once while createOrderAndPay suspends. Nothing here lowers the busy flag or closes the
    // sheet; the page waits on isChecking and isPaySuccess from the model.
    fun startWeChatPay() {
        // 选择微信支付但微信不可用时不继续
        if (selectedPay == 0 && !model.checkWeChatAvailable()) {
            return
        }
        model.setChecking(true)
        scope.launch {
            order = model.createOrderAndPay(context, selectedPay, name, phone, province)
        }
    }

    // Children of this Box are drawn in declaration order, so later ones sit on top: content, the
    // order button, the payment sheet, the busy spinner and last the success layer, which covers
    // everything including the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // 主内容
        Column(
            modifier = Modifier
                .padding(top = statusBarTop, bottom = navBarBottom)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            // ===== 顶部工具栏 =====
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                // The back arrow has no ripple because indication is null. A tap passes the
                // activity to backToLastPage, and the as? cast yields null when the context is not
                // a ComponentActivity.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )

                Text(
                    text = "商品详情",
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp
                )
            }

            // Only this inner Column scrolls; the toolbar above stays fixed. The scroll position
            // is remembered only for this composition.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(20.dp))
                Text(
                    text = "2026志愿填报一对一服务",
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp
                )
                Spacer(Modifier.height(5.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "1v1",
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.width(10.dp))
                    // Shows the raw price value after a yen sign with no formatting; e.g. price
                    // 1999 → "¥1999".
                    Text(
                        text = "¥$price",
                        color = Color(0xFFFF3830),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.height(5.dp))

                Text(
                    text = "说明:适用于家长，专业规划老师设计填报方案。付款后立即添加客服老师，获取专家一对一规划服务，沟通不满意可全额退款",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = "联系方式",
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp)
                Spacer(Modifier.height(20.dp))

                // 表单
                Row(
                    modifier = Modifier.height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The red asterisk marks each of the three fields that validateOrderForm
                    // requires.
                    Text(text = "*", color = Color(0xFFFF3830), fontSize = 17.sp)
                    Spacer(Modifier.width(5.dp))
                    Text(text = "姓名", fontSize = 17.sp)
                    Spacer(Modifier.weight(1f))

                    // A change that would exceed 10 characters is dropped whole rather than cut,
                    // so the field keeps its previous value; e.g. pasting 12 characters into an
                    // empty field leaves it empty.
                    BasicTextField(
                        value = name,
                        onValueChange = { if (it.length <= 10) name = it },
                        textStyle = inputTextStyle,
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                // The hint is drawn only while the value is empty, and it is
                                // composed before innerTextField, so the cursor and typed text
                                // render on top of it.
                                if (name.isEmpty()) {
                                    Text(
                                        text = "请输入您的姓名",
                                        style = inputTextStyle.copy(color = Color(0xFF999999))
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )
                }
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFDBDBDB))
                Row(
                    modifier = Modifier.height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "*", color = Color(0xFFFF3830), fontSize = 17.sp)
                    Spacer(Modifier.width(5.dp))
                    Text(text = "电话", fontSize = 17.sp)
                    Spacer(Modifier.weight(1f))

                    // Non-digits are stripped before the length check, so a pasted "138-0013-8000"
                    // becomes "13800138000" (11 digits) and is accepted. If 12 or more digits
                    // remain after stripping, the old value stays.
                    BasicTextField(
                        value = phone,
                        onValueChange = { input ->
                            // 只保留数字，最多 11 位
                            val filtered = input.filter { it.isDigit() }
                            if (filtered.length <= 11) phone = filtered
                        },
                        textStyle = inputTextStyle,
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                if (phone.isEmpty()) {
                                    Text(
                                        text = "请输入您的电话",
                                        style = inputTextStyle.copy(color = Color(0xFF999999))
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )
                }
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFDBDBDB))
                Row(
                    modifier = Modifier.height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "*", color = Color(0xFFFF3830), fontSize = 17.sp)
                    Spacer(Modifier.width(5.dp))
                    Text(text = "省份", fontSize = 17.sp)
                    Spacer(Modifier.weight(1f))

                    // Same 10-character rule as the name field: a longer change is ignored, not
                    // truncated.
                    BasicTextField(
                        value = province,
                        onValueChange = { if (it.length <= 10) province = it },
                        textStyle = inputTextStyle,
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                if (province.isEmpty()) {
                                    Text(
                                        text = "请输入省份",
                                        style = inputTextStyle.copy(color = Color(0xFF999999))
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )
                }
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFDBDBDB))

                Spacer(Modifier.height(20.dp))
                Text(
                    text = "服务价值",
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp)
                Spacer(Modifier.height(20.dp))

                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/expert/专家1V1-服务价值.png")
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(Modifier.height(20.dp))
                Text(text = "服务内容展示",
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp)
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "请仔细查看后购买！有任何疑问联系客服老师",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(20.dp))

                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/expert/专家1V1-服务内容展示1.png")
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(20.dp))
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/expert/专家1V1-服务内容展示2.png")
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(20.dp))
                Text(text = "购买须知",
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp)
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "该商品为咨询服务，商品交付需要与考生、家长沟通后才能出具填报方案，购买后添加客服老师匹配规划师",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

                // This bottom gap lets the last lines scroll out from under the fixed order
                // button. That button takes 48dp plus 12dp of padding above and below (72dp in
                // all), sitting on top of the navigation-bar inset.
                Spacer(Modifier.height(100.dp))
            }
        }

        // 底部订购按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = navBarBottom)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            // The enclosing Box paints white before its navigation-bar padding, so the strip
            // behind the bar is white too. A tap opens the payment sheet only when
            // validateOrderForm passes; a failing field shows its toast and the sheet stays
            // closed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830))),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        if (validateOrderForm()) showPayDialog = true
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "立即订购服务",
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontSize = 17.sp
                )
            }
        }

        // 支付方式弹窗
        if (showPayDialog) {
            // The scrim fills the screen in 50% black, and a tap anywhere on it closes the sheet.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showPayDialog = false
                    }
            ) {
                // The sheet is 340dp tall and sits 10dp above the bottom edge. Its empty clickable
                // consumes taps so they do not fall through to the scrim and close the sheet.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .height(340.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        // 拦截点击，避免关闭弹窗
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(64.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "确认付款",
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            Spacer(Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                    .build(),
                                contentDescription = "关闭",
                                modifier = Modifier
                                    .height(20.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Closing only hides the sheet; selectedPay and the form
                                        // values stay as they were, so reopening shows the same
                                        // choice.
                                        showPayDialog = false
                                    }
                            )
                        }

                        // The price uses the same fallback as the header, so it reads 0 if the
                        // info never loaded.
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = "￥",
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 30.sp
                            )
                            Text(
                                text = price.toString(),
                                color = Color.Black,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 45.sp
                            )
                        }

                        // Each method row only sets selectedPay. The check icon at the end of the
                        // row picks its asset by comparing selectedPay with the row's code: 0
                        // here, 1 in the row below.
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .height(52.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    selectedPay = 0
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/vip_page/图标-微信支付.png")
                                    .build(),
                                contentDescription = "微信支付",
                                modifier = Modifier.height(16.dp)
                            )
                            Text(
                                text = "微信支付",
                                modifier = Modifier.padding(start = 5.dp),
                                fontWeight = FontWeight.Medium,
                                fontSize = 15.sp
                            )
                            Spacer(Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(
                                        if (selectedPay == 0) "file:///android_asset/vip_page/图标-已选-16.png"
                                        else "file:///android_asset/vip_page/图标-未选-16.png"
                                    )
                                    .build(),
                                contentDescription = "选中",
                                modifier = Modifier.height(16.dp)
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 0.5.dp,
                            color = Color(0xFFEBEBEB)
                        )
                        // Code 1. Choosing it makes startWeChatPay skip the WeChat availability
                        // check.
                        Row(
                            modifier = Modifier
                                .height(52.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    selectedPay = 1
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/vip_page/图标-支付宝支付.png")
                                    .build(),
                                contentDescription = "支付宝支付",
                                modifier = Modifier.height(16.dp)
                            )
                            Text(
                                text = "支付宝支付",
                                modifier = Modifier.padding(start = 5.dp),
                                fontWeight = FontWeight.Medium,
                                fontSize = 15.sp
                            )
                            Spacer(Modifier.weight(1f))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(
                                        if (selectedPay == 1) "file:///android_asset/vip_page/图标-已选-16.png"
                                        else "file:///android_asset/vip_page/图标-未选-16.png"
                                    )
                                    .build(),
                                contentDescription = "选中",
                                modifier = Modifier.height(16.dp)
                            )
                        }
                    }

                    // Pinned to the sheet's bottom with 50dp of clearance and drawn over the
                    // Column. A tap calls startWeChatPay with whichever method is currently
                    // selected.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830))),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                startWeChatPay()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "确认支付",
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }

        // 支付校验中的加载遮罩
        if (isChecking) {
            // Dims the screen and centres the spinner while isChecking is true. It goes away only
            // when the model lowers that flag.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = Color(0xFFFF3830),
                    strokeWidth = 3.dp
                )
            }
        }

        // 开通成功遮罩
        if (showPaySuccessOverlay) {
            // The empty clickable swallows taps so nothing underneath can be used; the close
            // button below is the only way out.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { },
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/expert/插图-开通成功.png")
                            .build(),
                        contentDescription = "开通成功",
                        modifier = Modifier.size(128.dp)
                    )
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = "开通成功",
                        color = Color.White,
                        fontSize = 22.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "专家已就位，你的专属规划现在开启！",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                    Spacer(Modifier.height(40.dp))
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/expert/关闭按钮-34.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .size(34.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Leaves with popBackStack, not the backToLastPage helper used by
                                // the toolbar arrow, so the overlay is never hidden, only removed
                                // along with the page.
                                navController.popBackStack()
                            }
                    )
                }
            }
        }
    }

}
