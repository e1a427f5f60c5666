/*
 * Turns a list index into the key of the item there.
 */
package cn.seltalio.gaokao.AI

class ChatContentDetailKeyAccessor(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
