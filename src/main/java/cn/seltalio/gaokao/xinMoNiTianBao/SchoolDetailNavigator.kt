/*
 * Navigation callback that opens school_detail for the given school ID and ignores its Boolean
 * argument.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController

/**
 * 院校详情导航回调 — 跳转到学校详情页
 *
 * 以传入的院校 ID 导航到 school_detail 路由，布尔参数不使用。
 */
internal class SchoolDetailNavigator(
    private val navController: NavController,
) : (Boolean, String) -> Unit {
    override fun invoke(ignored: Boolean, schoolId: String) {
        // The ID is appended as is, with no encoding or empty check.
        navController.navigate("school_detail/" + schoolId)
    }
}
