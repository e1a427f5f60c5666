package cn.seltalio.gaokao.chaZhuanYe

import e0.MutableState

// 切换某个省份的选中状态
private class ProvinceToggleNoLog(private val province: String, private val selectProvince: MutableState<Set<String>>) {
    fun toggle() {
        // Both branches copy the current set; the set the state holds is never mutated directly.
        if (selectProvince.value.contains(province)) selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        else selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
    }
}
