/*
 * A content-type function that returns null for every item.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?) = null

}
