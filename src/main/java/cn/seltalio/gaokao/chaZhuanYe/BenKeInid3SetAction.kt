/*
 * Stores item's id into inid3 through setBenKeInid3, so that the row with a matching id is drawn
 * with its children.
 */
package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.network.models.SpecialList2Response
import androidx.compose.runtime.MutableState

internal class BenKeInid3SetAction(
    private val item: SpecialList2Response,
    private val inid3: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        setBenKeInid3(inid3, item.id)
    }
}
