/*
 * Callback that removes whichever special it receives, by that special's id, using the view model
 * and preview mode captured at construction.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel

internal class RemoveSpecialItem(
    private val viewModel: PreviewVolunteerViewModel,
    private val previewMode: PreviewMode,
) :
    (SelectedSpecials) -> Unit {
    override fun invoke(spec: SelectedSpecials) {
        viewModel.removeItem(spec.id, previewMode)
    }
}
