/*
 * Zero-argument callback for one category row: invoking calls onSpecialToggle with level1Name as
 * both the first and second argument, and category.name as the third.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.SpecialList2Response

// 切换单个专业的选择
internal class HotSpecialCategoryToggleAction(
    private val onSpecialToggle: (String, String, String) -> Unit,
    private val level1Name: String,
    private val category: SpecialList2Response
) : () -> Unit {
    override fun invoke() {
        onSpecialToggle.invoke(
            level1Name,
            level1Name,
            category.name
        )
    }
}
