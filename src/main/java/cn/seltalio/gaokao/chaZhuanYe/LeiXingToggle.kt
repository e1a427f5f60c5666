/*
 * Click callback that stores handleSelection's result for its item into the chosen type set.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换类型选项的选中状态
internal class LeiXingToggle(private val item: String, private val selectLeiXing: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        selectLeiXing.value = handleSelection(selectLeiXing.value, item)
    }
}
