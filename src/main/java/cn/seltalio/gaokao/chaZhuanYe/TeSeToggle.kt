/*
 * Click callback that writes handleSelection's result for its item back into the feature set.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换特色选项的选中状态
internal class TeSeToggle(private val item: String, private val selectTeSe: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        selectTeSe.value = handleSelection(selectTeSe.value, item)
    }
}
