/*
 * Navigation callback that opens the admission-analysis route for one school, with selectType
 * fixed at 1; SpecialAnalysisAction uses 2 for the same route.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

/**
 * 导航到录取分析页的回调
 *
 * 传递 docId、志愿及专业组模式参数，selectType 为 1。
 */
internal class SchoolAnalysisAction(
    private val navController: NavController,
    private val school: MatchingSchoolSchoolFirstItem,
    private val aspiration: String?,
    private val isSpecialGroupMode: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Null docId or aspiration become empty path segments, e.g. docId "12", aspiration null,
        // group mode off gives luQuFenXi/12/?isSpecialGroupMode=false&selectType=1.
        navController.navigate("luQuFenXi/" + (school.docId ?: "") + "/" + (aspiration ?: "") + "?isSpecialGroupMode=" + isSpecialGroupMode + "&selectType=1")
    }
}
