/*
 * Toggles one province in the shared chosen set: a present entry is removed and a missing one is
 * added.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换某个省份的选中状态
internal class ProvinceToggleLogged(private val province: String, private val selectProvince: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        if (selectProvince.value.contains(province)) selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        else {
            // Adding works on a copy and assigns the new set back, matching the removal branch
            // above.
            selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
        }
    }
}
