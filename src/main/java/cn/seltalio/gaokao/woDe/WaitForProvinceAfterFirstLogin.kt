/*
 * Polls member info until a province is known, then opens home and removes the first-login screen
 * from the back stack. Each round loads the info, waits 500 ms and then checks, so the first check
 * happens after the first delay.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.State
import androidx.navigation.NavController

/**
 * Retries 20 times at 500 ms, about 10 seconds; either province field being non-empty ends the
 * loop.
 */
suspend fun waitForProvinceAfterFirstLogin(
    infoViewModel: InfoViewModel,
    navController: NavController,
    token: State<String>
) {
    repeat(20) {
        infoViewModel.loadMemberInfo(readToken(token))
        kotlinx.coroutines.delay(500)
        if (!infoViewModel.province.isNullOrEmpty() || !infoViewModel.userProvince.isNullOrEmpty()) {
            // 登录成功，可以跳转到主页或其他页面
            navController.navigate("home") {
                popUpTo("diYiCiDengLu") { inclusive = true }
                launchSingleTop = true
            }
            return
        }
    }
}
