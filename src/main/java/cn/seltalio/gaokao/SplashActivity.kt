/*
 * Shows a full-screen splash image while a phone-number pre-fetch runs and member info loads for a
 * stored token. onCreate starts the pre-fetch through QuickLoginManager, then setContent connects
 * AuthViewModel and InfoViewModel state to Compose effects. A main-thread timer fires after 3
 * seconds, or after 6 if a token exists and member info is still unloaded. It then either shows
 * the privacy dialog or opens MainActivity with province, nickname, token and the pre-fetch flag
 * as extras. Declining the dialog closes the task and exits the process.
 */
package cn.seltalio.gaokao

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.woDe.InfoViewModel
import cn.seltalio.gaokao.woDe.MemberInfoState
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

class SplashActivity : ComponentActivity() {

    private lateinit var quickLoginManager: QuickLoginManager
    /**
     * Written only by the pre-fetch callbacks and read only when the intent is built, so it holds
     * the last result that arrived before navigation, or false if none has.
     */
    private var phoneNumberObtained = false

    // 跳转主界面
    private fun navigateToMainActivity(authViewModel: AuthViewModel, infoViewModel: InfoViewModel) {
        // 跳转主界面，传递用户数据
        val intent = Intent(this, MainActivity::class.java).apply {
            // 传递用户省份信息（从InfoViewModel获取）
            putExtra("USER_PROVINCE", infoViewModel.province ?: "")

            // 传递用户昵称（从InfoViewModel获取）
            putExtra("USER_NAME", infoViewModel.nickname ?: "")

            // 传递userid（直接使用AuthViewModel中的token）
            val token = authViewModel.token.value
            // A null token is sent as an empty string, so MainActivity always receives a String
            // extra for USER_ID.
            val userId = token ?: ""
            putExtra("USER_ID", userId)

            // 传递手机号获取状态
            putExtra("PHONE_NUMBER_OBTAINED", phoneNumberObtained)
        }

        val province = infoViewModel.province
        val nickname = infoViewModel.nickname
        val token = authViewModel.token.value

        // Finishing right after the start removes the splash from the back stack, so Back from the
        // main screen does not come back here.
        startActivity(intent)
        finish()
    }

    // 在适当的地方开始获取手机号
    private fun tryGetPhoneNumber() {
        // The counter lives outside attemptGetPhoneNumber, so every retry shares it.
        var retryCount = 0
        val maxRetries = 3

        fun attemptGetPhoneNumber() {
            // The listener is registered again before each getPrePhone call, so each attempt
            // reports through these callbacks.
            quickLoginManager.setOnPrePhoneListener(object : QuickLoginManager.OnPrePhoneListener {
                override fun onPrePhoneSuccess() {
                    phoneNumberObtained = true
                }
                override fun onPrePhoneFailed(errorMsg: String) {
                    phoneNumberObtained = false

                    // Pre-increment limits the total to three calls. The first failure makes 1 < 3
                    // and retries, the second makes 2 < 3 and retries, and the third makes 3,
                    // which stops.
                    if (++retryCount < maxRetries) {
                        // 延迟1秒后重试
                        android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed({
                                // Runs on the main looper after 1000 ms; nothing cancels it if the
                                // activity finishes first.
                                attemptGetPhoneNumber()
                            }, 1000)
                    }
                }
            })
            quickLoginManager.getPrePhone()
        }

        attemptGetPhoneNumber()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化一键登录SDK
        quickLoginManager = QuickLoginManager(this, "gaokao")

        // 在SDK初始化后立即获取手机号
        tryGetPhoneNumber()

        setContent {
            val authViewModel: AuthViewModel = viewModel()
            val infoViewModel: InfoViewModel = viewModel() // 创建InfoViewModel实例

            // 监听隐私政策接受状态
            val isPrivacyAgreementAccepted by
            authViewModel.isPrivacyAgreementAccepted().collectAsState()
            // This is a plain value rather than collected state, and the delayed callbacks below
            // use the value from the first composition.
            val shouldShowPrivacyAgreement = authViewModel.shouldShowPrivacyAgreement()
            val token by authViewModel.token.collectAsState()
            val memberInfoState by infoViewModel.memberInfoState.collectAsState()

            // 状态管理
            var showPrivacyDialog by remember { mutableStateOf(false) }
            // Starts false and is changed only by the memberInfoState effect.
            var isUserInfoLoaded by remember { mutableStateOf(false) }

            // 启动页界面
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Coil loads the splash image from the app's assets, and FillBounds stretches it
                // to fill the screen, ignoring its aspect ratio.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(this@SplashActivity)
                            .data("file:///android_asset/启动页.png")
                            .build()
                    ),
                    contentDescription = "启动页",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            // 监听用户信息加载状态
            LaunchedEffect(memberInfoState) {
                // Keyed on memberInfoState, so this effect restarts on every new state from
                // InfoViewModel.
                when (memberInfoState) {
                    is MemberInfoState.Success -> {
                        val memberData = (memberInfoState as MemberInfoState.Success).data
                        val username = memberData.nickname
                        val userProvince = memberData.province
                        isUserInfoLoaded = true
                    }
                    is MemberInfoState.Error -> {
                        val errorMessage = (memberInfoState as MemberInfoState.Error).message
                        // A failed load still counts as loaded, so a failed request does not add
                        // the extra 3-second wait.
                        isUserInfoLoaded = true // 标记为已加载，即使失败也要继续
                    }
                    is MemberInfoState.Loading -> {
                        // Going back to Loading clears the flag, so a timer that fires during a
                        // reload takes the longer path.
                        isUserInfoLoaded = false
                    }
                    else -> {}
                }
            }

            // 检查登录状态和加载用户信息
            LaunchedEffect(Unit) {
                // 如果有token，尝试加载用户信息
                if (token != null && token!!.isNotEmpty()) {
                    // LaunchedEffect(Unit) runs once, so only a non-empty token present at the
                    // first composition starts a load.
                    infoViewModel.loadMemberInfo(token!!)
                }
            }

            // 启动页逻辑：延迟3秒后处理跳转
            DisposableEffect(Unit) {
                // One handler holds both delays, so onDispose can cancel them together.
                val splashHandler = android.os.Handler(android.os.Looper.getMainLooper())
                // The callbacks read token and isUserInfoLoaded at fire time. With a token and no
                // loaded info, a second 3-second wait is queued, giving a 6-second maximum.
                splashHandler.postDelayed({
                    // 如果有token但用户信息尚未加载，再等待一段时间
                    if (token != null && !isUserInfoLoaded) {
                        // 再等待3秒后处理
                        splashHandler.postDelayed({
                            // After the second wait the flow continues whether or not member info
                            // has arrived.
                            when {
                                // 需要隐私政策时显示弹窗
                                shouldShowPrivacyAgreement -> {
                                    showPrivacyDialog = true
                                }
                                // 否则直接跳转到主界面
                                else -> {
                                    navigateToMainActivity(authViewModel, infoViewModel)
                                }
                            }
                        }, 3000)
                    } else {
                        // 没有token或用户信息已加载，直接处理
                        when {
                            // 需要隐私政策时显示弹窗
                            shouldShowPrivacyAgreement -> {
                                showPrivacyDialog = true
                            }
                            // 否则直接跳转到主界面
                            else -> {
                                navigateToMainActivity(authViewModel, infoViewModel)
                            }
                        }
                    }
                }, 3000) // 3秒后处理
                onDispose {
                    // Clearing every pending callback when this content is disposed stops a queued
                    // navigation or dialog from firing afterwards.
                    splashHandler.removeCallbacksAndMessages(null)
                }
            }

            // 隐私政策弹窗
            if (showPrivacyDialog) {
                // Accepting records the agreement before navigating. Declining finishes every
                // activity in the task and then ends the process.
                PrivacyAgreementDialog(
                    onAccept = {
                        authViewModel.acceptPrivacyAgreement()
                        showPrivacyDialog = false
                        navigateToMainActivity(authViewModel, infoViewModel)
                    },
                    onDecline = {
                        showPrivacyDialog = false
                        finishAffinity()
                        System.exit(0)
                    }
                )
            }
        }
    }
}
