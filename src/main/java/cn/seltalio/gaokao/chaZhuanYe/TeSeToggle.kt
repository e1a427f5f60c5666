package cn.seltalio.gaokao.chaZhuanYe

import e0.MutableState
import java.util.Objects

// 切换特色选项的选中状态
private class TeSeToggle(private val item: String, private val selectTeSe: MutableState<Set<String>>) {
    fun toggle() {
        // The new set from handleSelection overwrites the stored selection.
        selectTeSe.value = handleSelection(selectTeSe.value, item)
        Objects.toString(selectTeSe.value)
    }
}
