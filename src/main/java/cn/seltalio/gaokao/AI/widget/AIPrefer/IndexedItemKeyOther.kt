/*
 * Index-based key adapter: the untyped invoke truncates any Number to Int, then the item at that
 * index is passed to key.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

class IndexedItemKeyOther(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    @JvmName("invoke")
    fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
