/*
 * Builds each row's key by passing the index and its item to key.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

class DetailItemKeyProvider(private val key: (Int, Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * Indexes outside items throw before key is called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
