/*
 * Maps a list index to the content type of that item.
 */
package cn.seltalio.gaokao.chaZhuanYe

class ZhuanYeItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    /**
     * A non-Number argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
    fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
