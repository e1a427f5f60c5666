/*
 * Does the same index-to-content-type mapping for special items: it casts the argument to Number,
 * takes toInt and applies contentType to that item. An index outside items throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

class SpecialListContentTypeAlt(
    val contentType: (MatchingSchoolSpecialItem) -> Any?,
    val items: List<MatchingSchoolSpecialItem>
) : (Any?) -> Any? {
    fun invoke(i: Int): Any? = contentType.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
