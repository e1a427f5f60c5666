/*
 * Turns a per-item key function into a key lookup by position.
 */
package cn.seltalio.gaokao.School_detals

internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
