/*
 * Navigation callback that opens school_detail for the school that a major entry belongs to.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 院校点击导航回调 — 跳转到学校详情页
 *
 * 传递学校 ID 到 school_detail 路由。
 */
internal class SpecialSchoolNavigator(
    private val navController: NavController,
    private val special: MatchingSchoolSpecialFirstItem,
) : () -> Unit {
    override fun invoke() {
        // A null schoolId still navigates, to school_detail/ with an empty ID segment.
        navController.navigate("school_detail/" + (special.schoolId ?: ""))
    }
}
