/*
 * A click callback that opens a major's detail page. It reads spId from the item's nested special
 * object when it is invoked, not when it is built, and the id is appended to the route as is.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 导航到专业详情页 — 入口 2
 *
 * 跳转到 chaZhuanYe_Detail/{id} 路由以展示专业详细信息；专业 ID 为空时不跳转。
 */
internal class CareerFirstMajorNavigator(
    private val special: MatchingSchoolSpecialFirstItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val specialId = special.special?.spId
        // Navigation happens only for a non-empty spId; null or "" does nothing.
        if (!specialId.isNullOrEmpty()) {
            navController.navigate("chaZhuanYe_Detail/" + specialId)
        }
    }
}
