/*
 * Draws one group row for a lazy-list index. The row is highlighted when its code equals the
 * shared selectedGroupCode, and a tap updates that state and tells the view model to switch group.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.OtherGroupItem

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

import androidx.compose.runtime.MutableState

class GroupListContent(val items: List<OtherGroupItem>,val selectedGroupCode: MutableState<String>,val viewModel: SpecialGroupViewModel) {
    @Composable
    fun invoke( scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Elvis binds tighter than ==, so a null specialNum compares as "" and is selected when
        // the code is empty.
        val isSelected = item.specialNum?:"" == selectedGroupCode.value
        SpecialGroupItem(item = item, isSelected = isSelected) {
            selectedGroupCode.value = item.specialNum?:""
            // When docId is null, only the local selection changes and switchGroup is never
            // called.
            item.docId?.let { viewModel.switchGroup(it, item.specialNum?:"") }
        }
    }
}
