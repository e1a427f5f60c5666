/*
 * Turns a per-item content type function into one looked up by list index.
 */
package cn.seltalio.gaokao.moNiTianBao

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
