/*
 * Adapts a per-item content-type function into an index-based one by looking up the item in the
 * list first.
 */
package cn.seltalio.gaokao.AI

private class ChatItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
