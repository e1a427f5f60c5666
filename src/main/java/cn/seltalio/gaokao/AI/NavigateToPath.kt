/*
 * Builds the route by plain concatenation, so path must end with its own separator.
 */
package cn.seltalio.gaokao.AI

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * 跳转到 path + arg 拼成的路由，例如 "weiCiChaXun/" + 省份
 */
fun navigateToPath(path: String, arg: String, navController: NavController, navOptions: NavOptions?) {
    navController.navigate(path + arg, navOptions)
}
