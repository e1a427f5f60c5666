/*
 * Replaces the holder's value with handleSelection's result for this item.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class TeSeSelectAction(
    private val item: String,
    private val tempSelectTeSe: b0_2<Set<String>>
) : () -> Unit {
    override fun invoke() {
        tempSelectTeSe.value = handleSelection(tempSelectTeSe.value, item)
        tempSelectTeSe.value.toString()
    }
}
