/*
 * Selects item by storing item.id.hashCode() in selected, then item.id in inid2, each through its
 * own setter.
 */
package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.network.models.SpecialList2Response
import androidx.compose.runtime.MutableState

internal class BenKeSelectAction(
    private val item: SpecialList2Response,
    private val selected: MutableState<Int>,
    private val inid2: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        setBenKeSelected(selected, item.id.hashCode())
        setBenKeInid2(inid2, item.id)
    }
}
