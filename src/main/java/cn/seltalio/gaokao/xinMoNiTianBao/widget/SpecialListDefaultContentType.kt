/*
 * A content-type function that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

object SpecialListDefaultContentType : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
