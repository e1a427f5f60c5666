/*
 * Gets a key for an index by passing it and items[index] to key.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

private class ItemKeyProvider2(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) :
    (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
