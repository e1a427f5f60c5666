/*
 * Turns an index into a key by passing the index and the entry of items at that index to key.
 */
package cn.seltalio.gaokao.HomePage

class GaokaoNewsItemKey(
    private val key: (Any?, Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        return invoke((arg1 as Number).toInt())
    }

    fun invoke(int: Int): Any? {
        return key.invoke(int, items[int])
    }
}
