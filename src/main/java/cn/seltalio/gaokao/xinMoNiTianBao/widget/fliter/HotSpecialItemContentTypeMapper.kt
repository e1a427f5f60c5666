/*
 * Maps an index to items[index] and returns contentType's result for that element.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class HotSpecialItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = contentType.invoke(items[(p1 as Number).toInt()])
}
