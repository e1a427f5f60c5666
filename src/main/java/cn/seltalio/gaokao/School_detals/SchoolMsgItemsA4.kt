/*
 * Maps a list index to the content type computed for that item.
 */
package cn.seltalio.gaokao.School_detals

    class SchoolMsgItemsA4(
        private val contentType: (Any?) -> Any?,
        private val items: List<*>
    ): (Int) -> Any? {
        override fun invoke(p1: Int) = contentType.invoke(items[p1])
    }
