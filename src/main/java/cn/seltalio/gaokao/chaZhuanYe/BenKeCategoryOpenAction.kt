/*
 * Navigates to the "chaZhuanYe_Detail/" route with the id of categoryList[index], read only when
 * the action runs; an index outside the list throws.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.SpecialList2Response

internal class BenKeCategoryOpenAction(
    private val navController: NavController,
    private val categoryList: List<SpecialList2Response>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("chaZhuanYe_Detail/${categoryList[index].id}")
    }
}
