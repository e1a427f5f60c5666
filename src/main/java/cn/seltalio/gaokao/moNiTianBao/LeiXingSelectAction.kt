/*
 * Replaces the holder's value with handleSelection's result for this item.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class LeiXingSelectAction(
    private val item: String,
    private val tempSelectLeiXing: b0_2<Set<String>>
) : () -> Unit {
    override fun invoke() {
        tempSelectLeiXing.value = handleSelection(tempSelectLeiXing.value, item)
        tempSelectLeiXing.value.toString()
    }
}
