/*
 * A content-type function that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

internal object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
