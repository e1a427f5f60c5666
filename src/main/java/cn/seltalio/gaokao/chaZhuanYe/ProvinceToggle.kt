package cn.seltalio.gaokao.chaZhuanYe

import e0.MutableState

// 切换某个省份的选中状态
private class ProvinceToggle(private val province: String, private val selectProvince: MutableState<Set<String>>) {
    fun toggle() {
        // Membership picks the branch, so two toggles in a row restore the original selection.
        if (selectProvince.value.contains(province)) selectProvince.value = selectProvince.value.toMutableSet().apply { remove(province) }
        else selectProvince.value = selectProvince.value.toMutableSet().apply { add(province) }
    }
}
