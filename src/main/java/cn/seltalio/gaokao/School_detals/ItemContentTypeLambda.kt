/*
 * Turns a per-item content type function into one indexed by position.
 */
package cn.seltalio.gaokao.School_detals

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
