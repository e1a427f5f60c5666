/*
 * Removes one tag from whichever of five selection sets matches the current dialog number,
 * assigning a new copied set.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class RemoveSelectedTagAction(
    private val selectDialog: b0_2<Int>,
    private val tempSelectProvince: b0_2<Set<String>>,
    private val item: String,
    private val tempSelectCengci: b0_2<Set<String>>,
    private val tempSelectLeiXing: b0_2<Set<String>>,
    private val tempSelectXingZhi: b0_2<Set<String>>,
    private val tempSelectTeSe: b0_2<Set<String>>
) : () -> Unit {
    /**
     * Values other than 0 to 4 change nothing.
     */
    override fun invoke() {

        // The open dialog decides which selection group the item is removed from
        when (selectDialog.value) {
            // Removing an item not in the set still assigns an equal copy.
            0 -> tempSelectProvince.value =
                tempSelectProvince.value.toMutableSet().apply { remove(item) }

            1 -> tempSelectCengci.value =
                tempSelectCengci.value.toMutableSet().apply { remove(item) }

            2 -> tempSelectLeiXing.value =
                tempSelectLeiXing.value.toMutableSet().apply { remove(item) }

            3 -> tempSelectXingZhi.value =
                tempSelectXingZhi.value.toMutableSet().apply { remove(item) }

            // Dialog 4 maps to the TeSe set.
            4 -> tempSelectTeSe.value = tempSelectTeSe.value.toMutableSet().apply { remove(item) }
        }

    }
}
