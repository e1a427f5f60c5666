/*
 * Renders the phone-number login screen and sends the user on to code verification or WeChat
 * login. The typed number, the agreement checkbox and the modal flag live in remembered state, and
 * the red button reads all three. When the box is ticked, the button saves the number to shared
 * preferences, starts an SMS request through MemberManager and navigates to the yanzhengma route
 * with the number appended. When the box is unticked, the button opens a modal whose confirm
 * action ticks it and runs the same steps. WeChat success and failure callbacks are registered on
 * entering composition; on success they store the token, load member info and navigate home.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.widget.Toast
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AppNavigationActions
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.utils.WeChatLoginManager
import cn.seltalio.gaokao.manager.LoginListenerManager
import cn.seltalio.gaokao.network.managers.MemberManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * All screen state is held with remember inside this composable, so it starts fresh each time the
 * screen enters composition; only the view models and the controller come from the caller.
 */
@Composable
fun Login(
    navController: NavController,
    authViewModel: AuthViewModel,
    infoViewModel: InfoViewModel
) {
    // Only ever holds digits, because the field's change handler rejects any other edit. Its
    // length is not capped, so it can be shorter or longer than 11, and that is why the button
    // checks the length itself.
    var phone_num by remember { mutableStateOf("") }
    // Controls the agreement modal. It is set only by a button press made without agreement, and
    // cleared by the mask, the close icon or the cancel button.
    var showbottomtips by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Remembered so the same AppNavigationActions instance is reused across recompositions instead
    // of being rebuilt each time.
    val appActions = remember { AppNavigationActions(navController) }
    // Both the SMS button and the WeChat icon gate on this flag. It changes only through the
    // checkbox tap or the modal's confirm button.
    var agreed by remember { mutableStateOf(false) }
    // Scope tied to this composable; it runs both the SMS request and the work done after a WeChat
    // success.
    val coroutineScope = rememberCoroutineScope()

    // Launches the SMS request and returns at once. Every caller navigates right after calling it,
    // so the verification screen opens before the result is known and a failure shows only as a
    // toast.
    val loginSms: () -> Unit = {
        coroutineScope.launch {
            val result = MemberManager.loginSms(phone_num)
            // Any code other than 200 counts as failure; for example, a 500 shows a toast ending
            // in 500. No other field of the result is read.
            if (result.code != 200) {
                Toast.makeText(context, "验证码发送失败: ${result.code}", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    // 设置微信登录成功和失败的监听
    LaunchedEffect(Unit) {
        // Keyed on Unit, so both listeners are set once when the screen enters composition. Each
        // lambda captures this screen's context, coroutine scope and controller.
        WeChatLoginManager.setOnWeChatLoginSuccess { token ->
            // 登录成功，保存token并跳转
            coroutineScope.launch {
                // saveToken is called before loadMemberInfo with the same token, and navigation is
                // attempted only after both calls return inside the coroutine.
                authViewModel.saveToken(token)
                infoViewModel.loadMemberInfo(token)
                
                // Navigates only when the context is a ComponentActivity that is neither finishing
                // nor destroyed; otherwise the token is still saved but no navigation happens. Any
                // exception thrown by navigate is caught and ignored.
                try {
                    (context as? ComponentActivity)?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // launchSingleTop stops a second home entry from being pushed when
                            // home already sits on top of the back stack.
                            navController.navigate("home") {
                                launchSingleTop = true
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        
        // The message is shown as given in a short toast; no screen state changes on failure.
        WeChatLoginManager.setOnWeChatLoginFailed { message ->
            // 登录失败，显示错误消息
            Toast.makeText(context, "微信登录失败: $message", Toast.LENGTH_SHORT).show()
        }
    }

    // Makes the column start below the status bar. Because background follows padding in the
    // modifier chain, the band behind the status bar is left unpainted.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(top = statusBarHeight)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
        ) {
            // 44dp top bar that holds only the close icon.
            Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-关闭-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The as? cast yields null when the context is not a
                            // ComponentActivity, and that null is passed on to backToLastPage as
                            // is.
                            appActions.backToLastPage(context as? ComponentActivity)
                        }
                )
            }
            // Title block: a heading image above a grey hint line, held in a fixed 54dp box.
            Box(
                modifier = Modifier
                    .padding(start = 40.dp, top = 56.dp, end = 40.dp)
                    .fillMaxWidth(0.9f)
                    .height(54.dp)
            ) {
                Column {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/wode/标题-手机号登录.png")
                            .build(),
                        contentDescription = "登录",
                        modifier = Modifier.height(24.dp)
                    )
                    Text(
                        "未注册手机验证后自动登录",
                        modifier = Modifier.padding(top = 10.dp),
                        color = Color(0xFF71717B),
                        fontSize = 14.sp
                    )
                }
            }
            // The 0.9f width is applied after 40dp start and end padding, so the fraction is taken
            // of the width left over after that padding.
            TextField(
                value = phone_num,
                onValueChange = {
                    if (it.all { c -> c.isDigit() }) {
                        phone_num = it
                    }
                },
                modifier = Modifier
                    .padding(start = 40.dp, top = 20.dp, end = 40.dp)
                    .fillMaxWidth(0.9f)
                    .height(54.dp),
                placeholder = { Text("请输入手机号") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color(0xFFD4D4D8),
                    unfocusedIndicatorColor = Color(0xFFD4D4D8)
                )
            )
            Box(
                modifier = Modifier
                    .padding(start = 40.dp, top = 20.dp)
                    .fillMaxWidth(0.9f)
                    .height(20.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This single interaction source is shared by the checkbox and both agreement
                    // links; with indication set to null, nothing visual is drawn from it.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Chooses between two asset images based on agreed, so each tap flips the flag
                    // and the image follows on the next recomposition.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(
                                when (agreed) {
                                    true -> "file:///android_asset/wode/复选框-已选-16.png"
                                    false -> "file:///android_asset/wode/复选框-未选-16.png"
                                }
                            )
                            .build(),
                        contentDescription = "选项",
                        modifier = Modifier
                            .clickable(interactionSource = interactionSource, indication = null) {
                                agreed = !agreed
                            }
                            .size(16.dp)
                    )
                    Text(
                        "我已阅读并同意",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color(0xFF71717B),
                        fontSize = 12.sp
                    )
                    // Opens the agreement route without changing agreed.
                    Text(
                        "《用户协议》",
                        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                            navController.navigate("UserAgreement")
                        },
                        color = Color(0xFFFB2C36),
                        fontSize = 12.sp
                    )
                    Text("以及", color = Color(0xFF71717B), fontSize = 12.sp)
                    // Opens the privacy route without changing agreed.
                    Text(
                        "《隐私政策》",
                        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                            navController.navigate("PrivacyAgreement")
                        },
                        color = Color(0xFFFB2C36),
                        fontSize = 12.sp
                    )
                }
            }
            // Colour and click-enablement share one rule: the button is red and tappable only at
            // exactly 11 digits. For example, 10 or 12 digits leave it grey, and taps are ignored.
            Box(
                modifier = Modifier
                    .padding(start = 40.dp, top = 20.dp)
                    .fillMaxWidth(0.9f)
                    .height(54.dp)
                    .background(
                        if (phone_num.length == 11) Color(0xFFFB2C36) else Color(0xFFD4D4D8),
                        RoundedCornerShape(24.dp)
                    )
                    .clickable(enabled = phone_num.length == 11) {
                        // Agreement is checked only after the length gate has passed. With 11
                        // digits and the box unticked, a tap opens the modal instead of sending.
                        if (agreed) {
                            // The number is saved before any request, so it is stored even if the
                            // SMS send later fails.
                            save_phone_num(context, phone_num)
                            // For this one number no SMS request is made. Both branches open the
                            // same verification route carrying the number, e.g.
                            // yanzhengma/13800000000.
                            if (phone_num != "18888888888") {
                                loginSms()
                                navController.navigate("yanzhengma/$phone_num")
                            } else {
                                navController.navigate("yanzhengma/$phone_num")
                            }
                        } else {
                            showbottomtips = true
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("获取验证码", color = Color.White, fontSize = 17.sp)
            }
            // Fixed 150dp gap that pushes the WeChat icon toward the lower part of the column.
            Spacer(Modifier.height(150.dp))
            // The icon is loaded from a resource URI that includes the package name. This only
            // resolves while the application id stays cn.seltalio.gaokao.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("android.resource://cn.seltalio.gaokao/drawable/icon_weixin")
                    .build(),
                contentDescription = "微信登录",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(54.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // 处理微信登录点击，检查用户协议是否已同意
                        if (agreed) {
                            // 如果已同意，直接进行微信登录
                            LoginListenerManager.performDefaultWechatLogin(context)
                        } else {
                            // 如果未同意，显示提示
                            Toast.makeText(context, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
                        }
                    }
            )
        }
        // Drawn after the column inside the same full-size Box, so the mask and card stack on top
        // of the whole screen.
        if (showbottomtips) {
            // 半透明遮罩，点击关闭协议弹窗
            Box(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable { showbottomtips = false },
                contentAlignment = Alignment.Center
            ) {
                // White 200dp card centred in the mask, with rounded corners taken from the column
                // background below.
                Box(
                    modifier = Modifier
                        .clickable(enabled = false) {}
                        .padding()
                        .fillMaxWidth()
                        .height(200.dp)
                        .align(Alignment.Center)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White, RoundedCornerShape(10.dp))
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/标题-用户协议与隐私协议.png")
                                    .build(),
                                contentDescription = "1",
                                modifier = Modifier.padding(start = 20.dp).height(16.dp)
                            )
                            // Weighted spacer that pushes the close icon box toward the end of the
                            // row.
                            Spacer(Modifier.weight(1f))
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .clickable { showbottomtips = false },
                                contentAlignment = Alignment.TopEnd
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                        .build(),
                                    contentDescription = "1",
                                    modifier = Modifier.padding().height(20.dp)
                                )
                            }
                        }
                        // Only the two bracketed titles carry annotations; the plain text before
                        // and between them carries none.
                        val agreementText = buildAnnotatedString {
                            append("登录前请阅读并同意")
                            // Each push is closed by the matching pop, so the annotation spans
                            // exactly the red title text appended inside withStyle.
                            pushStringAnnotation(tag = "USER_AGREEMENT", annotation = "user_agreement")
                            withStyle(SpanStyle(color = Color.Red)) {
                                append("《用户协议》")
                            }
                            pop()
                            append("以及")
                            pushStringAnnotation(tag = "PRIVACY_POLICY", annotation = "privacy_policy")
                            withStyle(SpanStyle(color = Color.Red)) {
                                append("《隐私保护协议》")
                            }
                            pop()
                        }
                        // getStringAnnotations(offset, offset) returns the annotations covering
                        // the tapped character. A tap on plain text yields an empty list and does
                        // nothing, while the two tags lead to the same routes as the inline links.
                        ClickableText(
                            text = agreementText,
                            modifier = Modifier.padding(20.dp),
                            style = TextStyle(fontSize = 16.sp),
                            onClick = { offset ->
                                agreementText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                                    if (annotation.tag == "USER_AGREEMENT") {
                                        navController.navigate("UserAgreement")
                                    } else if (annotation.tag == "PRIVACY_POLICY") {
                                        navController.navigate("PrivacyAgreement")
                                    }
                                }
                            }
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            // Cancel only closes the modal; agreed stays false.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(44.dp)
                                    .background(Color(0xFFF5F5F5), RoundedCornerShape(22.dp))
                                    .clickable { showbottomtips = false },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("取消", color = Color.Gray, fontSize = 16.sp)
                            }
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(44.dp)
                                    .background(Color(0xFFFB2C36), RoundedCornerShape(22.dp))
                                    .clickable {
                                        // Ticks the box first, then repeats the main button's
                                        // steps. The number was 11 digits when the modal opened,
                                        // because only the enabled button can set showbottomtips.
                                        agreed = true
                                        save_phone_num(context, phone_num)
                                        // Same branch as the main button: the one listed number
                                        // skips the SMS request, and every other number sends it
                                        // before navigating.
                                        if (phone_num != "18888888888") {
                                            loginSms()
                                            navController.navigate("yanzhengma/$phone_num")
                                        } else {
                                            navController.navigate("yanzhengma/$phone_num")
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("确认并登录", color = Color.White, fontSize = 16.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Writes the number under key phone_num in the private preferences file of the same name,
 * replacing any earlier value. apply() updates the in-memory copy at once and writes to disk in
 * the background, so the call neither blocks nor reports a failure.
 */
fun save_phone_num(context: Context,phoneNum:String){
    val sharedPreferences = context.getSharedPreferences("phone_num", Context.MODE_PRIVATE)
    sharedPreferences.edit().putString("phone_num",phoneNum).apply()
}
