/*
 * Function object that returns null for any item, whatever its value.
 */
package cn.seltalio.gaokao.moNiTianBao

object DefaultItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
