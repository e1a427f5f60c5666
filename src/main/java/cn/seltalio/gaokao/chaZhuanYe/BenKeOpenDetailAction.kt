package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.AI.ComposeUtils
import e0.b0_2
import e0.d1_2

/**
 * Opens the detail screen for the sub-category at index within the currently expanded group.
 */
internal class BenKeOpenDetailAction(
    private val navController: b2.r_2,
    private val index: Int,
    private val specialCategories: d1_2,
    private val inid3: b0_2,
) : () -> Unit {

    override fun invoke() {
        val categories = getBenKeSpecialCategories(specialCategories)
        // Category lists are keyed "id_" plus the parent id, so the stored inid3 rebuilds the key.
        val key = "id_${getBenKeInid3(inid3)}"
        // A missing key gives a null id; a stale index past the list end throws instead.
        val xx = categories[key]?.get(index)
        val zhuanyeid = xx?.id
        ComposeUtils.sendConcatenatedString("chaZhuanYe_Detail/", zhuanyeid, navController, null, 6)
    }
}
