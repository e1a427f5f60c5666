/*
 * Builds a click handler that removes all specials of one selected entry.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel

internal class RemoveAllSpecialsOnClick(
    private val entry: SelectedItem,
    private val viewModel: PreviewVolunteerViewModel, private val previewMode: PreviewMode,
) :
    () -> Unit {
    override fun invoke() {
        // There is one removeItem call per special id, so empty specials means no call.
        entry.specials.forEach { viewModel.removeItem(it.id, previewMode) }
    }
}
