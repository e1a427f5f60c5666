/*
 * A click handler that sends the special's spId to onShowSpecialDetail. A null spId is sent as an
 * empty string.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

internal class SpecialDetailClick(
    private val onShowSpecialDetail: (String) -> Unit,
    private val special: MatchingSchoolSpecialItem
) : () -> Unit {
    override fun invoke() {
        onShowSpecialDetail.invoke(special.spId.orEmpty())
    }
}
