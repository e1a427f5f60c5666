/*
 * Turns a per-item key function into one that looks up the item by index.
 */
package cn.seltalio.gaokao.moNiTianBao

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
