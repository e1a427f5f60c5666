/*
 * Content-type lambda that returns null for every item, whatever it is.
 */
package cn.seltalio.gaokao.AI

object ChatContentDetailNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
