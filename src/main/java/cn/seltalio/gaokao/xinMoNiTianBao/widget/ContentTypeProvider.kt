/*
 * Yields null for every index, though items[index] is still read first.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

private class ContentTypeProvider(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index]?.let { null }
}
