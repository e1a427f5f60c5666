/*
 * Flips the province's membership in the selection: remove it when present, add it when absent,
 * always writing a new copied set back to the state holder.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState

private class ToggleProvinceLogged(
    private val province: String,
    private val selectProvince: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        if (selectProvince.value.contains(province)) {
            selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        } else {
            selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
        }
    }
}
