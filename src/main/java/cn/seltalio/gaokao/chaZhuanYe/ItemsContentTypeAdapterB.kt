/*
 * Looks up the string at a grid index and returns contentType's result for that string.
 */
package cn.seltalio.gaokao.chaZhuanYe

// 网格 items：按下标取出条目后调用 contentType
class ItemsContentTypeAdapterB(private val contentType: Function1<String, Any?>, private val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = contentType(items[p1])
}
