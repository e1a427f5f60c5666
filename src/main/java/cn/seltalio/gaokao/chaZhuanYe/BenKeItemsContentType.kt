/*
 * Maps an index to contentType applied to items[index]; an index outside items throws.
 */
package cn.seltalio.gaokao.chaZhuanYe

class BenKeItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
