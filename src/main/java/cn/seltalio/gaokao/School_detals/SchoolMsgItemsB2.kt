/*
 * Resolves a grid index to items[index], then returns that item's key.
 */
package cn.seltalio.gaokao.School_detals

    class SchoolMsgItemsB2(
        private val key: (Any?) -> Any?,
        private val items: List<*>
    ): (Int) -> Any? {
        override fun invoke(p1: Int) = key.invoke(items[p1])
    }
