/*
 * Maps a list index to the content type of the school at that position by applying the given
 * function. An out-of-range index throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

class SchoolItemContentTypeAt(
    private val contentType: (MatchingSchoolSchoolFirstItem) -> Any?,
    private val items: List<MatchingSchoolSchoolFirstItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
