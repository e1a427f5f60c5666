/*
 * Gives the key for an index by fetching items[index] and passing it to key; index must be within
 * items.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

internal class NotMatchItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key.invoke(items[index])
}
