package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.network.models.SpecialList2Response
import e0.b0_2

/**
 * Click handler for a top-level row: stores the item's id hash as the selection and its id as
 * inid2.
 */
internal class BenKeSelectAction(
    private val item: SpecialList2Response,
    private val selected: b0_2,
    private val inid2: b0_2,
) : () -> Unit {

    override fun invoke() {
        setBenKeSelected(selected, item.id.hashCode())
        setBenKeInid2(inid2, item.id)
    }
}
