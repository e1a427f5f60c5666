/*
 * Turns a per-item content-type function into an index lookup, reading items[index], which throws
 * if index is out of range.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

private class MatchingItemContentType(
    private val contentType: (MatchingSchoolSpecialItem) -> Any?,
    private val items: List<MatchingSchoolSpecialItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
