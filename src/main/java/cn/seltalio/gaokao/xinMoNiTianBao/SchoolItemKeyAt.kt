/*
 * Applies the supplied key function to the school at an index. An index outside the list throws
 * before the function runs.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem

class SchoolItemKeyAt(
    private val key: (MatchingSchoolSchoolFirstItem) -> Any,
    private val items: List<MatchingSchoolSchoolFirstItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
