/*
 * Toggles one province in the shared set, storing a fresh copy rather than changing the old set.
 */
package cn.seltalio.gaokao.moNiTianBao

import e0.b0_2

class ProvinceToggleAction(
    private val province: String,
    private val tempSelectProvince: b0_2<Set<String>>
) : () -> Unit {
    override fun invoke() {
        // Example: {A} with A gives {}, with B gives {A, B}.
        tempSelectProvince.value =
            if (tempSelectProvince.value.contains(province)) {
                tempSelectProvince.value.toMutableSet().apply { remove(province) }
            } else {
                tempSelectProvince.value.toMutableSet().apply { add(province) }
            }
        tempSelectProvince.value.toString()
    }
}
