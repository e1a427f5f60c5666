/*
 * Maps a list index to the content type of the specialty entry there by using the given per-entry
 * function. An out-of-range index throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

class SpecialItemContentTypeAt(
    private val contentType: (MatchingSchoolSpecialFirstItem) -> Any?,
    private val items: List<MatchingSchoolSpecialFirstItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
