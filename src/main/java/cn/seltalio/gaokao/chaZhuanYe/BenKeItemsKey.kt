/*
 * Maps an index to key(items[index]), reading the list at call time.
 */
package cn.seltalio.gaokao.chaZhuanYe

class BenKeItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
