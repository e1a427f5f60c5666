/*
 * Click callback that replaces the chosen level set with handleSelection's result for its item.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换层次选项的选中状态
internal class CengciToggle(private val item: String, private val selectCengci: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        selectCengci.value = handleSelection(selectCengci.value, item)
    }
}
