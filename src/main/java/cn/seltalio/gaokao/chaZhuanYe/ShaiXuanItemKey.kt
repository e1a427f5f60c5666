/*
 * Maps an index to key(items[index]); an index outside items throws.
 */
package cn.seltalio.gaokao.chaZhuanYe

class ShaiXuanItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
