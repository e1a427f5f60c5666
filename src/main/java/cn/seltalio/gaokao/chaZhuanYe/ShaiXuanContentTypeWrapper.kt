/*
 * Adapts contentType to an index: invoke(index) applies it to items[index], so an index outside
 * items throws.
 */
package cn.seltalio.gaokao.chaZhuanYe

class ShaiXuanContentTypeWrapper(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
