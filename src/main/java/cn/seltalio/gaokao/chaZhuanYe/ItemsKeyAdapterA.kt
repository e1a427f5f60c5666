/*
 * Maps a grid index to its string item, then returns key's value for it.
 */
package cn.seltalio.gaokao.chaZhuanYe

// 特色网格：按下标取出条目后调用 key
class ItemsKeyAdapterA(private val key: Function1<String, Any?>, private val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = key(items[p1])
}
