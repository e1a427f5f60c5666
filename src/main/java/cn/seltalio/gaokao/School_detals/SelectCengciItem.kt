/*
 * Click handler that replaces the level selection with whatever handleSelection returns for the
 * current set and this item.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.chaZhuanYe.handleSelection

private class SelectCengciItem(
    private val item: String,
    private val selectCengci: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectCengci.value = handleSelection(selectCengci.value, item)
    }
}
