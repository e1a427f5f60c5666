/*
 * Works like the other special-item key adapter: it maps a numeric index to key(items[index]). A
 * null or non-Number argument throws on the cast.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

class SpecialListKeyAlt(
    val key: (MatchingSchoolSpecialItem) -> Any?,
    val items: List<MatchingSchoolSpecialItem>
) : (Any?) -> Any? {
    fun invoke(i: Int): Any? = key.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
