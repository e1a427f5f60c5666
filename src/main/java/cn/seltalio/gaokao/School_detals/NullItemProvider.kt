/*
 * Function object that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.School_detals

internal object NullItemProvider : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
