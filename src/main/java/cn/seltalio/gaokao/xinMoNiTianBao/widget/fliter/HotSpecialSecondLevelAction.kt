/*
 * Zero-argument callback for a header row: invoking maps categoryList to its names and passes them
 * to viewModel.toggleSecondLevel, with level1Name as both first and second argument; an empty list
 * sends an empty name list.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel

// 切换二级分类（全选/取消全选其下所有专业）
internal class HotSpecialSecondLevelAction(
    private val viewModel: SpecialFilterViewModel,
    private val level1Name: String,
    private val categoryList: List<SpecialList2Response>
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSecondLevel(
            level1Name,
            level1Name,
            categoryList.map { it.name }
        )
    }
}
