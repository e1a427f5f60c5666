package cn.seltalio.gaokao.luQuFenXi.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

// Maps a list index to the key of the item at that index.
private class NotMatchItemKey(
    private val key: (MatchingSchoolSpecialItem) -> Any,
    private val items: List<MatchingSchoolSpecialItem>,
) : (Int) -> Any? {
    /**
     * Index must be within items; an out-of-range index throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
