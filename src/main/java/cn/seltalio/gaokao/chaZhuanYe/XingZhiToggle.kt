package cn.seltalio.gaokao.chaZhuanYe

import e0.MutableState
import java.util.Objects

// 切换性质选项的选中状态
private class XingZhiToggle(private val item: String, private val selectXingZhi: MutableState<Set<String>>) {
    fun toggle() {
        // The whole selection is reassigned from handleSelection's returned set.
        selectXingZhi.value = handleSelection(selectXingZhi.value, item)
        Objects.toString(selectXingZhi.value)
    }
}
