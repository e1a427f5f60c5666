/*
 * Returns null for any index; items[index] is still looked up first.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

private class ContentTypeProvider2(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index]?.let { null }
}
