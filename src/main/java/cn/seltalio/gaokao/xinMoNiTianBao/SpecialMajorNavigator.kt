/*
 * Navigation callback that opens the major detail route for the entry's major ID.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 导航到专业详情页面
 *
 * 跳转到 chaZhuanYe_Detail/{id} 路由以展示专业详细信息；专业 ID 为空时不跳转。
 */
internal class SpecialMajorNavigator(
    private val special: MatchingSchoolSpecialFirstItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The safe call yields null when the nested special object is missing.
        val specialId = special.special?.spId
        // A null or empty ID makes the tap do nothing rather than navigate to chaZhuanYe_Detail/
        // with an empty segment.
        if (!specialId.isNullOrEmpty()) {
            navController.navigate("chaZhuanYe_Detail/" + specialId)
        }
    }
}
