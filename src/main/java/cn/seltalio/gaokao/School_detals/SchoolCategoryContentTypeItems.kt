/*
 * Turns a per-string content-type function into an index-based one by looking up items[p1].
 */
package cn.seltalio.gaokao.School_detals

class SchoolCategoryContentTypeItems(
private val contentType: Function1<String, Any?>,
        private val items: List<String>
        ) : Function1<Int, Any?>
{
    override operator fun invoke(p1: Int) = contentType(items[p1])
}
