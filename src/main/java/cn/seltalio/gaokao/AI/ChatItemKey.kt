/*
 * Turns a per-item key function into an index-based one by reading items[index] and passing it on.
 */
package cn.seltalio.gaokao.AI

private class ChatItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
