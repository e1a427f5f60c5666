/*
 * After a score is saved, waits for the member profile to report a province by reloading it every
 * 500 ms, then goes to home. Navigation and the return happen at most once, on the first round
 * that finds a province.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.State
import androidx.navigation.NavController

/**
 * Gives up silently after 20 tries, about 10 seconds, leaving the user on the current screen.
 */
suspend fun waitForProvinceAfterScoreSave(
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
                // Removes the first-login route and everything above it, so back does not reopen
                // it.
                popUpTo("diYiCiDengLu") { inclusive = true }
                launchSingleTop = true
            }
            return
        }
    }
}
