/*
 * Click handler that replaces the feature selection with whatever handleSelection returns for the
 * current set and this item.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.chaZhuanYe.handleSelection

private class SelectTeSeItem(
    private val item: String,
    private val selectTeSe: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectTeSe.value = handleSelection(selectTeSe.value, item)
    }
}
