/*
 * Maps an index to its item in items, then to that item's content type; index must be within
 * items.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

internal class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
