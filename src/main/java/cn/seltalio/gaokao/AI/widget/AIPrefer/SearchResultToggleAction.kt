/*
 * Click callback for a search-result row: when isSelected it removes the wrapped item's id from
 * the selection, otherwise it adds the id.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.runtime.MutableState

import s5.m_2

class SearchResultToggleAction(
    private val isSelected: Boolean,
    private val searchItem: SearchResultItem,
    private val selectedMajorsDelegate: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        if (isSelected) {
            setSelectedMajors(
                selectedMajorsDelegate,
                m_2.C0(selectedMajors(selectedMajorsDelegate) - searchItem.item.id),
            )
        } else if (selectedMajors(selectedMajorsDelegate).size < 5) {
            setSelectedMajors(
                selectedMajorsDelegate,
                m_2.C0(selectedMajors(selectedMajorsDelegate) + searchItem.item.id),
            )
        }
    }
}
