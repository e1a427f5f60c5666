/*
 * Maps a row index to its content type for a lazy list, so every row gets the same type.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

// 列表项不区分内容类型，始终返回 null
class SimpleItemContentTypeProvider(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
