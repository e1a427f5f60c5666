/*
 * Maps a grid index to a key by applying key to items[index], so the key is taken from the element
 * rather than its position.
 */
package cn.seltalio.gaokao.School_detals

internal class SchoolMsgTeSeKey(private val key: Function1<Any, Any>, private val items: List<Any>) :
    Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(items[index]);
    }
}
