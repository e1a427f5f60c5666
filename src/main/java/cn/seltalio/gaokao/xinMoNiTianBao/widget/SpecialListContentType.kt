/*
 * Maps a list index to the content type of the matching special item. The Any? overload accepts
 * any Number, so 3L selects items[3].
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

class SpecialListContentType(val contentType:(MatchingSchoolSpecialItem)->Any?,val items: List<MatchingSchoolSpecialItem>): (Any?) -> Any?{
    fun invoke(i: Int): Any? = contentType.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
