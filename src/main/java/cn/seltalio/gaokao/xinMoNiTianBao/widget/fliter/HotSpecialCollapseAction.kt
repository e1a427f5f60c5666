/*
 * Invoking writes "0" into expandedId, so only an item whose id is "0" still matches it.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.runtime.MutableState

// 收起当前展开项，"0" 表示没有展开项
internal class HotSpecialCollapseAction(
    private val expandedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        expandedId.value = "0"
    }
}
