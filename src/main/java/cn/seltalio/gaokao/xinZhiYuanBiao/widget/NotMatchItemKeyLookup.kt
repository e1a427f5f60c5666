/*
 * Turns a key function over items into one that takes the row index.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

/** 按下标取 items[i] 后交给 key lambda */
private class NotMatchItemKeyLookup(
    private val items: List<MatchingSchoolSpecialItem>,
    private val key: (MatchingSchoolSpecialItem) -> Any?
) : (Int) -> Any? {
    /**
     * An out-of-range index makes the list lookup throw.
     */
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
