/*
 * Turns a per-string key function into an index-based one by looking up items[p1].
 */
package cn.seltalio.gaokao.School_detals

class SchoolLeixingKeyItems(
private val key: Function1<String, Any>,
        private val items: List<String>
        ) : Function1<Int, Any>
{
    override operator fun invoke(p1: Int) = key(items[p1])
}
