/*
 * Maps an index to contentType(items[index]); out-of-range indexes throw from List.get.
 */
package cn.seltalio.gaokao.chaZhuanYe

class BenKeNestedItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
