/*
 * Shows a four-digit SMS code entry screen and logs the user in as soon as all four digits are
 * typed. The digits live in one string state, verificationCode; each of the four text fields shows
 * one character of it and sends its edits through onCodeDigitChanged, which rebuilds the string
 * and moves focus using the shared FocusRequesters. A LaunchedEffect keyed on the code calls
 * launchMemberInfoWithCode once the code reaches four characters; on success the token is saved
 * and the app navigates to home. A second effect runs a 60-second countdown that keeps the resend
 * text disabled, and tapping resend after it expires restarts the countdown and sends a new SMS.
 * Network calls run on the composable's remembered coroutine scope.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AppNavigationActions
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.network.managers.MemberManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The safe cast passes null when the context is not a ComponentActivity, so the cast itself never
 * throws.
 */
private fun backToLastPageAction(actions: AppNavigationActions, context: Context) {
    actions.backToLastPage(context as? ComponentActivity)
}

/**
 * Expects a non-empty list. The screen always passes its four remembered requesters, so index 0
 * exists.
 */
private fun focusFirstCodeField(list: List<FocusRequester>) {
    list[0].requestFocus()
}

/**
 * Handles one field's edit. Deleting removes that position and shifts later digits left. A single
 * digit replaces or fills that position. Any other value is ignored, including a two-character
 * value such as "37" typed into a field that already holds a digit, or non-digit input.
 */
private fun onCodeDigitChanged(
    index: Int,
    verificationCode: MutableState<String>,
    focusRequesters: List<FocusRequester>,
    newValue: String
) {
    when {
        // An empty value means the field's digit was deleted. Example: code "1234" and index 1
        // gives "134", and focus moves back to field 0. An index past the end of the code changes
        // nothing.
        newValue.isEmpty() -> {
            if (index < verificationCode.value.length) {
                verificationCode.value = verificationCode.value.removeRange(index, index + 1)
                if (index > 0) {
                    focusRequesters[index - 1].requestFocus()
                }
            }
        }
        // Rebuilds all four positions so the new digit lands at its field's index. Positions past
        // the current code are padded with spaces, and trim then drops trailing padding.
        newValue.length == 1 && newValue.all { it.isDigit() } -> {
            val chars = verificationCode.value
            val sb = StringBuilder()
            // Example: code "12", index 2, digit "3" builds "123 ", which trims to "123". Code ""
            // with index 0 and digit "5" gives "5".
            for (i in 0 until 4) {
                when {
                    i == index -> sb.append(newValue)
                    i < chars.length -> sb.append(chars[i])
                    else -> sb.append(' ')
                }
            }
            verificationCode.value = sb.toString().trim().take(4)

            // Focus moves forward only when the code now reaches past this field. In the "123"
            // example, focus goes to field 3. The last field (index 3) never moves focus.
            if (index < 3 && verificationCode.value.length > index) {
                focusRequesters[index + 1].requestFocus()
            }
        }
    }
}

/**
 * Does nothing while a countdown is running, so repeated taps cannot send several SMS requests.
 * Setting isCountdownActive to true restarts the countdown effect in yanZhengMa.
 */
private fun startCountdownAndSend(
    isCountdownActive: MutableState<Boolean>,
    countdownTime: MutableState<Int>,
    phone: String,
    loginSms: () -> Unit
) {
    // The time is reset to 60 before the flag flips, so the restarted effect sees a positive count
    // and starts ticking.
    if (!isCountdownActive.value) {
        countdownTime.value = 60
        isCountdownActive.value = true
        if (phone != "18888888888" && phone != "18888888888") {
            loginSms()
        }
    }
}

/**
 * Runs on the caller's scope, so the request is tied to the composable's lifetime. Only a code
 * other than 200 is reported, as a short toast showing that code. Success gives no feedback.
 */
private fun launchLoginSms(scope: CoroutineScope, phone: String, context: Context) {
    scope.launch {
        val result = MemberManager.loginSms(phone)
        if (result.code == 200) {
            // 发送成功
        } else {
            Toast.makeText(context, "验证码发送失败: ${result.code}", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The token is written into the caller's single-element array at index 0, because a plain String
 * parameter could not be updated for the caller.
 */
private fun launchMemberInfoWithCode(
    scope: CoroutineScope,
    phone: String,
    verificationCode: MutableState<String>,
    token: Array<String>,
    authViewModel: AuthViewModel,
    navController: NavController,
    context: Context
) {
    scope.launch {
        // Upper-cases only the first character of the device brand. For example, "abc" becomes
        // "Abc". An empty brand is passed on unchanged.
        val xType = Build.BRAND ?: Build.MANUFACTURER ?: "Android"
        val capitalized = if (xType.isNotEmpty()) {
            xType[0].toString().uppercase() + xType.substring(1)
        } else {
            xType
        }

        val result = MemberManager.loginWithCode(
            phone,
            null,
            phone,
            "android",
            phone,
            null,
            "YOUR_WX_APP_ID",
            verificationCode.value,
            capitalized,
        )
        // On success the token is stored before navigation, so the home screen can read it. A
        // missing result or token is stored as an empty string.
        if (result.success) {
            token[0] = result.result?.token ?: ""
            authViewModel.saveToken(token[0])
            authViewModel.acceptPrivacyAgreement()
            // 跳转到首页
            navController.navigate("home") {
                // Popping up to "home" inclusively removes any existing home entry and everything
                // above it, including this screen. Back from the new home therefore does not
                // return to code entry.
                popUpTo("home") {
                    inclusive = true
                }
            }
        } else {
            Toast.makeText(context, "验证码错误，请核查", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Expects the phone number to arrive as a parameter. The page opens with a running 60-second
 * countdown and does not send an SMS itself on entry.
 */
@Composable
fun yanZhengMa(phone: String, authViewModel: AuthViewModel, navController: NavController) {
    // remember keeps one AppNavigationActions across recompositions instead of building a new one
    // each time.
    val actions = remember { AppNavigationActions(navController) }
    val context = LocalContext.current

    // 创建四个 FocusRequester
    val focusRequesters = remember { List(4) { FocusRequester() } }

    // 组合成完整的验证码
    val verificationCode = remember { mutableStateOf("") }

    // 重新发送倒计时状态
    val isCountdownActive = remember { mutableStateOf(true) }
    // Starts at 60 together with isCountdownActive being true, so the first countdown begins as
    // soon as the page is composed.
    val countdownTime = remember { mutableStateOf(60) }
    // 存储 token 的本地变量
    val token = arrayOf("")

    // 创建 rememberCoroutineScope 实例用于协程调用
    val scope = rememberCoroutineScope()

    // 状态栏高度
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // 发送短信验证码
    val loginSms = {
        launchLoginSms(scope, phone, context)
    }

    // 用验证码登录
    val getMemberInfoWithCode = {
        launchMemberInfoWithCode(
            scope = scope,
            phone = phone,
            verificationCode = verificationCode,
            token = token,
            authViewModel = authViewModel,
            navController = navController,
            context = context
        )
    }

    // 页面加载时自动聚焦第一个输入框
    LaunchedEffect(Unit) {
        // The short delay gives the fields time to be laid out and attached to their
        // FocusRequesters before focus is requested.
        delay(100L)
        focusFirstCodeField(focusRequesters)
    }

    // 倒计时逻辑
    LaunchedEffect(isCountdownActive.value) {
        // The effect restarts whenever the flag changes. It ticks once per second from the current
        // value down to 0, which takes 60 seconds from a fresh start, and then clears the flag.
        // Clearing the flag relaunches the effect, which then finds the flag false and does
        // nothing.
        if (isCountdownActive.value && countdownTime.value > 0) {
            while (countdownTime.value > 0) {
                delay(1000L)
                countdownTime.value--
            }
            isCountdownActive.value = false
        }
    }


    // 监听验证码变化，输满四位后校验
    LaunchedEffect(verificationCode.value) {
        // Fires once for each distinct four-character value. Retyping the same code after a failed
        // attempt does not change the key, so no new request is sent until the value changes.
        if (verificationCode.value.length == 4) {
            println("已输入验证码: ${verificationCode.value}")
            println("调用接口验证验证码: ${verificationCode.value}")
            getMemberInfoWithCode()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White, RectangleShape)
    ) {
        Column(modifier = Modifier.padding(top = statusBarTop)) {
            // 头部含返回
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp, top = 10.dp)
                        .height(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { backToLastPageAction(actions, context) }
                )
            }

            // 标题
            Box(
                modifier = Modifier
                    .padding(start = 40.dp, top = 56.dp, end = 40.dp)
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                Column {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/wode/标题-请输入验证码.png")
                            .build(),
                        contentDescription = "验证码",
                        modifier = Modifier.height(24.dp)
                    )
                }
            }

            // 验证码输入区域
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, end = 40.dp)
                ) {
                    // 四个独立的验证码输入框
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fields share index i with verificationCode and focusRequesters, so
                        // all three must keep the same length of four.
                        for (i in 0 until 4) {
                            // Tapping a cell's background always focuses the first field,
                            // whichever cell was tapped.
                            Box(
                                modifier = Modifier
                                    .size(54.dp)
                                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                                    .border(1.dp, Color(0xFFD0D0D0), RoundedCornerShape(8.dp))
                                    .clickable { focusFirstCodeField(focusRequesters) },
                                contentAlignment = Alignment.Center
                            ) {
                                // Each field shows only the character at its own position, or
                                // nothing when the code is shorter. The fields therefore never
                                // hold more text than the shared string.
                                val cur = if (i < verificationCode.value.length) {
                                    verificationCode.value[i].toString()
                                } else {
                                    ""
                                }

                                // Field and container colours are all transparent, so only the
                                // surrounding Box's grey background and border show. The red
                                // cursor is the only field styling left visible.
                                OutlinedTextField(
                                    value = cur,
                                    onValueChange = { newValue ->
                                        onCodeDigitChanged(i, verificationCode, focusRequesters, newValue)
                                    },
                                    modifier = Modifier
                                        .size(54.dp)
                                        .focusRequester(focusRequesters[i]),
                                    textStyle = TextStyle(
                                        color = Color.Black,
                                        fontSize = 24.sp,
                                        textAlign = TextAlign.Center
                                    ),
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                    singleLine = true,
                                    colors = OutlinedTextFieldDefaults.colors(
                                        focusedContainerColor = Color.Transparent,
                                        unfocusedContainerColor = Color.Transparent,
                                        disabledContainerColor = Color.Transparent,
                                        cursorColor = Color(0xFFFB2C36),
                                        focusedBorderColor = Color.Transparent,
                                        unfocusedBorderColor = Color.Transparent,
                                        disabledBorderColor = Color.Transparent
                                    )
                                )
                            }
                        }
                    }
                }

                // The text stays grey and unclickable while the countdown runs, shows the seconds
                // left, and turns red and clickable once the countdown ends.
                Text(
                    text = if (isCountdownActive.value) "重新发送(${countdownTime.value})" else "重新发送",
                    modifier = Modifier
                        .padding(start = 40.dp, top = 20.dp)
                        .clickable(enabled = !isCountdownActive.value) {
                            // A fresh loginSms lambda is built on every recomposition, but it
                            // always captures the same remembered scope and the current phone and
                            // context.
                            startCountdownAndSend(isCountdownActive, countdownTime, phone, loginSms)
                        },
                    color = if (isCountdownActive.value) Color(0xFF71717B) else Color(0xFFFB2C36),
                    fontSize = 14.sp
                )
            }
        }
    }
}
