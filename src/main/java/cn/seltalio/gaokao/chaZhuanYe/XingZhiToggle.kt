/*
 * Click callback that replaces the nature selection set with handleSelection's result for this
 * item.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

// 切换性质选项的选中状态
internal class XingZhiToggle(private val item: String, private val selectXingZhi: MutableState<Set<String>>) : () -> Unit {
    override fun invoke() {
        selectXingZhi.value = handleSelection(selectXingZhi.value, item)
    }
}
