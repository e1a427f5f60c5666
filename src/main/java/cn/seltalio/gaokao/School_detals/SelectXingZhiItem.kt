/*
 * Click handler that replaces the ownership selection with whatever handleSelection returns for
 * the current set and this item.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.chaZhuanYe.handleSelection

private class SelectXingZhiItem(
    private val item: String,
    private val selectXingZhi: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectXingZhi.value = handleSelection(selectXingZhi.value, item)
    }
}
