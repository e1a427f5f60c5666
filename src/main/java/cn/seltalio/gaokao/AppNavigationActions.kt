/*
 * Wraps a NavController so screens can go back through one object. The call is passed straight to
 * the NavController extension backToLastPage, together with the optional activity.
 */
package cn.seltalio.gaokao

import androidx.activity.ComponentActivity
import androidx.navigation.NavController

/**
 * 页面通用导航动作
 */
class AppNavigationActions(private val navController: NavController) {

    /**
     * 返回上一页；没有上一页时回到首页
     */
    fun backToLastPage(activity: ComponentActivity?) {
        navController.backToLastPage(activity)
    }
}
