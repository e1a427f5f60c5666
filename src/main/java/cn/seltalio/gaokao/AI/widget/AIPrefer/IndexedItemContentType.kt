/*
 * Turns an item-based content-type function into an index-based one: the index picks an element of
 * items, and that element's content type is returned.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

class IndexedItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    @JvmName("invoke")
    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
