/*
 * Replaces the holder's value with handleSelection's result for this item.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class XingZhiSelectAction(
    private val item: String,
    private val tempSelectXingZhi: b0_2<Set<String>>
) : () -> Unit {
    override fun invoke() {
        tempSelectXingZhi.value = handleSelection(tempSelectXingZhi.value, item)
        tempSelectXingZhi.value.toString()
    }
}
