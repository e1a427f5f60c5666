/*
 * Builds each row's key from the index and its item via key.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

class SimpleItemKeyProvider(private val key: (Int, Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
