/*
 * Click callback that adds its province to the chosen set if absent and removes it if present,
 * storing a fresh copy each time.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换某个省份的选中状态
internal class ProvinceToggle(private val province: String, private val selectProvince: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        // Both branches copy with toMutableSet before changing, so the state receives a new set
        // object.
        if (selectProvince.value.contains(province)) selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        else selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
    }
}
