/*
 * Click handler bound to an entry and a special; invoking it asks the view model to remove that
 * special by its id under the captured preview mode.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel

internal class RemoveSpecialOnClick(
    private val entry: SelectedItem,
    private val spec: SelectedSpecials,
    private val viewModel: PreviewVolunteerViewModel, private val previewMode: PreviewMode,
) :
    () -> Unit {
    override fun invoke() {
        entry.schoolName
        spec.id
        viewModel.removeItem(spec.id, previewMode)
    }
}
