/*
 * Maps an index to key applied to items[index], read when called.
 */
package cn.seltalio.gaokao.chaZhuanYe

class BenKeNestedItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
