package cn.seltalio.gaokao.chaZhuanYe

import e0.MutableState
import java.util.Objects

// 切换类型选项的选中状态
private class LeiXingToggle(private val item: String, private val selectLeiXing: MutableState<Set<String>>) {
    fun toggle() {
        // The stored set is replaced outright by handleSelection's result.
        selectLeiXing.value = handleSelection(selectLeiXing.value, item)
        Objects.toString(selectLeiXing.value)
    }
}
