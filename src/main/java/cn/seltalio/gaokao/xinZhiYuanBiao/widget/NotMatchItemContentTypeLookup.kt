/*
 * Turns a contentType function over items into one that takes the row index.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

/** contentType = items[i] 的 contentType lambda */
    private class NotMatchItemContentTypeLookup(
        private val items: List<MatchingSchoolSpecialItem>,
        private val contentType: (MatchingSchoolSpecialItem) -> Any?
    ) : (Int) -> Any? {
        /**
         * The index must be in range for items; a null contentType result is returned as is.
         */
        override fun invoke(i: Int): Any? = contentType.invoke(items[i])
    }
