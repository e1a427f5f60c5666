/*
 * Replaces the holder's value with handleSelection's result for this item.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class CengciSelectAction(
    private val item: String,
    private val tempSelectCengci: b0_2<Set<String>>
) : () -> Unit {
    override fun invoke() {
        tempSelectCengci.value = handleSelection(tempSelectCengci.value, item)
        tempSelectCengci.value.toString()
    }
}
