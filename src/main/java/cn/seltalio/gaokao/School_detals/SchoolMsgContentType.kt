/*
 * Maps a grid index to a content type by applying contentType to items[index]; an out-of-range
 * index throws.
 */
package cn.seltalio.gaokao.School_detals

internal class SchoolMsgContentType(private val contentType: Function1<Any, Any>, private val items: List<Any>) :
    Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return contentType.invoke(items[index]);
    }
}
