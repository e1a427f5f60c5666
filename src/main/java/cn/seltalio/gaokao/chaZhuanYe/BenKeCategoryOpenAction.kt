package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.AI.ComposeUtils
import cn.seltalio.gaokao.network.models.SpecialList2Response

/**
 * Opens the detail screen for the category at index; index must lie within categoryList.
 */
internal class BenKeCategoryOpenAction(
    private val navController: b2.r_2,
    private val categoryList: List<SpecialList2Response>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        ComposeUtils.sendConcatenatedString("chaZhuanYe_Detail/", categoryList[index].id, navController, null, 6)
    }
}
