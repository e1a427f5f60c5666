/*
 * Turns a tap on one bottom navigation item into navigation. The "vip" and "expert" routes need a
 * login. For them, a coroutine reads the stored token through AuthRepository. It navigates if the
 * token is non-empty, and otherwise either starts quick login behind a loading flag or opens the
 * Login screen. Other routes navigate at once. Both navigating branches launch single-top and pop
 * the current destination inclusively, so tabs replace each other instead of stacking.
 */
package cn.seltalio.gaokao

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 底部导航点击处理
 */
internal class MainBottomNavPointerHandler(
    private val item: BottomNavItem,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val context: Context,
    private val quickLoginManager: QuickLoginManager,
    private val showLoginLoading: androidx.compose.runtime.MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures calls this lambda once per completed tap and passes the tap position,
        // which the click logic ignores.
        detectTapGestures { event ->
            fun onItemClick(
                item: BottomNavItem,
                scope: CoroutineScope,
                navController: NavController,
                context: Context,
                quickLoginManager: QuickLoginManager,
                showLoginLoading: androidx.compose.runtime.MutableState<Boolean>,
                @Suppress("UNUSED_PARAMETER") event: Offset
            ) {
                // vip 和 expert 按钮需要验证登录状态
                if (item.route == "vip" || item.route == "expert") {
                    // 在协程中读取 token
                    scope.launch {
                        // 验证登录状态
                        val repository = AuthRepository(context)
                        // The token is read inside the launched coroutine, so the tap handler
                        // itself does not wait. A null token and an empty token both count as
                        // logged out.
                        val token = repository.getToken()
                        
                        // 如果有token且有效（不为空），跳转到目标页面
                        if (!token.isNullOrEmpty()) {
                            // 已登录，跳转到目标页面
                            navController.navigate(
                                route = item.route,
                                builder = {
                                    launchSingleTop = true
                                    popUpTo(navController.currentDestination?.id ?: 0) {
                                        // Popping the current destination inclusively removes the
                                        // tab being left. If there is no current destination, 0 is
                                        // used as the id.
                                        inclusive = true
                                    }
                                }
                            )
                        } else {
                            // 没有token或token无效，检查是否已获取手机号
                            if (quickLoginManager.isPhoneNumberObtained()) {
                                // 已获取手机号，触发快速登录
                                showLoginLoading.value = true
                                // The loading flag is set just before quick login starts. Nothing
                                // in this handler clears it again.
                                quickLoginManager.quickLogin()
                            } else {
                                // 未获取手机号，跳转到登录页面
                                navController.navigate("Login")
                            }
                        }
                    }
                } else {
                    // 其他按钮直接跳转
                    navController.navigate(
                        route = item.route,
                    ) {
                        launchSingleTop = true
                        // Same back-stack handling as the logged-in branch, so every tab switch
                        // replaces the current entry.
                        popUpTo(navController.currentDestination?.id ?: 0) {
                            inclusive = true
                        }
                    }
                }
            }
            // The local function gets the handler's own properties plus the tap offset.
            onItemClick(
                item, scope, navController, context, quickLoginManager, showLoginLoading, event
            )
        }
    }
}
