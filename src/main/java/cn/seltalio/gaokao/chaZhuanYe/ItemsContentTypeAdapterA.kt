/*
 * Turns a grid index into its string item and passes that item to contentType.
 */
package cn.seltalio.gaokao.chaZhuanYe

// 特色网格：按下标取出条目后调用 contentType
class ItemsContentTypeAdapterA(private val contentType: Function1<String, Any?>, private val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = contentType(items[p1])
}
