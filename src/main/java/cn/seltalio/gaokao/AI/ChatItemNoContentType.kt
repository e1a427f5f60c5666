/*
 * Content-type function that returns null for any item, so all items share one type.
 */
package cn.seltalio.gaokao.AI

private object ChatItemNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
