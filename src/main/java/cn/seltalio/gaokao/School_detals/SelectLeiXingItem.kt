/*
 * Click handler that replaces the type selection with whatever handleSelection returns for the
 * current set and this item.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.chaZhuanYe.handleSelection

private class SelectLeiXingItem(
    private val item: String,
    private val selectLeiXing: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectLeiXing.value = handleSelection(selectLeiXing.value, item)
    }
}
