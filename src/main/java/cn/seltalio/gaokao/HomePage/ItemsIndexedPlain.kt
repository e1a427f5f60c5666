/*
 * Reads the item at the index, so a bad index throws, then returns null.
 */
package cn.seltalio.gaokao.HomePage

private class ItemsIndexedPlain(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // 不区分内容类型
        return null
    }
}
