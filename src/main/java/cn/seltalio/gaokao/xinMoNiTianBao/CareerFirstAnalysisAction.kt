/*
 * A click callback that implements () -> Unit, so it can be passed wherever a click lambda is
 * expected. The route is built from the captured values on each call. Example: docId 12,
 * aspiration null and group mode true give "luQuFenXi/12/?isSpecialGroupMode=true&selectType=2".
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

/**
 * 导航到录取分析页的回调 — 入口 2
 *
 * 传递 docId、志愿及专业组模式参数到分析路由，selectType 为 2。
 */
internal class CareerFirstAnalysisAction(
    private val navController: NavController,
    private val special: MatchingSchoolSpecialFirstItem,
    private val aspiration: String?,
    private val isSpecialGroupMode: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Null docId or aspiration become empty path segments; selectType is fixed at 2 for
        // special rows.
        navController.navigate("luQuFenXi/" + (special.docId ?: "") + "/" + (aspiration ?: "") + "?isSpecialGroupMode=" + isSpecialGroupMode + "&selectType=2")
    }
}
