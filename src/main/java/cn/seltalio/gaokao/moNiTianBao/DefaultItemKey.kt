/*
 * Function object that gives a null key for every item passed in.
 */
package cn.seltalio.gaokao.moNiTianBao

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
