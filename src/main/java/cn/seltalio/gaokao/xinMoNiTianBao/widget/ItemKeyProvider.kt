/*
 * Computes an index's key by calling key with the index and items[index].
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

private class ItemKeyProvider(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
