/*
 * Opens the school detail screen for one matched school entry. It is a no-argument callback that
 * builds the route from that entry's school id each time it is invoked.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 院校点击导航回调 — 跳转到学校详情页 — 入口 2
 *
 * 传递学校 ID 到 school_detail 路由。
 */
internal class CareerFirstSchoolNavigator(
    private val navController: NavController,
    private val special: MatchingSchoolSpecialFirstItem,
) : () -> Unit {
    override fun invoke() {
        // A null schoolId still navigates, and the route ends in an empty segment.
        navController.navigate("school_detail/" + (special.schoolId ?: ""))
    }
}
