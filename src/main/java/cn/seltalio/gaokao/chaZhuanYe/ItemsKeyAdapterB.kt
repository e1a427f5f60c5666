/*
 * Takes the string at the given index and hands it to key.
 */
package cn.seltalio.gaokao.chaZhuanYe

// 网格 items：按下标取出条目后调用 key
class ItemsKeyAdapterB(private val key: Function1<String, Any?>, private val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = key(items[p1])
}
