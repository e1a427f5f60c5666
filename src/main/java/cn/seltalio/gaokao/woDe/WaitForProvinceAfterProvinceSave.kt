/*
 * After a province is saved, reloads member info every 500 ms and navigates to home once province
 * or userProvince is non-empty. It clears the whole back stack, not just the first-login route. If
 * no province appears it returns without navigating.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.State
import androidx.navigation.NavController

/**
 * Polls member info up to 20 times, 500 ms apart, so it gives up silently after about 10 seconds
 * if no province ever appears.
 */
suspend fun waitForProvinceAfterProvinceSave(
    infoViewModel: InfoViewModel,
    navController: NavController,
    token: State<String>
) {
    repeat(20) {
        // readToken is called on every round instead of once, so each request reads the token
        // state as it is at that moment.
        infoViewModel.loadMemberInfo(readToken(token))
        kotlinx.coroutines.delay(500)


        if ((!infoViewModel.province.isNullOrEmpty() || !infoViewModel.userProvince.isNullOrEmpty()) &&
            (!infoViewModel.province.isNullOrEmpty() || !infoViewModel.userProvince.isNullOrEmpty())
        ) {
            // 登录成功，可以跳转到主页或其他页面
            navController.navigate("home") {
                // Route 0 pops the whole back stack, so back cannot return to any earlier screen.
                popUpTo(0) { inclusive = true } // 清除导航栈
                launchSingleTop = true
            }
            return
        }
    }
}
