/*
 * Click callback that flips its province's membership in the chosen set by assigning a changed
 * copy rather than editing it in place.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换某个省份的选中状态
internal class ProvinceToggleNoLog(private val province: String, private val selectProvince: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        if (selectProvince.value.contains(province)) selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        else selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
    }
}
