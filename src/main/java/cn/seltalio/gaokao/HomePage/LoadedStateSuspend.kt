/*
 * Picks one home-page step from two numeric state codes, checked in order: isLoaded 4 does
 * nothing, and tokenChecking 2 loads common data. With tokenChecking 1, isLoaded 0, 1 or 2 goes to
 * first login, loads data, or loads data and the match index. Any other pair does nothing.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

/**
 * 处理首页加载状态的协程逻辑
 */
class LoadedStateSuspend(
    private val viewModel: HomePageNewViewModel,
    private val navController: NavHostController,
    private val isLoaded: State<Int>,
    private val tokenChecking: State<Int>,
    private val viewModelToken: State<String?>
) {
    suspend operator fun invoke() {
        when {
            isLoaded.value == 4 -> Unit
            tokenChecking.value == 2 -> {
                viewModel.loadCommonData()
            }
            tokenChecking.value == 1 && isLoaded.value == 0 -> {
                // 初次登录，跳转并清空返回栈
                navController.navigate("diYiCiDengLu") {
                    // Popping inclusively up to the graph root empties the back stack.
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            }
            tokenChecking.value == 1 && isLoaded.value == 1 -> {
                viewModel.loadCommonData()
            }
            tokenChecking.value == 1 && isLoaded.value == 2 -> {
                viewModel.loadCommonData()
                // The match index loads only when a token is present.
                viewModelToken.value?.let { token ->
                    viewModel.loadMatchIndex(token)
                }
            }
        }
    }
}
